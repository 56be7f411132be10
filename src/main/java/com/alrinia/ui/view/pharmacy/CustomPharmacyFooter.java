/*
 * A pharmacy-list footer view that inflates its own layout and, once setOnClick has been given a
 * URL, opens it through AppUtils when the site button is tapped.
 */
package com.alrinia.ui.view.pharmacy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alrinia.R;
import com.alrinia.global.AppUtils;

/**
 * Footer of the pharmacy list: a button opening the pro web site.
 */
public class CustomPharmacyFooter extends FrameLayout {

    public CustomPharmacyFooter(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_pharmacy_footer, this, true);
    }

    /**
     * The button has no listener until this runs, and each call replaces the previous listener
     * with one holding the given URL.
     */
    public void setOnClick(final String url) {
        findViewById(R.id.bt_pharmacy_site).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showLinkOnWeb(getContext(), url);
            }
        });
    }
}
