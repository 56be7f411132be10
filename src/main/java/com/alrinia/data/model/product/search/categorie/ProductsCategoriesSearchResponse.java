/*
 * Wraps the single object that Gson finds under the "getProductsCategoriesSearch" key of a reply,
 * and lets the whole reply travel in an Intent or Bundle as a Parcelable. The nested
 * ProductsCategoriesSearch is written with writeParcelable and read with readParcelable, so its
 * own Parcel layout is kept unchanged inside this one. The field carries the project's
 * JsonRequired marker.
 */
package com.alrinia.data.model.product.search.categorie;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

public class ProductsCategoriesSearchResponse implements Parcelable {

    @JsonRequired
    @SerializedName("getProductsCategoriesSearch")
    private ProductsCategoriesSearch mProductsCategoriesSearch;

    public ProductsCategoriesSearch getProductsCategoriesSearch() {
        return mProductsCategoriesSearch;
    }

    public void setProductsCategoriesSearch(ProductsCategoriesSearch mProductsCategoriesSearch) {
        this.mProductsCategoriesSearch = mProductsCategoriesSearch;
    }

    @Override
    public String toString() {
        return "ProductsCategoriesSearchResponse{" +
                "mProductsCategoriesSearch=" + mProductsCategoriesSearch +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the object's data, and a null field is
        // written as a null marker.
        dest.writeParcelable(this.mProductsCategoriesSearch, flags);
    }

    public ProductsCategoriesSearchResponse() {
    }

    protected ProductsCategoriesSearchResponse(Parcel in) {
        // The class loader lets readParcelable resolve the class name that writeParcelable stored;
        // a field written as null comes back as null.
        this.mProductsCategoriesSearch = in.readParcelable(ProductsCategoriesSearch.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProductsCategoriesSearchResponse> CREATOR = new Parcelable.Creator<ProductsCategoriesSearchResponse>() {
        @Override
        public ProductsCategoriesSearchResponse createFromParcel(Parcel source) {
            return new ProductsCategoriesSearchResponse(source);
        }

        @Override
        public ProductsCategoriesSearchResponse[] newArray(int size) {
            return new ProductsCategoriesSearchResponse[size];
        }
    };
}
