package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import websurf.mobile.GameProperties;
import websurf.mobile.nokia.n6280.Canvas;

public class Game extends GameHelp implements Gamenode
{
    /**
     * Holds the draw description made by JPA.NewDrawDesc, which is rebuilt each time the menu
     * cursor or page moves.
     */
    short[] m_MenuDrawDesc = new short[21 - 6];
    /////////////////////////
    /////////////////////////
    //**** DEBUGMODE   ****//
    /////////////////////////
    /////////////////////////
    boolean DEBUG_MODE = false;
    boolean  SOUND_ON = true;
    /**
     * Indexed by the SOUND_* constants below, so the order of these entries must match them.
     */
    public static final String[] SOUND_FILES = {"/snd/cover", "/snd/qa_start", "/snd/qa_good", "/snd/qa_bad",
                                "/snd/choosegame", "/snd/escapemonster", "/snd/maze", "/snd/treasure",
                                "/snd/gamefail", "/snd/gamepass", "/snd/ending", "/snd/don", "/snd/toaddgame"};
    firealgorithm1 _cir ;
    int[][] m_Bezier = new int[4][2];
    int[][] m_2Bezier = new int[4][2];
    int[][] m_3Bezier = new int[4][2];
    static final int SOUND_TITLE = 0;
    static final int SOUND_START = 1;
    static final int SOUND_RIGHT = 2;
    static final int SOUND_ERROR = 3;
    static final int SOUND_CHOOSEGAME = 4;
    static final int SOUND_ESCAPEMONSTER = 5;
    static final int SOUND_MAZE = 6;
    static final int SOUND_TREASURY = 7;
    static final int SOUND_GAMEFAIL = 8;
    static final int SOUND_GAMEPASS = 9;
    static final int SOUND_GAMEENDING = 10;
    static final int SOUND_GAMECLICK = 11;
    static final int SOUND_GAMEADD = 12;
    //////////////////////////
    //////////////////////////
    //////GAME STATUS  ///////
    //////////////////////////
    //////////////////////////
    static final int GAMESTATE_INIT = 0;
    static final int GAMESTATE_MAINMENU = 1;
    static final int GAMESTATE_HELP = 2;
    static final int GAMESTATE_ABOUT = 3;
    static final int GAMESTATE_ASKSOUND = 4;
    static final int GAMESTATE_STAGE = 5;
    static final int GAMESTATE_RANK = 6;
    static final int GAMESTATE_SHOWPIC1 = 7;
    static final int GAMESTATE_STAGESELECT = 8;
    static final int GAMESTATE_OBJECTINTRO = 9;
    static final int GAMESTATE_GameStop = 13;
    static final int GAMESTATE_Gamemenu = 14;
    int m_iGameState = GAMESTATE_INIT;
    //////////////////////////
    /////TALK NODE////////////
    //////////////////////////
    static final int TEXTNODE_STAGE = 0;
    static final int TEXTNODE_End = 4;
    static final int TEXTNODE_GAMEHELP = 1;
    static final int TEXTNODE_GAMEABOUT = 2;
    static final int TEXTNODE_WORD = 0;
    static final int TEXTWORD_STARTGAME = 0;
    static final int TEXTWORD_SELECT = 7;
    static final int TEXTWORD_HELP = 3;
    static final int TEXTWORD_ABOUT = 4;
    static final int TEXTWORD_EXIT = 5;
    static final int TEXTWORD_ON = 6;
    static final int TEXTWORD_OFF = 7;
    static final int TEXTWORD_SOUND = 1;
    static final int TEXTWORD_VIBRATE = 2;
    static final int TEXTWORD_RANK = 13;
    static final int TEXTNODE_RANK = 21;
    static final int TEXTNODE_LOAD = 17;
    static final int TEXTNODE_SAVE = 22;
    //////////////////////////
    /////SCROLL ARRAY INDEX///
    //////////////////////////
    static final int SCROLL_VALUE = 0;
    static final int SCROLL_MINVALUE=1;
    static final int SCROLL_MAXVALUE=2;
    static final int SCROLL_TEXTWIDTH=3;
    static final int SCROLL_TEXTHEIGHT=4;
    static final int SCROLL_LINEHEIGHT=5;
    static final int SCROLL_DRAWX=6;
    static final int SCROLL_DRAWY=7;
    static final int SCROLL_LINECOUNT=8;
    static final int SCROLL_PAGECOUNT=9;
    static final int SCROLL_PAGELINE=10;
    static final int SCROLL_PAGESTARTLINE=11;
    static final int SCROLL_SIZE=12;

