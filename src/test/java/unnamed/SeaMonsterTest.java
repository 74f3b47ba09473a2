package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.RoundsTest.*;

import org.junit.Test;

public class SeaMonsterTest {
    /**
     * An aimed cannon shot hits, a shot off the mark after it can't, the last blood wins. The first hit,
     * the JVM's first cannon shot (no other test fires one), is made with the monster close (MonsterStep 60).
     */
    @Test
    public void aimedShotsHitOffMarkShotsMissAndTheLastHitWins() {
        Game g = fight();
        // Blood 2, so the second hit is the last.
        g.Round5MonsterBlood = 2;
        fire(g, 0, true, 60);
        assertTrue(g.b_FireSuccess[0]);
        assertEquals(1, g.Round5MonsterBlood);
        fire(g, 1, false, 50);
        assertFalse(g.b_PointRight);
        assertFalse(g.b_FireSuccess[1]);
        assertEquals(1, g.Round5MonsterBlood);
        fire(g, 2, true, 50);
        Emulator.until(() -> g.RoundStatue == 3, 5000);
        // MonsterStep 66 reaches the ship (see the other test); 0 keeps it far off while the win
        // plays out.
        g.MonsterStep = 0;
        Emulator.until(() -> g.b_GameWin, 2000);
        g.delayTime[3] -= 3000;
        Emulator.until(() -> g.GameRunStage == 23, 2000);
    }

    /** The monster's shot lands where the player stands and stuns; reaching the ship loses. */
    @Test
    public void theMonsterShootsThePlayerAndWinsOnReachingTheShip() {
        Game g = fight();
        int x = g.EsobiXY[0];
        // Moving delayTime[9] 8 s back brings on the monster's attack at once.
        g.delayTime[9] -= 8000;
        Emulator.until(() -> g.m_Round4MonsterAttactStatue == 1, 2000);
        g.delayTime[0] -= 3000;
        Emulator.until(() -> g.m_Round4MonsterAttactStatue == 2, 2000);
        Emulator.until(() -> g.m_Round4MonsterAttactStatue == 0, 4000);
        assertEquals(3, g._character[1].MotionStatue);
        // The stun pushes the player left by at least half its width, EsobiXY[2].
        assertTrue(g.EsobiXY[0] <= x - g.EsobiXY[2] / 2);
        g.MonsterStep = 66;
        Emulator.until(() -> g.b_RoundMonsterLose, 4000);
        Emulator.until(() -> g.b_GameOver, 3000);
        // Blood stays at 10, so the loss comes from the ship being reached, not from shots.
        assertEquals(10, g.Round5MonsterBlood);
        g.delayTime[3] -= 3000;
        Emulator.until(() -> g.GameRunStage == 23, 2000);
    }

    private static Game fight() {
        Game g = enter(3);
        Emulator.until(() -> g.RoundStatue == 2, 8000);
        // The monster's attack timer restarts now, so it doesn't strike during cannon shots.
        g.delayTime[9] = System.currentTimeMillis();
        return g;
    }

    /**
     * Readies cannon c, walks onto it (5 held if aimed; without 5 it fires at once, off the mark) and
     * releases with the mark on the monster at the given MonsterStep. MonsterStep 50 and on shows the last
     * picture, where aimed shots always hit.
     */
    private static void fire(Game g, int c, boolean aimed, int step) {
        // delayTime[4 + c] times cannon c's readiness.
        g.delayTime[4 + c] -= 10000;
        Emulator.until(() -> g.b_ArtilleryReady[c], 2000);
        // Even cannons sit at x 0 and odd ones at x 216, all at y 238; cannons 0 and 1 use UP, 2
        // and 3 DOWN.
        walk(g, c % 2 == 0 ? 0 : 216, 238);
        if (aimed) g.keyPressed(FIRE);
        int arrow = c < 2 ? UP : DOWN;
        g.keyPressed(arrow);
        // An unaimed walk fires at once; an aimed one enters aiming (m_KeyFireStatue 1).
        Emulator.until(() -> g.b_BomnFire[c] || g.m_KeyFireStatue == 1, 3000);
        // Step 50 shows the last picture while the mark is lined up; the requested step is set
        // only just before release.
        g.MonsterStep = 50;
        if (aimed)
            Emulator.until(() -> g.b_Go && g.SetCollision(8, 9 + g.MonsterPicStatue, 0, 5, 0, 0, 8, 0, 4, 1,
                    g.m_BonusXY[4][3][0], g.m_BonusXY[4][3][1]), 4000);
        g.MonsterStep = step;
        g.keyReleased(arrow);
        Emulator.until(() -> g.b_BomnFire[c], 1000);
        assertEquals(aimed, g.b_PointRight);
        // Waits until the shot and its drawing are gone, so the next fire() starts clean.
        Emulator.until(() -> !g.b_BomnFire[c], 6000);
        Emulator.until(() -> g.BombDrawDesc[c] == null, 3000);
    }

    private static void walk(Game g, int x, int y) {
        // At most 40 one-frame steps, vertical first, within 8 px.
        for (int n = 0; n < 40; n++) {
            int dx = x - g.EsobiXY[0], dy = y - g.EsobiXY[1];
            if (Math.abs(dy) > 8) hold(g, dy > 0 ? DOWN : UP);
            else if (Math.abs(dx) > 8) hold(g, dx > 0 ? RIGHT : LEFT);
            else return;
        }
    }
}
