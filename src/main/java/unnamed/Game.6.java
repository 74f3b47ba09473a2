package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import websurf.mobile.GameProperties;

public class Game extends GameHelp implements Gamenode {




    boolean SOUND_ON = true;



    JavaPhoneAnimation JPA;
	GameProperties _props;

	Font _font = Font.getFont(Font.FACE_SYSTEM
                    , Font.STYLE_PLAIN
                    , Font.SIZE_SMALL);

    int[] m_HelpScroll;
    int[] m_AboutScroll;

    boolean m_bSoundLoop;
    boolean m_bSoundPlayed;

	public void deterinit() {
		short[] m_PropertiesName;
		short[] m_PropertiesXY;
		short[] m_PropertiesWH;

		Gamenode.ScreenWH[0] = FRAME_HEIGHT;
		Gamenode.ScreenWH[1] = FRAME_WIDTH;

		_determined.Gamestory = JPA.GetLayer(3, 1, 0, 5);

		for (int i = 0; i < 4; i++) {
			m_PropertiesName = JPA.GetLayer(3, 2, 0, i);
			_determined.BubblesXY[i][0] = m_PropertiesName[2];
			_determined.BubblesXY[i][1] = m_PropertiesName[3];
		}

		m_PropertiesXY = JPA.GetLayer(3, 0, 11, 3);
		_determined.EsobiInBubblesXY[0] = m_PropertiesXY[2];
		_determined.EsobiInBubblesXY[1] = m_PropertiesXY[3];
		_determined.EsobiInBubblesXY[2] = m_PropertiesXY[6];
		_determined.EsobiInBubblesXY[3] = m_PropertiesXY[7];
		m_PropertiesXY = JPA.GetLayer(3, 0, 11, 1);
		_determined.BubblesWordXY[0] = m_PropertiesXY[2];
		_determined.BubblesWordXY[1] = m_PropertiesXY[3];


		m_PropertiesXY = JPA.GetLayer(3, 2, 1, 0);
		_determined.EsobiFrame[0] = m_PropertiesXY[1];
		_determined.EsobiFrame[1] = m_PropertiesXY[2];
		_determined.EsobiFrame[2] = m_PropertiesXY[3];
		_determined.EsobiFrame[3] = m_PropertiesXY[4];

		m_PropertiesXY = JPA.GetLayer(5, 0, 8, 0);
		_determined.Round2EsobiFrame[0] = m_PropertiesXY[1];
		_determined.Round2EsobiFrame[1] = m_PropertiesXY[2];
		_determined.Round2EsobiFrame[2] = m_PropertiesXY[3];
		_determined.Round2EsobiFrame[3] = m_PropertiesXY[4];

		for (int i = 0; i < 2; i++) {
			m_PropertiesXY = JPA.GetLayer(3, 0, 4, 2 + i);
			// The index is reversed: layer 2 goes to StageXY[1] and layer 3 to StageXY[0]. The
			// same reversal is used for AddGameStageXY, Time and Round3TimeXY.
			_determined.StageXY[1 - i][0] = m_PropertiesXY[2];
			_determined.StageXY[1 - i][1] = m_PropertiesXY[3];
		}
		for (int i = 0; i < 2; i++) {
			m_PropertiesXY = JPA.GetLayer(4, 0, 4, i);
			_determined.AddGameStageXY[1 - i][0] = m_PropertiesXY[2];
			_determined.AddGameStageXY[1 - i][1] = m_PropertiesXY[3];
		}

		m_PropertiesXY = JPA.GetLayer(3, 0, 4, 4);
		_determined.QuestionXY[0][0] = m_PropertiesXY[2];
		_determined.QuestionXY[0][1] = m_PropertiesXY[3];

		for (int i = 0; i < 5; i++) { //CHECK , CROSS
			m_PropertiesXY = JPA.GetLayer(3, 0, 4, i + 5);
			_determined.Q_RightOrError[i][0] = m_PropertiesXY[2];
			_determined.Q_RightOrError[i][1] = m_PropertiesXY[3];
		}

		for (int i = 0; i < 2; i++) {
			m_PropertiesXY = JPA.GetLayer(3, 0, 4, i);
			_determined.Time[1 - i][0] = m_PropertiesXY[2];
			_determined.Time[1 - i][1] = m_PropertiesXY[3];
		}




		for (int i = 0; i < 4; i++) { //StoneY
			m_PropertiesXY = JPA.GetLayer(5, 0, 4, i);
			_determined.Round2StoneY[i] = m_PropertiesXY[1];
		}


		for (int i = 0; i < 3; i++) { //Stone
			m_PropertiesXY = JPA.GetLayer(5, 2, i, 0);

			_determined.Round2StoneXY[i][0] = m_PropertiesXY[2];
			_determined.Round2StoneXY[i][1] = m_PropertiesXY[3];
			_determined.Round2StoneXY[i][2] = m_PropertiesXY[6];
			_determined.Round2StoneXY[i][3] = m_PropertiesXY[7];
		}

		m_PropertiesXY = JPA.GetLayer(1, 0, 0, 0);
		EsobiXY[2] = m_PropertiesXY[6];
		EsobiXY[3] = m_PropertiesXY[7];

		m_PropertiesXY = JPA.GetLayer(5, 7, 0, 6);
		Round2QManX = m_PropertiesXY[2];

		m_PropertiesXY = JPA.GetLayer(7, 4, 0, 0);
		_determined.BugWH[0][0] = m_PropertiesXY[6];
		_determined.BugWH[0][1] = m_PropertiesXY[7];
		m_PropertiesXY = JPA.GetLayer(7, 5, 0, 0);
		_determined.BugWH[1][0] = m_PropertiesXY[6];
		_determined.BugWH[1][1] = m_PropertiesXY[7];


		//Round3EsobiFrame
		m_PropertiesXY = JPA.GetLayer(7, 0, 6, 0);
		_determined.Round3EsobiFrame[0] = m_PropertiesXY[1];
		_determined.Round3EsobiFrame[1] = m_PropertiesXY[2];
		_determined.Round3EsobiFrame[2] = m_PropertiesXY[3];
		_determined.Round3EsobiFrame[3] = m_PropertiesXY[4];
		for (int i = 0; i < 2; i++) { //Round3ArtilleryXY
			m_PropertiesXY = JPA.GetLayer(7, 0, 2, i);
			_determined.Round3ArtilleryXY[i][0] = m_PropertiesXY[1];
			_determined.Round3ArtilleryXY[i][1] = m_PropertiesXY[2];
		}

		m_PropertiesXY = JPA.GetLayer(7, 3, 0, 0);
		_determined.Round3ArtilleryWH[0] = m_PropertiesXY[6];
		_determined.Round3ArtilleryWH[1] = m_PropertiesXY[7];

		m_PropertiesXY = JPA.GetLayer(7, 6, 0, 0);
		_determined.Round3BombWH[0] = m_PropertiesXY[6];
		_determined.Round3BombWH[1] = m_PropertiesXY[7];

		for (int i = 0; i < 12; i++) { //Round3TreasuryWH
			m_PropertiesXY = JPA.GetLayer(5, 1, i, 0);

			_determined.Round3TreasuryWH[i][0] = m_PropertiesXY[6];
			_determined.Round3TreasuryWH[i][1] = m_PropertiesXY[7];
		}

		for (int i = 0; i < 2; i++) {
			m_PropertiesXY = JPA.GetLayer(7, 0, 1, 2 + i);
			_determined.Round3TimeXY[1 - i][0] = m_PropertiesXY[2];
			_determined.Round3TimeXY[1 - i][1] = m_PropertiesXY[3];
		}


		m_PropertiesXY = JPA.GetLayer(8, 0, 1, 5);
		_determined.Round4EsobiFrame[0] = m_PropertiesXY[1];
		_determined.Round4EsobiFrame[1] = m_PropertiesXY[2];
		_determined.Round4EsobiFrame[2] = m_PropertiesXY[3];
		_determined.Round4EsobiFrame[3] = m_PropertiesXY[4];



		for (int i = 0; i < 6; i++) {
			m_PropertiesXY = JPA.GetLayer(8, 9 + i, 0, 0);
			_determined.Round4MonsterXY[i][0] = m_PropertiesXY[2];
			_determined.Round4MonsterXY[i][1] = m_PropertiesXY[3];
			_determined.Round4MonsterXY[i][2] = m_PropertiesXY[6];
			_determined.Round4MonsterXY[i][3] = m_PropertiesXY[7];

		}

		for (int i = 0; i < 4; i++) {
			m_PropertiesXY = JPA.GetLayer(8, 0, 3, i);
			_determined.Round4ArtilleryXY[i][0] = m_PropertiesXY[2];
			_determined.Round4ArtilleryXY[i][1] = m_PropertiesXY[3];
			_determined.Round4ArtilleryXY[i][2] = m_PropertiesXY[6];
			_determined.Round4ArtilleryXY[i][3] = m_PropertiesXY[7];
		}


		for (int i = 0; i < 4; i++) { //Round4FirePointXY
			m_PropertiesXY = JPA.GetLayer(8, 0, 3, 12 + i);
			_determined.Round4FirePointXY[i][0] = m_PropertiesXY[1];
			_determined.Round4FirePointXY[i][1] = m_PropertiesXY[2];
		}

		for (int j = 0; j < 5; j++) {
			for (int i = 0; i < 4; i++) {
				// Fire-point layers start at index 1 for each of the five monster groups. Index 0
				// of the same layers is the monster position read above.
				m_PropertiesXY = JPA.GetLayer(8, 9 + j, 0, i + 1);
				_determined.Round4MissFireXY[j][i][0] = m_PropertiesXY[1];
				_determined.Round4MissFireXY[j][i][1] = m_PropertiesXY[2];
			}
		}

		//Round4PointRange
		m_PropertiesXY = JPA.GetLayer(8, 0, 3, 16);
		_determined.Round4PointRange[0] = m_PropertiesXY[1];
		_determined.Round4PointRange[1] = m_PropertiesXY[2];


		//Round5
		m_PropertiesXY = JPA.GetLayer(6, 0, 4, 0);
		m_PropertiesName = JPA.GetLayer(6, 0, 4, 1);
		m_PropertiesWH = JPA.GetLayer(6, 0, 4, 2);
		_determined.Round5MazeXY[0] = m_PropertiesXY[2];                                    //X
		_determined.Round5MazeXY[1] = m_PropertiesXY[3];                                    //Y
		// Width and height are not read directly. Width is the X of layer (6,0,4,1) minus this X,
		// and height is the Y of layer (6,0,4,2) minus this Y.
		_determined.Round5MazeXY[2] = (m_PropertiesName[2] - m_PropertiesXY[2]);        //W
		_determined.Round5MazeXY[3] = (m_PropertiesWH[3] - m_PropertiesXY[3]);        //H

		//MazeWaterTime
		m_PropertiesXY = JPA.GetLayer(6, 0, 8, 0);
		_determined.Round5MazeWaterTime[0] = m_PropertiesXY[1];
		_determined.Round5MazeWaterTime[1] = m_PropertiesXY[2];
		_determined.Round5MazeWaterTime[2] = m_PropertiesXY[3];
		_determined.Round5MazeWaterTime[3] = m_PropertiesXY[4];

		//MazeFrameXY

		m_PropertiesXY = JPA.GetLayer(6, 5, 1, 1);
		_determined.Round5MazeFrameXY[0] = m_PropertiesXY[2];
		_determined.Round5MazeFrameXY[1] = m_PropertiesXY[3];

		//MazeEsobiXY
		m_PropertiesXY = JPA.GetLayer(6, 5, 1, 2);
		_determined.Round5MazeEsobiXY[0] = m_PropertiesXY[2];
		_determined.Round5MazeEsobiXY[1] = m_PropertiesXY[3];

		for (int i = 0; i < 6; i++) {
			m_PropertiesXY = JPA.GetLayer(6, 5, 0, i);
			_determined.Round5MazePicXY[i][0] = m_PropertiesXY[2];
			_determined.Round5MazePicXY[i][1] = m_PropertiesXY[3];

		}


		for (int i = 0; i < 4; i++) {
			m_PropertiesXY = JPA.GetLayer(12, 0, 4, i * 2 + 0);
            m_PropertiesName = JPA.GetLayer(12, 0, 4, i * 2 + 1);
            _determined.PasueModeShowItem[i][0] = m_PropertiesXY[2]; //X
            _determined.PasueModeShowItem[i][1] = m_PropertiesXY[3]; //Y
            // Each item uses a pair of layers: the even index gives X and Y, and the odd one after
            // it marks the right edge, so width is the X difference.
            _determined.PasueModeShowItem[i][2] = m_PropertiesName[2] -
                    m_PropertiesXY[2]; //W
        }
		for (int i = 0; i < 3; i++) {
			//FileDataEsobiXY
			m_PropertiesXY = JPA.GetLayer(2, 0, 4, i);
			_determined.FileDataEsobiXY[i][0] = m_PropertiesXY[2]; //X
			_determined.FileDataEsobiXY[i][1] = m_PropertiesXY[3]; //Y
			m_PropertiesXY = JPA.GetLayer(2, 0, 4, 3 + i);
			_determined.FileDataRoundXY[i][0] = m_PropertiesXY[2]; //X
			_determined.FileDataRoundXY[i][1] = m_PropertiesXY[3]; //Y
		}

		m_PropertiesXY = JPA.GetLayer(6, 0, 3, 0);
		_determined.Round5EsobiStartXY[0] = m_PropertiesXY[2];
		// Round5EsobiStartXY's Y is shifted by EsobiXY[3], so this must stay after EsobiXY is
		// filled from layer (1,0,0,0) above.
		_determined.Round5EsobiStartXY[1] = m_PropertiesXY[3] - EsobiXY[3];
	}


