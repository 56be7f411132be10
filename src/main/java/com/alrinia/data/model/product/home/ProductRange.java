/*
 * Models one product range in the home product tree: its id, name, hex value and a list of
 * ProductSubRange entries. ORMLite stores the scalars as columns and the sub-range list through
 * SerializableCollectionsType, and Gson fills them from JSON, where the range id is marked
 * @JsonRequired. writeToParcel and the Parcel constructor keep the same order: three strings, then
 * the list.
 */
package com.alrinia.data.model.product.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.db.SerializableCollectionsType;
import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductRange implements Parcelable, Serializable {

    @DatabaseField(columnName = "products_gamme_id")
    @SerializedName("products_gamme_id")
    @JsonRequired
    private String mProductsRangeId;

    @DatabaseField(columnName = "products_gamme_name")
    @SerializedName("products_gamme_name")
    private String mProductsRangeName;

    @DatabaseField(columnName = "products_gamme_hexa")
    @SerializedName("products_gamme_hexa")
    private String mProductsRangeHexa;

    /**
     * Starts as an empty list, so when JSON has no sub_range key the field stays empty rather than
     * null, because Gson runs the no-argument constructor; only setSubRange(null) or an explicit
     * null can clear it.
     */
    @DatabaseField(columnName = "sub_range", persisterClass = SerializableCollectionsType.class)
    @SerializedName("sub_range")
    private List<ProductSubRange> mSubRange = new ArrayList<>();

    public ProductRange() {
    }

    /**
     * Field order here must match writeToParcel: id, name, hex, then the sub-range list.
     */
    protected ProductRange(Parcel in) {
        this.mProductsRangeId = in.readString();
        this.mProductsRangeName = in.readString();
        this.mProductsRangeHexa = in.readString();
        // Parcel.readList appends into an existing list, so a fresh one is created first; without
        // it the call would fail on null.
        this.mSubRange = new ArrayList<>();
        // ProductSubRange is not Parcelable, so each element is read back through Java
        // deserialization using this class loader.
        in.readList(this.mSubRange, ProductSubRange.class.getClassLoader());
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

    /**
     * @return the {@link ProductSubRange} list
     */
    public List<ProductSubRange> getSubRange() {
        // Returns the live list, so changes made by callers alter this range directly.
        return mSubRange;
    }

    public void setSubRange(List<ProductSubRange> subRange) {
        mSubRange = subRange;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mProductsRangeId);
        dest.writeString(this.mProductsRangeName);
        dest.writeString(this.mProductsRangeHexa);
        // writeList passes each element to writeValue, which writes a ProductSubRange through its
        // Serializable form together with its products.
        dest.writeList(this.mSubRange);
    }

    @Override
    public String toString() {
        // Printing mSubRange calls each sub-range's toString, which prints its products too, so
        // output grows with the whole tree.
        return "ProductRange{" +
                "mProductsRangeId='" + mProductsRangeId + '\'' +
                ", mProductsRangeName='" + mProductsRangeName + '\'' +
                ", mProductsRangeHexa='" + mProductsRangeHexa + '\'' +
                ", mSubRange=" + mSubRange +
                '}';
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
