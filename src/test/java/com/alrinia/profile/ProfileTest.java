/*
 * Checks the profile area under Robolectric. Each test signs in, opens the profile screen from the
 * home toolbar and reads the text of its two tabs: the profile tab at index 0 and the pharmacy tab
 * at index 1. It then follows list rows into the badge, gift-shop and repartition activities. The
 * private helpers at the bottom find tabs and rows by the text they show, read and dismiss the
 * current dialog, and feed a finished activity's result back to its starter. Robolectric does not
 * deliver that result when an activity finishes. Server request counts are read from sServer to
 * prove when nothing was sent.
 */
package com.alrinia.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.AppTest;
import com.alrinia.R;
import com.alrinia.data.model.gift.GiftInfoResponse;
import com.alrinia.data.model.gift.GiftShop;
import com.alrinia.ui.activity.MainActivity;
import com.alrinia.ui.activity.badge.BadgeActivity;
import com.alrinia.ui.activity.gift.GiftShopActivity;
import com.alrinia.ui.activity.repartition.RepartitionActivity;
import com.alrinia.ui.activity.repartition.RepartitionOkActivity;
import com.alrinia.ui.fragment.profile.HomeProfileFragment;
import com.alrinia.ui.fragment.profile.PharmacyManagerFragment;
import com.alrinia.ui.fragment.profile.PharmacySalariedFragment;
import com.alrinia.ui.fragment.profile.ProfileFragment;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Profile, badges, gift shop, pharmacy tab and points repartition, from the home toolbar's profile
 * button. A tall screen keeps every list row laid out.
 */
@Config(qualifiers = "h1600dp")
public class ProfileTest extends AppTest {

    @Test
    public void profileShowsOperationsBadgesAndGifts() {
        MainActivity main = signIn();
        // openProfile has already waited for both tabs to have views, so page does not return null
        // here and the cast is on a real fragment.
        ProfileFragment profile = (ProfileFragment) page(openProfile(main), 0);
        // containsAll on the list of separate texts ignores their order; the list itself is the
        // failure message.
        List<String> header = texts(profile.getView());
        assertTrue(header.toString(), header.containsAll(List.of("Martin", "Claire", "Titulaire", "1200",
                "Mes badges", "Mes cadeaux")));

        // Clicking the group row expands the history, and its entries only appear once loaded,
        // hence the wait on one of them.
        row(profile.getExpandableListView(), "Historique de mes points").performClick();
        waitUntil(() -> texts(profile.getView()).contains("Points débités"));
        String history = text(profile.getView());
        // Each expected string pairs an operation's label with its debit or credit line, so it
        // also checks that the two come next to each other.
        assertTrue(history, history.contains("Commande cadeau : coffret bien-être\nPoints débités"));
        assertTrue(history, history.contains("Points reçus de la pharmacie\nPoints crédités"));
    }

    @Test
    public void notFaithfulPharmacyShowsBadgesOnly() {
        // A second account, whose pharmacy gets the reduced profile checked below.
        MainActivity main = signIn("independant@alrinia.test", "independant");
        HomeProfileFragment home = openProfile(main);
        ProfileFragment profile = (ProfileFragment) page(home, 0);
        List<String> texts = texts(profile.getView());
        assertTrue(texts.toString(), texts.contains("Mes badges"));
        // List.contains compares whole entries, so "points" only matches a text that is exactly
        // that word, not the history row's label.
        assertFalse(texts.toString(), texts.contains("Historique de mes points") || texts.contains("Mes cadeaux")
                || texts.contains("points"));
        // Nor operations nor repartition on the pharmacy tab.
        PharmacyManagerFragment pharmacy = (PharmacyManagerFragment) page(home, 1);
        // Zero groups means the pharmacy tab offers neither the operations history nor the
        // repartition row.
        assertEquals(0, pharmacy.getExpandableListView().getExpandableListAdapter().getGroupCount());

        row(profile.getExpandableListView(), "Mes badges").performClick();
        // Checked at once, without a wait, unlike the past badges in the next test which load
        // later.
        assertTrue(text(next(main, BadgeActivity.class)).contains("Badge de l'année"));
    }

    @Test
    public void badgesShowAnnualProgressHistoryAndInProgress() {
        MainActivity main = signIn();
        ProfileFragment profile = (ProfileFragment) page(openProfile(main), 0);
        row(profile.getExpandableListView(), "Mes badges").performClick();
        BadgeActivity badges = next(main, BadgeActivity.class);
        // The past-year badge arrives after the screen opens; the check below then fixes the order
        // of the heading, the progress line, the past-years title, the year and the badge.
        waitUntil(() -> text(badges).contains("Expert hydratation"));
        String text = text(badges);
        assertTrue(text, text.contains("Badge de l'année\nVotre progression vers le badge de l'année"
                + "\nMes badges des années passées\n2023\nExpert hydratation"));
    }

