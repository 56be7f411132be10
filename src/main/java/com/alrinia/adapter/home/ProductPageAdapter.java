/*
 * Feeds a list of home products into the HomePagerAdapter hooks, one page per entry. The product
 * name, range name (returned as the date value) and product photo come from the entry at each
 * position, and the description, gain, end-date and status hooks return empty or null. Content
 * text is limited to one line, and photos are fitted with centerInside so the whole product image
 * shows inside the view instead of being cropped.
 */
package com.alrinia.adapter.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.alrinia.AlriniaApplication;
import com.alrinia.R;
import com.alrinia.data.model.product.home.Product;
import com.alrinia.ui.fragment.HomeFragment;
import com.alrinia.ui.view.CustomTextView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductPageAdapter extends HomePagerAdapter {

    private List<Product> mProductList;
    private Picasso mPicasso = AlriniaApplication.getInstance().getPicasso();

    public ProductPageAdapter(Context context, List<Product> list, HomeFragment homeFragment) {
        super(context, homeFragment);
        mProductList = list;
    }

    @Override
    protected void setContentMaxLines(CustomTextView customTextView) {
        customTextView.setMaxLines(1);
    }

    @Override
    protected int getColor() {
        return ContextCompat.getColor(mContext, R.color.product_item);
    }

    @Override
    protected String getName(int position) {
        return mProductList.get(position).getProductName();
    }

    @Override
    protected String getData(int position) {
        // The range name fills the slot the other home adapters use for dates; unlike the news
        // adapter, this getter leaves the date views untouched.
        return mProductList.get(position).getRangeName();
    }

    @Override
    protected String getDateFin(int position) {
        return null;
    }

    @Override
    protected String getDescription(int position) {
        return "";
    }

    @Override
    protected String getGain(int position) {
        return "";
    }

    @Override
    protected String getPhoto(int position) {
        return mProductList.get(position).getProductPhoto();
    }

    @Override
    protected Drawable getStatus(int position) {
        return null;
    }

    @Override
    protected int getOval() {
        return R.drawable.oval_product;
    }

    @Override
    protected <T> T getObject(int position) {
        // The caller chooses T; asking for anything but Product fails with ClassCastException
        // where the result is used.
        return (T) mProductList.get(position);
    }

    @Override
    protected void loadPhoto(ImageView imgThumb, String url) {
        mPicasso.load(url)
                .placeholder(R.drawable.placeholder)
                .centerInside()
                .fit()
                .into(imgThumb);
    }

    @Override
    public int getCount() {
        return mProductList.size();
    }
}
