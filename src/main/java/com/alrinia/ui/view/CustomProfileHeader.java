/*
 * Inflates the profile header layout into itself and fills its texts through setters. Each setter
 * looks up its view by id on every call. The points block stays hidden until
 * setContainerVisibility is called, so setPoints alone does not make the balance appear.
 */
package com.alrinia.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alrinia.R;
import com.alrinia.global.AppUtils;

/**
 * Header of the profile list: names, role and, once shown, the points balance.
 */
public class CustomProfileHeader extends FrameLayout {

    /**
     * Only the code constructor exists, so this header is built in code. Inflating it from XML
     * would need the AttributeSet constructor.
     */
    public CustomProfileHeader(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_profile_header, this, true);
    }

    public void setFirstName(String firstName) {
        ((TextView) findViewById(R.id.tv_first_name)).setText(firstName);
    }

    public void setLastName(String lastName) {
        ((TextView) findViewById(R.id.tv_last_name)).setText(lastName);
    }

    public void setType(String type) {
        ((TextView) findViewById(R.id.tv_type)).setText(type);
    }

    /**
     * Points arrive as a ready-made string, and no number formatting is done here.
     */
    public void setPoints(String points) {
        ((TextView) findViewById(R.id.tv_points)).setText(points);
    }

    public void setGradientColor() {
        AppUtils.gradientColor(findViewById(R.id.ll_header), ContextCompat.getColor(getContext(), R.color.color_primary));
    }

    /**
     * Shows the points block, hidden until then.
     */
    public void setContainerVisibility() {
        findViewById(R.id.ll_points).setVisibility(VISIBLE);
    }
}
