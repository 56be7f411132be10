/*
 * Shows all products of one range, grouped by sub-range, and supports search and detail opening
 * within it. onCreate reads a ProductsCategoriesResponse from the bundle and flattens its
 * sub-ranges into one product list, which onViewCreated passes to the view. Both search and detail
 * opening take their range data from the first product of that list, so an empty list disables
 * them. Only one search repository is kept: it is destroyed before each new search and in
 * onDestroy.
 */
package com.alrinia.presenter.product;

import android.os.Bundle;

import com.alrinia.contract.product.ProductCategoriesContract;
import com.alrinia.data.model.product.category.ProductCategory;
import com.alrinia.data.model.product.category.ProductsCategoriesResponse;
import com.alrinia.data.model.product.category.SubRange;
import com.alrinia.data.model.product.search.ProductSearch;
import com.alrinia.data.repository.product.search.ProductsCategorySearchRepository;
import com.alrinia.listener.RepositoryListener;

import java.util.ArrayList;

public class ProductCategoriesPresenter implements ProductCategoriesContract.Presenter {

    private final ProductCategoriesContract.View mProductCategoriesView;

    /**
     * The raw response from the bundle; only getProductCategories reads it.
     */
    private ProductsCategoriesResponse mProductsCategories;

    private ProductsCategorySearchRepository mProductsCategorySearchRepository;

    /**
     * The flattened list, built once in onCreate. Its first element supplies the range id,
     * category id, colour and range name.
     */
    private ArrayList<ProductCategory> mProductCategories;

    public ProductCategoriesPresenter(ProductCategoriesContract.View ProductCategoriesView) {
        mProductCategoriesView = ProductCategoriesView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mProductsCategories = savedInstanceState.getParcelable("categories_key");
        // Must follow the bundle read, because getProductCategories reads mProductsCategories.
        mProductCategories = getProductCategories();
    }

    @Override
    public void fetchCategorySearch(final String product) {
        // An empty list means no ids to scope the search, so nothing is fetched or shown.
        if (!mProductCategories.isEmpty()) {
            cancelSearch();

            String rangeId = mProductCategories.get(0).getProductsRangeId();
            // Both ids come from the first product, so a list spanning several sub-ranges still
            // searches in the first product's category only.
            String catId = mProductCategories.get(0).getProductsCategoryId();

            mProductsCategorySearchRepository = new ProductsCategorySearchRepository();
            // Passes the category id and false as the last flag, unlike the category-list
            // presenter's null and true.
            mProductsCategorySearchRepository.fetchProductSearch(
                    getSearchRepositoryListener(product), product, rangeId, catId, false);
        }
    }

    private void cancelSearch() {
        if (mProductsCategorySearchRepository != null) {
            mProductsCategorySearchRepository.destroy();
            mProductsCategorySearchRepository = null;
        }
    }

    private RepositoryListener<ArrayList<ProductSearch>> getSearchRepositoryListener(final String product) {
        return new RepositoryListener<ArrayList<ProductSearch>>() {
            @Override
            public void onFetchComplete(ArrayList<ProductSearch> object) {
                if (mProductCategoriesView.isAdded())
                    mProductCategoriesView.showSearchResult(object, product);
            }

            @Override
            public void onFetchFail(FailType type) {
                if (mProductCategoriesView.isAdded()) {
                    if (type == FailType.UNAUTHORIZED)
                        mProductCategoriesView.showDefaultFailDialog(type);
                    else
                        mProductCategoriesView.showSearchResult(new ArrayList<ProductSearch>(), product);
                }
            }
        };
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Pass the products categories list to view
        mProductCategoriesView.showProductCategories(mProductCategories);
    }

    /**
     * Flattens the sub-ranges in order. For example, sub-ranges holding 2 and then 3 products give
     * a 5-item list with the first sub-range's products first. Each product object is changed in
     * place and added as is, not copied.
     */
    private ArrayList<ProductCategory> getProductCategories() {
        ArrayList<ProductCategory> productCategories = new ArrayList<>();

        // A null sub-range list yields an empty list.
        if (mProductsCategories.getProductsCategories().getSubRange() != null) {
            for (SubRange subrange : mProductsCategories.getProductsCategories().getSubRange())
                for (ProductCategory product : subrange.getProducts()) {
                    product.setCategoryName(subrange.getProductsCategoryName());
                    // The sub-range's category id is stored on the product through
                    // setProductsRangeImId.
                    product.setProductsRangeImId(subrange.getProductsCategoryId());
                    productCategories.add(product);
                }
        }

        return productCategories;
    }

    @Override
    public void fetchProductDetails(ProductCategory product) {
        // With no products loaded, the details request is ignored.
        if (!mProductCategories.isEmpty()) {
            // Modifies the passed product itself, adding the first product's range colour and
            // range name before showing it.
            product.setProductsRangeHexa(mProductCategories.get(0).getProductsRangeHexa());
            product.setProductsRangeName(mProductCategories.get(0).getProductsRangeName());
            mProductCategoriesView.showProductDetails(product);
        }
    }

    @Override
    public void onDestroy() {
        cancelSearch();
    }
}
