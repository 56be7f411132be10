/*
 * Binds a list of contest photo entries to rows inflated from the item_contest_all_image layout,
 * one row per entry. Each row's holder receives its entry together with the shared
 * ShowBigImageListener, so taps on a row are handled by whoever supplied that listener.
 */
package com.alrinia.adapter.contest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.contest.CentestAllImageViewHolder;
import com.alrinia.data.model.contest.ContestPhotoImageValid;
import com.alrinia.listener.ShowBigImageListener;

import java.util.ArrayList;
import java.util.List;

public class CentestAllImageAdapter extends RecyclerView.Adapter<CentestAllImageViewHolder> {

    private FragmentActivity mActivity;
    private List<ContestPhotoImageValid> mImageList = new ArrayList<>();
    private ShowBigImageListener mShowBigImageListener;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it appear only after
     * the caller notifies this adapter.
     */
    public CentestAllImageAdapter(FragmentActivity activity, ArrayList<ContestPhotoImageValid> listImage, ShowBigImageListener showBigImageListener) {
        mActivity = activity;
        mImageList = listImage;
        mShowBigImageListener = showBigImageListener;
    }

    @Override
    public CentestAllImageViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contest_all_image,parent,false);
        return new CentestAllImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CentestAllImageViewHolder holder, int position) {
        holder.updateUi(mImageList.get(position),mShowBigImageListener);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return mImageList.size();
    }
}
