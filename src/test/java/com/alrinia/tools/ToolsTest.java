package com.alrinia.tools;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.AppTest;
import com.alrinia.R;
import com.alrinia.ui.activity.MainActivity;
import com.alrinia.ui.activity.tools.TrickYoutubeActivity;
import com.alrinia.ui.fragment.tools.TrickFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ToolsTest extends AppTest {

    /** The fragment in the main container once it is of the given class. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        waitUntil(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.container)));
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static MainActivity toolsItem(int item) {
        MainActivity main = signIn();
        view(main, R.id.ib_tools).performClick();
        waitUntil(() -> main.findViewById(item) != null);
        view(main, item).performClick();
        return main;
    }

    @Test
    public void tipsListPlaysVideo() {
        MainActivity main = toolsItem(R.id.item_tips);
        TrickFragment tips = fragment(main, TrickFragment.class);
        RecyclerView list = tips.getView().findViewById(R.id.list_tips);
        waitUntil(() -> text(list).contains("Bien choisir son indice solaire"));
        assertTrue(text(list), text(list).contains("Conseiller l'hydratation du visage"));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tips_image).performClick();
        TrickYoutubeActivity player = next(main, TrickYoutubeActivity.class);
        assertEquals("ScMzIvxBSi4", player.getIntent().getStringExtra(TrickFragment.KEY_YOUTUBE_URL));
    }
}
