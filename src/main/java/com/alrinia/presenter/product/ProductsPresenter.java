/*
 * Drives the product-range screen: it shows the ranges, opens one range's categories, and searches
 * across ranges. onCreate reads a ProductRangeResponse, and onActivityCreated shows its product
 * list. fetchProductCategoriesList loads a range's categories and labels them with the range's
 * name, colour, visual and picto. If that returns null, it falls back to loading the range's
 * products directly, keeping the progress bar up until the second fetch ends. fetchCategories
 * loads categories by an id given as text. One range search repository is kept at a time.
 */
package com.alrinia.presenter.product;

import android.os.Bundle;

import com.alrinia.R;
import com.alrinia.contract.product.ProductsContract;
import com.alrinia.data.model.product.category.ProductCategoriesListResponse;
import com.alrinia.data.model.product.category.ProductCategory;
import com.alrinia.data.model.product.category.ProductsCategoriesResponse;
import com.alrinia.data.model.product.range.ProductRangeResponse;
import com.alrinia.data.model.product.search.ProductSearch;
import com.alrinia.data.repository.product.ProductCategoriesListRepository;
import com.alrinia.data.repository.product.ProductCategoriesRepository;
import com.alrinia.data.repository.product.ProductRepository;
import com.alrinia.data.repository.product.search.ProductsRangeSearchRepository;
import com.alrinia.listener.RepositoryListener;

import java.util.ArrayList;

public class ProductsPresenter implements ProductsContract.Presenter {

    private final ProductsContract.View mProductsView;

    /**
     * Read in onCreate and dereferenced in onActivityCreated.
     */
    private ProductRangeResponse mProductsResponse;

    private ProductsRangeSearchRepository mProductsRangeSearchRepository;

    public ProductsPresenter(ProductsContract.View productsView) {
        mProductsView = productsView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mProductsResponse = savedInstanceState.getParcelable("key_products");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // An empty product list leaves the view untouched.
        if (!mProductsResponse.getProductsList().isEmpty())
            mProductsView.showProductsList(mProductsResponse.getProductsList());
    }

    @Override
    public void fetchProductCategoriesList(String id, String name, String hexa, String visual, String picto) {
        // Every path through the listeners hides the progress bar, including the fallback product
        // fetch.
        mProductsView.showProgressBar();
        // The view passes id first, but the listener factory takes it last, after name, hexa,
        // visual and picto.
        new ProductCategoriesListRepository().fetchProductCategories(getRepositoryListener(name, hexa, visual, picto, id), id);
    }

    @Override
    public void fetchRangeSearch(String name) {
        // Destroys the previous range search before starting another.
        cancelSearch();

        mProductsRangeSearchRepository = new ProductsRangeSearchRepository();
        // Only the query text is passed, with no range or category scope.
        mProductsRangeSearchRepository.fetchProductSearch(getSearchRepositoryListener(name), name);
    }

    private RepositoryListener<ArrayList<ProductSearch>> getSearchRepositoryListener(final String product) {
        return new RepositoryListener<ArrayList<ProductSearch>>() {
            @Override
            public void onFetchComplete(ArrayList<ProductSearch> object) {
                if (mProductsView.isAdded())
                    mProductsView.showSearchResult(object, product);

            }

            @Override
            public void onFetchFail(RepositoryListener.FailType type) {
                if (mProductsView.isAdded()) {

                    if (type == RepositoryListener.FailType.UNAUTHORIZED)
                        mProductsView.showDefaultFailDialog(type);
                    else
                        mProductsView.showSearchResult(new ArrayList<ProductSearch>(), product);
                }

            }
        };
    }

