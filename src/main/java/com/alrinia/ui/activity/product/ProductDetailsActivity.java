/*
 * Shows one product and lets the user search for another. The presenter reads the launching
 * intent's extras and calls back showProductDetails, which tints the header with the range colour,
 * loads the photo, fills up to three name labels and builds an expandable list that keeps one
 * group open at a time. Text typed in the toolbar search goes to the presenter, and its results
 * come back through showSearchResult into the search recycler. onClick, the ProductSearchListener
 * callback handed to the search adapter, fetches the chosen product after a delay; the presenter
 * then calls ShowProductDetails, which opens a new instance of this same screen. mCurrentPosition
 * is shared by the expand and click listeners.
 */
package com.alrinia.ui.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.product.ProductExpandableListAdapter;
import com.alrinia.adapter.product.autocoplete.AutoCompleteProductsCategoryAdapter;
import com.alrinia.contract.product.ProductDetailsContract;
import com.alrinia.data.model.product.category.ProductCategory;
import com.alrinia.data.model.product.search.ProductSearch;
import com.alrinia.global.AppUtils;
import com.alrinia.listener.ProductSearchListener;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.presenter.product.ProductDetailsPresenter;
import com.alrinia.ui.activity.BaseActivity;
import com.alrinia.ui.view.CustomEditText;
import com.alrinia.ui.view.CustomTextView;
import com.alrinia.ui.view.CustomToolBar;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductDetailsActivity extends BaseActivity implements ProductDetailsContract.View, ProductSearchListener {

    /**
     * Intent extra key under which ShowProductDetails puts the Parcelable product for the new
     * instance of this screen.
     */
    public static final String PRODUCT_DETAILS_KEY = "product_details_key";
    public static final String PRODUCT_DETAILS_KEY_RANG = "product_details_key_rang";
    @BindView(R.id.toolbar)
    protected CustomToolBar mToolBar;
    @BindView(R.id.iv_product)
    protected ImageView mImageViewProduct;
    @BindView(R.id.tv_product_range)
    protected CustomTextView mProductRange;
    @BindView(R.id.tv_product_name)
    protected CustomTextView mProductName;
    @BindView(R.id.tv_product_s_range)
    protected CustomTextView mProductSubRange;
    @BindView(R.id.elv_product)
    protected ExpandableListView mExpandableListView;
    @BindView(R.id.ll_containers)
    protected RelativeLayout mRelativeLayout;
    @BindView(R.id.empty_container)
    protected View mWhiteView;
    @BindView(R.id.search_recycler)
    protected RecyclerView mSearchRecycler;
    private ProductDetailsContract.Presenter mPresenter;
    /**
     * Position of the expanded group, or -1 before any group has been expanded; written by the
     * listener from getOnGroupExpandListener and read by the scroll listeners.
     */
    private int mCurrentPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        mPresenter = new ProductDetailsPresenter(this);
        // getExtras returns null when the intent carries no extras, so the presenter receives
        // either the bundle or null.
        mPresenter.onCreate(getIntent().getExtras());
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        initializeToolBar();
        mSearchRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives this activity; showSearchResult later casts getAdapter() back to
        // AutoCompleteProductsCategoryAdapter, so putting any other adapter class here would make
        // that cast fail.
        mSearchRecycler.setAdapter(new AutoCompleteProductsCategoryAdapter(this));
        mExpandableListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any item click scrolls the list back to the group recorded in mCurrentPosition.
                mExpandableListView.smoothScrollToPosition(mCurrentPosition);
            }
        });
        // This listener only scrolls. The list holds a single expand listener, so once
        // showProductDetails installs the one from getOnGroupExpandListener, this scroll no longer
        // runs.
        mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                mExpandableListView.smoothScrollToPosition(mCurrentPosition);
            }
        });
    }

    private void initializeToolBar() {
        mToolBar.setToolBarListener(getToolBarListener(this));
        mToolBar.setTitle("", false, R.color.intro_jackpot);
        mToolBar.setToolBarSearchResource(R.color.white, R.drawable.ic_search, R.drawable.ic_search, false);
    }

    @Override
    public void showProductDetails(ProductCategory productCategory, String category) {
        // The range hex string is also the text colour of the range and sub-range labels;
        // Color.parseColor throws IllegalArgumentException for a string it cannot read.
        AppUtils.gradientColor(mRelativeLayout, Color.parseColor(productCategory.getProductsRangeHexa()));
        // centerInside with fit scales the photo to the image view's measured size without
        // cropping it.
        getPicasso().load(productCategory.getProductPhoto()).centerInside().fit().into(mImageViewProduct);
        setNames(productCategory, category);
        ExpandableListAdapter expandableListAdapter = getExpandableListAdapter(productCategory);
        mExpandableListView.setAdapter(expandableListAdapter);
        // Replaces the scroll-only expand listener set in onBindViewCompleted with the one that
        // keeps a single group open.
        mExpandableListView.setOnGroupExpandListener(getOnGroupExpandListener());
        // setNestedScrollingEnabled is only available from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mExpandableListView.setNestedScrollingEnabled(true);
        }
    }

    /**
     * The category is wrapped in a one-element list because the binder and the adapter take lists.
     * Group order follows the map's key iteration order, which is the order the groups were put in.
     */
    private ExpandableListAdapter getExpandableListAdapter(ProductCategory productCategory) {
        ArrayList<ProductCategory> productCategories = new ArrayList<>();
        productCategories.add(productCategory);
        // Returns a raw map keyed by group. The key list built from it becomes the adapter's group
        // list, so the adapter's group indexes are positions in keysList.
        HashMap mapExpandableListData = AppUtils.bindProductDetailsList(this, productCategories);
        ArrayList keysList = new ArrayList<>(mapExpandableListData.keySet());
        ExpandableListAdapter expandableListAdapter = new ProductExpandableListAdapter(keysList, mapExpandableListData, this, productCategories);
        return expandableListAdapter;
    }

    private void setNames(ProductCategory productCategory, String category) {
        setProductRangeName(productCategory);
        setProductCategoryName(productCategory, category);
        setProductName(productCategory);
    }

    private void setProductName(ProductCategory productCategory) {
        // Each label is made visible only when its text is non-empty; an empty value leaves the
        // view with the visibility its layout gives it.
        if (!TextUtils.isEmpty(productCategory.getProductName())) {
            mProductName.setVisibility(View.VISIBLE);
            mProductName.setText(productCategory.getProductName());
        }
    }

    private void setProductRangeName(ProductCategory productCategory) {
        if (!TextUtils.isEmpty(productCategory.getProductsRangeName())) {
            mProductRange.setVisibility(View.VISIBLE);
            mProductRange.setText(productCategory.getProductsRangeName());
            mProductRange.setTextColor(Color.parseColor(productCategory.getProductsRangeHexa()));
        }
    }

    /**
     * Shows the first non-empty value of productsCategoryName, categoryName and the category
     * argument. For example, with an empty productsCategoryName and a categoryName of "X", the
     * label shows "X" and the argument is ignored. If all three are empty, the label is left
     * untouched.
     */
    private void setProductCategoryName(ProductCategory productCategory, String category) {
        if (!TextUtils.isEmpty(productCategory.getProductsCategoryName())) {
            mProductSubRange.setVisibility(View.VISIBLE);
            mProductSubRange.setText(productCategory.getProductsCategoryName());
            mProductSubRange.setTextColor(Color.parseColor(productCategory.getProductsRangeHexa()));
        } else if (!TextUtils.isEmpty(productCategory.getCategoryName())) {
            mProductSubRange.setVisibility(View.VISIBLE);
            mProductSubRange.setText(productCategory.getCategoryName());
            mProductSubRange.setTextColor(Color.parseColor(productCategory.getProductsRangeHexa()));
        } else if (!TextUtils.isEmpty(category)) {
            mProductSubRange.setVisibility(View.VISIBLE);
            mProductSubRange.setText(category);
            mProductSubRange.setTextColor(Color.parseColor(productCategory.getProductsRangeHexa()));
        }
    }

    /**
     * Keeps at most one group open. Expanding group 2 while group 0 is open collapses group 0 and
     * sets mCurrentPosition to 2. The first expansion (mCurrentPosition is -1) and a repeat
     * expansion of the same group collapse nothing.
     */
    protected ExpandableListView.OnGroupExpandListener getOnGroupExpandListener() {
        return new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapse the previously expanded group
                if ((mCurrentPosition != -1) && (groupPosition != mCurrentPosition)) {
                    mExpandableListView.collapseGroup(mCurrentPosition);
                }
                mCurrentPosition = groupPosition;
            }
        };
    }

    /**
     * The activity argument is used only to show the soft keyboard. Each text change goes straight
     * to the presenter's category search, with no delay or minimum length applied here.
     */
    public ToolBarListener getToolBarListener(final Activity activity) {
        return new ToolBarListener() {
            @Override
            public void onBackClicked() {
                onBackPressed();
            }

            @Override
            public void onAutoSearchClicked(CustomEditText editText) {
                AppUtils.showSoftKeyboard(activity, editText);
            }

            @Override
            public void onAutoSearchTextChanged(String text) {
                mPresenter.fetchCategorySearch(text);
            }
        };
    }

    @Override
    public void onClick(final ProductCategory productCategory) {
        // The toolbar is hidden at once, and the work below runs 300 ms later through a Handler on
        // the calling thread's looper.
        mToolBar.hide();

        // Handle the selection after a short delay
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        // The network check runs before the null check, so with no connection the
                        // error dialog appears even when productCategory is null; a null product
                        // with a connection is dropped silently.
                        if (isNetworkAvailable()) {
                            if (productCategory != null) {
                                mPresenter.fetchProductDetails(productCategory);
                            }
                        } else {
                            showErrorNetworkDialog();
                        }
                    }
                }
                , 300);
    }

    @Override
    public void ShowProductDetails(ProductCategory productCategory) {
        // Opens a fresh ProductDetailsActivity for the fetched product instead of refreshing this
        // one. The cast throws ClassCastException if the ProductCategory instance is not
        // Parcelable.
        Intent intent = new Intent(getApplicationContext(), ProductDetailsActivity.class);
        intent.putExtra(PRODUCT_DETAILS_KEY, (Parcelable) productCategory);
        startActivityWhenForeground(intent);
    }


    @Override
    public void showSearchResult(ArrayList<ProductSearch> productSearches, String word) {
        // The adapter always receives the results first; only the visibility of the two views
        // depends on the query length.
        AutoCompleteProductsCategoryAdapter sAdapter = (AutoCompleteProductsCategoryAdapter) mSearchRecycler.getAdapter();
        sAdapter.showSearchResult(productSearches);
        // Below 3 characters both views are hidden. From 3 characters, an empty result shows the
        // white empty view and otherwise the list. For example, "ab" with 5 results hides both,
        // and "abc" with 0 results shows the empty view.
        if (word.length() >= 3) {
            if (productSearches.isEmpty()) {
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
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
