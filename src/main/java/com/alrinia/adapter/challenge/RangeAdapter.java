/*
 * Lays out a challenge's sale declaration as one header, one row per included range and one
 * footer. The constructor filters and orders the ranges once, and positions then map to them with
 * an offset of one for the header. The header and footer holders are created once and kept, so the
 * public update methods can reach them directly, and each of those methods does nothing until its
 * holder exists. A footer click asks the activity to show its image selection dialog.
 */
package com.alrinia.adapter.challenge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.challenge.FooterRangeHolder;
import com.alrinia.adapter.holder.challenge.HeaderRangeHolder;
import com.alrinia.adapter.holder.challenge.RangeHolder;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.data.model.challenge.ChallengeProduct;
import com.alrinia.data.model.challenge.ChallengeRange;
import com.alrinia.ui.activity.challenge.ChallengeSaleDeclarationActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class RangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Included ranges sorted by order, built once in the constructor; content row p shows
     * mList.get(p - 1).
     */
    private List<ChallengeRange> mList = new ArrayList<>();
    private Challenge mChallenge;
    private static final int HEADER = 0;
    private static final int CONTENT = 1;
    private static final int FOOTER = 2;
    private ChallengeSaleDeclarationActivity mActivity;
    /**
     * Cached on first creation and reused; null until RecyclerView first asks for that view type.
     */
    private HeaderRangeHolder mHeaderHolder;
    private FooterRangeHolder mFooterHolder;

    public RangeAdapter(ChallengeSaleDeclarationActivity activity, Challenge challenge) {
        mChallenge = challenge;
        mActivity = activity;
        // Ranges are keyed by their order, so sorting is numeric, and a duplicate order keeps only
        // the last range.
        final TreeMap<Integer, ChallengeRange> map = new TreeMap<>();
        for (ChallengeRange range : challenge.getChallengesRange()) {
            // Only ranges whose excluded value reads as 0 are kept; any other value drops the
            // range from every row.
            if (Integer.valueOf(range.getChallengeMechanicalRangeExcluded()) == 0) {
                map.put(range.getChallengeMechanicalRangeOrder(), range);
            }
        }
        mList.addAll(map.values());
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked first, so with no ranges the count is 2 and positions 0 and 1 are
        // header and footer. With 3 ranges, 0 is the header, 1 to 3 are content and 4 is the
        // footer.
        if (position == 0) {
            return HEADER;
        } else if (position == getItemCount() - 1) {
            return FOOTER;
        } else {
            return CONTENT;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case CONTENT:
                View childView = inflater.inflate(R.layout.item_sale_range, parent, false);
                holder = new RangeHolder(childView);
                break;
            case HEADER:
                // The header instance is stored so showErrorMessage can reach it; when this type
                // is asked for again, the same holder is returned instead of a new one.
                if (mHeaderHolder == null) {
                    View headerView = inflater.inflate(R.layout.item_range_header, parent, false);
                    mHeaderHolder = new HeaderRangeHolder(headerView);
                }
                holder = mHeaderHolder;
                break;
            case FOOTER:
                // The footer is built with the activity and stored so bindFileView and the other
                // update methods can reach it later.
                if (mFooterHolder == null) {
                    View footerView = inflater.inflate(R.layout.item_range_footer, parent, false);
                    mFooterHolder = new FooterRangeHolder(mActivity, footerView);
                }
                holder = mFooterHolder;
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RangeHolder) {
            bindView((RangeHolder) holder, position);
        } else if (holder instanceof FooterRangeHolder) {
            bindFooterView((FooterRangeHolder) holder);
        } else {
            bindHeader((HeaderRangeHolder) holder);
        }
    }

    private void bindHeader(HeaderRangeHolder holder) {
        holder.setDate(mChallenge);
        holder.setThreshold(mChallenge.getChallengeMechanicalThresholdMax());
        holder.setMinUnits(mChallenge.getChallengeMechanicalThresholdMin());
        holder.setEvolutionValue(mChallenge.getChallengeMechanicalRate());
    }

    private void bindFooterView(FooterRangeHolder holder) {
        holder.setEvolutionValue(mChallenge);
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.showSelectImageDialog();
            }
        });
    }

    private void bindView(RangeHolder holder, int position) {
        // Position is shifted by one to skip the header, so position 1 binds mList.get(0).
        final ChallengeRange range = mList.get(position - 1);
        holder.setTitle(range.getChallengeMechanicalRangeName());
        List<ChallengeProduct> list = new ArrayList<>();
        List<ChallengeRange> rangeList = new ArrayList<>();
        if (!range.getChallengesProduct().isEmpty()) {
            for (ChallengeProduct product : range.getChallengesProduct()) {
                // Products are kept only when their excluded value reads as 0.
                if (Integer.valueOf(product.getChallengesMechanicalProductExcluded()) == 0)
                    list.add(product);
            }
        }
        // If no product remains, the range itself goes into rangeList, so the holder gets either
        // the kept products with an empty rangeList, or no products with this single range.
        if (list.isEmpty()) rangeList.add(range);
        holder.setList(mActivity, mList, rangeList, list);
    }

    @Override
    public int getItemCount() {
        // ranges plus header and footer
        return mList.size() + 2;
    }

    /**
     * Does nothing before the footer holder exists; the forwarding methods below follow the same
     * rule for their holder.
     */
    public void bindFileView(File file) {
        if (mFooterHolder != null) {
            mFooterHolder.bindView(file);
        }
    }

    public void updateValidateButton() {
        if (mFooterHolder != null) {
            mFooterHolder.updateValidateButton();
        }
    }

    public void showErrorMessage(boolean show) {
        if (mHeaderHolder != null) {
            mHeaderHolder.showErrorMessage(show);
        }
    }

    public void disableValidateButton() {
        if (mFooterHolder != null) {
            mFooterHolder.disableValidateButton();
        }
    }

    public void updatePointsValue() {
        if (mFooterHolder != null) {
            mFooterHolder.updatePointsValue(mChallenge);
        }
    }

    public void updateEvolutionValue() {
        if (mFooterHolder != null) {
            mFooterHolder.setEvolutionValue(mChallenge);
        }
    }

    public void updatePointsVisibility(int visibility) {
        if (mFooterHolder != null) {
            mFooterHolder.updatePointsVisibility(mChallenge, visibility);
        }
    }
}
