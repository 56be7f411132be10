/*
 * Full-screen dialog shown when a formation level is finished: it displays the formatted level and
 * lets the user either start that level's quiz or go back to the formation, both handled by the
 * owning FormationLevelsFragment. All window setup (no title, no dimming, transparent background,
 * animation style, hidden keyboard, full size) happens in the constructor. The views are looked up
 * and wired in onCreate, after the layout exists. Each button click first dismisses the dialog and
 * then hands control back to the fragment.
 */
package com.alrinia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alrinia.R;
import com.alrinia.data.model.formation.FormationLevel;
import com.alrinia.global.AppUtils;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.ui.fragment.formation.FormationLevelsFragment;
import com.alrinia.ui.view.CustomTextView;
import com.alrinia.ui.view.CustomToolBar;

public class FinishedFormationDialog extends Dialog implements View.OnClickListener {

    private boolean mIsLastLevel;
    private int mLevel;
    private FormationLevel mFormationLevel;
    private String mFormationId;
    private FormationLevelsFragment mFormationLevelsFragment;
    private String mTitle;


    public FinishedFormationDialog(Context context, String formationId, FormationLevel formationLevel, int level, boolean isLastLevel, FormationLevelsFragment formationLevelsFragment, String title) {
        super(context);
        mFormationId = formationId;
        mFormationLevel = formationLevel;
        mLevel = level;
        mIsLastLevel = isLastLevel;
        mFormationLevelsFragment = formationLevelsFragment;
        mTitle = title;
        // The feature request has to come before setContentView, because Android rejects window
        // features requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_finished_formation);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The current attributes, including the animation style set above, are copied first so
        // only width and height change, which makes the dialog fill the screen instead of wrapping
        // its content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeView();
        initializeListener();
    }

    private void initializeView() {
        CustomTextView levelFinished = findViewById(R.id.tv_level_finished);
        levelFinished.setText(AppUtils.getLevelFormat(mLevel, getContext(), true));
    }

    private void initializeListener() {
        CustomToolBar customToolBar = findViewById(R.id.toolbar);
        customToolBar.setToolBarListener(getToolBarListener());
        customToolBar.setTitle(mTitle, false, R.color.intro_jackpot);

        findViewById(R.id.bt_quiz).setOnClickListener(this);
        findViewById(R.id.bt_formation_back).setOnClickListener(this);
    }

    public ToolBarListener getToolBarListener() {
        return new ToolBarListener() {
            @Override
            public void onBackClicked() {
                // The toolbar back arrow goes through the dialog's own back handling, which closes
                // it when the dialog is cancelable.
                FinishedFormationDialog.this.onBackPressed();
            }
        };
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the switch closes the dialog whichever button was pressed.
        dismiss();
        switch (v.getId()) {
            case R.id.bt_quiz:
                mFormationLevelsFragment.startQuiz(mFormationId, mFormationLevel, mLevel, mIsLastLevel);
                break;
            case R.id.bt_formation_back:
                // The part to fetch is chosen by the level's quiz id, not by mFormationId.
                mFormationLevelsFragment.fetchFormationPart(mFormationLevel.getFormationsQuizId());
                break;
        }
    }
}
