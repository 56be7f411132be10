/*
 * Exercises the challenges tab. openList taps the tab icon and then a sub-tab item, waits for the
 * matching fragment and returns its filled RecyclerView; item scrolls a row into view, and row
 * joins its name and description. The tests check the order and status text of current and expired
 * challenges, the look of the first row, and the messages shown when either list is empty.
 * openList and item are also used by ChallengeDetailTest.
 */
package com.alrinia.challenge;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.AppTest;
import com.alrinia.R;
import com.alrinia.data.model.challenge.ChallengesResponse;
import com.alrinia.ui.activity.MainActivity;
import com.alrinia.ui.fragment.challenge.ChallengeExpiredFragment;
import com.alrinia.ui.fragment.challenge.ChallengeFragment;
import com.alrinia.ui.fragment.challenge.ChallengeSaleFragment;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The challenges tab: current and expired lists.
 */
public class ChallengeListTest extends AppTest {

    /** Signs in, opens the challenges tab and taps the given item; returns the list shown. */
    static RecyclerView openList(MainActivity main, int item, Class<? extends Fragment> expected) {
        view(main, R.id.ib_challenge).performClick();
        waitUntil(() -> current(main) instanceof ChallengeFragment && current(main).getView() != null);
        current(main).getView().findViewById(item).performClick();
        waitUntil(() -> expected.isInstance(current(main)) && current(main).getView() != null);
        // The sales fragment reads list_sales and any other expected class reads list_expired, so
        // only these two fragment classes have a list here.
        RecyclerView list = current(main).getView().findViewById(
                expected == ChallengeSaleFragment.class ? R.id.list_sales : R.id.list_expired);
        // The list is returned only once its adapter is set and at least one row is laid out, so
        // callers can read rows right away.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The row at position, scrolled into view. */
    static View item(RecyclerView list, int position) {
        // Rows off screen have no view holder. Scrolling first and polling until the holder exists
        // lets positions beyond the visible ones be read.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String row(RecyclerView list, int position) {
        View row = item(list, position);
        // The two texts are joined with " | " so that a row compares as one string, e.g.
        // "Challenge Solaire | Bientôt".
        return text(row.findViewById(R.id.tv_name)) + " | " + text(row.findViewById(R.id.tv_description));
    }

    @Test
    public void currentChallengesByCategoryThenOrder() {
        RecyclerView list = openList(signIn(), R.id.item_sales, ChallengeSaleFragment.class);
        // Four current challenges come ordered by category and then by order: coming soon, on
        // sale, then two in declaration.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Challenge Solaire | Bientôt", "Challenge Hydratation | Vente en cours",
                        "Challenge Hiver | Déclaration des ventes", "Challenge Lèvres | Déclaration des ventes"),
                Arrays.asList(row(list, 0), row(list, 1), row(list, 2), row(list, 3)));
        View first = item(list, 0);
        // The first row's name band must have a ColorDrawable background of that colour; the cast
        // fails if the background is any other kind of drawable.
        assertEquals(Color.parseColor("#E53935"), ((ColorDrawable) first.findViewById(R.id.name_container).getBackground()).getColor());
        assertNotNull(((ImageView) first.findViewById(R.id.iv_challenge)).getDrawable());
    }

    @Test
    public void expiredChallengesByCategoryThenOrder() {
        RecyclerView list = openList(signIn(), R.id.item_expired, ChallengeExpiredFragment.class);
        assertEquals(Arrays.asList("Challenge Soins hiver | Terminé", "Challenge Automne | Terminé"),
                Arrays.asList(row(list, 0), row(list, 1)));
    }

    @Test
    public void emptyListsShowTheirMessage() {
        MainActivity main = signIn();
        view(main, R.id.ib_challenge).performClick();
        waitUntil(() -> current(main) instanceof ChallengeFragment && current(main).getView() != null);
        ChallengeFragment challenges = (ChallengeFragment) current(main);
        // The responses are fed straight to the fragment: an empty getUserChallenges array for
        // sales, and a fresh ChallengesResponse with nothing filled for expired. Each must bring
        // up its own message.
        challenges.showSales(new Gson().fromJson("{\"getUserChallenges\": []}", ChallengesResponse.class));
        ChallengeDetailTest.waitForMessage("Aucun challenge en cours.");
        challenges.showExpired(new ChallengesResponse());
        ChallengeDetailTest.waitForMessage("Aucun challenge terminé.");
        // Empty lists leave the challenges tab in place rather than navigating away.
        assertTrue(current(main) instanceof ChallengeFragment);
    }
}
