package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.RoundsTest.*;

import org.junit.Test;

public class SharkTest {
    /** A stone stuns, an item adds its stat and flies on its own slot, passing all 50 columns wins. */
    @Test(timeout = 60000)
    public void stonesStunItemsCountAndPassingAllColumnsWins() {
        Game g = enter(1);
        // The first of the four lanes holding a stone in column 0.
        int lane = g.b_Stone[0][0] ? 0 : g.b_Stone[0][1] ? 1 : g.b_Stone[0][2] ? 2 : 3;
        while (g._character[1].MotionStatue != 3 && g.Round2StoneX[0] > 0) steer(g, lane);
        Emulator.until(() -> g._character[1].MotionStatue == 3, 8000);
        assertTrue(g.StoneKind[0][lane] >= 10);
        int c = 3, m = 0, eaten = 0, t0 = 0;
        int[] stats = null;
        for (; c < 47; c++) {
            // A value of 0 or more is an item; 100 or more means taken. Lanes are tried in order.
            m = g.b_Round2Bonus[c][0] >= 0 ? 0 : g.b_Round2Bonus[c][1] >= 0 ? 1 : g.b_Round2Bonus[c][2] >= 0 ? 2 : 3;
            // Skips columns with nothing left or closer than 40 px ahead of the player.
            if (g.b_Round2Bonus[c][m] < 0 || g.Round2StoneX[c] < g.EsobiXY[0] + 40) continue;
            stats = g.EsobiData.clone();
            eaten = eaten(g);
            t0 = g.m_Bonus_t[0];
            while (g.Round2StoneX[c] > g.EsobiXY[0] - 30 && g.b_Round2Bonus[c][m] < 100) steer(g, m);
            if (g.b_Round2Bonus[c][m] >= 100) break;
        }
        assertTrue(c < 47);
        // k / 3 is the stat and k % 3 the value column: k 7 adds RoundTreasuryValue[1][1] to
        // EsobiData[2].
        int k = g.b_Round2Bonus[c][m] - 100;
        // All items share one kind, so every one eaten since the snapshot adds the same value.
        assertEquals(stats[k / 3] + (eaten(g) - eaten) * Gamenode.RoundTreasuryValue[1][k % 3], g.EsobiData[k / 3]);
        int slot = g.Round2BonusIndex[c][m];
        assertTrue(slot > 0);
        Emulator.until(() -> !g.m_bBonusGet[slot], 3000);
        assertEquals(100, g.m_Bonus_t[slot]);
        // The item's slot is not 0, so slot 0's value stays as it was.
        assertEquals(t0, g.m_Bonus_t[0]);
        for (int i = 0; i < 49; i++) g.Round2StoneX[i] = 0; // as if 49 columns had passed
        g.NowStoneIndex = 49;
        Emulator.until(() -> g.RoundStatue == 2, 15000);
        assertTrue(g.b_Round2Clear);
        g.delayTime[3] -= 5000;
        Emulator.until(() -> g.GameRunStage == 23, 3000);
    }

    /** Each catch by the shark costs a life; at 0 lives the round is lost. */
    @Test
    public void threeCatchesLoseTheRound() {
        Game g = enter(1);
        g.keyPressed(LEFT);
        // LEFT held drifts the player into the shark: lives go 3, 2, 1, 0.
        Emulator.until(() -> g.Round1EsobiLife == 2, 8000);
        Emulator.until(() -> g.Round1EsobiLife == 1, 8000);
        Emulator.until(() -> g.b_GameOver, 12000);
        g.keyReleased(LEFT);
        assertEquals(0, g.Round1EsobiLife);
        g.delayTime[3] -= 3000;
        Emulator.until(() -> g.GameRunStage == 23, 3000);
    }

    /** A catch where the player overlaps both the shark's jaw and body boxes costs one life. */
    @Test
    public void aCatchOverSeveralSharkBoxesCostsOneLife() {
        Game g = enter(1);
        Emulator.until(() -> g.SharkMoveX == 0, 8000);
        // The shark rests at x 0 and the player is put at (0, 60), over both boxes.
        g.EsobiXY[0] = 0;
        g.EsobiXY[1] = 60;
        Emulator.until(() -> g.Round1EsobiLife < 3, 3000);
        // Two more frames prove one catch takes only one life.
        Emulator.frames(2);
        assertEquals(2, g.Round1EsobiLife);
    }

    /** Items taken so far; all share one kind, SetTreasuryP's for the round. */
    private static int eaten(Game g) {
        int n = 0;
        for (int[] column : g.b_Round2Bonus) for (int b : column) if (b >= 100) n++;
        return n;
    }

    /** Toward the lane by 2/8, and back right by 6 when a stun has let the player drift toward the shark. */
    private static void steer(Game g, int lane) {
        // Aims 2 px above the lane's y, within 6 px.
        int dy = g._determined.Round2StoneY[lane] - 2 - g.EsobiXY[1];
        if (Math.abs(dy) > 6) g.keyPressed(dy < 0 ? UP : DOWN);
        if (g.EsobiXY[0] < 100) g.keyPressed(RIGHT);
        Emulator.frames(1);
        g.keyReleased(0);
    }
}
