/*
 * Wraps the single ProductsRange object that Gson reads from the response key "getProductsGammes",
 * and lets it pass between Android components as a Parcelable. Parcelling hands the nested object
 * to its own writeToParcel and CREATOR, so this class adds no parcel data of its own.
 */
package com.alrinia.data.model.product.rangetocategory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductRangeResponse implements Parcelable {
    /**
     * Gson fills this from the JSON key, and it stays null when the key is absent.
     */
    @SerializedName("getProductsGammes")
    private ProductsRange mProductsRange;

    public ProductsRange getProductsRange() {
        return mProductsRange;
    }

    public void setProductsRange(ProductsRange productsRange) {
        this.mProductsRange = productsRange;
    }

    @Override
    public String toString() {
        return "ProductRangeResponse{" +
                "mProductsRange=" + mProductsRange +
                '}';
    }

    public static final Parcelable.Creator<ProductRangeResponse> CREATOR = new Parcelable.Creator<ProductRangeResponse>() {
        @Override
        public ProductRangeResponse createFromParcel(Parcel source) {
            return new ProductRangeResponse(source);
        }

        @Override
        public ProductRangeResponse[] newArray(int size) {
            return new ProductRangeResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the class name, which the Parcel constructor resolves with
        // the class loader of ProductsRange. A null value comes back as null.
        dest.writeParcelable(this.mProductsRange, flags);
    }

    public ProductRangeResponse() {
    }

    protected ProductRangeResponse(Parcel in) {
        this.mProductsRange = in.readParcelable(ProductsRange.class.getClassLoader());
    }
}
