package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import websurf.mobile.GameProperties;
import websurf.mobile.GameUtil;
import websurf.mobile.nokia.n6280.Canvas;

public class Game extends GameHelp implements Gamenode {
	boolean DEBUG_MODE = false;
	int m_iGameState = 0;
	JavaPhoneAnimation JPA;
	GameProperties _props;
	int m_AboutStatue = 1;

	int m_ShineCount = 0;

	public void paintAskTeach(Graphics g) {
		JPA.DrawFrame(g, null, 0, 0, 13, 1, 0);
		// Blink: the layer is drawn on 2 of every 4 frames, and the counter is reset so it never
		// overflows.
		if (m_ShineCount++ % 4 < 2)
			if (m_AboutStatue == 0)
				JPA.DrawLayer(g, null, 0, 0, 13, 1, 1, 0);
			else
				JPA.DrawLayer(g, null, 0, 0, 13, 1, 1, 1);
		if (m_ShineCount > 4)
			m_ShineCount = 0;
	}

	int m_TakedPlayer = 0;

	public void SetGameOver() {
	}

	int RankCount = 5;
	int NowPlayerRankIndex = -1;

	public void GamesetRank() {
        // Only a score above the lowest stored entry changes the table. The table is assumed to be
        // sorted from high to low, so the last entry is the lowest.
        if (this.Score <= this.m_Rank[RankCount - 1]) {
            return;
        }
        // One extra slot holds the new score, so the sort can push the lowest entry out. Only the
        // first RankCount entries are copied back.
        final int[] temp = new int[RankCount + 1];
        for (int i = 0; i < RankCount; ++i) {
            temp[i] = this.m_Rank[i];
        }
        // In debug mode the stored score is one higher than Score, so the index search below will
        // not match it.
        if (this.DEBUG_MODE) {
            temp[RankCount] = this.Score + 1;
        }
        else {
            temp[RankCount] = this.Score;
        }
        // This sorts from high to low: a later entry that is greater than or equal is swapped
        // forward. Example: [50,40,30,20,10] plus 35 becomes [50,40,35,30,20], and 10 drops out.
        for (int i = 0; i < RankCount + 1; ++i) {
            for (int j = i; j < RankCount + 1; ++j) {
                if (temp[i] <= temp[j]) {
                    swap(temp, i, j);
                }
            }
        }
        for (int i = 0; i < RankCount; ++i) {
            this.m_Rank[i] = temp[i];
        }
        // This finds the first rank slot holding the score, so on equal scores the player gets the
        // higher slot.
        boolean b_Ok = false;
        for (int i = 0; i <= 5 && !b_Ok; ++i) {
            if (this.m_Rank[i] == this.Score) {
                this.NowPlayerRankIndex = i;
                b_Ok = true;
            }
        }
        // Ranks are saved under the keys "money0" to "money(RankCount-1)". A failed write only
        // sets saveErr; the ranks in memory stay updated.
        try {
            for (int i = 0; i < RankCount; ++i) {
                this._props.setIntProperty("money".concat(String.valueOf(String.valueOf(i))), this.m_Rank[i]);
            }
        }
        catch (Exception e) {
            this.saveErr = true;
        }
    }
	int m_IntroObjectX;
	int m_IntroObjectY;
	short[] IntroDrawDesc;
	int m_IntroIndex;

	public void initIntro() {
		setLeftCommand(new String("選單"));
		setRightCommand(null);
		m_iGameState = 9;
		m_IntroIndex = 0;
		IntroTalk(JPA.m_TextString[8][m_IntroIndex]);
	}

	public void actionIntro() {
		flushGraphics();
	}

