/*
 * Exercises the rows of the side menu. The menu helper opens the menu from the home toolbar and
 * clicks a row whose text equals the title; each test then follows the activity or dialog that row
 * starts. The web-page rows are checked by the URL their WebView loaded, and the modalities URL
 * depends on the signed-in account. The contact, message and logout rows are checked through the
 * intents they start, the server calls they make and the stored session flag.
 */
package com.alrinia.main;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.AlriniaApplication;
import com.alrinia.AppTest;
import com.alrinia.R;
import com.alrinia.ui.activity.MainActivity;
import com.alrinia.ui.activity.menu.ContactsActivity;
import com.alrinia.ui.activity.menu.FAQActivity;
import com.alrinia.ui.activity.menu.LegalNoticeActivity;
import com.alrinia.ui.activity.menu.MessagesActivity;
import com.alrinia.ui.activity.menu.ModalitiesActivity;
import com.alrinia.ui.activity.user.SignInActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class MenuTest extends AppTest {

    /** Opens the side menu from the home toolbar and taps the row with this title. */
    private static void menu(MainActivity main, String title) {
        view(main, R.id.ib_toolbar_start).performClick();
        RecyclerView rows = view(main, R.id.rv_menu);
        // Rows come from an adapter, so the search waits until at least one child is attached.
        waitUntil(() -> rows.getChildCount() > 0);
        // Only rows attached as children are compared. If none matches, fail lists all their texts
        // so a renamed row shows up in the message.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (text(row).equals(title)) {
                row.performClick();
                return;
            }
        }
        fail(title + " not in " + text(rows));
    }

    /** A tap, then what it queued; ButterKnife takes the next tap only after that. */
    private static void tap(android.app.Activity activity, int id) {
        view(activity, id).performClick();
        // Runs every task posted to the main looper so far, so the assertion after tap sees the
        // click's result.
        shadowOf(getMainLooper()).idle();
    }

    private static AlertDialog alert() {
        // Waits for the latest dialog to be a showing AlertDialog, since an earlier dialog could
        // still be the latest.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String loaded(android.app.Activity activity) {
        // All three web-page activities keep their WebView under the same wv_faq id, so one helper
        // reads each of them.
        return shadowOf((WebView) view(activity, R.id.wv_faq)).getLastLoadedUrl();
    }

    /** Modalities (with points for a faithful pharmacy), FAQ for the user, legal notice. */
    @Test
    public void webPages() {
        MainActivity main = signIn();
        menu(main, "Modalités");
        // With the default account the points page is loaded. modalitiesWithoutFidelity expects
        // another URL for the independant account.
        assertEquals("https://portal.example/modalites_pointshide/", loaded(next(main, ModalitiesActivity.class)));
        menu(main, "FAQ");
        assertEquals("https://portal.example/faqhide/1", loaded(next(main, FAQActivity.class)));
        menu(main, "Mentions légales");
        assertEquals("https://portal.example/cgu_public/", loaded(next(main, LegalNoticeActivity.class)));
    }

    @Test
    public void modalitiesWithoutFidelity() {
        MainActivity main = signIn("independant@alrinia.test", "independant");
        menu(main, "Modalités");
        assertEquals("https://portal.example/modaliteshide/", loaded(next(main, ModalitiesActivity.class)));
    }

    /** The pharmacy's managers, with call and e-mail. */
    @Test
    public void contacts() {
        MainActivity main = signIn();
        menu(main, "Contacts");
        ContactsActivity contacts = next(main, ContactsActivity.class);
        waitUntil(() -> text(contacts).contains("Julie Moreau"));
        assertTrue(text(contacts), text(contacts).contains("Marc Leroy"));

        RecyclerView rows = view(contacts, R.id.rv_contacts);
        // Taps the first contact row. The dial number is compared with spaces removed, so the
        // number passes whether or not it is displayed with spaces.
        rows.getChildAt(0).findViewById(R.id.tv_phone_number).performClick();
        Intent call = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("0611223344", call.getData().getSchemeSpecificPart().replace(" ", ""));
        rows.getChildAt(0).findViewById(R.id.tv_email).performClick();
        Intent email = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The e-mail intent uses ACTION_SENDTO and carries the address as a one-element
        // EXTRA_EMAIL array.
        assertArrayEquals(new String[]{"marc.leroy@alrinia.test"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    /** A message needs a subject and a text; then it is sent. */
    @Test
    public void messages() {
        MainActivity main = signIn();
        menu(main, "Messages");
        MessagesActivity messages = next(main, MessagesActivity.class);
        TextView error = view(messages, R.id.text_error);
        // With nothing chosen, the subject error comes first; the message error appears only once
        // a subject is set.
        tap(messages, R.id.bt_send);
        assertEquals("Veuillez choisir un sujet.", error.getText().toString());

        Spinner subjects = view(messages, R.id.spinner);
        // The spinner holds four entries, and selecting index 3 is enough to pass the subject
        // check.
        assertEquals(4, subjects.getCount());
        subjects.setSelection(3);
        tap(messages, R.id.bt_send);
        assertEquals("Veuillez saisir votre message.", error.getText().toString());

        ((TextView) view(messages, R.id.message_content)).setText("L'application ne s'ouvre plus.");
        tap(messages, R.id.bt_send);
        AlertDialog sent = alert();
        assertTrue(text(sent.getWindow().getDecorView()).contains("Votre message a bien été envoyé."));
        // Exactly one addContact call reached the server, so the message was sent once.
        assertEquals(1, sServer.calls("addContact"));
        sent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the sent dialog closes the messages screen.
        waitUntil(messages::isFinishing);
    }

    /** Logout: confirm, then sign-in with the email prefilled and the session gone. */
    @Test
    public void logout() {
        MainActivity main = signIn();
        menu(main, "Déconnexion");
        AlertDialog confirm = alert();
        assertTrue(text(confirm.getWindow().getDecorView()).contains("Voulez-vous vraiment vous déconnecter ?"));
        // Only the positive button of the confirmation signs out.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SignInActivity signIn = next(main, SignInActivity.class);
        // The sign-in screen keeps the signed-out account's email. Meanwhile the connected flag in
        // preferences is cleared and the main activity finishes.
        assertEquals(OWNER, ((TextView) view(signIn, R.id.et_email)).getText().toString());
        assertFalse(AlriniaApplication.getInstance().getPreferences().isConnected());
        assertTrue(main.isFinishing());
    }
}