    //PROPERTIES

    static final String SOUND= "snd";
    static final String VIBRATE ="vab";
    static final String MAXSTAGE ="maxstage";
    static final String DATA ="data";
    static final String MONEY="money";
    static final String ENDING ="engding";

    ///OBJECT COLLISION //////
    static final int COLLISION_L=0;
    static final int COLLISION_R=1;
    static final int COLLISION_T=2;
    static final int COLLISION_B=3;
    static final int COLLISION_SIZE=4;
    ///OBJECT TEXT DATA  ////
    static final int OBJECTEXTDATA_SCORE=19;
    static final int OBJECTEXTDATA_SIZE=1;
    ///CATEXT TEXT DATA  ////
    static final int CATEXTDATA_ATTACKDELAY=19;
    static final int CATEXTDATA_SIZE=1;

    JavaPhoneAnimation JPA;
    GameProperties _props;
    Font _font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,Font.SIZE_SMALL);
    Vector m_MenuVector ;
    int m_iMainMenuCur;
    int m_iMainMenuPageLineCount;
    int m_iMainMenuPageStartLine;
    int m_iMainMenuLineCount;
    int wordIndex=0;
    int WordFontSize = 0;
    boolean menukey = false;
    byte m_LastType = 0;

    public Game(MIDlet mm)
    {
        super(mm);


        super.http =  new Wapconnect(mm);
        _cir = new firealgorithm1();
    }




    /////////////////////////
    /////////////////////////
    //****GameScreen    ****//
    /////////////////////////
    /////////////////////////

    

    ///////////////////
    /***PAAINT title  ****/
    ///////////////////

    
    Image _titleImg;
    Image _loadImg;
    int m_iPaintTitleCount;

    public void paintTitle(int protec)
    {

        m_iPaintTitleCount = protec;
        flushGraphics();


    }

    

    public void paintTitle(Graphics g)
    {

        Object o = null;
        // When this returns true nothing is painted at all, not even the progress bar.
        if (JavaPhoneAnimation._a0())
        {
            return;
        }

        if (_titleImg != null)
        {
            g.setColor(0, 0, 0);
            g.setClip(0, 0, super.FRAME_WIDTH + 10, super.FRAME_HEIGHT + 60);
            g.fillRect(0, 0, FRAME_WIDTH, FRAME_HEIGHT + 60);
            g.drawImage(_titleImg, (FRAME_WIDTH) / 2, FRAME_HEIGHT / 2, Graphics.HCENTER | Graphics.VCENTER);
            // The title image is drawn once and then dropped, so later repaints only redraw the
            // progress bar over whatever is on screen.
            _titleImg = null;

        }
       
        int _progressHieght = 5;

        g.setColor(0x000000);
        g.fillRect(0, FRAME_HEIGHT - _progressHieght, FRAME_WIDTH, _progressHieght);
        g.setColor(0xff0000);
        // Progress bar width scales the 0..100 count to the frame, e.g. count 50 on a 240-wide
        // frame gives 120-2 = 118 pixels, inset one pixel each side. A count of 0 or 1 gives a
        // negative width.
        g.fillRect(1, FRAME_HEIGHT - _progressHieght + 1, m_iPaintTitleCount * FRAME_WIDTH / 100 - 2, _progressHieght - 2);


    }

    public void initMainMenu()
    {

        super.MoveStatue = false;

        m_bPractice = false;
        super.bRunFreeImg = true;
        m_bShowError = false;
        b_SaveOk = false;
        menukey= true;
        setSound(SOUND_TITLE, true);

        m_MenuVector = null;

        if (m_MenuVector == null)
        {
            m_MenuVector = new Vector();
        }
        setLeftCommand(null);
        setRightCommand(null);
        m_iGameState = GAMESTATE_MAINMENU;

        m_MenuVector = null;
        if (m_MenuVector == null)
        {
            m_MenuVector = new Vector();
        }
        m_MenuVector.addElement(new String(JPA.m_TextString[TEXTNODE_WORD][TEXTWORD_STARTGAME]));
        m_MenuVector.addElement(new String(JPA.m_TextString[TEXTNODE_WORD][18]));
        // The sound entry shows its current on/off state taken from the shared sound object.
        m_MenuVector.addElement(new String(MakeOnOffString(JPA.m_TextString[TEXTNODE_WORD][TEXTWORD_SOUND], GameHelp._sound.isEnabled())));
        m_MenuVector.addElement(new String(JPA.m_TextString[TEXTNODE_WORD][TEXTWORD_ABOUT]));
        m_MenuVector.addElement(new String(JPA.m_TextString[TEXTNODE_WORD][TEXTWORD_RANK]));
        m_MenuVector.addElement(new String(JPA.m_TextString[TEXTNODE_WORD][TEXTWORD_EXIT]));
        // Rows per page are however many font-height lines fit in the frame height.
        m_iMainMenuPageLineCount = FRAME_HEIGHT / _font.getHeight();
        m_iMainMenuLineCount = m_MenuVector.size();
        // When returning from a game the previous cursor position is kept; otherwise the cursor
        // starts on the first entry.
        if(!m_iGamebackmenu)
        m_iMainMenuCur = 0;
        m_iMainMenuPageStartLine = 0;

    }

    //actionMainMenu
    public void actionMainMenu()
    {

        flushGraphics();

    }
    boolean m_bKeyLock = false;
    public void keyMainMenu(int keycode, int gamekey)
    {
        
        int m_SaveStatue = 0;
        GamePassword(keycode);
        // The debug jump into a stage happens only when DEBUG_MODE is set, and places EsobiXY at
        // the centre of the EsobiFrame size.
        if (keycode == 48 && DEBUG_MODE)
        {
            m_iGameState = 5;
            GameRunStage = 21;
            EsobiXY[0] = _determined.EsobiFrame[2] / 2;
            EsobiXY[1] = _determined.EsobiFrame[3] / 2;

        }

        if (b_PauseModeSetSound)
        {
            if(keycode == 54 || gamekey == RIGHT)
            {

                // Volume rises one step at a time up to the last MUSICVOLUME entry; any step up
                // also re-enables sound and restarts the title tune.
                if(VOLUMEINDEX+1 < MUSICVOLUME.length)
                {
                    VOLUMEINDEX++;
                    GameHelp._sound.setEnable(true);
                }
                GameHelp._sound.setVolume(MUSICVOLUME[VOLUMEINDEX]);
                setSound(SOUND_TITLE, true);

            }
            else if(keycode == 52 || gamekey == LEFT)
            {

                if(VOLUMEINDEX-1 >= 0)
                    VOLUMEINDEX--;

                // Index 0 means muted: sound is disabled and stopped instead of being given a
                // volume.
                if(VOLUMEINDEX == 0)
                {
                    GameHelp._sound.setEnable(false);
                    setSound(-1, true);
                }
                else
                    GameHelp._sound.setVolume(MUSICVOLUME[VOLUMEINDEX]);

            }
            else if ((keycode == Canvas.KEY_NUM5) || (gamekey == Canvas.FIRE))
            {
                b_PauseModeSetSound = false;

            }
        }
        else
        {
            if( keycode == 54 || gamekey == RIGHT)
            {
                if (m_iMainMenuCur < m_iMainMenuLineCount - 1)
                {
                    m_iMainMenuCur++;
                    m_MenuDrawDesc = JPA.NewDrawDesc(0,0,1,1, 1,0,-1,0);

                }

                // Once the cursor reaches the last visible row, the page scrolls by one, but never
                // past the point where the final page fills the screen.
                if (m_iMainMenuCur >= m_iMainMenuPageStartLine + m_iMainMenuPageLineCount - 1)
                {

                    if (m_iMainMenuPageStartLine < m_iMainMenuLineCount - m_iMainMenuPageLineCount)
                    {
                        m_iMainMenuPageStartLine++;
                        m_MenuDrawDesc = JPA.NewDrawDesc(0,0,1,1, 1,0,-1,0);
                    }
                }

            }
            else if (keycode == 52 || gamekey == LEFT)
            {
                if (m_iMainMenuCur > 0)
                {
                    m_iMainMenuCur--;
                    m_MenuDrawDesc = JPA.NewDrawDesc(0,0,1,1, 1,0,-1,0);
                }

                // Moving above the first visible row scrolls the page back by one, stopping at row
                // 0.
                if (m_iMainMenuCur <= m_iMainMenuPageStartLine - 1)
                {
                    if (m_iMainMenuPageStartLine > 0)
                    {
                        m_iMainMenuPageStartLine--;
                        m_MenuDrawDesc = JPA.NewDrawDesc(0,0,1,1, 1,0,-1,0);
                    }
                }

            }
            else if ((keycode == 50) || (gamekey == UP))
            {
            }
            else if ((keycode == 56) || (gamekey == DOWN))
            {
            }
            else if ((keycode == 53) || (gamekey == Canvas.FIRE) || (keycode == ((Canvas) this).KEYCODE_SOFTLEFT))
            {
                // Selection compares the menu text against entries in the first text node, so the
                // order of these checks only matters if two entries share text.
                String item = (String)m_MenuVector.elementAt(m_iMainMenuCur);
                if (item.equals(JPA.m_TextString[0][5]))
                {
                    GameHelp._sound.stop();
                    exitGame();
                }
                else if (item.equals(JPA.m_TextString[0][4]))
                {
                    initAbout();
                }
                else if (item.equals(JPA.m_TextString[0][3]))
                {
                    initHelp();
                }
                else if (item.equals(JPA.m_TextString[0][0]))
                {
                    setLeftCommand(new String("選單"));
                    setRightCommand(null);

                    initStart();
                    Score = 0;
                }
                else if (item.equals(JPA.m_TextString[0][15]))
                {
                    setLeftCommand(new String("選單"));
                    setRightCommand(null);

                    bRunFreeImg = true;
                    initTime();
                    // A large negative delay value is stored before entering the stage state.
                    super.delayTime[8] = -30000;
                    m_iGameState = GAMESTATE_STAGE;
                    // Resume returns to the stage saved in GameRunMenuTemp; stage 0 also silences
                    // the music.
                    GameRunStage = GameRunMenuTemp;
                    if(GameRunStage == 0)
                        setSound(-1, false);

                }
                else if (item.substring(0, JPA.m_TextString[0][TEXTWORD_SOUND].length()).equals(JPA.m_TextString[0][TEXTWORD_SOUND]))
                {
                    b_PauseModeSetSound = true;

                    initFrameMove(super.FRAME_WIDTH, 0);

                }
                else if (item.substring(0, JPA.m_TextString[0][TEXTWORD_VIBRATE].length()).equals(JPA.m_TextString[0][TEXTWORD_VIBRATE]))
                {
                    // The vibrate flag is toggled first, so the menu text shows the new state even
                    // if saving the property fails, because that failure is ignored.
                    Canvas.vibrate = !Canvas.vibrate;
                    try
                    {
                        _props.setBooleanProperty(VIBRATE, Canvas.vibrate);
                    }
                    catch (Exception e)
                    {
                    }
                    m_MenuVector.setElementAt(new String(MakeOnOffString(JPA.m_TextString[0][TEXTWORD_VIBRATE], Canvas.vibrate)), m_iMainMenuCur);
                }
                else if (item.equals(JPA.m_TextString[0][19]))
                {

                    // The picture gallery opens only after at least one stage has been recorded as
                    // reached.
                    int maxStage = _props.getIntProperty(MAXSTAGE, 0);
                    if (maxStage > 0)
                    {
                        bRunFreeImg = true;
                        m_iGameState = GAMESTATE_SHOWPIC1;
                        girlindex = 0;

                    }

                }

                else if (item.equals(JPA.m_TextString[0][13]))
                {

                    initReviewEnding();
                }
                else if (item.equals(JPA.m_TextString[0][18]))
                {
                    setLeftCommand(new String("選單"));
                    setRightCommand(null);
                    initPracticeGame();
                }
            }
        }
    }
    int m_MenuUP = FRAME_HEIGHT;
    int[] m_HelpScroll;
    int[] m_EndAngelScroll;
    int[] m_AboutScroll;
    int[] m_StoryScroll;
    int[] m_TalkScroll;
    public void paintMainMenu(Graphics g)
    {
        int x = 0;
        g.setClip(0, 0, super.FRAME_WIDTH, super.FRAME_HEIGHT + 10);
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, FRAME_WIDTH, FRAME_HEIGHT + 10);

        String s = "";
        String s1 = "";
        int sum = 0;
        JPA.DrawFrame(g, null, 0,0, 13, 0, 0);
       if(b_PauseModeSetSound)
       {
               // In sound-setting mode the two layers are drawn 2 pixels apart in opposite
               // directions when m_bShine is set.
               JPA.DrawLayer(g, null,  m_bShine ? -2:0, 0, 13, 0, 3,2);
               JPA.DrawLayer(g, null,  m_bShine ? 2:0, 0, 13, 0, 3,3);
       }
       else
       {
           JPA.DrawLayer(g, null,  m_bShine ? -2:0, 0, 13, 0, 3,0);
           JPA.DrawLayer(g, null,  m_bShine ? 2:0, 0, 13, 0, 3,1);
       }
            // the first two characters of a menu entry are its two-digit number
            s = (String)m_MenuVector.elementAt(m_iMainMenuCur);
            byte[] b = s.getBytes();
            // Menu entries begin with two ASCII digits; subtracting 48 ('0') turns them into
            // values, e.g. "19..." gives 1*10+9 = 19. An entry shorter than two bytes throws here.
            b[0] -= 48;
            b[1] -= 48;
            sum = b[0] * 10 + b[1];

            // The switch picks the highlight layer from that number; any number not listed draws
            // no highlight.
            switch (sum)
            {
                case 1:

                    JPA.DrawLayer(g, null, 0, 0, 13, 0, 1, 0);
                    break;

                case 2:
                    JPA.DrawLayer(g, null, 0, 0, 13, 0, 1, 1);
                    break;
                case 19:
                    JPA.DrawLayer(g, null, 0, 0, 13, 0, 1,2);
                    break;
                case 14:
                    JPA.DrawLayer(g, null, 0, 0, 13, 0, 1,3);
                    break;

                case 5:
                    JPA.DrawLayer(g, null, 0, 0, 13, 0, 1,4);
                    break;
                case 16:
                    JPA.DrawFrame(g, null, 0,0, 13, 1, 1);
                    break;
                case 6:
                    JPA.DrawLayer(g, null, 0, 0, 13, 0, 1,6);
                    break;
            }
            if(b_PauseModeSetSound)
            {
                JPA.DrawLayer(g, null, MoveXY[0], 0, 13, 0, 2,0);
                if(VOLUMEINDEX == 0)
                    JPA.DrawLayer(g, null, MoveXY[0], 0, 13, 0, 2,6);
                else
                for(int i=0; i<VOLUMEINDEX; i++)
                    JPA.DrawLayer(g, null, MoveXY[0], 0, 13, 0, 2,1+i);
                // RunMove runs while MoveStatue is set, moving the volume panel by MoveXY[0].
                if(MoveStatue)
                {

                    RunMove(2);
                }
            }

    }

    //HELP////////////////
    //HELP////////////////
    //HELP////////////////

    public void initHelp()
    {
        setLeftCommand(new String("選單"));
        setRightCommand(null);
        m_iGameState = GAMESTATE_HELP;
        // initHelp resets m_HelpScroll, which must already have been created before help is
        // opened.
        m_HelpScroll[SCROLL_VALUE] = 0;
    }

    public void actionHelp()
    {

        flushGraphics();
    }

    public void actionPic()
    {


        flushGraphics();
    }

    public void keyHelp(int keycode, int gamekey)
    {
        if (keycode == ((Canvas) this).KEYCODE_SOFTLEFT)
        {
            initMainMenu();
        }

        else if (keycode == ((Canvas) this).KEYCODE_SOFTRIGHT)
        {
            initMainMenu();
        }
        else if ((keycode == 50) || (gamekey == UP))
        {
            ScrollUp(m_HelpScroll);
        }
        else if ((keycode == 56) || (gamekey == DOWN))
        {
            ScrollDown(m_HelpScroll);
        }
        else if ((keycode == 53) || (gamekey == Canvas.FIRE))
        {
            initMainMenu();
        }
    }
    //ABOUT///////////
    //ABOUT///////////
    //ABOUT///////////
    boolean m_bShowError = false;

    int m_AboutStatue = 1;
    int AboutCavasAccount = 0;
    String[] aboutName = {"客服資訊", "本月遊戲免費", "任你玩"};
    int[] aboutNameXY = new int[2];

    public void initAbout()
    {
        setLeftCommand(new String("選單"));
        setRightCommand(null);
        m_iGameState = GAMESTATE_ABOUT;
        AboutCavasAccount = 0;
        m_HelpScroll[SCROLL_VALUE] = 0;
        // About text is wrapped to the width Gamestory[3] before the scroll data is built, so line
        // counts match the wrapped lines.
        JPA.m_TextString[TEXTNODE_GAMEABOUT] = SplitText(_font, JPA.m_TextString[TEXTNODE_GAMEABOUT], _determined.Gamestory[3]);

        m_AboutScroll = MakeScrollItem(_font, JPA.m_TextString[TEXTNODE_GAMEABOUT], _determined.Gamestory[3],_determined.Gamestory[4]);
        m_AboutScroll[SCROLL_VALUE] = 0;

    }

    public void initstory()
    {
        GameRunStage = 8;

    }
    int m_SingleTalkY = 0;
    int m_AllTalkY = 0;

    public void initTalk(int Node, int Line)
    {
        short[] layer = JPA.GetLayer(3, 0, 0, 3);
        String sss = JPA.m_TextString[Node][Line];
        int value = 0;
        // every '%' in the text is replaced by the current money
        String s1 = "";
        char[] c = sss.toCharArray();
        for (int i = 0; i < sss.length(); i++)
        {
        if (c[i] == '%')
        {
            s1 = s1 +TakeMoney;

        }
        else
        s1 = s1 + c[i];
        }
        sss = s1;

        Sword.Wordinit(layer, sss,
            _font, m_Sec, true, null,WordFontSize);

    }
    
    public void initTalk(int Node, int Line, short[] layer)
    {
        String sss = JPA.m_TextString[Node][Line];
        int value = 0;
        // every '%' in the text is replaced by the current money
        String s1 = "";
        char[] c = sss.toCharArray();
        for (int i = 0; i < sss.length(); i++)
        {
        if (c[i] == '%')
        {
            s1 = s1 +TakeMoney;

        }
        else
            s1 = s1 + c[i];
        }
        sss = s1;

        Sword.Wordinit(layer, sss,
            _font, m_Sec, true, null,WordFontSize);

    }
    
    public void initAnswer(int Node, int Line, short[] layer)
    {
        String sss = JPA.m_TextString[Node][Line];
        int value = 0;
        // every '%' in the text is replaced by the current money
        String s1 = "";
        char[] c = sss.toCharArray();
        for (int i = 0; i < sss.length(); i++)
        {
            if (c[i] == '%')
                {
                s1 = s1 +TakeMoney;

                }
                else
                s1 = s1 + c[i];
        }
        sss = s1;

        Sword2.Wordinit(layer, sss,
            _font, m_Sec, true, null,WordFontSize);
        // For node 8 the answer box is forced to its end state and set to advance automatically at
        // the first box's NextH minus one.
        if(Node == 8)
        {
          super.Sword2.AutoIsEnd = true;
            super.Sword2.m_bKeyEnd = true;
            super.Sword2.AutoNextA = Sword.NextH-1;
        }

    }

    public void actionAbout()
    {

        flushGraphics();
    }

    public void keyAbout(int keycode, int gamekey)
    {

        if (keycode == ((Canvas) this).KEYCODE_SOFTLEFT)
        {
            initMainMenu();
        }

        else if (keycode == ((Canvas) this).KEYCODE_SOFTRIGHT)
        {
            initMainMenu();
        }

        else if (AboutCavasAccount == 0)
        {

            if ((keycode == 50) || (gamekey == UP))
            {
                m_AboutStatue = 0;
            }
            else if ((keycode == 56) || (gamekey == DOWN))
            {
                m_AboutStatue = 1;
            }
            else if ((keycode == 53) || (gamekey == Canvas.FIRE))
            {
                // In the first about screen, both choices move to the scroll view; choice 1 also
                // starts the HTTP connection on its own thread so the key handler does not block.
                if (m_AboutStatue == 0)
                {
                    AboutCavasAccount = 1;
                }
                else if (m_AboutStatue == 1)
                {
                    AboutCavasAccount = 1;
                    Thread hrun = new Thread(super.http);
                    hrun.start();
                }
            }
        }
        else
        {
            if ((keycode == 50) || (gamekey == UP))
            {
                ScrollUp(m_AboutScroll);
            }
            else if ((keycode == 56) || (gamekey == DOWN))
            {
                ScrollDown(m_AboutScroll);
            }
            else if ((keycode == 53) || (gamekey == Canvas.FIRE))
            {
                initMainMenu();
            }
        }

    }

    ///////////////////
    ///////RANK////////
    ///////////////////
    int[] m_RankScroll;
    String[] m_RankText;
    static final int RANKCOUNT = 5;

    int[] m_StageScroll;
    String[] m_StageText;
}
