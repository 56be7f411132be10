/*
 * Declares both sides of a learning screen built on BaseView. The presenter takes the creation and
 * save-state Bundles and requests to move to the next or previous item, switch to a part by index,
 * play a video or fetch completion. The view receives photo and video URLs, visibility values,
 * footer data, a count string and completion text.
 */
package com.alrinia.contract.learning;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.formation.FormationPart;

import java.util.ArrayList;

public class LearningContract {

    public interface Presenter {

        void onCreate(Bundle savedInstanceState);

        void onSaveInstanceState(Bundle outState);

        void showNext();

        void showPrevious();

        void fetchCompletion();

        void changeFormationPart(int index);

        void playVideo();
    }

    public interface View extends BaseView {
        void reset();

        void showSupportPhoto(String url);

        void playVideo(String url, boolean autoPlay, boolean isNativeUrl);

        /**
         * Takes an int rather than a boolean, which matches the int visibility constants of
         * android.view.View.
         */
        void setPreviousVisibility(int visibility);

        void setNexVisibility(int visibility);

        /**
         * Receives the index of the available part and the index of the current part as separate
         * values next to the full part list.
         */
        void showFormationFooter(ArrayList<FormationPart> formationParts, int availablePartIndex, int currentPartIndex);

        void showCount(String formationParts);

        void showLearningComplete(String message);

        void showGoToQuizButton(ArrayList<FormationPart> formationParts);
    }
}
