/*
 * Extends ProductModel with display data for a product in search results: name, url, picto url,
 * tag, hexa, and the names of its range and category. Only mProductArguMinute carries a JSON key
 * and an ORMLite column. Parcelling writes the ProductModel state first and then eight strings,
 * and the Parcel constructor reads them back in that order after super(in).
 */
package com.alrinia.data.model.product.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.model.product.ProductModel;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.util.ArrayList;
import java.util.List;

public class ProductSearch extends ProductModel {
    @SerializedName("product_argu_minute")
    @DatabaseField(columnName = "product_argu_minute")
    private String mProductArguMinute;
    private String mName;
    private String mUrl;
    private String mPictoUrl;
    private String mTag;
    private String mHexa;

    private String mProductsRangeName;
    private String mProductsCategoryName;

    /**
     * Sets every display field except the range and category names, which stay null until their
     * setters run.
     */
    public ProductSearch(String id, String name, String url, String tag, String hexa, String picto) {
        super(id);
        mName = name;
        mUrl = url;
        mTag = tag;
        mHexa = hexa;
        this.mPictoUrl = picto;
    }

    /**
     * Same as the six-argument form, but leaves mPictoUrl null.
     */
    public ProductSearch(String id, String name, String url, String tag, String hexa) {
        super(id);
        mName = name;
        mUrl = url;
        mTag = tag;
        mHexa = hexa;
    }

    /**
     * Passes the name to the superclass instead of mName, and wraps the url as the only entry of
     * the inherited photo list. Objects built here therefore return null from getName, getUrl,
     * getPictoUrl and getHexa. For example, url "a.png" becomes the list ["a.png"].
     */
    public ProductSearch(String id, String name, String url, String tag) {
        super(id, name);
        List<String> list = new ArrayList<>();
        list.add(url);
        setProductPhoto(list);
        mTag = tag;
    }

    public ProductSearch() {
    }

    public String getProductsRangeName() {
        return mProductsRangeName;
    }

    public void setProductsRangeName(String productsRangeName) {
        this.mProductsRangeName = productsRangeName;
    }

    public String getProductsCategoryName() {
        return mProductsCategoryName;
    }

    public void setProductsCategoryName(String productsCategoryName) {
        this.mProductsCategoryName = productsCategoryName;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public String getPictoUrl() {
        return mPictoUrl;
    }

    public void setPictoUrl(String pictoUrl) {
        this.mPictoUrl = pictoUrl;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public String getHexa() {
        return mHexa;
    }

    public void setHexa(String hexa) {
        this.mHexa = hexa;
    }

    public String getProductArguMinute() {
        return mProductArguMinute;
    }

    public void setProductArguMinute(String productArguMinute) {
        this.mProductArguMinute = productArguMinute;
    }

    @Override
    public String toString() {
        return "ProductSearch{" +
                "mProductArguMinute='" + mProductArguMinute + '\'' +
                ", mName='" + mName + '\'' +
                ", mUrl='" + mUrl + '\'' +
                ", mPictoUrl='" + mPictoUrl + '\'' +
                ", mTag='" + mTag + '\'' +
                ", mHexa='" + mHexa + '\'' +
                ", mProductsRangeName='" + mProductsRangeName + '\'' +
                ", mProductsCategoryName='" + mProductsCategoryName + '\'' +
                '}';
    }

    /**
     * Parcel code that is given ProductSearch.CREATOR, such as SubRange's typed list, builds
     * ProductSearch objects through the protected constructor.
     */
    public static final Parcelable.Creator<ProductSearch> CREATOR = new Parcelable.Creator<ProductSearch>() {
        @Override
        public ProductSearch createFromParcel(Parcel source) {
            return new ProductSearch(source);
        }

        @Override
        public ProductSearch[] newArray(int size) {
            return new ProductSearch[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass state must come first, because the Parcel constructor calls super(in)
        // before it reads the eight strings below.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mProductArguMinute);
        dest.writeString(this.mName);
        dest.writeString(this.mUrl);
        dest.writeString(this.mPictoUrl);
        dest.writeString(this.mTag);
        dest.writeString(this.mHexa);
        dest.writeString(this.mProductsRangeName);
        dest.writeString(this.mProductsCategoryName);
    }

    /**
     * Reads in exactly the order writeToParcel writes: inherited fields, then argu minute, name,
     * url, picto url, tag, hexa, range name and category name.
     */
    protected ProductSearch(Parcel in) {
        super(in);
        this.mProductArguMinute = in.readString();
        this.mName = in.readString();
        this.mUrl = in.readString();
        this.mPictoUrl = in.readString();
        this.mTag = in.readString();
        this.mHexa = in.readString();
        this.mProductsRangeName = in.readString();
        this.mProductsCategoryName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
