package com.alrinia.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.content.ContextCompat;

import com.alrinia.R;
import com.alrinia.global.Constants;
import com.alrinia.global.ResizeAnimation;
import com.alrinia.listener.ToolBarListener;

/**
 * Top bar: a start button (menu or back, from the toolBarMenu attribute), the logo or a title,
 * an optional profile button (toolBarProfile) and an optional search field that unfolds over the
 * bar. Every click goes to the ToolBarListener.
 */
public class CustomToolBar extends FrameLayout implements View.OnClickListener, TextWatcher {

    private ToolBarListener mToolBarListener = new ToolBarListener();
    private DrawerArrowDrawable mStartDrawable;
    private View mStartButton;
    private boolean mIsMenu;
    private ImageView mLogo;
    private CustomTextView mTitle;
    private ImageView mSearchButton;
    private View mSearchContainer;
    private ImageView mSearchIcon;
    private CustomEditText mSearchText;
    private boolean mHideTitleOnSearch;
    private boolean mIsSearchOpen;

    public CustomToolBar(@NonNull Context context) {
        super(context);
        initialise(null);
    }

    public CustomToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialise(attrs);
    }

    public CustomToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialise(attrs);
    }

    private void initialise(@Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_toolbar, this, true);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomToolBar);
        mIsMenu = typedArray.getBoolean(R.styleable.CustomToolBar_toolBarMenu, false);
        boolean showProfile = typedArray.getBoolean(R.styleable.CustomToolBar_toolBarProfile, false);
        typedArray.recycle();

        // The same drawable draws the menu bars (progress 0) or the back arrow (progress 1).
        mStartDrawable = new DrawerArrowDrawable(getContext());
        mStartDrawable.setProgress(mIsMenu ? 0f : 1f);
        mStartDrawable.setColor(ContextCompat.getColor(getContext(), R.color.intro_jackpot));
        mStartButton = findViewById(R.id.ib_toolbar_start);
        ((ImageView) mStartButton).setImageDrawable(mStartDrawable);
        mStartButton.setOnClickListener(this);

        View profile = findViewById(R.id.ib_toolbar_end);
        profile.setVisibility(showProfile ? VISIBLE : GONE);
        profile.setOnClickListener(this);

        mLogo = findViewById(R.id.iv_toolbar_logo);
        mTitle = findViewById(R.id.tv_toolbar_title);
        mSearchButton = findViewById(R.id.ib_toolbar_search);
        mSearchButton.setOnClickListener(this);
        mSearchContainer = findViewById(R.id.ll_toolbar_search);
        mSearchIcon = findViewById(R.id.iv_toolbar_search);
        mSearchText = findViewById(R.id.et_toolbar_search);
        mSearchText.addTextChangedListener(this);
        findViewById(R.id.ib_toolbar_close).setOnClickListener(this);
    }

    public void setToolBarListener(ToolBarListener listener) {
        mToolBarListener = listener;
    }

    /**
     * Clicks on the logo, shown until a title is set.
     */
    public void setIconClickListener(View.OnClickListener listener) {
        mLogo.setOnClickListener(listener);
    }

    /**
     * Replaces the logo with the title, drawn (with the start button) in the given colour.
     */
    public void setTitle(String title, boolean isUpperCase, int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        mLogo.setVisibility(GONE);
        mTitle.setVisibility(mIsSearchOpen && mHideTitleOnSearch ? GONE : VISIBLE);
        mTitle.setAllCaps(isUpperCase);
        mTitle.setText(title);
        mTitle.setTextColor(color);
        mStartDrawable.setColor(color);
    }

    /**
     * Shows the search button.
     *
     * @param colorRes          colour of the typed text and hint
     * @param searchResource    icon of the search button
     * @param fieldResource     icon at the start of the open search field
     * @param hideTitleOnSearch whether the title gives way to the open field
     */
    public void setToolBarSearchResource(int colorRes, int searchResource, int fieldResource, boolean hideTitleOnSearch) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        mSearchButton.setImageResource(searchResource);
        mSearchButton.setVisibility(VISIBLE);
        mSearchIcon.setImageResource(fieldResource);
        mSearchText.setTextColor(color);
        mSearchText.setHintTextColor(color);
        mHideTitleOnSearch = hideTitleOnSearch;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_toolbar_start) {
            if (mIsMenu) {
                mToolBarListener.onMenuClicked();
            } else {
                mToolBarListener.onBackClicked();
            }
        } else if (id == R.id.ib_toolbar_end) {
            mToolBarListener.onProfileClicked();
        } else if (id == R.id.ib_toolbar_search) {
            showSearch();
        } else if (id == R.id.ib_toolbar_close) {
            hide();
            mToolBarListener.onCloseClicked();
        }
    }

    private void showSearch() {
        if (mIsSearchOpen) {
            return;
        }
        mIsSearchOpen = true;
        mSearchButton.setVisibility(GONE);
        if (mHideTitleOnSearch) {
            mTitle.setVisibility(GONE);
        }
        mSearchContainer.setVisibility(VISIBLE);
        // Unfolds from the end of the bar up to the start button.
        Animation animation = new ResizeAnimation(mSearchContainer, 0, ViewGroup.LayoutParams.MATCH_PARENT,
                getWidth() - mStartButton.getRight(), ViewGroup.LayoutParams.MATCH_PARENT);
        animation.setDuration(Constants.Durations.SEARCH_ANIMATION_DURATION);
        mSearchContainer.startAnimation(animation);
        mSearchText.requestFocus();
        mToolBarListener.onAutoSearchClicked(mSearchText);
    }

    /**
     * Closes the search field, if open: its text is cleared (reported as a text change) and the
     * title and search button come back.
     */
    public void hide() {
        if (!mIsSearchOpen) {
            return;
        }
        mIsSearchOpen = false;
        if (mSearchText.length() > 0) {
            mSearchText.setText("");
        }
        mSearchText.clearFocus();
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getWindowToken(), 0);
        Animation animation = new ResizeAnimation(mSearchContainer, mSearchContainer.getWidth(),
                ViewGroup.LayoutParams.MATCH_PARENT, 0, ViewGroup.LayoutParams.MATCH_PARENT);
        animation.setDuration(Constants.Durations.HIDE_SEARCH_ANIMATION_DURATION);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A search opened again meanwhile keeps its field.
                if (!mIsSearchOpen) {
                    mSearchContainer.setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mSearchContainer.startAnimation(animation);
        mSearchButton.setVisibility(VISIBLE);
        if (mLogo.getVisibility() == GONE) {
            mTitle.setVisibility(VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        mToolBarListener.onAutoSearchTextChanged(s.toString());
    }
}