	private void initTime() {
	}

	

	/**
	 * The font argument is replaced by the small system font, so the font passed in is never used.
	 * The call also sets FontWidth as a side effect, and paintAskSound relies on it when centring
	 * text. Each input string starts on a new output line. An empty string produces no line at
	 * all.
	 */
	public String[] SplitText(Font font, String[] str, int maxWidth) {
		font = Font.getFont(Font.FACE_SYSTEM , Font.STYLE_PLAIN
				, Font.SIZE_SMALL);
		FontWidth = font.charWidth('一');

		Vector ary = new Vector();
		for (int i = 0; i < str.length; i++) {
			String source = str[i];
			int pos = 0;
			while (pos < source.length()) {
				int width = 0;
				String temp = "";

				while (pos < source.length()) {
					char ch = source.charAt(pos);

					int w = font.charWidth(ch);

					// A character that would push the line past maxWidth is not consumed. It
					// becomes the first character of the next line.
					if (width + w > maxWidth) {
						break;
					}
					else {
						width += w;
						temp += "" + ch;
					}
					pos++;
				}

				ary.addElement(new String(temp));
			}
		}

		String[] res = new String[ary.size()];
		for (int i = 0; i < res.length; i++) {
			res[i] = new String( (String)ary.elementAt(i));
		}

		return res;
	}

