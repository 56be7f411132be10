/*
 * Holds a user's profile strings, point balances, formation count and current challenge as parsed
 * from JSON. getListInfo turns these into an ordered list of display strings. The shape of that
 * list depends on isPharmacyFaithful, on whether the user type is "2", and on whether the
 * challenge is present and valid. The object travels as a Parcelable, and writeToParcel and the
 * Parcel constructor handle all seventeen fields in one fixed order.
 */
package com.alrinia.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.AlriniaApplication;
import com.alrinia.R;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

import java.text.MessageFormat;
import java.util.ArrayList;

public class UserInfo implements Parcelable {

    @JsonRequired
    @SerializedName("user_type")
    private String mUserType;

    @JsonRequired
    @SerializedName("user_id")
    private String mUserId;

    @SerializedName("user_nom")
    private String mUserLastName;

    @SerializedName("user_prenom")
    private String mUserName;

    @SerializedName("user_societe")
    private String mUserSociety;

    @SerializedName("user_ad1")
    private String mUserAd1;

    @SerializedName("user_cp")
    private String mUserCp;

    @SerializedName("user_ville")
    private String mUserVille;

    @SerializedName("user_email")
    private String mUserEmail;

    @SerializedName("user_tel")
    private String mUserTel;

    @SerializedName("user_mob")
    private String mUserMob;

    @SerializedName("user_date_naissance")
    private String mUserBirthDate;

    @SerializedName("solde_points")
    private int mBalancePoints;

    @SerializedName("nb_formations_suivis")
    private int mFormationsSubscriptions;

    @SerializedName("solde_points_pdv")
    private int mBalancePointsPdv;

    @SerializedName("challenge")
    private Challenge mChallenge;

    /**
     * Unlike the fields above, this one has no SerializedName; isPharmacyFaithful and getListInfo
     * read it as a string flag.
     */
    private String mPharmacyFaithful;

    public String getUserId() {
        return this.mUserId;
    }

    public boolean isPharmacyFaithful() {
        // Only the exact string "1" counts; null, "0" or " 1" all give false. The constant sits on
        // the left so that a null field cannot throw.
        return "1".equals(mPharmacyFaithful);
    }

    public String getPharmacyFaithful() {
        return mPharmacyFaithful;
    }

    public void setPharmacyFaithful(String pharmacyFaithful) {
        mPharmacyFaithful = pharmacyFaithful;
    }

    public String getUserType() {
        return mUserType;
    }

    public void setUserType(String userType) {
        mUserType = userType;
    }

    public String getUserNom() {
        return mUserLastName;
    }

