package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The animation engine. It reads the .jAni data (nodes of pages of frames of layers, and the
 * texts), draws the image layers, plays draw descriptions, and plays the intro (node 0) that
 * hands over to GameMidlet._a_a() when it ends.
 *
 * A layer is a short[8]: [0] type (IMAGE, POINT, RECT, BOX or EMPTY); an image layer holds
 * image id, x, y, source x, source y, w, h in [1..7]; a box or rect holds x, y, w, h in [1..4];
 * a point holds x, y in [1..2].
 */
public class JavaPhoneAnimation implements Runnable {
    /**
     * Values of layer[0]. LoadAni maps any unknown keyword to EMPTY, and nothing draws an EMPTY
     * layer.
     */
    static final short IMAGE = 0, POINT = 1, RECT = 2, BOX = 17, EMPTY = -1;
    /** Milliseconds each intro frame is shown. */
    static final int INTRO_FRAME_TIME = 500;
    /**
     * Shared by every out-of-range GetLayer, so a write into it would show up in all of them. Its
     * type slot reads as IMAGE, which is why DrawImage tests for it by identity.
     */
    static final short[] NO_LAYER = new short[8];

    /** The intro has played to its end; until then the guards hold the game still. */
    static boolean m_bIntroPlayed;

    /**
     * Empty rather than null before LoadAni, so lookups see zero texts.
     */
    String[][] m_TextString = new String[0][];
    boolean b_Setclip = true;
    /** A sub-rectangle x, y, w, h of the next image drawn; cleared once used. */
    int[] clipxy = new int[4];

    /**
     * Indexed [node][page][frame][layer], each layer a short[8]. Empty until LoadAni, so Frame
     * returns no layers.
     */
    short[][][][][] m_Layer = new short[0][][][][];
    /**
     * Keyed by Integer image id. An entry stays until FreeImage or FreeAllImage.
     */
    Hashtable m_Image = new Hashtable();

    MIDlet m_Midlet;
    Canvas m_Intro;
    int m_IntroNode;
    int m_IntroFrame;

    public JavaPhoneAnimation(Game game) {
    }

    public JavaPhoneAnimation(MIDlet midlet, int node) {
        m_Midlet = midlet;
        m_IntroNode = node;
    }

    /** Shows the intro on its own canvas and returns at once; a thread plays it. */
    public void _e() {
        // The data must be loaded before the canvas is shown, or the first paint finds no frames.
        LoadAni(GameHelp.jAniName);
        m_Intro = new Canvas() {
            protected void paint(Graphics g) {
                g.setColor(0);
                g.fillRect(0, 0, getWidth(), getHeight());
                // Runs on the UI thread while run() advances m_IntroFrame on its own thread.
                DrawFrame(g, null, 0, 0, m_IntroNode, 0, m_IntroFrame);
            }
        };
        m_Intro.setFullScreenMode(true);
        Display.getDisplay(m_Midlet).setCurrent(m_Intro);
        new Thread(this).start();
    }

    /**
     * Shows each intro frame for INTRO_FRAME_TIME, so six frames take about 3 s, then hands over
     * to the game.
     */
    public void run() {
        // If the intro node or page 0 is missing this is 0 and the hand-over happens at once.
        int frames = GetFrameCount(m_IntroNode, 0);
        for (m_IntroFrame = 0; m_IntroFrame < frames; m_IntroFrame++) {
            m_Intro.repaint();
            try {
                // An interrupt only cuts the current frame short.
                Thread.sleep(INTRO_FRAME_TIME);
            } catch (InterruptedException e) {
            }
        }
        // After this, any later draw reloads its image from the PNG.
        FreeAllImage();
        // Set before the hand-over, so whatever _a_a starts already sees both guards false.
        m_bIntroPlayed = true;
        ((GameMidlet) m_Midlet)._a_a();
    }

    public static long GetTime() {
        return System.currentTimeMillis();
    }

    /**
     * Static, so the game can ask without holding the engine. True until the intro has played.
     */
    public static boolean _a0() {
        return !m_bIntroPlayed;
    }

    public static boolean _a1() {
        return !m_bIntroPlayed;
    }

