/*
 * Plays round 4, the pipe maze, through keys: place picks a tile kind and a cell, 9 lets the water
 * go, and the tests watch where it flows. side, kind and OPEN turn two neighbouring cells into the
 * tile that joins them, and path finds a bug-free route by breadth-first search on the 6 by 6
 * grid. Moving delayTime entries back skips the waits before the water starts and before the
 * result screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.RoundsTest.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SeaMazeTest {
    /** Tiles chosen with 4/6 and placed with 5 carry the water past treasures to the exit. */
    @Test(timeout = 60000)
    public void laidPipesCarryTheWaterPastTreasuresToTheExit() {
        // With 0 hits SetTreasuryP yields item 0 (see RoundsTest), whose value the final assertion
        // adds per treasure.
        Emulator.game().RoundAnswerRightAccount = 0;
        Game g = enter(4);
        int exit = new int[] {32, 33, 35}[g.Round5Destination - 1];
        int[] path = path(g, exit);
        g._Maze[path[2]].m_bTrearury = true; // at least one treasure on the way
        g._Maze[path[2]].TreasuryIndex = 0;
        int treasures = 0;
        for (int c : path) if (g._Maze[c].m_bTrearury) treasures++;
        int str = g.EsobiData[0];
        for (int i = 0; i < path.length; i++) {
            // Cell 0 takes water from above and the exit sends it down; e.g. path 0, 6, 7 lays
            // kind 0 (up-down) on 0 and kind 2 (up-right) on 6.
            int in = i == 0 ? 0 : side(path[i], path[i - 1]);
            int out = i == path.length - 1 ? 1 : side(path[i], path[i + 1]);
            place(g, path[i], kind(in, out), false);
        }
        Emulator.press(g, NINE);
        // Moving this timestamp back 12 s lets the water start without waiting.
        g.delayTime[0] -= 12000;
        List<Integer> walk = new ArrayList<>();
        Emulator.until(() -> {
            // Logs each change of cell; the first entry is the index before the water enters,
            // hence path.length + 1.
            if (walk.isEmpty() || walk.get(walk.size() - 1) != g.Round5EsobiIndex) walk.add(g.Round5EsobiIndex);
            return g.b_GameWin || g.b_GameOver;
        }, 20000);
        assertTrue(g.b_GameWin);
        assertEquals(path.length + 1, walk.size());
        for (int i = 0; i < path.length; i++) assertEquals(path[i], (int) walk.get(i + 1));
        assertEquals(str + Gamenode.RoundTreasuryValue[4][0] * treasures, g.EsobiData[0]);
        g.delayTime[3] -= 3000;
        Emulator.until(() -> g.GameRunStage == 23, 2000);
    }

    /** A tile (picked with 2/8) whose facing side is closed stops the water; it leaks and loses. */
    @Test(timeout = 60000)
    public void aClosedSideStopsTheWaterAndLoses() {
        Game g = enter(4);
        // Kind 5 on cell 6 has no top, so water going down from cell 0 stops there.
        place(g, 6, 5, true);
        place(g, 0, 0, true);
        Emulator.press(g, NINE);
        g.delayTime[0] -= 12000;
        Emulator.until(() -> g.b_GameOver, 8000);
        assertFalse(g.b_GameWin);
        assertEquals(0, g.Round5EsobiIndex);
        g.delayTime[3] -= 3000;
        Emulator.until(() -> g.GameRunStage == 23, 2000);
    }

    /** Water led into a bug cell is lost on its way in. */
    @Test(timeout = 60000)
    public void waterLedIntoABugCellLoses() {
        Game g = enter(4);
        int bug = 2;
        while (!g._Maze[bug].m_bBug) bug++;
        // Cell 0 turns the water right and kind 1 passes it from left to right up to the bug cell.
        for (int c = 0; c <= bug; c++) place(g, c, c == 0 ? 2 : 1, false);
        Emulator.press(g, NINE);
        g.delayTime[0] -= 12000;
        Emulator.until(() -> g.b_Round5GameOver, 10000);
        assertEquals(bug - 1, g.Round5EsobiIndex);
        assertEquals(bug, g.Round5EsobiNextIndex);
        assertFalse(g._Maze[bug].m_bBug);
    }

    /** Picks the tile kind in the picker, 5, moves the cursor to the cell, 5. */
    private static void place(Game g, int cell, int kind, boolean upDown) {
        for (int n = 0; g.Round5ChoosePic != kind; n++) {
            assertTrue(n < 6);
            Emulator.press(g, g.Round5ChoosePic < kind ? (upDown ? DOWN : RIGHT) : (upDown ? UP : LEFT));
        }
        Emulator.press(g, FIRE);
        assertEquals(1, g.Round5ChooseStatue);
        for (int n = 0; g.Round5ChooseSeat != cell; n++) {
            assertTrue(n < 12);
            int s = g.Round5ChooseSeat;
            hold(g, s / 6 < cell / 6 ? DOWN : s / 6 > cell / 6 ? UP : s < cell ? RIGHT : LEFT);
        }
        Emulator.until(() -> !g.m_bBonusGet[4], 2000);
        hold(g, FIRE);
        Emulator.until(() -> g._Maze[cell].Kind == kind && g._Maze[cell].bMoveOK, 2000);
    }

    /**
     * Open sides of each tile kind, smaller first, numbered as in side().
     */
    private static final int[][] OPEN = {{0, 1}, {2, 3}, {0, 3}, {0, 2}, {1, 3}, {1, 2}};

    private static int kind(int a, int b) {
        // A pair with no matching row runs past the table and throws.
        for (int k = 0;; k++) if (OPEN[k][0] == Math.min(a, b) && OPEN[k][1] == Math.max(a, b)) return k;
    }

    /** Side of cell a facing neighbour b: 0 up, 1 down, 2 left, 3 right. */
    private static int side(int a, int b) {
        return b == a - 6 ? 0 : b == a + 6 ? 1 : b == a - 1 ? 2 : 3;
    }

    /** Shortest bug-free path from cell 0 to the exit. */
    private static int[] path(Game g, int exit) {
        int[] prev = new int[36];
        java.util.Arrays.fill(prev, -2);
        prev[0] = -1;
        java.util.ArrayDeque<Integer> q = new java.util.ArrayDeque<>();
        q.add(0);
        while (!q.isEmpty()) {
            int c = q.poll();
            // Left and right stay within the row; up and down past the grid are dropped by the
            // bounds check.
            int[] next = {c % 6 > 0 ? c - 1 : -1, c % 6 < 5 ? c + 1 : -1, c - 6, c + 6};
            for (int n : next)
                if (n >= 0 && n < 36 && prev[n] == -2 && !g._Maze[n].m_bBug) {
                    prev[n] = c;
                    q.add(n);
                }
        }
        List<Integer> p = new ArrayList<>();
        // If the exit is unreachable its prev stays -2 and the walk throws on prev[-2].
        for (int c = exit; c != -1; c = prev[c]) p.add(0, c);
        return p.stream().mapToInt(Integer::intValue).toArray();
    }
}
