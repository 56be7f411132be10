/*
 * Connects ChallengeSaleActivity's annotated fields and click methods to the views of its inflated
 * layout. The constructor finds each view by id under a root view, stores it in the activity's
 * field and, for clickable views, installs a debouncing click listener that calls the matching
 * activity method. The clickable views are also kept in this object's own fields, so that unbind
 * can detach their listeners after it has nulled the activity's fields. A second call to unbind
 * throws an exception.
 */
package com.alrinia.ui.activity.challenge;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrinia.R;
import com.alrinia.ui.view.CustomButton;
import com.alrinia.ui.view.CustomTextView;
import com.alrinia.ui.view.CustomToolBar;

public class ChallengeSaleActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, and that null is how a second unbind is detected.
     */
    private ChallengeSaleActivity target;

    /**
     * Each of these keeps a view that got a click listener, so unbind can remove that listener
     * later.
     */
    private View view7f09005d;

    private View view7f09006f;

    private View view7f090072;

    private View view7f090094;

    private View view7f090096;

    public ChallengeSaleActivity_ViewBinding(ChallengeSaleActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ChallengeSaleActivity_ViewBinding(final ChallengeSaleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout
        // or the view has a different type; the quoted text names the field in that message.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CustomToolBar.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTitleTextView'", CustomTextView.class);
        target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescriptionTextView'", CustomTextView.class);
        // Looked up untyped first because the same view also receives the click listener; castView
        // then checks its type for the field.
        view = Utils.findRequiredView(source, R.id.bt_declaration, "field 'mDeclarationButton' and method 'openDeclaration'");
        target.mDeclarationButton = Utils.castView(view, R.id.bt_declaration, "field 'mDeclarationButton'", CustomButton.class);
        view7f09005d = view;
        // The debouncing listener ignores a repeated tap that arrives before the previous click
        // has been handled, so the screen is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.openDeclaration(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_products_listing, "field 'mProductListButton' and method 'openListing'");
        target.mProductListButton = Utils.castView(view, R.id.bt_products_listing, "field 'mProductListButton'", CustomButton.class);
        view7f09006f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.openListing(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_sale_advices, "field 'mSaleHelpButton' and method 'openAdvices'");
        target.mSaleHelpButton = Utils.castView(view, R.id.bt_sale_advices, "field 'mSaleHelpButton'", CustomButton.class);
        view7f090072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.openAdvices(clickedView);
            }
        });
        target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusTextView'", CustomTextView.class);
        target.mStatusImageView = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mStatusImageView'", ImageView.class);
        target.mChallengeImageView = Utils.findRequiredViewAsType(source, R.id.iv_challenge, "field 'mChallengeImageView'", ImageView.class);
        target.mChallengeBackground = Utils.findRequiredViewAsType(source, R.id.rv_bg_challenge, "field 'mChallengeBackground'", RelativeLayout.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", CustomTextView.class);
        // These three are plain Views, so no type check is done.
        target.mOverlayLayout = Utils.findRequiredView(source, R.id.overlay_layout, "field 'mOverlayLayout'");
        target.mAdvicesLayout = Utils.findRequiredView(source, R.id.advices_layout, "field 'mAdvicesLayout'");
        target.mListingProductLayout = Utils.findRequiredView(source, R.id.listing_product_layout, "field 'mListingProductLayout'");
        target.mAdvicesRecycler = Utils.findRequiredViewAsType(source, R.id.advice_list_recycler, "field 'mAdvicesRecycler'", RecyclerView.class);
        target.mSaleRecycler = Utils.findRequiredViewAsType(source, R.id.sale_recycler, "field 'mSaleRecycler'", RecyclerView.class);
        target.mExcludedRecycler = Utils.findRequiredViewAsType(source, R.id.excluded_recycler, "field 'mExcludedRecycler'", RecyclerView.class);
        target.mExcludedHeader = Utils.findRequiredViewAsType(source, R.id.tv_excluded_header, "field 'mExcludedHeader'", CustomTextView.class);
        target.mSaleHeader = Utils.findRequiredViewAsType(source, R.id.tv_sale_header, "field 'mSaleHeader'", CustomTextView.class);
        // The close buttons get only a click listener and no activity field, so this object's
        // field is their only reference.
        view = Utils.findRequiredView(source, R.id.close_advices_layout, "method 'closeAdvices'");
        view7f090094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.closeAdvices(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_listing_layout, "method 'closeListing'");
        view7f090096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.closeListing(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ChallengeSaleActivity target = this.target;
        // Reading and clearing target first makes a second unbind fail here, before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views of the old layout.
        target.mToolBar = null;
        target.mTitleTextView = null;
        target.mDescriptionTextView = null;
        target.mDeclarationButton = null;
        target.mProductListButton = null;
        target.mSaleHelpButton = null;
        target.mStatusTextView = null;
        target.mStatusImageView = null;
        target.mChallengeImageView = null;
        target.mChallengeBackground = null;
        target.mDate = null;
        target.mOverlayLayout = null;
        target.mAdvicesLayout = null;
        target.mListingProductLayout = null;
        target.mAdvicesRecycler = null;
        target.mSaleRecycler = null;
        target.mExcludedRecycler = null;
        target.mExcludedHeader = null;
        target.mSaleHeader = null;

        // Removing the listeners means these views no longer hold a reference to the activity
        // through its click handlers.
        view7f09005d.setOnClickListener(null);
        view7f09005d = null;
        view7f09006f.setOnClickListener(null);
        view7f09006f = null;
        view7f090072.setOnClickListener(null);
        view7f090072 = null;
        view7f090094.setOnClickListener(null);
        view7f090094 = null;
        view7f090096.setOnClickListener(null);
        view7f090096 = null;
    }
}
