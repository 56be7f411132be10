/*
 * Groups ProductSearch items under one category, mapped by Gson from the products_categorie_* and
 * products keys. It parcels three strings followed by the product list, and the Parcel constructor
 * reads them back in that order. It is a separate class from the category-package SubRange that
 * Range uses.
 */
package com.alrinia.data.model.product.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubRange implements Parcelable {
    @SerializedName("products_categorie_visuel")
    private String mProductsCategoryVisual;
    @SerializedName("products_categorie_id")
    private String mProductsCategoryId;
    @SerializedName("products_categorie_name")
    private String mProductsCategoryName;
    @SerializedName("products")
    private List<ProductSearch> mProducts = new ArrayList<>();

    public String getProductsCategoryVisual() {
        return mProductsCategoryVisual;
    }

    public void setProductsCategoryVisual(String productsCategoryVisual) {
        this.mProductsCategoryVisual = productsCategoryVisual;
    }

    public String getProductsCategoryId() {
        return mProductsCategoryId;
    }

    public void setProductsCategoryId(String productsCategoryId) {
        this.mProductsCategoryId = productsCategoryId;
    }

    public String getProductsCategoryName() {
        return mProductsCategoryName;
    }

    public void setProductsCategoryName(String productsCategoryName) {
        this.mProductsCategoryName = productsCategoryName;
    }

    public List<ProductSearch> getProducts() {
        return mProducts;
    }

    public void setProducts(List<ProductSearch> products) {
        this.mProducts = products;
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

    public SubRange() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mProductsCategoryVisual);
        dest.writeString(this.mProductsCategoryId);
        dest.writeString(this.mProductsCategoryName);
        // Each product is written through ProductSearch.writeToParcel, which includes its
        // ProductModel state. No class name is recorded, so the products are read back with
        // ProductSearch.CREATOR.
        dest.writeTypedList(this.mProducts);
    }

    protected SubRange(Parcel in) {
        this.mProductsCategoryVisual = in.readString();
        this.mProductsCategoryId = in.readString();
        this.mProductsCategoryName = in.readString();
        // The resulting ArrayList replaces the initial empty list. A list that was written as null
        // is returned as null.
        this.mProducts = in.createTypedArrayList(ProductSearch.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
