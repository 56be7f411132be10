/*
 * Describes one product range as five string attributes plus a list of sub-ranges, which Gson maps
 * through the products_gamme_* and sub_range keys. It is parcelled as five strings followed by a
 * typed list, and the Parcel constructor reads them back in the same order. The two must stay in
 * step, because Parcel values are positional and carry no names.
 */
package com.alrinia.data.model.product.rangetocategory;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.model.product.category.SubRange;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Range implements Parcelable {
    @SerializedName("products_gamme_visuel")
    private String mProductsRangeVisual;
    @SerializedName("products_gamme_picto")
    private String mProductsRangePicto;
    @SerializedName("products_gamme_id")
    private String mProductsRangeId;
    @SerializedName("products_gamme_name")
    private String mProductsRangeName;
    @SerializedName("products_gamme_hexa")
    private String mProductsRangeHexa;
    /**
     * Unlike the list in ProductsRange, this starts null, so getSubRange returns null when the
     * JSON has no sub_range key. The element type is the SubRange imported from the category
     * package, not the search-package class of the same name.
     */
    @SerializedName("sub_range")
    private ArrayList<SubRange> mSubRange = null;

    public String getProductsRangeVisual() {
        return mProductsRangeVisual;
    }

    public void setProductsRangeVisual(String productsRangeVisual) {
        this.mProductsRangeVisual = productsRangeVisual;
    }

    public String getProductsRangePicto() {
        return mProductsRangePicto;
    }

    public void setProductsRangePicto(String productsRangePicto) {
        this.mProductsRangePicto = productsRangePicto;
    }

    public String getProductsRangeId() {
        return mProductsRangeId;
    }

    public void setProductsRangeId(String productsRangeId) {
        this.mProductsRangeId = productsRangeId;
    }

    public String getProductsRangeName() {
        return mProductsRangeName;
    }

    public void setProductsRangeName(String productsRangeName) {
        this.mProductsRangeName = productsRangeName;
    }

    public String getProductsRangeHexa() {
        return mProductsRangeHexa;
    }

    public void setProductsRangeHexa(String productsRangeHexa) {
        this.mProductsRangeHexa = productsRangeHexa;
    }

    public ArrayList<SubRange> getSubRange() {
        return mSubRange;
    }

    public void setSubRange(ArrayList<SubRange> subRange) {
        this.mSubRange = subRange;
    }

    @Override
    public String toString() {
        return "Range{" +
                "mProductsRangeVisual='" + mProductsRangeVisual + '\'' +
                ", mProductsRangePicto='" + mProductsRangePicto + '\'' +
                ", mProductsRangeId='" + mProductsRangeId + '\'' +
                ", mProductsRangeName='" + mProductsRangeName + '\'' +
                ", mProductsRangeHexa='" + mProductsRangeHexa + '\'' +
                ", mSubRange=" + mSubRange +
                '}';
    }

    public static final Creator<Range> CREATOR = new Creator<Range>() {
        @Override
        public Range createFromParcel(Parcel source) {
            return new Range(source);
        }

        @Override
        public Range[] newArray(int size) {
            return new Range[size];
        }
    };

    public Range() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: visual, picto, id, name, hexa, then the
     * sub-range list. Swapping any two reads would silently put one string into another field.
     */
    protected Range(Parcel in) {
        this.mProductsRangeVisual = in.readString();
        this.mProductsRangePicto = in.readString();
        this.mProductsRangeId = in.readString();
        this.mProductsRangeName = in.readString();
        this.mProductsRangeHexa = in.readString();
        // Uses the CREATOR of the category SubRange. A null list written by writeTypedList is read
        // back as null.
        this.mSubRange = in.createTypedArrayList(SubRange.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mProductsRangeVisual);
        dest.writeString(this.mProductsRangePicto);
        dest.writeString(this.mProductsRangeId);
        dest.writeString(this.mProductsRangeName);
        dest.writeString(this.mProductsRangeHexa);
        // writeTypedList writes a length or a null marker, then each element's own writeToParcel.
        // It writes no class names, so every element is rebuilt as that SubRange type.
        dest.writeTypedList(this.mSubRange);
    }
}
