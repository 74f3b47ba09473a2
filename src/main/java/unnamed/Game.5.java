package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import websurf.mobile.GameProperties;
import websurf.mobile.GameUtil;
import websurf.mobile.nokia.n6280.Canvas;

public class Game extends GameHelp implements Gamenode {

	boolean DEBUG_MODE = false;
	boolean SOUND_ON = true;
	//音效檔位置
	public static final String SOUND_FILES[] = {
			"/snd/cover",
			"/snd/qa_start",
			"/snd/qa_good",
			"/snd/qa_bad",
			"/snd/choosegame",
			"/snd/escapemonster",
			"/snd/maze",
			"/snd/treasure",
			"/snd/gamefail",
			"/snd/gamepass",
			"/snd/ending",
			"/snd/don",
			"/snd/toaddgame",
		};
	
	
	
	// 遊戲狀態
	int m_iGameState = 0;
	JavaPhoneAnimation JPA;
	
	GameProperties _props;
	Font _font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	int WordFontSize = Font.SIZE_MEDIUM;
	boolean menukey = false;
	Image _titleImg;
	Image _loadImg;

	boolean m_bKeyLock = false;
	int m_HelpScroll[];
	int AboutCavasAccount = 0;
	String Debug_Number;
	
	
	int m_iPlaySound = -1;
	boolean m_bSoundLoop;
	boolean m_bSoundPlayed;
	
	short m_MenuDrawDesc[] = new short[9 + 3 + 3];

	
	
	
	
	boolean m_bLoading = false;	

	boolean m_40 = false;
	/**
	 * 初始化遊戲
	 */
	public void initAction() {
		m_iGameState = 0;
		

		_titleImg = GameUtil.loadImage("/png/title1.png");
		_loadImg = GameUtil.loadImage("/png/load.png");

		// The title screen must stay up at least 3000 ms from this point. The busy-wait after the
		// loop holds it until this deadline passes.
		long lShowTitleTime = JavaPhoneAnimation._n() + 3000;

		// Init runs in eleven steps (0, 10, ... 100), each repainting the title with its progress
		// value. Steps 30, 50, 60, 70 and 100 only repaint. Order matters: JPA and _determined are
		// created at step 0, before step 40 and step 80 read them, and step 90 scrolls the text
		// that step 80 split.
		for (int i = 0; i <= 100; i+=10) {
			paintTitle(i);

			if (i == 0 ) {

				// JPA初始化
				JPA = new JavaPhoneAnimation(this);
				JPA.LoadAni("/png/240x320.jAni");
				
				_determined = new determined();
			}  else if (i == 10) {
				// Touch devices get the medium font and others the small one. gameAction rebuilds
				// _font from this size every frame.
				if(hasPointerMotionEvents()) {
					WordFontSize = Font.SIZE_MEDIUM;
				}
				else {
					WordFontSize = Font.SIZE_SMALL;
				}
				_sound.createSound(SOUND_FILES);
				
			} else if (i == 20) {
				
				//new GameProperties
				try {
					_props = getProperties();
				} catch (Exception e) {
					// The save-error flag is set here, but _props is still read below for ranks
					// and endings.
					saveErr = true;
				}
				
			}else if (i == 40) {

				//init 固定資料
				deterinit();
				
			} else if (i == 80) {

				//help字串解析
				JPA.m_TextString[1] = SplitText(_font, JPA.m_TextString[1], _determined.Gamestory[3]);

			} else if (i == 90) {
				
				//help捲軸
				m_HelpScroll = MakeScrollItem(_font, JPA.m_TextString[1], _determined.Gamestory[3], _determined.Gamestory[4]);
			}
		}
		
		// 標題畫面至少顯示三秒
		while (lShowTitleTime > JavaPhoneAnimation._n());


		
		for (int i = 0; i < 4; i++) {
			m_Rank[i] = _props.getIntProperty("money" + i, 0);
		}

		GetFileData();
		
		_prjParticle = null;
		_prjParticle = new prjParticle[2];

		Sword = new ShowWord(JPA);
		Sword2 = new ShowWord(JPA);
		_titleImg = null;
		setGameRate(GameHelp.GAMERATE);

		// Only from here on does paintAction run; state 4 then shows the sound question.
		m_MenuDrawDesc = JPA.NewDrawDesc(0, 0, 1, 1, 1, 0, -1, 0);
		Debug_Number = "1";
		fontY = FRAME_HEIGHT - _font.getHeight() - 1;
		Debug_Number = "2";
		
		
		/*
		 * 	系統behavior參數初始
		 */
		_character = null;
		_character = new character[2];
		_Bug = null;
		_Bug = new Bug[10];
		

		for (int i = 0; i < _character.length; i++) {
			_character[i] = new character();
		}

		for (int i = 0; i < _Bug.length; i++) {
			_Bug[i] = new Bug();
		}

		_Maze = null;
		_Maze = new Maze[36];
		
		for (int i = 0; i < _Maze.length; i++) {
			_Maze[i] = new Maze();
		}
		for (int i = 0; i < 6; i++) {
			EndingData[i] = _props.getBooleanProperty("engding" + i, false);
		}
		
		
		

		delayTime[7] = 0;
		
		
		m_iGameState = 4;
		
	}