	public void keyIntro(int iKeyCode, int iGameAction) {
		if (iKeyCode == KEYCODE_SOFTLEFT) {
			initMenuLoading();
		} else if (iKeyCode == KEYCODE_SOFTRIGHT) {
			initMenuLoading();
		} else if (iKeyCode == Canvas.KEY_NUM4 || iGameAction == LEFT) {
			// Stepping left from the first entry wraps to 16. Stepping right wraps back to 0 once
			// it reaches 16.
			m_IntroIndex = ((m_IntroIndex - 1) >= 0 ? (m_IntroIndex - 1) : 16);
			IntroDrawDesc = JPA.NewDrawDesc(m_IntroObjectX,
					m_IntroObjectY, 3 + m_IntroIndex, 0, 2, 0, -1, 0);
			IntroTalk(JPA.m_TextString[8][m_IntroIndex]);
		} else if (iKeyCode == Canvas.KEY_NUM6 || iGameAction == RIGHT) {
			m_IntroIndex = ((m_IntroIndex + 1) < 16 ? (m_IntroIndex + 1) : 0);
			IntroDrawDesc = JPA.NewDrawDesc(m_IntroObjectX,
					m_IntroObjectY, 3 + m_IntroIndex, 0, 2, 0, -1, 0);
			IntroTalk(JPA.m_TextString[8][m_IntroIndex]);
		} else if (iKeyCode == Canvas.KEY_NUM5 || iGameAction == FIRE) {
			// Fire is ignored until the current text has finished its auto display. After that it
			// pages the text, then moves to the next intro entry, and goes to the menu after the
			// last one.
			if (Sword.AutoIsEnd) {
				Sword.m_bKeyEnd = false;
				if (!Sword.IsEnd) {
					Sword.word_Next();
				} else {
					if (m_IntroIndex + 1 < JPA.m_TextString[8].length)
						initNextIntro();
					else
						initMenuLoading();
				}
			}
		}
	}

	public void paintIntro(Graphics g) {
		JPA.DrawFrame(g, null, 0, 0, 2, 0, 0);
		JPA.DrawFrame(g, null, 0, 0, 10, 1, 0);
		g.setClip(0, 0, FRAME_WIDTH, FRAME_HEIGHT);
	};

