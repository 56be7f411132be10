/*
 * Groups a user's badges into three parts: a list of in-progress badges, one annual badge and a
 * list of past badges, each mapped by Gson from its annotated key. It parcels itself by handing
 * each nested part to that type's CREATOR, so all three child classes must stay Parcelable.
 */
package com.alrinia.data.model.badge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Badge implements Parcelable {

    /**
     * Stays null when nothing assigns it, and only the getter hides that.
     */
    @SerializedName("badge_en_cours")
    private List<InProgressBadge> mInProgressBadges = null;
    @SerializedName("badge_annuel")
    private AnnualBadge mAnnualBadge;
    /**
     * Starts empty, but its getter returns it unchecked, so after setBadgeHistory(null)
     * getBadgeHistory returns null.
     */
    @SerializedName("badge_historique")
    private List<BadgeHistory> mBadgeHistories = new ArrayList<>();

    public List<InProgressBadge> getInProgressBadge() {
        // When the field is null this returns a fresh empty list, so adding to that result stores
        // nothing in this object.
        return mInProgressBadges != null ? mInProgressBadges : new ArrayList<>();
    }

    public void setInProgressBadge(List<InProgressBadge> inProgressBadges) {
        this.mInProgressBadges = inProgressBadges;
    }

    public AnnualBadge getBadgeAnnual() {
        return mAnnualBadge;
    }

    public void setBadgeAnnual(AnnualBadge annualBadge) {
        this.mAnnualBadge = annualBadge;
    }

    public List<BadgeHistory> getBadgeHistory() {
        return mBadgeHistories;
    }

    public void setBadgeHistory(List<BadgeHistory> badgeHistory) {
        this.mBadgeHistories = badgeHistory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a null list as length -1, and createTypedArrayList reads that back
        // as null. A null field therefore stays null across parceling.
        dest.writeTypedList(this.mInProgressBadges);
        dest.writeParcelable(this.mAnnualBadge, flags);
        dest.writeTypedList(this.mBadgeHistories);
    }

    public Badge() {
    }

    /**
     * Reads the three children in the same order writeToParcel writes them: in-progress list,
     * annual badge, history list.
     */
    protected Badge(Parcel in) {
        this.mInProgressBadges = in.createTypedArrayList(InProgressBadge.CREATOR);
        this.mAnnualBadge = in.readParcelable(AnnualBadge.class.getClassLoader());
        this.mBadgeHistories = in.createTypedArrayList(BadgeHistory.CREATOR);
    }

    public static final Parcelable.Creator<Badge> CREATOR = new Parcelable.Creator<Badge>() {
        @Override
        public Badge createFromParcel(Parcel source) {
            return new Badge(source);
        }

        @Override
        public Badge[] newArray(int size) {
            return new Badge[size];
        }
    };
}
