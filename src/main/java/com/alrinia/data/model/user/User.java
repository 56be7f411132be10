/*
 * Wraps the UserInfo found under the getUserInfo key and passes it through a Parcel as one nested
 * Parcelable. The reader uses UserInfo's class loader so that the nested object can be rebuilt by
 * its own CREATOR.
 */
package com.alrinia.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

public class User implements Parcelable {

    @JsonRequired
    @SerializedName("getUserInfo")
    private UserInfo mUserInfo;

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
    }

    @Override
    public String toString() {
        return "User{" +
                "mUserInfo=" + mUserInfo +
                '}';
    }

    public User() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null mUserInfo is written as a null marker, which readParcelable in User(Parcel) turns
        // back into null.
        dest.writeParcelable(this.mUserInfo, flags);
    }

    protected User(Parcel in) {
        this.mUserInfo = in.readParcelable(UserInfo.class.getClassLoader());
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {return new User(source);}

        @Override
        public User[] newArray(int size) {return new User[size];}
    };
}
