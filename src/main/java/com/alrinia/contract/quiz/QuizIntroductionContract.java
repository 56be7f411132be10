/*
 * Pairs a presenter with a creation callback and a quiz fetch to a view that displays the
 * resulting QuizResponse.
 */
package com.alrinia.contract.quiz;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.quiz.QuizResponse;

public class QuizIntroductionContract {

    public interface Presenter {

        void onCreate(Bundle savedInstanceState);

        void fetchQuiz();
    }

    public interface View extends BaseView {

        void showQuiz(QuizResponse quiz);
    }
}
