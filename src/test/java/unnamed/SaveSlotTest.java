/*
 * Exercises the save-slot screen through keys and the slot storage directly: slots() opens the
 * screen from the story, then each key sequence starts, continues or deletes a slot, and the
 * second test writes a slot and reads it back.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import websurf.mobile.GameProperties;

public class SaveSlotTest {
    /** Save slots: new game on an empty slot, continue a saved one, delete after a "no" then a "yes". */
    @Test
    public void slotsStartContinueAndDelete() {
        Game g = Emulator.menu();
        g.initStart();
        // Slot 1 holds a saved game: entry 0 is cleared when the slot is deleted, entries 1 to 4
        // are the stats.
        g.FileData[1] = new int[] {5, 11, 22, 33, 44, 0};
        slots(g, 53);
        assertEquals(23, g.GameRunStage);
        assertEquals(0, g.ChooseFileIndex);
        assertEquals(0, g.RoundCount);

        slots(g, 56, 53, 53);
        assertEquals(23, g.GameRunStage);
        assertArrayEquals(new int[] {11, 22, 33, 44}, g.EsobiData);
        assertEquals(4, g.RoundCount);

        // Slot 1, then the delete choice; 6 answers no and keeps the slot, while 4 in the next
        // sequence answers yes.
        slots(g, 56, 53, 56, 53, 54, 53);
        assertEquals(18, g.GameRunStage);
        assertEquals(5, g.FileData[1][0]);
        assertEquals(0, g.ChooseFilePage);
        slots(g, 56, 53, 56, 53, 52, 53);
        assertEquals(23, g.GameRunStage);
        assertEquals(0, g.FileData[1][0]);
        assertArrayEquals(new int[4], g.EsobiData);
    }

    /** Save-slot rule: InputData writes a slot that GetFileData reads back from the record store; unused slots read 0. */
    @Test
    public void inputDataIsReadBackFromTheRecordStore() {
        Game g = Emulator.menu();
        g.ChooseFileIndex = 1;
        g.RoundCount = 6;
        g.EsobiData = new int[] {9, 80, 3, 100};
        g.InputData(1);
        g.FileData = new int[3][6];
        GameProperties props = g._props;
        // A new GameProperties makes GetFileData read what InputData stored; finally puts the old
        // one back even if reading throws.
        g._props = new GameProperties();
        try {
            g.GetFileData();
        } finally {
            g._props = props;
        }
        assertArrayEquals(new int[] {6, 9, 80, 3, 100, 1}, g.FileData[1]);
        assertArrayEquals(new int[6], g.FileData[2]);
    }

    private static void slots(Game g, int... keys) {
        g.initstory();
        Emulator.press(g, 53);
        Emulator.until(() -> g.GameRunStage == 18, 4000);
        for (int k : keys)
            Emulator.press(g, k);
    }
}
