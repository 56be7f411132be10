/*
 * Connects two click handlers on QuizIntroductionActivity: the quiz button calls fetchQuiz and the
 * back button calls finish(View), each through a debouncing listener. When no root is given, the
 * decor view is the lookup root. No fields are assigned; the two stored views exist only so unbind
 * can remove their listeners. unbind may run at most once, and a second call throws
 * IllegalStateException.
 */
package com.alrinia.ui.activity.quiz;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrinia.R;

public class QuizIntroductionActivity_ViewBinding implements Unbinder {
    private QuizIntroductionActivity target;

    private View view7f090070;

    private View view7f09005e;

    public QuizIntroductionActivity_ViewBinding(QuizIntroductionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuizIntroductionActivity_ViewBinding(final QuizIntroductionActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bt_quiz, "method 'fetchQuiz'");
        view7f090070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fetchQuiz(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_formation_back, "method 'finish'");
        view7f09005e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first marks the binding as spent, so any later unbind call fails at the
        // check above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f090070.setOnClickListener(null);
        view7f090070 = null;
        view7f09005e.setOnClickListener(null);
        view7f09005e = null;

    }
}
