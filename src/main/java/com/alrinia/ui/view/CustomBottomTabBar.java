/*
 * A bottom navigation bar of five tab views inflated from custom_tab_bar, each tagged with its
 * Navigation value. The selection lives only in each view's selected flag. The list order fixes
 * the position used by getPosition, setSelectedPage and the saved state: home 0, formation 1,
 * challenge 2, tools 3, products 4. A click on an unselected tab only reports it to the
 * TabBarListener. The owner must then call setSelectedPage to move the highlight.
 */
package com.alrinia.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrinia.R;
import com.alrinia.enumeration.Navigation;
import com.alrinia.listener.TabBarListener;

import java.util.ArrayList;

public class CustomBottomTabBar extends FrameLayout implements View.OnClickListener {
    private static final String SUPER_STATE_KET = "super_state_key";
    private static final String POSITION_KET = "position_key";

    /**
     * Tabs in position order; the index here is what gets saved and restored.
     */
    private ArrayList<View> mViews = new ArrayList<>();
    private TabBarListener mTabBarListener;

    public CustomBottomTabBar(@NonNull Context context) {
        super(context);
        initialise();
    }

    public CustomBottomTabBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialise();
    }

    public CustomBottomTabBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialise();
    }

    private void initialise() {
        LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_bar, this, true);

        View home = findViewById(R.id.ib_home);
        home.setOnClickListener(this);
        home.setTag(Navigation.HOME);
        // Home is the only tab selected at start, so getPosition returns 0 until another page is
        // set.
        home.setSelected(true);
        mViews.add(home);

        View formation = findViewById(R.id.ib_formation);
        formation.setOnClickListener(this);
        formation.setTag(Navigation.FORMATION);
        mViews.add(formation);

        View challenge = findViewById(R.id.ib_challenge);
        challenge.setOnClickListener(this);
        challenge.setTag(Navigation.CHALLENGE);
        mViews.add(challenge);

        View tools = findViewById(R.id.ib_tools);
        tools.setOnClickListener(this);
        tools.setTag(Navigation.TOOLS);
        mViews.add(tools);

        View products = findViewById(R.id.ib_products);
        products.setOnClickListener(this);
        products.setTag(Navigation.PRODUCTS);
        mViews.add(products);
    }

    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        // Wraps the parent's state together with the selected position, so both survive
        // recreation.
        Bundle bundle = new Bundle();
        bundle.putParcelable(SUPER_STATE_KET, super.onSaveInstanceState());
        bundle.putInt(POSITION_KET, getPosition());
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // A saved position of -1, meaning nothing was selected, leaves every tab unselected
            // because no index matches.
            int position = bundle.getInt(POSITION_KET);
            for (int i = 0; i < mViews.size(); i++) {
                mViews.get(i).setSelected(i == position);
            }
            // The parent must get back its own state, not the wrapping Bundle.
            state = bundle.getParcelable(SUPER_STATE_KET);
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public void onClick(View v) {
        // Clicking the tab that is already selected does nothing, and so does any click while no
        // listener is set. The clicked tab is not selected here.
        if (mTabBarListener != null && getSelectedView() != v) {
            mTabBarListener.onItemClicked((Navigation) v.getTag());
        }
    }

    public void setTabBarListener(TabBarListener listener) {
        mTabBarListener = listener;
    }

    @Nullable
    private View getSelectedView() {
        for (View view : mViews) {
            if (view.isSelected()) {
                return view;
            }
        }
        return null;
    }

    public void setSelectedPage(Navigation navigation) {
        // Clearing first keeps at most one tab selected.
        clearSelection();
        switch (navigation) {
            case HOME:
                mViews.get(0).setSelected(true);
                break;
            case FORMATION:
                mViews.get(1).setSelected(true);
                break;
            case CHALLENGE:
                mViews.get(2).setSelected(true);
                break;
            case TOOLS:
                mViews.get(3).setSelected(true);
                break;
            case PRODUCTS:
                mViews.get(4).setSelected(true);
                break;
        }
    }



    private void clearSelection() {
        View view = getSelectedView();
        if (view != null) {
            view.setSelected(false);
        }
    }

    public int getPosition() {
        for (int i = 0; i < mViews.size(); i++) {
            if (mViews.get(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    public void setChallengeVisibility() {
        // Only hides the challenge view. It stays in mViews at index 2, so the positions of the
        // later tabs do not shift.
        findViewById(R.id.ib_challenge).setVisibility(GONE);
    }

}
