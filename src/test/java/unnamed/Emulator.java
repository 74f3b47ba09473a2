package unnamed;

import java.util.function.BooleanSupplier;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts GameMidlet once per test JVM in MicroEmulator's headless mode and drives its Game. */
final class Emulator {
    private static GameMidlet midlet;

    static synchronized Game game() {
        if (midlet == null) {
            Thread host = new Thread(() -> Headless.main(new String[] {"--appclassloader", "system", "unnamed.GameMidlet"}));
            host.setDaemon(true);
            host.start();
            until(() -> MIDletBridge.getCurrentMIDlet() instanceof GameMidlet
                    && ((GameMidlet) MIDletBridge.getCurrentMIDlet()).game != null, 20000);
            midlet = (GameMidlet) MIDletBridge.getCurrentMIDlet();
        }
        return midlet.game;
    }

    static void until(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out after " + ms + " ms");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
