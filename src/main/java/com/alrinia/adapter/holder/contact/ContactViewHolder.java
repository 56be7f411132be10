/*
 * Holds one contact card with a title, name, phone number and email. The phone and email values
 * are stored twice: as visible text and as the view's tag. That way the click listener handed in
 * by the caller can read the raw value from the clicked view, without keeping its own reference to
 * the contact.
 */
package com.alrinia.adapter.holder.contact;

import android.view.View;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.ui.view.CustomTextView;

public class ContactViewHolder extends BaseHolder {

    @BindView(R.id.tv_title)
    protected CustomTextView mTitle;

    @BindView(R.id.tv_name)
    protected CustomTextView mName;

    @BindView(R.id.tv_phone_number)
    protected CustomTextView mPhone;

    @BindView(R.id.tv_email)
    protected CustomTextView mEmail;

    public ContactViewHolder(View v) {
        super(v);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setName(String name) {
        mName.setText(name);
    }

    /**
     * The tag is set before the listener, so the value is already in place when a tap arrives, and
     * one listener object can serve every row.
     */
    public void setPhone(String phone, View.OnClickListener clickListener) {
        mPhone.setText(phone);
        mPhone.setTag(phone);
        mPhone.setOnClickListener(clickListener);
    }

    /**
     * Mirrors setPhone on the email view: text, then tag, then listener.
     */
    public void setEmail(String email, View.OnClickListener clickListener) {
        mEmail.setText(email);
        mEmail.setTag(email);
        mEmail.setOnClickListener(clickListener);
    }
}
