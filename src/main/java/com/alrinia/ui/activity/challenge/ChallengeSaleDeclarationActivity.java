/*
 * Lets the user declare sales for a challenge and attach photos as proof. A presenter reads the
 * intent extras and calls back updateUi, which stores the challenge as the toolbar tag and builds
 * a RangeAdapter over its ranges. Photos come from the camera or gallery through FilesPicker,
 * arrive in onActivityResult and are appended to mFiles. Each change to the photos or the entered
 * values reruns validate, which drives the adapter's error message, points visibility and validate
 * button. declareChallenge hands the tagged challenge and the photos to the presenter, whose
 * success callback opens ChallengeOkActivity.
 */
package com.alrinia.ui.activity.challenge;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.challenge.RangeAdapter;
import com.alrinia.contract.challenge.ChallengeDeclarationContract;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.data.model.challenge.ChallengeProduct;
import com.alrinia.data.model.challenge.ChallengeRange;
import com.alrinia.global.AppUtils;
import com.alrinia.global.FilesPicker;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.presenter.challenge.ChallengeDeclarationPresenter;
import com.alrinia.ui.activity.BaseActivity;
import com.alrinia.ui.view.CustomDialog;
import com.alrinia.ui.view.CustomToolBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChallengeSaleDeclarationActivity extends BaseActivity implements ChallengeDeclarationContract.View {

    public static final String KEY = "challenge_sale_declaration_activity_key";

    @BindView(R.id.toolbar)
    protected CustomToolBar mToolBar;

    @BindView(R.id.list_ranges)
    protected RecyclerView mRecyclerView;

    private ChallengeDeclarationContract.Presenter mPresenter;

    /**
     * Photos received so far, in arrival order; the count numbers the next image file name, and
     * validation needs at least two.
     */
    private List<File> mFiles = new ArrayList<>();

    /**
     * Copy of the last range list given to validate, kept so a newly added photo can rerun
     * validation against the same entered values.
     */
    private List<ChallengeRange> mRange = new ArrayList<>();

    /**
     * Request code that onRequestPermissionsResult matches to recognise this screen's storage
     * permission request.
     */
    private int REQUEST_READ_EXTERNAL_STORAGE = 777;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_sale_declaration);

        mPresenter = new ChallengeDeclarationPresenter(this);
        // The presenter gets the raw extras and is expected to call updateUi once it has a
        // challenge.
        mPresenter.onCreate(getIntent().getExtras());

        askForPermission();
    }

    private void askForPermission() {
        // The request is only made when the permission is missing, so a granted permission
        // produces no result callback.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode == REQUEST_READ_EXTERNAL_STORAGE) {
            // An empty result array (request interrupted) counts as a denial; either way the
            // screen is left.
            if ((grantResults.length <= 0) || (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                onBackPressed();
            }
        }
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();

        mToolBar.setToolBarListener(getToolBarListener());

        // Only the layout manager is set here; the adapter appears later, in updateUi, so adapter
        // calls elsewhere check for null.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onDestroy() {
        // Removes the temporary file FilesPicker may have created for camera shots before the
        // activity is torn down.
        FilesPicker.deleteTempFile(this);
        super.onDestroy();
    }

    public ToolBarListener getToolBarListener() {
        return new ToolBarListener() {
            @Override
            public void onBackClicked() {
                ChallengeSaleDeclarationActivity.this.onBackPressed();
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Same code onCameraSelected uses; any other request code, such as the gallery's 999, is
        // treated as a non-camera result.
        int REQUEST_CAMERA = 998;
        // The name uses the count before the new photo is added, so with one photo already stored
        // the result is named Image1.jpeg, matching the name onCameraSelected passed.
        FilesPicker.getUriFromResult(this,
                resultCode,
                data,
                requestCode == REQUEST_CAMERA,
                String.format("%s%s.%s", "Image", mFiles.size(), "jpeg"),
                getImagePickerListener());
    }

    private FilesPicker.ImagePickerListener getImagePickerListener() {
        return new FilesPicker.ImagePickerListener() {
            @Override
            public void onCompleted(File file) {
                // A null file means picking produced nothing usable, so only a dialog is shown and
                // the lists stay unchanged.
                if (file != null) {
                    mFiles.add(file);
                    // Validation is rerun with the stored ranges because the photo count changed;
                    // the second photo is what can enable the button.
                    validate(mRange);
                    if (mRecyclerView != null) {
                        RangeAdapter adapter = ((RangeAdapter) mRecyclerView.getAdapter());
                        adapter.bindFileView(file);
                    }
                } else {
                    new CustomDialog(ChallengeSaleDeclarationActivity.this).show();
                }
            }
        };
    }

    private void onCameraSelected() {
        Intent intent = FilesPicker.getCameraIntent(this, String.format("%s%s.%s", "Image", mFiles.size() , "jpeg"));

        // startActivityForResult throws when no app can handle the intent; the exception is
        // printed and the screen stays as it was.
        try {
            int REQUEST_CAMERA = 998;
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showSelectImageDialog() {
        // Item positions: 0 camera, 1 file, 2 cancel.
        CharSequence options[] = new CharSequence[] {getString(R.string.camera), getString(R.string.file), getString(R.string.cancel)};

        AlertDialog.Builder builder =  new AlertDialog.Builder(this);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Position 0 opens the camera and 1 the gallery; any other position starts
                // nothing.
                switch (which) {
                    case 0:
                        onCameraSelected();
                        break;

                    case 1:
                        onGallerySelected();
                        break;

                    case 3:
                        dialog.dismiss();
                        break;

                    default:
                        break;
                }
            }
        });

        builder.show();
    }

    private void onGallerySelected() {
        Intent intent = FilesPicker.getGalleryIntent();

        try {
            int REQUEST_GALERY = 999;
            startActivityForResult(intent, REQUEST_GALERY);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removing a photo can only disable the button: going from two photos to one shows the error,
     * while removal with two or more left keeps the current state.
     */
    public void deleteAction(File file) {
        mFiles.remove(file);

        if (mFiles.size() < 2) {
            showErrorMessage(true);
            disableButton();
        }
    }

    /**
     * The list is copied into a new ArrayList, so later structural changes to the caller's list do
     * not alter mRange.
     */
    public void validate(List<ChallengeRange> list) {
        mRange = new ArrayList<>();
        mRange.addAll(list);

        if (isValidatedProducts(mRange) && mFiles.size() >= 2) {
            showErrorMessage(false);
            activateButton();
        } else {
            showErrorMessage(true);
            disableButton();
        }
    }

    private void activateButton() {
        if ((mRecyclerView != null) && (mRecyclerView.getAdapter() != null)) {
            ((RangeAdapter) mRecyclerView.getAdapter()).updateValidateButton();
        }
    }

    private void disableButton() {
        if ((mRecyclerView != null) && (mRecyclerView.getAdapter() != null)) {
            ((RangeAdapter) mRecyclerView.getAdapter()).disableValidateButton();
        }
    }


    /**
     * Besides returning the check, this pushes the computed total to the adapter as a side effect.
     */
    private boolean isValidatedProducts(List<ChallengeRange> list) {
        int total = getTotal(list, 0);
        updatePointsVisibility(total);

        // At least one unit must be entered overall, and AppUtils must accept every value.
        return total >= 1 && AppUtils.isValidatedValues(list);
    }

    private void updatePointsVisibility(int total) {
        if ((mRecyclerView != null) && (mRecyclerView.getAdapter() != null)) {
            ((RangeAdapter) mRecyclerView.getAdapter()).updatePointsVisibility(total);
        }
    }

    /**
     * Sums entered quantities starting from total; for example a range with product values "2" and
     * "" plus a product-less range with value "3" gives 0+2+3 = 5. Integer.valueOf throws
     * NumberFormatException for a non-numeric string.
     */
    private int getTotal(List<ChallengeRange> list, int total) {
        for (ChallengeRange range : list) {
            // When a range has products only their values count; the range's own value is used
            // only for ranges without products.
            if (!range.getChallengesProduct().isEmpty()) {
                for (ChallengeProduct product : range.getChallengesProduct()) {
                    if ((product.getDeclarationProduct() != null) && !TextUtils.isEmpty(product.getDeclarationProduct().getNVal())) {
                        total = total + Integer.valueOf(product.getDeclarationProduct().getNVal());
                    }
                }
            } else if ((range.getDeclarationRange() != null) && !TextUtils.isEmpty(range.getDeclarationRange().getNVal())) {
                total = total + Integer.valueOf(range.getDeclarationRange().getNVal());
            }
        }

        return total;
    }

    public void declareChallenge() {
        // The challenge comes from the toolbar tag set in updateUi; if updateUi never accepted a
        // challenge the tag is null.
        mPresenter.declareChallenge((Challenge) mToolBar.getTag(), mFiles);
    }

    @Override
    public void updateUi(Challenge challenge) {
        // A null challenge or one without ranges leaves the tag and the list untouched.
        if ((challenge != null) && !challenge.getChallengesRange().isEmpty()) {
            mToolBar.setTag(challenge);
            mRecyclerView.setAdapter(new RangeAdapter(this, challenge));
        }
    }

    @Override
    public void success(String navigationFrom) {
        Intent intent = new Intent(this, ChallengeOkActivity.class);
        intent.putExtra("navigation_from_home", navigationFrom);

        startActivityWhenForeground(intent);
        // Finishing removes this screen from the back stack, so back from the confirmation does
        // not return here.
        finish();
    }

    public void updatePointsValue() {
        // The adapter only exists after updateUi, hence the null checks.
        if ((mRecyclerView != null) && (mRecyclerView.getAdapter() != null)) {
            ((RangeAdapter) mRecyclerView.getAdapter()).updatePointsValue();
        }
    }

    public void updateEvolutionValue() {
        if ((mRecyclerView != null) && (mRecyclerView.getAdapter() != null)) {
            ((RangeAdapter) mRecyclerView.getAdapter()).updateEvolutionValue();
        }
    }

    /**
     * true shows the adapter's error message, false hides it.
     */
    public void showErrorMessage(boolean visibility) {
        if ((mRecyclerView != null) && (mRecyclerView.getAdapter() != null)) {
            ((RangeAdapter) mRecyclerView.getAdapter()).showErrorMessage(visibility);
        }
    }
}
