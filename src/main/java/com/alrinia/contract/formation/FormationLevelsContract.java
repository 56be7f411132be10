/*
 * Pairs a formation levels View with its Presenter. The Presenter fetches parts or a quiz for a
 * level and marks a level done or failed. It also forwards onActivityResult and state saving from
 * the host screen. The View shows learning content, quizzes, the level list, a done popup, an
 * introduction, or goes back.
 */
package com.alrinia.contract.formation;

import android.content.Intent;
import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.formation.FormationLevel;
import com.alrinia.data.model.formation.FormationPartsResponse;
import com.alrinia.data.model.quiz.QuizResponse;

import java.util.ArrayList;

public class FormationLevelsContract {

    public interface View extends BaseView {
        void showLearningView(FormationPartsResponse data);
        void showQuiz(QuizResponse data);
        void showTitle(String title);
        /**
         * Takes two int positions beside the level list, plus a formation id and a boolean that
         * allows or blocks level scrolling.
         */
        void showLevelList(ArrayList<FormationLevel> data, int levelIndex, int openedLevel, String formationId, boolean canScrollLevel);
        /**
         * Takes a left action label, an isFail flag and the score as a String, not a number.
         */
        void showDonePoUp(String leftAction, FormationLevel formationLevel, int levelIndex, boolean isFail, String score);
        void showIntroduction(String formationId, FormationLevel formationLevel, int levelIndex);
        void back();
    }

    public interface Presenter {
        void onCreate(Bundle savedInstanceState);
        void onActivityCreated(Bundle savedInstanceState);

        void fetchFormationParts(String formationId);
        /**
         * The trailing boolean sets whether the fetch is for an introduction rather than the quiz
         * itself; the View's showIntroduction and showQuiz match those two paths.
         */
        void fetchQuiz(String levelId, FormationLevel formationLevel, int levelIndex, boolean isGetIntroduction);
        /**
         * The isFail flag here is the same one the View's showDonePoUp accepts.
         */
        void doneFormation(FormationLevel formationLevel, boolean isFail);

        void onActivityResult(int requestCode, int resultCode, Intent data);
        void onSaveInstanceState(Bundle saveInstanceState);
    }
}
