/*
 * Builds the product rows of a sale declaration: one item_product row per product, or, when no
 * products are given, one row per range. Each row's holder receives the activity and the shared
 * range list through updateUi, with either a product or a range set and the other left null.
 */
package com.alrinia.adapter.challenge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.challenge.ProductHolder;
import com.alrinia.data.model.challenge.ChallengeProduct;
import com.alrinia.data.model.challenge.ChallengeRange;
import com.alrinia.ui.activity.challenge.ChallengeSaleDeclarationActivity;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter
        extends RecyclerView.Adapter<ProductHolder> {

    private List<ChallengeProduct> mProductList = new ArrayList<>();
    private List<ChallengeRange> mRangeList = new ArrayList<>();
    private List<ChallengeRange> mList = new ArrayList<>();
    private ChallengeSaleDeclarationActivity mActivity;

    /**
     * ranges becomes mList, which is passed unchanged to every row, while range and products
     * decide what the rows stand for.
     */
    public ProductAdapter(ChallengeSaleDeclarationActivity activity,
                          List<ChallengeRange> ranges,
                          List<ChallengeRange> range,
                          List<ChallengeProduct> products) {
        mActivity = activity;
        mList = ranges;
        mRangeList = range;
        mProductList = products;
    }

    @NonNull
    @Override
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product,
                parent,
                false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
        // Range mode needs both an empty product list and a non-empty range list; otherwise rows
        // are products. With both lists empty getItemCount returns 0, so no bind happens.
        if (mProductList.isEmpty() && !mRangeList.isEmpty()) {
            ChallengeRange range = mRangeList.get(position);
            holder.setProductName("");
            holder.updateUi(mActivity, mList, null, range);
        } else {
            ChallengeProduct product = mProductList.get(position);
            holder.setProductName(product.getChallengesMechanicalProductName());
            holder.updateUi(mActivity, mList, product, null);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the same choice as binding: 3 products give 3 rows whatever the range
        // list holds, and no products with 1 range give 1 row.
        if (!mProductList.isEmpty()) {
            return mProductList.size();
        } else {
            return mRangeList.size();
        }
    }
}
