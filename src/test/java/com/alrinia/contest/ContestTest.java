/*
 * Runs the photo contest screen end to end. openContest taps a contest card on the home carousel
 * through HomeTest, and grid switches the contest's pager to a tab and waits for its cells. pick
 * taps a slot, goes through the TedPermission storage request, chooses camera or file in the
 * source dialog and returns the intent the app starts for a result. The tests answer that intent
 * with a PNG written by png, a text file or a camera capture, then watch the slot turn to pending
 * validation. Other tests cover a refused permission and contests that are running, coming or
 * closed.
 */
package com.alrinia.contest;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alrinia.AppTest;
import com.alrinia.R;
import com.alrinia.ui.activity.MainActivity;
import com.alrinia.ui.activity.contest.ContestBigImageActivity;
import com.alrinia.ui.fragment.contest.ContestAllImageFragment;
import com.alrinia.ui.fragment.contest.ContestFragment;
import com.alrinia.ui.view.CustomDialogContest;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import static com.alrinia.home.HomeTest.fragment;
import static com.alrinia.home.HomeTest.layout;
import static com.alrinia.home.HomeTest.tapCard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The qualifiers give a 360dp by 1000dp screen, on which the contest layout, its pager and the
 * join button can be laid out and shown.
 */
@Config(qualifiers = "w360dp-h1000dp")
public class ContestTest extends AppTest {

    /** TedPermission's provider takes the context at the start of the app, as on a device. */
    @Before
    public void startPermissionProvider() {
        // The field is static and is set before every test, so each permission request made in
        // these tests finds a context.
        TedPermissionProvider.context = RuntimeEnvironment.getApplication();
    }

    private static ContestFragment openContest(MainActivity main, String title) {
        tapCard(main, R.id.vp_contest, title);
        ContestFragment contest = fragment(main, ContestFragment.class);
        // Tapping the card swaps the fragment; waiting for the title in its view makes sure the
        // contest details have loaded.
        layout(() -> text(contest.getView()).contains(title));
        return contest;
    }

