/*
 * Gson target for a declaration response; the object under the setUserChallengeResults key is read
 * into a UserChallengeResults and exposed through the getter.
 */
package com.alrinia.data.model.challenge;

import com.google.gson.annotations.SerializedName;

public class ChallengeDeclarationOkResponse {

    @SerializedName("setUserChallengeResults")
    private UserChallengeResults mChallengeResults;

    public UserChallengeResults getChallengeResults() {
        return mChallengeResults;
    }

    public void setChallengeResults(UserChallengeResults challengeResults) {
        mChallengeResults = challengeResults;
    }
}
