/*
 * Drives a product carousel screen whose data and actions are routed through a presenter built in
 * onCreate, which calls back into this fragment's show methods. The presenter gets the fragment
 * arguments in onCreate and the saved state in onViewCreated. A horizontal recycler holds the
 * categories: each time its current item changes, the text views are refilled from that item.
 * Toolbar text changes go to the presenter as search queries, and the results fill a second
 * recycler or a blank view depending on query length. Tapping an item hides the toolbar, and 300
 * ms later the presenter is asked for product details, which open in ProductDetailsActivity.
 */
package com.alrinia.ui.fragment.product;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.product.ProductCategoriesPageAdapter;
import com.alrinia.adapter.product.autocoplete.AutoCompleteProductsCategoryAdapter;
import com.alrinia.contract.product.ProductCategoriesContract;
import com.alrinia.data.model.product.category.ProductCategory;
import com.alrinia.data.model.product.search.ProductSearch;
import com.alrinia.global.AppUtils;
import com.alrinia.listener.ProductSearchListener;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.presenter.product.ProductCategoriesPresenter;
import com.alrinia.ui.activity.product.ProductDetailsActivity;
import com.alrinia.ui.fragment.BaseFragment;
import com.alrinia.ui.view.CustomEditText;
import com.alrinia.ui.view.CustomTextView;
import com.alrinia.ui.view.CustomToolBar;
import com.alrinia.ui.view.scroller.CustomHorizontalRecycler;
import com.alrinia.ui.view.scroller.OrientationScroll;
import com.alrinia.ui.view.scroller.transform.CustomTransformer;

import java.util.ArrayList;

