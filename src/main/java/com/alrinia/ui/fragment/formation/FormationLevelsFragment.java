/*
 * Lists the levels of one formation and sends the user to the learning, quiz-introduction or quiz
 * screen. The presenter is built in onCreate from the saved state if there is one, otherwise from
 * the arguments; it writes its own state on save and receives every activity result. The view
 * callbacks set the title and adapter, show the finished-formation dialog and start activities
 * under the three request codes declared here. startQuiz, startFormationParts and
 * fetchFormationPart are public entry points, and those that reach the presenter for remote data
 * check the network first.
 */
package com.alrinia.ui.fragment.formation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.formation.FormationLevelsAdapter;
import com.alrinia.contract.formation.FormationLevelsContract;
import com.alrinia.data.model.formation.FormationLevel;
import com.alrinia.data.model.formation.FormationPartsResponse;
import com.alrinia.data.model.quiz.QuizResponse;
import com.alrinia.global.AppUtils;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.presenter.formation.FormationLevelsPresenter;
import com.alrinia.ui.activity.MainActivity;
import com.alrinia.ui.activity.learning.LearningActivity;
import com.alrinia.ui.activity.quiz.QuizActivity;
import com.alrinia.ui.activity.quiz.QuizIntroductionActivity;
import com.alrinia.ui.dialog.FinishedFormationDialog;
import com.alrinia.ui.fragment.BaseFragment;
import com.alrinia.ui.view.CustomToolBar;

import java.util.ArrayList;

public class FormationLevelsFragment extends BaseFragment implements FormationLevelsContract.View {
    /**
     * FormationsFragment stores the FormationLevelsResponse under this key in the arguments.
     */
    public static final String PART_KEY = "part_key";
    public static final String RESULT_KEY = "result_key";
    /**
     * Each request code below is forwarded unchanged to the presenter through onActivityResult.
     */
    public static final int INTRODUCTION_REQUEST_CODE = 101;
    public static final int LEARNING_REQUEST_CODE = 100;
    public static final int QUIZ_AND_RESULT_REQUEST_CODE = 102;

    @BindView(R.id.recycle_formation_part)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    protected CustomToolBar mToolBar;
    private FormationLevelsContract.Presenter mFormationLevelsPresenter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mFormationLevelsPresenter = new FormationLevelsPresenter(this);
        mFormationLevelsPresenter.onCreate(getBundle(savedInstanceState));


    }

    private Bundle getBundle(Bundle savedInstanceState) {
        // Saved state takes priority, so after recreation the presenter reads what it saved itself
        // rather than the original arguments.
        return savedInstanceState == null ? getArguments() : savedInstanceState;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state before super, so the bundle is complete when the system
        // saves it.
        mFormationLevelsPresenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_formation_levels, container, false);
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();

        // Only the layout manager is set here; the adapter arrives later through showLevelList.
        mRecyclerView.setLayoutManager(
                new LinearLayoutManager(getContext()));

        mToolBar.setToolBarListener(getToolBarListener());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mFormationLevelsPresenter.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded for every request code, including codes this fragment did not use.
        mFormationLevelsPresenter.onActivityResult(requestCode, resultCode, data);
    }

    public ToolBarListener getToolBarListener() {
        return new ToolBarListener() {
            @Override
            public void onBackClicked() {
                onBackPressed();
            }


        };
    }

    @Override
    public void showTitle(String formationTypeName) {
        mToolBar.setTitle(formationTypeName, false, R.color.intro_jackpot);
    }

    @Override
    public void showLevelList(ArrayList<FormationLevel> formationLevels, int beginnerFormationsCount, int postSubscribe, String formationId, boolean subscriptionFormation) {
        // Each call builds a new adapter and replaces the previous list; postSubscribe is
        // converted by AppUtils.getLevelFormat before it reaches the adapter.
        mRecyclerView.setAdapter(new FormationLevelsAdapter(formationLevels, this, beginnerFormationsCount, AppUtils.getLevelFormat(postSubscribe, getContext(), false), formationId, subscriptionFormation));
    }

    @Override
    public void showDonePoUp(String text, FormationLevel formationLevel, int availableBeginnerFormationCount, boolean hasDetails, String formationId) {
        // The dialog receives this fragment along with the level and the count of available
        // beginner formations.
        new FinishedFormationDialog(getActivity(), text, formationLevel, availableBeginnerFormationCount, hasDetails, this, formationId).show();
    }


    @Override
    public void showLearningView(FormationPartsResponse formationPartsResponse) {
        Intent intent = new Intent(getActivity(), LearningActivity.class);
        intent.putExtra("formation_part_key", formationPartsResponse);
        startActivityForResult(intent, LEARNING_REQUEST_CODE);
    }

    public void startQuiz(String formationId, FormationLevel formationLevel, int postSubscribe, boolean subscription_quiz) {
        if (isNetworkAvailable()) {
            mFormationLevelsPresenter.fetchQuiz(formationId, formationLevel, postSubscribe, subscription_quiz);
        } else {
            showErrorNetworkDialog();
        }
    }

    @Override
    public void showQuiz(QuizResponse quizResponse) {
        Intent intent = new Intent(getActivity(), QuizActivity.class);
        intent.putExtra("quiz_key", quizResponse);
        // Quiz and introduction screens open through the BaseFragment helper
        // startActivityForResultWhenForeground, while the learning screen uses plain
        // startActivityForResult.
        startActivityForResultWhenForeground(intent, QUIZ_AND_RESULT_REQUEST_CODE);
    }


    @Override
    public void back() {
        ((MainActivity) getActivity()).fetchUserFormations();
    }

    @Override
    public void showIntroduction(String formationId, FormationLevel formationLevel, int levelFormat) {

        Intent intent = new Intent(getActivity(), QuizIntroductionActivity.class);
        intent.putExtra("formation_id_key", formationId);
        intent.putExtra("formation_quiz_id_key", formationLevel);
        intent.putExtra("formation_quiz_level_key", levelFormat);
        startActivityForResultWhenForeground(intent, INTRODUCTION_REQUEST_CODE);
    }

    public void startFormationParts(FormationLevel formationLevel) {
        // The parts are fetched only when the level is unavailable and its quiz is locked; if the
        // level is available, or its quiz is unlocked, the presenter's doneFormation runs with
        // false.
        if (formationLevel.isLevelAvailable() || !formationLevel.isQuizLocked()) {
            mFormationLevelsPresenter.doneFormation(formationLevel, false);
        } else {
            fetchFormationPart(formationLevel.getFormationsQuizId());
        }


    }

    /**
     * Without a network connection, the error dialog is shown and the presenter is not called.
     */
    public void fetchFormationPart(String formationPartId) {
        if (isNetworkAvailable()) {
            mFormationLevelsPresenter.fetchFormationParts(formationPartId);
        } else {
            showErrorNetworkDialog();
        }
    }


}
