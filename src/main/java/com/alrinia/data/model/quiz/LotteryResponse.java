/*
 * Gson target for the boolean found under the "addUserFormationQuizTirage" key; if the key is
 * absent, the field keeps Java's default of false.
 */
package com.alrinia.data.model.quiz;

import com.google.gson.annotations.SerializedName;

public class LotteryResponse {

    @SerializedName("addUserFormationQuizTirage")
    private boolean mAddUserFormationQuizLottery;

    public boolean isAddUserFormationQuizLottery() {
        return mAddUserFormationQuizLottery;
    }

    public void setAddUserFormationQuizLottery(boolean mAddUserFormationQuizLottery) {
        this.mAddUserFormationQuizLottery = mAddUserFormationQuizLottery;
    }
}
