/*
 * Walks through the trainings feature. openTrainings and openLevels reach the training list and a
 * training's levels by tapping the tab and a row, tap runs the main looper after each click, and
 * returnResult passes a finished activity's result back to the activity that started it. One test
 * checks the list's deadlines, overall progress, status icons and a training's levels. The other
 * goes through a level's supports (a picture, a native video, a YouTube video and an interactive
 * video), then counts server calls, checks the end-of-level dialog and opens the quiz.
 */
package com.alrinia.formation;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.webkit.WebView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.AppTest;
import com.alrinia.R;
import com.alrinia.ui.activity.MainActivity;
import com.alrinia.ui.activity.learning.LearningActivity;
import com.alrinia.ui.activity.quiz.QuizActivity;
import com.alrinia.ui.dialog.FinishedFormationDialog;
import com.alrinia.ui.fragment.formation.FormationLevelsFragment;
import com.alrinia.ui.fragment.formation.FormationsFragment;
import com.alrinia.ui.fragment.learning.InteractiveVideoFragment;
import com.alrinia.ui.fragment.learning.NativePlayerFragment;
import com.alrinia.ui.fragment.learning.YouTubePlayerFragment;

import org.jsoup.Jsoup;
import org.junit.Test;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FormationsTest extends AppTest {

    /** The trainings tab, its list loaded. */
    public static RecyclerView openTrainings(MainActivity main) {
        tap(view(main, R.id.ib_formation));
        waitUntil(() -> current(main) instanceof FormationsFragment);
        RecyclerView list = view(main, R.id.recycle_formation);
        // The wait lasts until exactly two training rows are laid out.
        waitUntil(() -> list.getChildCount() == 2);
        return list;
    }

    /** The levels of the training at the row, from the trainings tab. */
    public static RecyclerView openLevels(MainActivity main, int row) {
        tap(openTrainings(main).getChildAt(row));
        waitUntil(() -> current(main) instanceof FormationLevelsFragment);
        RecyclerView levels = view(main, R.id.recycle_formation_part);
        waitUntil(() -> levels.getChildCount() == 2);
        return levels;
    }

    /** Taps a view and lets the main looper run, as ButterKnife takes one click per looper turn. */
    public static void tap(View view) {
        view.performClick();
        // idle runs every task queued on the main looper, including any the click posted, before
        // the next step.
        shadowOf(getMainLooper()).idle();
    }

    public static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Hands the result of a finishing activity back to the one that started it. */
    public static void returnResult(Activity parent, Activity child) {
        waitUntil(child::isFinishing);
        // The child's own start intent identifies the request the parent made, and the code and
        // data the child set are copied across. Waiting for isFinishing makes sure the result is
        // already set.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @Test
    public void trainingsShowStatusPointsAndLevels() {
        MainActivity main = signIn();
        RecyclerView list = openTrainings(main);
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        // The deadlines are computed from today, 30 and 20 days ahead, in the dd/MM/yyyy form the
        // rows show, so the test holds on any day it runs.
        assertEquals("HYDRATATION DE LA PEAU\nPoints à gagner jusqu'au " + LocalDate.now().plusDays(30).format(day)
                + "\nPROTECTION SOLAIRE\nPoints à gagner jusqu'au " + LocalDate.now().plusDays(20).format(day), text(list));
        assertEquals("38%", text(view(main, R.id.tv_progress)));
        // getCreatedFromResId returns the drawable resource the icon came from, so the status is
        // checked by resource id rather than by pixels.
        assertEquals(R.drawable.ic_formation_new, statusIcon(list.getChildAt(0)));
        assertEquals(R.drawable.ic_formation_in_progress, statusIcon(list.getChildAt(1)));

        // the second training: level 1 passed, level 2 current with its points
        tap(list.getChildAt(1));
        waitUntil(() -> current(main) instanceof FormationLevelsFragment);
        RecyclerView levels = view(main, R.id.recycle_formation_part);
        waitUntil(() -> levels.getChildCount() == 2);
        // Level 1's row carries the current-level header and its validated tick; level 2's row
        // shows its points to earn and the start button.
        assertEquals("Vous êtes au niveau 2\nIndices, filtres et conseils d'application.\nNiveau 1", text(levels.getChildAt(0)));
        assertEquals(View.VISIBLE, levels.getChildAt(0).findViewById(R.id.iv_valid).getVisibility());
        assertEquals("2\n80 points\nà gagner\nCommencer", text(levels.getChildAt(1)));
    }

    private static int statusIcon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.iv_formation_status)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void learningShowsEachSupportThenOffersTheQuiz() throws IOException {
        MainActivity main = signIn();
        RecyclerView levels = openLevels(main, 0);
        // In the first training, level 2 shows its lock.
        assertEquals(View.VISIBLE, levels.getChildAt(1).findViewById(R.id.ib_lock).getVisibility());
        tap(levels.getChildAt(0).findViewById(R.id.bt_go));
        LearningActivity learning = next(main, LearningActivity.class);

        // a picture; the second part locked in the footer
        assertEquals("1/2", text(view(learning, R.id.tv_count)));
        assertEquals(View.VISIBLE, view(learning, R.id.iv_preview).getVisibility());
        // The first support has no previous button.
        assertEquals(View.GONE, view(learning, R.id.bt_previous).getVisibility());
        assertEquals("Les bases", text(view(learning, R.id.learning_pager)));
        assertEquals(View.VISIBLE, view(learning, R.id.ib_lock2).getVisibility());
        tap(view(learning, R.id.bt_next));
        // Moving to another support happens asynchronously, so the count is polled. Going back and
        // then forward again exercises both buttons.
        waitUntil(() -> "2/2".equals(text(view(learning, R.id.tv_count))));
        tap(view(learning, R.id.bt_previous));
        assertEquals("1/2", text(view(learning, R.id.tv_count)));
        tap(view(learning, R.id.bt_next));
        waitUntil(() -> "2/2".equals(text(view(learning, R.id.tv_count))));

        // a native video, to be watched to the end
        assertEquals(View.GONE, view(learning, R.id.bt_next).getVisibility());
        // Play puts a player into player_container, a platform fragment read through player.
        tap(view(learning, R.id.ib_play));
        waitUntil(() -> player(learning) instanceof NativePlayerFragment);
        VideoView video = (VideoView) ((ViewGroup) player(learning).getView()).getChildAt(0);
        // The video URI is opened over HTTP and must answer 200, so it points at a file the test
        // server serves.
        assertEquals(200, ((HttpURLConnection) new URL(shadowOf(video).getVideoURIString()).openConnection()).getResponseCode());
        // Calling the completion listener directly ends the video. The screen moves on, as the
        // count returning to 1/2 and the pager now holding "Les produits" show.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        waitUntil(() -> "1/2".equals(text(view(learning, R.id.tv_count))));
        assertEquals("Les bases\nLes produits", text(view(learning, R.id.learning_pager)));

        // a YouTube video, played to its end by the stand-in
        view(learning, R.id.ib_play).performClick();
        // This click is not followed by idling the looper, so the platform fragment manager's
        // pending transactions are run by hand before the player is checked.
        learning.getFragmentManager().executePendingTransactions();
        assertTrue(player(learning) instanceof YouTubePlayerFragment);
        // The YouTube player reaching its end moves to the next support without any further step
        // from the test.
        waitUntil(() -> "2/2".equals(text(view(learning, R.id.tv_count))));

        // an interactive video, over when its page's link leaves for the site (no request is made)
        tap(view(learning, R.id.ib_play));
        waitUntil(() -> player(learning) instanceof InteractiveVideoFragment);
        WebView web = player(learning).getView().findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/files/interactive.html"));
        // Jsoup fetches the page that was loaded and takes the href of its link; handing that link
        // to shouldOverrideUrlLoading ends the interactive video.
        String link = Jsoup.connect(shadowOf(web).getLastLoadedUrl()).get().select("a").attr("href");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        // Ending the last support finishes LearningActivity; its result goes to main, which then
        // shows the level dialog.
        returnResult(main, learning);
        // The server must have received five editUserFormationPartSupport calls over this whole
        // walk.
        assertEquals(5, sServer.calls("editUserFormationPartSupport"));

        Dialog dialog = waitForDialog();
        assertTrue(dialog instanceof FinishedFormationDialog);
        assertTrue(text(dialog.getWindow().getDecorView()).contains("Niveau 1 terminé !"));
        tap(dialog.findViewById(R.id.bt_quiz));
        QuizActivity quiz = next(main, QuizActivity.class);
        assertTrue(text(quiz).contains("Quel est le rôle de la barrière cutanée ?"));
    }

    static android.app.Fragment player(LearningActivity learning) {
        // The player lives in the platform FragmentManager, not the support one, hence
        // android.app.Fragment.
        return learning.getFragmentManager().findFragmentById(R.id.player_container);
    }
}
