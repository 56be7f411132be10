/*
 * Shows library search results as rows in the product autocomplete layout, each with a down-arrow
 * icon. A tapped row's tag is forwarded as a string to LibFragment. The list starts empty and is
 * filled only by showSearchResult.
 */
package com.alrinia.adapter.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.product.ProductsRangeViewHolder;
import com.alrinia.data.model.lib.Lib;
import com.alrinia.ui.fragment.tools.LibFragment;

import java.util.ArrayList;

public class AutoCompleteLibsAdapter extends RecyclerView.Adapter<ProductsRangeViewHolder> implements View.OnClickListener {

    /**
     * The adapter owns this list; showSearchResult copies the results into it rather than keeping
     * the caller's list.
     */
    private ArrayList<Lib> mLibs = new ArrayList<>();
    private LibFragment mLibFragment;

    public AutoCompleteLibsAdapter(LibFragment libFragment) {

        mLibFragment = libFragment;
    }

    @NonNull
    @Override
    public ProductsRangeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View productAutoCompleteTextViewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_autocomplete, parent, false);
        return new ProductsRangeViewHolder(productAutoCompleteTextViewHolder);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductsRangeViewHolder holder, int position) {

        Lib model = mLibs.get(position);

        holder.setNameText(model.getToolTitre());
        // The document value and this adapter go to the holder; onClick later reads the tapped
        // view's tag.
        holder.setListener(model.getToolDoc(), this);
        holder.setPhoto(R.drawable.down_arrow);
    }

    @Override
    public int getItemCount() {
        return mLibs.size();
    }

    @Override
    public void onClick(View view) {

        // The tag must be non-null, because toString is called on it.
        mLibFragment.onClick(view.getTag().toString());
    }


    public void showSearchResult(ArrayList<Lib> searchList) {

        // Clearing and then adding replaces the whole result set, and notifyDataSetChanged redraws
        // every row. An empty search list leaves no rows.
        mLibs.clear();
        mLibs.addAll(searchList);
        notifyDataSetChanged();
    }
}