	/**
	 * The returned array holds the scroll state. Index 11 is the current top line, kept between
	 * index 1 (0) and index 2. Index 9 is the page count and index 10 is lines per page. Indexes 6
	 * and 7 are the offsets that centre the text block in w by h.
	 */
	public int[] MakeScrollItem(Font font, String[] str, int w, int h) {
		int width = 0;

		for (int i = 0; i < str.length; i++) {
			int j = font.stringWidth(str[i]);
			if (j > width) {
				width = j;
			}
		}
		int node = str.length;
		// h must be at least one font height. Otherwise per_page_node is 0 and the page count
		// below divides by zero.
		int per_page_node = h / font.getHeight();
		int height = per_page_node * font.getHeight();

		// build up scroll
		int[] scroll = new int[12];

		scroll[0] = 0;
		scroll[11] = 0;
		scroll[1] = 0;
		// If there are fewer lines than fit on a page, this is negative and ScrollDown never
		// moves.
		scroll[2] = node - per_page_node;
		scroll[8] = node;
		scroll[3] = width;
		scroll[4] = height;
		scroll[6] = (w - width) / 2;
		scroll[7] = (h - height) / 2;
		// This is the page count rounded up. For example, 10 lines at 4 per page gives 9/4+1 = 3
		// pages.
		scroll[9] = (node - 1) / per_page_node + 1;
		scroll[10] = per_page_node;
		scroll[5] = font.getHeight();
		return scroll;
	}

