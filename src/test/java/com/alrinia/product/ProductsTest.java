/*
 * Walks the product catalogue screens against the local test server. It covers the ranges list, a
 * range's categories, a category's product carousel, product details with expandable sections, and
 * the toolbar search at each level. The package-visible helpers build on one another, from ranges
 * through category to details, and each waits for its screen with waitUntil before returning.
 * Search hits open screens chosen by their position. The tests check that a search started deeper
 * in the catalogue stays within the range or category it came from. The last tests cover
 * rebuilding from a parcelled saved state, a lost session during search, and sorting response
 * models by their order fields.
 */
package com.alrinia.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alrinia.AppTest;
import com.alrinia.R;
import com.alrinia.data.model.product.category.ProductCategoriesList;
import com.alrinia.data.model.product.category.ProductCategoriesListResponse;
import com.alrinia.data.model.product.range.ProductRangeResponse;
import com.alrinia.ui.activity.MainActivity;
import com.alrinia.ui.activity.product.ProductDetailsActivity;
import com.alrinia.ui.activity.user.SignInActivity;
import com.alrinia.ui.fragment.product.ProductCategoriesFragment;
import com.alrinia.ui.fragment.product.ProductCategoriesListFragment;
import com.alrinia.ui.fragment.product.ProductsFragment;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.alrinia.tools.ToolsTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductsTest extends AppTest {

    /** The fragment in the main container once it is of the given class. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // Polls until the main container holds the requested class, so the unchecked cast that
        // follows matches the checked type.
        waitUntil(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.container)));
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The ranges screen reached from the products tab. */
    static ProductsFragment ranges(MainActivity main) {
        view(main, R.id.ib_products).performClick();
        ProductsFragment ranges = fragment(main, ProductsFragment.class);
        RecyclerView list = ranges.getView().findViewById(R.id.product_range_recycler);
        // The list is filled after a server answer, so the test waits for an adapter and a known
        // range name.
        waitUntil(() -> list.getAdapter() != null && text(list).contains("Solaire"));
        return ranges;
    }

    static void tapRow(RecyclerView list, int position, int id) {
        // A holder exists only once the row at that adapter position is laid out. Clicking the
        // child view by id reaches the handler bound to that view rather than the row.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    @Test
    public void rangesListAndBrandLink() {
        MainActivity main = signIn();
        ProductsFragment ranges = ranges(main);
        // The ranges are shown one per line, in the order of the response.
        assertEquals("Hydra+\nSolaire", text(ranges.getView().findViewById(R.id.product_range_recycler)));
        // The header opens the brand site in a browser through an ACTION_VIEW intent.
        ranges.getView().findViewById(R.id.header_layout).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.brand-center.example/fr", web.getDataString());
    }

    @Test
    public void rangeShowsCategoriesInItsColour() {
        MainActivity main = signIn();
        ProductsFragment ranges = ranges(main);
        // Position 0 is a range with categories, so it opens the categories list. Position 1 has
        // none and opens its products directly, as the next test shows.
        tapRow(ranges.getView().findViewById(R.id.product_range_recycler), 0, R.id.rl_container);
        ProductCategoriesListFragment range = fragment(main, ProductCategoriesListFragment.class);
        View root = range.getView();
        waitUntil(() -> text(root.findViewById(R.id.rv_products)).equals("Visage\nCorps"));
        assertTrue(text(root), text(root).contains("Hydra+"));
        // The categories screen's background is a ColorDrawable in the colour expected for this
        // range.
        assertEquals(0xFF1E88E5, ((ColorDrawable) root.findViewById(R.id.layout).getBackground()).getColor());
    }

    @Test
    public void rangeWithoutCategoriesOpensItsProducts() {
        MainActivity main = signIn();
        ProductsFragment ranges = ranges(main);
        tapRow(ranges.getView().findViewById(R.id.product_range_recycler), 1, R.id.rl_container);
        ProductCategoriesFragment products = fragment(main, ProductCategoriesFragment.class);
        waitUntil(() -> text(products.getView()).contains("Spray solaire SPF50\nTrès haute protection UVA/UVB."));
    }

    /** The carousel of the first category of Hydra+ (Visage). */
    static ProductCategoriesFragment category(MainActivity main) {
        ProductsFragment ranges = ranges(main);
        tapRow(ranges.getView().findViewById(R.id.product_range_recycler), 0, R.id.rl_container);
        ProductCategoriesListFragment range = fragment(main, ProductCategoriesListFragment.class);
        // The first category row, tapped on its view_container, opens that category's product
        // carousel.
        tapRow(range.getView().findViewById(R.id.rv_products), 0, R.id.view_container);
        return fragment(main, ProductCategoriesFragment.class);
    }

    @Test
    public void categoryShowsItsProductsInTheCarousel() {
        MainActivity main = signIn();
        ProductCategoriesFragment category = category(main);
        View root = category.getView();
        RecyclerView carousel = root.findViewById(R.id.chr_products);
        // This category has two products. The name and description fields show the carousel's
        // current product, the first one.
        waitUntil(() -> carousel.getAdapter() != null && carousel.getAdapter().getItemCount() == 2);
        assertEquals("Hydra+", ((TextView) root.findViewById(R.id.tv_product_category)).getText().toString());
        assertEquals("Visage", ((TextView) root.findViewById(R.id.tv_product_s_category)).getText().toString());
        assertEquals("Crème hydratante visage", ((TextView) root.findViewById(R.id.tv_product_name)).getText().toString());
        assertEquals("Hydrate 24 h et renforce la barrière cutanée.",
                ((TextView) root.findViewById(R.id.tv_product_desc)).getText().toString());
    }

    /** The details screen of the first product of the carousel. */
    static ProductDetailsActivity details(MainActivity main) {
        ProductCategoriesFragment category = category(main);
        RecyclerView carousel = category.getView().findViewById(R.id.chr_products);
        tapRow(carousel, 0, R.id.iv_icon);
        // The tap opens the details after a delay, so the looper is moved 300 ms on before next
        // looks for the started activity.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        return next(main, ProductDetailsActivity.class);
    }

    /** Expands every section of the details and returns their texts. */
    static String sections(ProductDetailsActivity details) {
        ExpandableListView list = view(details, R.id.elv_product);
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            // Each group is expanded first. Then each section's text is read from the first child
            // view the adapter builds, giving one "title: text" line per section, for example
            // "Conditionnement: Tube de 50 ml".
            list.expandGroup(i);
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            out.append(list.getExpandableListAdapter().getGroup(i)).append(": ")
                    .append(text(list.getExpandableListAdapter().getChildView(i, 0, true, null, list))).append('\n');
        }
        return out.toString();
    }

    @Test
    public void productDetailsShowNamesAndSections() {
        MainActivity main = signIn();
        ProductDetailsActivity details = details(main);
        // Range, category and product names are joined with single spaces.
        assertEquals("Hydra+ Visage Crème hydratante visage", label(details, R.id.tv_product_range) + " "
                + label(details, R.id.tv_product_s_range) + " " + label(details, R.id.tv_product_name));
        // The related products section has no text of its own, hence the empty value after its
        // title.
        assertEquals("Indications: Peaux sèches à très sèches, déshydratées.\n"
                + "Avantages: Sans parfum, testée sous contrôle dermatologique.\n"
                + "Conseils d'utilisation: Appliquer matin et soir sur peau propre.\n"
                + "Produits associés: \n"
                + "Conditionnement: Tube de 50 ml\n"
                + "Caractéristiques: Texture crème légère, non grasse.\n"
                + "Forme galénique: Glycérine, beurre de karité, céramides.\n", sections(details));
        // Picasso batches its results on the clock
        waitUntil(() -> {
            // The image is set only once the clock moves, so each poll advances it 50 ms until a
            // drawable appears.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            return ((ImageView) view(details, R.id.iv_product)).getDrawable() != null;
        });

        // the related product opens its own details
        ExpandableListView list = view(details, R.id.elv_product);
        // Group 3 is the related products section. Passing true expands it so its image view can
        // be created, which the poll then waits for.
        list.setSelectedChild(3, 0, true);
        waitUntil(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            return details.findViewById(R.id.iv_product_image) != null;
        });
        view(details, R.id.iv_product_image).performClick();
        // The related product opens a new details activity on top of the current one, and that
        // activity shows its own sections.
        ProductDetailsActivity related = next(details, ProductDetailsActivity.class);
        assertEquals("Sérum repulpant", label(related, R.id.tv_product_name));
        assertTrue(sections(related), sections(related).startsWith("Indications: Peaux déshydratées, ridules.\n"));
    }

    /** The activity as the system rebuilds it from its saved state (rotation, process death). */
    static MainActivity recreate(MainActivity main) {
        // Simulates the system rebuilding the activity. The state is saved, written through a
        // Parcel and read back with the activity's class loader, so only what survives parcelling
        // reaches the new activity. The new activity is built with the old intent.
        Bundle out = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, out);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(out);
        parcel.setDataPosition(0);
        Bundle in = parcel.readBundle(MainActivity.class.getClassLoader());
        parcel.recycle();
        return Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(in).get();
    }

    @Test
    public void rangeScreensSurviveRecreation() {
        MainActivity main = signIn();
        ranges(main);
        main = recreate(main);
        ProductsFragment ranges = fragment(main, ProductsFragment.class);
        tapRow(ranges.getView().findViewById(R.id.product_range_recycler), 0, R.id.rl_container);
        ProductCategoriesListFragment range = fragment(main, ProductCategoriesListFragment.class);
        // The categories list fragment gets its response as a parcelable argument. After a round
        // trip, its picto URL still points at the server's file.
        ProductCategoriesListResponse shown = range.getArguments().getParcelable(ProductCategoriesListFragment.CATEGORIES_KEY);
        assertTrue(shown.getProductsPicto(), shown.getProductsPicto().endsWith("/files/picto.png"));
        // Rebuilt a second time while on the categories screen, the fragment still shows both
        // categories in the range colour.
        range = fragment(recreate(main), ProductCategoriesListFragment.class);
        View root = range.getView();
        assertEquals("Visage\nCorps", text(root.findViewById(R.id.rv_products)));
        assertEquals(0xFF1E88E5, ((ColorDrawable) root.findViewById(R.id.layout).getBackground()).getColor());
    }

    /** Types the text in the toolbar search of the screen and waits for the hits list. */
    static RecyclerView hits(View root, String text) {
        RecyclerView results = root.findViewById(R.id.search_recycler);
        search(root, text);
        // search types through ToolsTest's helper. The results list becomes visible only when hits
        // arrive, so the test waits for it to be visible with children.
        waitUntil(() -> results.getVisibility() == View.VISIBLE && results.getChildCount() > 0);
        return results;
    }

    /** Taps the hit at the position and lets the screen's 300 ms delay run. */
    static void tapHit(RecyclerView results, int position) {
        // The hit must already be laid out at that position; the idle then lets the delayed
        // navigation run.
        results.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    static String label(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    @Test
    public void rangesSearchOpensProductAndCategory() {
        MainActivity main = signIn();
        View root = ranges(main).getView();
        // Two queries are typed in turn, "vi" then "visage", yet only one search request reaches
        // the server.
        search(root, "vi");
        RecyclerView results = hits(root, "visage");
        assertEquals(1, sServer.calls("getProductsGammesSearch"));
        // Hits list the range, then its category, then that category's products. Position 3 is the
        // serum and position 1 is the category.
        assertEquals("Hydra+\nVisage\nCrème hydratante visage\nSérum repulpant", text(results));
        tapHit(results, 3);
        ProductDetailsActivity details = next(main, ProductDetailsActivity.class);
        assertEquals("Hydra+ Visage Sérum repulpant", label(details, R.id.tv_product_range) + " "
                + label(details, R.id.tv_product_s_range) + " " + label(details, R.id.tv_product_name));
        assertTrue(sections(details), sections(details).contains("Indications: Peaux déshydratées, ridules."));
        // the details search stays within the hit's category
        assertEquals("Sérum repulpant", text(hits(details.getWindow().getDecorView(), "les")));

        // Searching again from the ranges view, the category hit opens the carousel showing its
        // first product among two.
        tapHit(hits(root, "visage"), 1);
        View category = fragment(main, ProductCategoriesFragment.class).getView();
        waitUntil(() -> ((TextView) category.findViewById(R.id.tv_product_name)).getText().toString().equals("Crème hydratante visage"));
        assertEquals(2, ((RecyclerView) category.findViewById(R.id.chr_products)).getAdapter().getItemCount());
    }

    @Test
    public void rangeSearchOpensRangeThenSearchesWithinIt() {
        MainActivity main = signIn();
        // Hit 0 is the range itself, which opens its categories list.
        tapHit(hits(ranges(main).getView(), "hydra"), 0);
        View range = fragment(main, ProductCategoriesListFragment.class).getView();
        waitUntil(() -> text(range.findViewById(R.id.rv_products)).equals("Visage\nCorps"));
        RecyclerView results = hits(range, "peaux seches");
        // Each category precedes its matching products, so hit 3 is the body lotion and hit 2 its
        // category.
        assertEquals("Visage\nCrème hydratante visage\nCorps\nLait corps nourrissant", text(results));
        tapHit(results, 3);
        ProductDetailsActivity details = next(main, ProductDetailsActivity.class);
        assertEquals("Hydra+ Corps Lait corps nourrissant", label(details, R.id.tv_product_range) + " "
                + label(details, R.id.tv_product_s_range) + " " + label(details, R.id.tv_product_name));
        // no related products: no such section
        assertFalse(sections(details), sections(details).contains("Produits associés"));
        // the details search stays within the hit's range
        assertEquals("Sérum repulpant\nLait corps nourrissant", text(hits(details.getWindow().getDecorView(), "les")));

        // The category hit at position 2 opens the carousel on that category's product.
        tapHit(hits(range, "peaux seches"), 2);
        View category = fragment(main, ProductCategoriesFragment.class).getView();
        waitUntil(() -> ((TextView) category.findViewById(R.id.tv_product_name)).getText().toString().equals("Lait corps nourrissant"));
    }

    @Test
    public void rangeWithoutCategoriesIsOneHitWithItsProducts() {
        MainActivity main = signIn();
        RecyclerView results = hits(ranges(main).getView(), "solaire");
        // A range without categories is one hit followed directly by its products. Tapping it
        // opens the product carousel.
        assertEquals("Solaire\nSpray solaire SPF50\nStick lèvres SPF30", text(results));
        tapHit(results, 0);
        View category = fragment(main, ProductCategoriesFragment.class).getView();
        waitUntil(() -> text(category).contains("Spray solaire SPF50"));
    }

    /** Search from a product of a range without categories stays within that range, screen after screen. */
    @Test
    public void productSearchKeepsItsRange() {
        MainActivity main = signIn();
        ProductsFragment ranges = ranges(main);
        tapRow(ranges.getView().findViewById(R.id.product_range_recycler), 1, R.id.rl_container);
        View category = fragment(main, ProductCategoriesFragment.class).getView();
        waitUntil(() -> text(category).contains("Spray solaire SPF50"));
        // "les" is also in two products of Hydra+
        RecyclerView results = hits(category, "les");
        assertEquals("Stick lèvres SPF30", text(results));
        tapHit(results, 0);
        Activity details = next(main, ProductDetailsActivity.class);
        // Runs the search from details twice. Each time it checks that the hit opens a new details
        // screen for the same product, so the range filter carries over from screen to screen.
        for (int screen = 0; screen < 2; screen++) {
            assertEquals("Solaire Stick lèvres SPF30", label(details, R.id.tv_product_range) + " " + label(details, R.id.tv_product_name));
            results = hits(details.getWindow().getDecorView(), "les");
            assertEquals("Stick lèvres SPF30", text(results));
            tapHit(results, 0);
            Activity from = details;
            details = next(from, ProductDetailsActivity.class);
            // opened once
            assertNull(shadowOf(from).getNextStartedActivity());
        }
    }

    @Test
    public void lostSessionOnSearchLeadsToSignIn() {
        MainActivity main = signIn();
        View root = ranges(main).getView();
        // After reset the search request is refused, which brings up the session dialog.
        sServer.reset();
        search(root, "visage");
        AlertDialog dialog = (AlertDialog) waitForDialog();
        // Only the first line of the dialog's text is compared with the message.
        assertEquals("Votre session a expiré. Veuillez vous reconnecter.", text(dialog.getWindow().getDecorView()).split("\n")[0]);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        next(main, SignInActivity.class);
    }

    @Test
    public void rangesAndCategoriesSortByTheirOrderNumber() {
        Gson gson = new Gson();
        // Order fields are strings in the JSON. Since "b" with "2" sorts before "a" with "10", the
        // comparison is numeric, not textual.
        ProductRangeResponse ranges = gson.fromJson("{\"getProductsGammesList\": [{\"products_gamme_id\": \"a\", \"products_gamme_order\": \"10\"},"
                + " {\"products_gamme_id\": \"b\", \"products_gamme_order\": \"2\"}]}", ProductRangeResponse.class);
        ranges.sort();
        assertEquals("b", ranges.getProductsList().get(0).getProductId());
        // Category "c" has no order field and sorts first, then "b" with 2, then "a" with 3,
        // giving "cba".
        ProductCategoriesListResponse categories = gson.fromJson("{\"getProductsCategoriesList\": [{\"products_categorie_id\": \"a\", \"products_categorie_order\": \"3\"},"
                + " {\"products_categorie_id\": \"b\", \"products_categorie_order\": \"2\"}, {\"products_categorie_id\": \"c\"}]}",
                ProductCategoriesListResponse.class);
        categories.sort();
        StringBuilder ids = new StringBuilder();
        for (ProductCategoriesList category : categories.getProductsCategoriesList()) {
            ids.append(category.getProductsCategoryId());
        }
        assertEquals("cba", ids.toString());
    }
}
