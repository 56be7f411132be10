/*
 * Fills the nested list inside one declaration range row, in one of two modes chosen by which list
 * is non-empty. In product mode each row shows a product's name and declared value; in range mode
 * each row shows a fixed quantity label and a range's declared value. getItemCount and
 * onBindViewHolder make the same choice, so products win whenever any are present.
 */
package com.alrinia.adapter.challenge.declaration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.challenge.declaration.DeclarationProductHolder;
import com.alrinia.data.model.challenge.ChallengeProduct;
import com.alrinia.data.model.challenge.ChallengeRange;

import java.util.ArrayList;
import java.util.List;

public class DeclarationProductAdapter extends RecyclerView.Adapter<DeclarationProductHolder> {
    private List<ChallengeProduct> mProductList = new ArrayList<>();
    private List<ChallengeRange> mRangeList = new ArrayList<>();

    private Context mContext;

    public DeclarationProductAdapter(Context context, List<ChallengeProduct> productList, List<ChallengeRange> rangeList) {
        mProductList = productList;
        mRangeList = rangeList;
        mContext = context;
    }

    @NonNull
    @Override
    public DeclarationProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_declaration_product, parent, false);
        return new DeclarationProductHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeclarationProductHolder holder, int position) {
        // Range mode applies only when there are no products; DeclarationAdapter then passes a
        // one-element range list, giving one quantity row.
        if (mProductList.isEmpty() && !mRangeList.isEmpty()) {
            ChallengeRange pRange = mRangeList.get(position);
            holder.setName(mContext.getResources().getString(R.string.quantity));
            holder.setRangeValue(pRange.getDeclarationRange());
        } else {
            ChallengeProduct product = mProductList.get(position);
            holder.setName(product.getChallengesMechanicalProductName());
            holder.setValue(product.getDeclarationProduct());
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 products and 1 range give 3 rows; 0 products and 1 range give 1 row; both
        // empty give 0 rows, so nothing is bound.
        return !mProductList.isEmpty() ? mProductList.size() : mRangeList.size();
    }
}
