/*
 * Declares a product category list contract. The presenter fetches categories by an int rangeId,
 * runs a text search and loads details from a ProductSearch. The view receives a
 * ProductCategoriesListResponse, search results with the query that produced them, and a single
 * ProductCategory.
 */
package com.alrinia.contract.product;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.product.category.ProductCategoriesListResponse;
import com.alrinia.data.model.product.category.ProductCategory;
import com.alrinia.data.model.product.category.ProductsCategoriesResponse;
import com.alrinia.data.model.product.search.ProductSearch;

import java.util.ArrayList;

public class ProductCategoriesListContract {

    public interface Presenter {

        void onCreate(Bundle savedInstanceState);

        void onActivityCreated(Bundle savedInstanceState);

        void onDestroy();

        void fetchCategories(int rangeId);

        void fetchCategorySearch(String query);

        void fetchProductDetails(ProductSearch productId);
    }

    public interface View extends BaseView {

        boolean isAdded();

        void showProductCategories(ProductCategoriesListResponse productCategories);

        void showSearchResult(ArrayList<ProductSearch> productSearches, String query);

        void showProductDetails(ProductCategory productCategory);

        /**
         * Takes a ProductsCategoriesResponse, a different type from the
         * ProductCategoriesListResponse given to showProductCategories.
         */
        void putProductCategories(ProductsCategoriesResponse productCategories);
    }
}
