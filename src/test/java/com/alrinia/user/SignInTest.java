/*
 * Robolectric tests of signing in and of the introduction pages shown after it, each reaching its
 * screen through helpers inherited from AppTest (signInScreen, launch, signIn, next, view, text).
 * After reaching a screen, a test checks what the preferences stored, how many pages the
 * introduction's RecyclerView holds, and which French texts are on screen. The alert helper pairs
 * with the failure tests: it waits for a dialog, reads it and closes it, so two alerts can be
 * checked in a row within one test.
 */
package com.alrinia.user;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.AlriniaApplication;
import com.alrinia.AppTest;
import com.alrinia.R;
import com.alrinia.global.SharedPreferences;
import com.alrinia.ui.activity.MainActivity;
import com.alrinia.ui.activity.user.IntroductionActivity;
import com.alrinia.ui.activity.user.SignInActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.MessageFormat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AppTest {

    /**
     * Waits for the most recent dialog to be a showing AlertDialog, returns its message and clicks
     * the positive button; that click makes isShowing false, so a second call waits for a new
     * alert instead of returning the one already read.
     */
    private static String alert() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return text;
    }

    /**
     * MessageFormat groups the digits by the default locale, e.g. 2500 gives "2,500 points" under
     * an English locale, so the expected text follows the locale the tests run in.
     */
    private static String points(int points) {
        return MessageFormat.format("{0} points", points);
    }

    /** The session, user (with the pharmacy's flag) and email are stored; the introduction shows the user's pages. */
    @Test
    public void signInStoresSessionAndShowsIntroduction() {
        IntroductionActivity introduction = next(signInScreen(OWNER, "titulaire"), IntroductionActivity.class);
        SharedPreferences preferences = AlriniaApplication.getInstance().getPreferences();
        assertTrue(preferences.isConnected());
        assertEquals(OWNER, preferences.getEmail());
        assertTrue(preferences.getUser().isPharmacyFaithful());

        // pharmacy, jackpot, challenge, status, trainings
        RecyclerView pages = view(introduction, R.id.rv_introduction);
        // Five pages here against three for the pharmacy outside the fidelity programme in
        // introductionWithoutFidelity.
        assertEquals(5, pages.getAdapter().getItemCount());
        String text = text(introduction);
        assertTrue(text, text.contains("Bonjour Claire,"));
        assertTrue(text, text.contains("Pharmacie : " + points(2500)));
        assertTrue(text, text.contains("Cagnotte : " + points(1200)));
        assertTrue(text, text.contains("Challenges : Challenge Hydratation"));
        // Scrolling to the last page, index 4, lets the RecyclerView bind it; its text is then
        // awaited with waitUntil rather than read at once.
        pages.scrollToPosition(4);
        waitUntil(() -> text(introduction).contains("Vous avez suivi 1 formations"));

        // Continuing from an introduction reached by signing in opens MainActivity, whereas from
        // the home logo in introductionFromHome it only finishes.
        view(introduction, R.id.bt_continue).performClick();
        next(introduction, MainActivity.class);
    }

    /** A pharmacy outside the fidelity programme: pharmacy, jackpot and trainings pages. */
    @Test
    public void introductionWithoutFidelity() {
        IntroductionActivity introduction = next(signInScreen("independant@alrinia.test", "independant"), IntroductionActivity.class);
        assertFalse(AlriniaApplication.getInstance().getPreferences().getUser().isPharmacyFaithful());
        assertEquals(3, ((RecyclerView) view(introduction, R.id.rv_introduction)).getAdapter().getItemCount());
        String text = text(introduction);
        assertTrue(text, text.contains("Pharmacie : " + points(0)));
        assertTrue(text, text.contains("Vous avez suivi 0 formations"));
        assertFalse(text, text.contains("Challenges :"));
    }

    /** From the home toolbar logo: the same pages, closing back to home. */
    @Test
    public void introductionFromHome() {
        MainActivity main = signIn();
        view(main, R.id.iv_toolbar_logo).performClick();
        IntroductionActivity introduction = next(main, IntroductionActivity.class);
        assertTrue(text(introduction).contains("Cagnotte : " + points(1200)));
        view(introduction, R.id.bt_continue).performClick();
        // Closing goes back to the home already underneath: the activity finishes and starts
        // nothing.
        assertTrue(introduction.isFinishing());
        assertNull(shadowOf(introduction).getNextStartedActivity());
    }

    @Test
    public void wrongCredentialsShowTheirMessage() {
        // A wrong password and an unknown address give the same message, and neither stores a
        // session or leaves the sign-in screen.
        SignInActivity signIn = signInScreen(OWNER, "mauvais");
        assertEquals("Adresse e-mail ou mot de passe incorrect.", alert());
        ((TextView) view(signIn, R.id.et_email)).setText("inconnu@alrinia.test");
        view(signIn, R.id.bt_sign_in).performClick();
        assertEquals("Adresse e-mail ou mot de passe incorrect.", alert());
        assertFalse(AlriniaApplication.getInstance().getPreferences().isConnected());
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void forgotPassword() {
        // The reset uses the address typed in the email field; a known one gets the confirmation,
        // an unknown one the same message as a failed sign-in.
        SignInActivity signIn = next(launch(), SignInActivity.class);
        ((TextView) view(signIn, R.id.et_email)).setText(OWNER);
        view(signIn, R.id.tv_forgot_password).performClick();
        assertEquals("Un e-mail pour réinitialiser votre mot de passe vous a été envoyé.", alert());
        ((TextView) view(signIn, R.id.et_email)).setText("inconnu@alrinia.test");
        view(signIn, R.id.tv_forgot_password).performClick();
        assertEquals("Adresse e-mail ou mot de passe incorrect.", alert());
    }
}