    @Test
    public void giftShopShowsGiftsAndOpensTheShop() {
        MainActivity main = signIn();
        ProfileFragment profile = (ProfileFragment) page(openProfile(main), 0);
        row(profile.getExpandableListView(), "Mes cadeaux").performClick();
        GiftShopActivity shop = next(main, GiftShopActivity.class);
        // The cheapest gift comes first, in the centre.
        String text = text(shop);
        assertTrue(text, text.contains("Trousse de voyage\nAlrinia\n150\nCAD-002\nCommander"));

        // The next one, once centred.
        ((RecyclerView) view(shop, R.id.gifts_recycler)).smoothScrollToPosition(1);
        // smoothScrollToPosition animates through the main looper; idling two seconds of looper
        // time lets the scroll finish so position 1 is the one centred.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        text = text(shop);
        assertTrue(text, text.contains("Coffret bien-être\nAlrinia\n300\nCAD-001\nCommander"));

        // The command button opens the shop page in a browser through an ACTION_VIEW intent, with
        // the user as a query parameter.
        view(shop, R.id.btn_command).performClick();
        Intent link = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString(), link.getDataString().endsWith("/files/boutique.html?user=1"));
    }

    @Test
    public void giftShopWithoutLinkShowsServerError() {
        // The gifts came, not the link.
        GiftShop gifts = new GiftShop();
        // Gson fills a GiftInfoResponse holding one gift with only its name set; no shop link is
        // ever set on the GiftShop.
        gifts.setGiftInfo(new Gson().fromJson("{\"getInfoCadeaux\": [{\"gift_name\": \"Trousse de voyage\"}]}",
                GiftInfoResponse.class));
        Intent intent = new Intent().putExtra(GiftShopActivity.GIFTS_KEY, gifts);
        // setup runs create, start and resume with the prepared intent, so the shop is tested
        // without signing in or any request.
        GiftShopActivity shop = Robolectric.buildActivity(GiftShopActivity.class, intent).setup().get();
        view(shop, R.id.btn_command).performClick();
        assertEquals(shop.getString(R.string.server_error), dialogText());
        // The error dialog replaces the browser intent: no activity is started.
        assertNull(shadowOf(shop).getNextStartedActivity());
    }

    @Test
    public void salariedSeesPharmacyAndContacts() {
        MainActivity main = signIn("salarie@alrinia.test", "salarie");
        HomeProfileFragment home = openProfile(main);
        // The salaried account's profile tab shows surname, first name, role and points, in that
        // order.
        assertTrue(text(page(home, 0).getView()).contains("Durand\nLucas\nCollaborateur\n150"));
        Fragment pharmacy = page(home, 1);
        // The pharmacy tab's class depends on the signed-in role, which is why the manager tests
        // can cast page 1 to PharmacyManagerFragment.
        assertTrue(pharmacy instanceof PharmacySalariedFragment);
        // The contacts list loads after the tab, so the wait is on its title.
        waitUntil(() -> text(pharmacy.getView()).contains("Contacts"));
        String text = text(pharmacy.getView());
        assertTrue(text, text.startsWith("Pharmacie\ndu Parc\n12 avenue du Parc 69006 France\nC10045\nContacts"));
        assertTrue(text, text.contains("Claire Martin\nTitulaire") && text.contains("Sophie Petit\nCollaborateur"));
    }

    @Test
    public void managerSharesPharmacyPoints() {
        MainActivity main = signIn();
        PharmacyManagerFragment pharmacy = (PharmacyManagerFragment) page(openProfile(main), 1);
        List<String> texts = texts(pharmacy.getView());
        // 2500 is the pharmacy's point balance, shared out below.
        assertTrue(texts.toString(), texts.containsAll(List.of("Pharmacie", "du Parc", "Code tiers : C10045", "2500",
                "Historique des opérations", "Répartir les points", "Accéder à l'espace pro")));

        row(pharmacy.getExpandableListView(), "Répartir les points").performClick();
        RepartitionActivity repartition = next(main, RepartitionActivity.class);
        ViewGroup rows = view(repartition, R.id.rv_repartition);
        // The first row shows the total to share, and the next rows list the members in order.
        assertTrue(text(rows), text(rows).contains(" 2500 points \nClaire Martin\nLucas Durand\nSophie Petit"));
        // Nothing happens until the box is ticked.
        Dialog before = ShadowDialog.getLatestDialog();
        view(repartition, R.id.bt_connexion).performClick();
        // Idling runs any task the click posted, so a dialog shown later would still be caught.
        shadowOf(getMainLooper()).idle();
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals("Je confirme la répartition des points.", text(view(repartition, R.id.tv_description)));
        // Clicking the confirmation text ticks its box.
        view(repartition, R.id.tv_description).performClick();

        view(repartition, R.id.bt_connexion).performClick();
        // The box is ticked but no share has been typed, so there is nothing to send.
        assertEquals("Aucune modification à enregistrer.", dialogText());
        share(rows, "Lucas Durand", "500");
        share(rows, "Sophie Petit", "2001");
        view(repartition, R.id.bt_connexion).performClick();
        // 500 + 2001 = 2501 is more than the 2500 available, so the balance error shows and no
        // edit request is made.
        assertEquals(repartition.getString(R.string.invalid_solde), dialogText());
        assertEquals(0, sServer.calls("editUserRepartition"));

        // 500 + 2000 = 2500 uses the balance exactly, so the repartition is sent and confirmed.
        share(rows, "Sophie Petit", "2000");
        view(repartition, R.id.bt_connexion).performClick();
        RepartitionOkActivity ok = next(repartition, RepartitionOkActivity.class);
        String done = text(ok);
        assertTrue(done, done.contains("Pour Durand Lucas\n500 points"));
        // Only members given points are listed, surname first, so the member who got none is
        // absent.
        assertFalse(done, done.contains("Martin"));

        // The ok button finishes the confirmation screen. Each back call then hands a finished
        // screen's result to its starter: the repartition screen finishes in turn, and the main
        // screen refreshes the pharmacy tab.
        view(ok, R.id.bt_ok).performClick();
        assertTrue(ok.isFinishing());
        back(repartition, ok);
        assertTrue(repartition.isFinishing());
        back(main, repartition);
        // Everything was shared, so the tab's balance drops to 0.
        waitUntil(() -> texts(pharmacy.getView()).contains("0"));

        // Nothing left to share: the message, no request.
        row(pharmacy.getExpandableListView(), "Répartir les points").performClick();
        // With no points left the row only shows this message. The single getUserRepartition call
        // is the one from the first opening.
        assertEquals(main.getString(R.string.invalid_solde_point), dialogText());
        assertEquals(1, sServer.calls("getUserRepartition"));
    }

    /** The profile screen reached from the home toolbar's profile button, with both tabs built. */
    private static HomeProfileFragment openProfile(MainActivity main) {
        // ib_toolbar_end is the profile button on the home toolbar.
        view(main, R.id.ib_toolbar_end).performClick();
        // The fragment transaction commits on the looper, so the container holds the profile
        // screen only after waiting.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeProfileFragment);
        HomeProfileFragment home = (HomeProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // page returns null until a tab's fragment exists and has a view, so this waits for both
        // tabs.
        waitUntil(() -> page(home, 0) != null && page(home, 1) != null);
        return home;
    }

    /** The profile tab (0) or the pharmacy tab (1). */
    private static Fragment page(HomeProfileFragment home, int index) {
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            // A child fragment matches when being a ProfileFragment agrees with asking for index
            // 0. Any other child with a view counts as the pharmacy tab. For example, with index 1
            // and children [ProfileFragment, PharmacyManagerFragment], the first gives true ==
            // false and is skipped, and the second gives false == false and is returned.
            if ((fragment instanceof ProfileFragment) == (index == 0) && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }

    /** The row of a list that shows the text. */
    private static View row(ViewGroup list, String text) {
        // Only laid-out children are searched, so rows below the screen would be missed; the tall
        // screen qualifier keeps them all on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // fail throws, so the return below only satisfies the compiler.
        fail("no row " + text + " in " + text(list));
        return null;
    }

    /** Types the member's share. */
    private static void share(ViewGroup rows, String member, String points) {
        ((TextView) row(rows, member).findViewById(R.id.ut_nbr_points)).setText(points);
    }

    /** The message of the dialog shown, which is then closed. */
    private static String dialogText() {
        Dialog dialog = waitForDialog();
        // android.R.id.message is the message view of a platform AlertDialog.
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Dismissed so the dialog does not stay over the screen during the following steps.
        dialog.dismiss();
        return message;
    }

    /** Hands the result of the finished activity to the one that started it. */
    private static void back(Activity to, Activity finished) {
        // receiveResult calls the starter's onActivityResult with the finished activity's intent,
        // result code and result data.
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }
}
