/*
 * Holds two point lists that Gson reads from separate keys; getPoints hands back whichever one
 * holds data, and setPoints picks the list by the stored user type.
 */
package com.alrinia.data.model.point;

import com.alrinia.AlriniaApplication;
import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PointResponse {

    @JsonRequired
    @SerializedName("getUserPoints")
    private ArrayList<Point> mPoints = new ArrayList<>();

    @JsonRequired
    @SerializedName("getUserPointsPharma")
    private ArrayList<Point> mPointsPharma = new ArrayList<>();

    /**
     * Returns mPoints when the pharma list is empty, or the pharma list when mPoints is empty; if
     * both hold entries, a new empty list is returned.
     */
    public ArrayList<Point> getPoints() {
        if (mPointsPharma.size() == 0){
            return mPoints;
        } else if (mPoints.size() == 0) {
            return mPointsPharma;
        }
        return new ArrayList<>();
    }

    public void setPoints(ArrayList<Point> points) {
        if (AlriniaApplication.getInstance().getPreferences().getUser().getUserType().equals("2")){
            mPoints = points;
        } else {
            mPointsPharma = points;
        }
    }
}
