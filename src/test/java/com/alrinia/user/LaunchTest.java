package com.alrinia.user;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alrinia.AlriniaApplication;
import com.alrinia.AppTest;
import com.alrinia.R;
import com.alrinia.data.db.DatabaseManager;
import com.alrinia.data.model.Splash;
import com.alrinia.global.SharedPreferences;
import com.alrinia.ui.activity.MainActivity;
import com.alrinia.ui.activity.SplashActivity;
import com.alrinia.ui.activity.user.SignInActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTest {

    private static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() >= end);
    }

    @Test
    public void signedOutLaunchOpensSignIn() {
        SplashActivity splash = launch();
        next(splash, SignInActivity.class);
    }

    /** Signed in: home and challenges are fetched, home is saved, then home with its challenge tab. */
    @Test
    public void signedInLaunchOpensHome() {
        signIn();
        DatabaseManager database = AlriniaApplication.getInstance().getApplicationComponent().getDataBaseManager();
        // The home screen saves its own refresh too: let that land before emptying the tables.
        waitUntil(() -> !database.getNews().isEmpty());
        idleFor(500);
        database.clear();
        waitUntil(() -> database.getNews().isEmpty() && database.getContests().isEmpty());

        SplashActivity splash = launch();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertFalse(database.getNews().isEmpty());
        MainActivity main = next(splash, MainActivity.class);
        assertFalse(main.getIntent().getBooleanExtra(MainActivity.CHALLENGES_KEY, true));
        assertEquals(View.VISIBLE, view(main, R.id.ib_challenge).getVisibility());
        waitUntil(() -> text(main).contains("Lancement de la gamme Hydra+"));
    }

    /** A session the server no longer knows: the cache is cleared and the sign-in screen opens. */
    @Test
    public void unauthorizedHomeOpensSignIn() {
        signIn();
        sServer.reset();
        next(launch(), SignInActivity.class);
        SharedPreferences preferences = AlriniaApplication.getInstance().getPreferences();
        assertFalse(preferences.isConnected());
        assertNull(preferences.getUser());
    }

    /** No challenge: the home screen opens without its challenge tab. */
    @Test
    public void homeWithoutChallengesHidesChallengeTab() {
        signIn();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        splash.showHome(new Splash(true, null));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = next(splash, MainActivity.class);
        assertEquals(View.GONE, view(main, R.id.ib_challenge).getVisibility());
    }

    /** An older version than the store's: the new-version dialog, then the next screen all the same. */
    @Test
    public void outdatedVersionShowsNewVersionDialog() {
        // The app in the foreground; the second splash is not started, so its own check stays out.
        next(launch(), SignInActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        splash.showSinIn(false);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        AlertDialog dialog = (AlertDialog) waitForDialog();
        assertTrue(text(dialog.getWindow().getDecorView()).contains("nouvelle version"));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        next(splash, SignInActivity.class);
    }

    /** The store version against the app's 1.3.6; an unreadable store version counts as up to date. */
    @Test
    public void storeVersionComparison() {
        String[] newer = {"1.3.7", "1.4", "2.0.0", "1.3.6.1"};
        String[] notNewer = {"1.3.6", "1.3.5", "1.2.9", "1.3", "0.9.9", null, "", "Varie selon l'appareil"};
        for (String version : newer) {
            assertFalse(version, new Splash(false, version).iLastVersion());
        }
        for (String version : notNewer) {
            assertTrue(version, new Splash(false, version).iLastVersion());
        }
    }
}
