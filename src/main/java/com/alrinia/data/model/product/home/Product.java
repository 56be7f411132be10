/*
 * Holds one product's data as an ORMLite row, a Gson-parsed object and a Parcelable, building on
 * the fields that ProductModel already handles. The range id, range hex, pitch text and nested
 * range tree come from JSON keys; mRangeName and mCategoryName have no @SerializedName. The Parcel
 * constructor and writeToParcel handle the ProductModel part first and then the six fields here in
 * one shared order. mProductsRange nests a home ProductRangeResponse, whose ranges hold
 * ProductSubRange lists that hold Product lists again, so one product can carry a whole tree.
 */
package com.alrinia.data.model.product.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.model.product.ProductModel;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.types.SerializableType;

import java.io.Serializable;

public class Product extends ProductModel implements Serializable {

    @DatabaseField(columnName = "products_gamme_id")
    @SerializedName("products_gamme_id")
    private String mProductsRangeId;

    @DatabaseField(columnName = "products_gamme_hexa")
    @SerializedName("products_gamme_hexa")
    private String mProductsRangeHexa;

    /**
     * Defaults to an empty string rather than null, so a product whose range name was never set
     * prints '' in toString and round-trips through a Parcel as "".
     */
    @DatabaseField(columnName = "products_gamme_name")
    private String mRangeName = "";

    @DatabaseField(columnName = "product_argu_minute")
    @SerializedName("product_argu_minute")
    private String mProductArguMinute;

    @DatabaseField(columnName = "product_category")
    private String mCategoryName;

    /**
     * SerializableType stores the whole nested response as one Java-serialized blob in a single
     * column, which works only while every class reachable from it implements Serializable.
     */
    @DatabaseField(columnName = "product_associated", persisterClass = SerializableType.class)
    @SerializedName("product_associated")
    private ProductRangeResponse mProductsRange;

    /**
     * ORMLite needs a no-argument constructor to build objects from rows.
     */
    public Product() {

    }

    /**
     * Reads must follow exactly the order writeToParcel writes: superclass data, then the five
     * strings, then the nested response; any shift misassigns every later field.
     */
    protected Product(Parcel in) {
        super(in);
        this.mProductsRangeId = in.readString();
        this.mProductsRangeHexa = in.readString();
        this.mRangeName = in.readString();
        this.mProductArguMinute = in.readString();
        this.mCategoryName = in.readString();
        // Uses ProductRangeResponse's class loader to find its CREATOR; a null written by
        // writeParcelable comes back as null.
        this.mProductsRange = in.readParcelable(ProductRangeResponse.class.getClassLoader());
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public void setCategoryName(String categoryName) {
        this.mCategoryName = categoryName;
    }


    public String getProductsRangeId() {
        return mProductsRangeId;
    }

    public void setProductsRangeId(String productsRangeId) {
        mProductsRangeId = productsRangeId;
    }

    public String getProductsRangeHexa() {
        return mProductsRangeHexa;
    }

    public void setProductsRangeHexa(String productsRangeHexa) {
        mProductsRangeHexa = productsRangeHexa;
    }

    public String getRangeName() {
        return mRangeName;
    }

    public void setRangeName(String rangeName) {
        mRangeName = rangeName;
    }

    public String getProductArguMinute() {
        return mProductArguMinute;
    }

    public void setProductArguMinute(String productArguMinute) {
        mProductArguMinute = productArguMinute;
    }

    public ProductRangeResponse getProductsRange() {
        return mProductsRange;
    }

    public void setProductsRange(ProductRangeResponse productsRange) {
        mProductsRange = productsRange;
    }

    @Override
    public String toString() {
        // super.toString() is joined with no separator before the first field of this class.
        return "Product{" +
                super.toString() +
                "mProductsRangeId='" + mProductsRangeId + '\'' +
                ", mProductsRangeHexa='" + mProductsRangeHexa + '\'' +
                ", mRangeName='" + mRangeName + '\'' +
                ", mProductArguMinute='" + mProductArguMinute + '\'' +
                ", mCategoryName='" + mCategoryName + '\'' +
                ", mProductsRange=" + mProductsRange +
                '}';
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first so the Parcel constructor's super(in) reads them back before
        // this class's fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mProductsRangeId);
        dest.writeString(this.mProductsRangeHexa);
        dest.writeString(this.mRangeName);
        dest.writeString(this.mProductArguMinute);
        dest.writeString(this.mCategoryName);
        dest.writeParcelable(this.mProductsRange, flags);
    }

    /**
     * Android rebuilds parceled products through this creator, which delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
