/*
 * Drives a formation's level list and the screens launched from it. The FormationLevelsResponse
 * read in onCreate, and written back in onSaveInstanceState, is the shared state every method
 * reads. createView turns it into a title and a level list, and onActivityResult dispatches on
 * three request codes returned by child screens. The fetch methods load quiz or learning-part data
 * through listeners that hide the progress bar and forward the result. showQuiz fills a quiz with
 * its position among the user's levels before the view shows it.
 */
package com.alrinia.presenter.formation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alrinia.contract.formation.FormationLevelsContract;
import com.alrinia.data.model.formation.FormationLevel;
import com.alrinia.data.model.formation.FormationLevelsResponse;
import com.alrinia.data.model.formation.FormationPartsResponse;
import com.alrinia.data.model.quiz.QuizResponse;
import com.alrinia.data.repository.formation.FormationPartsRepository;
import com.alrinia.data.repository.quiz.QuizRepository;
import com.alrinia.listener.RepositoryListener;

public class FormationLevelsPresenter implements FormationLevelsContract.Presenter {

    private final FormationLevelsContract.View mFormationLevelsView;

    private FormationLevelsResponse mFormationLevelsResponse;

    public FormationLevelsPresenter(FormationLevelsContract.View formationLevelsView) {
        mFormationLevelsView = formationLevelsView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mFormationLevelsResponse = savedInstanceState.getParcelable("part_key");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("part_key", mFormationLevelsResponse);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        createView();
    }

