/*
 * Drives the challenge detail screen through the UI under Robolectric. openDetail reaches the
 * screen from the current-challenges list that ChallengeListTest opens, and waitForMessage polls
 * for a dialog, which ChallengeListTest also uses for its empty lists. The first test walks a
 * challenge on sale through its dates, its product listings and each sale advice, checking which
 * activity every advice starts. The second opens a challenge in its declaration period and feeds
 * it a help that yields no advice. Positions follow the order ChallengeListTest asserts: 1 is the
 * challenge on sale, 2 the first one in declaration.
 */
package com.alrinia.challenge;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.AppTest;
import com.alrinia.R;
import com.alrinia.data.model.challenge.ChallengeHelp;
import com.alrinia.ui.activity.MainActivity;
import com.alrinia.ui.activity.challenge.ChallengeSaleActivity;
import com.alrinia.ui.activity.challenge.EventActivity;
import com.alrinia.ui.activity.product.ProductDetailsActivity;
import com.alrinia.ui.activity.tools.TrickYoutubeActivity;
import com.alrinia.ui.fragment.challenge.ChallengeSaleFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The detail of a current challenge and its sale advices.
 */
public class ChallengeDetailTest extends AppTest {

    /** Opens the current challenge at position in the list. */
    static ChallengeSaleActivity openDetail(MainActivity main, int position) {
        RecyclerView list = ChallengeListTest.openList(main, R.id.item_sales, ChallengeSaleFragment.class);
        // The click goes on the row's inner linearLayout. next then waits for the
        // ChallengeSaleActivity that the click starts and returns it.
        ChallengeListTest.item(list, position).findViewById(R.id.linearLayout).performClick();
        return next(main, ChallengeSaleActivity.class);
    }

    /** Waits for a dialog showing the message. */
    static void waitForMessage(String message) {
        // Each poll reads the latest dialog again, so it is the dialog now showing that must hold
        // the message; a dialog that was closed earlier does not satisfy the wait.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message));
    }

    @Test
    public void sellingChallengeShowsDatesProductsAndAdvices() {
        ChallengeSaleActivity detail = openDetail(signIn(), 1);
        String text = text(detail);
        assertTrue(text, text.contains("Challenge Hydratation") && text.contains("Faites découvrir la gamme Hydra+."));
        // (?s) lets .* cross line breaks, so the period may sit anywhere in the screen's text. The
        // start date may leave out its year, while the end date must end with four digits.
        assertTrue(text, text.matches("(?s).*Du \\d\\d? \\S+( \\d{4})? au \\d\\d? \\S+ \\d{4}.*"));
        // A challenge still on sale has no declaration button.
        assertEquals(View.GONE, view(detail, R.id.bt_declaration).getVisibility());

        view(detail, R.id.bt_products_listing).performClick();
        // The listing loads asynchronously; waiting for an excluded product's name makes sure both
        // lists are filled before they are read.
        waitUntil(() -> text(view(detail, R.id.listing_product_layout)).contains("Sérum repulpant"));
        String onSale = text(view(detail, R.id.sale_recycler));
        RecyclerView excluded = view(detail, R.id.excluded_recycler);
        assertTrue(onSale, onSale.contains("Crème hydratante visage") && !onSale.contains("Sérum"));
        // two products sharing an order are both listed
        assertTrue(onSale, onSale.contains("Crème hydratante visage\nMasque hydratant visage"));
        // Excluded rows are grouped by range: the first range's row lists its product under the
        // range name, and the second range shows only its name.
        assertEquals("Hydra+ visage\nSérum repulpant", text(ChallengeListTest.item(excluded, 0)));
        assertEquals("Hydra+ corps", text(ChallengeListTest.item(excluded, 1)));
        // The detail activity handles this back press and is still used for the advice steps that
        // follow.
        detail.onBackPressed();

        view(detail, R.id.bt_sale_advices).performClick();
        RecyclerView advices = view(detail, R.id.advice_list_recycler);
        assertEquals("Astuce : conseiller l'hydratation", text(ChallengeListTest.item(advices, 1)));

        // Each advice row opens a different screen: row 0 a product detail, row 1 a video trick
        // and row 2 an event. next checks the class of each started activity in turn.
        ChallengeListTest.item(advices, 0).findViewById(R.id.tv_advice_name).performClick();
        ProductDetailsActivity product = next(detail, ProductDetailsActivity.class);
        waitUntil(() -> text(product).contains("Crème hydratante visage"));
        ChallengeListTest.item(advices, 1).findViewById(R.id.tv_advice_name).performClick();
        next(detail, TrickYoutubeActivity.class);
        ChallengeListTest.item(advices, 2).findViewById(R.id.tv_advice_name).performClick();
        EventActivity event = next(detail, EventActivity.class);
        waitUntil(() -> text(event).contains("Soirée de formation hydratation"));
    }

    @Test
    public void declarationPeriodShowsItsButtonAndAFailedAdviceItsError() {
        ChallengeSaleActivity detail = openDetail(signIn(), 2);
        assertEquals("Déclarer mes ventes", ((android.widget.TextView) view(detail, R.id.bt_declaration)).getText().toString());

        ChallengeHelp missing = new ChallengeHelp();
        missing.setChallengeMechanicalHelpType("2");
        missing.setProductId("404");
        // fetchHelp is called directly with a help built in the test rather than taken from a row,
        // so the failure path runs without a matching advice in the list.
        detail.fetchHelp(missing);
        waitForMessage("Aucun conseil n'est disponible pour le moment.");
        // A failed help starts no activity; the dialog is its only outcome.
        assertEquals(null, shadowOf(detail).peekNextStartedActivity());
    }
}
