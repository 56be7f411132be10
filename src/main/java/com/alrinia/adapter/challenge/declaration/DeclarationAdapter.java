/*
 * Builds the declaration screen for one challenge: a header row, one row per listed range, and a
 * footer row. The constructor filters and orders the ranges once into mList. getItemCount adds two
 * slots around them, and getItemViewType maps position 0 to the header and the last position to
 * the footer. onBindViewHolder dispatches on the holder's class: header and footer read the whole
 * challenge, while each range row gets its kept products, or the range itself when none are kept,
 * for its nested list.
 */
package com.alrinia.adapter.challenge.declaration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.adapter.holder.challenge.declaration.DeclarationHolder;
import com.alrinia.adapter.holder.challenge.declaration.FooterDeclarationHolder;
import com.alrinia.adapter.holder.challenge.declaration.HeaderDeclarationHolder;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.data.model.challenge.ChallengeProduct;
import com.alrinia.data.model.challenge.ChallengeRange;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DeclarationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Ranges shown between header and footer, in ascending order; content position p reads index p
     * - 1.
     */
    private List<ChallengeRange> mList = new ArrayList<>();
    private Challenge mChallenge;

    /**
     * View-type codes; HEADER also equals the header's position, which is always 0.
     */
    private static final int HEADER = 0;
    private static final int CONTENT = 1;
    private static final int FOOTER = 2;

    /**
     * Header and footer holders are built once and handed back on every later request for that
     * type, so this adapter keeps one instance of each.
     */
    private HeaderDeclarationHolder mHeaderHolder;
    private FooterDeclarationHolder mFooterHolder;

    public DeclarationAdapter(Challenge challenge) {
        mChallenge = challenge;

        // TreeMap sorts ranges by their order numerically; ranges sharing an order value keep
        // only the last one seen.
        Map<Integer, ChallengeRange> challengeRangeTreeMap = new TreeMap<>();
        for (ChallengeRange range : mChallenge.getChallengesRange()) {
            // Only ranges whose excluded value equals 0 are listed.
            if (Integer.valueOf(range.getChallengeMechanicalRangeExcluded()) == 0) {
                challengeRangeTreeMap.put(range.getChallengeMechanicalRangeOrder(), range);
            }
        }

        // A TreeMap's values() iterates in ascending key order, so mList is sorted by range order.
        mList.addAll(challengeRangeTreeMap.values());
    }

    @Override
    public int getItemViewType(int position) {
        if (position == HEADER) {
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
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseHolder holder = null;

        switch (viewType) {
            case HEADER:
                if (mHeaderHolder == null) {
                    View view = inflater.inflate(R.layout.item_declaration_header, parent, false);
                    mHeaderHolder = new HeaderDeclarationHolder(view);
                }
                holder = mHeaderHolder;
                break;
            case CONTENT:
                View view = inflater.inflate(R.layout.item_declaration_range, parent, false);
                holder = new DeclarationHolder(view);
                break;
            case FOOTER:
                if (mFooterHolder == null) {
                    View viewFooter = inflater.inflate(R.layout.item_declaration_footer, parent, false);
                    mFooterHolder = new FooterDeclarationHolder(viewFooter);
                }
                holder = mFooterHolder;
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DeclarationHolder) {
            bindView((DeclarationHolder)holder, position);
        } else if (holder instanceof FooterDeclarationHolder) {
            bindFooterView((FooterDeclarationHolder)holder);
        } else {
            // Any holder that is neither a content nor a footer holder is treated as the header.
            bindHeader((HeaderDeclarationHolder)holder);
        }
    }

    private void bindHeader(HeaderDeclarationHolder holder) {
        holder.initializeHeader(mChallenge);
    }

    private void bindFooterView(FooterDeclarationHolder holder) {
        holder.initializeFooter(mChallenge);
        holder.setEvolutionValue(mChallenge.getChallengeDeclaration());
        holder.setPointsValue(mChallenge.getChallengeDeclaration());
        holder.setStatus(mChallenge.getStatus());
        holder.setFileSizeValue(mChallenge.getChallengeDeclaration());
        holder.setUserName(mChallenge.getChallengeDeclaration());
    }

    private void bindView(DeclarationHolder holder, int position) {
        // The header takes position 0, so position 1 reads the first range.
        ChallengeRange range = mList.get(position - 1);
        holder.setTitle(range.getChallengeMechanicalRangeName());

        List<ChallengeProduct> productList = new ArrayList<>();
        List<ChallengeRange> rangeList = new ArrayList<>();

        if (!range.getChallengesProduct().isEmpty()) {
            for (ChallengeProduct product : range.getChallengesProduct()) {
                // A product is kept only when its excluded value is exactly the string "0"; any
                // other value drops it.
                if (product.getChallengesMechanicalProductExcluded().equals("0")) {
                    productList.add(product);
                }
            }
        }

        // With no kept products, the range itself goes into rangeList, so the nested list shows a
        // single quantity row for the range instead.
        if (productList.isEmpty()) {
            rangeList.add(range);
        }

        if (rangeList.isEmpty() && productList.isEmpty()) {
            holder.gone();
        }

        holder.setList(productList, rangeList);
    }

    @Override
    public int getItemCount() {
        // Two extra slots hold the header and footer, so an empty range list still shows both.
        return mList.size() + 2;
    }
}
