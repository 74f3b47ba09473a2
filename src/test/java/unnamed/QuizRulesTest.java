/*
 * Drives a quiz round on real frames: it answers the first question right and the second wrong by
 * walking the player into a bubble, then checks the verdict, the hit count and the total stat
 * gain.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class QuizRulesTest {
    /** Quiz round: bubbles steered into by keys, a right and a wrong answer judged against Round1Anser. */
    @Test
    public void quizJudgesTheBubbleAgainstRound1Anser() {
        Game g = Emulator.menu();
        g.initStart();
        g.initRoundMillion();
        Emulator.press(g, 53);
        assertEquals(0, g.GameRunStage);
        int[] before = g.EsobiData.clone();
        for (int q = 0; q < 2; q++) {
            final int n = q + 1;
            Emulator.until(() -> g.QuestionCount == n && g.RoundStatue == 1 && g.Sword.IsEnd, 20000);
            // Round1Anser is 1-based, so minus one gives the bubble index 0 to 3; (right + 1) % 4
            // is always a wrong bubble, e.g. 3 becomes 0.
            int right = Gamenode.Round1Anser[g.MillionGameQuestionIndex[g.NowQuestionIndex]] - 1;
            int target = q == 0 ? right : (right + 1) % 4;
            steerInto(g, target);
            Emulator.until(() -> g.QuestionStatue != 0, 8000);
            assertEquals(q == 0 ? 1 : 2, g.QuestionStatue);
            assertEquals(q == 0, g.AnserRight[q]);
            assertEquals(1, g.RoundAnswerRightAccount);
            assertEquals(sum(before) + 2, sum(g.EsobiData));
        }
    }

    private static void steerInto(Game g, int bubble) {
        int bx = g._determined.BubblesXY[bubble][0] + 6;
        long end = System.currentTimeMillis() + 20000;
        while (g.RoundStatue == 1 && System.currentTimeMillis() < end) {
            int x = g.EsobiXY[0];
            g.keyReleased(0);
            // Below y 150 the player first moves up; otherwise it closes in sideways and stops
            // within 6 px of the bubble's x plus 6.
            if (Math.abs(x - bx) > 6)
                g.keyPressed(g.EsobiXY[1] > 150 ? 50 : x < bx ? 54 : 52);
            Emulator.frames(0);
        }
        g.keyReleased(0);
        assertEquals(bubble, g.PlayerAnswerIs);
    }

    private static int sum(int[] a) {
        return a[0] + a[1] + a[2] + a[3];
    }
}
