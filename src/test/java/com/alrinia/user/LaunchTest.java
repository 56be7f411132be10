package com.alrinia.user;

import com.alrinia.AppTest;
import com.alrinia.ui.activity.SplashActivity;
import com.alrinia.ui.activity.user.SignInActivity;

import org.junit.Test;

public class LaunchTest extends AppTest {

    @Test
    public void signedOutLaunchOpensSignIn() {
        SplashActivity splash = launch();
        next(splash, SignInActivity.class);
    }
}
