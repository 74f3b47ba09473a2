/*
 * Drives the campaign screens through key presses and direct init calls, asserting the stage each
 * screen moves to, the question set, the loading delay and the slot autosave.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class CampaignTest {
    /** Start game: story picture, ~1 s loading, save-slot choice; 40 distinct question ids for 8 cycles. */
    @Test
    public void startShowsStoryThenLoadingThenSlots() {
        Game g = Emulator.menu();
        Emulator.press(g, 53);
        assertEquals(5, g.m_iGameState);
        assertEquals(8, g.GameRunStage);
        assertEquals(0, g.RoundCount);
        Set<Integer> ids = new HashSet<>();
        // Collecting the first 40 question ids into a set shows that none repeats.
        for (int i = 0; i < 40; i++)
            ids.add(g.MillionGameQuestionIndex[i]);
        assertEquals(40, ids.size());
        assertEquals(-1, g.NowQuestionIndex);
        // Timing starts at the key that leaves the story picture, so loading stage 9 must last
        // about a second before stage 18.
        long t = System.currentTimeMillis();
        Emulator.press(g, 53);
        assertEquals(9, g.GameRunStage);
        Emulator.until(() -> g.GameRunStage == 18, 4000);
        assertTrue(System.currentTimeMillis() - t >= 900);
    }

    /** Cycle card: a key starts the next cycle's quiz title and autosaves the slot. */
    @Test
    public void cycleCardAutosavesTheSlot() {
        Game g = Emulator.menu();
        g.initStart();
        g.ChooseFileIndex = 2;
        g.RoundCount = 3;
        g.EsobiData = new int[] {7, 26, 40, 12};
        g.initRunStart();
        assertEquals(23, g.GameRunStage);
        Emulator.press(g, 50);
        assertEquals(6, g.GameRunStage);
        assertEquals(0, g.m_iRound);
        int[] saved = new int[6];
        // A missing property reads as -1, so this check also shows that all six keys were written.
        for (int j = 0; j < 6; j++)
            saved[j] = g._props.getIntProperty("data2" + j, -1);
        // The 4 is RoundCount 3 moved on to the next cycle, followed by the four stats as set and
        // a final 0.
        assertArrayEquals(new int[] {4, 7, 26, 40, 12, 0}, saved);
    }

    /** Round title card: FIRE runs the round's init and starts play (stage 0). */
    @Test
    public void titleCardFireStartsTheRound() {
        Game g = Emulator.menu();
        g.initStart();
        g.initRoundMillion();
        Emulator.press(g, 56);
        assertEquals(6, g.GameRunStage);
        // The 5 key fires here; the round starts on its first question, index 0, with no answer
        // chosen (-1).
        Emulator.press(g, 53);
        assertEquals(0, g.GameRunStage);
        assertEquals(1, g.QuestionCount);
        assertEquals(0, g.NowQuestionIndex);
        assertEquals(-1, g.PlayerAnswerIs);
    }

    /** Next minigame: 4/6 cycle 1..4 with wrap, FIRE picks the round and shows its title. */
    @Test
    public void chooserCyclesAndFirePicksTheMinigame() {
        Game g = Emulator.menu();
        g.initStart();
        g.initChooseGame();
        assertEquals(4, g.GameRunStage);
        int[] seen = new int[5];
        int[] keys = {52, 54, 54, 54, 54};
        for (int i = 0; i < keys.length; i++) {
            Emulator.press(g, keys[i]);
            seen[i] = g.ChooseGameNextIndex;
        }
        // The first 4 wraps backward to 4, then each 6 steps forward through 1, 2, 3, 4.
        assertArrayEquals(new int[] {4, 1, 2, 3, 4}, seen);
        // Steps back to 3, whose FIRE sets m_iRound to 3 and shows its title card, stage 6.
        Emulator.press(g, 52);
        Emulator.press(g, 53);
        assertEquals(3, g.m_iRound);
        assertEquals(6, g.GameRunStage);
    }
}
