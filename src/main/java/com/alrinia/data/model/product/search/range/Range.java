/*
 * Describes one product range as Gson reads it from snake_case JSON keys: five string fields and a
 * list of sub-ranges. The same object moves between Android components by Parcel. The constructor
 * reads the values in exactly the order writeToParcel writes them: visual, picto, id, name, hexa,
 * then the sub-range list. Getters and setters expose the fields as they are, with no checks.
 */
package com.alrinia.data.model.product.search.range;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.model.product.search.SubRange;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Range implements Parcelable {

    @SerializedName("products_gamme_visuel")
    private String mProductsRangeVisual;
    @SerializedName("products_gamme_picto")
    private String mProductsRangePicture;
    @SerializedName("products_gamme_id")
    private String mProductsRangeId;
    @SerializedName("products_gamme_name")
    private String mProductsRangeName;
    @SerializedName("products_gamme_hexa")
    private String mProductsRangeHexa;
    @SerializedName("sub_range")
    private List<SubRange> mSubRange = new ArrayList<>();

    public Range() {
    }

    /**
     * A Parcel keeps values by position only, so swapping two readString calls would load, for
     * example, the name into the id field with no error raised.
     */
    protected Range(Parcel in) {
        mProductsRangeVisual = in.readString();
        mProductsRangePicture = in.readString();
        mProductsRangeId = in.readString();
        mProductsRangeName = in.readString();
        mProductsRangeHexa = in.readString();
        mSubRange = in.createTypedArrayList(SubRange.CREATOR);
    }

    public String getProductsRangeVisual() {
        return mProductsRangeVisual;
    }

    public void setProductsRangeVisual(String mProductsRangeVisual) {
        this.mProductsRangeVisual = mProductsRangeVisual;
    }

    public String getProductsRangePicture() {
        return mProductsRangePicture;
    }

    public void setProductsRangePicture(String mProductsRangePicture) {
        this.mProductsRangePicture = mProductsRangePicture;
    }

    public String getProductsRangeId() {
        return mProductsRangeId;
    }

    public void setProductsRangeId(String mProductsRangeId) {
        this.mProductsRangeId = mProductsRangeId;
    }

    public String getProductsRangeName() {
        return mProductsRangeName;
    }

    public void setProductsRangeName(String mProductsRangeName) {
        this.mProductsRangeName = mProductsRangeName;
    }

    public String getProductsRangeHexa() {
        return mProductsRangeHexa;
    }

    public void setProductsRangeHexa(String mProductsRangeHexa) {
        this.mProductsRangeHexa = mProductsRangeHexa;
    }

    public List<SubRange> getSubRange() {
        return mSubRange;
    }

    public void setSubRange(List<SubRange> mSubRange) {
        this.mSubRange = mSubRange;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the same sequence the Parcel constructor reads, with each string possibly null;
        // readString restores null as null.
        dest.writeString(this.mProductsRangeVisual);
        dest.writeString(this.mProductsRangePicture);
        dest.writeString(this.mProductsRangeId);
        dest.writeString(this.mProductsRangeName);
        dest.writeString(this.mProductsRangeHexa);
        // Written last, after the five strings, to match the last read in the Parcel constructor.
        dest.writeTypedList(this.mSubRange);
    }

    public static final Parcelable.Creator<Range> CREATOR = new Parcelable.Creator<Range>() {
        @Override
        public Range createFromParcel(Parcel source) {
            return new Range(source);
        }

        @Override
        public Range[] newArray(int size) {
            return new Range[size];
        }
    };
}
