package com.alrinia.user;

import com.alrinia.AppTest;
import com.alrinia.ui.activity.MainActivity;
import com.alrinia.ui.activity.SplashActivity;
import com.alrinia.ui.activity.user.SignInActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class LaunchTest extends AppTest {

    @Test
    public void signedOutLaunchOpensSignIn() {
        SplashActivity splash = launch();
        next(splash, SignInActivity.class);
    }

    @Test
    public void signInReachesHome() {
        MainActivity main = signIn();
        assertTrue(text(main), text(main).contains("Lancement de la gamme Hydra+"));
    }
}
