/*
 * Tests the tools menu: tips with their video player, tip search, and the document library with
 * its downloads and search. toolsItem signs in, opens the tools menu and picks an entry, and
 * fragment waits until the main container holds the expected screen. search is public and static,
 * so other test classes can use it on any screen with the toolbar search.
 */
package com.alrinia.tools;

import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.AppTest;
import com.alrinia.R;
import com.alrinia.ui.activity.MainActivity;
import com.alrinia.ui.activity.tools.TrickYoutubeActivity;
import com.alrinia.ui.fragment.tools.LibFragment;
import com.alrinia.ui.fragment.tools.TrickFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDownloadManager;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ToolsTest extends AppTest {

    /** The fragment in the main container once it is of the given class. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // The container can still hold the previous screen until the transaction commits; the
        // isInstance check also makes the unchecked cast below hold.
        waitUntil(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.container)));
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static MainActivity toolsItem(int item) {
        MainActivity main = signIn();
        view(main, R.id.ib_tools).performClick();
        // The menu items exist only once the tools menu is shown.
        waitUntil(() -> main.findViewById(item) != null);
        view(main, item).performClick();
        return main;
    }

    @Test
    public void tipsListPlaysVideo() {
        MainActivity main = toolsItem(R.id.item_tips);
        TrickFragment tips = fragment(main, TrickFragment.class);
        RecyclerView list = tips.getView().findViewById(R.id.list_tips);
        waitUntil(() -> text(list).contains("Bien choisir son indice solaire"));
        assertTrue(text(list), text(list).contains("Conseiller l'hydratation du visage"));
        // The image of the tip at position 1 opens the video player.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tips_image).performClick();
        // Advancing the main looper clock 300 ms lets tasks posted with a delay by the click run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        TrickYoutubeActivity player = next(main, TrickYoutubeActivity.class);
        // The extra carries the video id of the tapped tip.
        assertEquals("ScMzIvxBSi4", player.getIntent().getStringExtra(TrickFragment.KEY_YOUTUBE_URL));
    }

    /** Opens the toolbar search of the current screen and types the text. */
    public static void search(View root, String text) {
        View button = root.findViewById(R.id.ib_toolbar_search);
        // The search button is clicked only while visible, so a second call with the field already
        // open just replaces the text.
        if (button.getVisibility() == View.VISIBLE) {
            button.performClick();
        }
        ((TextView) root.findViewById(R.id.et_toolbar_search)).setText(text);
    }

    @Test
    public void tipSearchShowsMatchesAndPlaysOne() {
        MainActivity main = toolsItem(R.id.item_tips);
        TrickFragment tips = fragment(main, TrickFragment.class);
        RecyclerView results = tips.getView().findViewById(R.id.search_recycler);
        search(tips.getView(), "so");
        shadowOf(getMainLooper()).idle();
        // Two letters keep the results list hidden.
        assertEquals(View.GONE, results.getVisibility());
        search(tips.getView(), "solaire");
        waitUntil(() -> results.getVisibility() == View.VISIBLE && text(results).contains("Bien choisir son indice solaire"));
        // "so" sent nothing
        assertEquals(1, sServer.calls("getUserAstucesSearch"));
        assertFalse(text(results), text(results).contains("hydratation"));
        // The only matching tip opens the same video as in the list.
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        TrickYoutubeActivity player = next(main, TrickYoutubeActivity.class);
        assertEquals("ScMzIvxBSi4", player.getIntent().getStringExtra(TrickFragment.KEY_YOUTUBE_URL));
    }

    /** The URL of the last download asked of the download manager. */
    private static String lastDownload(MainActivity main) {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        waitUntil(() -> downloads.getRequestCount() > 0);
        // The newest request is at index count − 1.
        return shadowOf(downloads.getRequest(downloads.getRequestCount() - 1)).getUri().toString();
    }

    @Test
    public void libraryListsSearchesAndDownloads() {
        MainActivity main = toolsItem(R.id.item_lib);
        LibFragment lib = fragment(main, LibFragment.class);
        RecyclerView list = lib.getView().findViewById(R.id.list_lib);
        // Today minus 30 days in dd/MM/yyyy, with days and months zero-padded, for example 09/07.
        String date = LocalDate.now().minusDays(30).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        waitUntil(() -> text(list).contains("Guide solaire\n" + date));
        assertTrue(text(list), text(list).contains("Catalogue Hydra+"));
        // The document button of the row at position 1 asks the download manager for its file.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bt_lib_doc).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(lastDownload(main), lastDownload(main).endsWith("/files/document.pdf"));

        RecyclerView results = lib.getView().findViewById(R.id.search_recycler);
        search(lib.getView(), "vitrine");
        // Exact equality means the search returned one document.
        waitUntil(() -> results.getVisibility() == View.VISIBLE && text(results).equals("Affiche vitrine"));
        search(lib.getView(), "introuvable");
        // A search with no match shows the empty view and hides the results list.
        waitUntil(() -> lib.getView().findViewById(R.id.empty_container).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.getVisibility());
    }
}
