/*
 * Shows contacts' messages read from "key_messages" and sends a typed reply to the contact at a
 * chosen position through SendMessageRepository. The response is kept for building requests and
 * saved back into the instance state, so a recreated screen shows the same items. Each send shows
 * a progress bar, which the listener hides on success or failure.
 */
package com.alrinia.presenter.menu;

import android.os.Bundle;

import com.alrinia.R;
import com.alrinia.contract.menu.MessageContract;
import com.alrinia.data.model.message.MessageInfo;
import com.alrinia.data.model.message.MessageInfoResponse;
import com.alrinia.data.repository.message.SendMessageRepository;
import com.alrinia.listener.RepositoryListener;

/**
 * Displays messages to different people and sends responses to those people
 */
public class MessagePresenter implements MessageContract.Presenter {
    private final MessageContract.View mMessageView;
    private MessageInfoResponse mMessageInfoResponse;

    public MessagePresenter(MessageContract.View card) {
        mMessageView = card;
    }

    @Override
    public void onCreate(Bundle arguments) {
        mMessageInfoResponse = arguments.getParcelable("key_messages");
        mMessageView.showItems(mMessageInfoResponse);
    }

    @Override
    public void sendData(int position, String body) {
        mMessageView.showProgressBar();
        // position must be an index into the response's contact list; that contact's id is the
        // reply's recipient.
        String id = mMessageInfoResponse.getContactInfo().get(position).getId();
        new SendMessageRepository().sendMessage(getRepositoryListener(), id, body);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("key_messages", mMessageInfoResponse);
    }

    private RepositoryListener<Void> getRepositoryListener() {
        return new RepositoryListener<Void>() {
            @Override
            public void onFetchComplete(Void data) {
                mMessageView.hideProgressBar();
                mMessageView.showResult(R.string.text_success);
            }

            @Override
            public void onFetchFail(FailType data) {
                mMessageView.hideProgressBar();
                mMessageView.showDefaultFailDialog(data);
            }
        };
    }
}