    /**
     * Listener for fetchProductCategoriesList. The four display values are captured here because
     * the response does not carry them.
     */
    public RepositoryListener getRepositoryListener(final String name, final String hexa, final String visual, final String picto, final String id) {
        return new RepositoryListener<ProductCategoriesListResponse>() {
            @Override
            public void onFetchComplete(ProductCategoriesListResponse object) {

                // A non-null response is given the range's colour, name, icon and picto before the
                // view shows it.
                if (object != null) {
                    object.setColor(hexa);
                    object.setProductRangeName(name);
                    object.setProductRangeIcon(visual);
                    object.setProductsPicto(picto);

                    mProductsView.hideProgressBar();
                    mProductsView.showProductView(object);
                } else {
                    // A null category list triggers a second fetch of products by the same range
                    // id. For example, a range with no categories ends in showListProductView, or
                    // in the no-product dialog if that fetch is also null. The progress bar stays
                    // visible until then.
                    new ProductRepository().fetchProducts(getProductRepositoryListener(), id);
                }


            }

            @Override
            public void onFetchFail(FailType type) {
                mProductsView.hideProgressBar();
                mProductsView.showDefaultFailDialog(type);
            }
        };
    }

    protected RepositoryListener getProductRepositoryListener() {
        return new RepositoryListener<ProductsCategoriesResponse>() {
            @Override
            public void onFetchComplete(ProductsCategoriesResponse object) {
                mProductsView.hideProgressBar();

                // Both fetches came back empty, so a simple OK dialog with no_product_sms is
                // shown.
                if (object == null)
                    mProductsView.showSimpleOkDialog(R.string.no_product_sms);
                else {
                    mProductsView.showListProductView(object);
                }
            }

            @Override
            public void onFetchFail(FailType type) {
                mProductsView.hideProgressBar();
                mProductsView.showDefaultFailDialog(type);
            }
        };
    }

    @Override
    public void fetchCategories(String id) {
        mProductsView.showProgressBar();
        // id must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException otherwise.
        new ProductCategoriesRepository().fetchProductCategories(getRepositoryListener(), Integer.parseInt(id));
    }

    /**
     * No-argument overload used by fetchCategories. A null response only hides the progress bar.
     */
    public RepositoryListener getRepositoryListener() {
        return new RepositoryListener<ProductsCategoriesResponse>() {
            @Override
            public void onFetchComplete(ProductsCategoriesResponse object) {
                mProductsView.hideProgressBar();

                if (object != null) {
                    mProductsView.putProductCategories(object);
                }

            }

            @Override
            public void onFetchFail(FailType type) {
                mProductsView.hideProgressBar();
                mProductsView.showDefaultFailDialog(type);
            }
        };
    }

    @Override
    public void onDestroy() {
        cancelSearch();
    }

    @Override
    public void fetchProductDetails(ProductSearch product) {
        // Maps a search hit to a ProductCategory. Unlike the category-list presenter, colour and
        // range name come from the hit itself. The name comes from getName, and the category name
        // is set through setCategoryName.
        ProductCategory pro = new ProductCategory();

        pro.setProductsRangeHexa(product.getHexa());
        pro.setProductIndications(product.getProductIndications());
        pro.setProductAdvantages(product.getProductAdvantages());
        pro.setProductUtilisationHelp(product.getProductUtilisationHelp());
        pro.setProductPackaging(product.getProductPackaging());
        pro.setProductForm(product.getProductForm());
        pro.setProductSpec(product.getProductSpec());
        ArrayList<String> p = new ArrayList<>();
        p.add(product.getProductPhoto());
        pro.setProductPhoto(p);
        pro.setCategoryName(product.getProductsCategoryName());
        pro.setProductsRangeName(product.getProductsRangeName());
        pro.setProductName(product.getName());
        pro.setProductsRangeId(product.getProductRangeId());
        pro.setProductsCategoryId(product.getProductsCategoryId());

        mProductsView.showProductDetails(pro);
    }

    private void cancelSearch() {
        // Destroys the pending search repository, if any, and clears the field so the next search
        // starts fresh.
        if (mProductsRangeSearchRepository != null) {
            mProductsRangeSearchRepository.destroy();
            mProductsRangeSearchRepository = null;
        }
    }
}
