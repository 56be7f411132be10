/*
 * Covers the training quizzes. openQuiz reaches a level's quiz through the second training's
 * levels list and its dialog, and choose taps answers by position. The tests validate each
 * question and follow the result screen to the prize draw, the next quiz or back to the levels.
 * Going back chains returnResult from FormationsTest, innermost screen first, so each starter sees
 * its child's result in turn. The last test checks answer selection on the QuizResponse and
 * Question models alone, without any screen.
 */
package com.alrinia.quiz;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alrinia.AppTest;
import com.alrinia.R;
import com.alrinia.adapter.holder.quiz.QuizTwoTextViewHolder;
import com.alrinia.data.model.quiz.Question;
import com.alrinia.data.model.quiz.QuizResponse;
import com.alrinia.data.model.quiz.Response;
import com.alrinia.ui.activity.MainActivity;
import com.alrinia.ui.activity.quiz.LotteryActivity;
import com.alrinia.ui.activity.quiz.LotteryValidationActivity;
import com.alrinia.ui.activity.quiz.QuizActivity;
import com.alrinia.ui.activity.quiz.QuizResultActivity;
import com.alrinia.ui.fragment.formation.FormationsFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.alrinia.formation.FormationsTest.current;
import static com.alrinia.formation.FormationsTest.openLevels;
import static com.alrinia.formation.FormationsTest.returnResult;
import static com.alrinia.formation.FormationsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class QuizTest extends AppTest {

    /** The quiz of the second training's level, through its GO or level button and the dialog. */
    static QuizActivity openQuiz(MainActivity main, int level, int button) {
        // Index 1 opens the second training; level is the row in its levels list and button is
        // either the GO or the level button of that row.
        RecyclerView levels = openLevels(main, 1);
        tap(levels.getChildAt(level).findViewById(button));
        Dialog dialog = waitForDialog();
        // The quiz button in the level dialog is what starts the QuizActivity.
        tap(dialog.findViewById(R.id.bt_quiz));
        return next(main, QuizActivity.class);
    }

    /** Taps the answers (0-based) of the question shown. */
    static void choose(QuizActivity quiz, int... answers) {
        RecyclerView list = view(quiz, R.id.quiz_recycler);
        for (int answer : answers) {
            // Child 0 of the list is the question itself, so answer n is child n + 1. For answer 2
            // the list must hold more than 3 children before child 3 is tapped.
            waitUntil(() -> list.getChildCount() > answer + 1);
            tap(list.getChildAt(answer + 1).findViewById(R.id.ib_select));
        }
    }

    @Test
    public void passedLastLevelLeadsToTheDraw() {
        MainActivity main = signIn();
        QuizActivity quiz = openQuiz(main, 1, R.id.bt_go);
        // The exact screen text: level, question number, question, three answers and the validate
        // button.
        assertEquals("Niveau 2\nQuestion 1\nQuels gestes recommander ?\nRenouveler toutes les deux heures\n"
                + "Éviter 12 h – 16 h\nUne seule application suffit\nValider", text(quiz));
        // nothing chosen, nothing to validate
        assertFalse(view(quiz, R.id.bt_validate).isEnabled());
        // Two answers are chosen, so this first question accepts several.
        choose(quiz, 0, 1);
        assertTrue(view(quiz, R.id.bt_validate).isEnabled());
        tap(view(quiz, R.id.bt_validate));
        // Validating loads the next question in the same activity.
        waitUntil(() -> text(quiz).contains("Question 2"));
        // answers with pictures
        assertEquals(View.VISIBLE, ((RecyclerView) view(quiz, R.id.quiz_recycler)).getChildAt(1)
                .findViewById(R.id.iv_response).getVisibility());
        choose(quiz, 0);
        tap(view(quiz, R.id.bt_validate));

        QuizResultActivity result = next(quiz, QuizResultActivity.class);
        String shown = text(result);
        // No errors, 80 points and one badge; since this was the training's last level, the draw
        // is offered below.
        assertTrue(shown, shown.contains("Bravo, vous avez terminé cette formation !\n0\n0 erreurs\n80\n80 points gagnés\n1\n1 badges gagnés"));
        assertTrue(shown, shown.endsWith("Participez au tirage au sort pour 100 points.\nTentez de gagner une trousse solaire.\n"
                + "Participer\nFormations\nMes badges"));

        tap(view(result, R.id.bt_participate));
        LotteryActivity lottery = next(result, LotteryActivity.class);
        assertTrue(text(lottery).contains("Pour 100 points, tentez de gagner le lot du tirage au sort PROTECTION SOLAIRE."));
        // the rules box must be ticked first
        assertFalse(view(lottery, R.id.bt_validate).isEnabled());
        // Tapping the rules text ticks the box, which enables the validate button.
        tap(view(lottery, R.id.tv_description));
        tap(view(lottery, R.id.bt_validate));
        // The lottery's result goes back to the result screen, which then starts the validation
        // screen.
        returnResult(result, lottery);
        LotteryValidationActivity validation = next(result, LotteryValidationActivity.class);
        assertTrue(text(validation).contains("PROTECTION SOLAIRE\nRésultat du tirage le "));
        // The new balance 1,180 equals the 1200 points in the profile header of ProfileTest, plus
        // the 80 won, less the 100-point entry.
        assertTrue(text(validation).endsWith("100 points. Nouveau solde : 1,180 points."));

        // a second entry is refused
        tap(view(result, R.id.bt_participate));
        LotteryActivity again = next(result, LotteryActivity.class);
        tap(view(again, R.id.tv_description));
        tap(view(again, R.id.bt_validate));
        // A second entry ends in a dialog, and the lottery screen stays open rather than
        // finishing.
        waitForDialog();
        assertFalse(again.isFinishing());

        // back to the trainings; the points to win still show after the entry
        tap(view(validation, R.id.bt_back));
        returnResult(result, validation);
        returnResult(quiz, result);
        returnResult(main, quiz);
        waitUntil(() -> current(main) instanceof FormationsFragment);
        // The first training's level still shows its 50 points to win after the draw entry.
        assertTrue(text(openLevels(main, 0)).contains("50 points\nà gagner"));
    }

    @Test
    public void failedQuizShowsMistakes() {
        MainActivity main = signIn();
        QuizActivity quiz = openQuiz(main, 1, R.id.bt_go);
        // Wrong answers to both questions give two errors and no points, as the exact text below
        // shows.
        choose(quiz, 2);
        tap(view(quiz, R.id.bt_validate));
        waitUntil(() -> text(quiz).contains("Question 2"));
        choose(quiz, 1);
        tap(view(quiz, R.id.bt_validate));
        QuizResultActivity result = next(quiz, QuizResultActivity.class);
        assertEquals("Niveau 2\nDommage !\nVous pouvez retenter ce quiz pour gagner des points.\n2\n2 erreurs\n0\n0 points gagnés\n"
                + "Revoir la formation\nNiveaux", text(result));

        tap(view(result, R.id.bt_level_back));
        returnResult(quiz, result);
        returnResult(main, quiz);
        RecyclerView levels = view(main, R.id.recycle_formation_part);
        // The failed level 2 keeps its 80 points to win and still offers to start.
        assertEquals("2\n80 points\nà gagner\nCommencer", text(levels.getChildAt(1)));
    }

    @Test
    public void passedLevelOffersTheNextQuiz() {
        MainActivity main = signIn();
        // the passed first level, its two answers side by side
        QuizActivity quiz = openQuiz(main, 0, R.id.bt_level);
        // Child 1 is the first answer row, and its view holder puts two answers side by side for
        // this level's question.
        assertTrue(((RecyclerView) view(quiz, R.id.quiz_recycler)).getChildViewHolder(
                ((RecyclerView) view(quiz, R.id.quiz_recycler)).getChildAt(1)) instanceof QuizTwoTextViewHolder);
        choose(quiz, 1);
        tap(view(quiz, R.id.bt_validate));
        QuizResultActivity result = next(quiz, QuizResultActivity.class);
        // The level was already passed, so a correct answer earns 0 points and the screen says so.
        assertEquals("Niveau 1\nBravo !\nContinuez pour valider la formation.\n0\n0 erreurs\n0\n0 points gagnés\n"
                + "Un quiz déjà réussi ne rapporte aucun point.\nPasser au quiz 2\nRevoir la formation\nNiveaux", text(result));

        tap(view(result, R.id.bt_next_quiz));
        returnResult(quiz, result);
        returnResult(main, quiz);
        // After the results are returned, the main activity starts the quiz of the following
        // level.
        QuizActivity nextQuiz = next(main, QuizActivity.class);
        assertTrue(text(nextQuiz).startsWith("Niveau 2\nQuestion 1\nQuels gestes recommander ?"));
    }

    @Test
    public void answersSentAreTheChosenOnes() {
        Question single = question("2", "a", "b", "c");
        Question several = question("1", "d", "e", "f");
        QuizResponse quiz = new QuizResponse();
        quiz.setQuestion(new ArrayList<>(Arrays.asList(single, several)));
        // The type "2" question keeps one answer: choosing 0 and then 2 leaves only "c" in the
        // response.
        single.responseSelected(0);
        single.responseSelected(2);
        // getResponse maps only the current question's chosen answer id.
        assertEquals(Collections.singletonMap("formation_quiz_resp[2][formation_quiz_resp_id]", "c"), quiz.getResponse());
        // true moves the model on to the second question.
        assertTrue(quiz.nextQuestion());
        several.responseSelected(0);
        several.responseSelected(2);
        // The type "1" question toggles its answers: 0, 2, 0 leaves only 2, whose id is "f".
        several.responseSelected(0);
        assertEquals(Collections.singletonMap("formation_quiz_resp[2][formation_quiz_resp_id]", "f"), quiz.getResponse());
        several.responseSelected(2);
        // Tapping 2 again clears the last choice, so nothing is chosen.
        assertFalse(several.hasResponse());
        // false here, on the last question with nothing chosen.
        assertFalse(quiz.nextQuestion());
    }

    /**
     * Builds a question of the given type whose answers carry only ids, in order.
     */
    private static Question question(String type, String... ids) {
        Question question = new Question();
        question.setFormationQuizQuestType(type);
        List<Response> responses = new ArrayList<>();
        for (String id : ids) {
            Response response = new Response();
            response.setFormationQuizRespId(id);
            responses.add(response);
        }
        question.setResponses(responses);
        return question;
    }
}
