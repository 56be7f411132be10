/*
 * These tests drive a challenge's sales declaration through the app's screens. They type N-1 and N
 * quantities into nested row lists, attach proofs through the attach dialog, and check the totals,
 * the validate button and the stored declaration. The static helpers are shared with other tests.
 * openDeclaration grants storage access and reaches the form, and type fills one row. attach and
 * photo answer the picker or the camera with a prepared file. footer reads the last list item,
 * which holds the totals, the proof names and the validate button. The last test covers a refused
 * permission.
 */
package com.alrinia.challenge;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alrinia.AppTest;
import com.alrinia.R;
import com.alrinia.global.FilesPicker;
import com.alrinia.ui.activity.MainActivity;
import com.alrinia.ui.activity.challenge.ChallengeCheckedDeclarationActivity;
import com.alrinia.ui.activity.challenge.ChallengeOkActivity;
import com.alrinia.ui.activity.challenge.ChallengeSaleActivity;
import com.alrinia.ui.activity.challenge.ChallengeSaleDeclarationActivity;
import com.alrinia.ui.fragment.HomeFragment;
import com.alrinia.ui.fragment.challenge.ChallengeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Declaring the sales of a challenge in its declaration period, with its proofs.
 */
public class ChallengeDeclarationTest extends AppTest {

    /** The declaration screen of "Challenge Hiver", storage permission granted. */
    static ChallengeSaleDeclarationActivity openDeclaration(MainActivity main) {
        // Granted before the form opens; without it, the form asks for the permission and a denial
        // closes it, as the last test checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ChallengeSaleActivity detail = ChallengeDetailTest.openDetail(main, 2);
        view(detail, R.id.bt_declaration).performClick();
        return next(detail, ChallengeSaleDeclarationActivity.class);
    }

    /** Types N-1 and N in the row'th input row of the range at position. */
    static void type(RecyclerView ranges, int position, int row, String n1, String n) {
        // Each range item holds its own RecyclerView of product rows, so the row is looked up
        // inside the range, not in the outer list.
        RecyclerView rows = ChallengeListTest.item(ranges, position).findViewById(R.id.rv_products);
        View item = ChallengeListTest.item(rows, row);
        ((TextView) item.findViewById(R.id.ed_left_Raw)).setText(n1);
        ((TextView) item.findViewById(R.id.ed_right_raw)).setText(n);
    }

