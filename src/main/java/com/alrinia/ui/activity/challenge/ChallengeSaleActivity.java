/*
 * Shows one sales challenge and lets the user open its declaration, its sale advices or its
 * product ranges. onCreate builds a SalePresenter around this activity and hands it the intent
 * extras; the updateUi callback then receives a Challenge, fills the header, status and date, and
 * hides the buttons that have nothing behind them. The Challenge is stored as the declaration
 * button's tag, and every click handler reads it back from there. The advices and product panels
 * slide up over an overlay, and two flags record which panel is open so that back closes it before
 * leaving the screen.
 */
package com.alrinia.ui.activity.challenge;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrinia.R;
import com.alrinia.adapter.challenge.AdvicesAdapter;
import com.alrinia.adapter.challenge.listing.RangeExcludedAdapter;
import com.alrinia.adapter.challenge.listing.RangeToSaleAdapter;
import com.alrinia.contract.challenge.SaleContract;
import com.alrinia.data.model.Event;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.data.model.challenge.ChallengeHelp;
import com.alrinia.data.model.challenge.ChallengeRange;
import com.alrinia.data.model.challenge.help.ProductHelp;
import com.alrinia.data.model.trick.Trick;
import com.alrinia.global.AppUtils;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.presenter.challenge.SalePresenter;
import com.alrinia.ui.activity.BaseActivity;
import com.alrinia.ui.activity.product.ProductDetailsActivity;
import com.alrinia.ui.activity.tools.TrickYoutubeActivity;
import com.alrinia.ui.view.CustomButton;
import com.alrinia.ui.view.CustomTextView;
import com.alrinia.ui.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class ChallengeSaleActivity extends BaseActivity implements SaleContract.View {

    // FIELDS
    public static final String KEY = "challenge_sale_activity_key";
    /**
     * Created in onCreate with this activity as its view; fetchHelp forwards to it.
     */
    private SaleContract.Presenter mPresenter;
    /**
     * True when updateUi received a non-empty navigation origin; it is then passed on to the
     * declaration entry screen as the "navigation_from_home" extra.
     */
    private boolean mShouldReturnToHome;
    /**
     * Set at the very start of showAdvicesList and closeAdvicesList, before the animation runs, so
     * a back press during the slide already sees the new state.
     */
    private boolean mAdviceIsShowing;
    private boolean mListingIsShowing;

    /**
     * Assigned by ChallengeSaleActivity_ViewBinding from the inflated layout and set back to null
     * when it unbinds.
     */
    @BindView(R.id.toolbar) protected CustomToolBar mToolBar;
    @BindView(R.id.tv_name) protected CustomTextView mTitleTextView;
    @BindView(R.id.tv_description) protected CustomTextView mDescriptionTextView;
    @BindView(R.id.bt_declaration) protected CustomButton mDeclarationButton;
    @BindView(R.id.bt_products_listing) protected CustomButton mProductListButton;
    @BindView(R.id.bt_sale_advices) protected CustomButton mSaleHelpButton;
    @BindView(R.id.tv_status) protected CustomTextView mStatusTextView;
    @BindView(R.id.iv_status) protected ImageView mStatusImageView;
    @BindView(R.id.iv_challenge) protected ImageView mChallengeImageView;
    @BindView(R.id.rv_bg_challenge) protected RelativeLayout mChallengeBackground;
    @BindView(R.id.tv_date) protected CustomTextView mDate;
    @BindView(R.id.overlay_layout) protected View mOverlayLayout;
    @BindView(R.id.advices_layout) protected View mAdvicesLayout;
    @BindView(R.id.listing_product_layout) protected View mListingProductLayout;
    @BindView(R.id.advice_list_recycler) protected RecyclerView mAdvicesRecycler;
    @BindView(R.id.sale_recycler) protected RecyclerView mSaleRecycler;
    @BindView(R.id.excluded_recycler) protected RecyclerView mExcludedRecycler;
    @BindView(R.id.tv_excluded_header) protected CustomTextView mExcludedHeader;
    @BindView(R.id.tv_sale_header) protected CustomTextView mSaleHeader;

    // LIFECYCLE
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first because the binding looks these views up from the window's
        // decor view.
        setContentView(R.layout.activity_challenge_sale);
        mPresenter = new SalePresenter(this);
        // getExtras() returns null when the intent carries no extras, so the presenter can receive
        // null here.
        mPresenter.onCreate(getIntent().getExtras());
    }

    @Override protected void onBindViewCompleted() {
        // Everything below uses bound fields, so it has to run after the binding has assigned
        // them.
        super.onBindViewCompleted();
        mToolBar.setToolBarListener(getToolBarListener());
        // Each recycler gets a vertical linear layout manager; without one a RecyclerView lays out
        // none of its adapter's items.
        mAdvicesRecycler.setLayoutManager(new LinearLayoutManager(this));
        mSaleRecycler.setLayoutManager(new LinearLayoutManager(this));
        mExcludedRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override public void onBackPressed() {
        // An open advices panel is closed first, then an open listing panel, and only when neither
        // is open does back leave the activity.
        if (mAdviceIsShowing) closeAdvices(mAdvicesLayout);
        else if (mListingIsShowing) closeProductsList(mListingProductLayout);
        else super.onBackPressed();
    }

    // TOOLBAR
    public ToolBarListener getToolBarListener() {
        return new ToolBarListener() {
            @Override public void onBackClicked() {
                // Goes through onBackPressed so the toolbar's back arrow also closes an open panel
                // instead of leaving the screen.
                ChallengeSaleActivity.this.onBackPressed();
            }
        };
    }

    // CALLBACKS
    @Override public void updateUi(Challenge challenge, String navigationFrom) {
        // Computed before the null check, so a null challenge still updates the flag: "home" gives
        // true, while null or "" gives false.
        mShouldReturnToHome = !TextUtils.isEmpty(navigationFrom);
        if (challenge != null) {
            // initializeStatus also fills or hides the date, and initializeProductListingButton
            // builds the listing adapters as a side effect of canShowProducts.
            initializeHeader(challenge);
            initializeDeclarationButton(challenge);
            initializeStatus(challenge);
            initializeSaleHelpButton(challenge);
            initializeProductListingButton(challenge);
            // The declaration, advices and listing click handlers all cast this tag back to
            // Challenge, so it must be set before any of them run.
            mDeclarationButton.setTag(challenge);
        }
    }

    @Override public void showProduct(ProductHelp help) {
        // Both a missing help object and a help object without a product category end in the same
        // error dialog.
        if (help == null || help.getProductCategory() == null) {
            showSimpleOkDialog(R.string.help_error);
        } else {
            Intent intent = new Intent(this, ProductDetailsActivity.class);
            // The category is cast to Parcelable so the Parcelable overload of putExtra is used;
            // its name travels separately under the "_rang" key.
            intent.putExtra("product_details_key", (Parcelable) help.getProductCategory());
            intent.putExtra("product_details_key_rang", help.getProductsCategoryName());
            startActivityWhenForeground(intent);
        }
    }

    @Override public void showTip(Trick tip) {
        if (tip != null) {
            Intent intent = new Intent(this, TrickYoutubeActivity.class);
            // Only the video ID extracted from the trick's YouTube URL is passed, not the full
            // URL.
            intent.putExtra("key_youtube_url", AppUtils.getIDFromURL(tip.getTrickVideoYoutube()));
            startActivityWhenForeground(intent);
        } else {
            showSimpleOkDialog(R.string.help_error);
        }
    }

    @Override public void showEvent(Event event) {
        if (event != null) {
            Intent intent = new Intent(this, EventActivity.class);
            intent.putExtra("key", event);
            startActivityWhenForeground(intent);
        } else {
            showSimpleOkDialog(R.string.help_error);
        }
    }

    // UI
    private void initializeProductListingButton(Challenge challenge) {
        // The || order means canShowProducts runs only when the range list is non-empty; when it
        // does run it also fills both recyclers, so the panel is ready before the button is
        // tapped.
        if (challenge.getChallengesRange() == null || challenge.getChallengesRange().isEmpty() || !canShowProducts(challenge)) {
            mProductListButton.setVisibility(View.GONE);
        }
    }

    private void initializeSaleHelpButton(Challenge challenge) {
        // This method only ever hides the button, never shows it.
        if (challenge.getChallengesHelp() == null || challenge.getChallengesHelp().isEmpty())
            mSaleHelpButton.setVisibility(View.GONE);
    }

    private void initializeHeader(Challenge challenge) {
        // The image is loaded from the challenge's image id, showing the placeholder until it
        // arrives and scaled with centerInside to fit the view.
        getPicasso().load(challenge.getChallengeImId())
            .placeholder(R.drawable.placeholder)
            .centerInside()
            .fit()
            .into(mChallengeImageView);
        mTitleTextView.setText(challenge.getChallengeName());
        mDescriptionTextView.setText(challenge.getChallengeDescription());
        // An empty or null colour keeps the layout's background; a non-empty value that
        // Color.parseColor cannot read makes it throw IllegalArgumentException.
        if (!TextUtils.isEmpty(challenge.getChallengeColor()))
            mChallengeBackground.setBackgroundColor(Color.parseColor(challenge.getChallengeColor()));
    }

    private void initializeDeclarationDate(Challenge challenge) {
        // Both ends must be present; otherwise the date view is hidden. The text joins four parts
        // with spaces: the start_date string, the start date, the between_date string and the end
        // date.
        if (challenge.getChallengeDeclareDateStart(this) != null && challenge.getChallengeDeclareDateEnd(this) != null )
            mDate.setText(String.format("%s %s %s %s", getResources().getString(R.string.start_date), challenge.getChallengeDeclareDateStart(this),
                getResources().getString(R.string.between_date), challenge.getChallengeDeclareDateEnd(this)));
        else mDate.setVisibility(View.GONE);
    }

    private void initializeSellDate(Challenge challenge) {
        // Same rule as the declaration dates, but built from the sell period's start and end.
        if (challenge.getChallengeSellDateStart(this) != null && challenge.getChallengeSellDateEnd(this) != null )
            mDate.setText(String.format("%s %s %s %s", getResources().getString(R.string.start_date), challenge.getChallengeSellDateStart(this),
                getResources().getString(R.string.between_date), challenge.getChallengeSellDateEnd(this)));
        else mDate.setVisibility(View.GONE);
    }

    private void initializeStatus(Challenge challenge) {
        // Codes 1 and 2 show the sell period with a status label and line image, code 3 shows the
        // declaration period instead, and any other code keeps the sell period but hides both
        // status views.
        switch (challenge.getStatus()) {
            case 1:
                initializeSellDate(challenge);
                mStatusTextView.setText(getResources().getString(R.string.challenge_status_before_sell));
                mStatusImageView.setImageDrawable(getResources().getDrawable(R.drawable.line_come_up));
                break;
            case 2:
                initializeSellDate(challenge);
                mStatusTextView.setText(getResources().getString(R.string.in_progress));
                mStatusImageView.setImageDrawable(getResources().getDrawable(R.drawable.line_in_progress));
                break;
            case 3:
                initializeDeclarationDate(challenge);
                mStatusTextView.setText(getResources().getString(R.string.sales_declaration));
                mStatusImageView.setImageDrawable(getResources().getDrawable(R.drawable.line_finished));
                break;
            default:
                initializeSellDate(challenge);
                mStatusTextView.setVisibility(View.GONE);
                mStatusImageView.setVisibility(View.GONE);
                break;
        }
    }

    private void initializeDeclarationButton(Challenge challenge) {
        // The button can only appear at status 3; at any other status it is hidden whatever the
        // declaration state is.
        if (challenge.getStatus() == 3) {
            // State 0 labels the button with sales_my_declaration and state 1 with
            // show_my_declaration, matching the two screens openDeclaration opens; any other state
            // hides it.
            switch (challenge.getChallengeDeclarationState()) {
                case 0:
                    mDeclarationButton.setVisibility(View.VISIBLE);
                    mDeclarationButton.setText(getResources().getString(R.string.sales_my_declaration));
                    break;
                case 1:
                    mDeclarationButton.setVisibility(View.VISIBLE);
                    mDeclarationButton.setText(getResources().getString(R.string.show_my_declaration));
                    break;
                default:
                    mDeclarationButton.setVisibility(View.GONE);
                    break;
            }
        } else {
            mDeclarationButton.setVisibility(View.GONE);
        }
    }

    // ACTIONS
    @OnClick(R.id.bt_declaration) public void openDeclaration(View view) {
        Challenge challenge = (Challenge) mDeclarationButton.getTag();
        // State 0 opens the declaration entry screen and state 1 the checked-declaration screen;
        // any other state does nothing, and in that case initializeDeclarationButton has hidden
        // the button anyway.
        switch (challenge.getChallengeDeclarationState()) {
            case 0:
                Intent intent = new Intent(this, ChallengeSaleDeclarationActivity.class);
                // The extra is added only when this screen was reached with a navigation origin,
                // and it carries that marker on to the declaration screen.
                if (mShouldReturnToHome) intent.putExtra("navigation_from_home", "navigation_from_home");
                intent.putExtra("challenge_declaration_key", (Parcelable) mDeclarationButton.getTag());
                startActivityWhenForeground(intent);
                break;
            case 1:
                Intent declaration = new Intent(this, ChallengeCheckedDeclarationActivity.class);
                declaration.putExtra("challenge_declaration_key", (Parcelable) mDeclarationButton.getTag());
                startActivityWhenForeground(declaration);
                break;
        }
    }

    @OnClick(R.id.bt_sale_advices) public void openAdvices(View view) {
        // Checks the help list again before opening, and builds a new AdvicesAdapter on every tap
        // so the panel always shows the tagged challenge's current help list.
        if (((Challenge) mDeclarationButton.getTag()).getChallengesHelp() != null
            && !((Challenge) mDeclarationButton.getTag()).getChallengesHelp().isEmpty()) {
            mAdvicesRecycler.setAdapter(new AdvicesAdapter(this, ((Challenge) mDeclarationButton.getTag()).getChallengesHelp()));
            showAdvicesList(mAdvicesLayout);
        }
    }

    @OnClick(R.id.close_advices_layout) public void closeAdvices(View view) {
        // Shared by the panel's close button and by onBackPressed.
        closeAdvicesList(mAdvicesLayout);
    }

    @OnClick(R.id.bt_products_listing) public void openListing(View view) {
        Challenge challenge = (Challenge) mDeclarationButton.getTag();
        // An empty or missing range list hides the button instead of opening anything. A non-empty
        // one rebuilds the adapters through canShowProducts and opens the panel only if at least
        // one range has a to-sale or excluded part.
        if (challenge.getChallengesRange() != null && !challenge.getChallengesRange().isEmpty()) {
            if (canShowProducts(challenge)) showProductsList(mListingProductLayout);
        } else {
            mProductListButton.setVisibility(View.GONE);
        }
    }

    // PRODUCTS
    private boolean canShowProducts(Challenge challenge) {
        // Sorts the ranges into two lists, attaches each list to its recycler, and reports whether
        // either list has any entry.
        List<ChallengeRange> rangeToSale = new ArrayList<>();
        List<ChallengeRange> rangeExcluded = new ArrayList<>();
        initList(challenge, rangeToSale, rangeExcluded);
        initializeSaleAdapter(rangeToSale);
        initializeExcludedAdapter(rangeExcluded);
        return !rangeToSale.isEmpty() || !rangeExcluded.isEmpty();
    }

    private void initList(Challenge challenge, List<ChallengeRange> rangeToSale, List<ChallengeRange> rangeExcluded) {
        // A range lands in each list whose part it has, so it can appear in both or in neither.
        // Example: A with only a to-sale part, B with both, C with neither gives to-sale [A, B]
        // and excluded [B], and canShowProducts returns true.
        for (ChallengeRange challengeRange : challenge.getChallengesRange()) {
            if(challengeRange.getChallengeToSale() != null){
                rangeToSale.add(challengeRange);
            }
            if(challengeRange.getChallengeExcluded() != null){
                rangeExcluded.add(challengeRange);
            }
        }
    }

    private void initializeExcludedAdapter(List<ChallengeRange> rangeExcluded) {
        // An empty list leaves the recycler's adapter as it was and hides its header instead.
        if (!rangeExcluded.isEmpty()) {
            mExcludedRecycler.setAdapter(new RangeExcludedAdapter(rangeExcluded));
        } else {
            mExcludedHeader.setVisibility(View.GONE);
        }
    }

    private void initializeSaleAdapter(List<ChallengeRange> rangeToSale) {
        if (!rangeToSale.isEmpty()) {
            mSaleRecycler.setAdapter(new RangeToSaleAdapter(rangeToSale));
        } else {
            mSaleHeader.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.close_listing_layout) public void closeListing(View view) {
        closeProductsList(mListingProductLayout);
    }

    // ANIMATIONS
    private void closeAdvicesList(View view) {
        // The flag is cleared at once, the overlay turns transparent as the slide starts, and the
        // panel is set GONE only when the slide ends, so it stays visible while it moves out.
        mAdviceIsShowing = false;
        Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_out_down);
        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override public void onAnimationRepeat(Animation animation) {
            }

            @Override public void onAnimationStart(Animation animation) {
                mOverlayLayout.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.color.transparent));
            }
        });
        view.startAnimation(slideDown);
    }

    private void showAdvicesList(View view) {
        mAdviceIsShowing = true;
        Animation slideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
        // The panel is made visible before the animation starts so the slide-up is seen; the
        // overlay is dimmed only once the slide has finished.
        view.setVisibility(View.VISIBLE);
        slideIn.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationEnd(Animation animation) {
                mOverlayLayout.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.color.overlay));
            }

            @Override public void onAnimationRepeat(Animation animation) {
            }

            @Override public void onAnimationStart(Animation animation) {
            }
        });
        view.startAnimation(slideIn);
    }

    private void closeProductsList(View view) {
        // Same sequence as closeAdvicesList, but for the product listing panel and its flag.
        mListingIsShowing = false;
        Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_out_down);
        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override public void onAnimationRepeat(Animation animation) {
            }

            @Override public void onAnimationStart(Animation animation) {
                mOverlayLayout.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.color.transparent));
            }
        });
        view.startAnimation(slideDown);
    }

    private void showProductsList(View view) {
        // Same sequence as showAdvicesList, but for the product listing panel and its flag.
        mListingIsShowing = true;
        Animation slideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
        view.setVisibility(View.VISIBLE);
        slideIn.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationEnd(Animation animation) {
                mOverlayLayout.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.color.overlay));
            }

            @Override public void onAnimationRepeat(Animation animation) {
            }

            @Override public void onAnimationStart(Animation animation) {
            }
        });
        view.startAnimation(slideIn);
    }

    /**
     * Public so that code outside this activity can pass a selected help item on to the presenter.
     */
    public void fetchHelp(ChallengeHelp help) {
        mPresenter.fetchHelp(help);
    }
}
