/*
 * Binds the footer of the repartition list: a checkbox, a tappable description and a confirm
 * button. The button is enabled and styled only while the response model's checked flag is set.
 * initialize reads the flag, and tapping the checkbox or the description flips it in the model,
 * then updates the box, button and shadow to match.
 */
package com.alrinia.adapter.holder.repartition;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.data.model.repartition.RepartitionResponse;
import com.alrinia.ui.view.CustomButton;
import com.alrinia.ui.view.CustomTextView;

public class RepartitionFooterViewHolder extends BaseHolder {

    @BindView(R.id.check_box)
    protected CheckBox mCheckBox;

    @BindView(R.id.bt_connexion)
    protected CustomButton mCustomButton;

    @BindView(R.id.iv_shadow)
    protected ImageView mShadow;

    @BindView(R.id.tv_description)
    protected CustomTextView mDesc;


    public RepartitionFooterViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Only the checkbox is changed here. The model flag, button state and shadow stay as they
     * were.
     */
    public void setStatus(boolean isChecked) {
        mCheckBox.setChecked(isChecked);
    }

    /**
     * The click listeners capture this response object, so later taps change the object given on
     * the latest bind.
     */
    public void initialize(final RepartitionResponse repartitionResponse, View.OnClickListener listener) {
        mCheckBox.setChecked(repartitionResponse.isChecked());
        setVisibility(repartitionResponse.isChecked());

        // A tap on the box toggles it itself, then setCheckBox sets it again from the flipped
        // model value. The two agree as long as box and model matched before the tap.
        mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckBox(repartitionResponse);
            }
        });

        // The description is a second tap target with the same toggle.
        mDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckBox(repartitionResponse);
            }
        });

        mCustomButton.setOnClickListener(listener);
    }

    /**
     * Flips the model first, then shows the new value. Example: false becomes true, so the box is
     * checked and the button is enabled with its active background.
     */
    private void setCheckBox(RepartitionResponse repartitionResponse) {
        repartitionResponse.setChecked(!repartitionResponse.isChecked());
        mCheckBox.setChecked(repartitionResponse.isChecked());
        setVisibility(repartitionResponse.isChecked());
    }

    /**
     * INVISIBLE hides the shadow but keeps its space, so the footer layout does not shift on
     * toggle.
     */
    private void setVisibility(boolean isChecked) {
        mCustomButton.setEnabled(isChecked);
        if (isChecked) {
            mCustomButton.setBackground(ContextCompat.getDrawable(mCustomButton.getContext(), R.drawable.rep_btn_background));
            mShadow.setVisibility(View.VISIBLE);
        } else {
            mCustomButton.setBackground(ContextCompat.getDrawable(mCustomButton.getContext(), R.drawable.rep_btn_background_off));
            mShadow.setVisibility(View.INVISIBLE);
        }
    }
}
