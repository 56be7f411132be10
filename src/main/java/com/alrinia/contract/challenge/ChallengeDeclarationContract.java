/*
 * Pairs a challenge declaration View with its Presenter. The Presenter submits a Challenge with a
 * list of files to upload. The View can redraw from a Challenge or report success with a title
 * string.
 */
package com.alrinia.contract.challenge;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.challenge.Challenge;

import java.io.File;
import java.util.List;

public class ChallengeDeclarationContract {

    public interface View extends BaseView {
        void updateUi(Challenge event);
        void success(String title);
    }

    public interface Presenter {
        void onCreate(Bundle savedInstanceState);
        void declareChallenge(Challenge challenge, List<File> listFileUpload);
    }
}
