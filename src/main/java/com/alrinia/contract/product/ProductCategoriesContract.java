/*
 * Declares a product categories screen contract. The presenter handles creation, view creation and
 * destruction, a text category search and the details of one ProductCategory. The view shows the
 * categories, search results together with their query, and the details.
 */
package com.alrinia.contract.product;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.product.category.ProductCategory;
import com.alrinia.data.model.product.search.ProductSearch;

import java.util.ArrayList;

public class ProductCategoriesContract {

    public interface Presenter {

        void onCreate(Bundle savedInstanceState);

        void onViewCreated(Bundle savedInstanceState);

        void onDestroy();

        void fetchCategorySearch(String query);

        void fetchProductDetails(ProductCategory productCategory);
    }

    public interface View extends BaseView {

        /**
         * Lets the presenter ask whether the view is still added; a Fragment's public isAdded()
         * has this signature and can satisfy it.
         */
        boolean isAdded();

        void showProductCategories(ArrayList<ProductCategory> productCategories);

        void showSearchResult(ArrayList<ProductSearch> productSearches, String query);

        void showProductDetails(ProductCategory productCategory);
    }
}
