/*
 * Shows a product range: its name, icon, background image and colour, and a vertical list of its
 * categories, all loaded by a presenter built in onCreate. The presenter receives the fragment
 * arguments in onCreate and the saved state in onViewCreated, then reports back through the show
 * and put methods. Toolbar text goes to the presenter as a search, and results fill a suggestion
 * list or a blank view. A tapped suggestion either loads another range's categories or opens
 * product details. When the presenter supplies a categories response, it is passed to
 * ProductCategoriesFragment as that fragment's arguments.
 */
package com.alrinia.ui.fragment.product;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.product.ProductCategoriesAdapter;
import com.alrinia.adapter.product.autocoplete.AutoCompleteProductsListCategoryAdapter;
import com.alrinia.contract.product.ProductCategoriesListContract;
import com.alrinia.data.model.product.category.ProductCategoriesListResponse;
import com.alrinia.data.model.product.category.ProductCategory;
import com.alrinia.data.model.product.category.ProductsCategoriesResponse;
import com.alrinia.data.model.product.search.ProductSearch;
import com.alrinia.global.AppUtils;
import com.alrinia.listener.ProductRangeListSearchListener;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.presenter.product.ProductCategoriesListPresenter;
import com.alrinia.ui.activity.product.ProductDetailsActivity;
import com.alrinia.ui.fragment.BaseFragment;
import com.alrinia.ui.view.CustomCircleImageView;
import com.alrinia.ui.view.CustomEditText;
import com.alrinia.ui.view.CustomTextView;
import com.alrinia.ui.view.CustomToolBar;

import java.util.ArrayList;

