/*
 * Checks the main activity's bottom tab bar. Each of four tabs replaces the fragment in the main
 * container and takes the selected state from the home tab. Back from any tab returns to home
 * without finishing the activity.
 */
package com.alrinia.main;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alrinia.AppTest;
import com.alrinia.R;
import com.alrinia.ui.activity.MainActivity;
import com.alrinia.ui.fragment.HomeFragment;
import com.alrinia.ui.fragment.challenge.ChallengeFragment;
import com.alrinia.ui.fragment.formation.FormationsFragment;
import com.alrinia.ui.fragment.product.ProductsFragment;
import com.alrinia.ui.fragment.tools.ToolsFragment;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainTabsTest extends AppTest {

    private static Fragment shown(MainActivity main) {
        // The fragment currently in the main container, or null when none is attached there.
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Each tab shows its fragment and is the one highlighted; back returns home. */
    @Test
    public void tabsShowTheirScreenAndBackReturnsHome() {
        MainActivity main = signIn();
        View home = view(main, R.id.ib_home);
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(home.isSelected());

        // The two arrays are parallel: the tab at index i must open the screen class at the same
        // index.
        int[] tabs = {R.id.ib_formation, R.id.ib_challenge, R.id.ib_tools, R.id.ib_products};
        Class<?>[] screens = {FormationsFragment.class, ChallengeFragment.class, ToolsFragment.class, ProductsFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            Class<?> screen = screens[i];
            View tab = view(main, tabs[i]);
            tab.performClick();
            // Polls for the screen because the container may change only after queued work runs.
            waitUntil(() -> screen.isInstance(shown(main)));
            assertTrue(screen.getSimpleName(), tab.isSelected());
            assertFalse(screen.getSimpleName(), home.isSelected());

            main.onBackPressed();
            waitUntil(() -> shown(main) instanceof HomeFragment);
            assertTrue(home.isSelected());
            assertFalse(tab.isSelected());
        }
        // After four rounds of tab then back, the activity is still running, so back on a tab
        // never finished it.
        assertFalse(main.isFinishing());
    }
}
