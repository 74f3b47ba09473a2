package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class TitleAndMenuTest {
    /**
     * One Game serves all tests, so each test resets the state it needs.
     */
    private static Game g;

    /** A rank and two endings saved by an earlier session, written while the title shows, before loading reads them. */
    @BeforeClass
    public static void savedBeforeLoading() {
        g = Emulator.game();
        // Writes happen while still on the title (state 0), so loading reads them: money2 700
        // gives m_Rank[2], and engding0/engding3 set EndingData[0] and [3].
        Emulator.until(() -> g._props != null, 20000);
        assertEquals(0, g.m_iGameState);
        g._props.setIntProperty("money2", 700);
        g._props.setBooleanProperty("engding0", true);
        g._props.setBooleanProperty("engding3", true);
        Emulator.until(() -> g.m_iGameState != 0, 20000);
    }

    private static void open(int entry) {
        Emulator.menu();
        // entry + 1 RIGHTs then one LEFT: for entry 2 that is three RIGHTs, one LEFT; the assert
        // checks the cursor.
        for (int i = 0; i <= entry; i++)
            Emulator.press(g, 54);
        Emulator.press(g, 52);
        assertEquals(entry, g.m_iMainMenuCur);
        Emulator.press(g, 53);
    }

    /** Behind the intro one Game is made and shown; a resume shows the same Game again. */
    @Test
    public void theIntroHandsOverToOneGame() throws Exception {
        GameMidlet m = Emulator.midlet();
        assertFalse(JavaPhoneAnimation._a0());
        assertEquals(1, GameMidlet._D_D);
        // A repeated startApp must reuse the same Game, not build a new one.
        MIDletBridge.getMIDletAccess(m).startApp();
        Emulator.frames(2);
        assertSame(g, m.game);
        assertSame(g, Display.getDisplay(m).getCurrent());
    }

    /** Loading reads the texts, the layout and the saved rank and endings, and builds the text boxes and mazes. */
    @Test
    public void loadingReadsDataLayoutAndSavedProgress() {
        assertEquals(6, g.JPA.m_TextString[10].length);
        assertSame(g.JPA.GetLayer(3, 1, 0, 5), g._determined.Gamestory);
        assertEquals(g.JPA.GetLayer(3, 2, 1, 0)[3], g._determined.EsobiFrame[2]);
        assertTrue(g._determined.EsobiFrame[2] > 0);
        // m_HelpScroll[8] holds the line count of text 1.
        assertEquals(g.JPA.m_TextString[1].length, g.m_HelpScroll[8]);
        assertEquals(700, g.m_Rank[2]);
        assertArrayEquals(new boolean[] {true, false, false, true, false, false}, g.EndingData);
        assertNotNull(g.Sword2);
        assertNotNull(g._Maze[35]);
    }

    /** On the sound question 4/LEFT and 6/RIGHT choose and 5/FIRE confirms: no mutes, yes plays at volume index 2. */
    @Test
    public void soundQuestionChoosesAndConfirms() {
        g.m_iGameState = 4; // as initAction leaves it; the question comes once a run
        Emulator.press(g, 54);
        // The negative codes act, by these tests, as device keys: -1 up, -2 down, -3 left, -4
        // right, -5 fire.
        Emulator.press(g, -3);
        Emulator.press(g, -5);
        assertEquals(1, g.m_iGameState);
        assertTrue(GameHelp._sound.isEnabled());
        // "yes" plays at volume index 2.
        assertEquals(2, GameHelp.VOLUMEINDEX);
        g.m_iGameState = 4;
        Emulator.press(g, 52);
        Emulator.press(g, -4);
        Emulator.press(g, 53);
        assertEquals(1, g.m_iGameState);
        assertFalse(GameHelp._sound.isEnabled());
    }

    /** The menu holds six entries; 6/4 move the cursor and 5 opens each entry's screen. */
    @Test
    public void menuEntriesOpenTheirScreens() {
        Emulator.menu();
        assertEquals(6, g.m_MenuVector.size());
        assertEquals(g.JPA.m_TextString[0][5], g.m_MenuVector.elementAt(5));
        open(0);
        assertEquals(5, g.m_iGameState);
        assertEquals(8, g.GameRunStage);
        open(1);
        assertEquals(12, g.GameRunStage);
        assertTrue(g.m_bPractice);
        open(2);
        assertTrue(g.b_PauseModeSetSound);
        // FIRE closes the volume panel.
        Emulator.press(g, 53);
        assertFalse(g.b_PauseModeSetSound);
        open(3);
        assertEquals(3, g.m_iGameState);
        open(4);
        assertEquals(5, g.m_iGameState);
        assertEquals(22, g.GameRunStage);
    }

    /** The volume panel steps 4 down to mute (sound off) and 6 up, sound on, to at most 5; 5 closes it. */
    @Test
    public void volumePanelStepsAndMutes() {
        open(2);
        Emulator.press(g, 54);
        assertTrue(GameHelp._sound.isEnabled());
        // Six LEFTs reach 0 from any index; six RIGHTs stop at 5.
        for (int i = 0; i < 6; i++)
            Emulator.press(g, 52);
        assertEquals(0, GameHelp.VOLUMEINDEX);
        assertFalse(GameHelp._sound.isEnabled());
        for (int i = 0; i < 6; i++)
            Emulator.press(g, -4);
        assertEquals(5, GameHelp.VOLUMEINDEX);
        assertTrue(GameHelp._sound.isEnabled());
        Emulator.press(g, -3);
        assertEquals(4, GameHelp.VOLUMEINDEX);
        Emulator.press(g, 53);
        assertFalse(g.b_PauseModeSetSound);
        assertEquals(2, g.m_iMainMenuCur);
    }

    /** The review walks the unlocked endings 0 and 3 and "back" (6); UP on ending 0 stays; 5 replays an ending. */
    @Test
    public void reviewWalksUnlockedEndingsAndReplaysOne() {
        open(4);
        assertEquals(22, g.GameRunStage);
        assertEquals(0, g.EndingDataIndex);
        // {key, expected index}: only the saved endings 0 and 3 and "back" (6) are reachable, and
        // DOWN at 6 stays 6.
        int[][] walk = {{50, 0}, {56, 3}, {-2, 6}, {-1, 3}, {50, 0}, {56, 3}, {56, 6}};
        for (int[] step : walk) {
            Emulator.press(g, step[0]);
            assertEquals(step[1], g.EndingDataIndex);
        }
        // 5 on "back" returns to the main menu.
        Emulator.press(g, 53);
        assertEquals(1, g.m_iGameState);
        open(4);
        Emulator.press(g, 56);
        Emulator.press(g, -5);
        assertEquals(16, g.GameRunStage);
        assertEquals(3, g.EsobiEndingIndex);
        assertEquals(g.JPA.m_TextString[10][3], String.join("", g.Sword.m_Line));
    }

    /** 1-4-7-8 then 0 in the menu opens the stat editor; 2/8 pick a stat, holding 6/4 raises/lowers it, 0 goes back. */
    @Test
    public void menuCodeOpensTheStatEditor() {
        Emulator.menu();
        // ASCII digits: 49 '1', 52 '4', 55 '7', 56 '8', 48 '0'.
        for (int k : new int[] {54, 49, 52, 55, 56, 48})
            Emulator.press(g, k);
        assertEquals(5, g.m_iGameState);
        assertEquals(21, g.GameRunStage);
        Emulator.press(g, 56);
        Emulator.press(g, 56);
        // DOWN, DOWN, UP lands on stat 1.
        Emulator.press(g, 50);
        assertEquals(1, g.EsobiDataIndex);
        int str = g.EsobiData[0], before = g.EsobiData[1];
        hold(54);
        int raised = g.EsobiData[1];
        assertTrue(raised > before);
        hold(-3);
        assertTrue(g.EsobiData[1] < raised);
        // Only the picked stat changes.
        assertEquals(str, g.EsobiData[0]);
        Emulator.press(g, 48);
        assertEquals(1, g.m_iGameState);
    }

    /**
     * Held for 4 frames, unlike RoundsTest.hold's single frame, so the held key changes the stat
     * over several frames.
     */
    private static void hold(int key) {
        g.keyPressed(key);
        Emulator.frames(4);
        g.keyReleased(key);
    }
}