public class ProductCategoriesListFragment extends BaseFragment implements ProductCategoriesListContract.View,
    ProductRangeListSearchListener {

  /**
   * Declared here; this class uses ProductCategoriesFragment.CATEGORIES_KEY, not this one, when it
   * opens that fragment.
   */
  public static final String CATEGORIES_KEY = "categories_list_key";

  @BindView(R.id.layout)
  protected LinearLayout mLinearLayout;

  @BindView(R.id.rl_sub_container)
  protected LinearLayout mSubContainer;

  @BindView(R.id.toolbar)
  protected CustomToolBar mToolBar;

  @BindView(R.id.range_name)
  protected CustomTextView mProductRangeName;

  @BindView(R.id.iv_fab)
  protected CustomCircleImageView mProductRangeIcon;

  @BindView(R.id.cover_photo)
  protected RelativeLayout mRelativeLayout;

  @BindView(R.id.iv_product_background)
  protected ImageView mBackground;

  @BindView(R.id.rv_products)
  protected RecyclerView mRecyclerView;

  @BindView(R.id.search_recycler)
  protected RecyclerView mSearchRecycler;

  @BindView(R.id.empty_container)
  protected View mWhiteView;

  /**
   * Created in onCreate and released in onDestroy; every user action in this fragment passes
   * through it.
   */
  private ProductCategoriesListContract.Presenter mPresenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mPresenter = new ProductCategoriesListPresenter(this);
    mPresenter.onCreate(getArguments());
  }

  @Override
  protected void onBindViewCompleted() {
    super.onBindViewCompleted();
    initializeToolBar();
    // The main list gets only a layout manager here; its adapter is set later in
    // showProductCategories.
    initializeRecyclers();
  }

  private void initializeRecyclers() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    mSearchRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    // The adapter gets this fragment as its ProductRangeListSearchListener, so tapped suggestions
    // come back through onClick.
    mSearchRecycler.setAdapter(new AutoCompleteProductsListCategoryAdapter(this));
  }

  private void initializeToolBar() {
    mToolBar.setToolBarListener(getToolBarListener());
    mToolBar.setTitle("", false, R.color.intro_jackpot);
    mToolBar.setToolBarSearchResource(R.color.white, R.drawable.ic_search, R.drawable.ic_search, false);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_product_categories_list, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Passes the saved state to the presenter through its onActivityCreated method, even though
    // this runs in onViewCreated.
    mPresenter.onActivityCreated(savedInstanceState);
  }

  public ToolBarListener getToolBarListener() {
    return new ToolBarListener() {
      @Override
      public void onBackClicked() {
        onBackPressed();
      }

      @Override
      public void onAutoSearchClicked(CustomEditText customEditText) {
        AppUtils.showSoftKeyboard(getActivity(), customEditText);
      }

      @Override
      public void onAutoSearchTextChanged(String text) {
        // Every text change is sent on; the minimum query length is applied when results come back
        // in showSearchResult.
        mPresenter.fetchCategorySearch(text);
      }
    };
  }

  @Override
  public void showProductCategories(ProductCategoriesListResponse productCategoriesListResponse) {
    mProductRangeName.setText(productCategoriesListResponse.getProductRangeName());
    loadImage(productCategoriesListResponse.getProductsPicto(), mProductRangeIcon);
    // Color.parseColor throws IllegalArgumentException if the response colour string cannot be
    // parsed.
    mLinearLayout.setBackgroundColor(Color.parseColor(productCategoriesListResponse.getColor()));
    mRecyclerView.setAdapter(new ProductCategoriesAdapter(productCategoriesListResponse.getProductsCategoriesList(), this));
    // The range icon goes into the background image view, and the pictogram was loaded into the
    // circular view above.
    loadImage(productCategoriesListResponse.getProductRangeIcon(), mBackground);
  }

  private void loadImage(String imagePath, ImageView image) {
    // Picasso shows the placeholder while loading, then scales the image to fill and crops it to
    // the target's measured size.
    getPicasso().load(imagePath)
        .placeholder(R.drawable.placeholder)
        .centerCrop()
        .fit()
        .into(image);
  }

  @Override
  public void putProductCategories(ProductsCategoriesResponse productsCategoriesResponse) {
    Bundle bundle = new Bundle();
    // The key is the one that ProductCategoriesFragment declares, and its onCreate passes the
    // whole bundle to its presenter.
    bundle.putParcelable(ProductCategoriesFragment.CATEGORIES_KEY, productsCategoriesResponse);
    showFragment(ProductCategoriesFragment.class, bundle);
  }

  @Override
  public void showSearchResult(ArrayList<ProductSearch> list, String query) {
    ((AutoCompleteProductsListCategoryAdapter) mSearchRecycler.getAdapter()).showSearchResult(list);
    // A query shorter than three characters hides both views; from three characters, an empty
    // result shows the blank view, otherwise the list shows.
    if (query.length() >= 3) {
      if (list.isEmpty()) {
        mWhiteView.setVisibility(View.VISIBLE);
        mSearchRecycler.setVisibility(View.GONE);
      } else {
        mSearchRecycler.setVisibility(View.VISIBLE);
        mWhiteView.setVisibility(View.GONE);
      }
    } else {
      mWhiteView.setVisibility(View.GONE);
      mSearchRecycler.setVisibility(View.GONE);
    }
  }

  @Override
  public void showProductDetails(ProductCategory productCategory) {
    Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
    intent.putExtra("product_details_key", (Parcelable) productCategory);
    // Unlike ProductCategoriesFragment, this passes the category on unchanged, with no name fields
    // copied first.
    startActivityWhenForeground(intent);
  }

  /**
   * Public entry point that lets code holding this fragment load categories for a given range id.
   */
  public void fetchCategories(int range) {
    mPresenter.fetchCategories(range);
  }

  @Override
  public void onClick(ProductSearch search) {
    // The toolbar is hidden even when there is no network or the suggestion is null.
    mToolBar.hide();
    if (isNetworkAvailable()) {
      if (search != null) {
        // A "category" tag loads that range's categories, with the product id parsed as an int (a
        // non-numeric id throws NumberFormatException); a "product" tag requests details; any
        // other tag does nothing.
        switch (search.getTag()) {
          case "category":
            mPresenter.fetchCategories(Integer.parseInt(search.getProductId()));
            break;

          case "product":
            mPresenter.fetchProductDetails(search);
            break;
        }
      }
    } else
      showErrorNetworkDialog();
  }

  @Override
  public void onDestroy() {
    // The presenter is released before the base class destroys the fragment.
    mPresenter.onDestroy();
    super.onDestroy();
  }
}
