/*
 * Shows the user's own photo slots for a contest and fills them with a picture from the camera or
 * the gallery. The presenter gets the arguments in onCreate, starts in onBindViewCompleted and
 * calls showMyImage with the slots and the contest state. A tapped slot comes back through
 * onUploadImageSelected. That either opens the image full screen, or goes through the permission
 * check, the source dialog and startActivityForResult. onActivityResult turns the result into a
 * File for the presenter, whose response uploadImage merges into the adapter.
 */
package com.alrinia.ui.fragment.contest;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.contest.CentestMyImageAdapter;
import com.alrinia.contract.contest.ContestMyImageContract;
import com.alrinia.data.model.contest.ContestPhoto;
import com.alrinia.data.model.contest.ContestPhotoImageMy;
import com.alrinia.data.model.contest.ContestPhotoResponse;
import com.alrinia.global.FilesPicker;
import com.alrinia.listener.UploadImageListener;
import com.alrinia.presenter.contest.ContestMyImagePresenter;
import com.alrinia.ui.activity.contest.ContestBigImageActivity;
import com.alrinia.ui.fragment.BaseFragment;
import com.alrinia.ui.view.CustomDialogContest;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ContestMyImageFragment extends BaseFragment implements ContestMyImageContract.View, UploadImageListener {
    public static final String KEY = "contest_my_photo_fragment_key";

    private ContestMyImageContract.Presenter mPresenter;
    @BindView(R.id.recyclerView)
    protected RecyclerView mRecyclerView;

    /**
     * Option id of the slot tapped last. It is set before any picking starts, so the upload in the
     * picker callback targets that slot.
     */
    private String mOptionId;
    /**
     * Every picked file is kept here. Its size numbers the next temporary name: Image0.jpeg while
     * it is empty, then Image1.jpeg, and so on.
     */
    private List<File> mFiles = new ArrayList<>();
    private CentestMyImageAdapter mCentestMyImageAdapter;
    private ArrayList<ContestPhotoImageMy> mContestPhotoImageMy;
    private String mContestState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new ContestMyImagePresenter(this);
        if (getArguments() != null) {
            mPresenter.onCreate(getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contest_my_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        mPresenter.onBindViewCompleted();
    }


    public static ContestMyImageFragment newInstance(ContestPhoto mContestPhoto) {
        ContestMyImageFragment contestMyImageFragment = new ContestMyImageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY, mContestPhoto);
        contestMyImageFragment.setArguments(bundle);
        return contestMyImageFragment;
    }

    @Override
    public void showMyImage(ArrayList<ContestPhotoImageMy> mContestPhotoImageMy, String mContestState) {
        this.mContestState = mContestState;
        this.mContestPhotoImageMy = mContestPhotoImageMy;
        // With state "1" no layout manager or adapter is attached, so the grid stays empty and
        // mCentestMyImageAdapter is not created.
        if (!this.mContestState.equals("1")) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            mCentestMyImageAdapter = new CentestMyImageAdapter(mContestPhotoImageMy, mContestState, this);
            mRecyclerView.setAdapter(mCentestMyImageAdapter);
        }
    }

    @Override
    public void uploadImage(ContestPhotoResponse mContestPhotoResponse) {
        // Merges the returned slots into the existing adapter and sets it again so the grid
        // redraws. This needs the adapter that showMyImage created.
        mCentestMyImageAdapter.add(mContestPhotoResponse.getContestPhoto().getConcoursPhotos());
        mRecyclerView.setAdapter(mCentestMyImageAdapter);
    }

    @Override
    public void onUploadImageSelected(String position) {
        // position is an index into mContestPhotoImageMy passed as a string; for example "2"
        // selects the third slot.
        this.mOptionId = mContestPhotoImageMy.get(Integer.parseInt(position)).getConcoursPhotoOptionId();
        if (mContestState.equals("1")) {
            showImage(position);
        } else {
            showStateImage(position);
        }
    }

    // Empty slot or image state "0": let the user pick a new image, otherwise show it
    private void showStateImage(String position) {
        if (mContestPhotoImageMy.get(Integer.parseInt(position)).getConcoursPhotoImageEtat() != null) {
            if (mContestPhotoImageMy.get(Integer.parseInt(position)).getConcoursPhotoImageEtat().equals("0")) {
                pikImage();
            } else {
                showImage(position);
            }
        } else {
            pikImage();
        }
    }

    private void showImage(String position) {
        // Tapping a slot that has no link does nothing.
        if (mContestPhotoImageMy.get(Integer.parseInt(position)).getConcoursPhotoImageLien() != null) {
            moveToContestBigImageActivity(position);
        }
    }

    private void moveToContestBigImageActivity(String position) {
        Intent intent = new Intent(getActivity(), ContestBigImageActivity.class);
        intent.putExtra(ContestAllImageFragment.KEY_URL, mContestPhotoImageMy.get(Integer.parseInt(position)).getConcoursPhotoImageLien());
        startActivity(intent);
    }


    private void pikImage() {
        // Asks for both storage permissions through TedPermission. Only the granted callback
        // continues to the source dialog; on denial, the permission_storage message is shown and
        // picking stops.
        TedPermission.with(getActivity())
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(R.string.permission_storage)
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check();


    }


    PermissionListener permissionlistener = new PermissionListener() {

        @Override
        public void onPermissionGranted() {
            showSelectImageDialog();
        }

        @Override
        public void onPermissionDenied(List<String> deniedPermissions) {

        }
    };

    public void showSelectImageDialog() {
        final CharSequence[] items = {getString(R.string.camera), getString(R.string.file), getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Item index 0 is the camera and 1 is the gallery. Choosing any item of a setItems
                // list also closes the dialog.
                switch (item) {
                    case 0:
                        onCameraSelected();
                        break;
                    case 1:
                        onGallerySelected();
                        break;
                    case 3:
                        dialog.dismiss();
                        break;
                }
            }

        });
        builder.show();
    }

    private void onCameraSelected() {

        // The camera output name comes from the current file count, for example Image0.jpeg when
        // nothing has been picked yet. onActivityResult builds the same name, because mFiles does
        // not change in between.
        Intent mCameraImage = FilesPicker.getCameraIntent(getActivity(), String.format("%s%s.%s", "Image", mFiles.size(), "jpeg"));
        try {
            // Request code 998 marks a camera capture, which onActivityResult checks for; 999
            // marks the gallery.
            startActivityForResult(mCameraImage, 998);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onGallerySelected() {
        Intent galleryIntent = FilesPicker.getGalleryIntent();

        try {
            startActivityForResult(galleryIntent, 999);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        String file_name = String.format("%s%s.%s", "Image", mFiles.size(), "jpeg");

        // requestCode == 998 tells FilesPicker whether the result is a camera capture. Every
        // result is passed on with its resultCode for FilesPicker to judge.
        FilesPicker.getUriFromResult(getActivity(), resultCode, data, requestCode == 998,
                file_name, getImagePickerListener());
    }

    private FilesPicker.ImagePickerListener getImagePickerListener() {
        return new FilesPicker.ImagePickerListener() {
            @Override
            public void onCompleted(File file) {
                // A non-null file is recorded and uploaded for the slot in mOptionId. A null file
                // means nothing usable came back, and CustomDialogContest is shown instead.
                if (file != null) {
                    mFiles.add(file);
                    mPresenter.uploadImage(file, mOptionId);
                } else {
                    new CustomDialogContest(getContext()).show();
                }

            }
        };
    }
}
