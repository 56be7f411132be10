/*
 * These tests cover the screen that shows a stored declaration. It is reached from a challenge in
 * progress or from an expired challenge, or started directly with a challenge parsed from JSON.
 * The declaration helper flattens the list into one string, with one line per visible text and one
 * block per item, so each test can match the whole screen with a regex, prefix or suffix.
 * openExpired opens an expired challenge from its list item.
 */
package com.alrinia.challenge;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.AppTest;
import com.alrinia.R;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.ui.activity.MainActivity;
import com.alrinia.ui.activity.challenge.ChallengeCheckedDeclarationActivity;
import com.alrinia.ui.activity.challenge.ChallengeExpiredActivity;
import com.alrinia.ui.activity.challenge.ChallengeSaleActivity;
import com.alrinia.ui.fragment.challenge.ChallengeExpiredFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Viewing a declaration: waiting, validated, refused, or none for an expired challenge.
 */
public class ChallengeDeclarationViewTest extends AppTest {

    /** The header, rows and footer of a declaration, one text per item. */
    static String declaration(ChallengeCheckedDeclarationActivity view) {
        RecyclerView list = view(view, R.id.list_ranges);
        // The list fills after setup, so the helper waits for at least one laid-out child before
        // reading every item.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            text.append(text(ChallengeListTest.item(list, i))).append('\n');
        }
        return text.toString();
    }

    static ChallengeExpiredActivity openExpired(MainActivity main, RecyclerView list, int position) {
        ChallengeListTest.item(list, position).findViewById(R.id.linearLayout).performClick();
        return next(main, ChallengeExpiredActivity.class);
    }

    @Test
    public void waitingDeclarationFromTheDetail() {
        ChallengeSaleActivity detail = ChallengeDetailTest.openDetail(signIn(), 3);
        view(detail, R.id.bt_declaration).performClick();
        String text = declaration(next(detail, ChallengeCheckedDeclarationActivity.class));
        // The sending date is matched loosely: a day of one or two digits, a month word and a
        // four-digit year.
        assertTrue(text, text.matches("(?s)En attente de validation\nDéclaration envoyée le \\d\\d? \\S+ \\d{4}\n"
                + "Solaire :\nStick lèvres SPF30 :\n20\n30\n"
                + "Évolution : 50%\nTotal des points : 50\nJustificatifs : 1\nDéclaration des ventes\nDéclaré par Claire Martin\n"
                + "Votre déclaration est en cours de vérification.\n"));
    }

    @Test
    public void expiredChallengeWithAndWithoutDeclaration() {
        MainActivity main = signIn();
        RecyclerView list = ChallengeListTest.openList(main, R.id.item_expired, ChallengeExpiredFragment.class);
        // Position 0 of the expired list has a validated declaration; position 1 has none.
        ChallengeExpiredActivity validated = openExpired(main, list, 0);
        view(validated, R.id.bt_declaration).performClick();
        String text = declaration(next(validated, ChallengeCheckedDeclarationActivity.class));
        assertTrue(text, text.startsWith("Vous avez gagné 300 points\nDéclaration du "));
        assertTrue(text, text.contains("Hydra+ visage :\nQuantité :\n150\n180\nÉvolution : 20%\nTotal des points : 300\nJustificatifs : 1\nTerminé\n"));

        ChallengeExpiredActivity none = openExpired(main, list, 1);
        TextView button = view(none, R.id.bt_declaration);
        assertEquals("Aucune déclaration enregistrée", button.getText().toString());
        // Without a declaration, the button only states so and cannot be clicked.
        assertFalse(button.isClickable());
    }

    @Test
    public void refusedDeclarationShowsItsReason() {
        // The parsed declaration has status "2", a reason and empty product and proof lists; the
        // test expects the refused layout for it.
        Challenge challenge = new Gson().fromJson("{\"challenges_id\": \"9\", \"challenges_statut\": 3,"
                + " \"challenges_gammes\": [{\"challenges_mecaniques_challenge_gammes_id\": \"91\","
                + " \"challenges_mecaniques_challenge_gammes_name\": \"Solaire\", \"challenges_mecaniques_challenge_gammes_exclus\": \"0\"}],"
                + " \"challenges_declaration\": {\"gammes\": [], \"produits\": [], \"preuves\": [],"
                + " \"info\": {\"challenges_mecaniques_challenge_declares_date\": \"2024-03-05\","
                + " \"challenges_mecaniques_challenge_declares_status\": \"2\", \"user\": \"Lucas Durand\","
                + " \"challenges_mecaniques_challenge_declares_status_reason\": \"Facture illisible\"}}}", Challenge.class);
        // The cast picks the Parcelable overload of putExtra, so Challenge must implement
        // Parcelable.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChallengeCheckedDeclarationActivity.class)
                .putExtra("challenge_declaration_key", (android.os.Parcelable) challenge);
        String text = declaration(Robolectric.buildActivity(ChallengeCheckedDeclarationActivity.class, intent).setup().get());
        // The reason comes first and the declared date is spelled out with its month name. The one
        // range still shows a row with zero quantities.
        assertTrue(text, text.startsWith("Motif du refus : Facture illisible\nDéclaration du 5 Mars 2024 refusée\nSolaire :\nQuantité :\n0\n0\n"));
        assertTrue(text, text.endsWith("Déclaré par Lucas Durand\nVotre déclaration a été refusée.\n"));
    }
}
