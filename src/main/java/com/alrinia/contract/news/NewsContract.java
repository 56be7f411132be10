/*
 * Declares a news screen contract. The presenter gets both the onCreate and onActivityCreated
 * Bundles and has separate fetch methods for tricks, libs, formations and one product by its
 * String id. The view has one show method per result type, plus showNews for a single New.
 */
package com.alrinia.contract.news;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.New;
import com.alrinia.data.model.challenge.help.ProductHelp;
import com.alrinia.data.model.formation.FormationsResponse;
import com.alrinia.data.model.lib.Lib;
import com.alrinia.data.model.trick.Trick;

import java.util.ArrayList;

public class NewsContract {

    public interface Presenter {
        void onActivityCreated(Bundle savedInstanceState);

        void onCreate(Bundle savedInstanceState);

        void fetchTrick();

        void fetchLibs();

        void fetchFormations();

        void fetchProductDetails(String productId);
    }

    public interface View extends BaseView {
        void showDataTips(ArrayList<Trick> trick);

        void showDataLibs(ArrayList<Lib> lib);

        void showFormationView(FormationsResponse formationsResponse);

        void showProduct(ProductHelp product);

        void showNews(New aNew);
    }
}
