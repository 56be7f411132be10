package com.alrinia.data.model.product.range;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductRange implements Serializable, Parcelable {

    @SerializedName("products_gamme_id") @JsonRequired
    private String mProductId;

    @SerializedName("products_gamme_name")
    private String mProductName;

    @SerializedName("products_gamme_visuel")
    private String mProductsVisual;

    @SerializedName("products_gamme_picto")
    private String mProductsPicto;

    @SerializedName("products_gamme_hexa") @JsonRequired
    private String mProductHexa;

    /**
     * Kept as text, but ProductRangeResponse sorts with Integer.parseInt on it, so it must hold a
     * decimal integer such as "3" or sorting throws NumberFormatException.
     */
    @SerializedName("products_gamme_order") @JsonRequired
    private String mProductOrder;

    public String getProductId() {
        return mProductId;
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }

    public String getProductOrder() {
        return mProductOrder;
    }

    public void setProductOrder(String productOrder) {
        mProductOrder = productOrder;
    }

    public String getProductName() {
        return mProductName;
    }

    public void setProductName(String productName) {
        mProductName = productName;
    }

    public String getProductsVisual() {
        // TextUtils.isEmpty is true for both null and "", so either case returns the placeholder
        // instead of an empty value.
        if(TextUtils.isEmpty(mProductsVisual))
            return  "https://";
        return mProductsVisual;
    }

    public void setProductsVisual(String productsVisual) {
        mProductsVisual = productsVisual;
    }

    public String getProductsPicto() {
        if(TextUtils.isEmpty(mProductsPicto))
            return  "https://";
        return mProductsPicto;
    }

    public void setProductsPicto(String productsPicto) {
        mProductsPicto = productsPicto;
    }

    public String getProductsHexa() {
        return mProductHexa;
    }

    public void setProductsHexa(String productsHexa) {
        mProductHexa = productsHexa;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence id, name, visual, hex, pictogram, order must match the Parcel constructor
        // exactly.
        dest.writeString(this.mProductId);
        dest.writeString(this.mProductName);
        // The raw field is written, not the getter result, so an empty visual stays empty after a
        // round trip while the getter still substitutes.
        dest.writeString(this.mProductsVisual);
        dest.writeString(this.mProductHexa);
        dest.writeString(this.mProductsPicto);
        dest.writeString(this.mProductOrder);
    }

    /**
     * Lets Gson create instances before it fills the fields.
     */
    public ProductRange() {
    }

    protected ProductRange(Parcel in) {
        this.mProductId = in.readString();
        this.mProductName = in.readString();
        this.mProductsVisual = in.readString();
        this.mProductHexa = in.readString();
        this.mProductsPicto = in.readString();
        this.mProductOrder = in.readString();
    }

    public static final Parcelable.Creator<ProductRange> CREATOR = new Parcelable.Creator<ProductRange>() {
        @Override
        public ProductRange createFromParcel(Parcel source) {
            return new ProductRange(source);
        }

        @Override
        public ProductRange[] newArray(int size) {
            return new ProductRange[size];
        }
    };
}