    /** The grid of a tab ("my photos" 0, "all photos" 1) of the contest's pager. */
    private static RecyclerView grid(ContestFragment contest, int tab, int cells) {
        ViewPager pager = contest.getView().findViewById(R.id.vp_images);
        // Both tab pages must be attached before one is chosen. setCurrentItem without smooth
        // scroll switches at once.
        layout(() -> pager.isShown() && pager.getChildCount() == 2);
        pager.setCurrentItem(tab, false);
        layout(() -> contest.getChildFragmentManager().getFragments().size() == 2);
        // Child fragments are taken by index, so tab 0 is the first child and tab 1 the second.
        // The earlier wait for exactly two guarantees the index exists.
        RecyclerView grid = contest.getChildFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recyclerView);
        // cells is the exact child count expected, e.g. 2 slots in "my photos" of the running
        // contest, or 0 in the closed contest's own tab.
        layout(() -> grid.getChildCount() == cells);
        return grid;
    }

    /** Taps a slot of "my photos", grants storage through TedPermission and picks the source (0 camera, 1 file). */
    private static Intent pick(MainActivity main, RecyclerView grid, int slot, int source) {
        grid.getChildAt(slot).findViewById(R.id.contest_image).performClick();
        // Granting both storage permissions before TedPermissionActivity checks them lets it pass
        // straight through to the source dialog. The refused-permission test skips this step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        next(main, TedPermissionActivity.class);
        AlertDialog sources = (AlertDialog) waitForDialog();
        assertTrue(text(sources.getWindow().getDecorView()).contains("Galerie"));
        // The source index serves as both position and id of the click, so 0 picks the first entry
        // and 1 the second. The intent the app then starts for a result is returned for the test
        // to answer.
        sources.getListView().performItemClick(null, source, source);
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    private static void png(OutputStream out) throws IOException {
        // try-with-resources closes the stream the caller opened, so the file is complete before
        // the app reads it. A 4 by 4 ARGB bitmap is compressed to PNG at quality 100.
        try (OutputStream o = out) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    @Test
    public void joinAndUploadFileIntoEmptySlot() throws IOException {
        MainActivity main = signIn();
        ContestFragment contest = openContest(main, "Concours vitrine Hydra+");
        assertTrue(text(contest.getView()).contains("En cours"));
        View join = contest.getView().findViewById(R.id.bt_join);
        layout(join::isShown);
        join.performClick();
        RecyclerView mine = grid(contest, 0, 2);
        assertFalse(text(mine).contains("En attente de validation"));

        Intent picker = pick(main, mine, 0, 1);
        // Picking a file goes through a chooser intent rather than a direct pick.
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        File file = new File(main.getCacheDir(), "vitrine.png");
        png(Files.newOutputStream(file.toPath()));
        // The result carries a file: URI to the PNG in the cache directory, in place of the
        // document a picker would return.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        layout(() -> text(mine).contains("En attente de validation"));
        // split with limit -1 keeps trailing empty pieces, so the number of pieces minus one
        // counts every occurrence. One occurrence gives two pieces, hence 1.
        assertEquals(1, text(mine).split("En attente de validation", -1).length - 1);
    }

    @Test
    public void refusedStorageShowsTheDeniedMessage() {
        MainActivity main = signIn();
        ContestFragment contest = openContest(main, "Concours vitrine Hydra+");
        View join = contest.getView().findViewById(R.id.bt_join);
        layout(join::isShown);
        join.performClick();
        RecyclerView mine = grid(contest, 0, 2);
        mine.getChildAt(0).findViewById(R.id.contest_image).performClick();
        TedPermissionActivity permission = next(main, TedPermissionActivity.class);
        // The permission result is delivered straight to TedPermissionActivity with both
        // permissions denied, using the request code it expects.
        permission.onRequestPermissionsResult(TedPermissionActivity.REQ_CODE_PERMISSION_REQUEST,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Dialog denied = waitForDialog();
        assertTrue(text(denied.getWindow().getDecorView()).contains(main.getString(R.string.permission_storage)));
    }

    @Test
    public void fileNotPictureShowsDialogThenCameraUploads() throws IOException {
        MainActivity main = signIn();
        ContestFragment contest = openContest(main, "Concours vitrine Hydra+");
        View join = contest.getView().findViewById(R.id.bt_join);
        layout(join::isShown);
        join.performClick();
        RecyclerView mine = grid(contest, 0, 2);

        // This test uses slot 1, so both the rejected file and the later camera photo target the
        // second cell.
        Intent picker = pick(main, mine, 1, 1);
        File notes = new File(main.getCacheDir(), "notes.txt");
        Files.write(notes.toPath(), "liste".getBytes());
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        // A file that is not a picture brings up CustomDialogContest and leaves the slot
        // unchanged.
        layout(() -> ShadowDialog.getLatestDialog() instanceof CustomDialogContest && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertFalse(text(mine).contains("En attente de validation"));

        Intent camera = pick(main, mine, 1, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera app writes the photo where EXTRA_OUTPUT points
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes the PNG itself under images/temps in the files directory, named after
        // the last segment of the EXTRA_OUTPUT URI. The result intent that follows is null,
        // because the camera hands back its photo through that file.
        png(Files.newOutputStream(new File(main.getFilesDir(), "images/temps/" + output.getLastPathSegment()).toPath()));
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        layout(() -> text(mine).contains("En attente de validation"));
    }

    @Test
    public void statesAndPhotosFullScreen() {
        MainActivity main = signIn("salarie@alrinia.test", "salarie");
        // in progress, with a validated photo: the pager at once, the photo with its points
        ContestFragment contest = openContest(main, "Concours vitrine Hydra+");
        RecyclerView mine = grid(contest, 0, 2);
        // The message argument prints the grid's text if either the state or the points are
        // missing.
        assertTrue(text(mine), text(mine).contains("Validée") && text(mine).contains("100pts"));
        mine.getChildAt(0).findViewById(R.id.contest_image).performClick();
        ContestBigImageActivity big = next(main, ContestBigImageActivity.class);
        // The full-screen activity receives the photo's URL under ContestAllImageFragment.KEY_URL.
        assertTrue(big.getIntent().getStringExtra(ContestAllImageFragment.KEY_URL).endsWith("/files/contest.png"));
        // Back on main leaves the contest, so the home carousel is there for the next openContest.
        main.onBackPressed();

        ContestFragment soon = openContest(main, "Concours été solaire");
        assertTrue(text(soon.getView()).contains("Bientôt"));
        // A contest that has not begun shows neither the join button nor the photo pages.
        assertFalse(soon.getView().findViewById(R.id.bt_join).isShown());
        assertFalse(soon.getView().findViewById(R.id.lay_page).isShown());
        main.onBackPressed();

        // closed: no join, the photos only to look at
        ContestFragment closed = openContest(main, "Concours soins hiver");
        assertTrue(text(closed.getView()).contains("Terminé"));
        // The closed contest's "all photos" tab holds one photo, which still opens full screen;
        // its own tab has no cells.
        RecyclerView all = grid(closed, 1, 1);
        assertFalse(closed.getView().findViewById(R.id.bt_join).isShown());
        all.getChildAt(0).findViewById(R.id.contest_image).performClick();
        next(main, ContestBigImageActivity.class);
        assertEquals(0, grid(closed, 0, 0).getChildCount());
    }
}
