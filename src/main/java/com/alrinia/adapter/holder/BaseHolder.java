/*
 * Base row holder that fills its Picasso and FontManager fields from the application's dependency
 * component and binds annotated views with ButterKnife when it is created.
 */
package com.alrinia.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alrinia.AlriniaApplication;
import com.alrinia.global.FontManager;
import com.squareup.picasso.Picasso;

import dagger.Lazy;

import javax.inject.Inject;

public class BaseHolder extends RecyclerView.ViewHolder {
    /**
     * Both lazies obtain their instance on the first get call, so a holder that never loads images
     * or fonts never requests them.
     */
    @Inject
    protected Lazy<Picasso> mPicasso;

    @Inject
    protected Lazy<FontManager> mFont;

    public BaseHolder(View view) {
        super(view);
        AlriniaApplication.getInstance().getApplicationComponent().inject(this);
        ButterKnife.bind(this, view);
    }

    public Picasso getPicasso() {
        return mPicasso.get();
    }

    public FontManager getFont() {
        return mFont.get();
    }
}
