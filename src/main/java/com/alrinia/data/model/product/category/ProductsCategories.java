/*
 * Holds the sub-ranges parsed from the sub_range JSON key and passes them between components as a
 * Parcelable; each SubRange is written and rebuilt through its own CREATOR.
 */
package com.alrinia.data.model.product.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductsCategories implements Parcelable {

    @SerializedName("sub_range")
    private List<SubRange> mSubRange = new ArrayList<>();

    public ProductsCategories() {
    }

    public List<SubRange> getSubRange() {
        return mSubRange;
    }

    public void setSubRange(List<SubRange> subRange) {
        mSubRange = subRange;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mSubRange);
    }

    protected ProductsCategories(Parcel in) {
        this.mSubRange = in.createTypedArrayList(SubRange.CREATOR);
    }

    public static final Parcelable.Creator<ProductsCategories> CREATOR = new Parcelable.Creator<ProductsCategories>() {
        @Override
        public ProductsCategories createFromParcel(Parcel source) {
            return new ProductsCategories(source);
        }

        @Override
        public ProductsCategories[] newArray(int size) {
            return new ProductsCategories[size];
        }
    };
}