	private void freeAllMEM() {
		JPA.FreeAllImage();
	}


	public void ScrollUp(int[] scroll) {
		if (scroll[11] > scroll[1]) {
			scroll[11]--;
		}
	}

	public void ScrollDown(int[] scroll) {
		if (scroll[11] < scroll[2]) {
			scroll[11]++;
		}
	}



	public String MakeOnOffString(String strdest, boolean OnOff) {
		// The on and off words come from the text table, row 0, columns 6 and 7.
		return strdest + " "+ (OnOff ? JPA.m_TextString[0][6] : JPA.m_TextString[0][7]);
	}


	public void DrawAxisPos(Graphics g,
			short[] DrawDesc, int iIndex, int iOffsetFrame,
			int IDX, int IDY, int idx, int idy) {

	}

	public void DrawRectPos(Graphics g,
			short[] DrawDesc, int iIndex, int iOffsetFrame,
			int IDX, int IDY,
			int IDW, int IDH,
			int iDirction,
			int iFigure
			) {

	}

	public void DrawHorizon(Graphics g,
			short[] DrawDesc, int iIndex, int iOffsetFrame,
			int IDX, int idx, int idy) {


	}


	public void DrawVertical(Graphics g,
			short[] DrawDesc, int iIndex, int iOffsetFrame,
			int idy, int idx, int idh) {

	}

