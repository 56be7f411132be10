/*
 * Declares a products screen contract. The presenter loads a category list filtered by range,
 * categories and subcategories and sorted by field and direction, fetches categories by name,
 * searches ranges by text and loads details from a ProductSearch. The view has a show method for
 * each result type and an isAdded check.
 */
package com.alrinia.contract.product;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.product.category.ProductCategoriesListResponse;
import com.alrinia.data.model.product.category.ProductCategory;
import com.alrinia.data.model.product.category.ProductsCategoriesResponse;
import com.alrinia.data.model.product.range.ProductRange;
import com.alrinia.data.model.product.search.ProductSearch;

import java.util.ArrayList;

public class ProductsContract {

    public interface Presenter {

        void onCreate(Bundle savedInstanceState);

        void onActivityCreated(Bundle savedInstanceState);

        void onDestroy();

        /**
         * Every filter and sort argument is a String, including rangeId, whereas
         * ProductCategoriesListContract takes rangeId as an int.
         */
        void fetchProductCategoriesList(String rangeId, String categories, String subCategories,
                                        String orderField, String orderDirection);

        void fetchCategories(String name);

        void fetchRangeSearch(String query);

        void fetchProductDetails(ProductSearch productId);
    }

    public interface View extends BaseView {

        boolean isAdded();

        void showProductView(ProductCategoriesListResponse productCategories);

        void showProductsList(ArrayList<ProductRange> ranges);

        void showSearchResult(ArrayList<ProductSearch> productSearches, String query);

        void showProductDetails(ProductCategory productCategory);

        void showListProductView(ProductsCategoriesResponse productCategories);

        void putProductCategories(ProductsCategoriesResponse productCategories);
    }
}
