/*
 * Footer view holder for the screen run by ChallengeSaleDeclarationActivity. It lists attached
 * files, shows the evolution percentage and the total points, and drives the validate button. Each
 * bindView call inflates one file row and appends it to the file container. Tapping a row asks the
 * activity for a confirmation and, on confirm, removes the row and passes the file to
 * deleteAction. The validate button switches between an active look that calls declareChallenge
 * and a bordered look that does not respond to clicks. The points line is shown only once the
 * passed progress value reaches the challenge's minimum threshold.
 */
package com.alrinia.adapter.holder.challenge;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alrinia.AlriniaApplication;
import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.global.AppUtils;
import com.alrinia.ui.activity.challenge.ChallengeSaleDeclarationActivity;
import com.alrinia.ui.view.CustomButton;
import com.alrinia.ui.view.CustomTextView;

import java.io.File;

public class FooterRangeHolder extends BaseHolder {

    @BindView(R.id.bt_attach)
    protected CustomButton mButtonAttach;

    @BindView(R.id.bt_validate)
    protected CustomButton mButtonValidate;

    @BindView(R.id.view_file_container)
    protected LinearLayout mLayout;

    @BindView(R.id.tv_evolution_value)
    protected CustomTextView mEvolutionText;

    @BindView(R.id.tv_points)
    protected CustomTextView mPointsText;

    /**
     * This is the owning activity. The row and button listeners call back into it for the
     * confirmation dialog, for deleting files and for declaring.
     */
    private ChallengeSaleDeclarationActivity mActivity;

    public FooterRangeHolder(ChallengeSaleDeclarationActivity mActivity, View itemView) {
        super(itemView);
        this.mActivity = mActivity;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mButtonAttach.setOnClickListener(onClickListener);
    }

    public void bindView(final File file) {
        LayoutInflater mLayoutInflater = (LayoutInflater) AlriniaApplication.getInstance().getSystemService(AlriniaApplication.getInstance().LAYOUT_INFLATER_SERVICE);
        // The row is inflated without a parent, so any layout params on its root are dropped and
        // the params built below are the ones the container uses.
        final View v = mLayoutInflater.inflate(R.layout.item_file_layout, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The left and right margins are AppUtils.convertDpToPixel for 20, the bottom margin is
        // the same call for 8, and the top is 0. Each result is cast to int and recomputed for
        // every row.
        params.setMargins((int) AppUtils.convertDpToPixel(20, itemView.getContext()), 0, (int) AppUtils.convertDpToPixel(20, itemView.getContext()), (int) AppUtils.convertDpToPixel(8, itemView.getContext()));
        v.setLayoutParams(params);
        bindText(file, v);
        // Rows are only ever appended, so calling bindView twice with the same file adds two rows.
        mLayout.addView(v);
    }

    private void bindText(final File file, final View view) {
        final RelativeLayout relativeLayout = view.findViewById(R.id.relative_layout);
        String type = AppUtils.getMimeType(Uri.fromFile(file));
        String fileName = file.getName();
        CustomTextView mFileNameText = view.findViewById(R.id.tv_file_name);
        mFileNameText.setText(fileName);
        CustomTextView mFileTypeText = view.findViewById(R.id.tv_file_type);
        // The substring checks run in the order pdf, jpeg, png, jpg. For example, "image/jpeg"
        // takes the jpeg branch before jpg is tested. A type that matches none of them leaves the
        // label with whatever text the layout gave it.
        if (type.contains("pdf")) {
            mFileTypeText.setText(itemView.getResources().getString(R.string.pdf));
        } else if (type.contains("jpeg")) {
            mFileTypeText.setText(itemView.getResources().getString(R.string.jpeg));
        } else if (type.contains("png")) {
            mFileTypeText.setText(itemView.getResources().getString(R.string.png));
        } else if (type.contains("jpg")) {
            mFileTypeText.setText(itemView.getResources().getString(R.string.jpg));
        }
        // The whole row is the tap target. The file and the row view are captured, so the confirm
        // action affects only this row and its file.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.showChoseDialog(R.string.delete_confirmation, R.string.yes, R.string.no, new Runnable() {
                    @Override
                    public void run() {
                        // The row is taken out of the container first, then the activity is asked
                        // to delete the same file.
                        mLayout.removeView(view);
                        mActivity.deleteAction(file);
                    }
                });
            }
        });
    }

    /**
     * Sets the active look (white text, filled background, all caps) and wires clicks to
     * declareChallenge. The text set by disableValidateButton is not reset here.
     */
    public void updateValidateButton() {
        mButtonValidate.setTextColor(itemView.getResources().getColor(R.color.white));
        mButtonValidate.setBackground(itemView.getResources().getDrawable(R.drawable.btn_background));
        mButtonValidate.setAllCaps(true);
        // setOnClickListener also makes the button clickable again, which undoes
        // setClickable(false) from disableValidateButton.
        mButtonValidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.declareChallenge();
            }
        });
    }

    public void setEvolutionValue(Challenge challenge) {
        // The text is the evolution title, " : ", then AppUtils.getEvolutionValue(challenge)
        // followed by %. For example, a value of 12 gives "title : 12%".
        mEvolutionText.setText(String.format("%s : %s", itemView.getResources().getString(R.string.evolution_title), AppUtils.getEvolutionValue(challenge) + "%"));
    }

    /**
     * Sets its own label and blue text on a bordered background, then turns off clicks. A listener
     * attached earlier stays attached until clicks are turned on again.
     */
    public void disableValidateButton() {
        mButtonValidate.setText(itemView.getResources().getString(R.string.lottery_validate));
        mButtonValidate.setTextColor(itemView.getResources().getColor(R.color.kinda_blue));
        mButtonValidate.setBackground(itemView.getResources().getDrawable(R.drawable.btn_border_off));
        mButtonValidate.setAllCaps(false);
        mButtonValidate.setClickable(false);
    }

    public void updatePointsValue(Challenge challenge) {
        // Uses the same "label : total" text as updatePointsVisibility, but leaves visibility
        // unchanged.
        mPointsText.setText(String.format("%s : %s", itemView.getResources().getString(R.string.all_of_points), AppUtils.getTotal(challenge)));
    }

    public void updatePointsVisibility(Challenge challenge, int mProgressSeekBar) {
        // The points line is hidden when the minimum threshold is empty, contains any non-digit
        // character, or is greater than the progress value. For example, threshold "50" hides at
        // 30 and shows at 50, while "", "5a" or "-5" always hides. The checks short-circuit, so
        // Integer.valueOf only sees digit strings, though one beyond int range still throws
        // NumberFormatException.
        if (TextUtils.isEmpty(challenge.getChallengeMechanicalThresholdMin()) || !TextUtils.isDigitsOnly(challenge.getChallengeMechanicalThresholdMin()) || mProgressSeekBar < Integer.valueOf(challenge.getChallengeMechanicalThresholdMin())) {
            mPointsText.setVisibility(View.GONE);
        } else {
            mPointsText.setVisibility(View.VISIBLE);
            mPointsText.setText(String.format("%s : %s", itemView.getResources().getString(R.string.all_of_points), AppUtils.getTotal(challenge)));
        }
    }
}