public class ProductCategoriesFragment extends BaseFragment implements ProductCategoriesContract.View, CustomHorizontalRecycler.OnItemChangedListener,
        ProductSearchListener {

    /**
     * Bundle key that ProductCategoriesListFragment uses when it opens this fragment; onCreate
     * hands the whole arguments bundle to the presenter.
     */
    public static final String CATEGORIES_KEY = "categories_key";

    @BindView(R.id.rl_sub_container)
    protected LinearLayout mSubContainer;

    @BindView(R.id.toolbar)
    protected CustomToolBar mToolBar;

    @BindView(R.id.chr_products)
    protected CustomHorizontalRecycler mCustomHorizontalRecycler;

    @BindView(R.id.tv_product_category)
    protected CustomTextView mCustomTextViewCategory;

    @BindView(R.id.tv_product_s_category)
    protected CustomTextView mCustomTextViewSCategory;

    @BindView(R.id.tv_product_name)
    protected CustomTextView mCustomTextViewProductName;

    @BindView(R.id.tv_product_desc)
    protected CustomTextView mCustomTextViewProductDesc;

    @BindView(R.id.rv_container)
    protected RelativeLayout mRelativeLayoutContainer;

    @BindView(R.id.empty_container)
    protected View mWhiteView;

    @BindView(R.id.search_recycler)
    protected RecyclerView mSearchRecycler;

    /**
     * Set in onCreate and used until onDestroy; every toolbar callback and delayed click reaches
     * it, so it must exist before any view events fire.
     */
    private ProductCategoriesContract.Presenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before the view exists so that onViewCreated and the toolbar listener always find
        // it non-null.
        mPresenter = new ProductCategoriesPresenter(this);
        mPresenter.onCreate(getArguments());
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        // Each setup call uses the bound view fields, so they run only after binding has filled
        // them.
        initializeRecycler();
        initializeToolBar();
        mSearchRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets this fragment as its ProductSearchListener, so a tapped suggestion
        // comes back through onClick.
        mSearchRecycler.setAdapter(new AutoCompleteProductsCategoryAdapter(this));
    }

    private void initializeRecycler() {
        mCustomHorizontalRecycler.setOrientation(OrientationScroll.HORIZONTAL);
        // Registers this fragment so that swiping the carousel reaches onCurrentItemChanged.
        mCustomHorizontalRecycler.addOnItemChangedListener(this);
        mCustomHorizontalRecycler.setItemTransformer(new CustomTransformer.Builder().build());
    }

    private void initializeToolBar() {
        mToolBar.setToolBarListener(getToolBarListener());
        mToolBar.setTitle("", false, R.color.intro_jackpot);
        mToolBar.setToolBarSearchResource(R.color.white, R.drawable.ic_search, R.drawable.ic_search, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_categories, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.onViewCreated(savedInstanceState);
    }

    @Override
    public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds only once showProductCategories has installed a
        // ProductCategoriesPageAdapter; the position indexes that adapter's productInfoList.
        ProductCategory productCategory = ((ProductCategoriesPageAdapter) mCustomHorizontalRecycler
                .getAdapter()).productInfoList().get(position);
        onItemChanged(productCategory);
    }

    private void onItemChanged(ProductCategory productCategory) {
        // A null item leaves the texts from the previous item unchanged.
        if (productCategory != null)
            setText(productCategory);
    }

    /**
     * The sub-category view is shown with the name when the name is non-empty. With an empty name
     * it is hidden.
     */
    private void setText(ProductCategory productCategory) {
        mCustomTextViewCategory.setText(productCategory.getProductsRangeName());
        if (!TextUtils.isEmpty(productCategory.getCategoryName())) {
            mCustomTextViewSCategory.setVisibility(View.VISIBLE);
            mCustomTextViewSCategory.setText(productCategory.getCategoryName());
        } else {
            mCustomTextViewSCategory.setVisibility(View.GONE);
        }
        mCustomTextViewProductDesc.setText(productCategory.getProductArg());
        mCustomTextViewProductName.setText(productCategory.getProductName());
    }

    public ToolBarListener getToolBarListener() {
        // Each call returns a new listener that closes over this fragment and its presenter.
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
                // Every text change goes to the presenter with no length filter; the
                // three-character threshold is applied in showSearchResult.
                mPresenter.fetchCategorySearch(text);
            }
        };
    }

    @Override
    public void showProductCategories(ArrayList<ProductCategory> data) {
        // All three colours come from the first item's hex string, so data must hold at least one
        // element, and Color.parseColor throws IllegalArgumentException on a string it cannot
        // parse.
        mCustomTextViewCategory.setTextColor(Color.parseColor(data.get(0).getProductsRangeHexa()));
        mCustomTextViewSCategory.setTextColor(Color.parseColor(data.get(0).getProductsRangeHexa()));
        AppUtils.gradientColor(mCustomHorizontalRecycler, Color.parseColor(data.get(0).getProductsRangeHexa()));
        ProductCategoriesPageAdapter pageAdapter = new ProductCategoriesPageAdapter(data, this);
        mCustomHorizontalRecycler.setAdapter(pageAdapter);
        // The first item's texts are set here because the carousel's change callback is not relied
        // on to fire for the initial position.
        onItemChanged(data.get(0));
    }

    @Override
    public void showProductDetails(ProductCategory productCategory) {
        // The container is tinted with the chosen item's range colour before the details screen
        // starts.
        mRelativeLayoutContainer.setBackgroundColor(Color.parseColor(productCategory.getProductsRangeHexa()));
        // Copies the category and range names into the fields set by these setters before the
        // object is parcelled.
        productCategory.setProductsCategoryName(productCategory.getCategoryName());
        productCategory.setRangeName(productCategory.getProductsRangeName());
        Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
        // ProductCategory must implement Parcelable at runtime, or this cast throws
        // ClassCastException.
        intent.putExtra("product_details_key", (Parcelable) productCategory);
        startActivityWhenForeground(intent);
    }

    @Override
    public void showSearchResult(ArrayList<ProductSearch> list, String query) {
        ((AutoCompleteProductsCategoryAdapter) mSearchRecycler.getAdapter()).showSearchResult(list);
        // For "ab", both views are hidden whatever the list holds; for "abc" with no results, the
        // blank view shows and the list is hidden; for "abc" with results, the list shows.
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
    public void onClick(final ProductCategory productCategory) {
        // The toolbar is hidden at once, and the details request follows 300 ms later.
        mToolBar.hide();
        // A Handler built with no arguments posts to the looper of the thread calling onClick.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Connectivity is checked when the delay ends, not at tap time; without a network,
                // a dialog shows and nothing is fetched.
                if (isNetworkAvailable())
                    mPresenter.fetchProductDetails(productCategory);
                else
                    showErrorNetworkDialog();
            }
        }, 300);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class tears the fragment down.
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
