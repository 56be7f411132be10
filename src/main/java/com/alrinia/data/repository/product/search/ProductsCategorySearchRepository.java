/*
 * Runs a keyword search scoped to one range and category using an Rx pipeline. The Retrofit
 * response is mapped into a flat list of category and product entries. It is delivered on the
 * Android main thread, where each entry is stamped with the scoping ids and passed to the
 * listener. An unauthorized status travels through the pipeline as a null list and is reported as
 * UNAUTHORIZED. Call destroy to cancel the latest subscription when results are no longer wanted.
 */
package com.alrinia.data.repository.product.search;

import com.alrinia.data.model.product.search.ProductSearch;
import com.alrinia.data.model.product.search.SubRange;
import com.alrinia.data.model.product.search.categorie.ProductsCategoriesSearchResponse;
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

public class ProductsCategorySearchRepository extends BaseRepository {

    /**
     * Each search overwrites this field, so destroy only cancels the subscription created most
     * recently.
     */
    private Subscription mSubscription;

    public void fetchProductSearch(RepositoryListener mRepositoryListener, String keywords,
                                   String productRangeId, String productCategoryId, boolean addSubRange) {
        this.mRepositoryListener = mRepositoryListener;
        // Only search once at least 3 characters were typed
        if (keywords.length() >= 3) {
            mSubscription = getAPIClient().getProductsCategorySearch(Action.getProductsCategorySearch.toString(),
                    keywords, productRangeId, productCategoryId)
                    .map(filter(addSubRange))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getObserver(productRangeId, productCategoryId));
        } else {
            // Notify the observer
            mRepositoryListener.onFetchComplete(new ArrayList<ProductSearch>());
        }
    }

    /**
     * The mapping step has to return a value, so a 401 status is encoded as a null list. onNext
     * then tells that apart from a real, possibly empty, result.
     */
    private Func1<Response<ProductsCategoriesSearchResponse>, ArrayList<ProductSearch>> filter(final boolean addSubRange) {
        return new Func1<Response<ProductsCategoriesSearchResponse>, ArrayList<ProductSearch>>() {
            @Override
            public ArrayList<ProductSearch> call(Response<ProductsCategoriesSearchResponse> response) {

                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // If the response of api is unauthorized
                    return null;
                }

                ArrayList<ProductSearch> llData = new ArrayList<>();

                // Other failing statuses, and an empty body, produce an empty list. The listener
                // then sees a completed search with no results, not a failure.
                if (response.isSuccessful() && response.body() != null) {
                            for (SubRange subRange : response.body().getProductsCategoriesSearch().getSubRange()) {
                                // When addSubRange is true, each category entry comes before its
                                // products. For example, a sub-range with 2 products yields
                                // category, product, product.
                                if (addSubRange) {
                                    llData.add(new ProductSearch(subRange.getProductsCategoryId(), subRange.getProductsCategoryName(),
                                            subRange.getProductsCategoryVisual(), "category"));
                                }
                                for (ProductSearch product : subRange.getProducts()) {
                                    // The tag, together with the copied category name, lets
                                    // consumers tell product entries apart from the category
                                    // entries added above.
                                    product.setTag("product");
                                    product.setProductsCategoryName(subRange.getProductsCategoryName());
                                    llData.add(product);
                                }

                            }

                }

                return llData;
            }
        };
    }

    private Observer<ArrayList<ProductSearch>> getObserver(final String productRangeId, final String productCategoryId) {
        return new Observer<ArrayList<ProductSearch>>() {
            @Override
            public void onCompleted() {
                // Do nothing
            }

            @Override
            public void onError(Throwable throwable) {
                // Exceptions raised by the request or inside the mapping function arrive here and
                // are passed to the base-class handler.
                handleThrowable(throwable);
            }

            @Override
            public void onNext(ArrayList<ProductSearch> productsCategoriesSearchArrayList) {

                if (productsCategoriesSearchArrayList == null) {
                    // Notify the observer
                    mRepositoryListener.onFetchFail(RepositoryListener.FailType.UNAUTHORIZED);
                } else {

                    // Inject range and category ids in each object
                    ArrayList<ProductSearch> llData = new ArrayList<>();
                    // Every entry, category entries included, has its range and category ids
                    // overwritten with the ids this search was scoped to.
                    for (ProductSearch productsCategoriesSearch : productsCategoriesSearchArrayList) {
                        productsCategoriesSearch.setProductRangeId(productRangeId);
                        productsCategoriesSearch.setProductsCategoryId(productCategoryId);
                        llData.add(productsCategoriesSearch);
                    }

                    // Notify the observer
                    mRepositoryListener.onFetchComplete(llData);
                }
            }
        };
    }

    /**
     * Calling this with no active subscription, or a second time, does nothing because the field
     * is checked and then cleared.
     */
    public void destroy() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }
}
