/*
 * Drives the home screen's news, event and survey cards in Robolectric. Each test signs in, taps a
 * card through the HomeTest helpers and waits for the fragment that card opens in the main
 * activity. It then checks what the fragment shows and what its links, buttons or WebView
 * callbacks start. The WebView client callbacks are called directly through the Robolectric
 * shadow. Each call passes the URL a tapped link or failed load would carry. Expected page URLs
 * are built on the local test server's port so they match what the app was given.
 */
package com.alrinia.home;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.alrinia.AlriniaApplication;
import com.alrinia.AppTest;
import com.alrinia.R;
import com.alrinia.data.model.Event;
import com.alrinia.ui.activity.MainActivity;
import com.alrinia.ui.activity.challenge.EventActivity;
import com.alrinia.ui.activity.product.ProductDetailsActivity;
import com.alrinia.ui.fragment.event.EventsFragment;
import com.alrinia.ui.fragment.formation.FormationsFragment;
import com.alrinia.ui.fragment.news.NewsFragment;
import com.alrinia.ui.fragment.sondage.SondageFragment;
import com.alrinia.ui.fragment.tools.LibFragment;
import com.alrinia.ui.fragment.tools.TrickFragment;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static com.alrinia.home.HomeTest.fragment;
import static com.alrinia.home.HomeTest.layout;
import static com.alrinia.home.HomeTest.tapCard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test runs on a 360x1000 dp configuration, and the text and visibility checks below read
 * views laid out at that size.
 */
@Config(qualifiers = "w360dp-h1000dp")
public class NewsEventSurveyTest extends AppTest {

    /**
     * Base URL of the server's files. It is built from the server's current port on each call, so
     * the expected URLs match those the app loaded.
     */
    private static String files() {
        return "http://127.0.0.1:" + sServer.getPort() + "/files/";
    }

    @Test
    public void newsPageAndItsLinks() {
        MainActivity main = signIn();
        tapCard(main, R.id.vp_news, "Lancement de la gamme Hydra+");
        NewsFragment news = fragment(main, NewsFragment.class);
        assertTrue(text(news.getView()).contains("Lancement de la gamme Hydra+"));
        WebView page = news.getView().findViewById(R.id.tv_news_description);
        // The news description is a WebView pointed at an HTML file rather than plain text, so it
        // is checked by its last loaded URL.
        assertEquals(files() + "actualite.html", shadowOf(page).getLastLoadedUrl());

        // the links of the page, as the WebView hands them on when tapped
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, files() + "page.html");
        // A link to another file of the server stays inside the WebView and becomes its last
        // loaded URL.
        assertEquals(files() + "page.html", shadowOf(page).getLastLoadedUrl());
        String site = "http://127.0.0.1:" + sServer.getPort() + "/";
        // Site paths outside /files/ are routed to app screens in the main container. Back is
        // pressed after each so the next link again starts from the news page.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, site + "bibliotheque");
        assertTrue(text(fragment(main, LibFragment.class).getView()).contains("Catalogue Hydra+"));
        main.onBackPressed();
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, site + "formations");
        fragment(main, FormationsFragment.class);
        main.onBackPressed();
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, site + "astuces");
        fragment(main, TrickFragment.class);
        main.onBackPressed();
        // A product path ends with the product id, and it opens that product's details activity
        // instead of a fragment.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, site + "produits/detail/202");
        assertTrue(text(next(main, ProductDetailsActivity.class)).contains("Stick lèvres SPF30"));
    }

    @Test
    public void eventDetailsByTypeReadMoreAndDocument() {
        MainActivity main = signIn();
        tapCard(main, R.id.vp_event, "Soirée de formation hydratation");
        EventsFragment event = fragment(main, EventsFragment.class);
        View view = event.getView();
        // For this event's type the public-relation block is visible and the half-day block
        // hidden. The address is shown on two lines: street, then postcode and city.
        assertEquals(View.VISIBLE, view.findViewById(R.id.public_relation_layout).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.half_day_event_layout).getVisibility());
        String shown = text(view);
        assertTrue(shown, shown.contains("Programme : la barrière cutanée, les produits, le conseil.")
                && shown.contains("Document 1") && shown.contains("5 rue de la République\n69002 Lyon"));

        // Read more hands the event's page to an external app through an ACTION_VIEW intent
        // instead of loading it in the screen.
        view.findViewById(R.id.btn_read_more).performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(files() + "page.html", browser.getDataString());

        // The download button queues exactly one request with the system DownloadManager, and that
        // request is for the event's document.
        view.findViewById(R.id.btn_download).performClick();
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(Uri.parse(files() + "document.pdf"), shadowOf(shadowOf(downloads).getRequest(0)).getUri());

        main.onBackPressed();
        tapCard(main, R.id.vp_event, "Demi-journée solaire");
        View halfDay = fragment(main, EventsFragment.class).getView();
        // Waits until the replacing fragment's view is on screen before its visibilities are read.
        layout(() -> halfDay.isShown());
        assertEquals(View.VISIBLE, halfDay.findViewById(R.id.half_day_event_layout).getVisibility());
        // For this half-day event the downloads block is hidden, while its own half-day block
        // shows.
        assertEquals(View.GONE, halfDay.findViewById(R.id.downloads_layout).getVisibility());
        assertTrue(text(halfDay).contains("8 cours de l'Intendance\n33000 Bordeaux"));

        // opened from a challenge's help, the event screen has no profile button
        Event saved = AlriniaApplication.getInstance().getApplicationComponent().getDataBaseManager().getEvents().get(0);
        // The first event stored by the database manager is passed as the "key" extra, and the
        // activity is set up alone with no main activity behind it.
        EventActivity alone = Robolectric.buildActivity(EventActivity.class, new Intent().putExtra("key", saved)).setup().get();
        assertTrue(text(alone).contains(saved.getEventName()));
        assertEquals(View.GONE, alone.findViewById(R.id.ib_toolbar_end).getVisibility());
    }

    @Test
    public void surveyPage() {
        MainActivity main = signIn();
        tapCard(main, R.id.vp_sondages, "Vos attentes en formation");
        SondageFragment survey = fragment(main, SondageFragment.class);
        WebView page = survey.getView().findViewById(R.id.wv_faq);
        // The survey page sits in a WebView with the wv_faq id. The test waits until it has loaded
        // some URL, since the load can come after the view exists.
        layout(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(files() + "page.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(text(survey.getView()).contains("Sondages"));

        // an image of the page that fails to load leaves the survey open
        shadowOf(page).getWebViewClient().onReceivedError(page, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(files() + "missing.png"); }
            // Returning false here marks the failure as a sub-resource of the page rather than the
            // page itself, which is the case under test.
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        }, null);
        // The URL is unchanged after the error, so nothing was loaded in place of the survey page.
        assertEquals(files() + "page.html", shadowOf(page).getLastLoadedUrl());
    }
}
