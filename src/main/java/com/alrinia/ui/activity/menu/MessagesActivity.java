/*
 * Sends a message with a subject chosen from a spinner. A MessagePresenter supplies the subject
 * names through showItems and reports success through showResult. The presenter is built in
 * onCreate with the saved state, or with the intent extras on a first start, and writes its own
 * state in onSaveInstanceState. Clicking send runs submit, which validates the input and passes
 * the subject index and the text to the presenter. The success dialog closes the screen when OK is
 * tapped.
 */
package com.alrinia.ui.activity.menu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrinia.R;
import com.alrinia.adapter.message.SpinnerAdapter;
import com.alrinia.contract.menu.MessageContract;
import com.alrinia.data.model.message.MessageInfoResponse;
import com.alrinia.enumeration.Tracking;
import com.alrinia.global.AppUtils;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.presenter.menu.MessagePresenter;
import com.alrinia.ui.activity.BaseActivity;
import com.alrinia.ui.view.CustomEditText;
import com.alrinia.ui.view.CustomTextView;
import com.alrinia.ui.view.CustomToolBar;

import java.util.ArrayList;

public class MessagesActivity extends BaseActivity implements MessageContract.View {

    public static final String KEY_MESSAGES = "key_messages";

    @BindView(R.id.spinner)
    protected Spinner mSpinner;
    @BindView(R.id.message_content)
    protected CustomEditText mCustomEditText;
    @BindView(R.id.text_error)
    protected CustomTextView mCustomTextViewError;
    @BindView(R.id.toolbar)
    protected CustomToolBar mToolBar;
    private MessageContract.Presenter mMessagePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        mMessagePresenter = new MessagePresenter(this);
        mMessagePresenter.onCreate(getBundle(savedInstanceState));
        // This runs in onCreate, so it is logged once per creation, including recreation after
        // rotation.
        AppUtils.callTracker(this, Tracking.contact.toString());
    }

    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        mToolBar.setToolBarListener(getToolBarListener());
    }

    private Bundle getBundle(Bundle savedInstanceState) {
        // Saved state is preferred, so after recreation the presenter restarts from what it wrote
        // in onSaveInstanceState, not from the original extras.
        return savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state before the superclass saves the view hierarchy.
        mMessagePresenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    private ToolBarListener getToolBarListener() {
        return new ToolBarListener() {
            @Override
            public void onBackClicked() {
                MessagesActivity.this.finish();
            }
        };
    }

    @Override
    public void showResult(int i) {
        // The number passed in is not read; any result shows the success dialog, and OK finishes
        // the activity.
        showSimpleOkDialog(R.string.text_success, new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @OnClick(R.id.bt_send)
    public void submit(View view) {
        // The subject is checked before the content, so when both are missing only the subject
        // error is shown.
        if (mSpinner.getSelectedItemPosition() == 0) {
            mCustomTextViewError.setText(getResources().getString(R.string.text_error_msg_subject));
            mCustomTextViewError.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(mCustomEditText.getText().toString().trim())) {
            mCustomTextViewError.setText(getResources().getString(R.string.text_error_msg_content));
            mCustomTextViewError.setVisibility(View.VISIBLE);
        } else {
            // position 0 is the placeholder subject
            mMessagePresenter.sendData(mSpinner.getSelectedItemPosition() - 1, mCustomEditText.getText().toString());
        }
    }

    @Override
    public void showItems(MessageInfoResponse messageInfoResponse) {
        ArrayList<String> list = messageInfoResponse.getInfoNames();
        // The placeholder is inserted at index 0 of the list returned by getInfoNames. This shifts
        // every subject name down by one, which submit undoes by subtracting 1.
        list.add(0, getResources().getString(R.string.subject));
        mSpinner.setAdapter(new SpinnerAdapter(this, R.layout.item_spinner, list));
    }
}
