/*
 * Starting the game headless must reach state 4, the sound question, within 20 seconds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GameStartTest {
    @Test
    public void theGameReachesTheSoundQuestionBehindTheIntro() {
        Game game = Emulator.game();
        Emulator.until(() -> game.m_iGameState == 4, 20000);
        assertEquals(4, game.m_iGameState);
    }
}
