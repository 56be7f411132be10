/*
 * Describes one sub-category inside a home range: its id, its name and the products listed under
 * it. The class is Serializable but not Parcelable, so when a parent ProductRange is parceled, its
 * sub-ranges travel as Java-serialized values. ORMLite stores the product list through
 * SerializableCollectionsType, and Gson fills the fields from JSON with the category id marked
 * @JsonRequired.
 */
package com.alrinia.data.model.product.home;

import com.alrinia.data.db.SerializableCollectionsType;
import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.List;

public class ProductSubRange implements Serializable{


    @DatabaseField(columnName = "products_categorie_id")
    @SerializedName("products_categorie_id")
    @JsonRequired
    private String mProductsCategoryId;

    @DatabaseField(columnName = "products_categorie_name")
    @SerializedName("products_categorie_name")
    private String mProductsCategoryName;

    /**
     * No default value: getProducts returns null when the JSON carries no products key or nothing
     * has been set.
     */
    @DatabaseField(columnName = "products", persisterClass = SerializableCollectionsType.class)
    @SerializedName("products")
    private List<Product> mProducts;

    public String getProductsCategorieId() {
        return mProductsCategoryId;
    }

    public void setProductsCategorieId(String productsCategorieId) {
        mProductsCategoryId = productsCategorieId;
    }

    public String getProductsCategoryName() {
        return mProductsCategoryName;
    }

    public void setProductsCategorieName(String productsCategorieName) {
        mProductsCategoryName = productsCategorieName;
    }


    public List<Product> getProducts() {
        return mProducts;
    }

    public void setProducts(List<Product> products) {
        mProducts = products;
    }

    @Override
    public String toString() {
        // Each Product's toString prints its nested response with the default Object form, since
        // ProductRangeResponse has no toString, so printing stops there instead of recursing
        // through the tree.
        return "ProductSubRange{" +
                "mProductsCategoryId='" + mProductsCategoryId + '\'' +
                ", mProductsCategoryName='" + mProductsCategoryName + '\'' +
                ", mProducts=" + mProducts +
                '}';
    }
}
