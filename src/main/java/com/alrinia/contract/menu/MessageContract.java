/*
 * Links a presenter with a view. The presenter receives the creation and save-state Bundles and
 * sends a message under an int idRubrique. The view shows the items from a MessageInfoResponse and
 * an int result.
 */
package com.alrinia.contract.menu;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.message.MessageInfoResponse;

public class MessageContract {

    public interface Presenter {

        void onCreate(Bundle savedInstanceState);

        void onSaveInstanceState(Bundle outState);

        void sendData(int idRubrique, String message);

    }

    public interface View extends BaseView {

        void showItems(MessageInfoResponse messageInfoResponse);

        void showResult(int result);
    }
}
