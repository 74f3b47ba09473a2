package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.RoundsTest.*;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/**
 * Methods run by name, so the pause-menu test runs before the test whose destroyApp ends the game
 * loop for good.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PauseTest {
    /** '*' opens the pause menu in play; resume, the volume page (0 mutes, up again unmutes), "no" stays, "yes" goes to the main menu. */
    @Test
    public void pauseMenuResumesSetsVolumeAndLeavesToTheMainMenu() {
        Game g = playing();
        Emulator.press(g, STAR);
        assertEquals(3, g.GameRunStage);
        assertEquals(0, g.GameRunMenuTemp);
        Emulator.press(g, FIRE);
        assertEquals(0, g.GameRunStage);
        Emulator.press(g, STAR);
        // The second pause entry opens the volume page.
        Emulator.press(g, RIGHT);
        Emulator.press(g, FIRE);
        assertTrue(g.b_PauseModeSetSound);
        Emulator.press(g, RIGHT);
        assertEquals(1, g.VOLUMEINDEX);
        // Stepping down to index 0 is what mutes; the next RIGHT back to 1 turns sound on again.
        Emulator.press(g, LEFT);
        assertEquals(0, g.VOLUMEINDEX);
        assertFalse(g._sound.isEnabled());
        Emulator.press(g, RIGHT);
        assertTrue(g._sound.isEnabled());
        // FIRE leaves the volume page and returns to pause page 0.
        Emulator.press(g, FIRE);
        assertEquals(0, g.PauseModePage);
        Emulator.press(g, RIGHT);
        Emulator.press(g, FIRE);
        // This pair answers the leave question with "no": the game stays in state 5, pause stage
        // 3, page 0.
        Emulator.press(g, RIGHT);
        Emulator.press(g, FIRE);
        assertEquals(5, g.m_iGameState);
        assertEquals(3, g.GameRunStage);
        assertEquals(0, g.PauseModePage);
        Emulator.press(g, FIRE);
        // LEFT moves to "yes", and FIRE then lands on the main menu, state 1.
        Emulator.press(g, LEFT);
        Emulator.press(g, FIRE);
        assertEquals(1, g.m_iGameState);
    }

    /** pauseApp halts the loop, startApp shows the game again behind the pause menu, destroyApp ends it for good. */
    @Test
    public void theMidletPausesResumesBehindThePauseMenuAndIsDestroyed() throws Exception {
        Game g = playing();
        MIDletAccess midlet = MIDletBridge.getMIDletAccess(Emulator.midlet());
        midlet.pauseApp();
        // Two frames first let a frame already under way finish, so the sampled m_TimeCount is
        // final.
        Emulator.frames(2);
        int t = g.m_TimeCount;
        Emulator.frames(5);
        assertEquals(t, g.m_TimeCount);
        assertEquals(0, g.GameRunStage);
        midlet.startApp();
        // Both conditions are needed: the pause menu must show, and m_TimeCount must move more
        // than 2 past t to prove the loop runs again.
        Emulator.until(() -> g.GameRunStage == 3 && g.m_TimeCount > t + 2, 3000);
        assertEquals(0, g.GameRunMenuTemp);
        Emulator.midlet().destroyApp(true); // as MIDletAccess does first; its display teardown after would halt any loop
        // The same settle-then-sample as above, now after destroyApp.
        Emulator.frames(2);
        int d = g.m_TimeCount;
        Emulator.frames(5);
        assertEquals(d, g.m_TimeCount);
    }

    private static Game playing() {
        Game g = enter(2);
        // Keys are pressed only once MoveStatue clears, so '*' reaches play.
        Emulator.until(() -> !g.MoveStatue, 3000);
        return g;
    }
}
