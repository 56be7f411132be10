/*
 * Models one range of a challenge together with its products. Gson loads it from JSON, ORMLite
 * stores it with the product list as one serialized column, and it moves between components as a
 * Parcelable. The public product getter goes through sortByOrder, which returns a new list ordered
 * by each product's order value. getChallengeToSale and getChallengeExcluded each fill a fresh
 * ChallengeRange through a private helper. The helper keeps the products whose excluded flag is
 * "0" or "1" respectively or, when the range has no products, copies the range itself if its own
 * flag matches. Both return null when the result has neither products nor a name.
 */
package com.alrinia.data.model.challenge;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.model.challenge.declaration.DeclarationRange;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ChallengeRange implements Parcelable, Serializable {

    @SerializedName("challenges_mecaniques_challenge_gammes_id")
    @DatabaseField(id = true, columnName = "challenges_mecaniques_challenge_gammes_id")
    private String mChallengeMechanicalRangeId;

    @SerializedName("challenges_id")
    @DatabaseField(columnName = "challenges_id")
    private String mChallengeId;

    @SerializedName("challenges_mecaniques_challenge_gammes_name")
    @DatabaseField(columnName = "challenges_mecaniques_challenge_gammes_name")
    private String mChallengeMechanicalRangeName;


    /**
     * Points kept as text; the getter replaces null with an empty string.
     */
    @SerializedName("challenges_mecaniques_challenge_gammes_pts")
    @DatabaseField(columnName = "challenges_mecaniques_challenge_gammes_pts")
    private String mChallengeMechanicalRangePts;

    /**
     * A primitive, so it defaults to 0 when the JSON lacks the key.
     */
    @SerializedName("challenges_mecaniques_challenge_gammes_order")
    @DatabaseField(columnName = "challenges_mecaniques_challenge_gammes_order")
    private int mChallengeMechanicalRangeOrder;

    /**
     * Compared with "0" and "1" only when the product list is empty; when products are present,
     * each product's own flag decides instead.
     */
    @SerializedName("challenges_mecaniques_challenge_gammes_exclus")
    @DatabaseField(columnName = "challenges_mecaniques_challenge_gammes_exclus")
    private String mChallengeMechanicalRangeExcluded;

    /**
     * ORMLite stores this as one serialized value rather than as a child table, which requires
     * ChallengeProduct and everything it holds to be Serializable.
     */
    @SerializedName("Challenges_produits")
    @DatabaseField(columnName = "Challenges_produits", dataType = DataType.SERIALIZABLE)
    private List<ChallengeProduct> mChallengesProduct;

    /**
     * Not annotated for ORMLite, so no column holds it; writeToParcel does carry it.
     */
    private DeclarationRange mDeclarationRange;

    /**
     * Default constructor.
     */
    public ChallengeRange() {
        // Starts with an empty list, so the sale and exclusion helpers and sortByOrder can iterate
        // without a null check, for instance when Gson builds this object from JSON that has no
        // Challenges_produits key.
        this.mChallengesProduct = new ArrayList<>();
    }

    public String getChallengeMechanicalRangeId() {
        return this.mChallengeMechanicalRangeId;
    }

    public void setChallengeMechanicalRangeId(String challengeMechanicalRangeId) {
        this.mChallengeMechanicalRangeId = challengeMechanicalRangeId;
    }

    public String getChallengeId() {
        return this.mChallengeId;
    }

    public void setChallengeId(String challengeId) {
        this.mChallengeId = challengeId;
    }

    public String getChallengeMechanicalRangeName() {
        return this.mChallengeMechanicalRangeName;
    }

    public void setChallengeMechanicalRangeName(String challengeMechanicalRangeName) {
        this.mChallengeMechanicalRangeName = challengeMechanicalRangeName;
    }

    public String getChallengeMechanicalRangePts() {
        return this.mChallengeMechanicalRangePts != null ? this.mChallengeMechanicalRangePts : "";
    }

    public void setChallengeMechanicalRangePts(String challengeMechanicalRangePts) {
        this.mChallengeMechanicalRangePts = challengeMechanicalRangePts;
    }

    public int getChallengeMechanicalRangeOrder() {
        return this.mChallengeMechanicalRangeOrder;
    }

    public void setChallengeMechanicalRangeOrder(int challengeMechanicalRangeOrder) {
        this.mChallengeMechanicalRangeOrder = challengeMechanicalRangeOrder;
    }

    public String getChallengeMechanicalRangeExcluded() {
        return this.mChallengeMechanicalRangeExcluded;
    }

    public void setChallengeMechanicalRangeExcluded(String challengeMechanicalRangeExcluded) {
        this.mChallengeMechanicalRangeExcluded = challengeMechanicalRangeExcluded;
    }

    /**
     * Returns a sorted copy on each call, so adding to or removing from the returned list does not
     * change this range; the products themselves are shared, not copied.
     */
    public List<ChallengeProduct> getChallengesProduct() {
        return sortByOrder(this.mChallengesProduct);
    }

    /**
     * Returns a new list of the products sorted by ascending order value; the given list is
     * untouched.
     */
    public static List<ChallengeProduct> sortByOrder(List<ChallengeProduct> products) {
        // TreeMap keeps integer keys in ascending order, so walking its values yields the groups
        // from the lowest order value up, negatives first.
        TreeMap<Integer, List<ChallengeProduct>> sortedMap = new TreeMap<>();
        for (ChallengeProduct challengeProduct : products) {
            // Products sharing an order value are grouped under one key and keep the order in which
            // they are met. Example: orders 2, 1, 2 yield the order-1 one, then both order-2 ones.
            List<ChallengeProduct> sameOrder = sortedMap.get(challengeProduct.getChallengesMechanicalProductOrder());
            if (sameOrder == null) {
                sameOrder = new ArrayList<>();
                sortedMap.put(challengeProduct.getChallengesMechanicalProductOrder(), sameOrder);
            }
            sameOrder.add(challengeProduct);
        }
        List<ChallengeProduct> sortedChallengeProduct = new ArrayList<>();
        for (List<ChallengeProduct> sameOrder : sortedMap.values()) {
            sortedChallengeProduct.addAll(sameOrder);
        }
        return sortedChallengeProduct;
    }

    /**
     * Stores the given list itself, without copying or sorting, so later changes the caller makes
     * to it show up here.
     */
    public void setChallengesProduct(List<ChallengeProduct> challengesProduct) {
        this.mChallengesProduct = challengesProduct;
    }


    public DeclarationRange getDeclarationRange() {
        return this.mDeclarationRange;
    }

    public void setDeclarationRange(DeclarationRange declarationRange) {
        this.mDeclarationRange = declarationRange;
    }

    /**
     * Method for getting the products and range that are not excluded.
     *
     * @return a range holding the products on sale, or null if there are none
     */
    public ChallengeRange getChallengeToSale() {
        // Example: three products flagged "0", "1", "0" give a range holding the first and third,
        // with this range's name and id. If all three were "1", no name is copied and the method
        // returns null.
        List<ChallengeProduct> listProduct = new ArrayList<>();
        ChallengeRange challengeRange = new ChallengeRange();

        initListToSale(listProduct, challengeRange);

        // The name marks that the range itself was copied in the no-product branch, so a source
        // range with a null name yields null here even when its flag qualified.
        if (challengeRange.getChallengesProduct().isEmpty() && challengeRange.getChallengeMechanicalRangeName() == null) {
            return null;
        }

        return challengeRange;
    }

    /**
     * Method for initializing the list of products on sale.
     *
     * @param listProduct    list of challengeProduct objects
     * @param challengeRange object
     */
    private void initListToSale(List<ChallengeProduct> listProduct, ChallengeRange challengeRange) {

        // Products take priority: when the range has any, its own excluded flag is ignored and
        // only the products' flags are tested.
        if (!this.mChallengesProduct.isEmpty()) {
            for (int i = 0; i < this.mChallengesProduct.size(); i++) {
                // Uses string equality, so a product counts as on sale only when its flag is
                // exactly "0"; the kept entries are the same objects as in this range.
                if (this.mChallengesProduct.get(i).getChallengesMechanicalProductExcluded().equals("0")) {
                    listProduct.add(this.mChallengesProduct.get(i));
                }
            }
        } else if (this.mChallengeMechanicalRangeExcluded.equals("0")) {
            challengeRange.setChallengeMechanicalRangeName(this.mChallengeMechanicalRangeName);
            challengeRange.setChallengeMechanicalRangeId(this.mChallengeMechanicalRangeId);
            challengeRange.setChallengeMechanicalRangeExcluded(this.mChallengeMechanicalRangeExcluded);
        }

        // Only the name and id are copied along with the products, never the points, order,
        // challenge id or declaration range; unlike the exclusion helper, the excluded flag is not
        // copied here either.
        if (!listProduct.isEmpty()) {
            challengeRange.setChallengesProduct(listProduct);
            challengeRange.setChallengeMechanicalRangeName(this.mChallengeMechanicalRangeName);
            challengeRange.setChallengeMechanicalRangeId(this.mChallengeMechanicalRangeId);
        }
    }

    /**
     * Method for getting the excluded products and range.
     *
     * @return a range holding the excluded products, or null if there are none
     */
    public ChallengeRange getChallengeExcluded() {
        // Mirrors getChallengeToSale with the flag "1": for products flagged "0", "1", "1", it
        // returns a range holding the last two.
        List<ChallengeProduct> listProduct = new ArrayList<>();
        ChallengeRange challengeRange = new ChallengeRange();

        initListExcluded(listProduct, challengeRange);

        if (challengeRange.getChallengesProduct().isEmpty() && challengeRange.getChallengeMechanicalRangeName() == null) {
            return null;
        }
        return challengeRange;
    }

    /**
     * Method for initializing the list of products excluded.
     *
     * @param listProduct    list of challengeProduct objects
     * @param challengeRange object
     */
    private void initListExcluded(List<ChallengeProduct> listProduct, ChallengeRange challengeRange) {


        // As with the sale list, the products' flags decide whenever the range has products, so a
        // range flagged "1" whose products are all "0" is not reported as excluded.
        if (!this.mChallengesProduct.isEmpty()) {
            for (int i = 0, e = this.mChallengesProduct.size(); i < e; i++) {
                if (this.mChallengesProduct.get(i).getChallengesMechanicalProductExcluded().equals("1")) {
                    listProduct.add(this.mChallengesProduct.get(i));
                }
            }
        } else if (this.mChallengeMechanicalRangeExcluded.equals("1")) {
            challengeRange.setChallengeMechanicalRangeName(this.mChallengeMechanicalRangeName);
            challengeRange.setChallengeMechanicalRangeId(this.mChallengeMechanicalRangeId);
            challengeRange.setChallengeMechanicalRangeExcluded(this.mChallengeMechanicalRangeExcluded);
        }

        if (!listProduct.isEmpty()) {
            challengeRange.setChallengesProduct(listProduct);
            challengeRange.setChallengeMechanicalRangeName(this.mChallengeMechanicalRangeName);
            challengeRange.setChallengeMechanicalRangeId(this.mChallengeMechanicalRangeId);
            challengeRange.setChallengeMechanicalRangeExcluded(this.mChallengeMechanicalRangeExcluded);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The writes must match the Parcel constructor's reads: six scalar fields, then the product
     * list through each product's own writeToParcel, then the declaration range.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.mChallengeMechanicalRangeId);
        dest.writeString(this.mChallengeId);
        dest.writeString(this.mChallengeMechanicalRangeName);
        dest.writeString(this.mChallengeMechanicalRangePts);
        dest.writeInt(this.mChallengeMechanicalRangeOrder);
        dest.writeString(this.mChallengeMechanicalRangeExcluded);
        dest.writeTypedList(this.mChallengesProduct);
        dest.writeParcelable(this.mDeclarationRange, flags);
    }

    protected ChallengeRange(Parcel in) {

        this.mChallengeMechanicalRangeId = in.readString();
        this.mChallengeId = in.readString();
        this.mChallengeMechanicalRangeName = in.readString();
        this.mChallengeMechanicalRangePts = in.readString();
        this.mChallengeMechanicalRangeOrder = in.readInt();
        this.mChallengeMechanicalRangeExcluded = in.readString();
        // Rebuilds the product list with ChallengeProduct.CREATOR, the counterpart of
        // writeTypedList above.
        this.mChallengesProduct = in.createTypedArrayList(ChallengeProduct.CREATOR);
        this.mDeclarationRange = in.readParcelable(DeclarationRange.class.getClassLoader());
    }

    /**
     * Android's entry point for rebuilding ranges from a Parcel through the protected constructor.
     */
    public static final Creator<ChallengeRange> CREATOR = new Creator<ChallengeRange>() {
        public ChallengeRange createFromParcel(Parcel source) {
            return new ChallengeRange(source);
        }

        public ChallengeRange[] newArray(int size) {
            return new ChallengeRange[size];
        }
    };

    @Override
    public String toString() {
        return "ChallengeRange{" +
                "mChallengeMechanicalRangeId='" + mChallengeMechanicalRangeId + '\'' +
                ", mChallengeId='" + mChallengeId + '\'' +
                ", mChallengeMechanicalRangeName='" + mChallengeMechanicalRangeName + '\'' +
                ", mChallengeMechanicalRangePts='" + mChallengeMechanicalRangePts + '\'' +
                ", mChallengeMechanicalRangeOrder=" + mChallengeMechanicalRangeOrder +
                ", mChallengeMechanicalRangeExcluded='" + mChallengeMechanicalRangeExcluded + '\'' +
                ", mChallengesProduct=" + mChallengesProduct +
                ", mDeclarationRange=" + mDeclarationRange +
                '}';
    }
}
