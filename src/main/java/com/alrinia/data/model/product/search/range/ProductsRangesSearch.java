/*
 * Holds the list of product ranges that Gson reads from the "ranges" JSON key, and parcels it as
 * one typed list of Range objects. The Parcel constructor reads exactly what writeToParcel writes,
 * so the two must change together.
 */
package com.alrinia.data.model.product.search.range;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductsRangesSearch implements Parcelable {

    @SerializedName("ranges")
    private ArrayList<Range> mRanges = new ArrayList<>();

    public ProductsRangesSearch() {
    }

    protected ProductsRangesSearch(Parcel in) {
        // Uses Range.CREATOR to rebuild each element and returns an ArrayList, or null if a null
        // list was written.
        this.mRanges = in.createTypedArrayList(Range.CREATOR);
    }

    public ArrayList<Range> getRanges() {
        return mRanges;
    }

    public void setRanges(ArrayList<Range> mRanges) {
        this.mRanges = mRanges;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mRanges);
    }

    public static final Parcelable.Creator<ProductsRangesSearch> CREATOR = new Parcelable.Creator<ProductsRangesSearch>() {
        @Override
        public ProductsRangesSearch createFromParcel(Parcel source) {
            return new ProductsRangesSearch(source);
        }

        @Override
        public ProductsRangesSearch[] newArray(int size) {
            return new ProductsRangesSearch[size];
        }
    };
}
