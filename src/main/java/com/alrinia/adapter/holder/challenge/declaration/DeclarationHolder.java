/*
 * Shows one titled group of declaration products. The constructor sets up the nested list,
 * setTitle writes the heading, setList builds a DeclarationProductAdapter over the ordered
 * products and the ranges, and gone hides the whole group.
 */
package com.alrinia.adapter.holder.challenge.declaration;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.challenge.declaration.DeclarationProductAdapter;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.data.model.challenge.ChallengeProduct;
import com.alrinia.data.model.challenge.ChallengeRange;
import com.alrinia.ui.view.CustomTextView;

import java.util.List;

public class DeclarationHolder extends BaseHolder {

    @BindView(R.id.rv_products)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.tv_title)
    protected CustomTextView mTitle;

    @BindView(R.id.container)
    protected View mContainer;

    public DeclarationHolder(View view) {
        super(view);
        // The views must already be bound when super(view) returns, or mRecyclerView is null here.
        // A vertical, non-reversed layout manager is set once, so each setList call only has to
        // swap the adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
    }

    public void setTitle(String title) {
        // A title "Fuel" is shown as "Fuel :".
        mTitle.setText(String.format("%s :", title));
    }

    public void setList(List<ChallengeProduct> challengeProductList, List<ChallengeRange> challengeRangeList) {
        // A new adapter is built on every call and replaces any previous one. Products go through
        // the ordering helper, while the range list is passed on as given.
        DeclarationProductAdapter adapter = new DeclarationProductAdapter(itemView.getContext(),
                getChallengeProductsOrdered(challengeProductList), challengeRangeList);
        mRecyclerView.setAdapter(adapter);
    }

    // Sorts the products by their mechanical product order; products sharing an order are all kept
    private List<ChallengeProduct> getChallengeProductsOrdered(List<ChallengeProduct> list){
        return ChallengeRange.sortByOrder(list);
    }
    /**
     * GONE removes the container from layout as well as hiding it; no method here makes it visible
     * again.
     */
    public void gone() {
        mContainer.setVisibility(View.GONE);
    }
}
