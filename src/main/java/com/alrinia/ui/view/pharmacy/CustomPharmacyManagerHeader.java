/*
 * A pharmacy-list header view that inflates its own layout and offers one setter per shown field.
 * Callers fill the texts and may paint the header with a gradient in the primary colour. The
 * points block stays hidden until setContainerVisibility is called, so setPoints on its own
 * changes nothing the user sees.
 */
package com.alrinia.ui.view.pharmacy;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alrinia.R;
import com.alrinia.global.AppUtils;

/**
 * Header of the pharmacy list: name on two lines, address, code and, once shown, the points
 * balance.
 */
public class CustomPharmacyManagerHeader extends FrameLayout {

    public CustomPharmacyManagerHeader(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_pharmacy_manager_header, this, true);
    }

    /**
     * Resolves the primary colour from the context's resources, then AppUtils draws the gradient
     * on the header container.
     */
    public void setGradientColor() {
        AppUtils.gradientColor(findViewById(R.id.ll_header), ContextCompat.getColor(getContext(), R.color.color_primary));
    }

    /**
     * Shows the points block, hidden until then.
     */
    public void setContainerVisibility() {
        findViewById(R.id.ll_points).setVisibility(VISIBLE);
    }

    public void setPoints(String points) {
        ((TextView) findViewById(R.id.tv_points)).setText(points);
    }

    public void setAddress(String address) {
        ((TextView) findViewById(R.id.tv_pharmacy_address)).setText(address);
    }

    public void setPharmacyNameTop(String nameTop) {
        ((TextView) findViewById(R.id.tv_pharmacy_name_top)).setText(nameTop);
    }

    public void setPharmacyName(String name) {
        ((TextView) findViewById(R.id.tv_pharmacy_name)).setText(name);
    }

    /**
     * The code is inserted into the pharmacy_code format string, so the surrounding label comes
     * from resources, not from the caller.
     */
    public void setPharmacyCode(String code) {
        ((TextView) findViewById(R.id.tv_pharmacy_code)).setText(getContext().getString(R.string.pharmacy_code, code));
    }
}
