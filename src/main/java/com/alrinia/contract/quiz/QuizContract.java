/*
 * Declares a quiz screen contract. The presenter handles creation, saved state and results from
 * started activities, fetches the response and takes the selected answer position. The view shows
 * each question with the total count, the level, the progress, the answer validation and the final
 * result.
 */
package com.alrinia.contract.quiz;

import android.content.Intent;
import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.quiz.Question;
import com.alrinia.data.model.quiz.QuizResponse;
import com.alrinia.data.model.user.UserResponse;

public class QuizContract {

    public interface Presenter {

        void onCreate(Bundle savedInstanceState);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void fetchResponse();

        void responseSelected(int position);

        void onSaveInstanceState(Bundle outState);
    }

    public interface View extends BaseView {
        void showQuestion(Question question, int totalQuestions);

        void showLevel(int level);

        void showProgress(int progress);

        void showResultView(QuizResponse quiz, UserResponse user);

        void updateResponseView(boolean answeredValidation);

        /**
         * Takes the same result code and Intent pair as Activity.setResult, so the view can hand a
         * result back when it closes.
         */
        void finish(int resultCode, Intent data);
    }
}
