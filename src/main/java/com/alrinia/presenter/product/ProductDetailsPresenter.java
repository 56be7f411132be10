/*
 * Shows one product's details and runs searches scoped to that product's range and category.
 * onCreate reads the product and an optional string from the bundle and shows them at once, so it
 * must come before search or details calls that read mProductCategory. fetchProductDetails gives a
 * related product this product's range and category data before showing it. A single search
 * repository is kept, cancelled before each search and in onDestroy.
 */
package com.alrinia.presenter.product;

import android.os.Bundle;

import com.alrinia.contract.product.ProductDetailsContract;
import com.alrinia.data.model.product.category.ProductCategory;
import com.alrinia.data.model.product.search.ProductSearch;
import com.alrinia.data.repository.product.search.ProductsCategorySearchRepository;
import com.alrinia.listener.RepositoryListener;

import java.util.ArrayList;

public class ProductDetailsPresenter implements ProductDetailsContract.Presenter {

    private final ProductDetailsContract.View mProductDetailsView;

    private ProductCategory mProductCategory;

    private ProductsCategorySearchRepository mProductsCategorySearchRepository;

    /**
     * Stays null unless the bundle holds "product_details_key_rang".
     */
    private String mProductCategoryName;

    public ProductDetailsPresenter(ProductDetailsContract.View productDetailsView) {
        mProductDetailsView = productDetailsView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mProductCategory = savedInstanceState.getParcelable("product_details_key");
        // Assigned only when the string is present, so a missing entry leaves the field as it was.
        if (savedInstanceState.getString("product_details_key_rang") != null) {
            mProductCategoryName = savedInstanceState.getString("product_details_key_rang");
        }

        // Details are shown straight from onCreate. There is no separate view-created step here.
        mProductDetailsView.showProductDetails(mProductCategory, mProductCategoryName);
    }

    @Override
    public void fetchCategorySearch(final String product) {
        cancelSearch();

        mProductsCategorySearchRepository = new ProductsCategorySearchRepository();
        // Scoped by this product's range id and category id, with false as the last flag.
        mProductsCategorySearchRepository.fetchProductSearch(
                getSearchRepositoryListener(product), product, mProductCategory.getProductsRangeId(), mProductCategory.getProductsCategoryId(), false);
    }

    private RepositoryListener<ArrayList<ProductSearch>> getSearchRepositoryListener(final String product) {
        return new RepositoryListener<ArrayList<ProductSearch>>() {
            @Override
            public void onFetchComplete(ArrayList<ProductSearch> object) {
                // Unlike the other presenters, this listener calls the view without an isAdded
                // check.
                mProductDetailsView.showSearchResult(object, product);
            }

            @Override
            public void onFetchFail(FailType type) {
                // UNAUTHORIZED opens the fail dialog. Any other failure shows an empty result list
                // for the query.
                if (type == FailType.UNAUTHORIZED)
                    mProductDetailsView.showDefaultFailDialog(type);
                else
                    mProductDetailsView.showSearchResult(new ArrayList<ProductSearch>(), product);
            }
        };
    }

    private void cancelSearch() {
        if (mProductsCategorySearchRepository != null) {
            mProductsCategorySearchRepository.destroy();
            mProductsCategorySearchRepository = null;
        }
    }

    @Override
    public void onDestroy() {
        cancelSearch();
    }

    @Override
    public void fetchProductDetails(ProductCategory product) {
        // The passed product is modified in place: it takes this product's colour, range name,
        // range id and category id.
        product.setProductsRangeHexa(mProductCategory.getProductsRangeHexa());
        product.setProductsRangeName(mProductCategory.getProductsRangeName());
        product.setProductsRangeId(mProductCategory.getProductsRangeId());
        product.setProductsCategoryId(mProductCategory.getProductsCategoryId());
        // Calls ShowProductDetails with a capital S, a different view method from
        // showProductDetails used in onCreate.
        mProductDetailsView.ShowProductDetails(product);
    }
}
