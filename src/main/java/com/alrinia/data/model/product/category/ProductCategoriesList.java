/*
 * Holds one category entry that Gson fills from the JSON keys named on each field, and carries it
 * between Android components through Parcel. All five values are kept as strings. writeToParcel
 * and the Parcel constructor handle them in the same fixed order, so CREATOR can rebuild an equal
 * object. ProductCategoriesListResponse sorts lists of these entries by the value that
 * getProductsRangeOrder returns.
 */
package com.alrinia.data.model.product.category;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ProductCategoriesList implements Parcelable {

    @SerializedName("products_categorie_visuel")
    private String mProductsCategoryVisual;
    @SerializedName("products_categorie_id")
    private String mProductsCategoryId;
    @SerializedName("products_categorie_name")
    private String mProductsCategoryName;
    @SerializedName("products_gamme_id")
    private String mProductsRangeId;
    /**
     * Filled from the category order key and stored as received, so it may be null or empty; the
     * getter supplies the default.
     */
    @SerializedName("products_categorie_order")
    private String mProductsRangeOrder;

    public String getProductsCategoryVisual() {
        return mProductsCategoryVisual;
    }

    public void setProductsCategoryVisual(String productsCategoryVisual) {
        mProductsCategoryVisual = productsCategoryVisual;
    }

    public String getProductsCategoryId() {
        return mProductsCategoryId;
    }

    public void setProductsCategoryId(String productsCategoryId) {
        mProductsCategoryId = productsCategoryId;
    }

    public String getProductsCategoryName() {
        return mProductsCategoryName;
    }

    public void setProductsCategoryName(String productsCategoryName) {
        mProductsCategoryName = productsCategoryName;
    }

    public String getProductsRangeId() {
        return mProductsRangeId;
    }

    public void setProductsRangeId(String productsRangeId) {
        mProductsRangeId = productsRangeId;
    }

    /**
     * Returns "1" when the stored order is null or empty, so a caller that parses it as an integer
     * still gets a number. For example, an entry with no order sorts as if it were 1, which places
     * it between entries ordered 0 and 2. Any other text is returned unchanged.
     */
    public String getProductsRangeOrder() {
        if (TextUtils.isEmpty(mProductsRangeOrder)) {
            return "1";
        } else {
            return mProductsRangeOrder;
        }
    }

    public void setProductsRangeOrder(String productsRangeOrder) {
        mProductsRangeOrder = productsRangeOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mProductsCategoryVisual);
        dest.writeString(this.mProductsCategoryId);
        dest.writeString(this.mProductsCategoryName);
        dest.writeString(this.mProductsRangeId);
        dest.writeString(this.mProductsRangeOrder);
    }

    public ProductCategoriesList() {
    }

    /**
     * Reads in exactly the order that writeToParcel writes; reordering either side would shift
     * values into the wrong fields.
     */
    protected ProductCategoriesList(Parcel in) {
        this.mProductsCategoryVisual = in.readString();
        this.mProductsCategoryId = in.readString();
        this.mProductsCategoryName = in.readString();
        this.mProductsRangeId = in.readString();
        this.mProductsRangeOrder = in.readString();
    }

    public static final Parcelable.Creator<ProductCategoriesList> CREATOR = new Parcelable.Creator<ProductCategoriesList>() {
        @Override
        public ProductCategoriesList createFromParcel(Parcel source) {
            return new ProductCategoriesList(source);
        }

        @Override
        public ProductCategoriesList[] newArray(int size) {
            return new ProductCategoriesList[size];
        }
    };
}
