/*
 * Runs a keyword search across all ranges through an Rx pipeline. The response is flattened into
 * one list of entries tagged "range", "category" or "product". They are ordered depth first: each
 * range, then each of its sub-ranges, then that sub-range's products. Entries whose name is empty
 * are left out, but their children are still visited. A 401 status is carried as a null list and
 * reported as UNAUTHORIZED. destroy cancels the latest request.
 */
package com.alrinia.data.repository.product.search;

import android.text.TextUtils;

import com.alrinia.data.model.product.search.ProductSearch;
import com.alrinia.data.model.product.search.SubRange;
import com.alrinia.data.model.product.search.range.ProductsRangesSearchResponse;
import com.alrinia.data.model.product.search.range.Range;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import retrofit2.Response;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ProductsRangeSearchRepository extends BaseRepository {

    /**
     * Only the most recent search's subscription is kept here, and it is what destroy cancels.
     */
    private Subscription mSubscription;

    public ProductsRangeSearchRepository() {
    }

    public void fetchProductSearch(RepositoryListener mRepositoryListener, String keywords) {
        this.mRepositoryListener = mRepositoryListener;
        // Only search once at least 3 characters were typed
        if (keywords.length() >= 3) {
            mSubscription = getAPIClient().getProductsRangeSearch(Action.getProductsRangesSearch.toString(), keywords)
                    .map(filter())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getObserver());
        } else {
            // Notify the observer
            mRepositoryListener.onFetchComplete(new ArrayList<ProductSearch>());
        }
    }

    /**
     * A 401 status maps to null so onNext can report UNAUTHORIZED. Other failing statuses and
     * empty bodies map to an empty list.
     */
    private Func1<Response<ProductsRangesSearchResponse>, ArrayList<ProductSearch>> filter() {
        return new Func1<Response<ProductsRangesSearchResponse>, ArrayList<ProductSearch>>() {
            @Override
            public ArrayList<ProductSearch> call(Response<ProductsRangesSearchResponse> response) {

                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // If the response of api is unauthorized
                    return null;
                }

                ArrayList<ProductSearch> llData = new ArrayList<>();

                if (response.isSuccessful() && response.body() != null) {
                    // Order example: a range R holding sub-range C with products P1 and P2 gives
                    // [R, C, P1, P2].
                    for (Range productsRangeSearch : response.body().getProductsRangesSearch().getRanges()) {
                        // An empty range name only drops the range entry. Its sub-ranges and
                        // products are still processed below.
                        if (!TextUtils.isEmpty(productsRangeSearch.getProductsRangeName()))
                            addProductRange(llData, productsRangeSearch);
                        for (SubRange subRange : productsRangeSearch.getSubRange()) {
                            if (!TextUtils.isEmpty(subRange.getProductsCategoryName()))
                                addProductSubRange(llData, productsRangeSearch, subRange);
                            for (ProductSearch product : subRange.getProducts()) {
                                if (!TextUtils.isEmpty(product.getProductName()))
                                    addProduct(llData, productsRangeSearch, subRange, product);
                            }
                        }
                    }

                }

                return llData;
            }
        };
    }

    private Observer<ArrayList<ProductSearch>> getObserver() {
        return new Observer<ArrayList<ProductSearch>>() {
            @Override
            public void onCompleted() {
                // Do nothing
            }

            @Override
            public void onError(Throwable throwable) {
                handleThrowable(throwable);
            }

            @Override
            public void onNext(ArrayList<ProductSearch> productsSearchArrayList) {

                // Null here can only come from the 401 branch of filter.
                if (productsSearchArrayList == null) {
                    // Notify the observer
                    mRepositoryListener.onFetchFail(RepositoryListener.FailType.UNAUTHORIZED);
                } else {
                    // Notify the observer
                    mRepositoryListener.onFetchComplete(productsSearchArrayList);
                }
            }
        };
    }

    /**
     * The product object from the response is modified in place. It receives its range's colour
     * value and name plus its category name, so that it can be shown without its parents.
     */
    private void addProduct(ArrayList<ProductSearch> llData, Range productsRangeSearch, SubRange subRange, ProductSearch product) {
        product.setTag("product");
        product.setHexa(productsRangeSearch.getProductsRangeHexa());
        product.setProductsRangeName(productsRangeSearch.getProductsRangeName());
        product.setProductsCategoryName(subRange.getProductsCategoryName());
        // Copy the product name and photo into the generic name and url fields
        product.setName(product.getProductName());
        product.setUrl(product.getProductPhoto());
        llData.add(product);
    }

    /**
     * The category entry carries the colour value of its parent range, which the category variant
     * does not do.
     */
    private void addProductSubRange(ArrayList<ProductSearch> llData, Range productsRangeSearch, SubRange subRange) {
        llData.add(new ProductSearch(subRange.getProductsCategoryId(), subRange.getProductsCategoryName(),
                subRange.getProductsCategoryVisual(), "category", productsRangeSearch.getProductsRangeHexa()));
    }

    /**
     * Range entries use the six-argument constructor, which also carries the range picture.
     */
    private void addProductRange(ArrayList<ProductSearch> llData, Range productsRangeSearch) {
        llData.add(new ProductSearch(productsRangeSearch.getProductsRangeId(), productsRangeSearch.getProductsRangeName(),
                productsRangeSearch.getProductsRangeVisual(), "range", productsRangeSearch.getProductsRangeHexa(),
                productsRangeSearch.getProductsRangePicture()));
    }

    /**
     * Does nothing if no search is active or the subscription has already ended. The field is
     * cleared after unsubscribing.
     */
    public void destroy() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }
}
