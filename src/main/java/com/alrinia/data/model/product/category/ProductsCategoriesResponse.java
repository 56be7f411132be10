/*
 * Top-level wrapper for the getProductsCategories JSON object: it holds one ProductsCategories and
 * parcels it as a nested Parcelable.
 */
package com.alrinia.data.model.product.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductsCategoriesResponse implements Parcelable {

    /**
     * Stays null until Gson, the setter or the Parcel constructor fills it.
     */
    @SerializedName("getProductsCategories")
    private ProductsCategories mProductsCategories;

    public ProductsCategories getProductsCategories() {
        return mProductsCategories;
    }

    public void setProductsCategories(ProductsCategories productsCategories) {
        mProductsCategories = productsCategories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the contents, and the constructor resolves
        // that name with the ProductsCategories class loader. A null value is written and read
        // back as null.
        dest.writeParcelable(this.mProductsCategories, flags);
    }

    public ProductsCategoriesResponse() {
    }

    protected ProductsCategoriesResponse(Parcel in) {
        this.mProductsCategories = in.readParcelable(ProductsCategories.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProductsCategoriesResponse> CREATOR = new Parcelable.Creator<ProductsCategoriesResponse>() {
        @Override
        public ProductsCategoriesResponse createFromParcel(Parcel source) {
            return new ProductsCategoriesResponse(source);
        }

        @Override
        public ProductsCategoriesResponse[] newArray(int size) {
            return new ProductsCategoriesResponse[size];
        }
    };
}
