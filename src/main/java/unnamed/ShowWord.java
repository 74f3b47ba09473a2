package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ShowWord {
    boolean IsEnd;
    boolean AutoIsEnd;
    boolean m_bKeyEnd;
    int AutoNextA;
    int NextH;
    public ShowWord(JavaPhoneAnimation jpa) { }
    public void Wordinit(short[] layer, String text, Font font, int sec, boolean b, Object unused, int fontSize) { }
    public void play(Graphics g, int a1, int dx, int dy, int a4, int a5, int a6, int a7, int a8) { }
    public void play(Graphics g, int a1, int dx, int dy, int a4, int[] colors, int a6) { }
    public void word_Next() { }
}
