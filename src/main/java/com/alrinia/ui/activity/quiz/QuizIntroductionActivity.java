/*
 * Shows a quiz introduction. The start button asks the presenter to fetch the quiz when a network
 * is available, and the back button just closes the screen. The presenter gets only the launching
 * intent's extras; there is no saved-state path. When the presenter delivers the quiz through
 * showQuiz, the activity returns it to its caller under QuizActivity.QUIZ_KEY with RESULT_OK and
 * finishes without a transition animation.
 */
package com.alrinia.ui.activity.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alrinia.R;
import com.alrinia.contract.quiz.QuizIntroductionContract;
import com.alrinia.data.model.quiz.QuizResponse;
import com.alrinia.presenter.quiz.QuizIntroductionPresenter;
import com.alrinia.ui.activity.BaseActivity;

public class QuizIntroductionActivity extends BaseActivity implements QuizIntroductionContract.View {
    public static final String FORMATION_LEVEL_KEY = "formation_quiz_id_key";

    public static final String FORMATION_QUIZ_LEVEL_KEY = "formation_quiz_level_key";

    public static final String FORMATION_ID_KEY = "formation_id_key";

    private QuizIntroductionContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_introduction);

        mPresenter = new QuizIntroductionPresenter(this);

        Bundle bundle = getIntent().getExtras();
        mPresenter.onCreate(bundle);
    }

    @OnClick(R.id.bt_quiz)
    public void fetchQuiz(View view) {
        if (isNetworkAvailable()) {
            mPresenter.fetchQuiz();
        } else {
            showErrorNetworkDialog();
        }
    }

    /**
     * Bound to the back button; it ends the activity without setting a result.
     */
    @OnClick(R.id.bt_formation_back)
    public void finish(View view) {
        finish();
    }

    @Override
    public void showQuiz(QuizResponse quiz) {
        disableAnimation();

        Intent result = new Intent();
        result.putExtra(QuizActivity.QUIZ_KEY, quiz);
        setResult(RESULT_OK, result);

        finish();
    }
}