    /** Attaches a file through the attach button, the "file" choice and the picker's result. */
    static void attach(ChallengeSaleDeclarationActivity declaration, RecyclerView ranges, File file) {
        // The attach button sits in the last item of the ranges list, the footer.
        ChallengeListTest.item(ranges, ranges.getAdapter().getItemCount() - 1).findViewById(R.id.bt_attach).performClick();
        AlertDialog choice = (AlertDialog) waitForDialog();
        // Index 1 of the choice dialog is the file option; photo picks index 0, the camera.
        choice.getListView().performItemClick(null, 1, 1);
        ShadowActivity shadow = shadowOf(declaration);
        waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        // The start-for-result is also recorded as a plain start; popping it here keeps a later
        // next() from taking the picker for the next screen.
        shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        // The picker's answer is the file's URI inside a RESULT_OK intent, delivered to the
        // declaration activity.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Takes a photo through the attach button and the camera choice. */
    static void photo(ChallengeSaleDeclarationActivity declaration, RecyclerView ranges) throws IOException {
        ChallengeListTest.item(ranges, ranges.getAdapter().getItemCount() - 1).findViewById(R.id.bt_attach).performClick();
        ((AlertDialog) waitForDialog()).getListView().performItemClick(null, 0, 0);
        ShadowActivity shadow = shadowOf(declaration);
        waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        shadow.getNextStartedActivity();
        assertTrue(camera.intent.hasExtra(MediaStore.EXTRA_OUTPUT));
        // The image goes into the temp file that FilesPicker gives for this name, before the
        // result arrives. The result carries no data intent, so that file alone holds the photo.
        try (OutputStream out = new FileOutputStream(FilesPicker.getTempFile(declaration, "Image0.jpeg"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /**
     * Files go into the app's cache directory and overwrite any earlier file of the same name.
     */
    static File write(String name, byte[] content) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), content);
        return file;
    }

    /** The validate button declares only once it has its listener and is clickable. */
    static boolean enabled(View validate) {
        return validate.isClickable() && validate.hasOnClickListeners();
    }

    /**
     * Joins every visible text of the last item, so totals and proof names can be searched in one
     * string.
     */
    static String footer(RecyclerView ranges) {
        return text(ChallengeListTest.item(ranges, ranges.getAdapter().getItemCount() - 1));
    }

    @Test
    public void declareSalesWithTwoProofs() throws IOException {
        MainActivity main = signIn();
        ChallengeSaleDeclarationActivity declaration = openDeclaration(main);
        RecyclerView ranges = view(declaration, R.id.list_ranges);
        // Item 0 is the header; passing its text as the failure message shows what it held.
        assertTrue(text(ChallengeListTest.item(ranges, 0)), text(ChallengeListTest.item(ranges, 0)).contains("Unités minimum : 10"));

        // Each row's fields say which year they take.
        View row = ChallengeListTest.item((RecyclerView) ChallengeListTest.item(ranges, 1).findViewById(R.id.rv_products), 0);
        // These are the two inputs of range 1, row 0: N-1 on the left, N on the right.
        assertEquals("Unités N-1 | Unités N", ((TextView) row.findViewById(R.id.ed_left_Raw)).getHint() + " | "
                + ((TextView) row.findViewById(R.id.ed_right_raw)).getHint());

        // Points show from 10 units on.
        assertFalse(footer(ranges).contains("Total des points"));
        // 8 and then 9 units stay under the 10-unit minimum, so the footer shows a 13% evolution
        // but no points.
        type(ranges, 1, 0, "8", "9");
        waitUntil(() -> footer(ranges).contains("Évolution : 13%"));
        assertFalse(footer(ranges), footer(ranges).contains("Total des points"));
        // 126 points, held to the maximum gain
        type(ranges, 1, 0, "10", "20");
        type(ranges, 2, 0, "5", "6");
        type(ranges, 2, 1, "0", "2");
        waitUntil(() -> footer(ranges).contains("Évolution : 87%"));
        assertTrue(footer(ranges), footer(ranges).contains("Total des points : 100"));
        // Item 3 is the footer of a list holding a header and two ranges; its button stays
        // disabled until the proofs are in.
        View validate = ChallengeListTest.item(ranges, 3).findViewById(R.id.bt_validate);
        assertEquals("Valider", ((TextView) validate).getText().toString());
        assertFalse(enabled(validate));

        // This is the first of two proofs; its name shows in the footer, but one proof does not
        // enable validation.
        attach(declaration, ranges, write("facture.png", new byte[]{(byte) 0x89, 'P', 'N', 'G'}));
        waitUntil(() -> footer(ranges).contains("facture.png"));
        assertFalse(enabled(validate));
        attach(declaration, ranges, write("ticket.pdf", "%PDF-1.4".getBytes(StandardCharsets.US_ASCII)));
        // The second proof enables validation, and the header drops its reminder about proofs.
        waitUntil(() -> footer(ranges).contains("ticket.pdf") && enabled(validate));
        assertFalse(text(ChallengeListTest.item(ranges, 0)).contains("justificatifs"));

        // A row with N but no N-1 isn't valid.
        type(ranges, 2, 1, "", "2");
        assertFalse(enabled(validate));
        // Clearing the N-1 field disables validation and brings the header's reminder back.
        assertTrue(text(ChallengeListTest.item(ranges, 0)).contains("Saisissez vos ventes et joignez au moins deux justificatifs."));
        // Restoring the value re-enables the button straight away, with no wait.
        type(ranges, 2, 1, "0", "2");
        assertTrue(enabled(validate));

        validate.performClick();
        // A successful send opens the confirmation screen; its button returns home on the
        // challenges tab.
        ChallengeOkActivity ok = next(declaration, ChallengeOkActivity.class);
        assertTrue(text(ok).contains("Votre déclaration a bien été enregistrée"));
        view(ok, R.id.bt_validate).performClick();
        MainActivity back = next(ok, MainActivity.class);
        waitUntil(() -> ChallengeListTest.current(back) instanceof ChallengeFragment);

        // The challenge now offers to view the stored declaration.
        ChallengeSaleActivity detail = ChallengeDetailTest.openDetail(back, 2);
        // Once the sales are declared, the same button changes its label and opens the stored
        // declaration.
        assertEquals("Voir ma déclaration", ((TextView) view(detail, R.id.bt_declaration)).getText().toString());
        view(detail, R.id.bt_declaration).performClick();
        String stored = ChallengeDeclarationViewTest.declaration(next(detail, ChallengeCheckedDeclarationActivity.class));
        // The stored texts repeat the typed quantities, N-1 then N on separate lines, followed by
        // the footer figures.
        assertTrue(stored, stored.contains("Hydra+ corps :\nQuantité :\n10\n20\n"));
        assertTrue(stored, stored.contains("Sérum repulpant :\n0\n2\n"));
        assertTrue(stored, stored.contains("Évolution : 87%\nTotal des points : 100\nJustificatifs : 2\n"));
    }

    @Test
    public void declareFromAHomeCardAndBackHome() throws IOException {
        // This path skips openDeclaration, so it grants the permission itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = signIn();
        ViewPager cards = view(main, R.id.vp_challenge);
        // The home screen shows three challenge cards; the second is made current so that its view
        // is laid out.
        waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 3);
        cards.setCurrentItem(1);
        waitUntil(() -> text(cards).contains("Challenge Hiver"));
        // ViewPager children are not ordered by page, so the card is found by its text.
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (text(cards.getChildAt(i)).contains("Challenge Hiver")) {
                cards.getChildAt(i).performClick();
            }
        }
        ChallengeSaleActivity detail = next(main, ChallengeSaleActivity.class);
        view(detail, R.id.bt_declaration).performClick();
        ChallengeSaleDeclarationActivity declaration = next(detail, ChallengeSaleDeclarationActivity.class);
        RecyclerView ranges = view(declaration, R.id.list_ranges);
        // A single row going from 0 to 1 unit is enough input for validation here.
        type(ranges, 1, 0, "0", "1");
        // A camera photo and an attached file make up the two proofs.
        photo(declaration, ranges);
        waitUntil(() -> footer(ranges).contains("Image0.jpeg"));
        attach(declaration, ranges, write("b.jpeg", new byte[]{(byte) 0xFF, (byte) 0xD8}));
        View validate = ChallengeListTest.item(ranges, 3).findViewById(R.id.bt_validate);
        waitUntil(() -> enabled(validate));
        validate.performClick();
        ChallengeOkActivity ok = next(declaration, ChallengeOkActivity.class);
        // Going back from the confirmation screen lands on the home tab, whereas its button led to
        // the challenges tab.
        ok.onBackPressed();
        MainActivity home = next(ok, MainActivity.class);
        waitUntil(() -> ChallengeListTest.current(home) instanceof HomeFragment);
    }

    @Test
    public void refusedStoragePermissionClosesTheDeclaration() {
        ChallengeSaleActivity detail = ChallengeDetailTest.openDetail(signIn(), 2);
        view(detail, R.id.bt_declaration).performClick();
        ChallengeSaleDeclarationActivity declaration = next(detail, ChallengeSaleDeclarationActivity.class);
        // Opened without the grant, the form asks for storage access; answering with a denial must
        // finish it.
        ShadowActivity.PermissionsRequest request = shadowOf(declaration).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        declaration.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(declaration.isFinishing());
    }
}
