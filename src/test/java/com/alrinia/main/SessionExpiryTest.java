/*
 * Checks that a request refused with 401 from a UI action ends the session. A dialog is shown and
 * preferences mark the user as signed out. Confirming the dialog opens sign-in as a fresh task
 * with the email kept.
 */
package com.alrinia.main;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alrinia.AlriniaApplication;
import com.alrinia.AppTest;
import com.alrinia.R;
import com.alrinia.ui.activity.MainActivity;
import com.alrinia.ui.activity.user.SignInActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SessionExpiryTest extends AppTest {

    /** A request answered 401: the session-expired dialog, then sign-in with the back stack cleared and the email kept. */
    @Test
    public void unauthorizedRequestLeadsToSignIn() {
        MainActivity main = signIn();
        // Reset comes after sign-in so that the request made when the formation tab is opened is
        // refused.
        sServer.reset();
        view(main, R.id.ib_formation).performClick();

        AlertDialog dialog = waitForDialogWith("Votre session a expiré. Veuillez vous reconnecter.");
        // The session is already cleared while the dialog is still open, before any button is
        // pressed.
        assertFalse(AlriniaApplication.getInstance().getPreferences().isConnected());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        SignInActivity signIn = next(main, SignInActivity.class);
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with the two flags checks that both are set and ignores any other flags on the
        // intent. Together they clear the task, so back cannot return to the main activity.
        assertEquals(flags, signIn.getIntent().getFlags() & flags);
        assertEquals(OWNER, ((TextView) view(signIn, R.id.et_email)).getText().toString());
    }

    private static AlertDialog waitForDialogWith(String message) {
        // Polls until an AlertDialog is showing, then checks that its window text contains the
        // message.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(text(dialog.getWindow().getDecorView()).contains(message));
        return dialog;
    }
}
