/*
 * Checks the quiz screen against the shiwu.db rows behind it: helpers read the four answer texts
 * and look up the shown question's answer and explanation by its title. One test reaches the
 * screen through the main quiz tab and finds the right answer among those offered. The other taps
 * a wrong answer to get the explanation, then taps the right one twenty times, each time expecting
 * a new question or order.
 */
package com.jalnelor.chatdemo.ui;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.share.Share;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standins.StandIns;

import static com.jalnelor.chatdemo.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WendaDetailActivityTest {

    /**
     * Slot i is the tappable row and answer i is its text; the tests rely on equal indexes naming
     * the same position.
     */
    private static final int[] SLOTS = {R.id.wenda_rl1, R.id.wenda_rl2, R.id.wenda_rl3, R.id.wenda_rl4};
    private static final int[] ANSWERS = {R.id.wenda_tv1, R.id.wenda_tv2, R.id.wenda_tv3, R.id.wenda_tv4};

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        Share.OPEN = "";
    }

    private static String text(WendaDetailActivity quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /** The shown question's {answer, explanation} from shiwu.db. */
    private static String[] row(WendaDetailActivity quiz) {
        // Opened read-only at the activity's own database path, so the lookup leaves the data
        // unchanged; it is closed in the finally block.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(quiz.getDatabasePath("shiwu.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        // Matches on the shown title; moveToFirst fails the test when no row has that title, and
        // when several rows have it the first one wins.
        try (Cursor c = db.rawQuery("SELECT daan, content FROM shipu WHERE timu = ?",
                new String[]{text(quiz, R.id.wenda_title)})) {
            assertTrue(c.moveToFirst());
            return new String[]{c.getString(0), c.getString(1)};
        } finally {
            db.close();
        }
    }

    private static List<String> answers(WendaDetailActivity quiz) {
        return Arrays.asList(text(quiz, ANSWERS[0]), text(quiz, ANSWERS[1]),
                text(quiz, ANSWERS[2]), text(quiz, ANSWERS[3]));
    }

    @Test
    public void quizPictureOpensAQuestionWithFourAnswers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.main_wenda));
        tap(main.findViewById(R.id.wenda_image));
        WendaDetailActivity quiz = Robolectric.buildActivity(WendaDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(answers(quiz).contains(row(quiz)[0]));
        // The explanation stays hidden until an answer is tapped.
        assertEquals(View.GONE, quiz.findViewById(R.id.content_tv).getVisibility());
    }

    @Test
    public void wrongAnswerExplainsAndRightAnswerMovesOnInAShuffledSlot() {
        WendaDetailActivity quiz = Robolectric.buildActivity(WendaDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WendaDetailActivity.class)).setup().get();
        String question = text(quiz, R.id.wenda_title);
        String[] row = row(quiz);
        // Example: with the answer in slot 3, wrong starts at 3 and the modulo wraps it to 0, the
        // first slot whose text differs.
        int right = answers(quiz).indexOf(row[0]);
        int wrong = right;
        while (answers(quiz).get(wrong).equals(row[0])) {
            wrong = (wrong + 1) % 4;
        }
        tap(quiz.findViewById(SLOTS[wrong]));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.content_tv).getVisibility());
        assertEquals(row[1], text(quiz, R.id.content_tv));
        // A wrong tap shows the explanation but keeps the same question.
        assertEquals(question, text(quiz, R.id.wenda_title));

        Set<Integer> rightSlots = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            // Question and answer order are joined, so a change in either one counts as moving on.
            String before = question + answers(quiz);
            tap(quiz.findViewById(SLOTS[right]));
            question = text(quiz, R.id.wenda_title);
            assertEquals(View.GONE, quiz.findViewById(R.id.content_tv).getVisibility());
            assertNotEquals(before, question + answers(quiz));
            // Recomputed from the new question's row; -1 would mean its answer is not offered.
            right = answers(quiz).indexOf(row(quiz)[0]);
            assertTrue(right >= 0);
            rightSlots.add(right);
        }
        // Twenty right taps all landing in one slot would mean the answers are not being shuffled.
        assertTrue(rightSlots.size() > 1);
    }
}