	public void callAction() {

	}
	
	public void hangupAction() {

		// Hanging up during play (state 5) behaves as if the left soft key had been pressed in the
		// stage.
		if (m_iGameState == 5) {
			keyStage(KEYCODE_SOFTLEFT, 0);
		}
	}
	
	/**
	 * 遊戲時要做的事情
	 */
	public void gameAction() {

		_font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, WordFontSize);
		if (bRunFreeImg) {
			freeAllMEM();
			bRunFreeImg = false;
		}
		if (m_iGameState == 1) {
			actionMainMenu();
			if (menukey) {
				menukey = false;
				
			}
		} else if (m_iGameState == 5) {

			actionStage();
			
			
		} else if (m_iGameState == 2) {
			actionHelp();
		} else if (m_iGameState == 3) {
			actionAbout();
		} else if (m_iGameState == 6) {
			actionRank();
			flushGraphics();
		} else if (m_iGameState == 8) {
			
			actionStageSelect();
			flushGraphics();
			
		} else if (m_iGameState == 13) {
			flushGraphics();
		} else if (m_iGameState == 9) {
			actionIntro();
		} else

		{


			flushGraphics();
		}

		
		// A sound request is acted on once. m_bSoundPlayed is cleared elsewhere to issue a
		// request, and this block sets it again. A value of -1 stops the current sound. Any other
		// value stops it and plays that index, looping if m_bSoundLoop is set.
		if (_sound.isEnabled()) {
			if (m_iPlaySound == -1) {
				if (!m_bSoundPlayed) {
					_sound.stop();
				}
				m_bSoundPlayed = true;
			} else {

				if (!m_bSoundPlayed) {
					_sound.stop();
					if (m_bSoundLoop) {
						_sound.play(m_iPlaySound, 0, true);
					} else {
						_sound.play(m_iPlaySound);
					}
				}
				
				
				m_bSoundPlayed = true;
				
			}
		}
		
	
		
	}

	public void destroyAction() {

	}

	
	/**
	 * 繪畫
	 * @param g
	 */
	public void paintAction(Graphics g) {

		// m_bShine flips every m_Sec/4 paint calls. For example, m_Sec = 20 flips it every 5
		// frames.
		if (m_TimeCount++ % (m_Sec / 4) == 0) {
			m_bShine = !m_bShine;
		}
		try{
			
			g.setFont(_font);

			if (_font == null) {
				_font = g.getFont();
			}

			if (m_iGameState == 0) {
				paintTitle(g);
			} else if (m_iGameState == 1) {
				paintMainMenu(g);
			
			} else if (m_iGameState == 4) {
				paintAskSound(g);
				
				
			} else if (m_iGameState == 5) {
				paintStage(g);
				
			}else if (m_iGameState == 2) {
				JPA.DrawFrame(g, null, 0, 0, 6, 0, 0);
				PaintScrollA(g, JPA.m_TextString[1], m_HelpScroll, false);
				
			}
			else if (m_iGameState == 3) {
				JPA.DrawFrame(g, null, 0, 0, 2, 0, 0);

				if (AboutCavasAccount == 0) {
					JPA.DrawFrame(g, null, 0, 0, 3, 1, 0);
					paintAbout1(g);
					
				} else if (AboutCavasAccount == 1) {
					JPA.DrawFrame(g, null, 0, 0, 3, 1, 0);
					
					paintAbout2(g);
				}
			} else if (m_iGameState == 7) {
				paintshowpic1(g);
			} else if (m_iGameState == 14) {
				paintMainMenu(g);
			} else if (m_iGameState == 9) {
				paintIntro(g);
			} 
			
	
			if (m_iGameState == 13) {
				JPA.DrawString(g, "遊戲條件", 
						(FRAME_WIDTH - 4 * FontWidth) / 2, 
						(int) FRAME_HEIGHT / 2
								- _font.getHeight(), 32, 1, 0xffffff, 0xff, 20);
			}
	
			if (m_bLoading) {
				g.setColor(0,0,0);
				// Clip and fill reach 60 px below FRAME_HEIGHT, so the black loading cover also
				// spans the area under the frame.
				g.setClip(0, 0, FRAME_WIDTH + 10, FRAME_HEIGHT + 60);
				g.fillRect(0,0,FRAME_WIDTH, FRAME_HEIGHT + 60);
				
				g.drawImage(_loadImg, FRAME_WIDTH / 2, FRAME_HEIGHT / 2,
						Graphics.HCENTER | Graphics.VCENTER);
				
			}
			
			
			
		}catch (Throwable e) {
			// Any paint failure drops all JPA images instead of letting the error leave the paint
			// call.
			JPA.FreeAllImage();
			
		}

	}

	final static byte KEYSTATUS_UP = 0;
	final static byte KEYSTATUS_DOWN = 1;
	final static byte KEYSTATUS_LEFT = 2;
	final static byte KEYSTATUS_RIGHT = 3;
	final static byte KEYSTATUS_FIRE = 4;

	private void FlushKey(int Npc_index) {
	}

	
	/* 
	 * 遊戲按鈕效用
	 */
	public void keyPressed(int iKeyCode) {
		int iGameAction = 0;
		try {
			iGameAction = getGameAction(iKeyCode);
			
		} catch (Exception e) {}
		
		// In state 4, 52/53/54 are the key codes for '4', '5' and '6'. 2, 8 and 5 are the MIDP
		// LEFT, FIRE and RIGHT game actions. Keys other than confirm only set the choice and
		// return.
		if (m_iGameState == 4) {

			// 5鍵或FIRE確認, 4鍵或左開啟音效, 6鍵或右關閉音效
			if (iKeyCode != 53 && iGameAction != 8) {
				if (iKeyCode != 52 && iGameAction != 2) {
					if (iKeyCode == 54 || iGameAction == 5) {
						SOUND_ON = false;
					}
				} else {
					SOUND_ON = true;
				}
				return;
			}
			if (SOUND_ON) {
				_sound.setEnable(true);
				// Turning sound on always resets the volume to index 2.
				VOLUMEINDEX = 2;
				
			} else {
				_sound.setEnable(false);
				
			}
			_sound.setVolume(MUSICVOLUME[VOLUMEINDEX]);
			initMainMenu();
			return;
		}
		
		// '*'鍵當左軟鍵
		if (iKeyCode == 42) {
			iKeyCode = KEYCODE_SOFTLEFT;
		}

		// '#'鍵當右軟鍵
		if (iKeyCode == 35) {
			iKeyCode = KEYCODE_SOFTRIGHT;
		}
		if (iKeyCode == KEYCODE_SOFTLEFT || iKeyCode == KEYCODE_SOFTRIGHT
				) {
			
		}
		if (m_iGameState == 1 ) {
			// Menu input is dropped while menukey or m_bKeyLock is set.
			if (!menukey && !m_bKeyLock) {
				keyMainMenu(iKeyCode, iGameAction);
			}
		} else if (m_iGameState == 7) {
			keyShowPic1(iKeyCode, iGameAction);
		} else if (m_iGameState == 5) {
			
			keyStage(iKeyCode, iGameAction);
			

		} else if (m_iGameState == 3) {
				keyAbout(iKeyCode, iGameAction);
		} else if (m_iGameState == 2) {
			keyHelp(iKeyCode, iGameAction);
		} else if (m_iGameState == 14) {
			
			keyStagemenu(iKeyCode, iGameAction);
			
		} else if (m_iGameState == 9) {
			
			keyIntro(iKeyCode, iGameAction);
		} 
	}
	
	

	/**
	 * 清除虛擬按鍵殘餘的歷史記錄
	 */
	public void keyReleased(int iKeyCode) {
		// Any key release clears all five arrow flags and the speed, not just the released key.
		Arrow_AddSpeed = 0;
		for (int i = 0; i < 5; i++) {
			m_bKeyArrow[i] = false;
		}
		KeyUI = 0;
		@SuppressWarnings("unused")
		int iGameAction = 0;
		try {
			iGameAction = getGameAction(iKeyCode);
		} catch (Exception e) {
		}
	}
	
	
	/**
	 * 碰撞偵測
	 * @param col1
	 * @param col2
	 * @return 相碰(true) 沒相碰(false)
	 */
	public boolean Collision(short col1[], short col2[]) {
		// Boxes are {left, right, top, bottom} with inclusive bounds, so boxes that only share an
		// edge count as colliding.
		if (col1[0] <= col2[1] 
					&& col1[1] >= col2[0] 
					&& col1[2] <= col2[3]
					&& col1[3] >= col2[2]) {
			return true;
		} else
			return false;
	}
	
	public void PaintScroll(Graphics g, String text[], int scroll[], boolean bPaintCur) {
		int iDrawY;
		g.setClip(0, 0, FRAME_WIDTH, FRAME_HEIGHT);
		g.setColor(0xffffff);
		g.setColor(0x000000);
		// Scroll array layout as used here: [0] cursor row, [5] line height, [6] x, [7] first y,
		// [10] visible rows, [11] first visible line.
		iDrawY = scroll[7];

		for (int i = 0 ;i < scroll[10] && (i + scroll[11]) < text.length ; ++i) {

			if (bPaintCur) {
				if ((i + scroll[11]) == scroll[0]) {
					g.setColor(0x808080);
					g.fillRect(0, iDrawY, FRAME_WIDTH, _font.getHeight());
					g.setColor(0x000000);
				}
			}

			JPA.DrawString(g, text[i + scroll[11]],
					scroll[6], iDrawY,
					32, 1, 0xffffff, 0xff, 20);

			iDrawY += scroll[5];
		}
	}	
	
	public void PaintScrollA(Graphics g, String text[], int scroll[], boolean bPaintCur) {

		int iDrawY;

		if (JavaPhoneAnimation._a1()) {
			return;
		}
		
		g.setColor(0xFF5000);
		iDrawY = _determined.Gamestory[2];

		for (int i = 0 ;i < scroll[10] && (i + scroll[11]) < text.length ; ++i) {

			if (bPaintCur) {
				if ((i + scroll[11]) == scroll[0]) {
					g.setColor(0x808080);
					g.fillRect(0, iDrawY, FRAME_WIDTH, _font.getHeight());
					g.setColor(0x000000);
				}
			}
			g.setClip(0, 0, FRAME_WIDTH, FRAME_HEIGHT);

			JPA.DrawString(g, text[i + scroll[11]], _determined.Gamestory[1] ,	iDrawY, 
					32, 1, 0xffffff, 0xff, 20);
			iDrawY += scroll[5];
			// Drawing stops once the next line would start below the box of height Gamestory[4] at
			// top Gamestory[2].
			if(iDrawY  > _determined.Gamestory[2] + _determined.Gamestory[4]){
				break; 
			}
		}
	}
	
	public void GamePassword(int kcode) {

		if (JavaPhoneAnimation._a1())
			return;

		char key = 0;
		String deugpassworddemo1 ="1478";
		String deugpassworddemo2 ="1479";
		String deugpassworddemo3 ="1470";
		// Key codes 48 to 57 are the ASCII digits. Any other key appends char 0, which matches no
		// code and so empties the buffer.
		switch (kcode) {
		case 49:
			key = '1';
			break;
		case 48:
			key = '0';
			break;
		case 52:
			key = '4';
			break;
			
		case 55:
			key = '7';
			break;
		case 56:
			key = '8';
			break;
		case 57:
			key = '9';
			break;

		}

		// 做一個簡單小型的密碼鍵程式
		if(passwordkey.indexOf(deugpassworddemo1) == -1
			|| passwordkey.indexOf(deugpassworddemo2) == -1
			|| passwordkey.indexOf(deugpassworddemo3) == -1){
			passwordkey +=  key;

			// The buffer is kept only while it is still a substring of one of the three codes.
			// Otherwise it restarts empty.
			if (deugpassworddemo1.indexOf(passwordkey) == -1
					&& deugpassworddemo2.indexOf(passwordkey) == -1
					&& deugpassworddemo3.indexOf(passwordkey) == -1)
				passwordkey = "";
		}
		// A buffer holding "1478" flips DEBUG_MODE. A buffer holding "1479" plays sound 4, enables
		// CODINGDEBUG_MODE and sets delayMax[0] to 500.
		if(passwordkey.indexOf(deugpassworddemo1) != -1){
			DEBUG_MODE = !DEBUG_MODE;
		}
		else if(passwordkey.indexOf(deugpassworddemo2) != -1){
			_sound.play(4);				
			CODINGDEBUG_MODE = true;
			delayMax[0] = 500;
			

		}

	}
	
	boolean CODINGDEBUG_MODE = false;
	
}
