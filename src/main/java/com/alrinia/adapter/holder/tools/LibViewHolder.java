/*
 * A row holder for one library entry: a name text, a date text and a documentation button whose
 * clicks go to the given LibsAdapter.
 */
package com.alrinia.adapter.holder.tools;

import android.view.View;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.adapter.tools.LibsAdapter;
import com.alrinia.ui.view.CustomButton;
import com.alrinia.ui.view.CustomTextView;

public class LibViewHolder extends BaseHolder {

    @BindView(R.id.txt_lib_name)
    protected CustomTextView mName;

    @BindView(R.id.txt_lib_date)
    protected CustomTextView mData;

    @BindView(R.id.bt_lib_doc)
    protected CustomButton mDoc;

    public LibViewHolder(View itemView) {
        super(itemView);
    }

    public void setName(String name) {
        mName.setText(name);
    }

    public void setData(String data) {
        // The date string is stored as the view's tag as well as shown, so it can be read back
        // with getTag.
        mData.setTag(data);
        mData.setText(data);
    }

    public void setDoc(String url , LibsAdapter adapter) {
        // The url is stored as the button's tag. The shared adapter listener receives the button
        // as the clicked view and can read the url from there.
        mDoc.setTag(url);
        mDoc.setOnClickListener(adapter);
    }
}
