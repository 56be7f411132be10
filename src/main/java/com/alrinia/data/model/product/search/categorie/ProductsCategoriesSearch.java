/*
 * Holds the list of sub-ranges that Gson reads from the "sub_range" JSON key, and passes that list
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel each handle
 * one typed list of SubRange, so a round trip restores the same entries.
 */
package com.alrinia.data.model.product.search.categorie;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.model.product.search.SubRange;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductsCategoriesSearch implements Parcelable {

    @SerializedName("sub_range")
    private ArrayList<SubRange> mSubRange = new ArrayList<>();

    public ProductsCategoriesSearch() {
    }

    protected ProductsCategoriesSearch(Parcel in) {
        // Reads back exactly what writeToParcel wrote with writeTypedList; if that write changes,
        // this read must change with it.
        mSubRange = in.createTypedArrayList(SubRange.CREATOR);
    }

    public ArrayList<SubRange> getSubRange() {
        return mSubRange;
    }

    public void setSubRange(ArrayList<SubRange> mSubRange) {
        this.mSubRange = mSubRange;
    }

    @Override
    public String toString() {
        return "ProductsCategoriesSearch{" +
                "mSubRange=" + mSubRange +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null marker, and createTypedArrayList then returns null
        // rather than an empty list.
        dest.writeTypedList(mSubRange);
    }

    public static final Creator<ProductsCategoriesSearch> CREATOR = new Creator<ProductsCategoriesSearch>() {
        @Override
        public ProductsCategoriesSearch createFromParcel(Parcel in) {
            return new ProductsCategoriesSearch(in);
        }

        @Override
        public ProductsCategoriesSearch[] newArray(int size) {
            return new ProductsCategoriesSearch[size];
        }
    };
}
