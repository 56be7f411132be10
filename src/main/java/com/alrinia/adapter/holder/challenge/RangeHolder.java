/*
 * Shows a range title above a nested vertical list of the range's products. Each setList call
 * builds a new ProductAdapter, passing it the activity, both range lists, and the products sorted
 * by their order value.
 */
package com.alrinia.adapter.holder.challenge;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.challenge.ProductAdapter;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.data.model.challenge.ChallengeProduct;
import com.alrinia.data.model.challenge.ChallengeRange;
import com.alrinia.ui.activity.challenge.ChallengeSaleDeclarationActivity;
import com.alrinia.ui.view.CustomTextView;

import java.util.List;

public class RangeHolder extends BaseHolder {

  /**
   * View.
   */
  @BindView(R.id.tv_title)
  protected CustomTextView mTitle;

  @BindView(R.id.rv_products)
  protected RecyclerView mRecyclerView;

  public RangeHolder(final View view) {
    super(view);

    // Vertical list of the range's products.
    mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(),
        LinearLayoutManager.VERTICAL, false));
  }

  public void setTitle(String value) {
    mTitle.setText(value);
  }

  /**
   * data and rangeProducts reach the adapter unchanged; only challengeProducts is reordered first.
   */
  public void setList(final ChallengeSaleDeclarationActivity activity, List<ChallengeRange> data,
      List<ChallengeRange> rangeProducts, final List<ChallengeProduct> challengeProducts) {

    // A fresh adapter is made on every call and replaces any previous one on this RecyclerView.
    final ProductAdapter adapter = new ProductAdapter(activity, data, rangeProducts,
        getChallengeProductsOrdered(challengeProducts));
    mRecyclerView.setAdapter(adapter);
  }

  /**
   * Sorts by order value. For example, orders 3, 1, 2 give 1, 2, 3; products with the same order
   * are all kept, in the order met.
   */
  private List<ChallengeProduct> getChallengeProductsOrdered(
      List<ChallengeProduct> rangeProducts) {
    return ChallengeRange.sortByOrder(rangeProducts);
  }
}
