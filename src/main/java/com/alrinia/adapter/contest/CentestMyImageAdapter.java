/*
 * Shows the user's own contest photo entries as rows from the item_contest_my_image layout and
 * lets the whole list be replaced later. Each bind passes the entry, the upload listener, the row
 * position and the contest state string to the holder, so a row can react to the contest's state
 * and report which position it belongs to.
 */
package com.alrinia.adapter.contest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.R;
import com.alrinia.adapter.holder.contest.CentestMyImageViewHolder;
import com.alrinia.data.model.contest.ContestPhotoImageMy;
import com.alrinia.listener.UploadImageListener;

import java.util.ArrayList;
import java.util.List;

public class CentestMyImageAdapter extends RecyclerView.Adapter<CentestMyImageViewHolder> {

    private List<ContestPhotoImageMy> mImageList = new ArrayList<>();
    private UploadImageListener mUploadImageListener;
    private final String mContestState;

    public CentestMyImageAdapter(ArrayList<ContestPhotoImageMy> listImage, String contestState, UploadImageListener uploadImageListener) {
        mImageList = listImage;
        mContestState = contestState;
        mUploadImageListener = uploadImageListener;
    }

    @Override
    public CentestMyImageViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contest_my_image,parent,false);
        return new CentestMyImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CentestMyImageViewHolder holder, int position) {
        holder.updateUi(mImageList.get(position),mUploadImageListener, position, mContestState);
    }

    @Override
    public int getItemCount() {
        return mImageList.size();
    }

    /**
     * Replaces rather than appends: the stored list, which is the one given to the constructor, is
     * emptied and refilled, and then every row is redrawn.
     */
    public void add(List<ContestPhotoImageMy> responseImages) {
        mImageList.clear();
        mImageList.addAll(responseImages);
        notifyDataSetChanged();
    }
}
