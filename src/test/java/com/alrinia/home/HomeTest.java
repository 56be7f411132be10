package com.alrinia.home;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alrinia.AppTest;
import com.alrinia.R;
import com.alrinia.ui.activity.MainActivity;
import com.alrinia.ui.fragment.HomeFragment;

import org.junit.Test;

public class HomeTest extends AppTest {

    @Test
    public void explore() {
        MainActivity main = signIn();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        waitUntil(() -> ((ViewPager) home.getView().findViewById(R.id.vp_contest)).getAdapter() != null);
        System.out.println("TEXT:\n" + text(main));
    }
}
