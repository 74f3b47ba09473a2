/*
 * Plays the practice path once per minigame: from the main menu it opens practice, picks a game
 * with arrow keys, checks the title card and the single-round count, starts play, then returns to
 * the main menu.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PracticeTest {
    /** Practice: each of the five games chosen by keys, one round played, then back to the main menu. */
    @Test
    public void eachPracticeGameReturnsToTheMenu() {
        Game g = Emulator.menu();
        // Extra presses after the chooser opens; the chooser starts on round 1, so {} gives 1, two
        // 6s give 3, and one 4 wraps to 0, matching round % 5.
        int[][] picks = {{}, {54}, {54, 54}, {52, 52}, {52}};
        for (int round = 1; round <= 5; round++) {
            Emulator.until(() -> g.m_iGameState == 1 && !g.menukey, 3000);
            Emulator.press(g, 54);
            Emulator.press(g, 53);
            assertEquals(12, g.GameRunStage);
            for (int k : picks[round - 1])
                Emulator.press(g, k);
            Emulator.press(g, 53);
            assertEquals(6, g.GameRunStage);
            assertEquals(round % 5, g.m_iRound);
            assertEquals(1, g.RoundCount);
            Emulator.press(g, 53);
            assertEquals(0, g.GameRunStage);
            Emulator.frames(3);
            assertTrue(g.m_bPractice);
            if (round == 5)
                g.initChooseGame();
            else
                g.initRunStart();
            assertEquals(1, g.m_iGameState);
        }
    }
}
