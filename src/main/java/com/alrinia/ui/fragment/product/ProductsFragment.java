/*
 * Shows product ranges and a live product search, with a presenter doing the fetching and calling
 * back into this fragment as its view. The presenter is built in onCreate from the fragment
 * arguments and told of onActivityCreated and onDestroy. View setup waits for onBindViewCompleted,
 * which configures the toolbar and both lists. Toolbar text goes to the presenter, and results
 * come back through showSearchResult. A tapped result is routed by its tag to a presenter fetch,
 * and the presenter's answers open a category fragment with the response in a bundle, or start
 * ProductDetailsActivity.
 */
package com.alrinia.ui.fragment.product;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrinia.R;
import com.alrinia.adapter.product.ProductRangeAdapter;
import com.alrinia.adapter.product.autocoplete.AutoCompleteProductsRangeAdapter;
import com.alrinia.contract.product.ProductsContract;
import com.alrinia.data.model.product.category.ProductCategoriesListResponse;
import com.alrinia.data.model.product.category.ProductCategory;
import com.alrinia.data.model.product.category.ProductsCategoriesResponse;
import com.alrinia.data.model.product.range.ProductRange;
import com.alrinia.data.model.product.search.ProductSearch;
import com.alrinia.enumeration.Tracking;
import com.alrinia.global.AppUtils;
import com.alrinia.listener.ProductRangeSearchListener;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.presenter.product.ProductsPresenter;
import com.alrinia.ui.activity.product.ProductDetailsActivity;
import com.alrinia.ui.fragment.BaseFragment;
import com.alrinia.ui.view.CustomEditText;
import com.alrinia.ui.view.CustomToolBar;

import java.util.ArrayList;

public class ProductsFragment extends BaseFragment implements ProductRangeSearchListener, ProductsContract.View
{
    @BindView(R.id.product_range_recycler)
    protected RecyclerView mProductRangeRecycler;

    @BindView(R.id.toolbar)
    protected CustomToolBar mToolBar;

    @BindView(R.id.empty_container)
    protected View mWhiteView;

    @BindView(R.id.rl_sub_container)
    protected RelativeLayout mSubContainer;

    @BindView(R.id.search_recycler)
    protected RecyclerView mSearchRecycler;

    @BindView(R.id.header_layout)
    protected View mHeaderView;

    public static final String KEY_PRODUCTS = "key_products";

    /**
     * Created in onCreate and released in onDestroy; every fetch and user action from this
     * fragment goes through it.
     */
    private ProductsContract.Presenter mProductsPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before onActivityCreated and the toolbar listener use it; it
        // gets the raw arguments bundle, which is null when no arguments were set.
        mProductsPresenter = new ProductsPresenter(this);
        mProductsPresenter.onCreate(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_products, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back to this screen from another activity is tracked
        // again.
        AppUtils.callTracker(getActivity(), Tracking.product.toString());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mProductsPresenter.onActivityCreated(savedInstanceState);
    }

   /**
    * Sends a chosen range to the same presenter call as a "range" search hit, passing the range's
    * visual and picto fields where the search path passes its url and picto url.
    */
   public void fetchProductData(ProductRange data){
        mProductsPresenter.fetchProductCategoriesList(data.getProductId(), data.getProductName(), data.getProductsHexa(), data.getProductsVisual(), data.getProductsPicto());
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        initializeToolBar();
        initializeRecyclers();
    }

    /**
     * The search adapter is set once here; showSearchResult casts getAdapter() back to
     * AutoCompleteProductsRangeAdapter, so setting another adapter type on mSearchRecycler would
     * make that cast throw.
     */
    private void initializeRecyclers() {
        mProductRangeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSearchRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSearchRecycler.setAdapter(new AutoCompleteProductsRangeAdapter(this));
    }


    private void initializeToolBar() {
        mToolBar.setToolBarListener(getToolBarListener());
        // The toolbar gets an empty title, and its search icon is set for both of its icon slots.
        mToolBar.setTitle("", false, R.color.intro_jackpot);
        mToolBar.setToolBarSearchResource(R.color.white, R.drawable.ic_search, R.drawable.ic_search, false);
    }

    @Override
    public void showProductsList(ArrayList<ProductRange> rangeArrayList) {
        // Each result replaces the adapter with a new one built on the given list.
        mProductRangeRecycler.setAdapter(new ProductRangeAdapter(rangeArrayList, this));
    }