    /** Reads the data file: every NODE, PAGE, FRAME and layer line, and the TEXT blocks. */
    public void LoadAni(String path) {
        // A PAGE line needs a NODE before it, and a layer line needs a FRAME, or the slot is null.
        // A word that is not a number throws NumberFormatException.
        Vector nodes = new Vector(), texts = new Vector();
        Vector node = null, page = null, frame = null, text = null;
        String data = ReadText(path);
        int pos = 0;
        // If the file could not be read, data is empty and no nodes are built.
        while (pos < data.length()) {
            int end = data.indexOf('\n', pos);
            if (end < 0)
                end = data.length();
            String line = data.substring(pos, end);
            pos = end + 1;
            // Accepts CRLF line ends.
            if (line.endsWith("\r"))
                line = line.substring(0, line.length() - 1);
            // Inside a TEXT block, lines are kept as they are, blanks and '#' lines included. Only
            // a line of exactly "END" closes the block.
            if (text != null) {
                if (line.equals("END"))
                    text = null;
                else
                    text.addElement(line);
                continue;
            }
            Vector w = Words(line);
            if (w.size() == 0 || ((String) w.elementAt(0)).startsWith("#"))
                continue;
            String key = (String) w.elementAt(0);
            if (key.equals("TEXT")) {
                // Ids may come in any order and gaps become empty slots. Repeating an id adds to
                // the same slot.
                text = Slot(texts, Number(w, 1));
            } else if (key.equals("NODE")) {
                node = Slot(nodes, Number(w, 1));
            } else if (key.equals("PAGE")) {
                page = Slot(node, Number(w, 1));
            } else if (key.equals("FRAME")) {
                frame = Slot(page, Number(w, 1));
            } else {
                short[] layer = new short[8];
                layer[0] = key.equals("img") ? IMAGE : key.equals("pt") ? POINT
                        : key.equals("rect") ? RECT : key.equals("box") ? BOX : EMPTY;
                // An image line gives id, x, y, w, h: its source x, y at [4], [5] stay 0.
                for (int i = 1; i < w.size(); i++)
                    layer[layer[0] == IMAGE && i > 3 ? i + 2 : i] = (short) Number(w, i);
                frame.addElement(layer);
            }
        }
        // The Vectors are copied into arrays once, so drawing only indexes arrays.
        m_Layer = new short[nodes.size()][][][][];
        for (int n = 0; n < m_Layer.length; n++) {
            Vector pages = (Vector) nodes.elementAt(n);
            m_Layer[n] = new short[pages.size()][][][];
            for (int p = 0; p < pages.size(); p++) {
                Vector frames = (Vector) pages.elementAt(p);
                m_Layer[n][p] = new short[frames.size()][][];
                for (int f = 0; f < frames.size(); f++) {
                    Vector layers = (Vector) frames.elementAt(f);
                    m_Layer[n][p][f] = new short[layers.size()][];
                    // Each element is a short[], which copyInto needs so the destination type
                    // matches.
                    layers.copyInto(m_Layer[n][p][f]);
                }
            }
        }
        m_TextString = new String[texts.size()][];
        for (int n = 0; n < m_TextString.length; n++) {
            Vector lines = (Vector) texts.elementAt(n);
            m_TextString[n] = new String[lines.size()];
            lines.copyInto(m_TextString[n]);
        }
    }

