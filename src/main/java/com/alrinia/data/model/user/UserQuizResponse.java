/*
 * Wraps the UserResponse nested under the editUserFormationQuizResponse key and moves it through a
 * Parcel as one nested Parcelable. UserResponse uses the same key name for its own boolean field,
 * so that name appears at two levels: as an object here and as a boolean inside it.
 */
package com.alrinia.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

public class UserQuizResponse implements Parcelable {

    @JsonRequired
    @SerializedName("editUserFormationQuizResponse")
    private UserResponse mUserResponse;

    public UserResponse getUserResponse() {
        return mUserResponse;
    }

    public void setUserResponse(UserResponse userResponse) {
        mUserResponse = userResponse;
    }

    public UserQuizResponse() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mUserResponse, flags);
    }

    protected UserQuizResponse(Parcel in) {
        // Uses UserResponse's class loader so that its CREATOR can be found.
        this.mUserResponse = in.readParcelable(UserResponse.class.getClassLoader());
    }

    public static final Creator<UserQuizResponse> CREATOR = new Creator<UserQuizResponse>() {
        @Override
        public UserQuizResponse createFromParcel(Parcel source) {return new UserQuizResponse(source);}

        @Override
        public UserQuizResponse[] newArray(int size) {return new UserQuizResponse[size];}
    };
}
