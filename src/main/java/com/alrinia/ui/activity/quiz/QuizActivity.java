/*
 * Runs one quiz screen as the passive view of a presenter. Lifecycle callbacks, taps on the
 * validate button and answer selections all go to QuizContract.Presenter, which calls back
 * showLevel, showProgress, showQuestion, updateResponseView, showResultView and finish to drive
 * the UI. The presenter must exist before it gets the state bundle in onCreate.
 * onBindViewCompleted installs a two-column grid, so showQuestion only has to swap the adapter.
 * The final result goes to QuizResultActivity, and that screen's reply comes back through
 * onActivityResult to the presenter.
 */
package com.alrinia.ui.activity.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrinia.R;
import com.alrinia.adapter.quiz.QuizAdapter;
import com.alrinia.contract.quiz.QuizContract;
import com.alrinia.data.model.quiz.Question;
import com.alrinia.data.model.quiz.QuizResponse;
import com.alrinia.data.model.user.UserResponse;
import com.alrinia.global.AppUtils;
import com.alrinia.presenter.quiz.QuizPresenter;
import com.alrinia.ui.activity.BaseActivity;
import com.alrinia.ui.view.CustomButton;
import com.alrinia.ui.view.CustomLinearProgressBar;
import com.alrinia.ui.view.CustomTextView;

import java.util.ArrayList;

public class QuizActivity extends BaseActivity implements QuizContract.View {
    /**
     * Request code for QuizResultActivity; it comes back through onActivityResult so the presenter
     * can recognise that reply.
     */
    public static final int QUIZ_RESULT_REQUEST_CODE = 1029;
    /**
     * Extra key for the QuizResponse; QuizIntroductionActivity uses the same key to return the
     * quiz it fetched.
     */
    public static final String QUIZ_KEY = "quiz_key";

    @BindView(R.id.tv_level)
    protected CustomTextView mLevel;

    @BindView(R.id.tv_quiz_nbr)
    protected CustomTextView mQuizNbr;

    @BindView(R.id.quiz_recycler)
    protected RecyclerView mQuizRecyclerView;

    @BindView(R.id.shadow)
    protected View mShadow;

    @BindView(R.id.bt_validate)
    protected CustomButton mValidate;

    @BindView(R.id.linear_progress)
    protected CustomLinearProgressBar mCustomLinearProgressBar;

    private QuizContract.Presenter mQuizPresenter;

    /**
     * Two columns; getSpanSizeLookup makes position 0 take both, so the other items sit two per
     * row.
     */
    private static final int SPAN_COUNT = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quiz);

        mQuizPresenter = new QuizPresenter(this);

        // A fresh start reads the launching intent's extras, while a recreated activity reads the
        // bundle the presenter filled in onSaveInstanceState.
        Bundle bundle = getBundle(savedInstanceState);
        mQuizPresenter.onCreate(bundle);
    }

    private Bundle getBundle(final Bundle savedInstanceState) {
        return savedInstanceState == null ?
                getIntent().getExtras() : savedInstanceState;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The presenter writes first so its state goes into the bundle that getBundle returns
        // after recreation.
        mQuizPresenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mQuizPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        mQuizRecyclerView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        // The empty adapter with a null label and photo keeps the list valid until the first
        // showQuestion replaces it.
        mQuizRecyclerView.setAdapter(new QuizAdapter(new ArrayList<>(), null, null, this));
    }

    @OnClick(R.id.bt_validate)
    public void fetchResponse(View view) {
        // The presenter is asked to submit only when a connection exists; otherwise the error
        // dialog is shown.
        if (isNetworkAvailable()) {
            mQuizPresenter.fetchResponse();
        } else {
            showErrorNetworkDialog();
        }
    }

    @Override
    public void showLevel(int levelNumber) {
        mLevel.setText(String.format(getString(R.string.quiz_level), levelNumber));
    }

    @Override
    public void showProgress(int progress) {
        mCustomLinearProgressBar.setProgress(progress);
    }

    @Override
    public void showQuestion(Question question, int questionNumber) {
        mQuizNbr.setText(String.format(getString(R.string.quiz_question), questionNumber));
        String label = question.getFormationQuizQuestLabel();
        String photo = question.getFormationQuizQuestPhoto();

        // The list fades in and slides up by 40dp over 300ms, and this restarts for every
        // question.
        mQuizRecyclerView.setAlpha(0);
        mQuizRecyclerView.animate().alpha(1).setDuration(300);

        float y = AppUtils.convertDpToPixel(40, this);
        mQuizRecyclerView.setTranslationY(y);
        mQuizRecyclerView.animate().translationY(0).setDuration(300);

        mQuizRecyclerView.setAdapter(new QuizAdapter(question.getResponses(), label, photo, this));

        // The lookup is reinstalled after each adapter swap; the cast relies on the
        // GridLayoutManager set in onBindViewCompleted.
        getRecyclerLayoutManager().setSpanSizeLookup(getSpanSizeLookup());

        updateResponseView(question.hasResponse());
    }

    @Override
    public void updateResponseView(boolean hasResponse) {
        if (hasResponse) {
            mShadow.setVisibility(View.VISIBLE);
            mValidate.setBackgroundResource(R.drawable.inset_btn_background);
        } else {
            mShadow.setVisibility(View.INVISIBLE);
            mValidate.setBackgroundResource(R.drawable.inset_btn_background_off);
        }
        mValidate.setEnabled(hasResponse);
        // Every item is redrawn so it can show the new selection state; this needs an adapter
        // already set by onBindViewCompleted or showQuestion.
        mQuizRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showResultView(QuizResponse quiz, UserResponse response) {
        Intent results = new Intent(this, QuizResultActivity.class);
        results.putExtra(QUIZ_KEY, quiz);
        results.putExtra(QuizResultActivity.FORMATION_QUIZ_RESPONSE_KEY, response);

        startActivityForResult(results, QUIZ_RESULT_REQUEST_CODE);
    }

    @Override
    public void finish(int result, Intent data) {
        setResult(result, data);
        finish();
    }

    private GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With SPAN_COUNT 2, position 0 fills a whole row; for example, positions 1 and 2
                // then share the second row.
                return position == 0 ? 2 : 1;
            }
        };
    }

    private GridLayoutManager getRecyclerLayoutManager() {
        return (GridLayoutManager) mQuizRecyclerView.getLayoutManager();
    }

    public void responseSelected(int response) {
        mQuizPresenter.responseSelected(response);
    }
}
