package com.alrinia.adapter.holder.pharmacy;

import android.view.View;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.ui.view.CustomTextView;

/**
 * Shows one contact's type, name, phone and email. Each setter touches only its own view, so all
 * four must be set on every bind or old values remain.
 */
public class PharmacyViewHolder extends BaseHolder {

    @BindView(R.id.tv_user_type)
    protected CustomTextView mType;

    @BindView(R.id.tv_name)
    protected CustomTextView mName;

    @BindView(R.id.tv_phone_number)
    protected CustomTextView mPhone;

    @BindView(R.id.tv_email)
    protected CustomTextView mEmail;

    /**
     * Instantiates a new Pharmacy contact view holder.
     *
     * @param itemView the item view
     */
    public PharmacyViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Sets type.
     *
     * @param type the type
     */
    public void setType(final String type) {
        mType.setText(type);
    }

    /**
     * Sets name.
     *
     * @param name the name
     */
    public void setName(final String name) {
        mName.setText(name);
    }

    /**
     * Sets phone.
     *
     * @param phone the phone
     */
    public void setPhone(final String phone) {
        mPhone.setText(phone);
    }

    /**
     * Sets email.
     *
     * @param email the email
     */
    public void setEmail(final String email) {
        mEmail.setText(email);
    }
}
