/*
 * Pairs a sale challenge View with its Presenter. The View draws a Challenge with an image URL and
 * can show three kinds of help content: a Trick, a ProductHelp or an Event.
 */
package com.alrinia.contract.challenge;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.Event;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.data.model.challenge.ChallengeHelp;
import com.alrinia.data.model.challenge.help.ProductHelp;
import com.alrinia.data.model.trick.Trick;

public class SaleContract {

    public interface View extends BaseView {
        void updateUi(Challenge event, String imageUrl);
        void showTip(Trick event);
        void showProduct(ProductHelp event);
        void showEvent(Event event);
    }

    public interface Presenter {
        void onCreate(Bundle savedInstanceState);
        /**
         * Takes a ChallengeHelp; the View's three show methods cover the help content types it can
         * display.
         */
        void fetchHelp(ChallengeHelp event);
    }
}
