/*
 * Wraps the product range that Gson reads from the "getProduct" key and offers shortcuts to its
 * first product. getProductCategory and getProductsCategoryName walk the same path: first range,
 * then its first sub-range, then its products. Both return null when any step is null or empty, so
 * callers need only one null check. The range is the only value carried through the parcel.
 */
package com.alrinia.data.model.challenge.help;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.model.product.category.ProductCategory;
import com.alrinia.data.model.product.rangetocategory.ProductsRange;
import com.google.gson.annotations.SerializedName;

public class ProductHelp implements Parcelable {

    @SerializedName("getProduct")
    private ProductsRange mProductRange;

    public ProductsRange getProductRange() {
        return mProductRange;
    }

    public void setProductRange(ProductsRange productRange) {
        this.mProductRange = productRange;
    }

    /**
     * Returns the first product of the first sub-range of the first range. Example: ranges [A],
     * A's sub-ranges [S], S's products [p1, p2] gives p1. An empty products list gives null rather
     * than an IndexOutOfBoundsException.
     */
    public ProductCategory getProductCategory() {
        if (mProductRange == null ||
                mProductRange.getRanges().isEmpty() ||
                mProductRange.getRanges().get(0).getSubRange().isEmpty() ||
                mProductRange.getRanges().get(0).getSubRange().get(0).getProducts().isEmpty()) {
            return null;
        }
        return mProductRange.getRanges().get(0).getSubRange().get(0).getProducts().get(0);
    }

    /**
     * Uses the same guard as getProductCategory, including the empty-products check, so a
     * sub-range that has a name but no products still yields null. The name comes from the
     * sub-range, not from a product.
     */
    public String getProductsCategoryName() {
        if (mProductRange == null ||
                mProductRange.getRanges().isEmpty() ||
                mProductRange.getRanges().get(0).getSubRange().isEmpty() ||
                mProductRange.getRanges().get(0).getSubRange().get(0).getProducts().isEmpty()) {
            return null;
        }
        return mProductRange.getRanges().get(0).getSubRange().get(0).getProductsCategoryName();
    }

    public ProductHelp() {
    }

    @Override
    public String toString() {
        return "ProductHelp{" +
                "mProductRange=" + mProductRange +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mProductRange, flags);
    }

    protected ProductHelp(Parcel in) {
        this.mProductRange = in.readParcelable(ProductsRange.class.getClassLoader());
    }

    public static final Creator<ProductHelp> CREATOR = new Creator<ProductHelp>() {
        public ProductHelp createFromParcel(Parcel source) {
            return new ProductHelp(source);
        }

        public ProductHelp[] newArray(int size) {
            return new ProductHelp[size];
        }
    };
}
