/*
 * Stores the auth token, email and current user as strings, with the user serialized to JSON by
 * Gson. A non-empty token is what counts as connected.
 */
package com.alrinia.global;

import android.content.Context;
import android.text.TextUtils;

import com.alrinia.data.model.user.UserInfo;
import com.google.gson.Gson;

/**
 * Wraps the app-private "alrinia_file" preferences. The underlying instance is static, so every
 * wrapper uses the one from the most recent constructor call.
 */
public class SharedPreferences {
    private static final String FILE_NAME_FLAG = "alrinia_file";
    private static final String TOKEN_FLAG = "token_flag";
    private static final String USER_FLAG = "user_flag";
    private static final String EMAIL_FLAG = "email_flag";

    //Shared Preferences
    private static android.content.SharedPreferences mSharedPreferences;

    /**
     * At least one instance must be created before any accessor runs, since the static field stays
     * null until then.
     */
    public SharedPreferences(Context context) {
        mSharedPreferences = context.getSharedPreferences(FILE_NAME_FLAG, Context.MODE_PRIVATE);
    }

    public boolean isConnected() {
        // Both a missing token (null) and an empty string count as not connected.
        if(TextUtils.isEmpty(getToken())) {
            return false;
        }
        return true;
    }

    public void setToken(String token){
        android.content.SharedPreferences.Editor edit= mSharedPreferences.edit();
        edit.putString(TOKEN_FLAG, token);
        // apply updates memory at once and writes to disk in the background, so a getToken call
        // right after sees the new value.
        edit.apply();
    }

    public String getToken(){
        return mSharedPreferences.getString(TOKEN_FLAG,null);
    }

    public String getEmail() {
        return mSharedPreferences.getString(EMAIL_FLAG,null);
    }

    public void setEmail(String email){
        android.content.SharedPreferences.Editor edit= mSharedPreferences.edit();
        edit.putString(EMAIL_FLAG, email);
        edit.apply();
    }

    public void setUser(UserInfo user){
        android.content.SharedPreferences.Editor edit= mSharedPreferences.edit();
        // A null user is stored as the JSON text "null", which getUser reads back as null.
        String json =  new Gson().toJson(user);
        edit.putString(USER_FLAG, json);
        edit.apply();
    }

    public UserInfo getUser(){
        String json =  mSharedPreferences.getString(USER_FLAG,null);
        // When nothing is stored, json is null and Gson returns null instead of throwing.
        UserInfo userInfo =  new Gson().fromJson(json, UserInfo.class);
        return userInfo;
    }


    public void clearSharedPreferences() {
        // Removes the token along with everything else, so isConnected returns false afterwards.
        mSharedPreferences.edit().clear().apply();
    }

}