    private String ReadText(String path) {
        try {
            // A missing resource gives null here. The exception that follows is caught and the
            // result is "".
            InputStream in = getClass().getResourceAsStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0;)
                out.write(buf, 0, n);
            in.close();
            // Read as UTF-8, so the texts may hold non-ASCII characters.
            return new String(out.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    private static Vector Words(String line) {
        Vector words = new Vector();
        int i = 0, n = line.length();
        while (i < n) {
            // Any character up to ' ' separates words, so tabs and control characters do too.
            while (i < n && line.charAt(i) <= ' ')
                i++;
            int start = i;
            while (i < n && line.charAt(i) > ' ')
                i++;
            if (i > start)
                words.addElement(line.substring(start, i));
        }
        return words;
    }

    private static int Number(Vector words, int i) {
        return Integer.parseInt((String) words.elementAt(i));
    }

    /** Element i of v, a Vector, added with the empty ones before it when missing. */
    private static Vector Slot(Vector v, int i) {
        while (v.size() <= i)
            v.addElement(new Vector());
        return (Vector) v.elementAt(i);
    }

    /**
     * An index out of range yields no layers, so callers draw nothing and never throw.
     */
    private short[][] Frame(int node, int page, int frame) {
        if (node < 0 || node >= m_Layer.length || page < 0 || page >= m_Layer[node].length
                || frame < 0 || frame >= m_Layer[node][page].length)
            return new short[0][];
        return m_Layer[node][page][frame];
    }

    private int GetFrameCount(int node, int page) {
        if (node < 0 || node >= m_Layer.length || page < 0 || page >= m_Layer[node].length)
            return 0;
        return m_Layer[node][page].length;
    }

    public short[] GetLayer(int node, int page, int frame, int layer) {
        short[][] layers = Frame(node, page, frame);
        return layer >= 0 && layer < layers.length ? layers[layer] : NO_LAYER;
    }

    public int GetLayerCount(int node, int page, int frame) {
        return Frame(node, page, frame).length;
    }

    public int GetLayerData(short[] layer, int idx) {
        return layer[idx];
    }

    public void DrawFrame(Graphics g, short[] desc, int x, int y, int node, int page, int frame) {
        short[][] layers = Frame(node, page, frame);
        // Layers are drawn in file order, so later ones cover earlier ones.
        for (int i = 0; i < layers.length; i++)
            DrawImage(g, layers[i], x, y);
    }

    public void DrawLayer(Graphics g, short[] desc, int x, int y, int node, int page, int frame, int layer) {
        DrawImage(g, GetLayer(node, page, frame, layer), x, y);
    }

    /**
     * Draws an image layer at (x, y) plus its own offset. With b_Setclip the engine clips to the
     * image; without it the caller's clip is kept and narrowed to the image. The clip is restored
     * afterwards.
     */
    private void DrawImage(Graphics g, short[] layer, int x, int y) {
        if (layer[0] != IMAGE || layer == NO_LAYER)
            return;
        Image img = GetImage(layer[1]);
        if (img == null)
            return;
        // The caller's clip is saved here and restored at the end, whichever branch runs.
        int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
        x += layer[2];
        y += layer[3];
        // setClip replaces the caller's clip and may draw outside it. clipRect only narrows it.
        if (b_Setclip)
            g.setClip(x, y, layer[6], layer[7]);
        else
            g.clipRect(x, y, layer[6], layer[7]);
        // A width of 0 means no window is set. The window is cleared after use, so it applies to
        // the next image drawn only.
        if (clipxy[2] > 0) {
            g.clipRect(x, y, clipxy[2], clipxy[3]);
            // With clipxy {4, 2, 8, 8}, the 8x8 part starting 4 right and 2 down in the layer's
            // region lands at x, y.
            x -= clipxy[0];
            y -= clipxy[1];
            clipxy[2] = 0;
        }
        // Shifting by the source x, y puts that part of the image at x, y. For source x 32 and w
        // 16, columns 32..47 show.
        g.drawImage(img, x - layer[4], y - layer[5], Graphics.TOP | Graphics.LEFT);
        g.setClip(cx, cy, cw, ch);
    }

    /** The image of a global id, loaded from its PNG when first drawn after being freed. */
    private Image GetImage(int id) {
        // A failed load is not cached and returns null, so every draw tries again and the layer is
        // skipped.
        Integer key = new Integer(id);
        Image img = (Image) m_Image.get(key);
        if (img == null) {
            try {
                img = Image.createImage("/png/" + id + ".png");
                m_Image.put(key, img);
            } catch (Exception e) {
                return null;
            }
        }
        return img;
    }

    public void FreeImage(int id) {
        m_Image.remove(new Integer(id));
    }

    public void FreeAllImage() {
        m_Image.clear();
    }

    /**
     * A draw description: [0] x, [1] y, [2] node, [3] page, [4] game frames per animation frame,
     * [5] first frame, [6] last frame, [7] 1 to hold the last frame or 0 to loop, [8] the current
     * frame, [9] game frames shown of it, [10] 1 once the last frame has been shown.
     */
    public short[] NewDrawDesc(int x, int y, int node, int page, int speed, int start, int end, int once) {
        // Slots [9] and [10] start at 0.
        short[] desc = new short[15];
        desc[0] = (short) x;
        desc[1] = (short) y;
        desc[2] = (short) node;
        desc[3] = (short) page;
        // A negative speed counts as its size. A speed of 0 or 1 both advance every draw.
        desc[4] = (short) Math.abs(speed);
        desc[5] = (short) start;
        // An end below 0 means the page's last frame: 4 for five frames, -1 for an empty page.
        desc[6] = (short) (end < 0 ? GetFrameCount(node, page) - 1 : end);
        desc[7] = (short) once;
        desc[8] = (short) start;
        return desc;
    }

    public void DrawDesc(Graphics g, short[] desc) {
        DrawDesc(g, desc, 0, 0);
    }

    /** Draws the current frame at (x, y) plus the description's own x, y, and advances it. */
    public void DrawDesc(Graphics g, short[] desc, int x, int y) {
        DrawFrame(g, null, x + desc[0], y + desc[1], desc[2], desc[3], desc[8]);
        // With speed 3, each frame is drawn three times before it advances.
        if (++desc[9] < desc[4])
            return;
        desc[9] = 0;
        if (desc[8] < desc[6]) {
            desc[8]++;
        } else {
            // Stays set after looping starts, so IsEnd turns true after the first pass even when
            // looping.
            desc[10] = 1;
            if (desc[7] == 0)
                desc[8] = desc[5];
        }
    }

    public static boolean IsEnd(short[] desc) {
        return desc[10] != 0;
    }

    /** Draws s in color over an outline of color2, size pixels wide. */
    public void DrawString(Graphics g, String s, int x, int y, int mode, int size, int color, int color2, int anchor) {
        // The outline is four copies shifted by size. A size of 0 draws the text five times in the
        // same place.
        g.setColor(color2);
        g.drawString(s, x - size, y, anchor);
        g.drawString(s, x + size, y, anchor);
        g.drawString(s, x, y - size, anchor);
        g.drawString(s, x, y + size, anchor);
        g.setColor(color);
        g.drawString(s, x, y, anchor);
    }
}
