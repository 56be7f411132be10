/*
 * Holds the list of Range entries under the JSON key "ranges" and parcels it as a typed list.
 * Writing and reading both go through Range's own writeToParcel and CREATOR, so element order is
 * kept.
 */
package com.alrinia.data.model.product.rangetocategory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductsRange implements Parcelable {
    @SerializedName("ranges")
    private ArrayList<Range> mRanges = new ArrayList<>();

    public ArrayList<Range> getRanges() {
        return mRanges;
    }

    public void setRanges(ArrayList<Range> ranges) {
        this.mRanges = ranges;
    }

    @Override
    public String toString() {
        return "ProductsRange{" +
                "mRanges=" + mRanges +
                '}';
    }

    public static final Creator<ProductsRange> CREATOR = new Creator<ProductsRange>() {
        @Override
        public ProductsRange createFromParcel(Parcel source) {
            return new ProductsRange(source);
        }

        @Override
        public ProductsRange[] newArray(int size) {
            return new ProductsRange[size];
        }
    };

    public ProductsRange() {

    }

    protected ProductsRange(Parcel in) {
        // createTypedArrayList rebuilds each element with Range.CREATOR. A list that was written
        // as null comes back null, not empty.
        this.mRanges = in.createTypedArrayList(Range.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mRanges);
    }
}
