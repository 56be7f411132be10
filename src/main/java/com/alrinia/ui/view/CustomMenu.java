/*
 * Builds the side menu from a layout, an icon array and a title array, and passes every selection
 * to a MenuListener. Rows from MenuAdapter call itemSelected with their own Menu value, while the
 * overlay and the close button arrive through onClick. mIsShown holds the state being aimed for.
 * show and hide return early if that state is already set, and each animates the panel and the
 * overlay over Constants.ANIMATION_TIME. hide sets the view GONE only when its slide has ended.
 * hideMenuImmediately cancels both animations and hides the menu at once.
 */
package com.alrinia.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.menu.MenuAdapter;
import com.alrinia.enumeration.Menu;
import com.alrinia.global.Constants;
import com.alrinia.listener.MenuListener;

/**
 * Side menu sliding in from the start over a dimmed screen. It starts hidden. The rows follow
 * ITEMS, with the menu_titles and menu_icons arrays in the same order; the close button and the
 * dimmed area report Menu.CLOSE.
 */
public class CustomMenu extends FrameLayout implements View.OnClickListener {

    /**
     * MenuAdapter receives this array together with the titles and icons, matched by index. An
     * entry added here therefore needs a new entry at the same position in both resource arrays.
     */
    private static final Menu[] ITEMS = {Menu.MODALITIES, Menu.FAQ, Menu.CONTACTS, Menu.MESSAGES,
            Menu.LEGAL_NOTICE, Menu.LOGOUT};

    private MenuListener mMenuListener;
    private View mOverlay;
    private View mPanel;
    private boolean mIsShown;

    public CustomMenu(@NonNull Context context) {
        super(context);
        initialise();
    }

    public CustomMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialise();
    }

    public CustomMenu(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialise();
    }

    private void initialise() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_menu, this, true);
        // Hidden at construction so that nothing appears before show(), matching mIsShown's
        // starting value of false.
        setVisibility(GONE);

        mOverlay = findViewById(R.id.v_menu_overlay);
        mOverlay.setOnClickListener(this);
        mPanel = findViewById(R.id.ll_menu_panel);
        findViewById(R.id.ib_menu_close).setOnClickListener(this);

        // The resource ids are copied out so the TypedArray can be recycled at once. Any entry
        // that is not a resource reads as 0.
        TypedArray icons = getResources().obtainTypedArray(R.array.menu_icons);
        int[] resources = new int[icons.length()];
        for (int i = 0; i < resources.length; i++) {
            resources[i] = icons.getResourceId(i, 0);
        }
        icons.recycle();

        RecyclerView recyclerView = findViewById(R.id.rv_menu);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Passing this lets the rows call back into itemSelected.
        recyclerView.setAdapter(new MenuAdapter(getResources().getStringArray(R.array.menu_titles), resources, ITEMS, this));
    }

    public void setMenuListener(MenuListener listener) {
        mMenuListener = listener;
    }

    /**
     * Called by the rows of MenuAdapter.
     */
    public void itemSelected(Menu menu) {
        // Without a listener, every selection, CLOSE included, is dropped. The menu never hides
        // itself on a click.
        if (mMenuListener != null) {
            mMenuListener.onItemSelected(menu);
        }
    }

    @Override
    public void onClick(View v) {
        itemSelected(Menu.CLOSE);
    }

    public void show() {
        // Without this guard, a second call while the menu is shown would jump the panel back off
        // screen and slide it in again.
        if (mIsShown) {
            return;
        }
        mIsShown = true;
        setVisibility(VISIBLE);
        // Not yet measured on the first show, so the panel starts from its layout width.
        int width = mPanel.getWidth() > 0 ? mPanel.getWidth() : mPanel.getLayoutParams().width;
        // The panel is moved one width toward the start, then animated back to 0. Example: a 280
        // px panel starts at -280 and slides to 0.
        mPanel.setTranslationX(-width);
        mPanel.animate().translationX(0).setDuration(Constants.ANIMATION_TIME);
        mOverlay.setAlpha(0f);
        mOverlay.animate().alpha(1f).setDuration(Constants.ANIMATION_TIME);
    }

    public void hide() {
        if (!mIsShown) {
            return;
        }
        mIsShown = false;
        mOverlay.animate().alpha(0f).setDuration(Constants.ANIMATION_TIME);
        // The view stays VISIBLE while the panel and overlay animate out, and goes GONE only in
        // the end action.
        mPanel.animate().translationX(-mPanel.getWidth()).setDuration(Constants.ANIMATION_TIME)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(GONE);
                    }
                });
    }

    public void hideMenuImmediately() {
        // mIsShown is cleared even when it is already false, so this also works as a plain reset
        // without any animation.
        mIsShown = false;
        mPanel.animate().cancel();
        mOverlay.animate().cancel();
        setVisibility(GONE);
    }

    /**
     * False as soon as hiding starts.
     */
    public boolean isVisible() {
        return mIsShown;
    }
}
