package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
    /** The menu's last entry ends the MIDlet (notifyDestroyed: its context is gone) and stops the game loop. */
    @Test
    public void exitEntryEndsTheMidlet() {
        Game g = Emulator.menu();
        GameMidlet m = Emulator.midlet();
        assertNotNull(MIDletBridge.getMIDletContext(m));
        // Six presses end on index 5, the last entry.
        for (int i = 0; i < 6; i++)
            Emulator.press(g, 54);
        assertEquals(5, g.m_iMainMenuCur);
        Emulator.press(g, 53);
        Emulator.until(() -> MIDletBridge.getMIDletContext(m) == null, 5000);
        // Lets a frame that is already running finish before reading the counter.
        Emulator.frames(2);
        int painted = g.m_TimeCount;
        Emulator.frames(4);
        // An unchanged counter over four frames shows the loop has stopped.
        assertEquals(painted, g.m_TimeCount);
    }
}
