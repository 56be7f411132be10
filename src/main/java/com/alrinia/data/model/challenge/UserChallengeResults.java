/*
 * A plain Gson holder for one JSON result object, with a boolean under setUserChallengeResults and
 * three text values; it is neither Parcelable nor stored by ORMLite.
 */
package com.alrinia.data.model.challenge;

import com.google.gson.annotations.SerializedName;

public class UserChallengeResults {

    /**
     * A primitive, so it reads false when the JSON omits the key.
     */
    @SerializedName("setUserChallengeResults")
    private boolean mIsUserChallengeResults;

    @SerializedName("challenges_mecaniques_challenge_declares_id")
    private String mChallengesDeclaresId;

    /**
     * Points and the evolution rate below are kept as strings; no parsing happens here.
     */
    @SerializedName("challenges_pts_potentiels")
    private String mChallengesPoints;

    @SerializedName("challenges_taux_evolution")
    private String mChallengeEvolutionRate;


    public boolean isUserChallengeResults() {
        return this.mIsUserChallengeResults;
    }

    public void setUserChallengeResults(boolean result) {
        this.mIsUserChallengeResults = result;
    }

    public String getChallengesDeclaresId() {
        return this.mChallengesDeclaresId;
    }

    public void setChallengesDeclaresId(String challengesDeclaresId) {
        this.mChallengesDeclaresId = challengesDeclaresId;
    }

    public String getChallengesPoints() {
        return this.mChallengesPoints;
    }

    public void setChallengesPoints(String challengesPoints) {
        this.mChallengesPoints = challengesPoints;
    }

    public String getChallengeEvolutionRate() {
        return this.mChallengeEvolutionRate;
    }

    public void setChallengeEvolutionRate(String challengeEvolutionRate) {
        this.mChallengeEvolutionRate = challengeEvolutionRate;
    }
}