	public void DrawDynamicText(Graphics g, int type,
								short[] DrawDesc, int index, int iOffsetFrame,
								int IDX, int IDY,
								int IDW, int IDH,
								int idx,
								int idy,
								int idb,
								int idd,
								int intver
								) {

	}

	int m_iPlaySound=-1;
	public void setSound(int iIndex, boolean bLoop){
		// Asking again for the sound that is already looping does nothing, so it is not restarted.
		// Any other request resets m_bSoundPlayed so the new sound gets played.
		if( iIndex!=m_iPlaySound || !m_bSoundLoop ){
			m_iPlaySound=iIndex;
			m_bSoundLoop=bLoop;
			m_bSoundPlayed=false;
		}
	}

	/**
	 * This swaps two elements in place. Both indexes must be inside the array.
	 */
	public static void swap(int[] x, int indexA, int indexB) {
        int t = x[indexA];
        x[indexA] = x[indexB];
        x[indexB] = t;
    }

	public static void swapString(String[] x,int indexA,int indexB) {
       String t = x[indexA];
       x[indexA] = x[indexB];
       x[indexB] = t;
   }


    public void initFrameMove(int X, int Y) {
        // When JavaPhoneAnimation._a0() is true, no move is started and the previous MoveXY and
        // MoveStatue stay as they were.
        if(JavaPhoneAnimation._a0()) return;
        MoveXY[0] = X;
        MoveXY[1] = Y;
        MoveStatue = true;
    }
	//TRUE=OK. FALSE=RUN
    public boolean RunMove(int iSpeed) {
        boolean bOK=false;
        if (MoveStatue) {
            MoveXY[0] /= 2;
            MoveXY[1] /= 2;
        }

        // This also returns true when no move was started and the offsets are already 0.
        if (MoveXY[0] == 0 && MoveXY[1] == 0) {
            bOK=true;
            MoveStatue = false;
        }
        return bOK;
    }

