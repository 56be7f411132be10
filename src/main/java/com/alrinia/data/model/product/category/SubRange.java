/*
 * Groups the products of one category, together with its id and name, as parsed from JSON, and
 * passes them between components as a Parcelable. The products are ProductCategory objects,
 * written as a typed list and rebuilt through ProductCategory.CREATOR, so the order of their
 * parceled fields is defined in that class.
 */
package com.alrinia.data.model.product.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubRange implements Parcelable {

    @SerializedName("products")
    private ArrayList<ProductCategory> mProducts = null;
    @SerializedName("products_categorie_id")
    private String mProductsCategoryId;
    @SerializedName("products_categorie_name")
    private String mProductsCategoryName;

    public SubRange() {
    }

    public String getProductsCategoryId() {
        return mProductsCategoryId;
    }

    public void setProductsCategoryId(String productsCategoryId) {
        mProductsCategoryId = productsCategoryId;
    }

    public String getProductsCategoryName() {
        return mProductsCategoryName;
    }

    public void setProductsCategoryName(String productsCategoryName) {
        mProductsCategoryName = productsCategoryName;
    }

    public ArrayList<ProductCategory> getProducts() {
        return mProducts;
    }

    public void setProducts(ArrayList<ProductCategory> products) {
        mProducts = products;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mProductsCategoryId);
        dest.writeString(this.mProductsCategoryName);
        // writeTypedList marks a null list, so createTypedArrayList returns null again. The
        // constructor reads the two strings before the list, matching this order.
        dest.writeTypedList(this.mProducts);
    }

    protected SubRange(Parcel in) {
        this.mProductsCategoryId = in.readString();
        this.mProductsCategoryName = in.readString();
        this.mProducts = in.createTypedArrayList(ProductCategory.CREATOR);
    }

    public static final Parcelable.Creator<SubRange> CREATOR = new Parcelable.Creator<SubRange>() {
        @Override
        public SubRange createFromParcel(Parcel source) {
            return new SubRange(source);
        }

        @Override
        public SubRange[] newArray(int size) {
            return new SubRange[size];
        }
    };
}
