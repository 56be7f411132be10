/*
 * ArrayAdapter of strings that applies one asset font to both the closed spinner view and each
 * drop-down row.
 */
package com.alrinia.adapter.message;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

public class SpinnerAdapter extends ArrayAdapter<String> {

    /**
     * Field initializers run after the super constructor, so getContext() is already set here. The
     * font is loaded once for each adapter instance.
     */
    Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/futura-book-italic.ttf");

    public SpinnerAdapter(@NonNull Context context, int resource, @NonNull List<String> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast needs the row layout's root view to be a TextView.
        TextView v = (TextView) super.getView(position, convertView, parent);
        v.setTypeface(font);
        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView v =(TextView) super.getDropDownView(position, convertView, parent);
        v.setTypeface(font);
        return v;
    }
}