    public void paintAskSound(Graphics g) {
        g.setClip(0, 0 ,
                  super.FRAME_WIDTH, super.FRAME_HEIGHT);
        g.setColor(0, 0, 0);
        g.fillRect(0,0,super.FRAME_WIDTH, super.FRAME_HEIGHT);

        JPA.DrawString(g, "音效開啟 ?", (FRAME_WIDTH - 5 * super.FontWidth) / 2
			, FRAME_HEIGHT / 2 - _font.getHeight()
			, Graphics.BOTTOM
			, 1, 0xffffff, 255, 20);
        JPA.DrawString(g, "是", (FRAME_WIDTH - 4 * super.FontWidth) / 2
			, FRAME_HEIGHT / 2 + _font.getHeight()
			, Graphics.BOTTOM
			, 1, 0xffffff, 255, 20);
        JPA.DrawString(g, "否", FRAME_WIDTH / 2
			, FRAME_HEIGHT / 2 + _font.getHeight()
			, Graphics.BOTTOM
			, 1, 0xffffff, 255, 20);

        // Both choices are first drawn in white. The one currently selected is then drawn again on
        // top in red.
        if (SOUND_ON) {
            JPA.DrawString(g, "是", (FRAME_WIDTH - 4 * super.FontWidth) / 2
				   , FRAME_HEIGHT / 2 + _font.getHeight()
				   , Graphics.BOTTOM
				   , 1, 0xff0000, 255, 20);
        } else {
            JPA.DrawString(g, "否", FRAME_WIDTH / 2
				   , FRAME_HEIGHT / 2 + _font.getHeight()
				   , Graphics.BOTTOM
				   , 1, 0xff0000, 255, 20);
        }
	}
//
// TALK PAINT
//
static final int TALK_PEOPLE = 0;
static final int TALK_NODE = 1;
static final int TALK_LINE = 2;
boolean m_bLastMotion = false;
boolean m_bTalk = false;

int TalkPlayer = 0;
static final int[] PlayerPoint = {
		1,    2,    4,     8,     16,    32,    64,   128,   256
};

int m_TalkStatue = 0;
int m_TalkCount = 0;
int m_TalkNum = 0;

int [][] m_Talk = new int [2][3];
static final int GameAskChangeCard = 25;
static final int GameTotalScoreTalk = 26;
static final int GameTotalScore = 27;
static final int GameToNextStageTalk = 28;
static final int GameShowCard = 30;

static final int GAME_THANKSTALK = 31;
static final int GAME_HELP=32;
static final int GAME_ABOUT=33;
static final int GAME_RANK=34;
static final int GAME_KEYRANKNAME=35;
boolean m_bAskChangeCard = false;

boolean P_EZONMAGIC = false;
boolean P_ReStart = false;

boolean P_YOUNGMAGIC=false;
boolean P_LAIMAGIC=false;

int m_iRound=0;
int m_SlowGamerate=200;

int m_TotalScoreOk=0;


int [] m_MustLeave=new int [] {4,3,3,2};
int [] m_LeavePeople=new int [] {1,2,2};

boolean m_TheStageWinnerTAlk=false;


int MotionTime=0;

static final int CRY = 0;
static final int HAPPY = 1;
static final int NORMAL = 2;


boolean m_bRoundStart=false;
boolean m_bGameTeach=true;
int m_RankPlayerCount;

