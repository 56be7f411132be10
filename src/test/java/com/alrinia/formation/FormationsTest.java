package com.alrinia.formation;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.AppTest;
import com.alrinia.R;
import com.alrinia.ui.activity.MainActivity;
import com.alrinia.ui.fragment.formation.FormationLevelsFragment;
import com.alrinia.ui.fragment.formation.FormationsFragment;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class FormationsTest extends AppTest {

    @Test
    public void trainingsTabListsTrainings() {
        MainActivity main = signIn();
        view(main, R.id.ib_formation).performClick();
        waitUntil(() -> current(main) instanceof FormationsFragment);
        RecyclerView list = view(main, R.id.recycle_formation);
        waitUntil(() -> list.getChildCount() == 2);
        System.out.println("TEXT " + text(main));
        list.getChildAt(0).performClick();
        waitUntil(() -> current(main) instanceof FormationLevelsFragment);
        RecyclerView levels = view(main, R.id.recycle_formation_part);
        waitUntil(() -> levels.getChildCount() == 2);
        System.out.println("TEXT " + text(main));
    }

    static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