    @Override
    public void showProductView(ProductCategoriesListResponse data) {
        // The response travels as a Parcelable under "categories_list_key" in the arguments of the
        // ProductCategoriesListFragment that is shown.
        Bundle bundle = new Bundle();
        bundle.putParcelable("categories_list_key", data);
        showFragment(ProductCategoriesListFragment.class, bundle);
    }

    @Override
    public void showListProductView(ProductsCategoriesResponse data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("categories_key", data);
        showFragment(ProductCategoriesFragment.class, bundle);
    }

    /**
     * Does the same as showListProductView: opens ProductCategoriesFragment with the response
     * under "categories_key".
     */
    @Override
    public void putProductCategories(ProductsCategoriesResponse productCategories) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("categories_key", productCategories);
        showFragment(ProductCategoriesFragment.class, bundle);
    }

    /**
     * The adapter is refreshed before the length check, so it holds the latest results even while
     * both lists are hidden. Example: "ab" (2 characters) hides the list and the empty view, "abc"
     * with no results shows only the empty view, and "abc" with results shows only the list.
     */
    @Override
    public void showSearchResult(ArrayList<ProductSearch> data, String searchString) {

        ((AutoCompleteProductsRangeAdapter) mSearchRecycler.getAdapter()).showSearchResult(data);

        // Results are only shown once at least 3 characters have been typed
        if (searchString.length() >= 3)
            if (data.isEmpty()) {
                mWhiteView.setVisibility(View.VISIBLE);
                mSearchRecycler.setVisibility(View.GONE);
            } else {
                mSearchRecycler.setVisibility(View.VISIBLE);
                mWhiteView.setVisibility(View.GONE);
            }
        else {
            mWhiteView.setVisibility(View.GONE);
            mSearchRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProductDetails(ProductCategory productDetails) {
        Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
        // The cast selects the Parcelable overload of putExtra, so the details travel to
        // ProductDetailsActivity as a Parcelable.
        intent.putExtra("product_details_key", (Parcelable) productDetails);
        startActivityWhenForeground(intent);
    }

    @Override
    public void onDestroy() {
        // The presenter is told before the fragment itself tears down.
        mProductsPresenter.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.header_layout)
    public void showLink(View view){
        // Opens a fixed web address when the header is tapped; the click binding calls this
        // method.
        AppUtils.showLinkOnWeb(getContext(), "http://www.brand-center.example/fr");
    }

    @Override
    public void onClick(ProductSearch productSearch) {
        // The toolbar hides at once, and the rest waits 300 ms on a Handler for the current
        // thread's looper. The network check is made when the delay ends, not at tap time. A null
        // selection does nothing more once the toolbar is hidden.
        mToolBar.hide();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isNetworkAvailable()) {
                    if (productSearch != null) {
                        fetchProductType(productSearch);
                    }
                } else
                    showErrorNetworkDialog();

            }
        }, 300);
    }

    // Dispatches the selected search result according to its type
    private void fetchProductType(ProductSearch productSearch) {
        // Only the tags "range", "category" and "product" are handled; any other tag does nothing.
        switch (productSearch.getTag()) {
            case "range":
                // A range hit carries all fields needed to list its categories: id, name, hexa,
                // url and picto url.
                mProductsPresenter.fetchProductCategoriesList(productSearch.getProductId(), productSearch.getName(), productSearch.getHexa(), productSearch.getUrl(), productSearch.getPictoUrl());
                break;
            case "category":
                // A category hit is fetched by its product id alone.
                mProductsPresenter.fetchCategories(productSearch.getProductId());
                break;
            case "product":
                // A product hit passes the whole search item to the presenter.
                mProductsPresenter.fetchProductDetails(productSearch);
                break;
        }
    }

    /**
     * The back action, a tap on the search field that brings up the soft keyboard, and text
     * changes. Every text change goes to the presenter whatever its length; the 3-character rule
     * is applied only when results come back in showSearchResult.
     */
    private ToolBarListener getToolBarListener() {
        return new ToolBarListener() {
            @Override
            public void onBackClicked() {
                onBackPressed();
            }

            @Override
            public void onAutoSearchClicked(CustomEditText mSearchEdittext) {
                AppUtils.showSoftKeyboard(getActivity(), mSearchEdittext);
            }

            @Override
            public void onAutoSearchTextChanged(String searchString) {
                mProductsPresenter.fetchRangeSearch(searchString);
            }
        };
    }
}
