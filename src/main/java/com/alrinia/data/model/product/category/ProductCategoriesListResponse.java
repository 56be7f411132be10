/*
 * Wraps the category list returned under getProductsCategoriesList together with range display
 * data (name, icon, pictogram and color), and passes it between components as a Parcelable. Gson
 * fills the list, while the other four fields have no @SerializedName, so Gson would match them
 * only by field name; setters let callers fill them afterwards. sort() reorders the list in place
 * by each entry's order value. The Parcel constructor rebuilds every field in the order that
 * writeToParcel uses.
 */
package com.alrinia.data.model.product.category;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ProductCategoriesListResponse implements Parcelable {

    @JsonRequired
    @SerializedName(value = "getProductsCategoriesList")
    private List<ProductCategoriesList> mProductsCategoriesList;
    private String mRangePictop;
    private String mProductRangeIcon;
    private String mProductRangeName;
    private String mColor;

    public List<ProductCategoriesList> getProductsCategoriesList() {
        return mProductsCategoriesList;
    }

    public void setProductsCategoriesList(List<ProductCategoriesList> productsCategoriesList) {
        mProductsCategoriesList = productsCategoriesList;
    }

    public String getProductRangeName() {
        return mProductRangeName;
    }

    public void setProductRangeName(String productRangeName) {
        mProductRangeName = productRangeName;
    }

    public String getProductRangeIcon() {
        return mProductRangeIcon;
    }

    public void setProductRangeIcon(String productRangeIcon) {
        mProductRangeIcon = productRangeIcon;
    }

    public String getProductsPicto() {
        if (TextUtils.isEmpty(mRangePictop)) {
            return "https://";
        } else {
            return mRangePictop;
        }
    }

    public void setProductsPicto(String productsPicto) {
        mRangePictop = productsPicto;
    }

    public String getColor() {
        return mColor;
    }

    /**
     * Ignores null or empty input, so a color set earlier is kept rather than cleared.
     */
    public void setColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            this.mColor = color;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mProductRangeName);
        dest.writeString(mProductRangeIcon);
        // The list is written between the strings, so the constructor must read it at the same
        // position.
        dest.writeTypedList(mProductsCategoriesList);
        dest.writeString(mRangePictop);
        dest.writeString(mColor);
    }

    protected ProductCategoriesListResponse(Parcel in) {
        mProductRangeName = in.readString();
        mProductRangeIcon = in.readString();
        mProductsCategoriesList = in.createTypedArrayList(ProductCategoriesList.CREATOR);
        mRangePictop = in.readString();
        mColor = in.readString();
    }

    public static final Parcelable.Creator<ProductCategoriesListResponse> CREATOR = new Parcelable.Creator<ProductCategoriesListResponse>() {
        @Override
        public ProductCategoriesListResponse createFromParcel(Parcel source) {
            return new ProductCategoriesListResponse(source);
        }

        @Override
        public ProductCategoriesListResponse[] newArray(int size) {
            return new ProductCategoriesListResponse[size];
        }
    };

    /**
     * Sorts the list in place, ascending by getProductsRangeOrder parsed as an integer. Entries
     * with no order count as 1, so the orders "3", none and "2" end up as none, "2", "3".
     * Integer.parseInt throws NumberFormatException for a non-numeric order, and a null list makes
     * Collections.sort throw.
     */
    public void sort() {
        Collections.sort(mProductsCategoriesList, new Comparator<ProductCategoriesList>() {
            @Override
            public int compare(ProductCategoriesList productRange, ProductCategoriesList t1) {
                return Integer.parseInt(productRange.getProductsRangeOrder()) - (Integer.parseInt(t1.getProductsRangeOrder()));
            }
        });
    }
}
