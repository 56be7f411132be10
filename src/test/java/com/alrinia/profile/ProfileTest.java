package com.alrinia.profile;

import androidx.fragment.app.Fragment;

import com.alrinia.AppTest;
import com.alrinia.R;
import com.alrinia.ui.activity.MainActivity;
import com.alrinia.ui.fragment.profile.HomeProfileFragment;

import org.junit.Test;

public class ProfileTest extends AppTest {

    /** The profile screen reached from the home toolbar's profile button. */
    static HomeProfileFragment openProfile(MainActivity main) {
        view(main, R.id.ib_toolbar_end).performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeProfileFragment);
        return (HomeProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void explore() {
        MainActivity main = signIn();
        HomeProfileFragment profile = openProfile(main);
        waitUntil(() -> !profile.getChildFragmentManager().getFragments().isEmpty());
        System.out.println("TEXT:\n" + text(main));
    }
}
