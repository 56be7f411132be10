/*
 * Holds a formation quiz: the question list Gson reads from "getUserFormationQuizQuestions", plus
 * state the app sets itself, such as the current question index, the quiz level and the last-level
 * flag. getCurrentQuestion, getResponse and getProgress all read the shared mCurrentQuestion
 * index, and nextQuestion is the method that moves it forward. The questions are used in list
 * order, so sort must run first for them to follow their order strings. All of this state,
 * including the index, is parcelled, so a quiz in progress can be handed to another component.
 */
package com.alrinia.data.model.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrinia.data.model.formation.FormationLevel;
import com.alrinia.data.retrofit.JsonRequired;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuizResponse implements Parcelable {

    @JsonRequired
    @SerializedName("getUserFormationQuizQuestions")
    private List<Question> mQuestion;
    /**
     * These fields have no SerializedName, so Gson fills them only from JSON keys spelled exactly
     * like the field names; otherwise they are set through the setters.
     */
    private String mFormationId;
    private String mFormationName;
    private String mNextFormationQuizId;
    private FormationLevel mFormationLevel;
    private int mQuizLevel;
    /**
     * Zero-based index into mQuestion that starts at 0. nextQuestion keeps it below
     * mQuestion.size(), but setCurrentQuestion applies no bound.
     */
    private int mCurrentQuestion;
    private boolean mIsLastLevel;

    public List<Question> getQuestion() {
        return mQuestion;
    }

    public void setQuestion(List<Question> mQuestion) {
        this.mQuestion = mQuestion;
    }

    public int getQuizLevel() {
        return mQuizLevel;
    }

    public void setQuizLevel(int mQuizLevel) {
        this.mQuizLevel = mQuizLevel;
    }

    public int getCurrentQuiz() {
        return mCurrentQuestion;
    }

    public void setCurrentQuestion(int mCurrentQuestion) {
        this.mCurrentQuestion = mCurrentQuestion;
    }

    public String getFormationId() {
        return mFormationId;
    }

    public void setFormationId(String formationId) {
        this.mFormationId = formationId;
    }

    public FormationLevel getFormationQuizLevel() {
        return mFormationLevel;
    }

    public void setFormationLevel(FormationLevel formationLevel) {
        this.mFormationLevel = formationLevel;
    }

    public void sort() {
        Collections.sort(mQuestion, new Comparator<Question>() {
            @Override
            public int compare(Question source, Question target) {
                // Same subtraction comparison as Question.sort, here on the question order, so a
                // question with a blank order sorts as 1.
                return Integer.parseInt(source.getFormationQuizQuestOrder()) - Integer.parseInt(target.getFormationQuizQuestOrder());
            }
        });
        // Once the questions are in order, each question sorts its own options.
        for (Question question : mQuestion) {
            question.sort();
        }
    }

    public int getProgress() {
        // Percentage of the quiz reached, counting the current question and rounded to the nearest
        // integer. With 3 questions at index 1, 100/3*2 is 66.67, and adding 0.5 truncates to 67.
        // With an empty list, the float division gives Infinity and the cast gives
        // Integer.MAX_VALUE.
        return (int) (100.0f / mQuestion.size() * (mCurrentQuestion + 1) + 0.5f);
    }

    public void setQuizLastLevel(boolean mIsLastLevel) {
        this.mIsLastLevel = mIsLastLevel;
    }

    public boolean isQuizLastLevel() {
        return mIsLastLevel;
    }

    public boolean nextQuestion() {
        // Advances only while another question exists: with 5 questions the index stops at 4, and
        // further calls return false and leave it there.
        if (mCurrentQuestion + 1 < mQuestion.size()) {
            mCurrentQuestion += 1;
            return true;
        } else {
            return false;
        }
    }

    public Map<String, String> getResponse() {
        Map<String, String> map = new HashMap<>();
        Question question = mQuestion.get(mCurrentQuestion);
        List<Response> responses = question.getResponses();
        for (int i = 0; i < responses.size(); i++) {
            Response quest = responses.get(i);
            if (quest.isSelected()) {
                // Keys use each option's position in the list, not a running count, so selecting
                // options 0 and 2 gives keys with [0] and [2] and none with [1]. An empty map
                // means nothing is selected.
                map.put("formation_quiz_resp[" + i + "][formation_quiz_resp_id]", quest.getFormationQuizRespId());
            }
        }
        return map;
    }

    public Question getCurrentQuestion() {
        return mQuestion.get(mCurrentQuestion);
    }

    public String getNextFormationQuizId() {
        return mNextFormationQuizId;
    }

    public void setNextFormationQuizId(String mNextFormationQuizId) {
        this.mNextFormationQuizId = mNextFormationQuizId;
    }

    public String getFormationName() {
        return mFormationName;
    }

    public void setFormationName(String mFormationName) {
        this.mFormationName = mFormationName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mQuestion);
        dest.writeString(this.mFormationId);
        dest.writeString(this.mFormationName);
        dest.writeString(this.mNextFormationQuizId);
        dest.writeParcelable(this.mFormationLevel, flags);
        dest.writeInt(this.mQuizLevel);
        dest.writeInt(this.mCurrentQuestion);
        // Parcel has no boolean write here, so the flag goes as one byte, 1 or 0, and the
        // constructor treats any non-zero byte as true.
        dest.writeByte(this.mIsLastLevel ? (byte) 1 : (byte) 0);
    }

    public QuizResponse() {
    }

    /**
     * Mirrors writeToParcel field by field; mCurrentQuestion is restored too, so a parcelled quiz
     * resumes at the same question.
     */
    protected QuizResponse(Parcel in) {
        this.mQuestion = in.createTypedArrayList(Question.CREATOR);
        this.mFormationId = in.readString();
        this.mFormationName = in.readString();
        this.mNextFormationQuizId = in.readString();
        this.mFormationLevel = in.readParcelable(FormationLevel.class.getClassLoader());
        this.mQuizLevel = in.readInt();
        this.mCurrentQuestion = in.readInt();
        this.mIsLastLevel = in.readByte() != 0;
    }

    public static final Parcelable.Creator<QuizResponse> CREATOR = new Parcelable.Creator<QuizResponse>() {
        @Override
        public QuizResponse createFromParcel(Parcel source) {
            return new QuizResponse(source);
        }

        @Override
        public QuizResponse[] newArray(int size) {
            return new QuizResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
