/*
 * Unwraps the object that Gson finds under the "getProductsGammesSearch" key and passes the reply
 * between components as a Parcelable. Writing uses writeParcelable and reading uses
 * readParcelable, so the nested ProductsRangesSearch is restored together with its Range list.
 */
package com.alrinia.data.model.product.search.range;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

public class ProductsRangesSearchResponse implements Parcelable {

    @JsonRequired
    @SerializedName("getProductsGammesSearch")
    private ProductsRangesSearch mProductsRangesSearch;

    public ProductsRangesSearch getProductsRangesSearch() {
        return mProductsRangesSearch;
    }

    public void setProductsRangesSearch(ProductsRangesSearch mProductsRangesSearch) {
        this.mProductsRangesSearch = mProductsRangesSearch;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mProductsRangesSearch, flags);
    }

    public ProductsRangesSearchResponse() {
    }

    protected ProductsRangesSearchResponse(Parcel in) {
        // The loader must be able to find ProductsRangesSearch, the class name that
        // writeParcelable recorded.
        this.mProductsRangesSearch = in.readParcelable(ProductsRangesSearch.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProductsRangesSearchResponse> CREATOR = new Parcelable.Creator<ProductsRangesSearchResponse>() {
        @Override
        public ProductsRangesSearchResponse createFromParcel(Parcel source) {
            return new ProductsRangesSearchResponse(source);
        }

        @Override
        public ProductsRangesSearchResponse[] newArray(int size) {
            return new ProductsRangesSearchResponse[size];
        }
    };
}