 int [] RankPixelMove=new int [4];

 boolean m_bWinEndTalk;


public void PaintScroll_tale(Graphics g, String[] strItem) {
	int i;
	g.setColor(255, 255, 255);
	// The text starts at the bottom of the screen and moves up by career pixels each frame as
	// tale_y decreases.
	int y = FRAME_HEIGHT;
	y+= tale_y;
	for (i = 0; i <strItem.length ; i++) {
		JPA.DrawString(g, strItem[i], m_HelpScroll[6], y,
			   Graphics.BOTTOM, 1, 0xffffff, 255, 20);
		y += LINE_W*_font.getHeight();
		// Lines below the bottom edge are not drawn yet.
		if (y > FRAME_HEIGHT) break;
	}
	tale_y-=career;
	// A negative y means even the last line reached has scrolled above the top. The sound is
	// stopped and the game exits.
	if (y <0 ) {
		_sound.stop();
		exitGame();
	}
}

int tale_y=0;
int LINE_W=1;


	public void setGameModeWin() {
		JPA.GetLayer(5, 0, 1, 2);
		super.GameRunStage = 1;
		super.StartShine1DrawDesc=JPA.NewDrawDesc(0,0,3, 11, -2, 0, -1, 0);
		super.StartShine2DrawDesc=JPA.NewDrawDesc(0,0,3, 11, -2, 0, -1, 0);
		GameHelp.m_iGamebackmenu=false;

		initBombFireFlower();
		super.BGCOLOR=1;
		{
			// All ten bonus flags are cleared, so bonuses start over when this mode begins.
			for (int i=0;i<10;i++) {
				super.m_bBonusGet[i]=false;
			}
		}
	}

	public void setGameModeLose() {

	}

	public void initNextStage() {
	}

	public void setGameModeAllWin() {
		CheckEnging();

		super.RoundStatue=0;
		super.GameRunStage=16;

		super.bRunFreeImg=true;

		setSound(10,true);
		// The frame starts one screen width to the right and slides in through RunMove.
		initFrameMove(FRAME_WIDTH,0);
		EndingData[EsobiEndingIndex]=true;
		// The ending flag is stored under the key "engding" followed by the ending index. Whatever
		// reads it back must use the same spelling.
		_props.setBooleanProperty("engding"+String.valueOf(EsobiEndingIndex),EndingData[EsobiEndingIndex]);
		short[] p=JPA.GetLayer(9,0,1,2);
		initTalk(10,EsobiEndingIndex,p);
	}

	public void keyShowPic1(int keyCode, int gameAction) {
        if (keyCode == KEYCODE_SOFTLEFT) {
            initMainMenu();
        }
        else if (keyCode == KEYCODE_SOFTRIGHT) {
			initMainMenu();
        }
        // Either soft key returns to the main menu. FIRE or 5 moves to the next picture and
        // returns to the menu once girlindex reaches the stored maxstage, which defaults to 0.
        if (keyCode==KEY_NUM5||gameAction==FIRE) {
			int maxStage=_props.getIntProperty("maxstage",0);
			girlindex++;
			if(girlindex>=maxStage) {
				initMainMenu();
			}
		}
    }


	public void paintshowpic1(Graphics g) {
        JPA.DrawFrame(g, null, 0, 0, 2, 0, 0);
		JPA.DrawFrame(g, null, 0, 0, 7, 0, girlindex);
    }


	int m_ShineCount=0;
	public void paintAbout1(Graphics g) {
		paintAskTeach(g);
	}
	public void paintAbout2(Graphics g) {
		 PaintScrollA(g, JPA.m_TextString[2], m_AboutScroll,false);
	}

}
