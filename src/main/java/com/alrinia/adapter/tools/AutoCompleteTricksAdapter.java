/*
 * Shows trick search results in the product autocomplete layout, each row with a play icon. A
 * tapped row's tag is forwarded as a string to TrickFragment. Rows exist only after
 * showSearchResult has filled the list, which starts empty.
 */
package com.alrinia.adapter.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.product.ProductsRangeViewHolder;
import com.alrinia.data.model.trick.Trick;
import com.alrinia.ui.fragment.tools.TrickFragment;

import java.util.ArrayList;

public class AutoCompleteTricksAdapter extends RecyclerView.Adapter<ProductsRangeViewHolder> implements View.OnClickListener {

    /**
     * The adapter owns this list; search results are copied into it, not shared with the caller.
     */
    private ArrayList<Trick> mTricks = new ArrayList<>();
    private TrickFragment mTrickFragment;

    public AutoCompleteTricksAdapter(TrickFragment trickFragment) {

        mTrickFragment = trickFragment;
    }

    @NonNull
    @Override
    public ProductsRangeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View productAutoCompleteTextViewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_autocomplete, parent, false);
        return new ProductsRangeViewHolder(productAutoCompleteTextViewHolder);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductsRangeViewHolder holder, int position) {

        Trick model = mTricks.get(position);

        holder.setNameText(model.getTrickTitre());
        // The trick's YouTube video value and this adapter go to the holder, and clicks come back
        // through onClick.
        holder.setListener(model.getTrickVideoYoutube(), this);
        holder.setPhoto(R.drawable.ic_play);
    }

    @Override
    public int getItemCount() {
        return mTricks.size();
    }

    @Override
    public void onClick(View view) {

        // The tag must be non-null, because toString is called on it.
        mTrickFragment.onClick(view.getTag().toString());
    }


    public void showSearchResult(ArrayList<Trick> searchList) {

        // Replaces all previous results and redraws every row; an empty search list shows nothing.
        mTricks.clear();
        mTricks.addAll(searchList);
        notifyDataSetChanged();
    }
}