    public void setUserNom(String userNom) {
        mUserLastName = userNom;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public String getUserSociety() {
        return mUserSociety;
    }

    public void setUserSociety(String userSociety) {
        mUserSociety = userSociety;
    }

    public String getUserAd1() {
        return mUserAd1;
    }

    public void setUserAd1(String userAd1) {
        mUserAd1 = userAd1;
    }

    public String getUserCp() {
        return mUserCp;
    }

    public void setUserCp(String userCp) {
        mUserCp = userCp;
    }

    public String getUserVille() {
        return mUserVille;
    }

    public void setUserVille(String userVille) {
        mUserVille = userVille;
    }

    public String getUserEmail() {
        return mUserEmail;
    }

    public void setUserEmail(String userEmail) {
        mUserEmail = userEmail;
    }

    public String getUserTel() {
        return mUserTel;
    }

    public void setUserTel(String userTel) {
        mUserTel = userTel;
    }

    public String getUserMob() {
        return mUserMob;
    }

    public void setUserMob(String userMob) {
        mUserMob = userMob;
    }

    public String getUserBirthDate() {
        return mUserBirthDate;
    }

    public void setUserBirthDate(String userBirthDate) {
        mUserBirthDate = userBirthDate;
    }

    public int getBalancePoints() {
        return mBalancePoints;
    }

    public void setBalancePoints(int balancePoints) {
        mBalancePoints = balancePoints;
    }

    public int getFormationsSubscriptions() {
        return mFormationsSubscriptions;
    }

    /**
     * Writes the same field that getFormationsSubscriptions reads, despite the different name.
     */
    public void setFormationsCount(int formationsCount) {
        mFormationsSubscriptions = formationsCount;
    }

    public int getBalancePointsPdv() {
        return mBalancePointsPdv;
    }

    public void setBalancePointsPdv(int balancePointsPdv) {
        mBalancePointsPdv = balancePointsPdv;
    }

    public Challenge getChallenge() {
        return mChallenge;
    }

    public void setChallenge(Challenge challenge) {
        mChallenge = challenge;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "mUserType='" + mUserType + '\'' +
                ", mUserId='" + mUserId + '\'' +
                ", mUserLastName='" + mUserLastName + '\'' +
                ", mUserName='" + mUserName + '\'' +
                ", mUserSociety='" + mUserSociety + '\'' +
                ", mUserAd1='" + mUserAd1 + '\'' +
                ", mUserCp='" + mUserCp + '\'' +
                ", mUserVille='" + mUserVille + '\'' +
                ", mUserEmail='" + mUserEmail + '\'' +
                ", mUserTel='" + mUserTel + '\'' +
                ", mUserMob='" + mUserMob + '\'' +
                ", mUserBirthDate='" + mUserBirthDate + '\'' +
                ", mBalancePoints=" + mBalancePoints +
                ", mFormationsSubscriptions=" + mFormationsSubscriptions +
                ", mBalancePointsPdv=" + mBalancePointsPdv +
                ", mChallenge=" + mChallenge +
                ", mPharmacyFaithful='" + mPharmacyFaithful + '\'' +
                '}';
    }

    /**
     * The list is positional, so readers must pick entries by index according to the branch taken.
     * Faithful type "2" users get points, then challenge name and status when valid, then the
     * formation count, then a declaration status. Faithful users of other types get the pdv
     * balance first. Non-faithful users get only balances and the formation count.
     */
    public ArrayList<String> getListInfo() {
        // The resource string is used as a MessageFormat pattern with one argument, which is
        // filled below with a point balance.
        String text  = AlriniaApplication.getInstance().getApplicationContext().getResources().getText(R.string.formation_win_point).toString();

        ArrayList<String> info = new ArrayList<>();
        if (isPharmacyFaithful()) {
            // A null user type fails this test and goes to the else branch, like any value other
            // than "2".
            if ("2".equals(getUserType())) {
                // MessageFormat formats the int with the default locale's number format, so 1234
                // points becomes 1,234 under an English locale before it is placed into the
                // pattern.
                info.add(MessageFormat.format(text,(getBalancePoints())));

                // Name and status are added only for a non-null, valid challenge, so without one
                // this branch gives just two entries: the points text and the formation count.
                if ((mChallenge != null) && (mChallenge.isValid())) {
                    info.add(mChallenge.getChallengeName());
                    info.add(mChallenge.getChallengeStatus());
                }

                info.add(String.valueOf(getFormationsSubscriptions()));

                // The same validity check guards the fifth entry, so a valid challenge gives, for
                // example, points text, name, status, "4" formations and a declaration status.
                if ((mChallenge != null) && (mChallenge.isValid())) {
                    if ((mChallenge.getChallengeDeclaration() != null) && (mChallenge.getChallengeDeclaration().getDeclarationInfo() != null)) {
                        info.add(String.valueOf(this.mChallenge.getChallengeDeclaration().getDeclarationInfo().getChallengeDeclaresStatus()));
                    } else {
                        // When the declaration or its info is missing, the fixed value 3 is added
                        // instead, which keeps the list the same length as when a status exists.
                        info.add(String.valueOf(3));
                    }
                }
            } else {
                // The pdv balance comes first and the ordinary balance second, which shifts every
                // later entry by one index; with a valid challenge this branch gives six entries.
                info.add(MessageFormat.format(text,(getBalancePointsPdv())));
                info.add(MessageFormat.format(text,(getBalancePoints())));

                if ((mChallenge != null) && (mChallenge.isValid())) {
                    info.add(mChallenge.getChallengeName());
                    info.add(mChallenge.getChallengeStatus());
                }

                info.add(String.valueOf(getFormationsSubscriptions()));

                if ((mChallenge != null) && (mChallenge.isValid())) {
                    // Unlike the type "2" branch, a challenge whose getStatus() is 1 also falls
                    // back to 3 even when a declaration status exists.
                    if ((mChallenge.getChallengeDeclaration() != null) &&
                            (mChallenge.getChallengeDeclaration().getDeclarationInfo() != null) &&
                            (mChallenge.getStatus() != 1)) {
                        info.add(String.valueOf(this.mChallenge.getChallengeDeclaration().getDeclarationInfo().getChallengeDeclaresStatus()));
                    } else {
                        info.add(String.valueOf(3));
                    }
                }
            }
        } else {
            // Non-faithful users never get challenge entries: type "2" gets two entries and any
            // other type gets three.
            if ("2".equals(getUserType())) {
                info.add(MessageFormat.format(text,(getBalancePoints())));
                info.add(String.valueOf(getFormationsSubscriptions()));
            } else {
                info.add(MessageFormat.format(text,(getBalancePointsPdv())));
                info.add(MessageFormat.format(text,(getBalancePoints())));
                info.add(String.valueOf(getFormationsSubscriptions()));
            }
        }

        return info;
    }

    public UserInfo() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order, and UserInfo(Parcel) reads them back in exactly
        // this order. Adding a field to one method but not the other shifts every later value, for
        // example making an int get read where a string was written.
        dest.writeString(this.mUserType);
        dest.writeString(this.mUserId);
        dest.writeString(this.mUserLastName);
        dest.writeString(this.mUserName);
        dest.writeString(this.mUserSociety);
        dest.writeString(this.mUserAd1);
        dest.writeString(this.mUserCp);
        dest.writeString(this.mUserVille);
        dest.writeString(this.mUserEmail);
        dest.writeString(this.mUserTel);
        dest.writeString(this.mUserMob);
        dest.writeString(this.mUserBirthDate);
        dest.writeInt(this.mBalancePoints);
        dest.writeInt(this.mFormationsSubscriptions);
        dest.writeInt(this.mBalancePointsPdv);
        dest.writeParcelable(this.mChallenge, flags);
        dest.writeString(this.mPharmacyFaithful);
    }

    protected UserInfo(Parcel in) {
        this.mUserType = in.readString();
        this.mUserId = in.readString();
        this.mUserLastName = in.readString();
        this.mUserName = in.readString();
        this.mUserSociety = in.readString();
        this.mUserAd1 = in.readString();
        this.mUserCp = in.readString();
        this.mUserVille = in.readString();
        this.mUserEmail = in.readString();
        this.mUserTel = in.readString();
        this.mUserMob = in.readString();
        this.mUserBirthDate = in.readString();
        this.mBalancePoints = in.readInt();
        this.mFormationsSubscriptions = in.readInt();
        this.mBalancePointsPdv = in.readInt();
        // The challenge is rebuilt with Challenge's class loader so its CREATOR can be found, and
        // a challenge written as null comes back as null.
        this.mChallenge = in.readParcelable(Challenge.class.getClassLoader());
        this.mPharmacyFaithful = in.readString();
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {return new UserInfo(source);}

        @Override
        public UserInfo[] newArray(int size) {return new UserInfo[size];}
    };
}
