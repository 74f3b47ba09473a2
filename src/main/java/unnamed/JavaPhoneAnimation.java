package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class JavaPhoneAnimation {
    String[][] m_TextString;
    boolean b_Setclip = true;
    int[] clipxy = new int[4];
    public JavaPhoneAnimation(Game game) { }
    public JavaPhoneAnimation(MIDlet midlet, int node) { }
    public void _e() { }
    public static long _n() { return System.currentTimeMillis(); }
    public static boolean _a0() { return false; }
    public static boolean _a1() { return false; }
    public static boolean IsEnd(short[] desc) { return true; }
    public void LoadAni(String path) { }
    public void DrawFrame(Graphics g, short[] d, int x, int y, int node, int page, int frame) { }
    public void DrawLayer(Graphics g, short[] d, int x, int y, int node, int page, int frame, int layer) { }
    public void DrawDesc(Graphics g, short[] desc) { }
    public void DrawDesc(Graphics g, short[] desc, int x, int y) { }
    public short[] NewDrawDesc(int x, int y, int node, int page, int speed, int start, int end, int once) { return new short[15]; }
    public short[] GetLayer(int node, int page, int frame, int layer) { return new short[8]; }
    public int GetLayerCount(int node, int page, int frame) { return 0; }
    public int GetLayerData(short[] layer, int idx) { return layer[idx]; }
    public void DrawString(Graphics g, String s, int x, int y, int mode, int size, int color, int color2, int anchor) { }
    public void FreeAllImage() { }
    public void FreeImage(int id) { }
}
