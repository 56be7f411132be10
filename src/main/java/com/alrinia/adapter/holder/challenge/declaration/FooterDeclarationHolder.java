/*
 * Fills the footer of a challenge declaration: an indication text chosen by declaration status,
 * the evolution rate, points, evidence count, the declaring user's name, and a challenge status
 * line with icon. Each setter works on its own and null-checks its input. Evolution and points
 * fall back to zero, while user name, evidence count and indication leave the view untouched when
 * data is missing. The format code passed to AppUtils.getDeclarationFooterFormat differs per
 * field: 1 for evolution, 2 for points and 3 for evidence count.
 */
package com.alrinia.adapter.holder.challenge.declaration;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.data.model.challenge.ChallengeDeclaration;
import com.alrinia.global.AppUtils;
import com.alrinia.ui.view.CustomTextView;

public class FooterDeclarationHolder extends BaseHolder {

    @BindView(R.id.tv_evolution_value)
    protected CustomTextView mEvolutionText;

    @BindView(R.id.tv_points)
    protected CustomTextView mPointsText;

    @BindView(R.id.tv_file_size)
    protected CustomTextView mFileSizeText;

    @BindView(R.id.tv_status)
    protected CustomTextView mStatusText;

    @BindView(R.id.iv_status)
    protected ImageView mStatusImage;

    @BindView(R.id.tv_user_name)
    protected CustomTextView mUserName;

    @BindView(R.id.tv_indication)
    protected CustomTextView mTextDeclaration;

    public FooterDeclarationHolder(View view) {
        super(view);
    }

    public void initializeFooter(Challenge challenge) {
        // Status 0 picks the waiting text, 1 the validated text and 2 the refused text. Any other
        // value, or a missing challenge, declaration or info, leaves the text as it was.
        if (challenge != null && challenge.getChallengeDeclaration() != null
                && challenge.getChallengeDeclaration().getDeclarationInfo() != null) {
            int status = challenge.getChallengeDeclaration().getDeclarationInfo().getChallengeDeclaresStatus();
            switch (status) {
                case 0:
                    mTextDeclaration.setText(itemView.getResources().getString(R.string.declaration_waiting_text));
                    break;
                case 2:
                    mTextDeclaration.setText(itemView.getResources().getString(R.string.declaration_refused_text));
                    break;
                case 1:
                    mTextDeclaration.setText(itemView.getResources().getString(R.string.declaration_validated_text));
                    break;
            }
        }
    }

    public void setEvolutionValue(ChallengeDeclaration challengeDeclaration) {
        if (challengeDeclaration != null && challengeDeclaration.getDeclarationInfo() != null) {
            // The rate is concatenated with a percent sign before formatting, so a rate whose
            // string form is 12 is passed as "12%".
            mEvolutionText.setText(AppUtils.getDeclarationFooterFormat(itemView.getContext(),
                    challengeDeclaration.getDeclarationInfo().getChallengeEvolutionRate() + "%",
                    1));
        } else {
            // Missing declaration or info shows "0%" with the same format code 1.
            mEvolutionText.setText(AppUtils.getDeclarationFooterFormat(itemView.getContext(),
                    "0%", 1));
        }

    }

    public void setPointsValue(ChallengeDeclaration challengeDeclaration){
        if (challengeDeclaration != null && challengeDeclaration.getDeclarationInfo() != null) {
            // Points are turned into a string before formatting; a missing declaration or info
            // gives "0" with format code 2.
            mPointsText.setText(AppUtils.getDeclarationFooterFormat(itemView.getContext(),
                    String.valueOf(challengeDeclaration.getDeclarationInfo().getChallengePoints()),
                    2));
        } else {
            mPointsText.setText(AppUtils.getDeclarationFooterFormat(itemView.getContext(),
                    String.valueOf(0), 2));
        }
    }

    /**
     * Status 4 shows the expired text in its own colour and hides the icon. Statuses 3 and 2 set
     * the text and the matching line drawable, and anything else hides both views. Only status 4
     * sets a text colour and only the last branch sets visibility on the text, so the other
     * branches keep whatever colour and visibility an earlier call left.
     */
    public void setStatus(int status){
        if(status == 4){
            mStatusText.setText(itemView.getResources().getString(R.string.expired));
            mStatusText.setTextColor(itemView.getResources().getColor(R.color.expired_text_color));
            mStatusImage.setVisibility(View.GONE);
        } else if(status == 3){
            mStatusText.setText(itemView.getResources().getString(R.string.sales_declaration));
            mStatusImage.setImageDrawable(itemView.getResources().getDrawable(R.drawable.line_finished));
        } else if( status == 2){
            mStatusText.setText(itemView.getResources().getString(R.string.in_progress));
            mStatusImage.setImageDrawable(itemView.getResources().getDrawable(R.drawable.line_in_progress));
        } else {
            mStatusText.setVisibility(View.GONE);
            mStatusImage.setVisibility(View.GONE);
        }
    }

    public void setUserName(ChallengeDeclaration challengeDeclaration){
        if (challengeDeclaration != null && challengeDeclaration.getDeclarationInfo() != null) {
            // The declarate_by string and the user name are joined with one space, as "<prefix>
            // <name>". Nothing is written when the declaration or its info is missing.
            mUserName.setText(String.format("%s %s", itemView.getResources().getString(R.string.declarate_by),
                    challengeDeclaration.getDeclarationInfo().getUserName()));
        }
    }

    public void setFileSizeValue(ChallengeDeclaration challengeDeclaration){
        // Shows how many evidence entries there are, so an empty list shows "0" while a null list
        // leaves the view unchanged.
        if (challengeDeclaration != null && challengeDeclaration.getDeclarationEvidence() != null) {
            mFileSizeText.setText(AppUtils.getDeclarationFooterFormat(itemView.getContext(),
                    String.valueOf(challengeDeclaration.getDeclarationEvidence().size()),
                    3));
        }
    }
}
