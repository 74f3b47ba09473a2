/*
 * Calls Game's maze check and treasure draw directly with hand-set state, and holds the key
 * constants plus enter and hold, which the round tests import statically to start a round from its
 * title card and tap keys.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/** Rules the minigames rest on; also how every round test enters its round. */
public class RoundsTest {
    /**
     * Key codes are the characters '2', '8', '4', '6', '5', '9' and '*'.
     */
    static final int UP = 50, DOWN = 56, LEFT = 52, RIGHT = 54, FIRE = 53, NINE = 57, STAR = 42;

    /** Maze rules: in only through cell 0's top, on only where both facing sides are open, out only downward at the chosen exit. */
    @Test
    public void theWaterEntersAtTheTopFollowsOpenSidesAndLeavesDownAtTheExit() {
        Game g = Emulator.menu();
        for (Maze m : g._Maze) m.Init();
        g.b_GameWin = false;
        g.Round5EsobiIndex = -1;
        // SetLive's first argument acts as the tile kind; kind 1 opens only left and right (see
        // OPEN in SeaMazeTest), so water at index -1 cannot come in through the top.
        g._Maze[0].SetLive(1, 0, 0, 0);
        assertFalse(g.Round5MazeCheckConnect());
        g._Maze[0].SetLive(0, 0, 0, 0);
        assertTrue(g.Round5MazeCheckConnect());
        assertEquals(0, g.Round5EsobiNextIndex);
        g.Round5EsobiIndex = 0;
        g.PrevMaze = -1;
        g._Maze[1].SetLive(1, 0, 0, 0);
        g._Maze[6].SetLive(1, 0, 0, 0);
        assertFalse(g.Round5MazeCheckConnect());
        // Cell 0 kind 2 opens up and right, but cell 1 kind 0 has no left side and cell 6 kind 0
        // meets cell 0's closed bottom.
        g._Maze[0].SetLive(2, 0, 0, 0);
        g._Maze[1].SetLive(0, 0, 0, 0);
        g._Maze[6].SetLive(0, 0, 0, 0);
        assertFalse(g.Round5MazeCheckConnect());
        g._Maze[0].SetLive(0, 0, 0, 0);
        g._Maze[6].SetLive(2, 0, 0, 0);
        assertTrue(g.Round5MazeCheckConnect());
        assertEquals(6, g.Round5EsobiNextIndex);
        g.Round5EsobiIndex = 6;
        // Kind 5 opens down and left, meeting cell 6's open right side, so the water moves across
        // to 7.
        g._Maze[7].SetLive(5, 0, 0, 0);
        assertTrue(g.Round5MazeCheckConnect());
        assertEquals(7, g.Round5EsobiNextIndex);
        for (int d = 1; d <= 3; d++) {
            // Exit cells for destinations 1 to 3, all in the bottom row; kind 3 has no down side,
            // and kind 0 passes only when the destination matches.
            int exit = new int[] {32, 33, 35}[d - 1];
            g.Round5EsobiIndex = exit;
            g.PrevMaze = 0;
            g.Round5Destination = d;
            g._Maze[exit].SetLive(3, 0, 0, 0);
            assertFalse(g.Round5MazeCheckConnect());
            g._Maze[exit].SetLive(0, 0, 0, 0);
            g.Round5Destination = d % 3 + 1;
            assertFalse(g.Round5MazeCheckConnect());
            g.Round5Destination = d;
            assertTrue(g.Round5MazeCheckConnect());
            g.b_GameWin = false;
        }
    }

    /** Treasure tiers: SetTreasuryP picks by quiz hits within the round's stat column; 0 hits and the quiz give item 0. */
    @Test
    public void treasureTiersFollowQuizHitsAndTheRound() {
        Game g = Emulator.menu();
        assertEquals(set(0), draws(g, 2, 0));
        assertEquals(set(9), draws(g, 2, 1));
        assertEquals(set(9, 10), draws(g, 2, 3));
        assertEquals(set(2, 5, 8, 9, 10, 11), draws(g, 2, 4));
        assertEquals(set(10, 11), draws(g, 2, 5));
        assertEquals(set(6, 7), draws(g, 1, 2));
        assertEquals(set(0, 1), draws(g, 3, 4));
        assertEquals(set(2, 3), draws(g, 4, 5));
        assertEquals(set(0), draws(g, 0, 5));
    }

    private static Set<Integer> draws(Game g, int round, int hits) {
        g.m_iRound = round;
        g.RoundAnswerRightAccount = hits;
        Set<Integer> items = new TreeSet<>();
        // 400 draws make every possible item of the tier show up; the sorted set lets equality
        // compare contents only.
        for (int i = 0; i < 400; i++) items.add(g.SetTreasuryP());
        return items;
    }

    private static Set<Integer> set(Integer... items) {
        return new TreeSet<>(Arrays.asList(items));
    }

    /** The player's way in: the round's title card (stage 6), then 5 runs initStage. */
    static Game enter(int round) {
        Game g = Emulator.menu();
        g.m_iRound = round;
        g.GameRunStage = 6;
        // The title card slides in from one screen height above; two frames draw it before FIRE
        // starts the round.
        g.initFrameMove(0, -g.FRAME_HEIGHT);
        g.m_iGameState = 5;
        Emulator.frames(2);
        Emulator.press(g, FIRE);
        Emulator.until(() -> g.GameRunStage == 0 && g.RoundStatue >= 1, 5000);
        return g;
    }

    /** A key held for a frame. */
    static void hold(Game g, int key) {
        g.keyPressed(key);
        // One frame is enough for the loop to see the key before it is released.
        Emulator.frames(1);
        g.keyReleased(key);
    }
}
