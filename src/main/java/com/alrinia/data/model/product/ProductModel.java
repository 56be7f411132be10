/*
 * Describes one product that Gson reads from JSON, that ORMLite stores as a row with product_id as
 * its id column, and that moves between components as a Parcelable or a Serializable. Every field
 * except the photo list is a plain string. The photo list is stored through
 * SerializableCollectionsType and parcelled as a string list. The Parcel constructor reads the
 * fields back in the order writeToParcel writes them, and getProductPhoto returns a non-empty
 * string even when no photo is known.
 */
package com.alrinia.data.model.product;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alrinia.data.db.SerializableCollectionsType;
import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductModel implements Parcelable, Serializable {

    /**
     * This is the primary key of the table row, so saving two models with the same id addresses
     * the same row.
     */
    @JsonRequired
    @SerializedName("product_id")
    @DatabaseField(columnName = "product_id", id = true)
    private String mProductId;

    @SerializedName("product_uuid")
    @DatabaseField(columnName = "product_uuid")
    private String mProductUuid;

    @SerializedName("product_name")
    @DatabaseField(columnName = "product_name")
    private String mProductName;

    @SerializedName("product_gamme_id")
    @DatabaseField(columnName = "product_gamme_id")
    private String mProductRangeId;

    @SerializedName("products_categorie_id")
    @DatabaseField(columnName = "products_categorie_id")
    private String mProductsCategoryId;

    @SerializedName("product_packaging")
    @DatabaseField(columnName = "product_packaging")
    private String mProductPackaging;

    @SerializedName("product_argu")
    @DatabaseField(columnName = "product_argu")
    private String mProductArgu;

    @SerializedName("product_spec")
    @DatabaseField(columnName = "product_spec")
    private String mProductSpec;

    @SerializedName("product_indications")
    @DatabaseField(columnName = "product_indications")
    private String mProductIndications;

    @SerializedName("product_avantages")
    @DatabaseField(columnName = "product_avantages")
    private String mProductAdvantages;

    @SerializedName("product_conseil_utilisation")
    @DatabaseField(columnName = "product_conseil_utilisation")
    private String mProductUtilisationHelp;

    @SerializedName("product_conseil_associe")
    @DatabaseField(columnName = "product_conseil_associe")
    private String mProductHelp;

    @SerializedName("product_formule")
    @DatabaseField(columnName = "product_formule")
    private String mProductForm;

    @SerializedName("product_on")
    @DatabaseField(columnName = "product_on")
    private String mProductOn;

    /**
     * Starts as an empty list, so a model built through the no-argument constructor from JSON
     * without a product_photo key has a list rather than null. The persister class decides how the
     * list is kept in its single column.
     */
    @SerializedName("product_photo")
    @DatabaseField(columnName = "product_photo", persisterClass = SerializableCollectionsType.class)
    private List<String> mProductPhoto = new ArrayList<>();

    /**
     * ORMLite and Gson both create instances through this no-argument constructor before filling
     * the fields, so it must stay.
     */
    public ProductModel() {
    }

    /**
     * Sets only the id; the other strings stay null and the photo list stays empty.
     */
    public ProductModel(String productId) {
        mProductId = productId;
    }

    /**
     * Works like the id-only constructor, but also sets the name.
     */
    public ProductModel(String productId, String productName) {
        mProductId = productId;
        mProductName = productName;
    }

    public String getProductId() {
        return mProductId;
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }

    public String getProductUuid() {
        return mProductUuid;
    }

    public void setProductUuid(String productUuid) {
        mProductUuid = productUuid;
    }

    public String getProductName() {
        return mProductName;
    }

    public void setProductName(String productName) {
        mProductName = productName;
    }

    public String getProductRangeId() {
        return mProductRangeId;
    }

    public void setProductRangeId(String productRangeId) {
        mProductRangeId = productRangeId;
    }

    public String getProductsCategoryId() {
        return mProductsCategoryId;
    }

    public void setProductsCategoryId(String productsCategoryId) {
        mProductsCategoryId = productsCategoryId;
    }

    public String getProductPackaging() {
        return mProductPackaging;
    }

    public void setProductPackaging(String productPackaging) {
        mProductPackaging = productPackaging;
    }

    /**
     * Reads mProductArgu; the setter for the same field is setProductArgu.
     */
    public String getProductArg() {
        return mProductArgu;
    }

    public void setProductArgu(String productArgu) {
        mProductArgu = productArgu;
    }

    public String getProductSpec() {
        return mProductSpec;
    }

    public void setProductSpec(String productSpec) {
        mProductSpec = productSpec;
    }

    public String getProductIndications() {
        return mProductIndications;
    }

    public void setProductIndications(String productIndications) {
        mProductIndications = productIndications;
    }

    public String getProductAdvantages() {
        return mProductAdvantages;
    }

    public void setProductAdvantages(String productAdvantages) {
        mProductAdvantages = productAdvantages;
    }

    public String getProductUtilisationHelp() {
        return mProductUtilisationHelp;
    }

    public void setProductUtilisationHelp(String productUtilisationHelp) {
        mProductUtilisationHelp = productUtilisationHelp;
    }

    /**
     * Reads mProductHelp, the field set by setProductHelp and filled from the
     * product_conseil_associe key.
     */
    public String getProductProductHelp() {
        return mProductHelp;
    }

    public void setProductHelp(String productHelp) {
        mProductHelp = productHelp;
    }

    public String getProductForm() {
        return mProductForm;
    }

    public void setProductForm(String productForm) {
        mProductForm = productForm;
    }

    public String getProductOn() {
        return mProductOn;
    }

    public void setProductOn(String productOn) {
        mProductOn = productOn;
    }

    public String getProductPhoto() {
        if (mProductPhoto == null || mProductPhoto.isEmpty() || TextUtils.isEmpty(mProductPhoto.get(0))){
            return "https://";
        }
        return mProductPhoto.get(0);
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this model. It can
     * be null after setProductPhoto(null) or after parcelling a null list.
     */
    public List<String> getProductPhotos() {
        return mProductPhoto;
    }

    public void setProductPhoto(List<String> productPhoto) {
        mProductPhoto = productPhoto;
    }

    /**
     * Lists every field for logging, with the strings in quotes and the photo list printed through
     * its own toString.
     */
    @Override
    public String toString() {
        return "ProductModel{" +
                "mProductId='" + mProductId + '\'' +
                ", mProductUuid='" + mProductUuid + '\'' +
                ", mProductName='" + mProductName + '\'' +
                ", mProductRangeId='" + mProductRangeId + '\'' +
                ", mProductsCategoryId='" + mProductsCategoryId + '\'' +
                ", mProductPackaging='" + mProductPackaging + '\'' +
                ", mProductArgu='" + mProductArgu + '\'' +
                ", mProductSpec='" + mProductSpec + '\'' +
                ", mProductIndications='" + mProductIndications + '\'' +
                ", mProductAdvantages='" + mProductAdvantages + '\'' +
                ", mProductUtilisationHelp='" + mProductUtilisationHelp + '\'' +
                ", mProductHelp='" + mProductHelp + '\'' +
                ", mProductForm='" + mProductForm + '\'' +
                ", mProductOn='" + mProductOn + '\'' +
                ", mProductPhoto=" + mProductPhoto +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fourteen strings first and the photo list last, as a string list; a null list is
     * written as a null marker.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mProductId);
        dest.writeString(this.mProductUuid);
        dest.writeString(this.mProductName);
        dest.writeString(this.mProductRangeId);
        dest.writeString(this.mProductsCategoryId);
        dest.writeString(this.mProductPackaging);
        dest.writeString(this.mProductArgu);
        dest.writeString(this.mProductSpec);
        dest.writeString(this.mProductIndications);
        dest.writeString(this.mProductAdvantages);
        dest.writeString(this.mProductUtilisationHelp);
        dest.writeString(this.mProductHelp);
        dest.writeString(this.mProductForm);
        dest.writeString(this.mProductOn);
        dest.writeStringList(this.mProductPhoto);
    }

    /**
     * Reads the fourteen strings and then the photo list, in the order writeToParcel wrote them. A
     * null photo list comes back as null, not as an empty list, so the null check in
     * getProductPhoto still matters.
     */
    protected ProductModel(Parcel in) {
        this.mProductId = in.readString();
        this.mProductUuid = in.readString();
        this.mProductName = in.readString();
        this.mProductRangeId = in.readString();
        this.mProductsCategoryId = in.readString();
        this.mProductPackaging = in.readString();
        this.mProductArgu = in.readString();
        this.mProductSpec = in.readString();
        this.mProductIndications = in.readString();
        this.mProductAdvantages = in.readString();
        this.mProductUtilisationHelp = in.readString();
        this.mProductHelp = in.readString();
        this.mProductForm = in.readString();
        this.mProductOn = in.readString();
        this.mProductPhoto = in.createStringArrayList();
    }

    /**
     * Android uses this to rebuild a ProductModel from a Parcel, and uses it for typed list and
     * array reads of this class.
     */
    public static final Parcelable.Creator<ProductModel> CREATOR = new Parcelable.Creator<ProductModel>() {
        @Override
        public ProductModel createFromParcel(Parcel source) {
            return new ProductModel(source);
        }

        @Override
        public ProductModel[] newArray(int size) {
            return new ProductModel[size];
        }
    };
}
