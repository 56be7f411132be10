/*
 * Declares a product details contract. Its presenter searches by text and loads a ProductCategory.
 * Its view shows details with a link, search results, and details without a link.
 */
package com.alrinia.contract.product;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.product.category.ProductCategory;
import com.alrinia.data.model.product.search.ProductSearch;

import java.util.ArrayList;

public class ProductDetailsContract {

    public interface Presenter {

        void onCreate(Bundle savedInstanceState);

        void onDestroy();

        void fetchCategorySearch(String query);

        void fetchProductDetails(ProductCategory productCategory);
    }

    public interface View extends BaseView {

        void showProductDetails(ProductCategory productCategory, String link);

        void showSearchResult(ArrayList<ProductSearch> productSearches, String query);

        /**
         * Differs from showProductDetails only by its capital S and the missing link argument, so
         * an implementing view must provide both as separate methods.
         */
        void ShowProductDetails(ProductCategory productCategory);
    }
}
