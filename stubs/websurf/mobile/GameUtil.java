package websurf.mobile;

import javax.microedition.lcdui.Image;

public class GameUtil {
    public static int getRandomInt(int n) { return 0; }
    public static Image loadImage(String path) { return null; }
}
