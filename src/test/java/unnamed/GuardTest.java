/*
 * Checks that the static guards follow the intro flag and block collision and stage changes while
 * that flag is false.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GuardTest {
    /** Rule: the guards answer true until GameMidlet's intro has played, and while true the game neither collides nor moves on. */
    @Test
    public void guardsHoldTheGameStillUntilTheIntroHasPlayed() {
        // These hold only if no earlier test in this JVM has started the game.
        assertTrue(JavaPhoneAnimation._a0());
        assertTrue(JavaPhoneAnimation._a1());
        Game g = Emulator.game();
        assertFalse(JavaPhoneAnimation._a0());
        assertFalse(JavaPhoneAnimation._a1());
        Emulator.until(() -> g.m_iGameState == 4, 20000);
        g.GameRunStage = 0;
        // Clearing the flag makes the guards hold again; the finally block restores it so later
        // tests are not held.
        JavaPhoneAnimation.m_bIntroPlayed = false;
        try {
            assertFalse(g.SetCollision(1, 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0));
            g.initRunStart();
            assertEquals(0, g.GameRunStage);
        } finally {
            JavaPhoneAnimation.m_bIntroPlayed = true;
        }
        // With the flag set again, the same calls collide and move to stage 23.
        assertTrue(g.SetCollision(1, 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0));
        g.initRunStart();
        assertEquals(23, g.GameRunStage);
    }
}
