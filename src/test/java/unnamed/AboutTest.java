/*
 * Checks the about screen against a local HTTP server: one choice shows wrapped, scrollable text
 * and sends nothing, the other sends exactly one GET to the address set as Wapconnect-URL in a
 * JAD.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class AboutTest {
    private static final AtomicInteger requests = new AtomicInteger();

    /**
     * The JAD argument takes effect only if this call is the first to start the MIDlet in the JVM,
     * since Emulator.game ignores extra arguments after that.
     */
    @BeforeClass
    public static void startWithWapAddressInTheJad() throws Exception {
        // Port 0 lets the system pick a free port; the handler counts each request and answers 200
        // with no body (length -1).
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            requests.incrementAndGet();
            x.sendResponseHeaders(200, -1);
            x.close();
        });
        server.start();
        Path jad = Files.createTempFile("about", ".jad");
        Files.write(jad, ("Wapconnect-URL: http://127.0.0.1:" + server.getAddress().getPort() + "/\n").getBytes("UTF-8"));
        jad.toFile().deleteOnExit();
        Emulator.game("--propertiesjad", jad.toString());
    }

    /**
     * From the main menu, three presses of 6 and one of 5 open the about screen on its first
     * choice.
     */
    private static Game about() {
        Game g = Emulator.menu();
        for (int i = 0; i < 3; i++)
            Emulator.press(g, 54);
        Emulator.press(g, 53);
        assertEquals(3, g.m_iGameState);
        assertEquals(0, g.AboutCavasAccount);
        return g;
    }

    /** Choice 2 shows the text (wrapped to the box in the font it is drawn with; 2/8 scroll, 5 back) and sends nothing; choice 8 also sends one request to Wapconnect-URL. */
    @Test
    public void aboutChoicesScrollAndWapconnect() {
        Game g = about();
        Emulator.press(g, 50);
        Emulator.press(g, 53);
        assertEquals(1, g.AboutCavasAccount);
        for (int node = 1; node <= 2; node++)
            for (String line : g.JPA.m_TextString[node])
                assertTrue(line, g._font.stringWidth(line) <= g._determined.Gamestory[3]);
        Emulator.press(g, 56);
        Emulator.press(g, -2);
        assertEquals(2, g.m_AboutScroll[11]);
        Emulator.press(g, 50);
        assertEquals(1, g.m_AboutScroll[11]);
        Emulator.press(g, 53);
        assertEquals(1, g.m_iGameState);
        // Waits about half a second so a stray request would have arrived before checking that
        // none came.
        Emulator.frames(6);
        assertEquals(0, requests.get());

        g = about();
        assertEquals(0, g.m_AboutScroll[11]);
        Emulator.press(g, 56);
        Emulator.press(g, -5);
        assertEquals(1, g.AboutCavasAccount);
        Emulator.until(() -> requests.get() > 0, 5000);
        // Waiting six more frames after the first request shows that no second one follows.
        Emulator.frames(6);
        assertEquals(1, requests.get());
        Emulator.press(g, 42);
        assertEquals(1, g.m_iGameState);
    }
}
