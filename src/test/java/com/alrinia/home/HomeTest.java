/*
 * Tests the home feed and provides the waiting helpers that ContestTest uses. layout polls a
 * condition while moving the main looper's clock on, fragment waits for a class in the main
 * container, home waits for the server refresh to end, and tapCard pages through a carousel until
 * it finds a card with a given title and taps it. The tests open each kind of card, check that one
 * account's home hides challenges, and check that the home shows cached data offline and refills
 * the database when refreshed online.
 */
package com.alrinia.home;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alrinia.AlriniaApplication;
import com.alrinia.AppTest;
import com.alrinia.R;
import com.alrinia.data.db.DatabaseManager;
import com.alrinia.ui.activity.MainActivity;
import com.alrinia.ui.activity.challenge.ChallengeSaleActivity;
import com.alrinia.ui.activity.product.ProductDetailsActivity;
import com.alrinia.ui.fragment.HomeFragment;
import com.alrinia.ui.fragment.contest.ContestFragment;
import com.alrinia.ui.fragment.event.EventsFragment;
import com.alrinia.ui.fragment.formation.FormationLevelsFragment;
import com.alrinia.ui.fragment.news.NewsFragment;
import com.alrinia.ui.fragment.sondage.SondageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w360dp-h1000dp")
public class HomeTest extends AppTest {

    /** waitUntil, with the clock moved on so that views are laid out. */
    public static void layout(BooleanSupplier condition) {
        // Each poll first advances the main looper by 50 ms, so posted and delayed work such as
        // layout passes runs; a condition that needs more time is simply polled again.
        waitUntil(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The fragment in the main container once it is of the given class. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        layout(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.container)));
        // The unchecked cast rests on the isInstance wait just above.
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The home screen once its refresh from the server is over. */
    public static HomeFragment home(MainActivity main) {
        HomeFragment home = fragment(main, HomeFragment.class);
        // The home is returned once refreshing has stopped and the event carousel has at least one
        // page.
        layout(() -> home.getView() != null && !((SwipeRefreshLayout) home.getView().findViewById(R.id.swipe_refresh)).isRefreshing()
                && ((ViewPager) home.getView().findViewById(R.id.vp_event)).getChildCount() > 0);
        return home;
    }

    /** Swipes the carousel to the card with that title and taps it. */
    public static void tapCard(MainActivity main, int pagerId, String title) {
        ViewPager pager = home(main).getView().findViewById(pagerId);
        // Each position is made current in turn without animation. The pager's children are the
        // pages it keeps attached, so the title may be found on a neighbour of the current page.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            layout(() -> !pager.isLayoutRequested());
            for (int c = 0; c < pager.getChildCount(); c++) {
                if (text(pager.getChildAt(c)).contains(title)) {
                    pager.getChildAt(c).performClick();
                    return;
                }
            }
        }
        // This is reached only when no attached page at any position contains the title.
        fail("no card " + title);
    }

    @Test
    public void feedCardsOpenTheirScreens() {
        MainActivity main = signIn();
        HomeFragment home = home(main);
        String feed = text(home.getView());
        for (String title : new String[]{"Soirée de formation hydratation", "HYDRATATION DE LA PEAU", "Lancement de la gamme Hydra+",
                "Vos attentes en formation", "Crème hydratante visage", "Challenge Hydratation", "Concours vitrine Hydra+"}) {
            assertTrue(title + " in " + feed, feed.contains(title));
        }

        tapCard(main, R.id.vp_event, "Demi-journée solaire");
        fragment(main, EventsFragment.class);
        // Back after each fragment card returns to the home, which the next tapCard waits for
        // again through home.
        main.onBackPressed();
        tapCard(main, R.id.vp_news, "La saison solaire arrive");
        fragment(main, NewsFragment.class);
        main.onBackPressed();
        tapCard(main, R.id.vp_sondages, "Vos attentes en formation");
        fragment(main, SondageFragment.class);
        main.onBackPressed();
        tapCard(main, R.id.vp_contest, "Concours vitrine Hydra+");
        View join = fragment(main, ContestFragment.class).getView().findViewById(R.id.bt_join);
        layout(join::isShown);
        main.onBackPressed();
        tapCard(main, R.id.vp_formation, "PROTECTION SOLAIRE");
        assertTrue(text(fragment(main, FormationLevelsFragment.class).getView()).contains("Protection Solaire"));
        main.onBackPressed();
        tapCard(main, R.id.vp_challenge, "Challenge Hydratation");
        // The challenge and product cards start activities rather than fragments, so next takes
        // the started activity. The next card is then tapped on main directly.
        assertTrue(text(next(main, ChallengeSaleActivity.class)).contains("Challenge Hydratation"));
        tapCard(main, R.id.vp_product, "Sérum repulpant");
        assertTrue(text(next(main, ProductDetailsActivity.class)).contains("Sérum repulpant"));
    }

    @Test
    public void challengesHiddenForPharmacyNotFaithful() {
        HomeFragment home = home(signIn("independant@alrinia.test", "independant"));
        // This account sees the contest carousel but not the challenge one.
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.vp_contest).getVisibility());
        assertEquals(View.GONE, home.getView().findViewById(R.id.vp_challenge).getVisibility());
    }

    /** Offline the home comes from the database; a pull to refresh reloads it from the server and saves it again. */
    @Test
    public void cacheFirstThenPullToRefresh() {
        // The first sign-in loads the home online, and that data is what the offline steps below
        // read.
        home(signIn());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, the app sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // A new MainActivity is built directly with the "challenges_key" extra set to false.
        // Offline, its home must be filled from the database alone.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("challenges_key", false)).setup().get();
        HomeFragment home = fragment(main, HomeFragment.class);
        layout(() -> text(home.getView()).contains("Concours vitrine Hydra+"));
        assertTrue(text(home.getView()).contains("Crème hydratante visage"));

        SwipeRefreshLayout swipe = home.getView().findViewById(R.id.swipe_refresh);
        swipe.setRefreshing(true);
        home.onRefresh();
        // Offline, the refresh has stopped by the time onRefresh returns, and a no-connection
        // dialog is shown.
        assertFalse(swipe.isRefreshing());
        assertTrue(text(waitForDialog().getWindow().getDecorView()).contains("Aucune connexion internet."));
        waitForDialog().dismiss();

        DatabaseManager database = AlriniaApplication.getInstance().getApplicationComponent().getDataBaseManager();
        database.clear();
        // Waiting until contests and news read back empty ensures the counts below can only come
        // from the new refresh.
        waitUntil(() -> database.getContests().isEmpty() && database.getNews().isEmpty());
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        swipe.setRefreshing(true);
        home.onRefresh();
        layout(() -> !swipe.isRefreshing());
        // After the online refresh, the database holds 3 contests and 2 news again.
        assertEquals(3, database.getContests().size());
        assertEquals(2, database.getNews().size());
    }
}
