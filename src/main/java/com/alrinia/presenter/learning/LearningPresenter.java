/*
 * Steps a learner through the parts of a formation and through each part's supports (a video plus
 * a photo). The current part and support positions live inside the FormationPartsResponse, which
 * is read from "formation_part_key" and saved back in onSaveInstanceState. showNext asks
 * EditFormationRepository to record the current support as completed and advances through
 * showNextSupport only on a positive response, while playVideo skips supports that have no video
 * link. Crossing a part boundary rebuilds the footer and quiz button through initializeFormation,
 * but moves inside a part refresh only the player. After the last support of the last part, the
 * view receives the formation's quiz id.
 */
package com.alrinia.presenter.learning;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alrinia.contract.learning.LearningContract;
import com.alrinia.data.model.formation.EditUserFormationResponse;
import com.alrinia.data.model.formation.FormationPart;
import com.alrinia.data.model.formation.FormationPartSupport;
import com.alrinia.data.model.formation.FormationPartsResponse;
import com.alrinia.data.repository.EditFormationRepository;
import com.alrinia.listener.RepositoryListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Class designed for viewing a learning formation lesson
 */
public class LearningPresenter implements LearningContract.Presenter {
    private final LearningContract.View mLearningView;
    /**
     * Holds both the formation data and the navigation cursor (part and support positions); every
     * other method reads the positions from it, so onCreate must set it before any other call.
     */
    private FormationPartsResponse mFormationPartsResponse;

    public LearningPresenter(LearningContract.View call) {
        mLearningView = call;
    }

    @Override
    public void onCreate(Bundle arg) {
        // Positions restored from a saved bundle come back inside this object, so a recreated
        // screen resumes on the same support.
        mFormationPartsResponse = arg.getParcelable("formation_part_key");
        initializeFormation();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("formation_part_key", mFormationPartsResponse);
    }

    /**
     * Show footer and view
     */
    private void initializeFormation() {
        // Rebuilds the footer and quiz button for the current part before the player;
        // showNextSupport and showPrevious call this again on entering another part.
        int availablePart = mFormationPartsResponse.getAvailablePartPosition();
        ArrayList<FormationPart> formationParts = mFormationPartsResponse.getUserFormationParts();
        mLearningView.showFormationFooter(formationParts, availablePart, getCurrentPartPosition());
        mLearningView.showGoToQuizButton(formationParts);
        showPlayerView();
    }

    @Override
    public void playVideo() {
        List<FormationPartSupport> formationPartSupports = getFormationPartSupports();
        // When the current part has no support at this position, or the support has no video link,
        // the support is skipped instead of played.
        if (isSupportAvailable(formationPartSupports)) {
            FormationPartSupport formationPartSupport = formationPartSupports.get(getCurrentPartSupportPosition());
            String link = formationPartSupport.getFormationSupportVideo();
            if (!TextUtils.isEmpty(link)) {
                mLearningView.playVideo(link, formationPartSupport.isFormationSupportYoutube(), formationPartSupport.isInteractiveVideo());
                return;
            }
        }
        showNextSupport();
    }

    @Override
    public void fetchCompletion() {
        // Precondition: the current part must hold a support at the current support position;
        // showNext checks this before calling.
        FormationPart formationPart = mFormationPartsResponse.getUserFormationParts().get(getCurrentPartPosition());
        mLearningView.showProgressBar();
        FormationPartSupport support = getFormationPartSupports().get(getCurrentPartSupportPosition());
        // The progress bar stays up until the listener fires, and the listener's result, not this
        // call, decides whether the learner advances.
        new EditFormationRepository().fetchCompletion(getRepositoryListener(), formationPart.getFormationId(), support.getFormationSupportId());

    }

    @Override
    public void showNext() {
        List<FormationPartSupport> formationPartSupports = getFormationPartSupports();
        if (isSupportAvailable(formationPartSupports)) {
            fetchCompletion();
        } else {
            showNextSupport();
        }
    }

    /**
     * @return callback when the completion operation is finished
     */
    private RepositoryListener<EditUserFormationResponse> getRepositoryListener() {
        return new RepositoryListener<EditUserFormationResponse>() {
            @Override
            public void onFetchComplete(EditUserFormationResponse editUserFormationResponse) {
                mLearningView.hideProgressBar();
                // Only a response confirming the support was recorded moves forward; otherwise the
                // position stays unchanged and a server error dialog is shown.
                if (editUserFormationResponse.isEditUserFormationPartSupport()) {
                    showNextSupport();
                } else {
                    mLearningView.showErrorServerDialog();
                }
            }

            @Override
            public void onFetchFail(FailType data) {
                mLearningView.hideProgressBar();
                mLearningView.showDefaultFailDialog(data);
            }
        };
    }

