/*
 * Shows all valid photos of one contest in a two-column grid, and opens a tapped image full
 * screen. newInstance puts a ContestPhoto into the arguments, and onCreate builds the presenter
 * and gives it those arguments. Once views are bound, onBindViewCompleted starts the presenter,
 * which hands the list to showAllImage. The adapter reports taps through onImageSelected, which
 * starts ContestBigImageActivity with the image URL under KEY_URL.
 */
package com.alrinia.ui.fragment.contest;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.contest.CentestAllImageAdapter;
import com.alrinia.contract.contest.ContestAllImageContract;
import com.alrinia.data.model.contest.ContestPhoto;
import com.alrinia.data.model.contest.ContestPhotoImageValid;
import com.alrinia.listener.ShowBigImageListener;
import com.alrinia.presenter.contest.ContestAllImagePresenter;
import com.alrinia.ui.activity.contest.ContestBigImageActivity;
import com.alrinia.ui.fragment.BaseFragment;

import java.util.ArrayList;

public class ContestAllImageFragment extends BaseFragment implements ContestAllImageContract.View, ShowBigImageListener {
    /**
     * Argument key for the ContestPhoto stored by newInstance. onCreate passes the whole Bundle to
     * the presenter. It is the same string as ContestMyImageFragment.KEY.
     */
    public static final String KEY = "contest_my_photo_fragment_key";
    /**
     * Intent extra key for the image URL given to ContestBigImageActivity. ContestMyImageFragment
     * also uses it when it opens a full-screen image.
     */
    public static final String KEY_URL = "URL_IMAGE";

    @BindView(R.id.recyclerView)
    protected RecyclerView mRecyclerView;

    private ContestAllImageContract.Presenter mPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new ContestAllImagePresenter(this);
        // A fragment made without newInstance has no arguments, so the presenter's onCreate is
        // skipped.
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
        // The presenter starts only after binding, so mRecyclerView is already set when the
        // presenter first gets a chance to call showAllImage from here.
        mPresenter.onBindViewCompleted();
    }


    public static ContestAllImageFragment newInstance(ContestPhoto mContestPhoto) {
        ContestAllImageFragment contestMyImageFragment = new ContestAllImageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY, mContestPhoto);
        contestMyImageFragment.setArguments(bundle);
        return contestMyImageFragment;
    }

    @Override
    public void showAllImage(ArrayList<ContestPhotoImageValid> mContestPhotos) {
        // Each call makes a fresh layout manager and adapter that replace any earlier ones. The
        // adapter gets this fragment as its ShowBigImageListener, so taps come back to
        // onImageSelected.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        CentestAllImageAdapter mCentestAllImageAdapter = new CentestAllImageAdapter(getActivity(), mContestPhotos, this);
        mRecyclerView.setAdapter(mCentestAllImageAdapter);
    }


    @Override
    public void onImageSelected(String mUrl) {
        Intent intent = new Intent(getActivity(), ContestBigImageActivity.class);
        intent.putExtra(KEY_URL, mUrl);
        startActivity(intent);
    }
}
