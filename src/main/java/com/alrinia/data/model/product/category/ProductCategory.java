/*
 * Extends the ProductSearch model with range and category data, so a product can carry its range
 * hexa value, its names and an associated range response. It is filled either by Gson from the
 * JSON keys on its fields or by copying a Product through the Product constructor. Parceling
 * chains to ProductSearch: the superclass writes and reads its part first, then this class appends
 * its own seven fields. CREATOR rebuilds the whole object through the Parcel constructor, and
 * SubRange uses it to unparcel its product lists.
 */
package com.alrinia.data.model.product.category;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alrinia.data.model.product.home.Product;
import com.alrinia.data.model.product.home.ProductRangeResponse;
import com.alrinia.data.model.product.search.ProductSearch;
import com.google.gson.annotations.SerializedName;

public class ProductCategory extends ProductSearch {

    @SerializedName(value = "products_gamme_id")
    private String mProductsRangeId;
    @SerializedName(value = "products_gamme_hexa")
    private String mProductsRangeHexa;
    @SerializedName(value = "products_gamme_name")
    private String mProductsRangeName;
    @SerializedName(value = "products_gamme_im_id")
    private String mProductsRangeImId;
    private String mCategoryName;
    private String mRangeName;
    @SerializedName(value = "product_associated")
    private ProductRangeResponse mProductsRangeResponse;

    /**
     * Range fields go straight into this class's fields. The name, category id, descriptions,
     * photos, packaging, form and spec go through the inherited setters. The product's
     * getRangeName fills mProductsRangeName, and its getProductsRange becomes the associated range
     * response.
     */
    public ProductCategory(Product product){
        this.mProductsRangeHexa = product.getProductsRangeHexa();
        this.mProductsRangeId = product.getProductsRangeId();
        this.mProductsRangeName = product.getRangeName();
        this.mCategoryName = product.getCategoryName();
        this.setProductPhoto(product.getProductPhotos());
        this.setName(product.getProductName());
        this.setProductName(product.getProductName());
        this.setProductsCategoryId(product.getProductsCategoryId());
        this.setProductIndications(product.getProductIndications());
        this.setProductAdvantages(product.getProductAdvantages());
        this.setProductUtilisationHelp(product.getProductUtilisationHelp());
        this.setProductPhoto(product.getProductPhotos());
        this.setProductPackaging(product.getProductPackaging());
        this.setProductForm(product.getProductForm());
        this.setProductSpec(product.getProductSpec());
        this.setProductsRangeResponse(product.getProductsRange());
    }


    public ProductCategory() {
        super();
    }

    /**
     * Overrides the inherited accessor, so the range name is stored in and read from this class's
     * own field.
     */
    @Override
    public String getProductsRangeName() {
        return mProductsRangeName;
    }

    @Override
    public void setProductsRangeName(String productsRangeName) {
        mProductsRangeName = productsRangeName;
    }

    public String getProductsRangeImId() {
        return mProductsRangeImId;
    }

    public void setProductsRangeImId(String productsRangeImId) {
        mProductsRangeImId = productsRangeImId;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public void setCategoryName(String categoryName) {
        mCategoryName = categoryName;
    }

    public String getProductsRangeId() {
        return mProductsRangeId;
    }

    public void setProductsRangeId(String productsRangeId) {
        mProductsRangeId = productsRangeId;
    }

    /**
     * Returns an empty string instead of null, so callers can test or concatenate the value
     * without a null check.
     */
    public String getProductsRangeHexa() {
        return TextUtils.isEmpty(mProductsRangeHexa)? "" : mProductsRangeHexa;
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

    public ProductRangeResponse getProductsRangeResponse() {
        return mProductsRangeResponse;
    }

    public void setProductsRangeResponse(ProductRangeResponse productsRangeResponse) {
        mProductsRangeResponse = productsRangeResponse;
    }

    /**
     * Lists only this class's fields; values held by ProductSearch are not included.
     */
    @Override
    public String toString() {
        return "ProductCategory{" +
                "mProductsRangeId='" + mProductsRangeId + '\'' +
                ", mProductsRangeHexa='" + mProductsRangeHexa + '\'' +
                ", mProductsRangeName='" + mProductsRangeName + '\'' +
                ", mProductsRangeImId='" + mProductsRangeImId + '\'' +
                ", mCategoryName='" + mCategoryName + '\'' +
                ", mRangeName='" + mRangeName + '\'' +
                ", mProductsRangeResponse=" + mProductsRangeResponse +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The superclass part must be written first, because the Parcel constructor calls super(in)
     * before it reads these fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mProductsRangeId);
        dest.writeString(this.mProductsRangeHexa);
        dest.writeString(this.mProductsRangeName);
        dest.writeString(this.mProductsRangeImId);
        dest.writeString(this.mCategoryName);
        dest.writeString(this.mRangeName);
        // writeParcelable records the class name along with the object, so a null range response
        // is written and read back as null.
        dest.writeParcelable(this.mProductsRangeResponse, flags);
    }

    protected ProductCategory(Parcel in) {
        super(in);
        this.mProductsRangeId = in.readString();
        this.mProductsRangeHexa = in.readString();
        this.mProductsRangeName = in.readString();
        this.mProductsRangeImId = in.readString();
        this.mCategoryName = in.readString();
        this.mRangeName = in.readString();
        // Uses the class loader of ProductRangeResponse, so the recorded class name can be
        // resolved while unparceling.
        this.mProductsRangeResponse = in.readParcelable(ProductRangeResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProductCategory> CREATOR = new Parcelable.Creator<ProductCategory>() {
        @Override
        public ProductCategory createFromParcel(Parcel source) {
            return new ProductCategory(source);
        }

        @Override
        public ProductCategory[] newArray(int size) {
            return new ProductCategory[size];
        }
    };
}
