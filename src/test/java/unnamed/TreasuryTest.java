/*
 * Plays stage 2 through the emulator: the player is steered onto bugs, then treasures, by
 * simulated key presses. Game timers are shifted in time so that the cannon and the stage clock
 * run out at once, without waiting. chase picks the first live target in a four-slot range and
 * presses toward it each frame, failing after 20 seconds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.RoundsTest.*;

import org.junit.Test;

public class TreasuryTest {
    /** Bugs stun, treasures (one quiz hit: small FACE) add their stat, cannons fire shells, and 90 s survived wins. */
    @Test
    public void bugsStunTreasuresCountCannonsFireAndNinetySecondsWin() {
        Emulator.game().RoundAnswerRightAccount = 1;
        Game g = enter(2);
        assertEquals(90000, g.StageTime);
        assertEquals(2, g.BugCount);
        chase(g, 0, () -> g._character[1].MotionStatue == 3);
        int face = g.EsobiData[3];
        chase(g, 6, () -> g.EsobiData[3] > face);
        int gain = g.EsobiData[3] - face, small = Gamenode.RoundTreasuryValue[2][0];
        assertTrue("one small FACE treasure, or two overlapping", gain == small || gain == 2 * small);
        Emulator.until(() -> {
            // While no shell is drawn, delayTime[4] is set 9000 ms back on each poll, so that
            // timer counts as elapsed.
            if (g.ArtilleryDrawDesc[0] == null) g.delayTime[4] = System.currentTimeMillis() - 9000;
            return g.m_bBonusGet[4];
        }, 15000);
        Emulator.until(() -> !g.m_bBonusGet[4], 6000);
        // Shifting delayTime[3] back by the full 90000 ms StageTime makes the whole stage count as
        // survived.
        g.delayTime[3] -= 90000;
        Emulator.until(() -> g.b_GameWin, 2000);
        g.delayTime[0] -= 3000;
        Emulator.until(() -> g.GameRunStage == 23, 2000);
    }

    /** Steers by keys toward the first live bug from index from (0: bugs, 6: treasures) until done; cannons held. */
    private static void chase(Game g, int from, java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end);
            // Resetting both timers to now on each pass keeps them from running out, which holds
            // the cannons.
            g.delayTime[4] = g.delayTime[5] = System.currentTimeMillis();
            int i = from;
            while (i < from + 4 && g._Bug[i].Statue == 0) i++;
            // With all four slots empty, or during MotionStatue 3, only a frame passes and no key
            // is pressed.
            if (i == from + 4 || g._character[1].MotionStatue == 3) {
                Emulator.frames(1);
                continue;
            }
            int dx = g._Bug[i].X - g.EsobiXY[0], dy = g._Bug[i].Y - g.EsobiXY[1];
            // A 10-pixel dead zone stops jitter near the target: dx 25 presses RIGHT, while dx -8
            // presses nothing.
            if (Math.abs(dx) > 10) g.keyPressed(dx > 0 ? RIGHT : LEFT);
            if (Math.abs(dy) > 10) g.keyPressed(dy > 0 ? DOWN : UP);
            Emulator.frames(1);
            g.keyReleased(0);
        }
    }
}
