/*
 * Drives the pointer handlers: in round 3 a touch steers the player to the touch point and release
 * stops it, and on the main menu swipes move the cursor while a short drag counts as a tap.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.RoundsTest.*;

import org.junit.Test;

public class TouchTest {
    /** In a round, pressing and dragging moves the player toward the touch point; release stops it. */
    @Test
    public void touchMovesThePlayerTowardThePointInPlay() {
        Game g = enter(3);
        Emulator.until(() -> g.RoundStatue == 2, 8000);
        long now = System.currentTimeMillis();
        g.delayTime[9] = now;
        // Restarting timers 9 and 4 to 7, which SeaMonsterTest moves back to bring on the
        // monster's attack and ready the cannons, keeps those events from interrupting the drag.
        for (int i = 4; i < 8; i++) g.delayTime[i] = now;
        int x = g.EsobiXY[0], y = g.EsobiXY[1];
        g.pointerPressed(x + 60, y);
        Emulator.until(() -> g.EsobiXY[0] > x + 20, 2000);
        assertEquals(y, g.EsobiXY[1]);
        g.pointerDragged(x - 20, y + 50);
        Emulator.until(() -> g.EsobiXY[0] < x && g.EsobiXY[1] > y + 20, 2000);
        Emulator.frames(4);
        assertTrue(Math.abs(g.EsobiXY[0] - (x - 20)) < 20);
        assertTrue(Math.abs(g.EsobiXY[1] - (y + 50)) < 20);
        g.pointerReleased(x - 20, y + 50);
        assertFalse(g.b_Touch);
        int[] at = g.EsobiXY.clone();
        Emulator.frames(3);
        assertEquals(at[0], g.EsobiXY[0]);
        assertEquals(at[1], g.EsobiXY[1]);
    }

    /** On the main menu a swipe over 30 px sends 4/6 (2/8 move nothing), a shorter one is a tap that selects. */
    @Test
    public void menuSwipesMoveTheCursorAndATapSelects() {
        Game g = Emulator.menu();
        int cur = g.m_iMainMenuCur;
        // dx 80 exceeds the 30 px limit; the next swipe is mostly vertical (dy 100) and leaves the
        // cursor where it is.
        swipe(g, 100, 200, 180, 210);
        assertEquals(cur + 1, g.m_iMainMenuCur);
        swipe(g, 100, 100, 110, 200);
        assertEquals(cur + 1, g.m_iMainMenuCur);
        swipe(g, 180, 200, 100, 190);
        assertEquals(cur, g.m_iMainMenuCur);
        swipe(g, 100, 200, 180, 210);
        // Moves of 25 and 20 px are each under 30, so this taps the current entry, which opens
        // practice (stage 12).
        swipe(g, 100, 200, 125, 180);
        assertEquals(5, g.m_iGameState);
        assertEquals(12, g.GameRunStage);
    }

    private static void swipe(Game g, int x1, int y1, int x2, int y2) {
        g.pointerPressed(x1, y1);
        g.pointerDragged((x1 + x2) / 2, (y1 + y2) / 2);
        g.pointerDragged(x2, y2);
        g.pointerReleased(x2, y2);
    }
}
