/*
 * Small replacement for the maker's framework class of this name, which cannot be had.
 * Written from its callers (Game, character, prjParticle): random numbers and image loading.
 */
package websurf.mobile;

import java.util.Random;

import javax.microedition.lcdui.Image;

public class GameUtil {
    private static final Random random = new Random();

    /** A uniform value in 0..n-1; 0 when n <= 0. */
    public static int getRandomInt(int n) {
        return n <= 0 ? 0 : random.nextInt(n);
    }

    /** The image at path, or null when there is none. */
    public static Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (Throwable e) {
            return null;
        }
    }
}
