/*
 * Presents the product categories of one range and lets the user search within that range.
 * onCreate reads a ProductCategoriesListResponse from the bundle and sorts it, and
 * onActivityCreated passes it to the view, so onCreate must run before the other methods that read
 * it. fetchCategories loads one category by numeric id, showing a progress bar until the listener
 * answers. Text search is scoped to the range of the first category in the stored list. At most
 * one search repository is held: it is destroyed before a new search and in onDestroy.
 */
package com.alrinia.presenter.product;

import android.os.Bundle;

import com.alrinia.contract.product.ProductCategoriesListContract;
import com.alrinia.data.model.product.category.ProductCategoriesListResponse;
import com.alrinia.data.model.product.category.ProductCategory;
import com.alrinia.data.model.product.category.ProductsCategoriesResponse;
import com.alrinia.data.model.product.search.ProductSearch;
import com.alrinia.data.repository.product.ProductCategoriesRepository;
import com.alrinia.data.repository.product.search.ProductsCategorySearchRepository;
import com.alrinia.listener.RepositoryListener;

import java.util.ArrayList;

public class ProductCategoriesListPresenter
        implements ProductCategoriesListContract.Presenter {

    /**
     * Set once in the constructor; every fetch result, dialog and progress change is sent here.
     */
    private final ProductCategoriesListContract.View mProductCategoriesListView;

    /**
     * Read from the bundle in onCreate, then used by onActivityCreated, fetchCategorySearch and
     * fetchProductDetails.
     */
    private ProductCategoriesListResponse mProductCategoriesListResponse;

    /**
     * The repository of the current search, or null when no search has run or it was cancelled.
     */
    private ProductsCategorySearchRepository mProductsCategorySearchRepository;

    public ProductCategoriesListPresenter(ProductCategoriesListContract.View ProductCategoriesListView) {
        mProductCategoriesListView = ProductCategoriesListView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Uses the bundle key "categories_list_key"; sort() is only called when the bundle held a
        // value.
        mProductCategoriesListResponse = savedInstanceState.getParcelable("categories_list_key");

        if (mProductCategoriesListResponse != null)
            mProductCategoriesListResponse.sort();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Passes whatever onCreate stored, which is null if the bundle had no entry under the key.
        mProductCategoriesListView.showProductCategories(mProductCategoriesListResponse);
    }

    @Override
    public void fetchCategories(int id) {
        // Both callbacks in getRepositoryListener hide the progress bar again.
        mProductCategoriesListView.showProgressBar();
        new ProductCategoriesRepository().fetchProductCategories(getRepositoryListener(), id);
    }

    @Override
    public void fetchCategorySearch(final String product) {
        // The range id is taken from the first category, so with an empty list no search starts
        // and the view gets no result.
        if (!mProductCategoriesListResponse.getProductsCategoriesList().isEmpty()) {
            // The earlier repository is destroyed and dropped before a new one replaces it.
            cancelSearch();

            String rangeId = mProductCategoriesListResponse.getProductsCategoriesList().get(0).getProductsRangeId();

            mProductsCategorySearchRepository = new ProductsCategorySearchRepository();
            // Passes null as the category id and true as the last flag. ProductCategoriesPresenter
            // instead passes a category id and false.
            mProductsCategorySearchRepository.fetchProductSearch(
                    getSearchRepositoryListener(product), product, rangeId, null, true);
        }
    }

    private RepositoryListener<ArrayList<ProductSearch>> getSearchRepositoryListener(final String product) {
        return new RepositoryListener<ArrayList<ProductSearch>>() {
            @Override
            public void onFetchComplete(ArrayList<ProductSearch> object) {
                // Results are dropped when the view reports it is not added.
                if (mProductCategoriesListView.isAdded())
                    mProductCategoriesListView.showSearchResult(object, product);
            }

            @Override
            public void onFetchFail(FailType type) {
                if (mProductCategoriesListView.isAdded()) {
                    // Only UNAUTHORIZED opens the fail dialog. Any other failure shows an empty
                    // result list for the same query.
                    if (type == FailType.UNAUTHORIZED)
                        mProductCategoriesListView.showDefaultFailDialog(type);
                    else
                        mProductCategoriesListView.showSearchResult(new ArrayList<ProductSearch>(), product);
                }
            }
        };
    }

    private void cancelSearch() {
        if (mProductsCategorySearchRepository != null) {
            mProductsCategorySearchRepository.destroy();
            mProductsCategorySearchRepository = null;
        }
    }

    /**
     * Listener for fetchCategories. A null response hides the progress bar and shows nothing else.
     */
    public RepositoryListener getRepositoryListener() {
        return new RepositoryListener<ProductsCategoriesResponse>() {
            @Override
            public void onFetchComplete(ProductsCategoriesResponse object) {
                mProductCategoriesListView.hideProgressBar();

                if (object != null)
                    mProductCategoriesListView.putProductCategories(object);
            }

            @Override
            public void onFetchFail(FailType type) {
                mProductCategoriesListView.hideProgressBar();
                mProductCategoriesListView.showDefaultFailDialog(type);
            }
        };
    }

    @Override
    public void fetchProductDetails(ProductSearch product) {
        // Turns a search hit into a ProductCategory for the details view. Range colour and range
        // name come from the stored list response, not from the hit. The hit's single photo string
        // is wrapped in a one-element list.
        ProductCategory myproduct = new ProductCategory();
        myproduct.setProductsRangeHexa(mProductCategoriesListResponse.getColor());
        myproduct.setProductIndications(product.getProductIndications());
        myproduct.setProductAdvantages(product.getProductAdvantages());
        myproduct.setProductUtilisationHelp(product.getProductUtilisationHelp());
        myproduct.setProductPackaging(product.getProductPackaging());
        myproduct.setProductForm(product.getProductForm());
        myproduct.setProductSpec(product.getProductSpec());
        ArrayList<String> p = new ArrayList<>();
        p.add(product.getProductPhoto());
        myproduct.setProductPhoto(p);
        myproduct.setProductsCategoryName(product.getProductsCategoryName());
        myproduct.setProductsRangeName(mProductCategoriesListResponse.getProductRangeName());
        myproduct.setProductName(product.getProductName());
        myproduct.setProductsRangeId(product.getProductRangeId());
        myproduct.setProductsCategoryId(product.getProductsCategoryId());

        mProductCategoriesListView.showProductDetails(myproduct);
    }

    @Override
    public void onDestroy() {
        // Destroys any pending search repository.
        cancelSearch();
    }
}
