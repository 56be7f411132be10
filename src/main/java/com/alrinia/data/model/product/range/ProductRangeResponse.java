/*
 * Holds the range list sent under the JSON key getProductsGammesList and orders it by each range's
 * numeric display order. The list constructor sorts the list it is given in place from highest to
 * lowest order and keeps that same list object, while sort() reorders the stored list from lowest
 * to highest. Both comparators parse the order strings, so every range needs a numeric order
 * before either runs. Parceling writes and reads the list as a typed list of ProductRange.
 */
package com.alrinia.data.model.product.range;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Product range response model
 */
public class ProductRangeResponse implements Parcelable {

    @JsonRequired
    @SerializedName("getProductsGammesList") private ArrayList<ProductRange> mProductsRangeList;

    public ProductRangeResponse() {
    }

    public ProductRangeResponse(ArrayList<ProductRange> productsRangeList) {
        // reverseOrder flips the ascending comparator, so orders "1","3","2" end up as 3, 2, 1;
        // the caller's list is reordered in place, and a null list or non-numeric order makes this
        // throw.
        Collections.sort(productsRangeList, Collections.reverseOrder(new Comparator<ProductRange>() {
            @Override
            public int compare(ProductRange productRange, ProductRange productRange2) {
                // Negative when the first range's order is lower, positive when higher, zero when
                // equal.
                return Integer.parseInt(productRange.getProductOrder()) - Integer.parseInt(productRange2.getProductOrder());
            }
        }));
        mProductsRangeList = productsRangeList;
    }

    protected ProductRangeResponse(Parcel in) {
        // The element creator is named explicitly because writeTypedList stores no class names.
        this.mProductsRangeList = in.createTypedArrayList(ProductRange.CREATOR);
    }

    /**
     * Returns the stored list itself, not a copy, so callers see later sorting and can change it.
     */
    public ArrayList<ProductRange> getProductsList() {
        return mProductsRangeList;
    }

    public void setProductsList(ArrayList<ProductRange> currentList) {
        mProductsRangeList = currentList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mProductsRangeList);
    }

    public static final Parcelable.Creator<ProductRangeResponse> CREATOR = new Parcelable.Creator<ProductRangeResponse>() {
        @Override
        public ProductRangeResponse createFromParcel(Parcel source) {
            return new ProductRangeResponse(source);
        }

        @Override
        public ProductRangeResponse[] newArray(int size) {
            return new ProductRangeResponse[size];
        }
    };

    public void sort() {
        // Sorts the stored list in place from lowest to highest order, e.g. 3, 1, 2 becomes 1, 2,
        // 3, opposite to the constructor's order; it throws if the list is null.
        Collections.sort(mProductsRangeList, new Comparator<ProductRange>() {
            @Override
            public int compare(ProductRange productRange, ProductRange productRange2) {
                // Same subtraction as the constructor's comparator, but without reverseOrder it
                // gives ascending order.
                return Integer.parseInt(productRange.getProductOrder()) - Integer.parseInt(productRange2.getProductOrder());
            }
        });
    }
}
