/*
 * Bundles a User, a PharmacyResponse, a ChallengesResponse and a FailType into one Parcelable
 * value. The no-arg constructor leaves all four null so that setters can fill them. The FailType
 * constructor builds an instance that carries only the kind of failure. Parceling writes the three
 * nested objects first and then the fail type as an int, and the Parcel constructor reads them
 * back in that same order.
 */
package com.alrinia.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.model.challenge.ChallengesResponse;
import com.alrinia.data.model.pharmacy.PharmacyResponse;
import com.alrinia.listener.RepositoryListener;

public class IntroResponse implements Parcelable {

    private User mUser;
    private PharmacyResponse mPharmacyResponse;
    private ChallengesResponse mChallengesResponse;
    private RepositoryListener.FailType mFailType;

    public IntroResponse() {}

    public IntroResponse(RepositoryListener.FailType failType) {
        mFailType = failType;
    }

    public User getUser() {
        return mUser;
    }

    public void setUser(User user) {
        mUser = user;
    }

    public PharmacyResponse getPharmacyResponse() {
        return mPharmacyResponse;
    }

    public void setPharmacyResponse(PharmacyResponse pharmacyResponse) {
        mPharmacyResponse = pharmacyResponse;
    }

    public ChallengesResponse getChallengesResponse() {
        return mChallengesResponse;
    }

    public void setChallengesResponse(ChallengesResponse challengesResponse) {
        mChallengesResponse = challengesResponse;
    }

    public RepositoryListener.FailType getFailType() {
        return mFailType;
    }

    public void setFailType(RepositoryListener.FailType failType) {
        mFailType = failType;
    }

    @Override
    public String toString() {
        return "IntroResponse{" +
                "mUser=" + mUser +
                ", mPharmacyResponse=" + mPharmacyResponse +
                ", mChallengesResponse=" + mChallengesResponse +
                ", mFailType=" + mFailType +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mUser, flags);
        dest.writeParcelable(this.mPharmacyResponse, flags);
        dest.writeParcelable(this.mChallengesResponse, flags);
        // The enum is stored by its ordinal, with -1 marking null. A null fail type writes -1 and
        // reads back as null, while a constant at ordinal 2 reads back as FailType.values()[2], so
        // the writer and reader need the same enum order.
        dest.writeInt(this.mFailType == null ? -1 : this.mFailType.ordinal());
    }

    protected IntroResponse(Parcel in) {
        // Each nested object is read with its own class's loader so the Parcel can find the
        // matching CREATOR.
        this.mUser = in.readParcelable(User.class.getClassLoader());
        this.mPharmacyResponse = in.readParcelable(PharmacyResponse.class.getClassLoader());
        this.mChallengesResponse = in.readParcelable(ChallengesResponse.class.getClassLoader());
        int tmpMFailType = in.readInt();
        this.mFailType = tmpMFailType == -1 ? null : RepositoryListener.FailType.values()[tmpMFailType];
    }

    public static final Creator<IntroResponse> CREATOR = new Creator<IntroResponse>() {
        @Override
        public IntroResponse createFromParcel(Parcel source) { return new IntroResponse(source);}

        @Override
        public IntroResponse[] newArray(int size) { return new IntroResponse[size];}
    };
}
