/*
 * Fills the header of a declaration card from a Challenge according to the declaration status: 0
 * waiting, 2 refused, 1 validated. For each status it sets a formatted date, an icon, a status
 * line and a background colour. The status itself is passed as the format code to both AppUtils
 * calls, so the date and status wording follow the same case. Any other status, or a missing
 * declaration or info, leaves all four views as they were.
 */
package com.alrinia.adapter.holder.challenge.declaration;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.global.AppUtils;
import com.alrinia.ui.view.CustomTextView;

public class HeaderDeclarationHolder extends BaseHolder {

    @BindView(R.id.tv_date)
    protected CustomTextView mDate;

    @BindView(R.id.tv_status)
    protected CustomTextView mStatus;

    @BindView(R.id.iv_declaration)
    protected ImageView mImage;

    @BindView(R.id.container_layout)
    protected View mContainer;

    public HeaderDeclarationHolder(View view) {
        super(view);
    }

    public void initializeHeader(Challenge challenge) {
        // The challenge itself must not be null; only its declaration and declaration info are
        // checked.
        if (challenge.getChallengeDeclaration() != null && challenge.getChallengeDeclaration().getDeclarationInfo() != null) {
            int status = challenge.getChallengeDeclaration().getDeclarationInfo().getChallengeDeclaresStatus();
            switch (status) {
                case 0:
                    // The declaration date is read with the item's Context and formatted with code
                    // 0, matching the waiting case.
                    mDate.setText(AppUtils.getDeclarationFormat(itemView.getContext(),
                            challenge.getChallengeDeclaration().getDeclarationInfo().getChallengeDeclaresDate(itemView.getContext()),
                            0));
                    mImage.setImageDrawable(itemView.getResources().getDrawable(R.drawable.ic_clock));
                    mStatus.setText(AppUtils.getStatusFormat(itemView.getContext(),
                            itemView.getResources().getString(R.string.declaration_waiting_status),
                            0));
                    mContainer.setBackgroundColor(itemView.getResources().getColor(R.color.waiting_declaration_background));
                    break;
                case 2:
                    mDate.setText(AppUtils.getDeclarationFormat(itemView.getContext(),
                            challenge.getChallengeDeclaration().getDeclarationInfo().getChallengeDeclaresDate(itemView.getContext()),
                            2));
                    mImage.setImageDrawable(itemView.getResources().getDrawable(R.drawable.ic_cancel_declaration));
                    // In the refused case the status line carries the declaration's status reason,
                    // turned into a string.
                    mStatus.setText(AppUtils.getStatusFormat(itemView.getContext(),
                            String.valueOf(challenge.getChallengeDeclaration().getDeclarationInfo().getChallengeDeclaresStatusReason()),
                            2));
                    mContainer.setBackgroundColor(itemView.getResources().getColor(R.color.refused_declaration_background));
                    break;
                case 1:
                    mDate.setText(AppUtils.getDeclarationFormat(itemView.getContext(),
                            challenge.getChallengeDeclaration().getDeclarationInfo().getChallengeDeclaresDate(itemView.getContext()),
                            1));
                    mImage.setImageDrawable(itemView.getResources().getDrawable(R.drawable.ic_validation));
                    // In the validated case the status line carries the awarded points, turned
                    // into a string.
                    mStatus.setText(AppUtils.getStatusFormat(itemView.getContext(),
                            String.valueOf(challenge.getChallengeDeclaration().getDeclarationInfo().getChallengePoints()), 1));
                    // Each case sets its own background colour, so the card's colour always
                    // matches the shown status.
                    mContainer.setBackgroundColor(itemView.getResources().getColor(R.color.validated_declaration_background));
                    break;
            }
        }
    }
}
