/*
 * Models the home screen payload parsed by Gson: events, formations, photo contests, sondages,
 * news and challenges as lists, plus a product range tree under the products key. The lists start
 * empty, so a key absent from the JSON leaves an empty list rather than null. getProducts turns
 * the range tree into a flat product list when one was parsed, and otherwise falls back to the
 * list given to setProducts.
 */
package com.alrinia.data.model.home;

import android.util.Log;

import com.alrinia.data.model.Event;
import com.alrinia.data.model.New;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.data.model.contest.Contest;
import com.alrinia.data.model.formation.Formation;
import com.alrinia.data.model.product.home.Product;
import com.alrinia.data.model.product.home.ProductRange;
import com.alrinia.data.model.product.home.ProductRangeResponse;
import com.alrinia.data.model.product.home.ProductSubRange;
import com.alrinia.data.model.sondages.Sondages;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Home model class
 */

public class Home {

    @SerializedName("events")
    private List<Event> mEvents = new ArrayList<>();

    @SerializedName("formations")
    private List<Formation> mFormations = new ArrayList<>();

    @SerializedName("products")
    private ProductRangeResponse mProductsRangeResponse;

    @SerializedName("concours_photos")
    private List<Contest> mContests = new ArrayList<>();

    @SerializedName("sondages")
    private List<Sondages> mSondages = new ArrayList<>();

    @SerializedName("news")
    private List<New> mNews = new ArrayList<>();

    @SerializedName("challenges")
    private List<Challenge> mChallenges = new ArrayList<>();

    /**
     * Returned by getProducts only when no range response is present; it starts empty.
     */
    private List<Product> mProducts = new ArrayList<>();

    private boolean mPharmacyFaithful;

    public void setPharmacyFaithful(boolean pharmacyFaithful) {
        this.mPharmacyFaithful = pharmacyFaithful;
    }

    public boolean isPharmacyFaithful() {
        return mPharmacyFaithful;
    }

    /**
     * Walks ranges, then sub-ranges, then products, tagging each product with its sub-range's
     * category name and its range's name. Every product nested inside that product's own range
     * tree gets the same outer names, not the nested ones. For example, range R with sub-range S
     * holding A and B yields [A, B], and A, B and all their nested products carry S and R.
     * Products are changed in place, and a new list is built on every call.
     */
    public List<Product> getProducts() {
        if (mProductsRangeResponse != null) {
            List<Product> productList = new ArrayList<>();
            for (ProductRange productRange : mProductsRangeResponse.getProductRangeList()) {
                for (ProductSubRange productSubRange : productRange.getSubRange()) {
                    for (Product product : productSubRange.getProducts()) {
                        product.setCategoryName(productSubRange.getProductsCategoryName());
                        product.setRangeName(productRange.getProductsRangeName());
                        for (ProductRange range : product.getProductsRange().getProductRangeList()) {
                            for (ProductSubRange productSubRange1 : range.getSubRange()) {
                                for (Product prod : productSubRange1.getProducts()) {
                                    prod.setCategoryName(productSubRange.getProductsCategoryName());
                                    prod.setRangeName(productRange.getProductsRangeName());
                                }
                            }
                        }
                        productList.add(product);
                    }
                }
            }
            return productList;
        }
        // Reached only when no range response was parsed, so a list given to setProducts is
        // ignored whenever the range tree exists.
        return mProducts;
    }

    public void setProducts(List<Product> mProducts) {
        this.mProducts = mProducts;
    }

    public void setContests(List<Contest> mContests) {
        this.mContests = mContests;
    }

    public void setSondages(List<Sondages> mSondages) {
        this.mSondages = mSondages;
    }

    public List<Event> getEvents() {
        return mEvents;
    }

    public List<Contest> getContests() {
        return mContests;
    }

    public void setEvents(List<Event> mEvents) {
        this.mEvents = mEvents;
    }

    public List<Formation> getFormations() {
        return mFormations;
    }

    public void setFormations(List<Formation> mFormations) {
        this.mFormations = mFormations;
    }

    public List<Sondages> getSondages() {
        return mSondages;
    }

    public List<New> getNews() {
        return mNews;
    }

    public void setNews(List<New> mNews) {
        this.mNews = mNews;
    }

    public List<Challenge> getChallenges() {
        Log.d("challengeFromHome", "" + mChallenges.size());
        return mChallenges;
    }

    public void setChallenges(List<Challenge> mChallenges) {
        this.mChallenges = mChallenges;
    }
}
