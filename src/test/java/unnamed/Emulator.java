package unnamed;

import java.util.function.BooleanSupplier;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts GameMidlet once per test JVM in MicroEmulator's headless mode, as a player starts it
 * (intro first), and drives its Game with the key codes a player presses.
 */
final class Emulator {
    private static GameMidlet midlet;

    /** The Game, once GameMidlet has started it; extra MicroEmulator arguments on first start. */
    static synchronized Game game(String... extraArgs) {
        // The MIDlet is started only once per JVM. On later calls extraArgs are ignored.
        if (midlet == null) {
            String[] args = new String[extraArgs.length + 3];
            // The system class loader makes the MIDlet's classes the test's own, so tests can read
            // and set its static fields.
            args[0] = "--appclassloader";
            args[1] = "system";
            args[2] = "unnamed.GameMidlet";
            System.arraycopy(extraArgs, 0, args, 3, extraArgs.length);
            Thread host = new Thread(() -> Headless.main(args));
            // A daemon thread, so it never keeps the test JVM alive.
            host.setDaemon(true);
            host.start();
            until(() -> MIDletBridge.getCurrentMIDlet() instanceof GameMidlet
                    && ((GameMidlet) MIDletBridge.getCurrentMIDlet()).game != null, 20000);
            midlet = (GameMidlet) MIDletBridge.getCurrentMIDlet();
        }
        return midlet.game;
    }

    static GameMidlet midlet() {
        game();
        return midlet;
    }

    /** The Game in the main menu, taking keys: through the sound question (sound off) on the first call. */
    static Game menu() {
        Game game = game();
        until(() -> game.m_iGameState != 0, 20000);
        // State 4 is the sound question. '6' then '5' answers it with sound off.
        if (game.m_iGameState == 4) {
            press(game, 54);
            press(game, 53);
        } else {
            game.initMainMenu();
        }
        // Returns only when the menu takes keys.
        until(() -> game.m_iGameState == 1 && !game.menukey, 5000);
        return game;
    }

    /** A key pressed and released, as from the keypad. */
    static void press(Game game, int keyCode) {
        // Called on the test thread, not the emulator's event thread.
        game.keyPressed(keyCode);
        game.keyReleased(keyCode);
    }

    /** Waits about n game frames (80 ms each). */
    static void frames(int n) {
        // 20 ms of margin on top of the frames.
        sleep(n * 80L + 20);
    }

    static void until(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            // The condition is checked first, so one that is already true returns without
            // sleeping.
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out after " + ms + " ms");
            sleep(20);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