	Font _font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);
	int WordFontSize = 0;

	public void IntroTalk(String s) {
		short[] textLayer = JPA.GetLayer(10, 0, 0, 1);
		Sword.Wordinit(textLayer, s, _font, this.m_Sec, true, null,
				WordFontSize);
	}

	public void initNextIntro() {
		m_IntroIndex++;
		IntroTalk(JPA.m_TextString[8][m_IntroIndex]);
	}

	// /////////////////////////////////////////////runWord//////
	int wordindex, worddelay;

	private void showmessageB(Graphics g) {
		JPA.DrawFrame(g, null, 0, 0, 2, 0, 3);
		g.setClip(m_RunWordXY[0], m_RunWordXY[1], m_RunWordXY[2], m_RunWordXY[3]);
		String s = "";
		s = message;
		// Once the text has scrolled to x=0, the leading characters are cut off one at a time,
		// every other frame, because worddelay switches between 0 and 1.
		if (wordindex != 0) {
			s = message.substring(wordindex, message.length());
		}
		JPA.DrawString(g, s, fontX, fontY, Graphics.BOTTOM, 1, 0xffffff,
				0xff0000, 20);
		if (fontX > 0) {
			fontX -= career;
		}

		if (fontX <= 0 && wordindex < message.length()) {
			if (worddelay == 0) {
				worddelay = 1;
				wordindex++;
			} else {
				--worddelay;
			}
		}
	}

	private void showmessage(Graphics g) {
		g.setClip(0, 0, FRAME_WIDTH, FRAME_HEIGHT);
		JPA.DrawString(g, message, fontX, m_RunWordXY[1] + m_RunWordXY[3]
				- _font.getHeight(), Graphics.BOTTOM, 1,
				0x000000, 0xffff80, 20);
		long t;
		long t1;
		int w;
		// Scrolling is timed, not per frame. Under 50 ms nothing moves; 50 to 200 ms moves a third
		// of FontWidth; over 200 ms moves a whole FontWidth. delayTime[5] holds the time of the
		// last step.
		t = JavaPhoneAnimation._n();
		t1 = t - delayTime[5];
		w = 50;
		// scroll faster when the last step is long ago
		if (t1 > w) {
			if (t1 > 200) {
				this.fontX -= FontWidth;
			} else {
				fontX -= FontWidth / 3;
			}
			delayTime[5] = JavaPhoneAnimation._n();
		}
	}

	private void PaintWord(Graphics g) {
		showmessage(g);
	}

	public int ii = 0;
	public int iii = 0;
	int m_CavasStatue = 0;
	static final int OPEN = 3;
	static final int CLOSE = 2;
	public boolean b_ChangeCanvas = false;
	public boolean b_ChangeOK = false;

	public void initChangeCanvas(int Statue) {
		ii = 0;
		iii = 0;
		b_ChangeCanvas = true;
		b_ChangeOK = false;
		m_CavasStatue = Statue;
	}

	public void ChangeCanvas(Graphics g, int n_choose) {
		if (JavaPhoneAnimation._a1())
			return;

		// These locals hide the fields of the same name, so every transition is measured against
		// the TV clip area, not the full screen.
		int FRAME_WIDTH = TVClipXY[2];
		int FRAME_HEIGHT = TVClipXY[3];
		int FRAME_X = TVClipXY[0];
		int FRAME_Y = TVClipXY[1];

		int n_Width = FRAME_WIDTH / 4;
		int n_Width2 = FRAME_WIDTH / 5;
		int n_Width3 = FRAME_HEIGHT / 5;
		// The sizes are worked out before this check but only used when a transition is running.
		// Each case clears b_ChangeCanvas and sets b_ChangeOK when it finishes.
		if (!b_ChangeCanvas)
			return;

		g.setColor(0, 0, 0);
		int m_TempOut = 0;
		int m_TempOut2 = 0;
		switch (n_choose) {
		case 0:
			// Four black bars, each a quarter wide, shrink by 10 px per frame until they are gone.
			if (ii <= n_Width) {
				g.setClip(0, 0, FRAME_WIDTH, FRAME_HEIGHT);
				for (int i = 0; i < 4; i++) {
					g.fillRect(i * n_Width, 0, n_Width - ii,
							FRAME_HEIGHT);
				}
			} else {
				b_ChangeOK = true;
				b_ChangeCanvas = false;
			}
			ii += 10;
			break;
		case 1:
			// The bars grow by 10 px per frame, limited to a quarter width, so they close the
			// screen without overlap.
			if (ii < n_Width) {
				g.setClip(0, 0, FRAME_WIDTH, FRAME_HEIGHT);
				ii += 10;
				if (ii >= n_Width)
					ii = n_Width;
				for (int i = 0; i < 4; i++) {
					g.fillRect(i * n_Width, 0, ii, FRAME_HEIGHT);
				}
			} else {
				b_ChangeOK = true;
				b_ChangeCanvas = false;
			}
			ii += 10;
			break;
		case 2:
			// A black border closes inward by 16 px per frame from all four edges.
			g.setClip(0, 0, FRAME_WIDTH, FRAME_HEIGHT);
			g.fillRect(0, 0, FRAME_WIDTH, iii);
			g.fillRect(0, 0, iii, FRAME_HEIGHT);
			g.fillRect(FRAME_WIDTH - iii, 0, iii, FRAME_HEIGHT);
			g.fillRect(0, FRAME_HEIGHT - iii, FRAME_WIDTH,
					iii);
			if (iii < FRAME_WIDTH) {
				iii += 16;
			} else {
				b_ChangeOK = true;
				b_ChangeCanvas = false;
			}
			break;
		case 3:
			// A rectangle inside the clip area closes toward the centre. Each frame it moves a
			// fifth of the width horizontally and a fifth of the height vertically, offset by
			// FRAME_X and FRAME_Y.
			m_TempOut = FRAME_WIDTH / 2 - iii;
			m_TempOut2 = FRAME_HEIGHT / 2 - ii;
			g.setClip(FRAME_X, FRAME_Y, FRAME_WIDTH, FRAME_HEIGHT);
			g.fillRect(FRAME_X, FRAME_Y, FRAME_WIDTH, m_TempOut2);
			g.fillRect(FRAME_X, FRAME_Y, m_TempOut, FRAME_HEIGHT);
			g.fillRect(FRAME_X + FRAME_WIDTH - m_TempOut, FRAME_Y, m_TempOut,
					FRAME_HEIGHT);
			g.fillRect(FRAME_X, FRAME_Y + FRAME_HEIGHT - m_TempOut2,
					FRAME_WIDTH, m_TempOut2);
			if (iii < FRAME_WIDTH / 2) {
				iii += n_Width2;
				ii += n_Width3;
			} else {
				b_ChangeOK = true;
				b_ChangeCanvas = false;
			}
			break;
		case 4:
			// Curtains close from the left and right toward the centre, a fifth of the width per
			// frame.
			m_TempOut = FRAME_WIDTH / 2 - iii;
			g.setClip(0, 0, FRAME_WIDTH, FRAME_HEIGHT);
			g.fillRect(0, 0, m_TempOut, FRAME_HEIGHT);
			g.fillRect(FRAME_WIDTH - m_TempOut, 0, FRAME_WIDTH, FRAME_HEIGHT);
			if (iii < FRAME_WIDTH / 2) {
				iii += n_Width2;
			} else {
				b_ChangeOK = true;
				b_ChangeCanvas = false;
			}
			break;
		case 5:
			g.setClip(0, 0, FRAME_WIDTH, FRAME_HEIGHT);
			g.fillRect(0, 0, iii, FRAME_HEIGHT);
			g.fillRect(FRAME_WIDTH - iii, 0, iii, FRAME_HEIGHT);
			if (iii < FRAME_WIDTH) {
				iii += n_Width2;
			} else {
				b_ChangeOK = true;
				b_ChangeCanvas = false;
			}
			break;
		default:
		}
	}

	public void initRunWord(String Mess) {
		message = Mess;
		fontX = FRAME_WIDTH;
	}

	public int GetMjPic(String s_mj) {
		if (JavaPhoneAnimation._a0())
			return 0;

		// The first character picks a block of 9 pictures (W=0, Y=9, X=18, anything else 27). The
		// second character is a digit '1' to '9' that gives offset 0 to 8. Example: "Y3" gives
		// 9+2=11. The string needs at least two characters.
		char c[] = s_mj.toCharArray();
		int nSrc = 0;
		if (c[0] == 'W') {
			nSrc = 0;
		} else if (c[0] == 'X') {
			nSrc = 9 * 2;
		} else if (c[0] == 'Y') {
			nSrc = 9;
		} else {
			nSrc = 9 * 3;
		}
		int nOffset = c[1] - 48 - 1;
		return nSrc + nOffset;
	}

	public void SetMotion(int Player, int Motion, int Time) {
		if (JavaPhoneAnimation._a1())
			return;

		_character[Player].MotionStatue = Motion;
		_character[Player].MotionTime = Time;
		_character[Player].MotionIndex = 0;
	}

	public void initAllWinTalk() {
	}

	/**
	 * Only the first two characters are compared. Both strings need at least two characters, and
	 * anything after them is ignored.
	 */
	public boolean StringEqual(String a, String b) {
		boolean m_Equal = false;
		char[] c = a.toCharArray();
		char[] d = b.toCharArray();
		if (c[0] == d[0] && c[1] == d[1])
			m_Equal = true;
		return m_Equal;
	}

	/**
	 * While changebg is set, BGCOLOR moves up and down by one per call between 0 and BackColor-1.
	 */
	public void MillionLight() {
		if (changebg) {
			if (LightUp) {
				BGCOLOR++;
				if (BGCOLOR >= BackColor) {
					LightUp = false;
					BGCOLOR--;
				}
			} else {
				BGCOLOR--;
				if (BGCOLOR <= 0)
					LightUp = true;

			}
		}
	}

	short[] m_MenuDrawDesc = new short[15];
	/**
	 * This is set once, when the object is created, from FRAME_WIDTH as it is at that time.
	 */
	boolean m_bSmallSize = FRAME_WIDTH <= 128;
	boolean m_bBarColor = false;
	boolean m_bLoading = false;

	public void PaintRole(Graphics g) {
	}

	public void initStart() {
		RoundCount = 0;
		// Shuffle 0..99 with 200 random swaps and take the first 30. This gives 30 distinct
		// question indices for the round.
		int[] temp = new int[100];
		for (int i = 0; i < 100; i++) {
			temp[i] = i;
		}
		for (int i = 0; i < 200; i++) {
			swap(temp, GameUtil.getRandomInt(100), GameUtil.getRandomInt(100));
		}
		for (int i = 0; i < 30; i++) {
			MillionGameQuestionIndex[i] = temp[i];
		}
		// -1 means no question has been asked yet, so the first step forward gives index 0.
		NowQuestionIndex = -1;
		m_bLoading = true;
		flushGraphics();
		setLeftCommand(new String("選單"));
		setRightCommand(null);
		m_Stagepoint = 0;
		initstory();
		m_iGameState = 5;
		bRunFreeImg = true;
		m_bLoading = false;
		// The Esobi position starts at half the width and height of its frame.
		EsobiXY[0] = _determined.EsobiFrame[2] / 2;
		EsobiXY[1] = _determined.EsobiFrame[3] / 2;
	}

	public void initLoading(int NextStatue) {
		GameLoadingNextStatue = NextStatue;
		GameRunStage = 9;
		delayTime[3] = JavaPhoneAnimation._n();
		bRunFreeImg = true;
	}

	public void initMenuLoading() {
		if (JavaPhoneAnimation._a0())
			return;

		// -1 as the next state sends the loader to the menu.
		GameLoadingNextStatue = -1;
		GameRunStage = 9;
		delayTime[3] = JavaPhoneAnimation._n();
		bRunFreeImg = true;
	}

	public void initFly() {
		initFlyCounty();
	}

	public boolean SetCollision(int Node1, int Page1, int Frame1, int Layer1,
			int X1, int Y1, int Node2, int Page2, int Frame2, int Layer2,
			int X2, int Y2) {
		if (JavaPhoneAnimation._a1())
			return false;

		short[] Layera = JPA.GetLayer(Node1, Page1, Frame1, Layer1);
		short[] Layerb = JPA.GetLayer(Node2, Page2, Frame2, Layer2);
		short[] boxA;
		short[] boxB;
		boxA = new short[4];
		boxB = new short[4];
		// A box test is done only when one of the layers is type 17. In every other case there is
		// no collision.
		if (JPA.GetLayerData(Layera, 0) == 17
				|| JPA.GetLayerData(Layerb, 0) == 17) {
			// Boxes are [left, right, top, bottom]. Each layer's offset (1,2) and size (3,4) are
			// shifted by the draw position.
			boxA[0] = (short) (Layera[1] + X1);
			boxA[1] = (short) (Layera[1] + Layera[3] + X1);
			boxA[2] = (short) (Layera[2] + Y1);
			boxA[3] = (short) (Layera[2] + Layera[4] + Y1);
			boxB[0] = (short) (Layerb[1] + X2);
			boxB[1] = (short) (Layerb[1] + Layerb[3] + X2);
			boxB[2] = (short) (Layerb[2] + Y2);
			boxB[3] = (short) (Layerb[2] + Layerb[4] + Y2);

			return Collision(boxA, boxB);
		} else {
			return false;
		}
	}

	int[] m_StageScore = { 18, 18, 18, 18, 20 };
	int[] m_StageTempoTotal = { 75, 75, 75, 75, 75 };
	int[] m_StageTempoTotal2 = { 75, 75, 75, 75, 75 };
	static final int A_UP = 2;
	static final int A_DOWN = 3;
	static final int A_LEFT = 0;
	static final int A_RIGHT = 1;

	public void PaintScore1(Graphics g, int Score, int Length, int[][] XY,
			int Xadd, int Yadd, boolean b_Zero, int Round, int Mode) {
		if (Score < 0)
			return;

		// With b_Zero the number is padded on the left with zeros to Length digits. Example: 42
		// with Length 5 becomes "00042". A longer number is not cut short.
		String s = "".concat(String.valueOf(String.valueOf(Score)));
		int Len = s.length();
		if (b_Zero) {
			s = "";
			for (int i = Len; i < Length; i++) {
				s = String.valueOf(String.valueOf(s)).concat("0");
			}
			s = String.valueOf(String.valueOf(s)).concat(
					String.valueOf(String.valueOf(Score)));
		}
		Len = s.length();

		byte c[] = s.getBytes();
		for (int i = 0; i < c.length; i++) {
			// Subtracting '0' (48) turns each digit character into its frame index 0 to 9. XY
			// needs one position for each digit drawn.
			c[i] = (byte) (c[i] - 48);
			// Round picks the digit sprite set. Round 0 also depends on Mode, and rounds above 4
			// draw nothing.
			if (Round == 0) {
				if (Mode == 0) {
					JPA.DrawLayer(g, null, XY[i][0] + Xadd, XY[i][1] + Yadd, 3,
							0, 2, c[i]);
				} else {
					JPA.DrawLayer(g, null, XY[i][0] + Xadd, XY[i][1] + Yadd, 3,
							0, 3, c[i]);
				}
			} else if (Round == 1) {
				JPA.DrawLayer(g, null, XY[i][0] + Xadd, XY[i][1] + Yadd, 3, 0,
						3, c[i]);
			} else if (Round == 2) {
				JPA.DrawLayer(g, null, XY[i][0] + Xadd, XY[i][1] + Yadd, 7, 2,
						0, c[i]);
			} else if (Round == 3) {
				JPA.DrawLayer(g, null, XY[i][0] + Xadd, XY[i][1] + Yadd, 3, 0,
						3, c[i]);
			} else if (Round == 4) {
				JPA.DrawLayer(g, null, XY[i][0] + Xadd, XY[i][1] + Yadd, 3, 0,
						3, c[i]);
			}
		}
	}

	public void PaintScore2(Graphics g, int Score, int Length, int x, int y,
			int NumW, int Xadd, int Yadd, boolean b_Zero) {
		String s = "".concat(String.valueOf(String.valueOf(Score)));
		int Len = s.length();
		if (b_Zero) {
			s = "";
			for (int i = Len; i < Length; i++) {
				s = String.valueOf(String.valueOf(s)).concat("0");
			}
			s = String.valueOf(String.valueOf(s)).concat(
					String.valueOf(String.valueOf(Score)));
		}
		byte c[] = s.getBytes();
		for (int i = 0; i < c.length; i++) {
			c[i] = (byte) (c[i] - 48);
			JPA.DrawFrame(g, null, x + i * NumW + Xadd, y + Yadd, 3, 14, c[i]);
		}
	}

	public void LoadImg() {
	}

	public void initMutiBonusBubble(int x1, int y1, int x2, int y2, int i) {
		boolean m_bOk = false;
		// A bonus slot is filled only once, until m_bBonusGet[i] is cleared somewhere else. Repeat
		// calls leave the running path alone.
		if (m_bBonusGet[i] == false) {
			m_bBonusGet[i] = true;
			m_BonusXY[i][0][0] = x1;
			m_BonusXY[i][0][1] = y1;
			m_BonusXY[i][1][0] = x2;
			m_BonusXY[i][1][1] = y2;
			// Path points: 0 is the start, 1 is the end, 2 is the midpoint control, and 3 is the
			// current position, which begins at the start. Example: (0,0) to (40,20) gives a
			// midpoint of (20,10).
			m_BonusXY[i][2][0] = (m_BonusXY[i][1][0] + m_BonusXY[i][0][0]) / 2;
			m_BonusXY[i][2][1] = (m_BonusXY[i][1][1] + m_BonusXY[i][0][1]) / 2;
			m_BonusXY[i][3][0] = m_BonusXY[i][0][0];
			m_BonusXY[i][3][1] = m_BonusXY[i][0][1];
			// The bubble version moves the control point 20 px to the left or right of the end
			// point, so the path bends to that side.
			if (m_bBonusDirL[i] == true)
				m_BonusXY[i][2][0] = m_BonusXY[i][1][0] - 20;
			else
				m_BonusXY[i][2][0] = m_BonusXY[i][1][0] + 20;
			m_Bonus_t[i] = 0;
			m_Bonus_tAdd = 8;
			m_bOk = true;
		}
	}

	public void initMutiBonus(int x1, int y1, int x2, int y2, int i) {
		boolean m_bOk = false;
		if (m_bBonusGet[i] == false) {
			m_bBonusGet[i] = true;
			m_BonusXY[i][0][0] = x1;
			m_BonusXY[i][0][1] = y1;
			m_BonusXY[i][1][0] = x2;
			m_BonusXY[i][1][1] = y2;
			m_BonusXY[i][2][0] = (m_BonusXY[i][1][0] + m_BonusXY[i][0][0]) / 2;
			m_BonusXY[i][2][1] = (m_BonusXY[i][1][1] + m_BonusXY[i][0][1]) / 2;
			m_BonusXY[i][3][0] = m_BonusXY[i][0][0];
			m_BonusXY[i][3][1] = m_BonusXY[i][0][1];
			m_Bonus_t[i] = 0;
			m_Bonus_tAdd = 8;
			m_bOk = true;
		}
	}
}