    @Override
    public void showPrevious() {
        int supportPosition = getCurrentPartSupportPosition();
        // At part 0, support 0 there is nothing before, so the call does nothing.
        if (getCurrentPartPosition() != 0 || supportPosition != 0) {
            if (supportPosition != 0) {
                mFormationPartsResponse.decreaseSupportPart();
            } else {
                // Stepping back across a part boundary rebuilds the footer and quiz button as well
                // as the player; the support position it lands on is set inside the response
                // object.
                mFormationPartsResponse.decreasePart();
                initializeFormation();
                return;
            }
            showPlayerView();
        }
    }

    /**
     * Moves to the next support and displays it <br/>
     * Displays result if the last {@link FormationPartSupport} has been completed
     */
    private void showNextSupport() {
        List<FormationPartSupport> formationPartSupports = getFormationPartSupports();
        // Example: with 3 supports at position 2, 2 + 1 >= 3 ends the part; if it is also the last
        // part the learning is complete, otherwise the next part starts with a rebuilt footer.
        if ((getCurrentPartSupportPosition() + 1) >= formationPartSupports.size()) {
            if (getCurrentPartPosition() + 1 >= mFormationPartsResponse.getUserFormationParts().size()) {
                mLearningView.showLearningComplete(mFormationPartsResponse.getFormationQuizId());
            } else {
                mFormationPartsResponse.increasePart();
                initializeFormation();
            }
            return;
        }
        mFormationPartsResponse.increaseSupportPart();
        showPlayerView();
    }

    /**
     * Show the current support photo, its count and the navigation buttons
     */
    private void showPlayerView() {
        List<FormationPartSupport> formationPartSupports = getFormationPartSupports();
        if (isSupportAvailable(formationPartSupports)) {
            int supportPosition = getCurrentPartSupportPosition();
            FormationPartSupport formationPartSupport = formationPartSupports.get(supportPosition);
            String photoUrl = formationPartSupport.getFormationSupportPhoto();
            mLearningView.showSupportPhoto(photoUrl);
            // Gives a 1-based label, for example position 0 of 4 supports shows "1/4".
            String count = String.format("%d/%d", supportPosition + 1, formationPartSupports.size());
            mLearningView.showCount(count);
            // Previous is hidden only on the very first support of the first part, the same case
            // in which showPrevious does nothing.
            if (getCurrentPartPosition() == 0 && supportPosition == 0) {
                mLearningView.setPreviousVisibility(View.GONE);
            } else {
                mLearningView.setPreviousVisibility(View.VISIBLE);
            }

            FormationPart part = mFormationPartsResponse.getUserFormationParts().get(getCurrentPartPosition());
            // The interactive-video test looks only at the part's first support, so a part
            // starting with an interactive video hides Next on every one of its supports.
            if ((part.isAvailable() || !TextUtils.isEmpty(photoUrl)) &&
                    !part.getFormationPartSupports().isEmpty() &&
                    !part.getFormationPartSupports().get(0).isInteractiveVideo()) {
                mLearningView.setNexVisibility(View.VISIBLE);
            } else {
                mLearningView.setNexVisibility(View.GONE);  // Doesn't allow to go next if this part isn't available and has no image, has no support or starts with an interactive video
            }
        } else {
            mLearningView.reset();  // reset view if there is no FormationPartSupport to show
        }
    }

    /**
     * Looked up again on every call, so it always follows the current part position.
     */
    private List<FormationPartSupport> getFormationPartSupports() {
        return mFormationPartsResponse.getUserFormationParts().get(getCurrentPartPosition()).getFormationPartSupports();
    }

    @Override
    public void changeFormationPart(int position) {
        // Choosing the part already shown is ignored, so its support position is not reset; unlike
        // part changes in showNextSupport and showPrevious, this refreshes only the player and not
        // the footer.
        if (position != getCurrentPartPosition()) {
            mFormationPartsResponse.setCurrentPartPosition(position);
            mFormationPartsResponse.setCurrentPartSupportPosition(0);
            showPlayerView();
        }
    }

    /**
     * @return true if there are some {@link FormationPartSupport} to show
     */
    private boolean isSupportAvailable(List<FormationPartSupport> formationPartSupports) {
        // True when the current support position indexes into the list; an empty list gives false
        // even at position 0.
        return formationPartSupports.size() > getCurrentPartSupportPosition();
    }

    private int getCurrentPartPosition() {
        return mFormationPartsResponse.getCurrentPartPosition();
    }

    private int getCurrentPartSupportPosition() {
        return mFormationPartsResponse.getCurrentPartSupportPosition();
    }
}
