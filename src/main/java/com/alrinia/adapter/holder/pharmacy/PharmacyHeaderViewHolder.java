package com.alrinia.adapter.holder.pharmacy;

import android.view.View;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.ui.view.CustomTextView;

/**
 * Each setter writes one text view, so a field not set on rebind keeps the text from the holder's
 * previous use.
 */
public class PharmacyHeaderViewHolder extends BaseHolder {

    @BindView(R.id.tv_pharmacy_name_top)
    protected CustomTextView mNameTop;

    @BindView(R.id.tv_pharmacy_name)
    protected CustomTextView mName;

    @BindView(R.id.tv_pharmacy_address)
    protected CustomTextView mAddress;

    @BindView(R.id.tv_sale_code)
    protected CustomTextView mCode;

    @BindView(R.id.contact_header)
    protected CustomTextView mContactHeader;

    /**
     * Instantiates a new Pharmacy header view holder.
     *
     * @param itemView the item view
     */
    public PharmacyHeaderViewHolder(View itemView) {
        super(itemView);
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
     * Sets name top.
     *
     * @param nameTop the name top
     */
    public void setNameTop(final String nameTop) {
        mNameTop.setText(nameTop);
    }

    /**
     * Sets address.
     *
     * @param address the address
     */
    public void setAddress(final String address) {
        mAddress.setText(address);
    }

    /**
     * Sets code.
     *
     * @param code the code
     */
    public void setCode(final String code) {
        mCode.setText(code);
    }

    /**
     * Sets contact visibility.
     *
     * @param visibility the visibility
     */
    public void setContactVisibility(boolean visibility) {
        // GONE rather than INVISIBLE, so a hidden contact header leaves no gap in the layout.
        mContactHeader.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
