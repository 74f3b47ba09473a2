package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EndingAndWearTest {
    /** Campaign end: a round ended in cycle 8 shows the chosen ending, saves it unlocked, FIRE after the text goes to the menu. */
    @Test
    public void roundEndInCycleEightShowsAndUnlocksTheEnding() {
        Game g = Emulator.menu();
        for (int k : new int[] {49, 52, 55, 56})
            Emulator.press(g, k);
        g.initStart();
        // Only the second stat is at 100, which gives ending 2.
        g.EsobiData = new int[] {20, 100, 30, 40};
        g.initChooseGame();
        for (int k : new int[] {54, 53, 53, 49})
            Emulator.press(g, k);
        assertEquals(2, g.m_iRound);
        assertEquals(8, g.RoundCount);
        g.StageTime = 0;
        Emulator.until(() -> g.GameRunStage == 16, 15000);
        assertEquals(2, g.EsobiEndingIndex);
        assertTrue(g.EndingData[2]);
        // The key is read exactly as the game stores it.
        assertTrue(g._props.getBooleanProperty("engding2", false));
        Emulator.press(g, 53);
        assertEquals(5, g.m_iGameState);
        // The ending text is typed out one character per frame, so this allows up to 30 s.
        Emulator.until(() -> g.Sword.IsEnd, 30000);
        Emulator.press(g, 53);
        assertEquals(1, g.m_iGameState);
    }

    /** CheckEnging: no stat at 100 gives 5 (99 is not 100), exactly one gives 1..4 by stat, two or more give 0. */
    @Test
    public void endingFollowsTheStatsAtOneHundred() {
        Game g = Emulator.menu();
        int[][] stats = {{99, 50, 0, 0}, {100, 0, 0, 0}, {0, 100, 0, 0}, {0, 0, 100, 0}, {0, 0, 0, 100}, {100, 0, 100, 0}};
        // {99, 50, 0, 0} has no stat at 100 and gives 5. {100, 0, 100, 0} has two and gives 0.
        int[] endings = {5, 1, 2, 3, 4, 0};
        for (int i = 0; i < stats.length; i++) {
            g.EsobiData = stats[i];
            g.CheckEnging();
            assertEquals(endings[i], g.EsobiEndingIndex);
        }
    }

    /** Wear rule (CheckEsobiWear, ReturnEsobiWearIndex): top stat above 25 picks the outfit, the summed value the level. */
    @Test
    public void outfitFollowsTheTopStats() {
        Game g = Emulator.menu();
        int[][] stats = {{25, 25, 25, 25}, {60, 10, 10, 10}, {60, 40, 10, 10}, {30, 10, 80, 10}, {10, 50, 40, 10}, {10, 10, 10, 90}, {20, 80, 10, 10}};
        // Each value is outfit * 10 + level: 12 is outfit 1, level 2, and -10 is outfit -1, level
        // 0.
        int[] wear = {-10, 1, 12, 22, 51, 91, 41};
        for (int i = 0; i < stats.length; i++) {
            assertEquals(wear[i], g.ReturnEsobiWearIndex(stats[i]));
            g.EsobiData = stats[i];
            // The level is reset before each check so every case starts the same way.
            g.EsobiWearLevel = 0;
            g.CheckEsobiWear();
            assertEquals(wear[i], g.EsobiWearIndex * 10 + g.EsobiWearLevel);
        }
    }
}
