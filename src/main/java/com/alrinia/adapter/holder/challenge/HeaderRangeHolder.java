/*
 * View holder for the header of the declaration screen. It shows the declaration period, the
 * maximum gain, the minimum units and the evolution percentage as labeled strings, and shows or
 * hides an empty-state message. Each setter builds one label from a string resource plus the
 * passed value.
 */
package com.alrinia.adapter.holder.challenge;

import android.view.View;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.ui.view.CustomTextView;

public class HeaderRangeHolder extends BaseHolder {

    @BindView(R.id.tv_empty_message)
    protected CustomTextView mErrorMessage;

    @BindView(R.id.tv_date)
    protected CustomTextView mDate;

    @BindView(R.id.tv_max_gain)
    protected CustomTextView mThresholdMax;

    @BindView(R.id.tv_min_units)
    protected CustomTextView mMinUnits;

    @BindView(R.id.tv_evolution)
    protected CustomTextView mEvolutionText;

    public HeaderRangeHolder(View itemView) {
        super(itemView);
    }

    /**
     * true shows the message; false sets it to GONE, so it takes no space in the layout.
     */
    public void showErrorMessage(boolean isChanged) {
        if (isChanged) {
            mErrorMessage.setVisibility(View.VISIBLE);
        } else {
            mErrorMessage.setVisibility(View.GONE);
        }
    }

    public void setDate(Challenge challenge) {
        // Needs a non-null challenge and both declare dates, and each date getter is called again
        // below to build the text. Otherwise mDate is set to GONE and its text is left as it was.
        if (challenge != null && challenge.getChallengeDeclareDateStart(itemView.getContext()) != null && challenge.getChallengeDeclareDateEnd(itemView.getContext()) != null) {
            // Joins the start label, start date, between label and end date with single spaces.
            mDate.setText(String.format("%s %s %s %s", itemView.getResources().getString(R.string.start_date), challenge.getChallengeDeclareDateStart(itemView.getContext()), itemView.getResources().getString(R.string.between_date), challenge.getChallengeDeclareDateEnd(itemView.getContext())));
        } else {
            mDate.setVisibility(View.GONE);
        }
    }

    public void setThreshold(String threshold) {
        // The value is placed unchanged after the label and " : ". For example, "100" gives "label
        // : 100".
        mThresholdMax.setText(String.format("%s : %s", itemView.getResources().getString(R.string.threshold_max), threshold));
    }

    public void setMinUnits(String minUnits) {
        mMinUnits.setText(String.format("%s : %s", itemView.getResources().getString(R.string.units_min), minUnits));
    }

    public void setEvolutionValue(String evolutionValue) {
        // Unlike the footer, label and value are separated by a single space with no colon, and %
        // is appended. For example, "12" gives "label 12%".
        mEvolutionText.setText(String.format("%s %s", itemView.getResources().getString(R.string.evolution_title), evolutionValue + "%"));
    }
}