    /**
     * Reads only from mFormationLevelsResponse, so onCreate must have set it before
     * onActivityCreated; it is also called again after a state update to redraw the list.
     */
    private void createView() {
        String formationName = mFormationLevelsResponse.getFormation().getFormationNameTitleCase();
        String descriptionMobileForm = mFormationLevelsResponse.getFormation().getDescriptionMobileForm();
        mFormationLevelsView.showTitle(formationName);

        int currentLevelId;
        // A non-negative first-unavailable index gives that index plus one, e.g. index 2 gives
        // level 3; a negative value selects the size of the level list, e.g. 5 levels give 5.
        if (mFormationLevelsResponse.getFirstNonAvailable() >= 0) {
            currentLevelId = mFormationLevelsResponse.getFirstNonAvailable() + 1;
        } else {
            currentLevelId = mFormationLevelsResponse.getUserFormationLevels().size();
        }
        mFormationLevelsView.showLevelList(mFormationLevelsResponse.getUserFormationLevels(), mFormationLevelsResponse.getFirstNonAvailable(), currentLevelId, descriptionMobileForm, mFormationLevelsResponse.isPharmacyFaithful());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 100 returns a formation quiz id under result_key, 101 a quiz under quiz_key, and
        // 102 a state string under response_key plus an int tag under bt_key that selects the next
        // step.
        switch (requestCode) {
            case 100:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String formationQuizId = data.getStringExtra("result_key");
                    // The level is looked up by the returned id, and doneFormation is called with
                    // isIntroduction true.
                    FormationLevel formationLevel = mFormationLevelsResponse.getFormationLevel(formationQuizId);
                    doneFormation(formationLevel, true);
                }
                break;
            case 101:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    QuizResponse response = data.getParcelableExtra("quiz_key");
                    // The quiz's own level id is the lookup key, so showQuiz places it at its own
                    // position among the user's levels.
                    showQuiz(response, response.getFormationQuizLevel().getFormationsQuizId(), true);
                }
                break;
            case 102:
                if (data != null) {
                    String response = data.getStringExtra("response_key");
                    int btTag = data.getIntExtra("bt_key", -1);

                    // The state update and redraw run only on RESULT_OK, but the tag switch below
                    // runs for any result code whenever data is present.
                    if (resultCode == Activity.RESULT_OK) {
                        mFormationLevelsResponse.updateState(response);
                        createView();
                    }

                    // A missing tag gives -1, which matches no case; the three tag values open a
                    // quiz, open a learning view from the parcelable under extra_response_key, or
                    // go back.
                    switch (btTag) {
                        case 22224:
                            QuizResponse quizResponse = data.getParcelableExtra("extra_response_key");
                            showQuiz(quizResponse, quizResponse.getFormationQuizLevel().getFormationsQuizId(), false);
                            break;
                        case 22221:
                            FormationPartsResponse partsResponse = data.getParcelableExtra("extra_response_key");
                            mFormationLevelsView.showLearningView(partsResponse);
                            break;
                        case 22222:
                            mFormationLevelsView.back();
                            break;
                    }
                }
                break;
        }
    }

    /**
     * quizLevel is the 1-based position of the level in the user's list: for the third of five
     * levels indexOf gives 2, so quizLevel is 3 and quizLastLevel is false; at the fifth, 5 equals
     * the size and it is true. A level not in the list gives -1 plus one, so 0.
     */
    private void showQuiz(QuizResponse response, String nextFormationQuizId, boolean isIntroduction) {

        // The quiz is sorted first, then given the formation id and name, the level, its position,
        // the last-level flag and the id of the following level, all taken from the shared
        // response.
        response.sort();
        FormationLevel formationLevel = mFormationLevelsResponse.getFormationLevel(nextFormationQuizId);
        int quizLevel = mFormationLevelsResponse.getUserFormationLevels().indexOf(formationLevel) + 1;
        boolean quizLastLevel = quizLevel == mFormationLevelsResponse.getUserFormationLevels().size();
        response.setFormationId(mFormationLevelsResponse.getFormation().getFormationId());
        response.setFormationName(mFormationLevelsResponse.getFormation().getFormationName());
        response.setFormationLevel(formationLevel);
        response.setQuizLevel(quizLevel);
        response.setQuizLastLevel(quizLastLevel);
        response.setNextFormationQuizId(mFormationLevelsResponse.getNextFormationQuizId(nextFormationQuizId));
        mFormationLevelsView.showQuiz(response);
    }

    @Override
    public void fetchQuiz(String idFormation, FormationLevel formationLevel, int quizId, boolean isIntroduction) {
        mFormationLevelsView.showProgressBar();
        QuizRepository quizRepository = new QuizRepository();
        // The quiz is requested by the level's id, and the same id is captured in the listener so
        // showQuiz positions the result at that level.
        quizRepository.fetchQuiz(getQuizRepositoryListener(formationLevel.getFormationsQuizId()), idFormation, formationLevel.getFormationsQuizId());
    }

    private RepositoryListener<QuizResponse> getQuizRepositoryListener(final String formationQuizId) {
        return new RepositoryListener<QuizResponse>() {


            @Override
            public void onFetchComplete(QuizResponse response) {
                mFormationLevelsView.hideProgressBar();
                showQuiz(response, formationQuizId, false);
            }

            @Override
            public void onFetchFail(FailType failType) {
                mFormationLevelsView.hideProgressBar();
                mFormationLevelsView.showDefaultFailDialog(failType);
            }
        };
    }

    @Override
    public void fetchFormationParts(final String formationQuizId) {
        mFormationLevelsView.showProgressBar();
        String idFormation = mFormationLevelsResponse.getFormation().getFormationId();
        FormationPartsRepository formationPartsRepository = new FormationPartsRepository();
        // The quiz id is not part of the request; the listener keeps it and sets it on the parts
        // response before the learning view gets it.
        formationPartsRepository.fetchFormationParts(getRepositoryListener(formationQuizId), idFormation);

    }

    @Override
    public void doneFormation(FormationLevel formationLevel, boolean isIntroduction) {
        String formationName = mFormationLevelsResponse.getFormation().getFormationNameTitleCase();
        String idFormation = mFormationLevelsResponse.getFormation().getFormationId();
        // Same 1-based position rule as in showQuiz.
        int quizLevel = mFormationLevelsResponse.getUserFormationLevels().indexOf(formationLevel) + 1;

        boolean quizLastLevel;
        if (quizLevel == mFormationLevelsResponse.getUserFormationLevels().size()) {
            quizLastLevel = true;
        } else {
            quizLastLevel = false;
        }

        // Only the last level reached with isIntroduction true shows the introduction; every other
        // case, including a non-last level from request code 100, shows the done popup carrying
        // the last-level flag.
        if (quizLastLevel && isIntroduction) {
            mFormationLevelsView.showIntroduction(idFormation, formationLevel, quizLevel);
        } else {
            mFormationLevelsView.showDonePoUp(idFormation, formationLevel, quizLevel, quizLastLevel, formationName);
        }
    }

    private RepositoryListener<FormationPartsResponse> getRepositoryListener(final String formationQuizId) {
        return new RepositoryListener<FormationPartsResponse>() {

            @Override
            public void onFetchComplete(FormationPartsResponse response) {
                mFormationLevelsView.hideProgressBar();
                response.setFormationQuizId(formationQuizId);
                mFormationLevelsView.showLearningView(response);
            }

            @Override
            public void onFetchFail(FailType failType) {
                mFormationLevelsView.hideProgressBar();
                mFormationLevelsView.showDefaultFailDialog(failType);
            }
        };
    }
}
