/*
 * Wraps the list of home ProductRange objects found under the JSON key "ranges" and is the type
 * Product keeps in its nested range field. It is Serializable so the enclosing Product column can
 * store it, and it is Parcelable through a typed list of ranges.
 */
package com.alrinia.data.model.product.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.db.SerializableCollectionsType;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductRangeResponse implements Parcelable, Serializable {

    @SerializedName("ranges")
    @DatabaseField(columnName = "ranges", persisterClass = SerializableCollectionsType.class)
    private List<ProductRange> mProductRangeList = new ArrayList<>();

    public ProductRangeResponse() {
    }

    protected ProductRangeResponse(Parcel in) {
        // createTypedArrayList rebuilds each range through ProductRange.CREATOR and returns null
        // if a null list was written.
        this.mProductRangeList = in.createTypedArrayList(ProductRange.CREATOR);
    }

    public List<ProductRange> getProductRangeList() {
        return mProductRangeList;
    }

    public void setProductRangeList(List<ProductRange> productRangeList) {
        mProductRangeList = productRangeList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores no class names, which is why reading must name
        // ProductRange.CREATOR explicitly.
        dest.writeTypedList(this.mProductRangeList);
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
}
