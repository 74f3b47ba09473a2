package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A text box that types its text out, one character per play() call, and turns its pages by
 * itself. A page is as many lines as fit the box height.
 */
public class ShowWord {
	boolean IsEnd = false; // the last page is fully shown
	boolean AutoIsEnd = false; // the current page is fully shown
	boolean m_bKeyEnd = false;
	int AutoNextA = 0; // first page shown when the text is forced out at once (clamped)
	int NextH = 0; // number of pages of the current text

	String[] m_Line; // the wrapped lines, null before the first Wordinit
	Font m_Font;
	int X, Y, W, H;
	int LineH; // height of a line
	int PageLine; // lines per page
	int Page; // current page
	int PageChar; // characters on the current page
	int Shown; // characters of the current page shown so far
	int Wait; // calls since the current page was complete
	int Sec;
	boolean m_bAll; // show every page at once, no typing

	public ShowWord(JavaPhoneAnimation jpa) {
	}

	/** layer is a text box: x, y, w, h at layer[1..4]. */
	public void Wordinit(short[] layer, String text, Font font, int sec, boolean b, Object unused, int fontSize) {
		m_Font = font;
		X = layer[1];
		Y = layer[2];
		W = layer[3];
		H = layer[4];
		Sec = sec;
		LineH = m_Font.getHeight();
		// At least one line per page even when the box is shorter than a line. H 40 with LineH 16
		// gives 2 lines.
		PageLine = H / LineH > 0 ? H / LineH : 1;
		m_Line = Wrap(text);
		// Rounds up: 5 lines at 2 per page give 3 pages. Wrap returns at least one line, so NextH
		// is at least 1.
		NextH = (m_Line.length + PageLine - 1) / PageLine;
		IsEnd = false;
		AutoIsEnd = false;
		m_bKeyEnd = false;
		m_bAll = false;
		AutoNextA = 0;
		SetPage(0);
	}

	/** Breaks at '\n' and before the character that would overflow the box width. */
	String[] Wrap(String s) {
		Vector v = new Vector();
		int start = 0;
		int w = 0;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			int cw = c == '\n' ? 0 : m_Font.charWidth(c);
			// The i > start test puts a character wider than the box on its own line instead of
			// cutting an empty line.
			if (c == '\n' || (w + cw > W && i > start)) {
				v.addElement(s.substring(start, i));
				// The '\n' is dropped. A character that overflows starts the next line.
				start = c == '\n' ? i + 1 : i;
				w = 0;
			}
			w += cw;
		}
		// The last piece is always added. Empty text gives one empty line, and a trailing '\n'
		// adds an empty line.
		v.addElement(s.substring(start));
		String[] a = new String[v.size()];
		v.copyInto(a);
		return a;
	}

	void SetPage(int p) {
		Page = p;
		PageChar = 0;
		// PageChar leaves out the dropped line breaks, so Shown counts only drawn characters.
		for (int i = p * PageLine; i < m_Line.length && i < (p + 1) * PageLine; i++) {
			PageChar += m_Line[i].length();
		}
		Shown = m_bAll ? PageChar : 0;
		Wait = 0;
		AutoIsEnd = false;
		m_bKeyEnd = false;
	}

	public void play(Graphics g, int a1, int dx, int dy, int a4, int a5, int a6, int a7, int a8) {
		Run(g, dx, dy, 0x000000);
	}

	/** The text colour is colors[colorIndex]. */
	public void play(Graphics g, int a1, int dx, int dy, int colorIndex, int[] colors, int a6) {
		Run(g, dx, dy, colors[colorIndex]);
	}

	void Run(Graphics g, int dx, int dy, int color) {
		if (m_Line == null) {
			return;
		}
		// AutoIsEnd is only set here once a page is complete; set from outside together with
		// m_bKeyEnd while typing, it forces the whole text out, from page AutoNextA on.
		if (!m_bAll && AutoIsEnd && m_bKeyEnd && Shown < PageChar) {
			m_bAll = true;
			// Clamped to a page that exists: an AutoNextA of 7 with 3 pages gives page 2.
			SetPage(AutoNextA < 0 ? 0 : (AutoNextA >= NextH ? NextH - 1 : AutoNextA));
		}
		if (Shown < PageChar) {
			Shown++;
		}
		Draw(g, dx, dy, color);
		if (Shown >= PageChar) {
			AutoIsEnd = true;
			m_bKeyEnd = true;
			if (Page >= NextH - 1) {
				IsEnd = true;
			} else if (++Wait >= Sec) {
				SetPage(Page + 1);
			}
		}
	}

	void Draw(Graphics g, int dx, int dy, int color) {
		int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		// The clip is at least one line tall, even for a short box.
		g.setClip(X + dx, Y + dy, W, H > LineH ? H : LineH);
		g.setFont(m_Font);
		g.setColor(color);
		int left = Shown;
		for (int i = 0; i < PageLine && left > 0; i++) {
			int l = Page * PageLine + i;
			if (l >= m_Line.length) {
				break;
			}
			// Spreads the Shown count over the lines in order, so typing fills each line before
			// the next.
			int k = m_Line[l].length() < left ? m_Line[l].length() : left;
			g.drawSubstring(m_Line[l], 0, k, X + dx, Y + dy + i * LineH, Graphics.TOP | Graphics.LEFT);
			left -= k;
		}
		g.setClip(cx, cy, cw, ch);
	}

	/** Finishes the page being typed, or turns to the next page; past the last page sets IsEnd. */
	public void word_Next() {
		if (m_Line == null) {
			return;
		}
		// The first call completes the page and a second call turns it.
		if (Shown < PageChar) {
			Shown = PageChar;
		} else if (Page < NextH - 1) {
			SetPage(Page + 1);
		} else {
			IsEnd = true;
		}
	}
}
