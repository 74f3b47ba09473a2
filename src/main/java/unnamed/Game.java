/*
 * Runs a set of mini-game rounds (a quiz, a scrolling shark chase, a treasure hunt, a sea-monster
 * fight and a pipe maze) with menus, save files, rankings and endings. initAction loads everything
 * once. After that, each gameAction call runs the logic of the current screen and each paintAction
 * call draws it; below, a frame means one such call. m_iGameState picks the top screen, and inside
 * the stage screen GameRunStage and m_iRound pick the sub-screen and the round. Key and touch
 * handlers mostly set flags such as m_bKeyArrow, which actionStage reads on the next frame. Moving
 * objects share the m_BonusXY / m_Bonus_t curve slots.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import websurf.mobile.GameProperties;
import websurf.mobile.GameUtil;
import websurf.mobile.nokia.n6280.Canvas;

public class Game extends GameHelp implements Gamenode
{
    /**
     * Draw descriptor for the menu animation. The starting 15-element array (21 - 6) is replaced
     * with the result of JPA.NewDrawDesc in initAction and again whenever keyMainMenu moves the
     * cursor or the page.
     */
    short[] m_MenuDrawDesc = new short[21 - 6];
    /////////////////////////
    /////////////////////////
    //**** DEBUGMODE   ****//
    /////////////////////////
    /////////////////////////
    boolean DEBUG_MODE = false;
    /**
     * Answer chosen on the sound prompt. keyPressed sets it with left or right and applies it on
     * confirm, and paintAskSound redraws the matching answer in red.
     */
    boolean  SOUND_ON = true;
    /**
     * Resource paths handed to _sound.createSound in initAction. The SOUND_* constants below index
     * this array, so their values must follow its order: 13 entries, 0 to 12.
     */
    public static final String[] SOUND_FILES = {"/snd/cover", "/snd/qa_start", "/snd/qa_good", "/snd/qa_bad",
                                "/snd/choosegame", "/snd/escapemonster", "/snd/maze", "/snd/treasure",
                                "/snd/gamefail", "/snd/gamepass", "/snd/ending", "/snd/don", "/snd/toaddgame"};
    /**
     * Curve helper. Its Bezier method is called with one m_BonusXY slot and that slot's m_Bonus_t
     * progress, and the moving object's position is then read back from index 3 of the slot.
     */
    firealgorithm1 _cir ;
    int[][] m_Bezier = new int[4][2];
    int[][] m_2Bezier = new int[4][2];
    int[][] m_3Bezier = new int[4][2];
    /**
     * Sound numbers passed to setSound, each an index into SOUND_FILES; setSound(-1, ...) asks
     * gameAction to stop playback instead.
     */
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
    /**
     * Top-level screen codes held in m_iGameState. gameAction, paintAction and keyPressed each
     * branch on these values to pick the action, paint and key method for the screen.
     */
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
    /**
     * Starts at GAMESTATE_INIT so paintAction draws the title and progress bar while initAction is
     * loading. initAction ends by moving to GAMESTATE_ASKSOUND.
     */
    int m_iGameState = GAMESTATE_INIT;
    //////////////////////////
    /////TALK NODE////////////
    //////////////////////////
    static final int TEXTNODE_STAGE = 0;
    /**
     * Row numbers in JPA.m_TextString. The TEXTNODE_WORD row holds menu words; the help and about
     * rows are re-wrapped with SplitText before they are drawn as scrolling text.
     */
    static final int TEXTNODE_End = 4;
    static final int TEXTNODE_GAMEHELP = 1;
    static final int TEXTNODE_GAMEABOUT = 2;
    /**
     * Column numbers inside the TEXTNODE_WORD row. TEXTWORD_SELECT and TEXTWORD_OFF share 7, so
     * both read the same string.
     */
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
    /**
     * Slots of the int[SCROLL_SIZE] array built by MakeScrollItem and read by ScrollUp,
     * ScrollDown, PaintScroll and PaintScrollA. SCROLL_VALUE (0) holds the highlighted line and
     * SCROLL_PAGESTARTLINE the first visible line.
     */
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
    /**
     * Keys for GameProperties. MONEY + i stores rank score i, ENDING + i whether ending i has been
     * seen, and DATA + file + field one number of a save file; VIBRATE and MAXSTAGE are used by
     * the main menu.
     */
    static final String VIBRATE ="vab";
    static final String MAXSTAGE ="maxstage";
    static final String DATA ="data";
    static final String MONEY="money";
    static final String ENDING ="engding";

    ///OBJECT COLLISION //////
    static final int COLLISION_L=0;
    /**
     * Edge order of a collision box as Collision compares it: left, right, top, bottom.
     */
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

    /**
     * Animation and text store, created at the first loading step of initAction. Nearly every draw
     * call, every layer lookup and the text table m_TextString go through it, so no paint or key
     * method can run before that step.
     */
    JavaPhoneAnimation JPA;
    GameProperties _props;
    /**
     * Small system font until initAction picks the size; gameAction then rebuilds it from
     * WordFontSize on every call.
     */
    Font _font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,Font.SIZE_SMALL);
    /**
     * Main-menu entries as strings. keyMainMenu picks the action by comparing the chosen entry
     * with the text table, and paintMainMenu reads the entry's first two characters as a number.
     */
    Vector m_MenuVector ;
    /**
     * Main-menu cursor and paging: m_iMainMenuCur is the selected entry, m_iMainMenuPageStartLine
     * the first visible one, m_iMainMenuPageLineCount how many fit the screen and
     * m_iMainMenuLineCount how many there are. keyStagemenu moves the same fields.
     */
    int m_iMainMenuCur;
    int m_iMainMenuPageLineCount;
    int m_iMainMenuPageStartLine;
    int m_iMainMenuLineCount;
    int wordIndex=0;
    int WordFontSize = 0;
    /**
     * Set by initMainMenu and cleared by the next gameAction. While it is set keyPressed drops
     * main-menu keys, so a key arriving before the first menu frame does nothing.
     */
    boolean menukey = false;
    byte m_LastType = 0;

    /**
     * Passes the MIDlet up to GameHelp, installs a Wapconnect as the http task that keyAbout later
     * starts on its own thread, and creates the curve helper used by every moving object.
     */
    public Game(MIDlet midlet)
    {
        super(midlet);


        super.http =  new Wapconnect(midlet);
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
    /**
     * Loading picture. It is drawn centred on black during the GameLoading sub-stage and whenever
     * m_bLoading is set.
     */
    Image _loadImg;
    /**
     * Load progress from 0 to 100, stored by paintTitle(int) and drawn as the red bar by
     * paintTitle(Graphics).
     */
    int m_iPaintTitleCount;

    /**
     * Called by initAction before each loading step with 0, 10, ... 100. It stores the percent for
     * paintTitle(Graphics) and then calls flushGraphics.
     */
    public void paintTitle(int protec)
    {

        m_iPaintTitleCount = protec;
        flushGraphics();


    }

    

    /**
     * Draws the title picture only while _titleImg is set and nulls it after the first draw, so
     * later calls draw only the progress bar.
     */
    public void paintTitle(Graphics g)
    {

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
            _titleImg = null;

        }
       
        int _progressHieght = 5;

        g.setColor(0x000000);
        g.fillRect(0, FRAME_HEIGHT - _progressHieght, FRAME_WIDTH, _progressHieght);
        g.setColor(0xff0000);
        // Bar width is the percent of FRAME_WIDTH less a 1-pixel border on each side: on a
        // 176-wide screen at 50% it is 50 * 176 / 100 - 2 = 86 pixels. Multiplying before dividing
        // keeps the integer result exact to the pixel.
        g.fillRect(1, FRAME_HEIGHT - _progressHieght + 1, m_iPaintTitleCount * FRAME_WIDTH / 100 - 2, _progressHieght - 2);


    }

    /**
     * Resets the game to the main menu. It clears the practice, error and save flags, sets
     * menukey, starts the looping title music and rebuilds the six entries. The cursor goes back
     * to the first entry unless GameHelp.m_iGamebackmenu is set; the page always goes back to the
     * top.
     */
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
        m_MenuVector.addElement(JPA.m_TextString[TEXTNODE_WORD][TEXTWORD_STARTGAME]);
        m_MenuVector.addElement(JPA.m_TextString[TEXTNODE_WORD][18]);
        // The sound entry is its label followed by the on or off word from MakeOnOffString,
        // matching _sound.isEnabled() at the moment the menu is built.
        m_MenuVector.addElement(MakeOnOffString(JPA.m_TextString[TEXTNODE_WORD][TEXTWORD_SOUND], GameHelp._sound.isEnabled()));
        m_MenuVector.addElement(JPA.m_TextString[TEXTNODE_WORD][TEXTWORD_ABOUT]);
        m_MenuVector.addElement(JPA.m_TextString[TEXTNODE_WORD][TEXTWORD_RANK]);
        m_MenuVector.addElement(JPA.m_TextString[TEXTNODE_WORD][TEXTWORD_EXIT]);
        // Entries that fit in the screen height. With FRAME_HEIGHT 208 and a 16-pixel font this is
        // 13, more than the six entries, so the paging tests in keyMainMenu never move the page.
        m_iMainMenuPageLineCount = FRAME_HEIGHT / _font.getHeight();
        m_iMainMenuLineCount = m_MenuVector.size();
        if(!m_iGamebackmenu)
        m_iMainMenuCur = 0;
        m_iMainMenuPageStartLine = 0;

    }

    //actionMainMenu
    public void actionMainMenu()
    {

        // The menu, help, about, rank and intro screens have no logic of their own per frame;
        // their action methods only call flushGraphics, and every change comes from a key handler.
        flushGraphics();

    }
    boolean m_bKeyLock = false;
    /**
     * Main-menu keys. GamePassword sees each key first. While b_PauseModeSetSound is set, left and
     * right change the volume step and fire closes the volume panel. Otherwise left and right move
     * the cursor and fire runs the selected entry, which is found by comparing its text with the
     * text table.
     */
    public void keyMainMenu(int keycode, int gamekey)
    {
        
        GamePassword(keycode);
        // With DEBUG_MODE on, key 0 jumps straight into the GameSetFish stat editor, with the
        // player centred in the quiz frame.
        if (keycode == KEY_NUM0 && DEBUG_MODE)
        {
            m_iGameState = GAMESTATE_STAGE;
            GameRunStage = GameSetFish;
            EsobiXY[0] = _determined.EsobiFrame[2] / 2;
            EsobiXY[1] = _determined.EsobiFrame[3] / 2;

        }

        if (b_PauseModeSetSound)
        {
            if(keycode == KEY_NUM6 || gamekey == RIGHT)
            {

                // Raising the volume stops at the last MUSICVOLUME step, enables sound again and
                // re-queues the looping title music so the new level is heard at once.
                if(VOLUMEINDEX+1 < MUSICVOLUME.length)
                {
                    VOLUMEINDEX++;
                    GameHelp._sound.setEnable(true);
                }
                GameHelp._sound.setVolume(MUSICVOLUME[VOLUMEINDEX]);
                setSound(SOUND_TITLE, true);

            }
            else if(keycode == KEY_NUM4 || gamekey == LEFT)
            {

                if(VOLUMEINDEX-1 >= 0)
                    VOLUMEINDEX--;

                // Step 0 means silence. Sound is disabled and setSound(-1) asks gameAction to stop
                // playback, instead of setting a zero volume.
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
            if( keycode == KEY_NUM6 || gamekey == RIGHT)
            {
                if (m_iMainMenuCur < m_iMainMenuLineCount - 1)
                {
                    m_iMainMenuCur++;
                    m_MenuDrawDesc = JPA.NewDrawDesc(0,0,1,1, 1,0,-1,0);

                }

                // The page follows the cursor. Once the cursor reaches the last visible line the
                // page start moves down by one, but never past the point where the last page is
                // full (line count minus page size).
                if (m_iMainMenuCur >= m_iMainMenuPageStartLine + m_iMainMenuPageLineCount - 1)
                {

                    if (m_iMainMenuPageStartLine < m_iMainMenuLineCount - m_iMainMenuPageLineCount)
                    {
                        m_iMainMenuPageStartLine++;
                        m_MenuDrawDesc = JPA.NewDrawDesc(0,0,1,1, 1,0,-1,0);
                    }
                }

            }
            else if (keycode == KEY_NUM4 || gamekey == LEFT)
            {
                if (m_iMainMenuCur > 0)
                {
                    m_iMainMenuCur--;
                    m_MenuDrawDesc = JPA.NewDrawDesc(0,0,1,1, 1,0,-1,0);
                }

                // Mirror of the right key: moving above the first visible line scrolls back one
                // line, and the page start stops at 0.
                if (m_iMainMenuCur <= m_iMainMenuPageStartLine - 1)
                {
                    if (m_iMainMenuPageStartLine > 0)
                    {
                        m_iMainMenuPageStartLine--;
                        m_MenuDrawDesc = JPA.NewDrawDesc(0,0,1,1, 1,0,-1,0);
                    }
                }

            }
            else if ((keycode == KEY_NUM2) || (gamekey == UP))
            {
            }
            else if ((keycode == KEY_NUM8) || (gamekey == DOWN))
            {
            }
            else if ((keycode == KEY_NUM5) || (gamekey == Canvas.FIRE) || (keycode == KEYCODE_SOFTLEFT))
            {
                // Entries are matched by their text, so the labels in the text table must differ
                // from each other. The sound and vibrate entries compare only a prefix the length
                // of their label, because MakeOnOffString adds the on or off word after it.
                String item = (String)m_MenuVector.elementAt(m_iMainMenuCur);
                if (item.equals(JPA.m_TextString[TEXTNODE_WORD][TEXTWORD_EXIT]))
                {
                    GameHelp._sound.stop();
                    exitGame();
                }
                else if (item.equals(JPA.m_TextString[TEXTNODE_WORD][TEXTWORD_ABOUT]))
                {
                    initAbout();
                }
                else if (item.equals(JPA.m_TextString[TEXTNODE_WORD][TEXTWORD_HELP]))
                {
                    initHelp();
                }
                else if (item.equals(JPA.m_TextString[TEXTNODE_WORD][TEXTWORD_STARTGAME]))
                {
                    // A new game sets the left command, runs initStart (shuffled questions, then
                    // the story screen) and sets the score to 0 after it.
                    setLeftCommand("選單");
                    setRightCommand(null);

                    initStart();
                    Score = 0;
                }
                else if (item.equals(JPA.m_TextString[0][15]))
                {
                    setLeftCommand("選單");
                    setRightCommand(null);

                    bRunFreeImg = true;
                    initTime();
                    super.delayTime[8] = -30000;
                    m_iGameState = GAMESTATE_STAGE;
                    GameRunStage = GameRunMenuTemp;
                    if(GameRunStage == GameStart)
                        setSound(-1, false);

                }
                else if (item.substring(0, JPA.m_TextString[TEXTNODE_WORD][TEXTWORD_SOUND].length()).equals(JPA.m_TextString[TEXTNODE_WORD][TEXTWORD_SOUND]))
                {
                    b_PauseModeSetSound = true;

                    initFrameMove(super.FRAME_WIDTH, 0);

                }
                else if (item.substring(0, JPA.m_TextString[TEXTNODE_WORD][TEXTWORD_VIBRATE].length()).equals(JPA.m_TextString[TEXTNODE_WORD][TEXTWORD_VIBRATE]))
                {
                    // Vibration is toggled and saved under VIBRATE. A failed save is ignored, and
                    // the entry text is rebuilt in place so its on or off word follows the new
                    // value.
                    Canvas.vibrate = !Canvas.vibrate;
                    try
                    {
                        _props.setBooleanProperty(VIBRATE, Canvas.vibrate);
                    }
                    catch (Exception e)
                    {
                    }
                    m_MenuVector.setElementAt(MakeOnOffString(JPA.m_TextString[TEXTNODE_WORD][TEXTWORD_VIBRATE], Canvas.vibrate), m_iMainMenuCur);
                }
                else if (item.equals(JPA.m_TextString[0][19]))
                {

                    // The picture gallery opens only when MAXSTAGE in the properties is above 0,
                    // starting at picture 0; keyShowPic1 then steps through the pictures below
                    // MAXSTAGE.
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
                    // Practice mode sets the left command and opens the practice round selection
                    // through initPracticeGame.
                    setLeftCommand("選單");
                    setRightCommand(null);
                    initPracticeGame();
                }
            }
        }
    }
    int m_MenuUP = FRAME_HEIGHT;
    /**
     * Scroll state arrays built by MakeScrollItem: m_HelpScroll at the 90% step of initAction,
     * m_AboutScroll in each initAbout call. The help, about and rank screens also reset
     * m_HelpScroll[SCROLL_VALUE].
     */
    int[] m_HelpScroll;
    int[] m_EndAngelScroll;
    int[] m_AboutScroll;
    int[] m_StoryScroll;
    int[] m_TalkScroll;
    /**
     * Draws the menu background, two shimmer layers that shift by 2 pixels whenever m_bShine
     * flips, the highlight for the selected entry and, in volume mode, the volume panel. The
     * highlight layer is chosen from the first two characters of the entry, read as a two-digit
     * number.
     */
    public void paintMainMenu(Graphics g)
    {
        g.setClip(0, 0, super.FRAME_WIDTH, super.FRAME_HEIGHT + 10);
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, FRAME_WIDTH, FRAME_HEIGHT + 10);

        String s = "";
        int sum = 0;
        JPA.DrawFrame(g, null, 0,0, 13, 0, 0);
       if(b_PauseModeSetSound)
       {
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
            // Subtracting 48, the code of '0', turns each digit into its value: an entry starting
            // with "19" gives 1 * 10 + 9 = 19 and draws highlight layer 2. A number with no case
            // below draws no highlight.
            byte[] b = s.getBytes();
            b[0] -= 48;
            b[1] -= 48;
            sum = b[0] * 10 + b[1];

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
            // The volume panel slides with MoveXY[0]. Step 0 draws the mute layer, otherwise one
            // bar layer per step, so step 3 draws layers 1 to 3. RunMove halves the offset on each
            // paint until it reaches 0.
            if(b_PauseModeSetSound)
            {
                JPA.DrawLayer(g, null, MoveXY[0], 0, 13, 0, 2,0);
                if(VOLUMEINDEX == 0)
                    JPA.DrawLayer(g, null, MoveXY[0], 0, 13, 0, 2,6);
                else
                for(int i=0; i<VOLUMEINDEX; i++)
                    JPA.DrawLayer(g, null, MoveXY[0], 0, 13, 0, 2,1+i);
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
        // Opens the help screen with its highlight value reset. m_HelpScroll must already exist,
        // and initAction builds it before the game leaves the title.
        setLeftCommand("選單");
        setRightCommand(null);
        m_iGameState = GAMESTATE_HELP;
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

    /**
     * Either soft key or fire returns to the main menu; up and down move the first visible line by
     * one within the scroll's MINVALUE to MAXVALUE range.
     */
    public void keyHelp(int keycode, int gamekey)
    {
        if (keycode == KEYCODE_SOFTLEFT)
        {
            initMainMenu();
        }

        else if (keycode == KEYCODE_SOFTRIGHT)
        {
            initMainMenu();
        }
        else if ((keycode == KEY_NUM2) || (gamekey == UP))
        {
            ScrollUp(m_HelpScroll);
        }
        else if ((keycode == KEY_NUM8) || (gamekey == DOWN))
        {
            ScrollDown(m_HelpScroll);
        }
        else if ((keycode == KEY_NUM5) || (gamekey == Canvas.FIRE))
        {
            initMainMenu();
        }
    }
    //ABOUT///////////
    //ABOUT///////////
    //ABOUT///////////
    boolean m_bShowError = false;

    /**
     * Option chosen on the first about page, 0 with up and 1 with down. AboutCavasAccount tells
     * which page shows: 0 for this choice, 1 for the scrolling text.
     */
    int m_AboutStatue = 1;
    int AboutCavasAccount = 0;
    String[] aboutName = {"客服資訊", "本月遊戲免費", "任你玩"};
    int[] aboutNameXY = new int[2];

    /**
     * Opens the about screen on its choice page. The about text is wrapped to the Gamestory[3]
     * width and written back into the text table, then measured into m_AboutScroll. Wrapping it
     * again on a later visit leaves lines that already fit unchanged, but drops any empty string.
     */
    public void initAbout()
    {
        setLeftCommand("選單");
        setRightCommand(null);
        m_iGameState = GAMESTATE_ABOUT;
        AboutCavasAccount = 0;
        m_HelpScroll[SCROLL_VALUE] = 0;
        JPA.m_TextString[TEXTNODE_GAMEABOUT] = SplitText(_font, JPA.m_TextString[TEXTNODE_GAMEABOUT], _determined.Gamestory[3]);

        m_AboutScroll = MakeScrollItem(_font, JPA.m_TextString[TEXTNODE_GAMEABOUT], _determined.Gamestory[3],_determined.Gamestory[4]);
        m_AboutScroll[SCROLL_VALUE] = 0;

    }

    public void initstory()
    {
        // Enters the story sub-stage. In keyStage, fire, key 5 or key 0 leaves it through a
        // loading pause into save-file selection.
        GameRunStage = Gamestory;

    }
    int m_SingleTalkY = 0;
    int m_AllTalkY = 0;

    /**
     * Loads line Line of row Node into the first talk box, framed by layer (3,0,0,3). Each '%' in
     * the text becomes the current TakeMoney value: with TakeMoney 30, "pay %" becomes "pay 30".
     */
    public void initTalk(int Node, int Line)
    {
        short[] layer = JPA.GetLayer(3, 0, 0, 3);
        String sss = JPA.m_TextString[Node][Line];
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

        Sword.Wordinit(layer, s1,
            _font, m_Sec, true, null,WordFontSize);

    }
    
    /**
     * Same '%' substitution as above, but the caller passes the layer that frames the text box.
     */
    public void initTalk(int Node, int Line, short[] layer)
    {
        String sss = JPA.m_TextString[Node][Line];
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

        Sword.Wordinit(layer, s1,
            _font, m_Sec, true, null,WordFontSize);

    }
    
    /**
     * Like initTalk but fills the second text box, Sword2. For row 8 the box is marked finished at
     * once, and AutoNextA is taken from Sword.NextH - 1.
     */
    public void initAnswer(int Node, int Line, short[] layer)
    {
        String sss = JPA.m_TextString[Node][Line];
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

        Sword2.Wordinit(layer, s1,
            _font, m_Sec, true, null,WordFontSize);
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

    /**
     * Soft keys always return to the menu. On the choice page up and down pick option 0 or 1, and
     * fire opens the text page; option 1 also starts the http task. On the text page up and down
     * scroll the text and fire returns to the menu.
     */
    public void keyAbout(int keycode, int gamekey)
    {

        if (keycode == KEYCODE_SOFTLEFT)
        {
            initMainMenu();
        }

        else if (keycode == KEYCODE_SOFTRIGHT)
        {
            initMainMenu();
        }

        else if (AboutCavasAccount == 0)
        {

            if ((keycode == KEY_NUM2) || (gamekey == UP))
            {
                m_AboutStatue = 0;
            }
            else if ((keycode == KEY_NUM8) || (gamekey == DOWN))
            {
                m_AboutStatue = 1;
            }
            else if ((keycode == KEY_NUM5) || (gamekey == Canvas.FIRE))
            {
                if (m_AboutStatue == 0)
                {
                    AboutCavasAccount = 1;
                }
                else if (m_AboutStatue == 1)
                {
                    AboutCavasAccount = 1;
                    // The request runs on its own thread, so this key handler returns at once and
                    // the about text shows while the request runs.
                    new Thread(super.http).start();
                }
            }
        }
        else
        {
            if ((keycode == KEY_NUM2) || (gamekey == UP))
            {
                ScrollUp(m_AboutScroll);
            }
            else if ((keycode == KEY_NUM8) || (gamekey == DOWN))
            {
                ScrollDown(m_AboutScroll);
            }
            else if ((keycode == KEY_NUM5) || (gamekey == Canvas.FIRE))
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

    /**
     * 遊戲狀態
     */

    /**
     * 幫助畫面(捲軸式)
     */

    /**
     * 是否要開始說話
     */
    boolean m_bTalk = false;
    /**
     * 遊戲內容代號
     */
    int m_iRound = 0;

    /**
     * PC端移動用,
     */
    int sx = -100;
    /**
     * Last touch point while a finger is down in grid touch mode. Both start at -100, off the
     * screen, and actionStage releases an axis's arrow flags once the player is within 20 pixels
     * of the point on that axis.
     */
    int sy = -100;
    /**
     * True from a grid-mode press or drag until the release; the sea-monster round waits for it to
     * turn false before a touch shot fires.
     */
    boolean b_Touch = false;

    /**
     * Shows the ranking inside the stage screen as sub-stage 34 (GAME_RANK), so keyStage sends its
     * keys to keyRank. The reveal index restarts and all five row offsets start at FRAME_HEIGHT.
     */
    public void initRank() {
        setLeftCommand("選單");
        setRightCommand(null);
        m_iGameState = GAMESTATE_STAGE;
        m_HelpScroll[SCROLL_VALUE] = 0;
        super.GameRunStage = 34;
        super.RankMoveShowIndex = 0;
        for (int i = 0; i < 5; i++) {
            super._determined.RANKXMOVE[i] = super.FRAME_HEIGHT;
        }
    }

    public void actionRank() {
        flushGraphics();
    }

    /**
     * Any key, soft or not, leaves the ranking for the main menu.
     */
    public void keyRank(int iKeyCode, int iGameAction) {
        if (iKeyCode == KEYCODE_SOFTLEFT) {
            initMainMenu();
        } else if (iKeyCode == KEYCODE_SOFTRIGHT) {
            initMainMenu();
        } else {
            initMainMenu();
        }
    }

    /**
     * Edits a six-character name. Up and down step the character at KeyRankIndex through the codes
     * 65 to 93 and wrap at either end: 93 up gives 65 ('A'), 65 down gives 93. Left and right move
     * the index within 0 to 5. Fire stores the score through GamesetRank and then shows the
     * ranking.
     */
    public void keyRankName(int iKeyCode, int iGameAction) {
        if (iKeyCode == KEYCODE_SOFTLEFT) {
            initMainMenu();
        } else if (iKeyCode == KEYCODE_SOFTRIGHT) {
            initMainMenu();
        } else if (iKeyCode == KEY_NUM2 || iGameAction == UP) {
            char[] cc = NewRankName.toCharArray();
            if (cc[KeyRankIndex] + 1 > 93) {
                cc[KeyRankIndex] = 65;
            } else {
                cc[KeyRankIndex]++;
            }
            NewRankName = "";
            // The name is rebuilt from its first six characters, so NewRankName must hold at least
            // six when this screen opens.
            for (int i = 0; i < 6; i++) {
                NewRankName += String.valueOf(cc[i]);
            }
        } else if (iKeyCode == KEY_NUM8 || iGameAction == DOWN) {
            char[] cc = NewRankName.toCharArray();
            if (cc[KeyRankIndex] - 1 < 65) {
                cc[KeyRankIndex] = 93;
            } else {
                cc[KeyRankIndex]--;
            }
            NewRankName = "";
            for (int i = 0; i < 6; i++) {
                NewRankName += String.valueOf(cc[i]);
            }

        } else if (iKeyCode == KEY_NUM4 || iGameAction == LEFT) {
            KeyRankIndex = KeyRankIndex - 1 >= 0 ? KeyRankIndex - 1 : KeyRankIndex;
        } else if (iKeyCode == KEY_NUM6 || iGameAction == RIGHT) {
            KeyRankIndex = KeyRankIndex + 1 >= 6 ? KeyRankIndex : KeyRankIndex + 1;
        } else if (iKeyCode == KEY_NUM5 || iGameAction == FIRE) {
            GamesetRank();
            initRank();
        }
    }
    boolean m_bPlayer = false;

    /**
     * Stage logic for one frame. It releases axes reached by a touch, caps the four stats at 100,
     * turns m_bKeyArrow flags into movement or selection for the current round, and advances the
     * animation counters. It then runs the round's collisions and timing for GameStart and a few
     * other sub-stages. Drawing happens later in paintStage, which also moves many of the curve
     * slots forward.
     */
    public void actionStage() {
        // With touch, an axis whose arrow flags came from a touch is released once the player is
        // within 20 pixels of the touch point on that axis: player x 100 and touch x 110 stops
        // left and right but not up and down.
        if (hasPointerMotionEvents() && b_Touch) {
            if (EsobiXY[0] > sx - 20 && EsobiXY[0] < sx + 20) {
                m_bKeyArrow[2] = false;
                m_bKeyArrow[3] = false;
            }
            if (EsobiXY[1] > sy - 20 && EsobiXY[1] < sy + 20) {
                m_bKeyArrow[0] = false;
                m_bKeyArrow[1] = false;
            }
        }
        // Stats are capped at 100 here before any use; CheckEnging later counts stats equal to
        // exactly 100.
        for (int i = 0; i < 4; i++) {
            if (EsobiData[i] > 100) {
                EsobiData[i] = 100;
            }
        }
        // GameSetFish is a stat editor. Left and right lower or raise the selected stat by one per
        // frame while the flag is set, and the stat stays within 0 to 100.
        if (GameRunStage == GameSetFish) {
            if (m_bKeyArrow[2]) {
                EsobiData[EsobiDataIndex]--;
            } else if (m_bKeyArrow[3]) {
                EsobiData[EsobiDataIndex]++;
            }
            if (EsobiData[EsobiDataIndex] > 100) {
                EsobiData[EsobiDataIndex] = 100;
            }
            if (EsobiData[EsobiDataIndex] < 0) {
                EsobiData[EsobiDataIndex] = 0;
            }
        } else {
            // Invulnerability from a shark hit ends 5000 ms after delayTime[0], which the hit set.
            if (_character[1].EsobiSuperMode) {
                if ((JavaPhoneAnimation.GetTime() - delayTime[0] >= 5000)) {
                    _character[1].EsobiSuperMode = false;
                }
            }
            _character[1].Playerrun();
            // Motion 3 is the stunned state. All five arrow flags are dropped every frame while it
            // lasts, so no key moves the player.
            if (_character[1].MotionStatue == 3) {
                for (int i = 0; i < 5; i++) {
                    m_bKeyArrow[i] = false;
                }
            }
            // Maze placement phase (Round5ChooseStatue 1). Arrows move the cursor over the 6 by 6
            // grid; up and down step by 6, one row. With keys a step happens only when the
            // incremented Arrow_AddSpeed is odd, and keyReleased resets it, so the first frame of
            // each press counts; touch steps every time. Fire places the piece only when
            // Arrow_AddSpeed is 0, after the key that entered this phase has been released.
            if (m_iRound == ROUND_SEAMAZE) {//EX 關
                if (Round5ChooseStatue == 1) {
                    if (m_bKeyArrow[0]) {
                        Arrow_AddSpeed++;
                        if ((Arrow_AddSpeed % 2 == 1 || hasPointerMotionEvents()) && Round5ChooseSeat - 6 >= 0) {
                            Round5ChooseSeat -= 6;
                        }
                    } else if (m_bKeyArrow[1]) {
                        Arrow_AddSpeed++;
                        if ((Arrow_AddSpeed % 2 == 1 || hasPointerMotionEvents()) && Round5ChooseSeat + 6 < 36) {
                            Round5ChooseSeat += 6;
                        }
                    } else if (m_bKeyArrow[2]) {
                        Arrow_AddSpeed++;
                        if (Arrow_AddSpeed % 2 == 1 || hasPointerMotionEvents()) {
                            Round5ChooseSeat--;
                        }
                    } else if (m_bKeyArrow[3]) {
                        Arrow_AddSpeed++;
                        if (Arrow_AddSpeed % 2 == 1 || hasPointerMotionEvents()) {
                            Round5ChooseSeat++;
                        }
                    } else if (m_bKeyArrow[4] && Arrow_AddSpeed == 0) {
                        Arrow_AddSpeed = 1;
                        Round5SetMaze();
                        Round5ChooseStatue = 0;
                    }
                }
                // The cursor is clamped to cells 0 to 35. Left and right do not stop at row ends,
                // so right from cell 5 goes to cell 6, the first cell of the next row.
                if (Round5ChooseSeat < 0) {
                    Round5ChooseSeat = 0;
                }
                if (Round5ChooseSeat >= 36) {
                    Round5ChooseSeat = 35;
                }
                // In the maze all five flags are cleared every frame, so one key press gives one
                // step.
                for (int i = 0; i < 5; i++) {
                    m_bKeyArrow[i] = false;
                }
            } else {
                // Sea-monster round with touch. With no shot aimed (m_KeyFireStatue 0), touching a
                // ready cannon that is not firing selects it and starts the aim point along slot
                // 4. With a shot aimed, a touch that is away from every ready cannon fires it.
                if (hasPointerMotionEvents() && m_iRound == ROUND_SEAMONSTER) {
                    if (m_KeyFireStatue == 0) {
                        boolean m_CheckOK = false;
                        for (int i = 0; i < 4 && !m_CheckOK; i++) {
                            if (b_ArtilleryReady[i] && !b_BomnFire[i]) {
                                if (SetCollision(1, _character[1].Dir, 0, 1, EsobiXY[0], EsobiXY[1], 8, 0, 3, 8 + i, _Bug[i].X, _Bug[i].Y)) {
                                    m_CheckOK = true;
                                    m_KeyFireStatue = 1;
                                    m_FireBombIndex = i;
                                    SetFirePoint();
                                }
                            }
                        }
                    } else {
                        boolean m_CheckOK = false;
                        for (int i = 0; i < 4 && !m_CheckOK; i++) {
                            if (b_ArtilleryReady[i] && !b_BomnFire[i]) {
                                if (SetCollision(1, _character[1].Dir, 0, 1, EsobiXY[0], EsobiXY[1], 8, 0, 3, 8 + i, _Bug[i].X, _Bug[i].Y)) {
                                    m_CheckOK = true;
                                }
                            }
                        }
                        if (!m_CheckOK) {
                            Round4StartFire();
                        }
                    }
                }
                // Speed is rebuilt from 0 every frame. Each arrow flag adds one to Arrow_AddSpeed
                // before its move, so the first arrow moves Arrow_MoveSpeed * 1 and a second one
                // in the same frame * 2: with Arrow_MoveSpeed 4, up plus right moves 4 up and then
                // 8 right.
                Arrow_AddSpeed = 0;
                if (m_bKeyArrow[0]) {
                    Arrow_AddSpeed++;
                    EsobiXY[1] -= Arrow_MoveSpeed * Arrow_AddSpeed;
                    // With keys, any arrow pressed while a shot is aimed fires it through
                    // Round4StartFire.
                    if (m_iRound == ROUND_SEAMONSTER) {
                        if (m_iRound == ROUND_SEAMONSTER && !hasPointerMotionEvents() && m_KeyFireStatue == 1) {
                            Round4StartFire();
                        }
                    }
                }
                if (m_bKeyArrow[1]) {
                    Arrow_AddSpeed++;
                    EsobiXY[1] += Arrow_MoveSpeed * Arrow_AddSpeed;
                    if (m_iRound == ROUND_SEAMONSTER && !hasPointerMotionEvents() && m_KeyFireStatue == 1) {
                        Round4StartFire();
                    }
                }
                if (m_bKeyArrow[2]) {
                    // In the shark round left moves the player without turning it, so it keeps
                    // facing right as initShark set it.
                    if (m_iRound != ROUND_SHARK) {
                        _character[1].Dir = 0;
                    }
                    Arrow_AddSpeed++;
                    EsobiXY[0] -= Arrow_MoveSpeed * Arrow_AddSpeed;
                    if (m_iRound == ROUND_SEAMONSTER && !hasPointerMotionEvents() && m_KeyFireStatue == 1) {
                        Round4StartFire();
                    }
                }
                if (m_bKeyArrow[3]) {
                    _character[1].Dir = 1;
                    Arrow_AddSpeed++;
                    EsobiXY[0] += Arrow_MoveSpeed * Arrow_AddSpeed;
                    if (m_iRound == ROUND_SEAMONSTER && !hasPointerMotionEvents() && m_KeyFireStatue == 1) {
                        Round4StartFire();
                    }
                }
                // Fire in the sea-monster round. With no shot aimed it picks the first ready, idle
                // cannon the player touches, records it in m_FireBombIndex and starts the aim
                // point. With a shot already aimed it keeps m_KeyFireStatue at 1.
                if (m_bKeyArrow[4]) {
                    if (m_iRound == ROUND_SEAMONSTER) {
                        if (m_KeyFireStatue == 0) {
                            boolean m_CheckOK = false;
                            for (int i = 0; i < 4 && !m_CheckOK; i++) {
                                if (b_ArtilleryReady[i] && !b_BomnFire[i]) {
                                    if (SetCollision(1, _character[1].Dir, 0, 1, EsobiXY[0], EsobiXY[1], 8, 0, 3, 8 + i, _Bug[i].X, _Bug[i].Y)) {
                                        m_CheckOK = true;
                                        m_KeyFireStatue = 1;
                                        m_FireBombIndex = i;
                                        SetFirePoint();
                                    }
                                }
                            }
                        } else {
                            m_KeyFireStatue = 1;
                        }
                    }

                } else {
                    // Once fire is no longer held and a shot is aimed, keys fire at once; on a
                    // touch screen the shot waits until the finger is lifted and b_Touch is false.
                    if (m_iRound == ROUND_SEAMONSTER && m_KeyFireStatue == 1) {
                        if (!hasPointerMotionEvents()) {
                            Round4StartFire();
                        } else if (!b_Touch) {
                            Round4StartFire();
                        }
                    }
                }
            }
        }

        // Arrow_AddSpeed is capped at 19, which keeps the odd and even step tests of the maze
        // bounded while a key stays down.
        if (Arrow_AddSpeed > 19) {
            Arrow_AddSpeed = 19;
        }

        // Motion 0 is the normal swimming animation. Frames alternate between 0 and 1 on every
        // second frame when still and on every frame when moving, and moving also advances the
        // FishMove sway index one extra step.
        if (_character[1].MotionStatue == 0) {
            if (Arrow_AddSpeed == 0) {
                if (m_Count % 2 == 0) {
                    _character[1].MotionIndex = (_character[1].MotionIndex == 0) ? 1 : 0;
                }
            } else {
                _character[1].MotionIndex = (_character[1].MotionIndex == 0) ? 1 : 0;
                EsobiMoveIndex = EsobiMoveIndex + 1 >= FishMove.length ? 0 : EsobiMoveIndex + 1;
            }
        }

        // The sway index advances on every frame and wraps to 0 at FishMove.length; PaintEsobi and
        // PaintMonster add FishMove[EsobiMoveIndex] to their positions.
        EsobiMoveIndex = EsobiMoveIndex + 1 >= FishMove.length ? 0 : EsobiMoveIndex + 1;
        CheckFrameOut();
        // m_Count cycles from 0 to 2 * m_Sec - 1; with m_Sec 20 it wraps every 40 frames. Several
        // effects test it with % to run every second or third frame.
        m_Count++;
        if (m_Count >= 2 * m_Sec) {
            m_Count = 0;
        }

        // Round logic for sub-states that need it each frame; the shark round does all its
        // collisions here, while the other rounds do theirs inside paintStage.
        switch (GameRunStage) {
            case GameStart:
                switch (m_iRound) {

                    case ROUND_SHARK:

                        //=====================================================================
                        if (_character[1].MotionStatue == 2 && m_bBonusGet[0]) {
                            _cir.Bezier(m_BonusXY[0], m_Bonus_t[0]);
                            if (m_Bonus_t[0] < 100) {
                                m_Bonus_t[0] += 10;
                            } else {
                                m_bBonusGet[0] = false;
                                if (Round1EsobiLife <= 0) {
                                    b_GameOver = true;
                                    setSound(SOUND_GAMEFAIL, false);
                                    bRunFreeImg = true;
                                    initFrameMove(0, FRAME_HEIGHT / 2);
                                    delayTime[3] = JavaPhoneAnimation.GetTime();
                                } else {
                                    SetMotion(1, 0, 0);
                                }

                            }
                            EsobiXY[0] = m_BonusXY[0][3][0];
                            EsobiXY[1] = m_BonusXY[0][3][1];
                        }

                        //=====================================================================
                        //玩家碰撞石頭
                        for (int i = 0; i <= NowStoneIndex; i++) {
                            // Only columns still on screen (x above 0) are tested. StoneKind below
                            // 10 is an intact stone; a hit adds 10 to mark it broken, so each
                            // stone hurts only once. The player is stunned for 3 seconds unless
                            // invulnerable or already stunned.
                            if (Round2StoneX[i] > 0) {
                                for (int j = 0; j < 4; j++) {
                                    if (b_Stone[i][j] && StoneKind[i][j] < 10) {
                                        if (SetCollision(1, 1, 0, 1, EsobiXY[0], EsobiXY[1],
                                                5, 2, StoneKind[i][j], 1, Round2StoneX[i], _determined.Round2StoneY[j])) {
                                            StoneKind[i][j] = StoneKind[i][j] + 10;
                                            SetHitStone(Round2StoneX[i],
                                                    _determined.Round2StoneY[j]);
                                            if (!_character[1].EsobiSuperMode && _character[1].MotionStatue != 3) {
                                                SetMotion(1, 3, 3 * m_Sec);
                                            }
                                        }
                                    }
                                    // Bonus codes 0 to 99 are items not yet taken: code / 3 picks
                                    // the stat to raise and code % 3 the column of
                                    // RoundTreasuryValue. Code 7 raises stat 2 by
                                    // RoundTreasuryValue[ROUND_SHARK][1]. On pickup 100 is added,
                                    // so the code is skipped here and paintStage flies it away.
                                    if (b_Round2Bonus[i][j] != -1 && b_Round2Bonus[i][j] < 100) {
                                        if (SetCollision(1, 1, 0, 1, EsobiXY[0], EsobiXY[1],
                                                5, 1, b_Round2Bonus[i][j], 1, Round2StoneX[i], _determined.Round2StoneY[j])) {
                                            SetMotion(1, 1, 1 * m_Sec);
                                            EsobiData[b_Round2Bonus[i][j] / 3] += RoundTreasuryValue[ROUND_SHARK][b_Round2Bonus[i][j] % 3];
                                            SetGetItem((b_Round2Bonus[i][j] / 3) * 3);
                                            SetGetBonus(i, j, Round2StoneX[i], _determined.Round2StoneY[j]);
                                            b_Round2Bonus[i][j] += 100;//被吃的bonus高位+100
                                        }
                                    }
                                }
                            }
                        }
                        //鯊魚碰撞石頭
                        for (int i = 0; i <= NowStoneIndex; i++) {
                            if (Round2StoneX[i] > 0) {
                                for (int j = 0; j < 4; j++) {
                                    // Shark layers 1 to 4 of the current shark picture are each
                                    // tested against every intact stone, breaking stones without
                                    // costing the player a life.
                                    if (b_Stone[i][j] && StoneKind[i][j] < 10) {
                                        for (int k = 1; k < 5; k++) {
                                            if (SetCollision(5, 4, SharkPicIndex, k, 0, 0,
                                                    5, 2, StoneKind[i][j], 1, Round2StoneX[i], _determined.Round2StoneY[j])) {
                                                StoneKind[i][j] = StoneKind[i][j] + 10;
                                                SetHitStone(Round2StoneX[i],
                                                        _determined.Round2StoneY[j]);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        //玩家碰撞鯊魚
                        if (_character[1].MotionStatue != 2) {
                            for (int k = 1; k < 5; k++) {
                                if (SetCollision(5, 4, SharkPicIndex, k, 0, 0,
                                        1, 1, 0, 1, EsobiXY[0], EsobiXY[1])) {
                                    Round1EsobiLife--;
                                    if (Round1EsobiLife == 0) {
                                        SetMotion(1, 2, 3 * m_Sec);
                                        initMutiBonus(EsobiXY[0], EsobiXY[1], FRAME_WIDTH / 2, FRAME_HEIGHT, 0);
                                    } else {
                                        _character[1].EsobiSuperMode = true;
                                        delayTime[0] = JavaPhoneAnimation.GetTime();
                                        SetMotion(1, 2, 3 * m_Sec);
                                        initMutiBonus(EsobiXY[0], EsobiXY[1], FRAME_WIDTH * 3 / 4, FRAME_HEIGHT / 2, 0);
                                    }
                                    break;
                                }
                            }
                        }
                        // A new stone column starts once the newest one has moved far enough left:
                        // by the player's width with keys, or by a fifth of the screen with touch.
                        // After the last of the STONEACCOUNT columns, the round is cleared once
                        // that column has left the screen.
                        if ((!hasPointerMotionEvents() && Round2StoneX[NowStoneIndex] <= FRAME_WIDTH + _determined.Round2StoneXY[0][0] - EsobiXY[2])
                                || (hasPointerMotionEvents() && Round2StoneX[NowStoneIndex] <= FRAME_WIDTH + _determined.Round2StoneXY[0][0] - (FRAME_WIDTH / 5))) {//石頭製造
                            if (NowStoneIndex + 1 < STONEACCOUNT) {
                                NowStoneIndex++;
                            } else {
                                if (Round2StoneX[NowStoneIndex] <= 0) {
                                    b_Round2Clear = true;
                                }
                            }
                            // Every third column raises the scroll speed by one, up to
                            // Round2BackSpeedMax, and the shark's frame delay becomes m_Sec /
                            // speed, never below 1: with m_Sec 20 at speed 3 the shark changes
                            // picture every 6 frames.
                            if (NowStoneIndex % 3 == 0 && (Round2BackNowSpeed + 1 <= Round2BackSpeedMax)) {//速度
                                Round2BackNowSpeed++;
                                SharkPicSpeed = m_Sec / Round2BackNowSpeed;
                                if (SharkPicSpeed == 0) {
                                    SharkPicSpeed = 1;
                                }
                            }
                        }
                        // Two background copies one screen apart leapfrog: once one is a full
                        // screen off the left edge it jumps two screens right. Here they move at
                        // half the scroll speed.
                        if (Round2Back1X <= -FRAME_WIDTH) {
                            Round2Back1X += 2 * FRAME_WIDTH;
                        }
                        if (Round2Back2X <= -FRAME_WIDTH) {
                            Round2Back2X += 2 * FRAME_WIDTH;
                        }
                        Round2Back1X -= (Round2BackNowSpeed / 2);
                        Round2Back2X -= (Round2BackNowSpeed / 2);
                        if (m_Count % SharkPicSpeed == 0) {
                            SharkPicIndex++;
                        }
                        if (SharkPicIndex >= 4) {
                            SharkPicIndex = 0;
                        }
                        //SharkMove
                        //入場特效
                        if (SharkMoveX != 0 && !b_Round2Clear) {
                            SharkMoveX += Round2BackNowSpeed;
                            if (SharkMoveX > 0) {
                                SharkMoveX = 0;
                            }
                        } else if (SharkMoveX > -FRAME_WIDTH / 2 && b_Round2Clear) {
                            SharkMoveX -= Round2BackNowSpeed;
                            if (SharkMoveX <= -FRAME_WIDTH / 2) {
                                RoundStatue = 2;
                                setSound(SOUND_GAMEPASS, false);
                                delayTime[3] = JavaPhoneAnimation.GetTime();
                                initFrameMove(0, FRAME_WIDTH / 2);
                                SetMotion(1, 1, 100 * m_Sec);
                            }
                        }

                        // Progress marker x grows from 0 at the first column to Round2QManX at the
                        // last: column 10 of 40 with Round2QManX 120 gives 30.
                        Round2QMan = NowStoneIndex * Round2QManX / STONEACCOUNT;

                        break;
                }
                break;
            // Loading pause. After 1000 ms it goes to GameLoadingNextStatue, or to the main menu
            // when that is -1, as initMenuLoading sets it.
            case GameLoading:
                if (JavaPhoneAnimation.GetTime() - delayTime[3] >= 1000) {
                    if (GameLoadingNextStatue == -1) {
                        initMainMenu();
                        break;
                    }
                    GameRunStage = (byte) GameLoadingNextStatue;
                }
                break;
            case GameRoundWinTalk:
                break;
            case GameScore:

                // Score screen blink: a random number from 0 to 2 * m_Sec - 1 equal to m_Sec
                // starts a blink, about once every 2 * m_Sec frames.
                if (GameUtil.getRandomInt(2 * m_Sec) == m_Sec && !b_Blink) {//眨眼
                    b_Blink = true;
                }
                break;
            // The save-file screen moves slot 0 along its curve by m_Bonus_tAdd per frame until t
            // reaches 100.
            case GameChooseFile:

                _cir.Bezier(m_BonusXY[0], m_Bonus_t[0]);
                if (m_Bonus_t[0] < 100) {
                    m_Bonus_t[0] += m_Bonus_tAdd;
                }
                break;
        }

        // Every sub-stage ends the frame with flushGraphics.
        switch (GameRunStage) {
            default:
                flushGraphics();
        }
    }

    public void actionStageSelect() {
        switch (GameRunStage) {
            default:
                return;
        }
    }

    public void actionGameOver() {
        flushGraphics();
    }

    public void actionStageExit() {
        flushGraphics();
    }

    /**
     * Resets shared round state: answer marks, win and lose flags, all ten curve slots and Bug
     * objects, and the overlay effects. It then calls the setup of the round in m_iRound and
     * enters GameStart. The round setups run after the slots are cleared, so each one starts its
     * curves from scratch.
     */
    public void initStage() {
        for (int i = 0; i < 5; i++) {
            AnserRight[i] = false;
        }
        b_GameOver = false;
        b_GameWin = false;
        for (int i = 0; i < 10; i++) {
            m_bBonusGet[i] = false;
            _Bug[i].Init();
        }
        _character[1].EsobiSuperMode = false;
        for (int i = 0; i < 10; i++) {
            SpecialDrawDesc[i] = null;
        }
        switch (m_iRound) {
            case ROUND_MILLION:
                initNextQuestion();
                break;
            case ROUND_SHARK:
                initShark();
                break;
            case ROUND_TREASURY:
                initTreasury();
                break;
            case ROUND_SEAMONSTER:
                initRound4SeaMonster();
                break;
            case ROUND_SEAMAZE:
                initRoud5Maze();
                break;
        }


        GameRunStage = GameStart;
        m_bKey = false;
        m_bTalk = false;
        m_MotionIndex = 0;
        CountTime = 0;
        m_GameOver = false;
        keycar = 0;
        delayTime[1] = 0;
        keyfraction = false;
        message = "";
        bRunFreeImg = true;
        m_iGameState = GAMESTATE_STAGE;
        // Points earned in the last round (ScoreTemp) move into Score when the next stage starts.
        Score += ScoreTemp;
        ScoreTemp = 0;
        StartShine1DrawDesc = null;
        StartShine2DrawDesc = null;
        SetMotion(1, 0, 0);
    }

	
	
	
	
	
	private void initcar(){
		
	}
	
	/**
	 * The right soft key resumes from a stop: it restores the left command, clears hangupstop and
	 * returns to the screen saved in m_iGameStateTemp.
	 */
	public void keyStageStop(int iKeyCode, int iGameAction){	
		if (iKeyCode == super.KEYCODE_SOFTRIGHT) {
			setLeftCommand("選單");
			setRightCommand(null);		
			super.hangupstop = false;
			initTime();	
			m_iGameState = m_iGameStateTemp;
    	}		
	}
	
	/**
	 * Stage menu keys. Up or left and down or right move the cursor with the same paging rule as
	 * the main menu. Fire sets m_Stagepoint to 0 to 4 by matching the entry with entries 2 to 6 of
	 * row 7 in the text table, then starts the stage.
	 */
	public void keyStagemenu( int iKeyCode, int iGameAction)
	{
		if(iKeyCode == KEY_NUM2 || iGameAction==UP ||iKeyCode == KEY_NUM4 || iGameAction==LEFT)
		{
			if(m_iMainMenuCur>0)
				m_iMainMenuCur--;
			if(m_iMainMenuCur <= (m_iMainMenuPageStartLine-1) && m_iMainMenuPageStartLine >0)
				m_iMainMenuPageStartLine--;					
		}else if(iKeyCode == KEY_NUM8 || iGameAction==DOWN || iKeyCode == KEY_NUM6 || iGameAction==RIGHT)
		{
			if(m_iMainMenuCur<m_iMainMenuLineCount-1)
				m_iMainMenuCur++;
			if(m_iMainMenuCur>=(m_iMainMenuPageStartLine+m_iMainMenuPageLineCount-1) && m_iMainMenuPageStartLine<(m_iMainMenuLineCount-m_iMainMenuPageLineCount))
				m_iMainMenuPageStartLine++;
		}
		else if (iKeyCode == super.KEYCODE_SOFTRIGHT)
		{
			select_m_Stagemenu = false;	
			initMainMenu();
		}else if (iKeyCode == KEY_NUM5 || iGameAction==FIRE  || iKeyCode == super.KEYCODE_SOFTLEFT ) {
			String item=(String)m_MenuVector.elementAt(m_iMainMenuCur);
			if(item.equals(JPA.m_TextString[7][2]))
				m_Stagepoint=0;
			else if(item.equals(JPA.m_TextString[7][3]))
				m_Stagepoint=1;
			if(item.equals(JPA.m_TextString[7][4]))
				m_Stagepoint=2;
			else if(item.equals(JPA.m_TextString[7][5]))
				m_Stagepoint=3;
			else if(item.equals(JPA.m_TextString[7][6]))
				m_Stagepoint=4;
			initStage();
			m_iGameState = GAMESTATE_STAGE;
	    }
	}
	
	/**
	 * Keys inside the stage screen. The left soft key, or '*', opens the pause menu from any
	 * sub-stage except the ending talk and the pause itself, and not while a slide runs; the
	 * sub-stage is saved in GameRunMenuTemp. The switch then handles the key for the current
	 * sub-stage, which after a pause is GamePauseMode.
	 */
	public void keyStage( int iKeyCode, int iGameAction)
	{
		 if (iKeyCode == super.KEYCODE_SOFTLEFT && super.GameRunStage != GameAllWinTalk && super.GameRunStage != GamePauseMode &&
    		!super.MoveStatue) 
	     {			
			super.bRunFreeImg = true;
			super.PauseMode = true;
			m_iGameStateTemp = m_iGameState;				
			super.GameRunMenuTemp = super.GameRunStage;		
			super.GameRunStage = GamePauseMode;
			super.b_PauseModeSetSound = false;
			super.PauseModePage = 0;
			super.b_ReturnMainMenu = false;			
			super.MoveStatue = false;
	     }	     
	     switch (super.GameRunStage)
	     {	     
        // In play, keys only set m_bKeyArrow flags (0 up, 1 down, 2 left, 3 right, 4 fire), which
        // actionStage reads on the next frame.
        case GameStart:
        	if (iKeyCode == super.KEYCODE_SOFTRIGHT) {
			setLeftCommand("選單");
			setRightCommand("繼續");			
			GameRunStage = GameStart;	
			bRunFreeImg = true;	
			changebg = false;	
			Page = 0;
	    	}  
			// Each key pressed while stunned in the shark round cuts 2 from the stun time left,
			// never below 0.
			if(m_iRound == ROUND_SHARK && super._character[1].MotionStatue == 3){
				super._character[1].MotionTime-=2;
				if(super._character[1].MotionTime<0) super._character[1].MotionTime = 0;
				}  
			// While a maze piece is being chosen (Round5ChooseStatue 0) every key goes to
			// KeySeaMaze instead of setting flags.
			if(m_iRound == ROUND_SEAMAZE && Round5ChooseStatue == 0)//走迷宮的按鍵
				KeySeaMaze(iKeyCode, iGameAction);
			else if(iKeyCode == KEY_NUM5 || iGameAction==FIRE){	 					
					super.m_bKeyArrow[4] = true;  				
			}
			else if(iKeyCode == KEY_NUM4 || iGameAction==LEFT ){					
					super.m_bKeyArrow[2] = true;  
			}
			else if(iKeyCode == KEY_NUM2 || iGameAction==UP ){	
					super.m_bKeyArrow[0] = true; 

			}
			else if(iKeyCode == KEY_NUM6 || iGameAction==RIGHT ){
					super.m_bKeyArrow[3] = true; 
			}
			else if(iKeyCode == KEY_NUM8 || iGameAction==DOWN ){
					super.m_bKeyArrow[1] = true; 
			}			
			
			// Key 0 leaves placement mode in the maze. Key 9 sets b_OkGo, which shortens later
			// maze steps to 1000 ms.
			if(iKeyCode == KEY_NUM0){
				if(m_iRound == ROUND_SEAMAZE && Round5ChooseStatue == 1)
					Round5ChooseStatue=0;

			}
			else if(iKeyCode == KEY_NUM9 && m_iRound == ROUND_SEAMAZE){	
				b_OkGo = true;
			}
			// Debug key 1 sets RoundCount to 8, the value at which initRunStart plays the final
			// ending.
			if(iKeyCode == KEY_NUM1 && DEBUG_MODE){//過關				
				RoundCount=8;				
			}
        	break;
        // On the win screen fire, key 5 or key 0 moves on to the score screen.
        case GameWin:
			if(iKeyCode == KEY_NUM5 || iGameAction==FIRE||iKeyCode == KEY_NUM0) {				
				super.bRunFreeImg = true;				
				super.GameRunStage = GameScore;
				m_GameScoreStatue = 0;					
			}
			break;
        // Pause page 0: left and right choose 0 resume, 1 settings or 2 return to menu, clamped to
        // 0 to 2, and fire acts on the choice. Page 1 is either the volume setting or the return
        // question, as b_PauseModeSetSound and b_ReturnMainMenu tell.
        case GamePauseMode:
        	if (super.PauseModePage == 0) {
				if(iKeyCode == KEY_NUM5 || iGameAction==FIRE) {
					switch (super.PauseModeIndex) {
						case 0: //回遊戲
							setLeftCommand("選單");
							setRightCommand(null);
							super.bRunFreeImg = true;
							m_iGameState = GAMESTATE_STAGE ;
							// Resuming restores the sub-stage saved when the pause opened.
							GameRunStage = super.GameRunMenuTemp;		
							break;
						case 1: //設定
							super.b_PauseModeSetSound = true;   
							super.PauseModePage = 1;											
							return;
						case 2: //回主目錄
							super.b_ReturnMainMenu = true;
							super.PauseModePage = 1;
							return;
					}
				}
				else if(iKeyCode == KEY_NUM4 || iGameAction==LEFT) 
					super.PauseModeIndex = ((super.PauseModeIndex-1) >= 0)? (super.PauseModeIndex-1):super.PauseModeIndex;				
				else if(iKeyCode == KEY_NUM6 || iGameAction==RIGHT)
					super.PauseModeIndex = ((super.PauseModeIndex+1) >= 3)? super.PauseModeIndex:(super.PauseModeIndex+1);
			}
        	else if (super.PauseModePage == 1) {
				// Fire on page 1 closes the volume page. On the return question it goes to the
				// main menu for choice 0, or back to page 0 for choice 1.
				if(iKeyCode == KEY_NUM5 || iGameAction==FIRE) {
					if (super.b_PauseModeSetSound == true) {
						super.PauseModePage = 0;
						super.b_PauseModeSetSound = false;						
					}else if (super.b_ReturnMainMenu == true) {						
						if(super.ReturnMenuIndex==0){
							initMainMenu();
							super.PauseModePage = 0;
							super.b_ReturnMainMenu = false;
						}
						else if(super.ReturnMenuIndex==1)
						{
							super.PauseModePage = 0;
							super.b_ReturnMainMenu = false;
						}
					}
				} else if(iKeyCode == KEY_NUM4 || iGameAction==LEFT){
					if (super.b_PauseModeSetSound == true) {
						super.VOLUMEINDEX = ((super.VOLUMEINDEX-1) >= 0)?(super.VOLUMEINDEX-1):super.VOLUMEINDEX;
						if(super.VOLUMEINDEX==0){
							super._sound.setEnable(false);
							setSound(-1,true);
						}else
							super._sound.setVolume(MUSICVOLUME[super.VOLUMEINDEX]);
					}else if (super.b_ReturnMainMenu == true) {
						super.ReturnMenuIndex = 0;

					}						
				}else if(iKeyCode == KEY_NUM6 || iGameAction==RIGHT){
					if (super.b_PauseModeSetSound == true) {					
						// Volume steps stop at 5 here (index below 6), so MUSICVOLUME needs at
						// least six entries; left at step 0 mutes as in the main menu.
						super.VOLUMEINDEX = ((super.VOLUMEINDEX+1) >= 6) ? super.VOLUMEINDEX:(super.VOLUMEINDEX+1);
						super._sound.setEnable(true);
						super._sound.setVolume(MUSICVOLUME[super.VOLUMEINDEX]);	
						setSound(SOUND_TITLE,true);						
					}else if (super.b_ReturnMainMenu == true) {
						super.ReturnMenuIndex = 1;

					}
				}
		
			}
        	break;
        // Add-game selection: right and left start a slide between the shown round and the next,
        // and the choice wraps within 1 to 4 after each key. Fire starts the chosen round; for the
        // quiz round a fresh set of 30 questions is shuffled from 0 to 99.
        case GameChooseAddGame:
        	if(iKeyCode == KEY_NUM6 || iGameAction==RIGHT){																		
	    			// ChooseGameIndex first takes the target of any slide still running, so the
	    			// next slide always starts from the round on its way in.
	    			ChooseGameIndex = ChooseGameNextIndex;
				 	ChooseGameNextIndex = ChooseGameIndex+1;
				 	ChangeChooseGame(4);					
	            } else if(iKeyCode == KEY_NUM4 || iGameAction==LEFT){																		
					ChooseGameIndex = ChooseGameNextIndex;
					ChooseGameNextIndex = ChooseGameIndex-1;		
					ChangeChooseGame(3);						
				}else if(iKeyCode == KEY_NUM5 || iGameAction==FIRE){				
					ChooseGameIndex = ChooseGameNextIndex;
					m_iRound=ChooseGameIndex;
					if(m_iRound == ROUND_MILLION){					
						// The shuffle makes 200 random swaps in 0 to 99; the first 30 entries are
						// then 30 distinct question numbers, and NowQuestionIndex -1 makes the
						// first question use entry 0.
						int[] temp= new int[100];
						for(int i=0; i<100; i++){
							temp[i] = i;
						}
						for(int i=0; i<200; i++){
							swap(temp, GameUtil.getRandomInt(100), GameUtil.getRandomInt(100));
						}
						for(int i=0; i<30; i++){						   
						   MillionGameQuestionIndex[i]=temp[i];
						}
						NowQuestionIndex = -1;
					}
					
					GameRunStage = GameStageName;
					initFrameMove(0,-FRAME_HEIGHT);	// 3 Loading時,的menu Move	
					
				}
				
					// The choice wraps: 0 becomes 4 and 5 becomes 1.
					if(ChooseGameNextIndex<1) ChooseGameNextIndex = 4;
					if(ChooseGameNextIndex>4) ChooseGameNextIndex = 1;
	        	
        	break;
        // Stage title card: fire sets up the round and starts play.
        case GameStageName:
        	 	if(iKeyCode == KEY_NUM5 || iGameAction==FIRE){
        	 		initStage();
        	 		GameRunStage = GameStart;	
        	 		bRunFreeImg = true;
        	}
        	break;
        // Story screen: fire, key 5 or key 0 opens save-file selection after the 1000 ms loading
        // pause, with its panels sliding in from the top left.
        case Gamestory:
        	if(iKeyCode == KEY_NUM0 || iKeyCode == KEY_NUM5 || iGameAction==FIRE) {					
					m_iGameState = GAMESTATE_STAGE ;					
					ChooseFilePage=0;
					ChooseFileArrow=0;
					initLoading(GameChooseFile);
					initFrameMove(-FRAME_WIDTH,-FRAME_HEIGHT);					
					SetMotion(1,0,super.m_Sec);
					super.bRunFreeImg = true;
        	}
        	break;
        // Practice selection works like the add-game selection over choices 1 to 5. Fire resets
        // the question and answer counters, sets RoundCount to 1, shuffles 30 questions and goes
        // to the stage title.
        case GameChoosePracticeGame:
        	if(iKeyCode == KEY_NUM6 || iGameAction==RIGHT){																		
    			ChooseGameIndex = ChooseGameNextIndex;
			 	ChooseGameNextIndex = ChooseGameIndex+1;
			 	ChangeChooseGame(4);
			 	SetChooseGameMusic();
            } else if(iKeyCode == KEY_NUM4 || iGameAction==LEFT){																		
				ChooseGameIndex = ChooseGameNextIndex;
				ChooseGameNextIndex = ChooseGameIndex-1;
				ChangeChooseGame(3);
			}else if(iKeyCode == KEY_NUM5 || iGameAction==FIRE){	
	        		RoundCount=0;						
	        		int[] temp= new int[100];
					for(int i=0; i<100; i++){
						temp[i] = i;
					}
					for(int i=0; i<200; i++){
						swap(temp, GameUtil.getRandomInt(100), GameUtil.getRandomInt(100));
					}
					for(int i=0; i<30; i++){						   
					   MillionGameQuestionIndex[i]=temp[i];
					}
					NowQuestionIndex = -1;
	        		RoundAnswerRightAccount=0;
	        		RoundCount++;
	        		QuestionCount=0;
	        		GameRunStage = GameStageName;
					initFrameMove(0,-FRAME_HEIGHT);	// 3 Loading時,的menu Move	
					QuestionOk=false;
					ChooseGameIndex = ChooseGameNextIndex;
					// Practice choice 5 plays the quiz round; choices 1 to 4 are used as round
					// codes directly.
					m_iRound=(ChooseGameIndex==5)?ROUND_MILLION:ChooseGameIndex;
					GameRunStage = GameStageName;
					initFrameMove(0,-FRAME_HEIGHT);	// 3 Loading時,的menu Move	
				
			}
				if(ChooseGameNextIndex<1) ChooseGameNextIndex = 5;
				if(ChooseGameNextIndex>5) ChooseGameNextIndex = 1;
        	break;
        // Settings screen with two rows. Row 0 is volume (left and right step it, same rule as the
        // menu); row 1 sets GameUseKeyIndex to 0 or 1. KeyUI records which arrow was pressed for
        // its highlight and keyReleased clears it.
        case GameSetUI:        	
			 if (SetUIIndex == 0) {
				 if(iKeyCode == KEY_NUM6 || iGameAction==RIGHT){
	            		KeyUI = 2;
	            	if(VOLUMEINDEX+1<super.MUSICVOLUME.length){
	            		super.VOLUMEINDEX++;
						super._sound.setEnable(true);
	            	}						
					super._sound.setVolume(MUSICVOLUME[super.VOLUMEINDEX]);
					setSound(SOUND_TITLE,true);
				}else if(iKeyCode == KEY_NUM4 || iGameAction==LEFT){
	            		KeyUI = 1;
	            	if(VOLUMEINDEX-1>=0)
	            		super.VOLUMEINDEX--;
	            	if(VOLUMEINDEX==0) {
	            		super._sound.setEnable(false);
	            		setSound(-1,true);
	            	}else
						super._sound.setVolume(MUSICVOLUME[super.VOLUMEINDEX]);							
				}else if(iKeyCode == KEY_NUM2 || iGameAction==UP){
					// the volume row is the top row
				}else if(iKeyCode == KEY_NUM8 || iGameAction==DOWN){
					SetUIIndex = 1;
				}else if(iKeyCode == KEY_NUM5 || iGameAction==FIRE){ 
					initMainMenu();                 
				}
			 }else if (SetUIIndex == 1) {
				if(iKeyCode == KEY_NUM6 || iGameAction==RIGHT){
	            		GameUseKeyIndex = 1;
					KeyUI = 2;
				}else if(iKeyCode == KEY_NUM4 || iGameAction==LEFT){
	            		GameUseKeyIndex = 0;
					KeyUI = 1;
				}else if(iKeyCode == KEY_NUM2 || iGameAction==UP){
					SetUIIndex = 0;
				}else if(iKeyCode == KEY_NUM8 || iGameAction==DOWN){
					// the key setting row is the bottom row
				}else if(iKeyCode == KEY_NUM5 || iGameAction==FIRE){
					initMainMenu();                
				}
			 }
        	break;
        // Any key during a round-win talk calls initNextStage.
        case GameRoundWinTalk:
        	initNextStage();
    		break;
        // The ending talk closes on fire only once its text has shown in full (Sword.IsEnd).
        case GameAllWinTalk:
        	if((iKeyCode == KEY_NUM5 || iGameAction==FIRE) && super.Sword.IsEnd==true){
				initMainMenu();
    		}
		break;
        // Score screen: once its animation reaches step 4, any key pays out, taking TakeMoney from
        // TotalMoney and setting it to 0.
        case GameScore:
        	if(super.m_GameScoreStatue == 4 ){
				super.bRunFreeImg = true;				
				super.TotalMoney-=super.TakeMoney;
				super.TakeMoney = 0;
				
				initNextStage();
			}
			break;
        case GameChooseFile:
        	// Delete question: left and right choose yes (0) or no (1). Yes sets the chosen file's
        	// round to 0 and all four stats to 0 and starts a new run; no returns to the file
        	// list.
        	if(m_bCleanData){
        		if(iKeyCode == KEY_NUM6 || iGameAction==RIGHT)
            		CleanDataIndex = 1;
                else if(iKeyCode == KEY_NUM4 || iGameAction==LEFT)
                	CleanDataIndex = 0;
                else if(iKeyCode == KEY_NUM5 || iGameAction==FIRE){
                	if(CleanDataIndex==0){//確認刪除
                	 	for(int i=0; i<3; i++){
                	 		FileData[ChooseFileIndex][FILEDATA_ROUND]=0;//每一個檔案的第一個資料是記那個關卡
                	 	}
                	 	for(int i=0; i<4; i++){
                	 		EsobiData[i]=0;                	 		
                    	}
                	 	initRunStart();
                	}else{
                		ChooseFileArrow=0;
                		ChooseFilePage=0;
                	}
                	m_bCleanData = false;
                }
                	
        	}else{
        		// File list: on page 0 up and down move over the three files, clamped to 0 to 2;
        		// on page 1 up picks continue (0) and down picks delete (1). Fire on a file with
        		// round 0 starts at once, and fire on a used file opens page 1.
        		if(iKeyCode == KEY_NUM2 || iGameAction==UP){
        			if(ChooseFilePage==0){
                		ChooseFileArrow--;
                		ChooseFileArrow = (ChooseFileArrow>=3)?2:((ChooseFileArrow<0)?0:ChooseFileArrow);
        			}else if(ChooseFilePage==1)
                	 ChooseFileArrow=0;
            	}else if(iKeyCode == KEY_NUM8 || iGameAction==DOWN){
            		if(ChooseFilePage==0){
                		ChooseFileArrow++;
                		ChooseFileArrow = (ChooseFileArrow>=3)?2:((ChooseFileArrow<0)?0:ChooseFileArrow);
            		}else if(ChooseFilePage==1)
            			ChooseFileArrow=1;
            	}else if(iKeyCode == KEY_NUM5 || iGameAction==FIRE){	
                	if(ChooseFilePage==0){//選擇開新遊戲或是繼續遊戲
                		ChooseFileIndex=ChooseFileArrow;
                		if(FileData[ChooseFileArrow][FILEDATA_ROUND]==0){
                			initRunStart();
                		}else{
                			ChooseFileArrow=0;
                			ChooseFilePage=1;
                		}
                		
                	}else if(ChooseFilePage==1){
                		if(ChooseFileArrow==0){
                		
                			// Continue loads the four stats from fields 1 to 4. A file not yet
                			// cleared resumes at its stored round minus one, because
                			// initRoundMillion adds one before play: stored round 3 gives
                			// RoundCount 2, then round 3 again. A cleared file gives RoundCount 3,
                			// then round 4.
                			if(FileData[ChooseFileIndex][FILEDATA_ROUND]!=0){//繼續喔
                				for (int i = 0; i < 4; i++) {
                					EsobiData[i]=FileData[ChooseFileIndex][i+1];
                				}
                				if(FileData[ChooseFileIndex][FILEDATA_CLEAR]==0 )
                					RoundCount=FileData[ChooseFileIndex][FILEDATA_ROUND]-1;
                				else if( FileData[ChooseFileIndex][FILEDATA_CLEAR]==1)
                					RoundCount=FileData[ChooseFileIndex][FILEDATA_ROUND];
                			}
                			initRunStart();
                		}
                		else
                			m_bCleanData = true;
                	}
                	
                	
                }
        	}
        	
        	break;
        	
        case GamePractice:        	
        	if(iKeyCode != KEY_NUM2 && iGameAction!=UP && iKeyCode != KEY_NUM8 && iGameAction!=DOWN
					&& (iKeyCode == KEY_NUM5 || iGameAction==FIRE)) {
				return;
		    }
        	break;
  
        // Stat editor: up and down choose one of the four stats, clamped to 0 to 3; left and right
        // set flags that actionStage turns into -1 or +1 per frame; key 0 leaves.
        case GameSetFish://開放結局
        	if(iKeyCode == KEY_NUM4 || iGameAction==LEFT){
        		super.m_bKeyArrow[2] = true;
        	}else if(iKeyCode == KEY_NUM2 || iGameAction==UP){
        		EsobiDataIndex = ((EsobiDataIndex-1)<0)?EsobiDataIndex:EsobiDataIndex-1;
        	}else if(iKeyCode == KEY_NUM6 || iGameAction==RIGHT){
        		super.m_bKeyArrow[3] = true;
        	}else if(iKeyCode == KEY_NUM8 || iGameAction==DOWN){
        		EsobiDataIndex = ((EsobiDataIndex+1)>=4)?EsobiDataIndex:EsobiDataIndex+1;
        	}else if(iKeyCode == KEY_NUM0){
        		initMainMenu();
        	}
	        	
	        	break;
        // Ending gallery: up moves to the nearest seen ending above, down to the nearest below, or
        // to 6, the exit entry, when none is left. With endings 1 and 4 seen, down from 1 gives 4
        // and then 6. Fire or key 0 replays the ending, or leaves on 6.
        case GameReviewEnding://看過的結局
        	if(iKeyCode == KEY_NUM2 || iGameAction==UP){
        		boolean m_bOk = false;
        		// Search upward for the previous seen ending, down to index 0.
        		for(int i=EndingDataIndex-1; i>=0 && !m_bOk; i--){
	        		if(EndingData[i]){
	        			EndingDataIndex = i;
	        			m_bOk = true;
	        		}
        		}
        	}else if(iKeyCode == KEY_NUM8 || iGameAction==DOWN){
        		boolean m_bOk = false;
        		for(int i=EndingDataIndex+1; i<6 && !m_bOk; i++){
	        		if(EndingData[i]){
	        			EndingDataIndex = i;
	        			m_bOk = true;
	        		}
        		}
        		if(!m_bOk)
        			EndingDataIndex = 6;
	        }       		
        	if(iKeyCode == KEY_NUM5 || iGameAction==FIRE||iKeyCode == KEY_NUM0){	
        		
        		if(EndingDataIndex!=6)
        			SetEndingOK();
        		else
        			initMainMenu();
        	}
        	break;
        	
        // Round start screen: any key begins the next cycle with the quiz round.
        case GameRoundStart:
        	initRoundMillion();
    		break;
        // Codes 30 to 35 equal GameShowCard, GAME_THANKSTALK, GAME_HELP, GAME_ABOUT, GAME_RANK and
        // GAME_KEYRANKNAME; 31 leaves the game, 34 and 35 are the ranking and name screens.
        case 30:
        	super.GameRunStage=GameStart;
    		break;
        case 31://EXIT
        	GameHelp._sound.stop();
        	exitGame();        			
        	break;
        case 32:
        	keyHelp(iKeyCode,iGameAction);
        	break;		
        case 34://排行榜
			keyRank(iKeyCode,iGameAction);
        	break;	
        case 35://輸入名稱
        	keyRankName(iKeyCode,iGameAction);
        	break;	
        	
        default:

		}
	}        
	
	public void changkey(int iKeyCode, int iGameAction){
	}
	int m_GameTalkMotionTime = 0;
	int m_GameTalkMotion = 0;
	int m_GameTalkMouth = 0;   
    String Debug_Number;




	// Clears the screen and draws the current game stage.
	public void paintStage( Graphics g ){
		if( g != null){
			g.setColor( 0, 0, 0 );
			g.setClip(0, 0, FRAME_WIDTH, FRAME_HEIGHT);
			g.fillRect(0, 0, FRAME_WIDTH, FRAME_HEIGHT);
		}
		short[] Layer;
		
		// paintStage both draws and moves things forward: many curve slots (m_Bonus_t) and round
		// timers advance here, so the round runs at the paint rate as well as the gameAction rate.
		switch( GameRunStage ){
		case GameStart:
			switch( m_iRound ){
			// Quiz round. Status 0 slides the question panel in. Status 1 lets the player pick one
			// of four rising answer bubbles. Status 2 flies the player into the chosen bubble,
			// judges the answer 2 s after arrival, and after 3 s moves to the next question or,
			// after the fifth, finishes.
			case ROUND_MILLION:{
				int Question	= MillionGameQuestionIndex[ NowQuestionIndex ];
				JPA.DrawFrame( g, null, 0, 0, 3, 0 ,0);
				JPA.DrawFrame( g, null, 0, 0, 3, 0 ,1);
				switch( RoundStatue ){
				case 0:
					JPA.DrawFrame( g, null, MoveXY[0], MoveXY[1], 3, 0, 6);
					if(MoveStatue){
						if( RunMove( 2 ) ){
							RoundStatue = 1;
							bRunFreeImg = true;
							// Each bubble gets a curve from its lane base minus BubblesTimeAccount
							// steps of BubblesSpeed to one step higher, so each finished curve
							// lifts that bubble by BubblesSpeed.
							for( int i = 0; i < 4; i++ )
								initMutiBonusBubble( _determined.BubblesXY[i][0], 
									_determined.BubblesXY[i][1] - BubblesTimeAccount[i]*BubblesSpeed, 
									_determined.BubblesXY[i][0],
									_determined.BubblesXY[i][1] - (BubblesTimeAccount[i]+1)*BubblesSpeed,i );
						}
					}
					PaintEsobi( g );
					break;
				case 1:
					// Bubbles move, and can be picked, only once the question text has shown in
					// full.
					if(Sword.IsEnd){
						for( int i = 0; i < 4; i++ ){
							if( m_bBonusGet[i] ){
								JPA.DrawLayer( g, null, m_BonusXY[i][3][0], m_BonusXY[i][3][1], 3, 0, 11, 0 );
								JPA.DrawLayer( g, null, m_BonusXY[i][3][0]+ _determined.BubblesWordXY[0], 
									m_BonusXY[i][3][1]+ _determined.BubblesWordXY[1], 3, 0, 12, i );
								_cir.Bezier( m_BonusXY[i], m_Bonus_t[i]);
								if( m_Bonus_t[i] < 100 ){
									// Bubble speed is random from 5 to 9 per frame, so one step
									// takes from 12 to 20 frames and the four bubbles drift apart.
									m_Bonus_t[i] += GameUtil.getRandomInt(5)+5;
								}else{
									BubblesTimeAccount[i] ++;
									m_bBonusGet[i] = false;
									m_bBonusDirL[i] = !m_bBonusDirL[i];
									initMutiBonusBubble( _determined.BubblesXY[i][0], 
										_determined.BubblesXY[i][1] - BubblesTimeAccount[i]*BubblesSpeed, 
										_determined.BubblesXY[i][0],
										_determined.BubblesXY[i][1] - (BubblesTimeAccount[i]+1)*BubblesSpeed,i );
								}
							}
							// Touching a bubble while no answer is chosen picks it (PlayerAnswerIs
							// becomes the bubble number) and sends the player along slot 4 into
							// it.
							if( PlayerAnswerIs == -1 && 
								SetCollision( 3, 
								0, 11, 2, m_BonusXY[i][3][0], m_BonusXY[i][3][1],
								1, 0, 0, 1, EsobiXY[0], EsobiXY[1] )  ){
								RoundStatue	= 2;
								bRunFreeImg	= true;
								PlayerAnswerIs	=	i;
								PlayerChooseBubbleStatue = 0;
								initMutiBonusBubble( EsobiXY[0], EsobiXY[1],
									m_BonusXY[i][3][0]	+_determined.EsobiInBubblesXY[0], 
									m_BonusXY[i][3][1]	+_determined.EsobiInBubblesXY[1], 4
									);
							}
						}
					}
					JPA.DrawFrame( g, null, 0, 0, 3, 0 ,1);
					g.setClip( 0, 0,FRAME_WIDTH, FRAME_HEIGHT);
					Sword.play( g, 3, 0, MoveXY[1], 0, 0, 2, 1, 0 );
					Sword2.play( g, 3, 0, 0, 0, 0, 0, 1, 0);
					PaintEsobi( g );
					break;
				case 2:{
					for( int i = 0; i < 4; i++ ){
						if( m_bBonusGet[i] ){
							_cir.Bezier( m_BonusXY[i], m_Bonus_t[i]);
							if( m_Bonus_t[i] < 100 ){
								// Bubbles not chosen move at 20 per frame. The chosen one moves at
								// 10, and only after the player has arrived and slot 4 is done.
								if( i != PlayerAnswerIs )
									m_Bonus_t[i] += 20;
								else if(!m_bBonusGet[4]) 
									m_Bonus_t[i] += 10;
							}else{
								if( i != PlayerAnswerIs ){
									BubblesTimeAccount[i] ++;
									m_bBonusGet[i] = false;
									m_bBonusDirL[i] = !m_bBonusDirL[i];
									initMutiBonusBubble( _determined.BubblesXY[i][0], 
										_determined.BubblesXY[i][1] - BubblesTimeAccount[i]*BubblesSpeed, 
										_determined.BubblesXY[i][0],
										_determined.BubblesXY[i][1] - (BubblesTimeAccount[i]+1)*BubblesSpeed,i );
								}else{
									// The chosen bubble flips direction on each step through
									// PlayerChooseBubbleStatue: one step up, the next back down,
									// so it bobs in place. BubbleAdd lets it gain one level once
									// after the player lands.
									if( BubbleAdd ){
										BubblesTimeAccount[i] ++;
										BubbleAdd = false;
									}
									m_bBonusGet[i] = false;
									m_bBonusDirL[i] = !m_bBonusDirL[i];
									if( PlayerChooseBubbleStatue == 0 )
										initMutiBonusBubble( _determined.BubblesXY[i][0], 
												_determined.BubblesXY[i][1] - BubblesTimeAccount[i]*BubblesSpeed, 
												_determined.BubblesXY[i][0],
												_determined.BubblesXY[i][1] - (BubblesTimeAccount[i]+1)*BubblesSpeed,i );
									else
										initMutiBonusBubble( _determined.BubblesXY[i][0], 
												_determined.BubblesXY[i][1] - (BubblesTimeAccount[i]+1)*BubblesSpeed, 
												_determined.BubblesXY[i][0],
												_determined.BubblesXY[i][1] - BubblesTimeAccount[i]*BubblesSpeed,i );
									PlayerChooseBubbleStatue = (PlayerChooseBubbleStatue == 0 ?	1:	0);
								}
							}
							JPA.DrawLayer( g, null, m_BonusXY[i][3][0], m_BonusXY[i][3][1], 3, 0, 11, 0 );
								
							JPA.DrawLayer( g, null, m_BonusXY[i][3][0]	+_determined.BubblesWordXY[0], 
									m_BonusXY[i][3][1]	+_determined.BubblesWordXY[1], 3, 0, 12, i );							
						}
						
					}
					
					// Slot 4 is the player flying into the bubble; on arrival delayTime[0] starts
					// the answer timer and BubbleAdd is set.
					if( m_bBonusGet[ 4 ] ){
						_cir.Bezier( m_BonusXY[ 4 ], m_Bonus_t[ 4 ]);
						if( m_Bonus_t[ 4 ] < 100 )
							m_Bonus_t[ 4 ] += 20;
						else{
							m_bBonusGet[ 4 ]	 = false;
							delayTime[0] = JavaPhoneAnimation.GetTime();
							BubbleAdd	= true;
						}						
						EsobiXY[0]	= m_BonusXY[ 4 ][3][0];
						EsobiXY[1]	= m_BonusXY[ 4 ][3][1];
					}else{
						EsobiXY[0]	= m_BonusXY[ PlayerAnswerIs ][3][0]	+_determined.EsobiInBubblesXY[0];
						EsobiXY[1]	= m_BonusXY[ PlayerAnswerIs ][3][1]	+_determined.EsobiInBubblesXY[1];
						// Answer timing, measured from arrival: after 2000 ms the answer is judged
						// once (QuestionStatue leaves Q_NoAnswer); after 3000 ms the next question
						// starts, or after the fifth QuestionOk is set; 8000 ms after the same
						// arrival the add-game selection opens.
						if( JavaPhoneAnimation.GetTime() - delayTime[0] > 2000 && QuestionStatue == Q_NoAnswer){
							if(RoundStatue == 2){
								Layer = JPA.GetLayer( 3, 0, 1, 2 );
								initAnswer( 8, Question, Layer );
							}
							// Round1Anser counts answers from 1 while bubbles count from 0, so
							// answer 3 matches bubble 2.
							if( PlayerAnswerIs == Round1Anser[Question]-1 )
								initAnswerIsRight();
							else
								initAnswerIsError();
						}
						else if(JavaPhoneAnimation.GetTime() - delayTime[0] > 3000 &&!QuestionOk){
							if( QuestionCount < 5 ){
								initNextQuestion();
								RoundStatue = 0;
							}else
								QuestionOk = true;
						}else if(JavaPhoneAnimation.GetTime() - delayTime[0] > 8000 &&QuestionOk){
							initChooseGame();
						}
					}
					JPA.DrawFrame( g, null, MoveXY[0], MoveXY[1], 3, 0, 1 );
					g.setClip( 0, 0,FRAME_WIDTH, FRAME_HEIGHT);
					Sword.play( g, 3, MoveXY[0], MoveXY[1], 0,	0,	0,	1,	0);
					Sword2.play( g, 0,	MoveXY[0],	MoveXY[1],	0, WordColor, 0 );
					PaintEsobi( g );
					
					if(QuestionOk){
						JPA.DrawLayer( g, null, 0, 0, 3, 0 ,9, 0);
						if(!m_bPractice)
							JPA.DrawLayer( g, null, 0, 0, 3, 0 ,9, 1);
						break;
					}else{
						if( QuestionStatue != Q_NoAnswer ){
							if( QuestionStatue == Q_Right ){
								JPA.DrawFrame( g, null, MoveXY[0], MoveXY[1], 3, 0 ,7 );
							} if( QuestionStatue == Q_Error )
								JPA.DrawFrame( g, null, MoveXY[0], MoveXY[1], 3, 0 ,8 );
						}
					
					}
				}break;
					default:break;
				}
				// One tick or cross per finished question: layer 5 + i for right, 10 + i for
				// wrong, i being the question from 0 to 4. The fifth mark is drawn only after that
				// question is judged.
				for( int i = 0 ;	i < QuestionCount - 1;	i++ ){
					JPA.DrawLayer( g, null, 0, 0, 3, 0 ,4, 5*( AnserRight[i] ? 1 : 2 )+i);
				}
				
				if( QuestionCount == 5 && QuestionStatue != Q_NoAnswer )
					JPA.DrawLayer( g, null, 0, 0, 3, 0 ,4, 5*( AnserRight[4] ? 1 : 2 )+4);
				PaintScore1( g, RoundCount,	2,	_determined.StageXY,	0,	0, true, m_iRound, 0 );
				PaintScore1( g, QuestionCount,	1,	_determined.QuestionXY,	0,	0, true, m_iRound, 0 );
				// Time left is StageTime less the whole seconds since delayTime[3]; in the quiz
				// StageTime is 40 seconds. PaintScore1 draws nothing once the value turns
				// negative.
				PaintScore1( g, (int)(StageTime - (JavaPhoneAnimation.GetTime() - delayTime[3])/1000),	2,
									_determined.Time,	0,	0, true, m_iRound, 1 );
				break;}
			// Shark round. Status 0 slides the intro in, status 1 is play, and status 2 is the win
			// screen, which keeps scrolling for 5000 ms before initRunStart.
			case ROUND_SHARK:
				switch( RoundStatue ){
				case 0:
					JPA.DrawFrame( g, null, 0, 0, 5, 6 ,0);
					if(MoveStatue){
						if( RunMove( 2 ) ){
							RoundStatue = 1;
							bRunFreeImg = true;
						}
					}
					PaintEsobi( g );
					break;
				case 1:
					JPA.DrawFrame( g, null, Round2Back1X, 0, 5, 6 ,0);
					JPA.DrawFrame( g, null, Round2Back2X, 0, 5, 6 ,1);
					JPA.DrawFrame( g, null, SharkMoveX, 0, 5, 4 , SharkPicIndex);
					PaintEsobi( g );
					for( int i = 0; i < 10; i++ ){
						if( SpecialDrawDesc[i] != null ){
							JPA.DrawDesc( g , SpecialDrawDesc[i] );
							// Overlay effects move left with the scroll, 2 * Round2BackNowSpeed a
							// frame, and each one is dropped once its animation ends.
							SpecialDrawDesc[i][0] -= Round2BackNowSpeed *2;
							if( JavaPhoneAnimation.IsEnd( SpecialDrawDesc[i] ) )
								SpecialDrawDesc[i] = null;
						}
					}
					// Stones and bonuses scroll left at the full speed; each column's x is moved
					// after its contents are drawn.
					for( int i = 0 ; i <= NowStoneIndex; i++ ){
						if( Round2StoneX[i] > 0 ){
							for( int j = 0 ; j < 4; j++ ){
								if( b_Stone[i][j] && StoneKind[i][j] < 10)
									JPA.DrawFrame(g, null, Round2StoneX[i], _determined.Round2StoneY[j], 5, 2, StoneKind[i][j]);
								if( b_Round2Bonus[i][j] != -1  ){
									// Bonus values below 100 are static pickups drawn at the
									// stone. Values of 100 and above are collected items flying
									// along their slot Round2BonusIndex, drawn with frame value - 100.
									if( b_Round2Bonus[i][j]  < 100)
										JPA.DrawFrame( g , null, Round2StoneX[i],_determined.Round2StoneY[j],
										5, 1, b_Round2Bonus[i][j]  );
									else{
										// A taken bonus follows curve slot Round2BonusIndex toward
										// (0,0), as SetGetBonus set it, at 10 per frame, and its
										// slot is freed when t reaches 100.
										if( m_bBonusGet[ Round2BonusIndex[i][j] ] )
											_cir.Bezier( m_BonusXY[Round2BonusIndex[i][j]], m_Bonus_t[Round2BonusIndex[i][j]]);
										if( m_Bonus_t[Round2BonusIndex[i][j]] < 100 ){
											m_Bonus_t[Round2BonusIndex[i][j]] += 10;
											JPA.DrawFrame( g , null, m_BonusXY[Round2BonusIndex[i][j]][3][0],
											 m_BonusXY[Round2BonusIndex[i][j]][3][1],		
											 5, 1, b_Round2Bonus[i][j] - 100 );
										}else{
											m_bBonusGet[ Round2BonusIndex[i][j] ] = false;
										}
									}
								}

							}
							Round2StoneX[i] -= Round2BackNowSpeed ;
						}
					}
					// Four fixed icons, then one life icon per life left, from layer 4.
					for( int i = 0 ;	i < 4;	i ++ )
						JPA.DrawLayer( g, null, 0, 0, 5, 0 ,1 , i);
					for( int i = 0 ;	i < Round1EsobiLife;	i++ )
						JPA.DrawLayer( g, null, 0, 0, 5, 0 ,1 , 4+i);
					JPA.DrawFrame( g, null, 0, 0, 5, 0, 2);
					JPA.DrawLayer( g, null, Round2QMan, 0, 5, 7, 0 , 5);
					// The game-over banner slides in and stays for 3000 ms after delayTime[3]
					// before the run goes on through initRunStart.
					if( b_GameOver ) {
						RunMove( 2 );
						JPA.DrawFrame( g, null, 0, MoveXY[1], 5, 0, 7 );
						if( JavaPhoneAnimation.GetTime() - delayTime[3] > 3000 ){
							MoveStatue	= false;
							initRunStart();
						}
					}
					break;
				case 2:{
					JPA.DrawFrame( g, null, Round2Back1X, 0, 5, 6 ,0);
					JPA.DrawFrame( g, null, Round2Back2X, 0, 5, 6 ,1);
					JPA.DrawFrame( g, null, SharkMoveX, 0, 5, 4 , SharkPicIndex);
					PaintEsobi( g );
					for( int i = 0 ;	i < 4;	i ++ )
						JPA.DrawLayer( g, null, 0, 0, 5, 0 ,1 , i);
					for( int i = 0 ;	i < Round1EsobiLife;	i++ )
						JPA.DrawLayer( g, null, 0, 0, 5, 0 ,1 , 4+i);
					JPA.DrawFrame( g, null, 0, 0, 5, 0, 2);
					JPA.DrawFrame( g, null, 0, MoveXY[1], 5, 0, 6 );
					for( int i = 0 ; i <= NowStoneIndex; i++ ){
						if( Round2StoneX[i] > 0 )
							Round2StoneX[i] -= Round2BackNowSpeed ;
					}
					if( Round2Back1X <= -FRAME_WIDTH )
						Round2Back1X += 2 * FRAME_WIDTH;
					if( Round2Back2X <= -FRAME_WIDTH )
						Round2Back2X += 2 * FRAME_WIDTH;
					Round2Back1X -= Round2BackNowSpeed;
					Round2Back2X -= Round2BackNowSpeed;
					if(MoveStatue){
						RunMove( 2 );
					}
					if( JavaPhoneAnimation.GetTime() - delayTime[3] > 5000 )
						initRunStart();
					break;}
				default:break;
				}
				break;
			// Treasure round: a countdown of StageTime ms. Enemies in Bug slots 0 to 3 and
			// treasures in slots 6 to 9 move along their curve slots, and two cannons fire random
			// bombs. Lasting the whole time wins.
			case ROUND_TREASURY:{
				JPA.DrawFrame( g, null, 0, 0, 7, 0, 0 );
				JPA.DrawLayer( g, null, 0, 0, 7, 0, 1 ,0);
				JPA.DrawLayer( g, null, 0, 0, 7, 0 ,1,1);
				// Here StageTime is in ms (90000 from initTreasury): after 60000 ms the display
				// shows 30. A negative value is shown as 0.
				int TempTimer	= (int)((StageTime - (JavaPhoneAnimation.GetTime() - delayTime[3]))/1000);
				if( TempTimer < 0 )TempTimer = 0;
				PaintScore1( g, TempTimer,	2,
											_determined.Round3TimeXY,	0,	0, true, m_iRound, 0 );
				switch( RoundStatue ){
				case 0:
					JPA.DrawFrame( g, null, MoveXY[0], MoveXY[1], 7, 0, 3 );
					if(MoveStatue){
						if( RunMove( 2 ) ){
							RoundStatue = 1;
							bRunFreeImg = true;
						}
					}
					PaintEsobi( g );
					break;
				case 1:
					PaintEsobi( g );
					for( int i = 0 ; i < 4; i ++ ){
						// Enemy i is drawn at the position of its curve slot _Bug[i].BonusIndex.
						// Touching it stuns the player for 3 s; enemies in slots 0 and 1 die on
						// touch and a kind-0 enemy replaces each at once.
						if( _Bug[i].Statue != 0 ){
							_Bug[i].X = m_BonusXY[_Bug[i].BonusIndex][3][0];
							_Bug[i].Y = m_BonusXY[_Bug[i].BonusIndex][3][1];
							JPA.DrawDesc(g, _Bug[i].m_Draw ,_Bug[i].X,_Bug[i].Y );
								
							if( _character[ 1 ].MotionStatue != 3 &&
									SetCollision(
									1, _character[1].Dir, 0, 1,
									EsobiXY[0], EsobiXY[1], 7, 4+_Bug[i].Kind, 0, 1,
									_Bug[i].X, _Bug[i].Y ) ){
								SetMotion( 1, 3, 3 * m_Sec);
								delayTime[0] = JavaPhoneAnimation.GetTime();
								if( i < 2 ){
									_Bug[i].SetDie();
									m_bBonusGet[i] = false;
									SetRound3Bug( 0 );
								}	
							}
						}
					}
					// Touching treasure i raises stat Kind / 3 by
					// RoundTreasuryValue[ROUND_TREASURY][Kind % 3], shows pickup icon Kind / 3 * 3
					// and removes it: kind 5 adds value column 2 to stat 1.
					for( int i = 6 ;	i < 10;	i ++ ){
						if( _Bug[i].Statue != 0 ){
							_Bug[i].X = m_BonusXY[_Bug[i].BonusIndex][3][0];
							_Bug[i].Y = m_BonusXY[_Bug[i].BonusIndex][3][1];
							JPA.DrawFrame( g, null,  _Bug[i].X,  _Bug[i].Y,
											5, 1, _Bug[i].Kind);
							if( _character[ 1 ].MotionStatue != 3 &&
								SetCollision(
									1, _character[1].Dir, 0, 1,
									EsobiXY[0], EsobiXY[1], 5, 1, _Bug[i].Kind,  1,
									_Bug[i].X, _Bug[i].Y ) ){
									SetMotion( 1, 1, m_Sec);
									EsobiData[_Bug[i].Kind/3]+=RoundTreasuryValue[ROUND_TREASURY][_Bug[i].Kind	% 3];
									SetGetItem( _Bug[i].Kind/3 * 3);
									m_bBonusGet[i] = false;
									_Bug[i].SetDie();
									TreasuryCount--;
								}
						}
					}
					// When a kind-0 enemy's curve ends it picks a new random target. Other kinds
					// cross the screen: one that came from the top (Dir 2) turns back up (Dir 3);
					// any other is removed and BugCount drops.
					for( int i = 0 ;	i < 4;	i++ ){
						if( m_bBonusGet[i] ){
							_cir.Bezier( m_BonusXY[i], m_Bonus_t[i]);
							if( m_Bonus_t[i] < 100 ){
								if( _Bug[i].Kind == 0 )
									m_Bonus_t[i] += 2;
								else
									m_Bonus_t[i] += 2;
							}else{
								if( _Bug[i].Kind == 0 ){
									SetRound3Move( i );
								}else{
									if( _Bug[i].Dir == 2 ){
										_Bug[i].Dir = 3;
										SetRound3Move( i );
									}else{
										_Bug[i].SetDie();
										m_bBonusGet[i] = false;
										BugCount --;
									}
								}
							}
						}
					}
					for( int i =6;	i < 10;	i ++ ){
						if( m_bBonusGet[i] ){
							_cir.Bezier( m_BonusXY[i], m_Bonus_t[i]);
							if( m_Bonus_t[i] < 100 ){
								m_Bonus_t[i]++;
							}else{
								if( _Bug[i].Dir == 2 ){
									_Bug[i].Dir = 3;
									SetRound3TreasuryMove( i );
								}else{
									_Bug[i].SetDie();
									m_bBonusGet[i] = false;
									TreasuryCount--;
								}
							}
						}
					}			
					// Respawn: with fewer than 3 enemies, a 1-in-10 chance each frame adds a
					// kind-1 enemy; with fewer than 4 treasures, a 1-in-25 chance adds one.
					if( BugCount < 3 && GameUtil.getRandomInt( 10 ) == 0 )
						SetRound3Bug( 1 );
					if( TreasuryCount < 4 && GameUtil.getRandomInt( 25 ) == 0 ){
						SetRound3Treasury( SetTreasuryP() );
					}
					// Cannon cycle: an idle cannon waits Round3BombTime[i] ms after delayTime[4 +
					// i], then plays its fire animation. When that ends a new wait of 5000 to 7999
					// ms starts, and initBombReady may launch a bomb on slot 4 + i.
					for( int i = 0 ; i <2;	i++ ){
						if( ArtilleryDrawDesc[i] != null ){
							JPA.DrawDesc( g, ArtilleryDrawDesc[i], 
								_determined.Round3ArtilleryXY[i][0], _determined.Round3ArtilleryXY[i][1]);
								if( JavaPhoneAnimation.IsEnd( ArtilleryDrawDesc[i] ) ){
									ArtilleryDrawDesc[i] = null;
									Round3BombTime[i] = GameUtil.getRandomInt(3000) + 5000;
									delayTime[4+i] = JavaPhoneAnimation.GetTime();
									initBombReady( i );
								}
							}else{
								JPA.DrawFrame( g, null, _determined.Round3ArtilleryXY[i][0], _determined.Round3ArtilleryXY[i][1],
												7, 3 , 0 );
								if( JavaPhoneAnimation.GetTime() - delayTime[4+i] > Round3BombTime[i] ){
									initArtilleryReady( i );
								}
							}
						}
						// Bombs fly along slots 4 and 5 at 5 per frame. Touching the player or
						// reaching the end switches the bomb to the explosion animation (frame 7);
						// the slot is freed when that ends. A bomb touching the player stuns it
						// for 3 seconds.
						for( int i = 0;	i < 2;	i ++ ){
							if( m_bBonusGet[4+i]){
								boolean b_BombFish	= false;
								_cir.Bezier( m_BonusXY[4+i], m_Bonus_t[4+i]);
								JPA.DrawDesc( g ,BombDrawDesc[i], m_BonusXY[4+i][3][0], m_BonusXY[4+i][3][1]);	
								if( SetCollision(
								1, _character[1].Dir, 0, 1,
								EsobiXY[0], EsobiXY[1], 7, 6,  0, 1,
								m_BonusXY[4+i][3][0], m_BonusXY[4+i][3][1] )  ){
									b_BombFish = true;
									SetMotion( 1, 3, 3 * m_Sec );
									delayTime[0] = JavaPhoneAnimation.GetTime();
								}
								if( m_Bonus_t[4+i]< 100 && !b_BombFish){
									m_Bonus_t[4+i] += 5;
								}else{
									if( BombDrawDesc[i][3] != 7 ){
										BombDrawDesc[i]= 
											JPA.NewDrawDesc( 0, 0, 7, 7, 1, 0, -1,  1);
									}else{
										if( JavaPhoneAnimation.IsEnd( BombDrawDesc[i] ) ){
											BombDrawDesc[i] = null;
											m_bBonusGet[4+i] = false;
										}
									}
								}
							}
						}
						// The round is won once StageTime ms have passed since delayTime[3]; the
						// banner stays for 3000 ms before initRunStart.
						if( !b_GameWin ){
							if( JavaPhoneAnimation.GetTime() - delayTime[3] > StageTime ){
								bRunFreeImg = true;							
								b_GameWin = true;
								setSound( SOUND_GAMEPASS, false );
								delayTime[0] = JavaPhoneAnimation.GetTime();
							}
						}
						if( b_GameWin ){
							JPA.DrawFrame( g, null, 0, 0, 7, 0, 4);
							if( JavaPhoneAnimation.GetTime() - delayTime[0] > 3000 )
								initRunStart();
						}
						break;
				default:break;
					
				}
				break;}
			// Sea-monster round. The ship bobs through ShipMove every 4 paint frames. Status 0
			// slides the intro in, 1 plays the monster's entry animation, 2 is the fight, and 3 is
			// the monster's retreat after it is beaten.
			case ROUND_SEAMONSTER:{
				if( m_TimeCount%4 ==0 ){
					ShipMoveIndex = (ShipMoveIndex +1 >= ShipMove.length ?							0:
					ShipMoveIndex +1 );
				}
				JPA.DrawFrame( g, null, 0, 0, 8, 0, 0 );
				switch( RoundStatue ){
				case 0:
					for( int i = 0 ; i < 4;i ++ )
						JPA.DrawLayer( g, null, 0, ShipMove[ShipMoveIndex][1], 8, 0, 1 ,i);
					JPA.DrawLayer( g, null, 0, 0, 8, 0, 1 ,4);
					JPA.DrawFrame( g, null, MoveXY[0], MoveXY[1], 8, 0, 5 );
					if(MoveStatue){
						if( RunMove( 2 ) ){
							RoundStatue = 1;
							bRunFreeImg = true;
						}
					}
					PaintEsobi( g );
					break;
				case 1:
					for( int i = 0 ;	i < 4;	i++ )
						JPA.DrawLayer( g, null, 0, ShipMove[ShipMoveIndex][1], 8, 0, 1 ,i);
					JPA.DrawLayer( g, null, 0, 0, 8, 0, 1 ,4);
					if( SesMonsterDrawDesc != null){
						JPA.DrawDesc( g, SesMonsterDrawDesc );
						if( JavaPhoneAnimation.IsEnd( SesMonsterDrawDesc ) ){
							RoundStatue = 2;
						}
					}
					PaintEsobi( g );
					break;
				case 2:{
					// MonsterStep is how near the monster is: +2 every m_Sec paint frames and -20
					// per hit. At 70 the player loses. PaintMonster switches to a bigger picture
					// every 10 steps.
					if( !b_GameWin && m_TimeCount %m_Sec == 0 )
						MonsterStep += 2;
					if(!b_GameWin)
						PaintMonster( g );
					for( int i = 0 ;	i < 4;	i++ )
						JPA.DrawLayer( g, null, 0, ShipMove[ShipMoveIndex][1], 8, 0, 1 ,i);
					PaintRound4Artillery( g );
					
					JPA.DrawLayer( g, null, 0, 0, 8, 0, 1 ,4);
					for( int i = 0;	i < 4;	i++ ){
						if( !b_ArtilleryReady[i] ){
							if( JavaPhoneAnimation.GetTime() - delayTime[4+i] > Round3BombTime[i] ){
								initRound4ArtilleryReady( i );
							}
						}
					}
					if( m_KeyFireStatue == 1 )
						JPA.DrawFrame( g, null, m_BonusXY[4][3][0],	m_BonusXY[4][3][1],
							8, 0, 4);
					// The monster attacks 8000 ms after its last attack ended (delayTime[9]).
					if( JavaPhoneAnimation.GetTime() - delayTime[9] > 8000 ){
						Round4SetMonsterAttact();
					}
					// Attack status 2: a shot flies along slot 5 toward where the player was, at
					// Round4BomnSpeed. On arrival the attack ends, and if the player is still
					// there it is stunned and pushed left by half its width.
					if( m_Round4MonsterAttactStatue != 0 ) {
						if( m_Round4MonsterAttactStatue == 2 ){
							JPA.DrawLayer( g, null, m_BonusXY[5][3][0], m_BonusXY[5][3][1],
								8, 6, 0,m_Bonus_t[5]/21);
							if( m_bBonusGet[5]) {
								_cir.Bezier( m_BonusXY[5], m_Bonus_t[5]);
								if( m_Bonus_t[5] < 100 ) {
									m_Bonus_t[5] += Round4BomnSpeed;
									if( m_Bonus_t[5] >= 100 )
										m_Bonus_t[5] = 100;
								} else {
									delayTime[9] = JavaPhoneAnimation.GetTime();
									m_Round4MonsterAttactStatue = 0;
									if( SetCollision(
											1, _character[1].Dir, 0, 1,
											EsobiXY[0], EsobiXY[1], 8, 6,  0, 5,
											m_BonusXY[5][3][0], m_BonusXY[5][3][1] )  ){
										SetMotion( 1, 3, 3 * m_Sec);
										EsobiXY[0] -= EsobiXY[2]/2;
									}
								}
								
							} 
							
						}
					}
					
					// Slot 6 is a treasure thrown after a hit. It can be caught only in the second
					// half of its flight (t above 50); catching it or letting it land both end it
					// and call Round4SetMonsterAttact.
					if( m_bBonusGet[ 6 ] ) {
						JPA.DrawFrame( g, null, m_BonusXY[6][3][0], m_BonusXY[6][3][1],
							5, 1, Round4TreasuryPicIndex() );
						_cir.Bezier( m_BonusXY[ 6 ], m_Bonus_t[ 6 ]);
						if( m_Bonus_t[ 6 ] < 100 )
							m_Bonus_t[ 6 ] += 3;
						else{
							m_bBonusGet[ 6 ] = false;
							Round4SetMonsterAttact();
						}
						if( m_Bonus_t[ 6 ] > 50 &&
							SetCollision(
								1, _character[1].Dir, 0, 1,
								EsobiXY[0], EsobiXY[1], 5, 1, 0, 1,
								m_BonusXY[6][3][0], m_BonusXY[6][3][1] )  ){
							m_bBonusGet[ 6 ] = false;
							Round4SetMonsterAttact();
							SetMotion( 1, 1, m_Sec);
							EsobiData[Round4TreasuryPicIndex()/3]+=
							RoundTreasuryValue[ROUND_SEAMONSTER][Round4TreasuryPicIndex()	% 3];
							SetGetItem( Round4TreasuryPicIndex()/3 * 3);
						}
					}
					// After losing, the player is pinned to its fall along slot 8.
					if( b_RoundMonsterLose ){
						EsobiXY[0] = m_BonusXY[ 8 ][3][0];
						EsobiXY[1] = m_BonusXY[ 8 ][3][1];
					}
					PaintEsobi( g );
					// Attack status 1: for 3000 ms after delayTime[0] the target marker follows
					// the player along slot 7, whose end point moves to the player each frame;
					// after that the attack shot is aimed.
					if( m_Round4MonsterAttactStatue != 0 ) {
						if( m_Round4MonsterAttactStatue == 1 ) {
							if( JavaPhoneAnimation.GetTime() - delayTime[0] < 3000 ) {
								if( m_bBonusGet[7] ) {
									if( SesMonsterPointDrawDesc != null)
										JPA.DrawDesc( g ,SesMonsterPointDrawDesc,
											m_BonusXY[7][3][0], m_BonusXY[7][3][1]);
									
									if( m_BonusXY[7][1][0] != EsobiXY[0] ) {
										m_BonusXY[7][1][0] = EsobiXY[0];
									}
									
									if( m_BonusXY[7][1][1] != EsobiXY[1] ) {
										m_BonusXY[7][1][1] = EsobiXY[1];
									}
									_cir.Bezier( m_BonusXY[7], m_Bonus_t[7] );
									if( m_Bonus_t[7] < 100 ) {
										m_Bonus_t[7] += 5;
									}
								}
							} else {
								m_Round4MonsterAttactStatue = 2;
								SetMonsterFirePoint( );
							}
							
						}
					}
					
					// Shot slots 0 to 3 move at Round4BomnSpeed, clamped to 100. On arrival a hit
					// costs the monster one blood and starts an explosion; a miss shows the miss
					// message. The cannon is then reset with a new reload of 5000 to 9999 ms.
					for( int i = 0; i < 4; i ++ ) {
						if( m_bBonusGet[i] ) {
							_cir.Bezier( m_BonusXY[i], m_Bonus_t[i] );
							JPA.DrawLayer(g, null, m_BonusXY[i][3][0], m_BonusXY[i][3][1],
								8, 7, 0, ReturnFirePointPic( i ));
							if( m_Bonus_t[i] < 100 ) {
								m_Bonus_t[i] += Round4BomnSpeed;
								if( m_Bonus_t[i] >= 100 )
									m_Bonus_t[i] = 100;
							} else {
								m_bBonusGet[i] = false;
								if( b_FireSuccess[i] ) {
									Round5MonsterBlood -- ;
									BombDrawDesc[i]= JPA.NewDrawDesc(
										m_BonusXY[i][3][0], m_BonusXY[i][3][1],
										8, 15 , 1, 0, -1,  1);
									
								}else{
									delayTime[1] = JavaPhoneAnimation.GetTime();
									m_bShowMessage[i] =	true;
								}
								b_Round4Shoot = false;
								ArtilleryDrawDesc[i] = null;
								b_ArtilleryReady[i] = false;
								b_BomnFire[i] = false;
								delayTime[4+i] = JavaPhoneAnimation.GetTime();
								Round3BombTime[i] = 5000 + GameUtil.getRandomInt( 5000 );
								ArtilleryXY[i][0] = 0;
								ArtilleryXY[i][1] = 0;
							}
						}
					}
					
					// When a hit explosion ends: at zero blood the monster is beaten (status 3).
					// Otherwise the hit message shows, the monster is pushed back 20 steps and it
					// throws a treasure.
					for( int i  = 0; i < 4; i ++ ) {
						if( BombDrawDesc[i] != null ) {
							JPA.DrawDesc(g, BombDrawDesc[i]);
							if( JavaPhoneAnimation.IsEnd( BombDrawDesc[i] ) ) {
								BombDrawDesc[i] = null;
								if( Round5MonsterBlood <= 0 ) {
									b_RoundMonsterWin = true;
									RoundStatue	= 3;
									bRunFreeImg = true;
								} else {									
									delayTime[1] = JavaPhoneAnimation.GetTime();
									m_bShowMessage[i] =	true;
									if( b_FireSuccess[i] ) {
										MonsterStep -= 20;
										Round4SetTreasury();
									}
								}
							}
							
						}
					}
					// Messages show for 2000 ms after delayTime[1]; a hit shows two pictures,
					// switching at 1000 ms.
					for( int i  = 0; i < 4; i ++ ){
						if( m_bShowMessage[i] ){
							if( b_FireSuccess[i] ) {
								if( JavaPhoneAnimation.GetTime()	- delayTime[1] < 1000 )
										JPA.DrawLayer( g, null, 0, MoveXY[1], 8, 4, 0 ,0);
								else	JPA.DrawLayer( g, null, 0, MoveXY[1], 8, 4, 0 ,1);
							}else	JPA.DrawLayer( g, null, 0, MoveXY[1], 8, 0, 8 , 1);
							if( JavaPhoneAnimation.GetTime()	- delayTime[1] > 2000 ){
								m_bShowMessage[i] = false;
							}
						}
					}
					// Slot 4 is the aim point sweeping between the chosen cannon and
					// Round4PointRange. SetFirePoint reverses it each time it ends, so it goes
					// back and forth until fired.
					if( m_bBonusGet[4] ){
						_cir.Bezier( m_BonusXY[4], m_Bonus_t[4]);
						if( m_Bonus_t[4] < 100 )
							m_Bonus_t[4]+=5;
						else
							SetFirePoint();
					}
					// MonsterStep is kept within 0 to 70. At 70 the player is knocked off along
					// slot 8 at 15 per frame, seven frames, and the round is then lost.
					if( MonsterStep < 0 ) MonsterStep = 0;
					if( MonsterStep >= 70 ){
						if( b_RoundMonsterLose ){
							if( m_bBonusGet[8] ){
								_cir.Bezier( m_BonusXY[8], m_Bonus_t[8]);	
								if( m_Bonus_t[8] < 100 ) {
									m_Bonus_t[8] += 15;
									if( m_Bonus_t[8] >= 100 ){
										setSound( SOUND_GAMEFAIL, false );
										m_bBonusGet[8]	= false;
										b_GameOver	= true;
										bRunFreeImg = true;
										delayTime[3] = JavaPhoneAnimation.GetTime();
										initFrameMove( 0, FRAME_HEIGHT/2 );
									}
								}
							}
						}else{
							SetRoundMonsterLose();
						}
						MonsterStep	= 70;
					}
					if( b_GameWin || b_GameOver ){
						if(b_GameWin)
									JPA.DrawFrame( g, null, 0, MoveXY[1],					5, 0, 6 );
							else if( b_GameOver )
									JPA.DrawFrame( g, null, 0, MoveXY[1], 5, 0, 7 );
						if(MoveStatue){
							RunMove( 2 );
						}
						if( JavaPhoneAnimation.GetTime() - delayTime[3] > 3000 )
							initRunStart();
					}
				}break;
					// Monster retreat: MonsterStep falls by one per frame; at 0 the round is won
					// and the banner stays for 3000 ms.
					case 3:
						if( !b_GameWin ){
							if( MonsterStep <= 0 ){
								bRunFreeImg = true;							
								b_GameWin = true;
								setSound( SOUND_GAMEPASS, false );
								delayTime[3] = JavaPhoneAnimation.GetTime();
								initFrameMove( 0, FRAME_HEIGHT/2 );
								SetMotion( 1, 1, 99 * m_Sec);
								
							}else
								MonsterStep --;
							
						}
						
						PaintMonster(g);
						
						for( int i = 0 ; i < 4;i ++ )
							JPA.DrawLayer( g, null, 0, ShipMove[ShipMoveIndex][1],
								8, 0, 1 ,i);
						PaintRound4Artillery( g );
						JPA.DrawLayer( g, null, 0, 0, 8, 0, 1 ,4);
						
						PaintEsobi( g );
						
						if( b_GameWin ){
							JPA.DrawFrame( g, null, 0, MoveXY[1],					5, 0, 6 );
							if(MoveStatue)
								RunMove( 2 );
							if( JavaPhoneAnimation.GetTime() - delayTime[3] > 3000 )
								initRunStart();
						}
						
						break;
					default:break;
				}
									break;}
							// Pipe-maze round. A water bar shows the time left before the next
							// move. Status 0 slides the intro in. Status 1 draws the 6 by 6 grid
							// of placed pieces, bug cells and treasures, moves the player from
							// cell to cell when the timer runs out, and ends in a win or a loss.
							case ROUND_SEAMAZE:{
								JPA.DrawFrame( g, null, 0, 0, 6, 0 ,0);
								JPA.DrawFrame( g, null, 0, 0, 6, 0 ,1);
								JPA.DrawFrame( g, null, 0, 0, 6, 0 ,2);
								JPA.DrawLayer( g, null, 0, m_bShine ? -2:0, 6, 0, 3, 0);
								JPA.DrawLayer( g, null, 0, m_bShine ? -2:0, 6, 0, 3, Round5Destination);
								g.setColor( 0, 128, 255);	
								g.setClip( 0, 0,FRAME_WIDTH, FRAME_HEIGHT);
								// temp is the time left in tenths of a second, and the bar shrinks
								// along its longer side: with MazeTime 12000 and 3000 ms gone,
								// temp is 90 of 120, three quarters of the length.
								int temp= (int)(MazeTime - (JavaPhoneAnimation.GetTime() - delayTime[0]))/100;
								if (_determined.Round5MazeWaterTime[2]> _determined.Round5MazeWaterTime[3]) {
									g.fillRect( _determined.Round5MazeWaterTime[0], _determined.Round5MazeWaterTime[1], _determined.Round5MazeWaterTime[2]*temp/(int)(MazeTime/100),
											  _determined.Round5MazeWaterTime[3]);
								} else {
									g.fillRect( _determined.Round5MazeWaterTime[0], _determined.Round5MazeWaterTime[1], _determined.Round5MazeWaterTime[2],
										 _determined.Round5MazeWaterTime[3]*temp/(int)(MazeTime/100));										
								}
								switch( RoundStatue ){
								case	0:
									JPA.DrawLayer( g, null, 0, 0, 6 , 4, 0, 5);
									JPA.DrawFrame( g, null, MoveXY[0], MoveXY[1], 6, 0, 5 );
									if(MoveStatue){
										if( RunMove( 2 ) ){
											RoundStatue = 1;
											bRunFreeImg = true;
										}
									}
									PaintEsobi( g );
									break;
								case	1:
									for(int i = 0;	i < 36;	i++){
										// Cell i sits at column i % 6 and row i / 6: cell 14 is
										// column 2, row 2.
										int xx=_determined.Round5MazeXY[0] +(i % 6)*_determined.Round5MazeXY[2];
										int yy = _determined.Round5MazeXY[1] + (i/ 6)*_determined.Round5MazeXY[3];
										if( _Maze[i].Kind != -1 ){
											// A piece still flying in from the picker is drawn at
											// its curve position (slot BonusMoveIndex, 20 per
											// frame); once it arrives it is drawn at its cell.
											if( !_Maze[i].bMoveOK ){
												int x1= m_BonusXY[_Maze[i].BonusMoveIndex][3][0];
												int y1 = m_BonusXY[_Maze[i].BonusMoveIndex][3][1];
												JPA.DrawLayer( g, null, x1, y1, 6, 1, 0 ,_Maze[i].Kind);
												_cir.Bezier( m_BonusXY[_Maze[i].BonusMoveIndex], m_Bonus_t[_Maze[i].BonusMoveIndex]);
												if( m_Bonus_t[_Maze[i].BonusMoveIndex] < 100 )
													m_Bonus_t[_Maze[i].BonusMoveIndex] += 20;
												else{
													_Maze[i].bMoveOK = true;
													m_bBonusGet[_Maze[i].BonusMoveIndex] = false;
												}
											}else
												JPA.DrawLayer( g, null, xx, yy, 6, 1, 0 ,_Maze[i].Kind);
										}
										if( _Maze[i].m_bBug )
											JPA.DrawLayer( g, null, xx, yy, 6, 1, 1 ,0);
										else if( _Maze[i].m_bTrearury )
											JPA.DrawFrame( g, null,xx, yy, 6, 2 ,
																  SetRound5MazeTreasury(_Maze[i].TreasuryIndex) );
										// The placement cursor blinks, showing on even paint
										// frames only.
										if( Round5ChooseStatue == 1 && m_TimeCount % 2 == 0 )
											if( i == Round5ChooseSeat )
												JPA.DrawLayer( g, null, xx, yy, 6, 5, 1 ,1);
									}
									// When the player is standing, index -1 means it waits at the
									// entry above the grid; otherwise it is drawn at its cell plus
									// the Round5MazeEsobiXY offset. When moving, slot 0 carries it
									// to the next cell at 10 per frame, or at 4 per frame on the
									// fall after a loss.
									if( Round5EsobiIndex == Round5EsobiNextIndex && !b_Round5GameOver ){
										if(Round5EsobiIndex == -1)
											PaintEsobi( g );
										else{
											int xx=_determined.Round5MazeXY[0] +(Round5EsobiIndex %6)*_determined.Round5MazeXY[2];
											int yy = _determined.Round5MazeXY[1] + (Round5EsobiIndex / 6)*_determined.Round5MazeXY[3];
											EsobiXY[0] = xx + _determined.Round5MazeEsobiXY[0];
											EsobiXY[1] = yy + _determined.Round5MazeEsobiXY[1];
											PaintEsobi( g );
										}
									}else{
										if(m_bBonusGet[0]){
											
											if( m_Bonus_t[0] < 100 ){
												if( b_Round5GameOver ) {
													m_Bonus_t[0] += 4;
													if( m_Bonus_t[0] >= 100 ) {
														
														m_bBonusGet[0] = false;
														b_GameOver = true;
														setSound( SOUND_GAMEFAIL, false );
														bRunFreeImg = true;
														delayTime[3] = JavaPhoneAnimation.GetTime();
													}
												}else{
													m_Bonus_t[0] +=10;
													if( m_Bonus_t[0] >= 100 ){
														m_Bonus_t[0] = 100;
														m_bBonusGet[0] = false;
														Round5EsobiIndex = Round5EsobiNextIndex;
													}
												}
											}
									_cir.Bezier( m_BonusXY[0], m_Bonus_t[0]);
									EsobiXY[0] = m_BonusXY[0][3][0];
									EsobiXY[1] = m_BonusXY[0][3][1];
									PaintEsobi( g );
								}
							}
							// Cell contents are tested against the player: a treasure is taken
							// once and raises stat SetRound5MazeTreasury(index) / 3; touching a
							// bug cell loses the round.
							for(int i= 0;i< 36;	i++){
								int xx=_determined.Round5MazeXY[0] +(i %6)*_determined.Round5MazeXY[2];
								int yy = _determined.Round5MazeXY[1] + (i/ 6)*_determined.Round5MazeXY[3];
								if( !b_Round5GameOver ){
									if( _Maze[i].m_bTrearury ){
										if( SetCollision(
											1, _character[1].Dir, 0, 1,
											EsobiXY[0], EsobiXY[1],
											6, 2, SetRound5MazeTreasury(_Maze[i].TreasuryIndex), 1,
											xx, yy )  ){
											SetMotion( 1, 1, m_Sec);
											_Maze[i].m_bTrearury = false;
											EsobiData[ SetRound5MazeTreasury( _Maze[i].TreasuryIndex	)/3]+=
												RoundTreasuryValue[ROUND_SEAMAZE][_Maze[i].TreasuryIndex % 3];
											SetGetItem( SetRound5MazeTreasury( _Maze[i].TreasuryIndex	)/3 * 3);
										}
									}else if( _Maze[i].m_bBug ){
										if( SetCollision(
															1, _character[1].Dir, 0, 1,
															EsobiXY[0],EsobiXY[1], 6, 1, 1,3,
															xx, yy)
									 ){
											SetRound5Lose();
											_Maze[i].m_bBug = false;
										}
									}
								}
							}
							if( Round5ChooseStatue == 0 && m_TimeCount %2 == 0 )
								JPA.DrawLayer( g, null, 0, 0, 6, 5, 0 ,Round5ChoosePic);
							// When MazeTime runs out the player must have an open path to a next
							// cell or reach the exit, else the round is lost. The first step waits
							// 12000 ms, later ones 6000 ms, or 1000 ms once b_OkGo is set.
							if( !b_Round5GameOver  && !b_GameWin){
								if( JavaPhoneAnimation.GetTime() - delayTime[0] > MazeTime ){
									if( Round5MazeCheckConnect() ){						
										int NextX = _determined.Round5MazeXY[0] +(Round5EsobiNextIndex %6)*_determined.Round5MazeXY[2] + _determined.Round5MazeEsobiXY[0];
										int NextY = _determined.Round5MazeXY[1] + (Round5EsobiNextIndex / 6)*_determined.Round5MazeXY[3] + _determined.Round5MazeEsobiXY[1];
										initMutiBonus( EsobiXY[0], EsobiXY[1], NextX, NextY, 0 );
										delayTime[0] = JavaPhoneAnimation.GetTime();
										MazeTime	= 6000L;
										if( b_OkGo )
											MazeTime	= 1000L;
									}else
										SetRound5Lose();
								}
							}
							// The win or loss banner stays for 3000 ms after delayTime[3] before
							// initRunStart.
							if( b_GameOver || b_GameWin ){
								if( b_Round5GameOver ) JPA.DrawFrame( g, null, 0, MoveXY[1], 6, 0, 7);
								else JPA.DrawFrame( g, null, 0, MoveXY[1], 6, 0, 6 );
								RunMove( 2 );
								if( JavaPhoneAnimation.GetTime() - delayTime[3] > 3000 )
									initRunStart();
							}
							break;
						default:break;
						
						}
						break;}
				default:break;
					}					
					// The pickup icon is drawn on top in every round.
					PaintGetItem(g);
					break;
		// Pause menu: the chosen option shimmers; one item picture per 10 points of each stat
		// (stat 35 draws 3); and overlays for the return question and for the volume page, with
		// one bar per step or the mute picture at step 0.
		case GamePauseMode:
			JPA.DrawFrame( g, null, 0, 0, 12, 0, 0 );
			JPA.DrawFrame( g, null, 0, 0, 12, 0, 1 );
			JPA.DrawLayer( g, null, m_bShine ? -2:0, 0, 12, 0, 5, PauseModeIndex );
			for( int j = 0; j < 4; j ++ ){
				for( int i = 0; i < EsobiData[j]/10; i ++ ){
					int x1 = _determined.PasueModeShowItem[j][0] + i*_determined.PasueModeShowItem[j][2];
					int y1 = _determined.PasueModeShowItem[j][1];
					JPA.DrawFrame( g, null, x1, y1, 12, 1, j );
				}
			}
			if( b_ReturnMainMenu ){
				JPA.DrawFrame( g, null, 0, 0, 12, 0, 3 );
				JPA.DrawLayer( g, null, 0, 0, 12, 0, 7, ReturnMenuIndex );
			}
			if( b_PauseModeSetSound ){
				for( int i = 0; i <= 2; i ++ )
					JPA.DrawLayer( g, null, 0, 0, 12, 0, 2, i );
				if( VOLUMEINDEX == 0 )
					JPA.DrawLayer( g, null, 0, 0, 12, 0, 2, 8 );
				else{
					for( int i = 0; i < VOLUMEINDEX; i ++ )
						JPA.DrawLayer( g, null, 0, 0, 12, 0, 2, 3+i );
				}
			}
			break;
		// Add-game selection: while slots 0 and 1 run, the current and next round pictures slide
		// across inside the clip taken from layer (4,0,1,5). JPA.b_Setclip is false for those two
		// draws and set back to true after them.
		case GameChooseAddGame:
			JPA.DrawFrame( g, null, 0, 0, 4, 0 ,0);
			JPA.DrawLayer( g, null, 0, 0, 4, 0, 1, 0 );
			JPA.DrawLayer( g, null, 0, 0, 4, 0, 1, 1 );
			JPA.DrawLayer( g, null, 0, 0, 4, 0, 1, 4 );
			JPA.DrawLayer( g, null, m_bShine ? -5:0, 0, 4, 0, 1, 2 );
			JPA.DrawLayer( g, null, m_bShine ? 5:0, 0, 4, 0, 1, 3 );
			JPA.DrawLayer( g, null, 0, 0, 4, 0, 3, RoundTreasury[ChooseGameIndex] );
			PaintScore1( g, RoundCount,	2,	_determined.AddGameStageXY,	0,	0, true, 0, 0);
			if( m_bBonusGet[ 0 ] ){
				_cir.Bezier( m_BonusXY[ 0 ], m_Bonus_t[ 0 ]);
				_cir.Bezier( m_BonusXY[ 1 ], m_Bonus_t[ 1 ]);
				if( m_Bonus_t[ 0 ] < 100 ){
					m_Bonus_t[ 0 ] += 20;
					m_Bonus_t[ 1 ] += 20;
				}else{
					m_bBonusGet[ 0 ] = false;
					m_bBonusGet[ 1 ] = false;
					// When the slide ends the next round becomes current and its music is queued.
					ChooseGameIndex = ChooseGameNextIndex;
					SetChooseGameMusic();
				}
				JPA.DrawLayer( g, null, m_BonusXY[ 0 ][3][0], m_BonusXY[ 0 ][3][1],
				4, 0, 4+ChooseGameIndex, 1 );
				JPA.DrawLayer( g, null, m_BonusXY[ 1 ][3][0], m_BonusXY[ 1 ][3][1],
				4, 0, 4+ChooseGameNextIndex, 1 );
				JPA.b_Setclip = false;
				Layer = JPA.GetLayer(4, 0 ,1 ,5 );
				g.setClip( Layer[1], Layer[2], Layer[3], Layer[4]);
				JPA.DrawLayer( g, null, m_BonusXY[ 0 ][3][0], m_BonusXY[ 0 ][3][1],
				4, 0, 4+ChooseGameIndex, 0 );
				g.setClip( Layer[1], Layer[2], Layer[3], Layer[4]);
				JPA.DrawLayer( g, null, m_BonusXY[ 1 ][3][0], m_BonusXY[ 1 ][3][1],
				4, 0, 4+ChooseGameNextIndex, 0 );
				JPA.b_Setclip = true;
			}else
				JPA.DrawFrame( g, null, 0, 0, 4, 0, 4+ChooseGameIndex );
			break;
		// Stage title card: the round's card slides in with MoveXY[1].
		case GameStageName:
			JPA.DrawFrame( g, null, 0, 0, 3, 0, 0);
			switch( m_iRound ){
			case ROUND_MILLION:
				JPA.DrawFrame( g, null, 0, MoveXY[1], 3, 1 , 1);
				break;
			case ROUND_SHARK:
				JPA.DrawFrame( g, null, 0, MoveXY[1], 5, 5 , 0);
				break;
			case ROUND_TREASURY:
				JPA.DrawFrame( g, null, 0, MoveXY[1], 7, 8 , 0);	
				break;				
			case ROUND_SEAMONSTER:
				JPA.DrawFrame( g, null, 0, MoveXY[1], 8, 3 , 0);	
				break;
			case ROUND_SEAMAZE:
				JPA.DrawFrame( g, null, 0, MoveXY[1], 6, 4 , 0);	
				break;
			default:break;
			}
			if( MoveStatue ){
				RunMove( 2 );
			}
			break;
		case Gamestory:
			JPA.DrawFrame( g, null, 0, 0, 14, 0, 0 );
			break;
		case GameLoading:
			g.setColor( 0, 0, 0 );
			g.setClip( 0, 0, FRAME_WIDTH + 10, FRAME_HEIGHT + 60 );
			g.fillRect( 0, 0, FRAME_WIDTH + 10, FRAME_HEIGHT + 60 );
			g.drawImage( _loadImg, FRAME_WIDTH/2, FRAME_HEIGHT/2, Graphics.HCENTER | Graphics.VCENTER );
			break;
		case GameChoosePracticeGame:
			for( int i = 0; i < 3; i ++ )
				JPA.DrawLayer( g, null, 0, 0, 11, 0, 0, i );
			JPA.DrawLayer( g, null, m_bShine ? -5:0, 0, 11, 0, 0, 4 );
			JPA.DrawLayer( g, null, m_bShine ? 5:0, 0, 11, 0, 0, 3 );
			if( m_bBonusGet[ 0 ] ){
				_cir.Bezier( m_BonusXY[ 0 ], m_Bonus_t[ 0 ]);
				_cir.Bezier( m_BonusXY[ 1 ], m_Bonus_t[ 1 ]);
				if( m_Bonus_t[ 0 ] < 100 ){
					m_Bonus_t[ 0 ] += 20;
					m_Bonus_t[ 1 ] += 20;
				}else{
					m_bBonusGet[ 0 ] = false;
					m_bBonusGet[ 1 ] = false;
					ChooseGameIndex = ChooseGameNextIndex;
					SetChooseGameMusic();
				}
				JPA.DrawLayer( g, null, m_BonusXY[ 0 ][3][0], m_BonusXY[ 0 ][3][1],
				4, 0, 4+ChooseGameIndex, 1 );
				JPA.DrawLayer( g, null, m_BonusXY[ 1 ][3][0], m_BonusXY[ 1 ][3][1],
				4, 0, 4+ChooseGameNextIndex, 1 );
				JPA.b_Setclip = false;
				Layer = JPA.GetLayer(4, 0 ,1 ,5 );
				g.setClip( Layer[1], Layer[2], Layer[3], Layer[4]);
				JPA.DrawLayer( g, null, m_BonusXY[ 0 ][3][0], m_BonusXY[ 0 ][3][1],
				4, 0, 4+ChooseGameIndex, 0 );
				g.setClip( Layer[1], Layer[2], Layer[3], Layer[4]);
				JPA.DrawLayer( g, null, m_BonusXY[ 1 ][3][0], m_BonusXY[ 1 ][3][1],
				4, 0, 4+ChooseGameNextIndex, 0 );
				JPA.b_Setclip = true;
			}else
				JPA.DrawFrame( g, null, 0, 0, 4, 0, 4+ChooseGameIndex );
			break;
		// Settings screen: the chosen row, the arrow highlight from KeyUI, one volume bar per step
		// and the key-layout picture for GameUseKeyIndex.
		case GameSetUI:
			JPA.DrawFrame( g, null, 0, 0, 8, 0, 0 );
			JPA.DrawLayer( g, null, 0, 0, 8, 0, 1, SetUIIndex );
			if( SetUIIndex == 0 ){
				JPA.DrawLayer( g, null, 0, 0, 8, 0, 3, 1 );
				JPA.DrawLayer( g, null, 0, 0, 8, 0, 3, 0 );
				if( KeyUI != 0 )
					JPA.DrawLayer( g, null, 0, 0, 8, 0, 2, KeyUI - 1 );
			}else{
				JPA.DrawLayer( g, null, 0, 0, 8, 0, 3, 2 );
				JPA.DrawLayer( g, null, 0, 0, 8, 0, 3, 3 );
				if( KeyUI != 0 )
					JPA.DrawLayer( g, null, 0, 0, 8, 0, 2, 1 + KeyUI );
			}
			JPA.DrawFrame( g, null, 0, 0, 8, 1, 0 );
			for( int i = 0; i < VOLUMEINDEX; i ++ )
				JPA.DrawLayer( g, null, 0, 0, 8, 1, 1, i );
			JPA.DrawFrame( g, null, 0, 0, 8, 2, GameUseKeyIndex );
			break;
		// Ending sequence in four statuses: two pictures slide in from the right by 10 pixels a
		// frame; a 3000 ms wait; the ending picture slides down by 5; then the text box slides up
		// and the ending talk plays. A slide ends when its offset lands in the last step's range:
		// from 176 by tens it reaches 6 and snaps to 0.
		case GameAllWinTalk:
			switch(RoundStatue){
			case 0:
				JPA.DrawLayer( g, null, 0, 0, 15, 0, 0, 0 );
				JPA.DrawLayer( g, null, MoveXY[0], 0, 15, 0, 0, 1 );
				if( MoveStatue ){
					MoveXY[0]	-=	10;
					if( MoveXY[0]	< 10 && MoveXY[0]	>= 0 ){
						MoveXY[0]	= 0;
						bRunFreeImg = true;
						RoundStatue++;
						initFrameMove( FRAME_WIDTH, 0 );
					}
				}
				break;
			case 1:
				JPA.DrawLayer( g, null, 0, 0, 15, 0, 0, 0 );
				JPA.DrawLayer( g, null, 0, 0, 15, 0, 0, 1 );
				JPA.DrawLayer( g, null, MoveXY[0], 0, 15, 0, 0, 2 );
				if( MoveStatue ){
					MoveXY[0]	-=	10;
					if( MoveXY[0]	< 10 && MoveXY[0]	>= 0 ){
						MoveXY[0]	= 0;
						delayTime[0] = JavaPhoneAnimation.GetTime();
						MoveStatue = false;
					}
				}else{
					if( JavaPhoneAnimation.GetTime() - delayTime[0] > 3000 ){
						bRunFreeImg = true;
						RoundStatue++;
						initFrameMove( 0, - FRAME_HEIGHT / 2 );
						}
					}
				break;
			case 2:
				JPA.DrawFrame( g, null, 0, 0, 9, 0, 0);
				JPA.DrawLayer( g, null, 0, MoveXY[1], 9, 0, 2 + EsobiEndingIndex, 0 );
				if( MoveStatue ){
					MoveXY[1]	+=	5;
					if( MoveXY[1]	> - 5 && MoveXY[1]	<= 0 ){
						MoveXY[1]	= 0;
						bRunFreeImg = true;
						RoundStatue++;
						initFrameMove( 0, FRAME_HEIGHT / 2 );
					}
				}
				break;
			case 3:
				JPA.DrawFrame( g, null, 0, 0, 9, 0, 0);
				JPA.DrawLayer( g, null, 0, 0, 9, 0, 2 + EsobiEndingIndex, 0 );
				JPA.DrawFrame( g, null, 0, MoveXY[1], 9, 0, 1 );
				JPA.DrawLayer( g, null, 0, MoveXY[1], 9, 0, 8, EsobiEndingIndex );
				if( MoveStatue ){
					if( RunMove( 2 ) ){
					}
				}else{
					g.setClip( 0, 0,FRAME_WIDTH, FRAME_HEIGHT);
					Sword.play( g, 3, 0, 0, 0, 0,0, 1, 0 );
					if( Sword.IsEnd ){
						JPA.DrawFrame( g, null, 0, 0, 9, 1 ,0);
					}
				}
				break;
			default:break;
			}
			break;
		// Save-file screen: each used file shows its round number, a cleared mark and the player
		// dressed from its saved stats; ReturnEsobiWearIndex packs the outfit and level as outfit
		// * 10 + level, split back below.
		case GameChooseFile:
			JPA.DrawFrame( g, null, 0, 0, 2, 0, 0 );
			JPA.DrawLayer( g, null, 0, MoveXY[1], 2, 0, 1, 0 );
			for( int i = 1; i <= 7; i ++ )
				JPA.DrawLayer( g, null, MoveXY[0], 0, 2, 0, 1, i );
			if( ChooseFilePage == 0 )
				JPA.DrawLayer( g, null, m_bShine ? -2:0, 0, 2, 0, 6, ChooseFileArrow );
			else{
				JPA.DrawLayer( g, null, 0, 0, 2, 0, 6, ChooseFileIndex );
				JPA.DrawLayer( g, null, m_bShine ? -2:0, 0, 2, 0, 6, ChooseFileArrow + 3 );
			}
			for( int i = 0; i < 3; i ++ ){
				if( FileData[i][FILEDATA_ROUND] != 0 ){
					JPA.DrawLayer( g, null, MoveXY[0], 0, 2, 0, 3, i );
					JPA.DrawLayer( g, null, MoveXY[0] + _determined.FileDataRoundXY[i][0],
						_determined.FileDataRoundXY[i][1], 2, 0, 5, FileData[i][FILEDATA_ROUND] );
					if( FileData[i][FILEDATA_CLEAR] == 1 )
						JPA.DrawLayer( g, null, MoveXY[0], 0, 2, 0, 3, 3+i );
					int[] temp = { FileData[i][FILEDATA_STR], FileData[i][FILEDATA_INT], FileData[i][FILEDATA_CON], FileData[i][FILEDATA_FACE] };
					int tempA = ReturnEsobiWearIndex( temp );
					// Packed 52 gives outfit 5 and level 2. A stat set with no outfit gives -1 *
					// 10 + 0 = -10, and -10 / 10 is -1, so no outfit is drawn.
					int E_Wear = tempA / 10;
					int E_WearLevel = tempA % 10;
					if( E_Wear >= 0 )
						JPA.DrawLayer( g, null, MoveXY[0] + _determined.FileDataEsobiXY[i][0],
							_determined.FileDataEsobiXY[i][1], 1, 12, E_Wear, 0 );
					JPA.DrawFrame( g, null, MoveXY[0] + _determined.FileDataEsobiXY[i][0],
						_determined.FileDataEsobiXY[i][1], 1, 1, 0 );
					if( E_Wear >= 0 ){
						for( int j = 1; j <= E_WearLevel; j ++ )
							JPA.DrawLayer( g, null, MoveXY[0] + _determined.FileDataEsobiXY[i][0],
								_determined.FileDataEsobiXY[i][1], 1, 12, E_Wear, j );
					}
				}else
					JPA.DrawLayer( g, null, MoveXY[0], 0, 2, 0, 3, 6+i );
			}
			if( m_bCleanData ){
				JPA.DrawLayer( g, null, MoveXY[0], 0, 2, 0, 2, 0 );
				JPA.DrawLayer( g, null, MoveXY[0], 0, 2, 0, 2, CleanDataIndex + 1 );
			}
			if( MoveStatue ){
				RunMove( 2 );
			}
			break;
		// Stat editor screen: the line of the selected stat blinks with m_bShine, while the others
		// stay shown.
		case GameSetFish:
			JPA.DrawFrame( g, null, 0, 0, 3, 0, 0 );
			PaintEsobi( g );
			g.setClip( 0, 0,FRAME_WIDTH, FRAME_HEIGHT);
			if( EsobiDataIndex != 0 || m_bShine )
				JPA.DrawString( g, "STR:" + EsobiData[0], 0, 20 , 1 , 1, 0xff0000, 0xff0000, 20 );
			g.setClip( 0, 0,FRAME_WIDTH, FRAME_HEIGHT);
			if( EsobiDataIndex != 1 || m_bShine )
				JPA.DrawString( g, "INT:" + EsobiData[1], 0, 40 , 1 , 1, 0xff0000, 0xff0000, 20 );
			g.setClip( 0, 0,FRAME_WIDTH, FRAME_HEIGHT);
			if( EsobiDataIndex != 2 || m_bShine )
				JPA.DrawString( g, "CON:" + EsobiData[2], 0, 60 , 1 , 1, 0xff0000, 0xff0000, 20 );
			g.setClip( 0, 0,FRAME_WIDTH, FRAME_HEIGHT);
			if( EsobiDataIndex != 3 || m_bShine )
				JPA.DrawString( g, "FACE:" + EsobiData[3], 0, 80 , 1 , 1, 0xff0000, 0xff0000, 20 );
			break;
		// Ending gallery: a seen ending shows two layers, an unseen one a placeholder, and the
		// cursor shimmers.
		case GameReviewEnding:
			JPA.DrawFrame( g, null, 0, 0, 10, 0, 0);
			JPA.DrawFrame( g, null, MoveXY[0], 0, 10, 0, 1);
			for( int i = 0; i < 6; i ++ ){
				if( EndingData[i] ){
					JPA.DrawLayer( g, null, MoveXY[0], 0, 10, 0, 3,  i);
					JPA.DrawLayer( g, null, MoveXY[0], 0, 10, 0, 3,  6+i);
				}else
					JPA.DrawLayer( g, null, MoveXY[0], 0, 10, 0, 2,  i);		
			}
			JPA.DrawLayer( g, null, MoveXY[0] + (m_bShine ? -2:0), 0, 10, 0, 4, EndingDataIndex);
			if( MoveStatue ){
				RunMove( 2 );
			}
			break;
		case GameRoundStart:
			for( int i = 0; i < 3; i ++ )
				JPA.DrawLayer( g, null, 0, 0, 16, 0,0, i );
			JPA.DrawLayer( g, null, m_bShine ? -4:0, 0, 16, 0, 0, 3 );
			JPA.DrawLayer( g, null, 0, 0, 16, 0, 0, 4 );
			JPA.DrawLayer( g, null, 0, 0, 16, 0, 0, 5+RoundCount );	
			break;
		// Code 31: credits scroll inside the TVClipXY area over a background that flickers at
		// random near the start of each second.
		case 31:
			JPA.DrawFrame( g, null, 0, 0, 2, 0 ,0);
			if( m_Count %m_Sec <=1 && GameUtil.getRandomInt(2) ==1 ) 
				m_bShine = false;
			else m_bShine = true;
			
			if( g != null ){
				g.setClip( TVClipXY[0], TVClipXY[1], TVClipXY[2], TVClipXY[3]);
				PaintScroll_tale( g, JPA.m_TextString[5] );	
			}
			break;
		default:break;
		}
	}



	//音效檔位置
	
	
	
	// 遊戲狀態
	

	
	
	int m_iPlaySound = -1;
	/**
	 * Sound request for gameAction: m_iPlaySound is the index (-1 to stop), m_bSoundLoop whether
	 * to loop, m_bSoundPlayed whether the request has been carried out.
	 */
	boolean m_bSoundLoop;
	boolean m_bSoundPlayed;
	

	
	
	
	
	/**
	 * While set, paintAction covers the screen with the loading picture.
	 */
	boolean m_bLoading = false;	

	boolean m_40 = false;
	/**
	 * 初始化遊戲
	 */
	public void initAction() {
		// Loads everything in eleven steps, each drawn first with paintTitle(i) so the bar shows 0
		// to 100: animations and fixed data at 0, font and sounds at 10, properties at 20, layout
		// at 40, help wrapping at 80 and its scroll at 90. The order matters: deterinit needs JPA
		// and _determined, and the help text must be wrapped before MakeScrollItem measures it.
		m_iGameState = GAMESTATE_INIT;
		

		_titleImg = GameUtil.loadImage("/png/title1.png");
		_loadImg = GameUtil.loadImage("/png/load.png");

		// The title must stay at least 3000 ms; the busy wait after the loop holds until then.
		long lShowTitleTime = JavaPhoneAnimation.GetTime() + 3000;

		for (int i = 0; i <= 100; i+=10) {
			paintTitle(i);

			if (i == 0 ) {

				// JPA初始化
				JPA = new JavaPhoneAnimation(this);
				JPA.LoadAni(jAniName);
				
				_determined = new determined();
			}  else if (i == 10) {
				// Touch devices get the medium font and others the small one. _font is built from
				// this size here, for the help text below, and gameAction rebuilds it every frame.
				if(hasPointerMotionEvents()) {
					WordFontSize = Font.SIZE_MEDIUM;
				}
				else {
					WordFontSize = Font.SIZE_SMALL;
				}
				_font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, WordFontSize);
				_sound.createSound(SOUND_FILES);
				
			} else if (i == 20) {
				
				//new GameProperties
				try {
					_props = getProperties();
				} catch (Exception e) {
					// The save-error flag is set here, and a new GameProperties still serves the
					// rank and ending reads below.
					saveErr = true;
					_props = new GameProperties();
				}
				
			}else if (i == 40) {

				//init 固定資料
				deterinit();
				
			} else if (i == 80) {

				//help字串解析
				JPA.m_TextString[TEXTNODE_GAMEHELP] = SplitText(_font, JPA.m_TextString[TEXTNODE_GAMEHELP], _determined.Gamestory[3]);

			} else if (i == 90) {
				
				//help捲軸
				m_HelpScroll = MakeScrollItem(_font, JPA.m_TextString[TEXTNODE_GAMEHELP], _determined.Gamestory[3], _determined.Gamestory[4]);
			}
		}
		
		// 標題畫面至少顯示三秒
		while (lShowTitleTime > JavaPhoneAnimation.GetTime());


		
		// Rank scores are read back from keys such as "money0".
		for (int i = 0; i < 4; i++) {
			m_Rank[i] = _props.getIntProperty(MONEY + i, 0);
		}

		// Save files come from the keys DATA + file + field.
		GetFileData();
		
		_prjParticle = null;
		_prjParticle = new prjParticle[2];

		Sword = new ShowWord(JPA);
		Sword2 = new ShowWord(JPA);
		_titleImg = null;
		setGameRate(GameHelp.GAMERATE);

		m_MenuDrawDesc = JPA.NewDrawDesc(0, 0, 1, 1, 1, 0, -1, 0);
		Debug_Number = "1";
		fontY = FRAME_HEIGHT - _font.getHeight() - 1;
		Debug_Number = "2";
		
		
		/*
		 * 	系統behavior參數初始
		 */
		_character = null;
		// _character[1] is the player used throughout. _Bug has 10 slots (0 to 3 enemies, 6 to 9
		// treasures in the treasure round), and _Maze holds one object per grid cell.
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
		// Seen endings are read from keys ENDING + i, one for each of the six endings.
		for (int i = 0; i < 6; i++) {
			EndingData[i] = _props.getBooleanProperty(ENDING + i, false);
		}
		
		
		

		delayTime[7] = 0;
		
		
		// Next the sound question is shown; keyPressed leaves it for the main menu.
		m_iGameState = GAMESTATE_ASKSOUND;
		
	}

	public void callAction() {

	}
	
	/**
	 * During the stage, an interruption acts like the left soft key, which opens the pause menu.
	 */
	public void hangupAction() {

		if (m_iGameState == GAMESTATE_STAGE) {
			keyStage(KEYCODE_SOFTLEFT, 0);
		}
	}
	
	/**
	 * 遊戲時要做的事情
	 */
	public void gameAction() {

		// Game logic for one frame: it rebuilds the font, frees images when a screen change asked
		// for it, runs the action method of the current screen, then carries out any pending sound
		// request.
		_font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, WordFontSize);
		// bRunFreeImg is set by most screen changes; the images are freed here, once, before the
		// new screen's first frame.
		if (bRunFreeImg) {
			freeAllMEM();
			bRunFreeImg = false;
		}
		if (m_iGameState == GAMESTATE_MAINMENU) {
			actionMainMenu();
			if (menukey) {
				menukey = false;
				
			}
		} else if (m_iGameState == GAMESTATE_STAGE) {

			actionStage();
			
			
		} else if (m_iGameState == GAMESTATE_HELP) {
			actionHelp();
		} else if (m_iGameState == GAMESTATE_ABOUT) {
			actionAbout();
		} else if (m_iGameState == GAMESTATE_RANK) {
			actionRank();
			flushGraphics();
		} else if (m_iGameState == GAMESTATE_STAGESELECT) {
			
			actionStageSelect();
			flushGraphics();
			
		} else if (m_iGameState == GAMESTATE_GameStop) {
			flushGraphics();
		} else if (m_iGameState == GAMESTATE_OBJECTINTRO) {
			actionIntro();
		} else

		{


			flushGraphics();
		}

		
		// A request is carried out once: a new index stops the current track and plays the new
		// one, looping or not; -1 only stops. Requests made while sound is disabled wait until it
		// is enabled.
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

		// m_bShine flips every m_Sec / 4 paint frames, every 5 with m_Sec 20; many screens shift
		// or blink layers with it. m_TimeCount also times the ship, the cursor and the monster.
		if (m_TimeCount++ % (m_Sec / 4) == 0) {
			m_bShine = !m_bShine;
		}
		// Any error while drawing frees all images instead of ending the paint.
		try{
			
			g.setFont(_font);

			if (_font == null) {
				_font = g.getFont();
			}

			if (m_iGameState == GAMESTATE_INIT) {
				paintTitle(g);
			} else if (m_iGameState == GAMESTATE_MAINMENU) {
				paintMainMenu(g);
			
			} else if (m_iGameState == GAMESTATE_ASKSOUND) {
				paintAskSound(g);
				
				
			} else if (m_iGameState == GAMESTATE_STAGE) {
				paintStage(g);
				
			}else if (m_iGameState == GAMESTATE_HELP) {
				JPA.DrawFrame(g, null, 0, 0, 6, 0, 0);
				PaintScrollA(g, JPA.m_TextString[TEXTNODE_GAMEHELP], m_HelpScroll, false);
				
			}
			else if (m_iGameState == GAMESTATE_ABOUT) {
				JPA.DrawFrame(g, null, 0, 0, 2, 0, 0);

				if (AboutCavasAccount == 0) {
					JPA.DrawFrame(g, null, 0, 0, 3, 1, 0);
					paintAbout1(g);
					
				} else if (AboutCavasAccount == 1) {
					JPA.DrawFrame(g, null, 0, 0, 3, 1, 0);
					
					paintAbout2(g);
				}
			} else if (m_iGameState == GAMESTATE_SHOWPIC1) {
				paintshowpic1(g);
			} else if (m_iGameState == GAMESTATE_Gamemenu) {
				paintMainMenu(g);
			} else if (m_iGameState == GAMESTATE_OBJECTINTRO) {
				paintIntro(g);
			} 
			
	
			// The stop screen draws its caption centred, using four FontWidth widths for the text.
			if (m_iGameState == GAMESTATE_GameStop) {
				JPA.DrawString(g, "遊戲條件", 
						(FRAME_WIDTH - 4 * FontWidth) / 2, 
						FRAME_HEIGHT / 2
								- _font.getHeight(), 32, 1, 0xffffff, 0xff, 20);
			}
	
			// The loading picture is drawn over whatever the screen drew while m_bLoading is set,
			// as initStart does during its setup.
			if (m_bLoading) {
				g.setColor(0,0,0);
				g.setClip(0, 0, FRAME_WIDTH + 10, FRAME_HEIGHT + 60);
				g.fillRect(0,0,FRAME_WIDTH, FRAME_HEIGHT + 60);
				
				g.drawImage(_loadImg, FRAME_WIDTH / 2, FRAME_HEIGHT / 2,
						Graphics.HCENTER | Graphics.VCENTER);
				
			}
			
			
			
		}catch (Throwable e) {
			JPA.FreeAllImage();
			
		}

	}

	/**
	 * Names for the m_bKeyArrow slots used by keyStage and actionStage: 0 up, 1 down, 2 left, 3
	 * right, 4 fire.
	 */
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
		// Entry point for keys from the canvas and from the touch code, which fakes number keys. A
		// failing getGameAction leaves the action at 0. The sound question is handled here;
		// otherwise '*' and '#' stand for the soft keys and the key goes to the current screen's
		// handler.
		int iGameAction = 0;
		try {
			iGameAction = getGameAction(iKeyCode);
			
		} catch (Exception e) {}
		
		// Keys other than confirm only set the choice and return.
		if (m_iGameState == GAMESTATE_ASKSOUND) {

			// 5鍵或FIRE確認, 4鍵或左開啟音效, 6鍵或右關閉音效
			if (iKeyCode != KEY_NUM5 && iGameAction != FIRE) {
				if (iKeyCode != KEY_NUM4 && iGameAction != LEFT) {
					if (iKeyCode == KEY_NUM6 || iGameAction == RIGHT) {
						SOUND_ON = false;
					}
				} else {
					SOUND_ON = true;
				}
				return;
			}
			// Confirming with sound on enables it at volume step 2; with sound off the volume is
			// still set from the current step.
			if (SOUND_ON) {
				_sound.setEnable(true);
				VOLUMEINDEX = 2;
				
			} else {
				_sound.setEnable(false);
				
			}
			_sound.setVolume(MUSICVOLUME[VOLUMEINDEX]);
			initMainMenu();
			return;
		}
		
		// '*'鍵當左軟鍵
		if (iKeyCode == KEY_STAR) {
			iKeyCode = KEYCODE_SOFTLEFT;
		}

		// '#'鍵當右軟鍵
		if (iKeyCode == KEY_POUND) {
			iKeyCode = KEYCODE_SOFTRIGHT;
		}
		if (iKeyCode == KEYCODE_SOFTLEFT || iKeyCode == KEYCODE_SOFTRIGHT
				) {
			
		}
		if (m_iGameState == GAMESTATE_MAINMENU ) {
			// Main-menu keys are dropped before the first menu frame (menukey) and while
			// m_bKeyLock is set.
			if (!menukey && !m_bKeyLock) {
				keyMainMenu(iKeyCode, iGameAction);
			}
		} else if (m_iGameState == GAMESTATE_SHOWPIC1) {
			keyShowPic1(iKeyCode, iGameAction);
		} else if (m_iGameState == GAMESTATE_STAGE) {
			
			keyStage(iKeyCode, iGameAction);
			

		} else if (m_iGameState == GAMESTATE_ABOUT) {
				keyAbout(iKeyCode, iGameAction);
		} else if (m_iGameState == GAMESTATE_HELP) {
			keyHelp(iKeyCode, iGameAction);
		} else if (m_iGameState == GAMESTATE_Gamemenu) {
			
			keyStagemenu(iKeyCode, iGameAction);
			
		} else if (m_iGameState == GAMESTATE_OBJECTINTRO) {
			
			keyIntro(iKeyCode, iGameAction);
		} 
	}
	
	

	/**
	 * 清除虛擬按鍵殘餘的歷史記錄
	 */
	public void keyReleased(int iKeyCode) {
		// Releasing any key stops all movement: the arrow flags and the speed count are cleared,
		// so holding one key and releasing another also stops the first.
		Arrow_AddSpeed = 0;
		for (int i = 0; i < 5; i++) {
			m_bKeyArrow[i] = false;
		}
		KeyUI = 0;
	}
	
	
	/**
	 * 碰撞偵測
	 * @param col1
	 * @param col2
	 * @return 相碰(true) 沒相碰(false)
	 */
	public boolean Collision(short col1[], short col2[]) {
		// Boxes are {left, right, top, bottom}. They overlap when each starts before the other
		// ends on both axes, and touching edges count: [0,10,0,10] and [10,20,5,6] collide.
		if (col1[0] <= col2[1] 
					&& col1[1] >= col2[0] 
					&& col1[2] <= col2[3]
					&& col1[3] >= col2[2]) {
			return true;
		} else
			return false;
	}
	
	/**
	 * Draws up to SCROLL_PAGELINE lines from SCROLL_PAGESTARTLINE at the scroll's own x and y,
	 * stopping at the end of the text; with bPaintCur the line equal to SCROLL_VALUE gets a grey
	 * bar.
	 */
	public void PaintScroll(Graphics g, String text[], int scroll[], boolean bPaintCur) {
		int iDrawY;
		g.setClip(0, 0, FRAME_WIDTH, FRAME_HEIGHT);
		g.setColor(0xffffff);
		g.setColor(0x000000);
		iDrawY = scroll[SCROLL_DRAWY];

		for (int i = 0 ;i < scroll[SCROLL_PAGELINE] && (i + scroll[SCROLL_PAGESTARTLINE]) < text.length ; ++i) {

			if (bPaintCur) {
				if ((i + scroll[SCROLL_PAGESTARTLINE]) == scroll[SCROLL_VALUE]) {
					g.setColor(0x808080);
					g.fillRect(0, iDrawY, FRAME_WIDTH, _font.getHeight());
					g.setColor(0x000000);
				}
			}

			JPA.DrawString(g, text[i + scroll[SCROLL_PAGESTARTLINE]],
					scroll[SCROLL_DRAWX], iDrawY,
					32, 1, 0xffffff, 0xff, 20);

			iDrawY += scroll[SCROLL_LINEHEIGHT];
		}
	}	
	
	/**
	 * Variant that places the text at the Gamestory layer, with x from [1] and top from [2], and
	 * stops once the next line would start below top + Gamestory[4].
	 */
	public void PaintScrollA(Graphics g, String text[], int scroll[], boolean bPaintCur) {

		int iDrawY;

		if (JavaPhoneAnimation._a1()) {
			return;
		}
		
		g.setColor(0xFF5000);
		iDrawY = _determined.Gamestory[2];

		for (int i = 0 ;i < scroll[SCROLL_PAGELINE] && (i + scroll[SCROLL_PAGESTARTLINE]) < text.length ; ++i) {

			if (bPaintCur) {
				if ((i + scroll[SCROLL_PAGESTARTLINE]) == scroll[SCROLL_VALUE]) {
					g.setColor(0x808080);
					g.fillRect(0, iDrawY, FRAME_WIDTH, _font.getHeight());
					g.setColor(0x000000);
				}
			}
			g.setClip(0, 0, FRAME_WIDTH, FRAME_HEIGHT);

			JPA.DrawString(g, text[i + scroll[SCROLL_PAGESTARTLINE]], _determined.Gamestory[1] ,	iDrawY, 
					32, 1, 0xffffff, 0xff, 20);
			iDrawY += scroll[SCROLL_LINEHEIGHT];
			if(iDrawY  > _determined.Gamestory[2] + _determined.Gamestory[4]){
				break; 
			}
		}
	}
	
	/**
	 * Watches digit keys for three debug codes. Each key adds one character, and the buffer is
	 * kept only while it is contained in one of the codes, otherwise emptied. One full code
	 * toggles DEBUG_MODE; another plays sound 4, turns on CODINGDEBUG_MODE and sets delayMax[0] to
	 * 500.
	 */
	public void GamePassword(int kcode) {

		if (JavaPhoneAnimation._a1())
			return;

		char key = 0;
		String deugpassworddemo1 ="1478";
		String deugpassworddemo2 ="1479";
		String deugpassworddemo3 ="1470";
		// Any other key appends char 0, which matches no code and so empties the buffer.
		switch (kcode) {
		case KEY_NUM1:
			key = '1';
			break;
		case KEY_NUM0:
			key = '0';
			break;
		case KEY_NUM4:
			key = '4';
			break;
			
		case KEY_NUM7:
			key = '7';
			break;
		case KEY_NUM8:
			key = '8';
			break;
		case KEY_NUM9:
			key = '9';
			break;

		}

		// 做一個簡單小型的密碼鍵程式
		if(passwordkey.indexOf(deugpassworddemo1) == -1
			|| passwordkey.indexOf(deugpassworddemo2) == -1
			|| passwordkey.indexOf(deugpassworddemo3) == -1){
			// The character is appended first, then the whole buffer is tested, so a wrong key
			// empties it and the next sequence starts clean.
			passwordkey +=  key;

			if (deugpassworddemo1.indexOf(passwordkey) == -1
					&& deugpassworddemo2.indexOf(passwordkey) == -1
					&& deugpassworddemo3.indexOf(passwordkey) == -1)
				passwordkey = "";
		}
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
	












	/**
	 * Copies layout numbers out of animation layers into _determined and a few fields, so later
	 * code reads positions without looking layers up again. It must run after JPA has loaded and
	 * _determined exists.
	 */
	public void deterinit() {
		short[] m_PropertiesName;
		short[] m_PropertiesXY;
		short[] m_PropertiesWH;

		// ScreenWH holds the height at [0] and the width at [1].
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
			// Digit positions are stored reversed: layer 2 goes to StageXY[1] and layer 3 to
			// StageXY[0], and PaintScore1 uses index 0 for the first, highest digit. The Time and
			// Round3TimeXY blocks below do the same.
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




		// The four stone row heights of the shark round come from the y of layers 0 to 3.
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
		// Player width and height come from the first player layer; CheckFrameOut and several
		// placements subtract them.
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
		// Maze cell size comes from the gaps between three layers: width is layer 1's x less layer
		// 0's x, height is layer 2's y less layer 0's y.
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


		// Each pause item row uses two layers: the first gives x and y, and the second's x less
		// the first's gives the step between icons.
		for (int i = 0; i < 4; i++) {
			m_PropertiesXY = JPA.GetLayer(12, 0, 4, i * 2 + 0);
            m_PropertiesName = JPA.GetLayer(12, 0, 4, i * 2 + 1);
            _determined.PasueModeShowItem[i][0] = m_PropertiesXY[2]; //X
            _determined.PasueModeShowItem[i][1] = m_PropertiesXY[3]; //Y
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

		// The maze start point is raised by the player's height so the player stands on the entry.
		m_PropertiesXY = JPA.GetLayer(6, 0, 3, 0);
		_determined.Round5EsobiStartXY[0] = m_PropertiesXY[2];
		_determined.Round5EsobiStartXY[1] = m_PropertiesXY[3] - EsobiXY[3];
	}


	private void initTime() {
	}

	

	/**
	 * Lines are measured with the font passed in, the one they are drawn with. The call also sets
	 * FontWidth as a side effect, and paintAskSound relies on it when centring text. Each input
	 * string starts on a new output line. An empty string produces no line at all.
	 */
	public String[] SplitText(Font font, String[] str, int maxWidth) {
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

					// Greedy fill: characters are added until the next one would pass maxWidth.
					// With maxWidth 30 and 12-pixel characters, two fit (24) and a third would
					// reach 36, so each line holds two.
					if (width + w > maxWidth) {
						break;
					}
					else {
						width += w;
						temp += ch;
					}
					pos++;
				}

				ary.addElement(temp);
			}
		}

		String[] res = new String[ary.size()];
		for (int i = 0; i < res.length; i++) {
			res[i] = (String)ary.elementAt(i);
		}

		return res;
	}

	/**
	 * Measures wrapped text for a w by h box: lines per page are h / font height, the page count
	 * rounds up and the text is centred by its widest line. With 25 lines, h 100 and a 16-pixel
	 * font: 6 per page, height 96, DRAWY 2, MAXVALUE 19, 5 pages.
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
		int per_page_node = h / font.getHeight();
		int height = per_page_node * font.getHeight();

		// build up scroll
		int[] scroll = new int[SCROLL_SIZE];

		scroll[SCROLL_VALUE] = 0;
		scroll[SCROLL_PAGESTARTLINE] = 0;
		scroll[SCROLL_MINVALUE] = 0;
		scroll[SCROLL_MAXVALUE] = node - per_page_node;
		scroll[SCROLL_LINECOUNT] = node;
		scroll[SCROLL_TEXTWIDTH] = width;
		scroll[SCROLL_TEXTHEIGHT] = height;
		scroll[SCROLL_DRAWX] = (w - width) / 2;
		scroll[SCROLL_DRAWY] = (h - height) / 2;
		scroll[SCROLL_PAGECOUNT] = (node - 1) / per_page_node + 1;
		scroll[SCROLL_PAGELINE] = per_page_node;
		scroll[SCROLL_LINEHEIGHT] = font.getHeight();
		return scroll;
	}

	private void freeAllMEM() {
		JPA.FreeAllImage();
	}


	/**
	 * Scrolling moves the first visible line, not SCROLL_VALUE, between MINVALUE and MAXVALUE. A
	 * text shorter than one page has a negative MAXVALUE and never scrolls down.
	 */
	public void ScrollUp(int[] scroll) {
		if (scroll[SCROLL_PAGESTARTLINE] > scroll[SCROLL_MINVALUE]) {
			scroll[SCROLL_PAGESTARTLINE]--;
		}
	}

	public void ScrollDown(int[] scroll) {
		if (scroll[SCROLL_PAGESTARTLINE] < scroll[SCROLL_MAXVALUE]) {
			scroll[SCROLL_PAGESTARTLINE]++;
		}
	}



	/**
	 * Label, a space, then the on or off word from the text table.
	 */
	public String MakeOnOffString(String strdest, boolean OnOff) {
		return strdest + " "+ (OnOff ? JPA.m_TextString[TEXTNODE_WORD][TEXTWORD_ON] : JPA.m_TextString[TEXTNODE_WORD][TEXTWORD_OFF]);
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

	/**
	 * Queues a sound for gameAction. A request equal to the current one while it loops is ignored,
	 * so calling this every frame does not restart the track; any other call marks the request to
	 * be played again.
	 */
	public void setSound(int iIndex, boolean bLoop){
		if( iIndex!=m_iPlaySound || !m_bSoundLoop ){
			m_iPlaySound=iIndex;
			m_bSoundLoop=bLoop;
			m_bSoundPlayed=false;
		}
	}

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


    /**
     * Starts a slide from offset (X, Y) toward 0; RunMove halves the offset on each call and
     * clears MoveStatue when it arrives.
     */
    public void initFrameMove(int X, int Y) {
        if(JavaPhoneAnimation._a0()) return;
        MoveXY[0] = X;
        MoveXY[1] = Y;
        MoveStatue = true;
    }
	//TRUE=OK. FALSE=RUN
    public boolean RunMove(int iSpeed) {
        // Halves both offsets per call with integer division and reports true once both are 0:
        // from 176 it goes 88, 44, 22, 11, 5, 2, 1, 0, eight calls. Negative offsets also reach 0,
        // since Java division rounds toward zero.
        boolean bOK=false;
        if (MoveStatue) {
            MoveXY[0] /= 2;
            MoveXY[1] /= 2;
        }

        if (MoveXY[0] == 0 && MoveXY[1] == 0) {
            bOK=true;
            MoveStatue = false;
        }
        return bOK;
    }

    /**
     * Draws the sound question and the two answers on black, then redraws the chosen answer in
     * red. Positions use FontWidth, which SplitText set during loading.
     */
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

int TalkPlayer = 0;
/**
 * Powers of two from 1 to 256, one bit per entry.
 */
static final int[] PlayerPoint = {
		1,    2,    4,     8,     16,    32,    64,   128,   256
};

int m_TalkStatue = 0;
int m_TalkCount = 0;
int m_TalkNum = 0;

int [][] m_Talk = new int [2][3];
/**
 * Sub-stage codes 25 to 35. keyStage and paintStage use 30, 31, 32, 34 and 35 as plain numbers
 * with the same values.
 */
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
	// The text starts at the bottom of the screen and moves up by ScrollSpeed pixels each frame as
	// tale_y decreases.
	int y = FRAME_HEIGHT;
	y+= tale_y;
	for (i = 0; i <strItem.length ; i++) {
		JPA.DrawString(g, strItem[i], m_HelpScroll[SCROLL_DRAWX], y,
			   Graphics.BOTTOM, 1, 0xffffff, 255, 20);
		y += LINE_W*_font.getHeight();
		// Only lines down to the screen bottom are drawn each frame.
		if (y > FRAME_HEIGHT) break;
	}
	tale_y-=ScrollSpeed;
	// When the y after the last drawn line is above the top, every line has scrolled off and the
	// game exits.
	if (y <0 ) {
		_sound.stop();
		exitGame();
	}
}

/**
 * Scroll offset of the credits; it starts at 0 and only decreases.
 */
int tale_y=0;
int LINE_W=1;


	/**
	 * Switches to the win screen with two shine animations and fireworks from initBombFireFlower,
	 * then clears all curve slot flags. GameHelp.m_iGamebackmenu is cleared, so the next main menu
	 * starts on its first entry.
	 */
	public void setGameModeWin() {
		JPA.GetLayer(5, 0, 1, 2);
		super.GameRunStage = GameWin;
		super.StartShine1DrawDesc=JPA.NewDrawDesc(0,0,3, 11, -2, 0, -1, 0);
		super.StartShine2DrawDesc=JPA.NewDrawDesc(0,0,3, 11, -2, 0, -1, 0);
		GameHelp.m_iGamebackmenu=false;

		initBombFireFlower();
		super.BGCOLOR=1;
		{
			for (int i=0;i<10;i++) {
				super.m_bBonusGet[i]=false;
			}
		}
	}

	public void setGameModeLose() {

	}

	public void initNextStage() {
	}

	/**
	 * Final ending: CheckEnging picks the ending from the stats, it is marked seen and saved under
	 * ENDING + index, and the ending talk starts with looping ending music and its picture sliding
	 * in from the right.
	 */
	public void setGameModeAllWin() {
		CheckEnging();

		super.RoundStatue=0;
		super.GameRunStage=GameAllWinTalk;

		super.bRunFreeImg=true;

		setSound(SOUND_GAMEENDING,true);
		initFrameMove(FRAME_WIDTH,0);
		EndingData[EsobiEndingIndex]=true;
		_props.setBooleanProperty(ENDING + EsobiEndingIndex,EndingData[EsobiEndingIndex]);
		short[] p=JPA.GetLayer(9,0,1,2);
		initTalk(10,EsobiEndingIndex,p);
	}

	/**
	 * Soft keys leave the gallery. Fire shows the next picture and leaves after the last one,
	 * which is picture MAXSTAGE - 1.
	 */
	public void keyShowPic1(int keyCode, int gameAction) {
        if (keyCode == KEYCODE_SOFTLEFT) {
            initMainMenu();
        }
        else if (keyCode == KEYCODE_SOFTRIGHT) {
			initMainMenu();
        }
        if (keyCode==KEY_NUM5||gameAction==FIRE) {
			int maxStage=_props.getIntProperty(MAXSTAGE,0);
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
		 PaintScrollA(g, JPA.m_TextString[TEXTNODE_GAMEABOUT], m_AboutScroll,false);
	}




	/**
	 * The chosen option blinks. The counter runs 0 to 4 before it resets, and the option shows
	 * when it is 0, 1 or 4, three paints of every five.
	 */
	public void paintAskTeach(Graphics g) {
		JPA.DrawFrame(g, null, 0, 0, 13, 1, 0);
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

	/**
	 * Puts Score into the top-RankCount list if it beats the last entry. The five scores and Score
	 * are sorted high to low in six slots and the first five kept: ranks 50, 40, 30, 20, 10 with
	 * score 35 give 50, 40, 35, 30, 20 and NowPlayerRankIndex 2. The list is saved under MONEY +
	 * i, and a failed save sets saveErr.
	 */
	public void GamesetRank() {
        if (this.Score <= this.m_Rank[RankCount - 1]) {
            return;
        }
        final int[] temp = new int[RankCount + 1];
        for (int i = 0; i < RankCount; ++i) {
            temp[i] = this.m_Rank[i];
        }
        if (this.DEBUG_MODE) {
            temp[RankCount] = this.Score + 1;
        }
        else {
            temp[RankCount] = this.Score;
        }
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
        boolean b_Ok = false;
        for (int i = 0; i <= 5 && !b_Ok; ++i) {
            if (this.m_Rank[i] == this.Score) {
                this.NowPlayerRankIndex = i;
                b_Ok = true;
            }
        }
        try {
            for (int i = 0; i < RankCount; ++i) {
                this._props.setIntProperty(MONEY + i, this.m_Rank[i]);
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

	/**
	 * Object intro screen: shows the talk for entry 0 of row 8.
	 */
	public void initIntro() {
		setLeftCommand("選單");
		setRightCommand(null);
		m_iGameState = GAMESTATE_OBJECTINTRO;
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
			// The 16 entries 0..15 wrap both ways: left from 0 goes to 15, right from 15 to 0.
			m_IntroIndex = ((m_IntroIndex - 1) >= 0 ? (m_IntroIndex - 1) : 15);
			IntroDrawDesc = JPA.NewDrawDesc(m_IntroObjectX,
					m_IntroObjectY, 3 + m_IntroIndex, 0, 2, 0, -1, 0);
			IntroTalk(JPA.m_TextString[8][m_IntroIndex]);
		} else if (iKeyCode == Canvas.KEY_NUM6 || iGameAction == RIGHT) {
			m_IntroIndex = ((m_IntroIndex + 1) < 16 ? (m_IntroIndex + 1) : 0);
			IntroDrawDesc = JPA.NewDrawDesc(m_IntroObjectX,
					m_IntroObjectY, 3 + m_IntroIndex, 0, 2, 0, -1, 0);
			IntroTalk(JPA.m_TextString[8][m_IntroIndex]);
		} else if (iKeyCode == Canvas.KEY_NUM5 || iGameAction == FIRE) {
			// Fire first finishes the current text page by page (word_Next while not IsEnd) once
			// automatic display has ended, then moves to the next entry, or after the last entry
			// of row 8 to the menu through a loading pause.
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


	/**
	 * Fills the first talk box with s, framed by layer (10,0,0,1).
	 */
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

	/**
	 * Ticker: the text slides in from the right by ScrollSpeed per frame, then, once at x 0, drops
	 * its first character every second frame, so it appears to keep moving inside the m_RunWordXY
	 * clip.
	 */
	private void showmessageB(Graphics g) {
		JPA.DrawFrame(g, null, 0, 0, 2, 0, 3);
		g.setClip(m_RunWordXY[0], m_RunWordXY[1], m_RunWordXY[2], m_RunWordXY[3]);
		String s = message;
		if (wordindex != 0) {
			s = message.substring(wordindex, message.length());
		}
		JPA.DrawString(g, s, fontX, fontY, Graphics.BOTTOM, 1, 0xffffff,
				0xff0000, 20);
		if (fontX > 0) {
			fontX -= ScrollSpeed;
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
		long t1 = JavaPhoneAnimation.GetTime() - delayTime[5];
		// Scrolling is timed, not per frame. Under 50 ms nothing moves; 50 to 200 ms moves a third
		// of FontWidth; over 200 ms moves a whole FontWidth. delayTime[5] holds the time of the
		// last step.
		// scroll faster when the last step is long ago
		if (t1 > 50) {
			if (t1 > 200) {
				this.fontX -= FontWidth;
			} else {
				fontX -= FontWidth / 3;
			}
			delayTime[5] = JavaPhoneAnimation.GetTime();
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

	/**
	 * Starts a screen transition; ChangeCanvas draws one step per call until it sets b_ChangeOK
	 * and clears b_ChangeCanvas.
	 */
	public void initChangeCanvas(int Statue) {
		ii = 0;
		iii = 0;
		b_ChangeCanvas = true;
		b_ChangeOK = false;
		m_CavasStatue = Statue;
	}

	/**
	 * Transition effects in the TVClipXY area; the local FRAME_* names shadow the screen size. 0
	 * shrinks four bars, 1 grows them, 2 closes a frame inward, 3 opens a box from the centre, 4
	 * opens side curtains and 5 closes them. With width 176, effect 0 shrinks 44-pixel bars by 10
	 * per call and finishes on the sixth call.
	 */
	public void ChangeCanvas(Graphics g, int n_choose) {
		if (JavaPhoneAnimation._a1())
			return;

		int FRAME_WIDTH = TVClipXY[2];
		int FRAME_HEIGHT = TVClipXY[3];
		int FRAME_X = TVClipXY[0];
		int FRAME_Y = TVClipXY[1];

		int n_Width = FRAME_WIDTH / 4;
		int n_Width2 = FRAME_WIDTH / 5;
		int n_Width3 = FRAME_HEIGHT / 5;
		if (!b_ChangeCanvas)
			return;

		g.setColor(0, 0, 0);
		int m_TempOut = 0;
		int m_TempOut2 = 0;
		switch (n_choose) {
		case 0:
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
			break;
		case 2:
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

	/**
	 * Starts a ticker message at the right edge of the screen.
	 */
	public void initRunWord(String Mess) {
		message = Mess;
		fontX = FRAME_WIDTH;
	}

	/**
	 * Maps a two-character code to a picture index: the letter picks a block of 9 (W 0, Y 9, X 18,
	 * any other 27) and the digit 1 to 9 the offset, so "Y3" gives 9 + 2 = 11.
	 */
	public int GetMjPic(String s_mj) {
		if (JavaPhoneAnimation._a0())
			return 0;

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

	/**
	 * Sets a character's motion and how long it lasts, and restarts its frames at 0. In this class
	 * 0 is normal swimming, 1 follows pickups and wins, 2 follows hits and losses, and 3 is the
	 * stun that blocks input.
	 */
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
	 * Compares only the first two characters; both strings need at least two.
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
	 * While changebg is set, BGCOLOR rises by one per call to BackColor - 1, then falls to 0 and
	 * rises again.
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

	/**
	 * True for screens 128 pixels wide or less, worked out once when the object is built.
	 */
	boolean m_bSmallSize = FRAME_WIDTH <= 128;
	boolean m_bBarColor = false;

	public void PaintRole(Graphics g) {
	}

	public void initStart() {
		RoundCount = 0;
		// Shuffle 0..99 with 200 random swaps and take the first 40. This gives 40 distinct
		// question indices, 5 for each of the campaign's 8 cycles.
		int[] temp = new int[100];
		for (int i = 0; i < 100; i++) {
			temp[i] = i;
		}
		for (int i = 0; i < 200; i++) {
			swap(temp, GameUtil.getRandomInt(100), GameUtil.getRandomInt(100));
		}
		for (int i = 0; i < 40; i++) {
			MillionGameQuestionIndex[i] = temp[i];
		}
		NowQuestionIndex = -1;
		// m_bLoading makes any paint during this flush show the loading picture instead of the
		// screen being set up.
		m_bLoading = true;
		flushGraphics();
		setLeftCommand("選單");
		setRightCommand(null);
		m_Stagepoint = 0;
		initstory();
		m_iGameState = GAMESTATE_STAGE;
		bRunFreeImg = true;
		m_bLoading = false;
		// The player starts centred in the quiz frame.
		EsobiXY[0] = _determined.EsobiFrame[2] / 2;
		EsobiXY[1] = _determined.EsobiFrame[3] / 2;
	}

	/**
	 * Shows the loading picture and, 1000 ms later as actionStage checks, enters NextStatue.
	 */
	public void initLoading(int NextStatue) {
		GameLoadingNextStatue = NextStatue;
		GameRunStage = GameLoading;
		delayTime[3] = JavaPhoneAnimation.GetTime();
		bRunFreeImg = true;
	}

	/**
	 * Same loading pause, ending in the main menu because of the -1.
	 */
	public void initMenuLoading() {
		if (JavaPhoneAnimation._a0())
			return;

		GameLoadingNextStatue = -1;
		GameRunStage = GameLoading;
		delayTime[3] = JavaPhoneAnimation.GetTime();
		bRunFreeImg = true;
	}

	public void initFly() {
		initFlyCounty();
	}

	/**
	 * Tests two animation layers placed at (X1, Y1) and (X2, Y2). Boxes come from each layer's x
	 * [1], y [2], width [3] and height [4]; a layer at x 2, width 10 placed at 100 spans 102 to
	 * 112. If neither layer has type 17 from GetLayerData the result is false.
	 */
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
		if (JPA.GetLayerData(Layera, 0) == 17
				|| JPA.GetLayerData(Layerb, 0) == 17) {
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

	/**
	 * Draws Score as digit pictures, digit i at XY[i]. With b_Zero it is padded with leading zeros
	 * to Length: 7 with Length 2 becomes "07". Round picks the picture set (round 0 set 2, or set
	 * 3 with Mode 1; round 2 node 7; others set 3). A negative score draws nothing, and XY needs
	 * one entry per digit.
	 */
	public void PaintScore1(Graphics g, int Score, int Length, int[][] XY,
			int Xadd, int Yadd, boolean b_Zero, int Round, int Mode) {
		if (Score < 0)
			return;

		String s = "" + Score;
		int Len = s.length();
		if (b_Zero) {
			s = "";
			for (int i = Len; i < Length; i++) {
				s += "0";
			}
			s += Score;
		}

		byte c[] = s.getBytes();
		for (int i = 0; i < c.length; i++) {
			// Subtracting 48 turns an ASCII digit into its value, which is the layer index of its
			// picture.
			c[i] = (byte) (c[i] - 48);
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

	/**
	 * Like PaintScore1 but places digits NumW apart starting at x, y, all from node 3, page 14.
	 */
	public void PaintScore2(Graphics g, int Score, int Length, int x, int y,
			int NumW, int Xadd, int Yadd, boolean b_Zero) {
		String s = "" + Score;
		int Len = s.length();
		if (b_Zero) {
			s = "";
			for (int i = Len; i < Length; i++) {
				s += "0";
			}
			s += Score;
		}
		byte c[] = s.getBytes();
		for (int i = 0; i < c.length; i++) {
			c[i] = (byte) (c[i] - 48);
			JPA.DrawFrame(g, null, x + i * NumW + Xadd, y + Yadd, 3, 14, c[i]);
		}
	}

	public void LoadImg() {
	}

	/**
	 * Sets up curve slot i unless it is still running: [0] start, [1] end, [2] control point, [3]
	 * current position, t 0. The control point sits at mid height, 20 pixels left or right of the
	 * end as m_bBonusDirL[i] says, which gives a bubble its sideways sway.
	 */
	public void initMutiBonusBubble(int x1, int y1, int x2, int y2, int i) {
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
			if (m_bBonusDirL[i] == true)
				m_BonusXY[i][2][0] = m_BonusXY[i][1][0] - 20;
			else
				m_BonusXY[i][2][0] = m_BonusXY[i][1][0] + 20;
			m_Bonus_t[i] = 0;
			m_Bonus_tAdd = 8;
		}
	}

	/**
	 * Same slot setup with the control point at the midpoint, for straight paths. A slot still
	 * running (m_bBonusGet true) is left alone, so callers clear the flag first when they need a
	 * restart. m_Bonus_tAdd becomes 8 for any slot.
	 */
	public void initMutiBonus(int x1, int y1, int x2, int y2, int i) {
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
		}
	}


	
	
	

	/**
	 * Bomb arc: the control x is one tenth of the way from the start toward the end, and the
	 * control y is above the end by a third of the height difference. Start (100,200) and end
	 * (0,50) give control (90,0).
	 */
	public void initMutiBomb(int x1,int y1,int x2,int y2,int i)
	{
		if(m_bBonusGet[i] == false)
		{
			m_bBonusGet[i] = true;
			m_BonusXY[i][0][0] 	= x1;
			m_BonusXY[i][0][1] 	= y1;
			m_BonusXY[i][1][0] 	= x2;
			m_BonusXY[i][1][1] 	= y2;
			if(i == 4)
			{
				int xx = (m_BonusXY[i][0][0] - m_BonusXY[i][1][0]) /10;
				int yy = (m_BonusXY[i][0][1] - m_BonusXY[i][1][1]) /3;
				m_BonusXY[i][2][0] 	= m_BonusXY[i][0][0] - xx;
				m_BonusXY[i][2][1] 	= m_BonusXY[i][1][1] - yy ;
			}
			else
			{
				int xx = (m_BonusXY[i][0][0] - m_BonusXY[i][1][0]) /10;
				int yy = (m_BonusXY[i][0][1] - m_BonusXY[i][1][1]) /3;
				m_BonusXY[i][2][0] 	= m_BonusXY[i][0][0] - xx;
				m_BonusXY[i][2][1] 	= m_BonusXY[i][1][1] -  yy ;
			}
			m_BonusXY[i][3][0] 	= m_BonusXY[i][0][0];
			m_BonusXY[i][3][1] 	= m_BonusXY[i][0][1];
			m_Bonus_t[i] 		= 0;
			m_Bonus_tAdd 		= 8;
		}
	}

	
	/**
	 * Arc with the control point half-way in x and above the start by half the height difference:
	 * start (50,100) and end (150,200) give control (100,50), so a falling object first rises.
	 */
	public void initMutiRound4Bonus(int x1,int y1,int x2,int y2,int i)
	{
		if(m_bBonusGet[i] == false)
		{
			m_bBonusGet[i] = true;
			m_BonusXY[i][0][0] 	= x1;
			m_BonusXY[i][0][1] 	= y1;
			m_BonusXY[i][1][0] 	= x2;
			m_BonusXY[i][1][1] 	= y2;
			int xx = (m_BonusXY[i][0][0] - m_BonusXY[i][1][0]) /2;
			int yy = (m_BonusXY[i][1][1] - m_BonusXY[i][0][1]) /2;
			m_BonusXY[i][2][0] 	= m_BonusXY[i][0][0] - xx;
			m_BonusXY[i][2][1] 	= m_BonusXY[i][0][1] -  yy;
			m_BonusXY[i][3][0] 	= m_BonusXY[i][0][0];
			m_BonusXY[i][3][1] 	= m_BonusXY[i][0][1];
			m_Bonus_t[i] 		= 0;
			m_Bonus_tAdd 		= 8;
		}
	}
	
	/**
	 * Map route in slot 0: from below the screen for the quiz round, else from the previous
	 * round's point, to this round's point in a straight line at 4 per step. The slot's running
	 * flag is not changed here.
	 */
	public void initFlyCounty()
	{
		if(m_iRound == ROUND_MILLION)
		{
			m_BonusXY[0][0][0] 	= FRAME_WIDTH / 2;
			m_BonusXY[0][0][1]	= FRAME_HEIGHT + 100;
		}
		else
		{
			m_BonusXY[0][0][0] = _determined.FlyStageXY[m_iRound - 1][0];
			m_BonusXY[0][0][1] = _determined.FlyStageXY[m_iRound - 1][1];
		}
		m_BonusXY[0][1][0] 	= _determined.FlyStageXY[m_iRound][0];
		m_BonusXY[0][1][1] 	= _determined.FlyStageXY[m_iRound][1];
		m_BonusXY[0][2][0] 	= m_BonusXY[0][0][0] + (m_BonusXY[0][1][0] - m_BonusXY[0][0][0]) / 2;
		m_BonusXY[0][2][1] 	= m_BonusXY[0][0][1] + (m_BonusXY[0][1][1] - m_BonusXY[0][0][1]) / 2;
		
		m_BonusXY[0][3][0] 	= m_BonusXY[0][0][0];
		m_BonusXY[0][3][1] 	= m_BonusXY[0][0][1];
		m_Bonus_t[0] 		= 0;
		m_Bonus_tAdd 		= 4;
	}
	
	int []f = new int[3];
	/**
	 * Creates particle system index and starts it at (BombX, FRAME_HEIGHT - BombY) with power 75;
	 * BombCount and the three values in f go to Animation as they are.
	 */
	public void initBomb(int index, int Width, int Hight , int BombX, int BombY)
	{
		_prjParticle[index] = new prjParticle(FRAME_WIDTH, FRAME_HEIGHT , JPA);
		_prjParticle[index].delaytime = 0;
		
		int power = 75;
		f[0] = 3;
		f[1] = 3;
		f[2] = 3;
		_prjParticle[index].Animation(BombX, FRAME_HEIGHT - BombY, 0, -2, power, BombCount, f, Hight, Width);
	}
	
	/**
	 * Two firework rockets: slot 0 starts in the left half, two thirds down, and rises a quarter
	 * screen right to one fifth down; slot 1 mirrors it from the right half. Each burst starts
	 * where its path ends.
	 */
	public void initBombFireFlower()
	{
		m_BonusXY[0][0][0] 	= GameUtil.getRandomInt(FRAME_WIDTH /2);
		m_BonusXY[0][0][1] 	= FRAME_HEIGHT / 3 * 2;
		m_BonusXY[0][1][0] 	= m_BonusXY[0][0][0]+ FRAME_WIDTH / 4;
		m_BonusXY[0][1][1] 	= FRAME_HEIGHT / 5;
		m_BonusXY[0][2][0] 	= m_BonusXY[0][0][0] + (m_BonusXY[0][1][0] - m_BonusXY[0][0][0]) / 2;
		m_BonusXY[0][2][1] 	= FRAME_HEIGHT / 6;
		m_BonusXY[0][3][0] 	= m_BonusXY[0][0][0];
		m_BonusXY[0][3][1] 	= m_BonusXY[0][0][1];
		m_Bonus_t[0] 		= 0;
		m_Bonus_tAdd 		= 10;
		
		initBomb(0, 20, 20, m_BonusXY[0][1][0], m_BonusXY[0][1][1]);
		
		m_BonusXY[1][0][0] 	= FRAME_WIDTH / 2 + GameUtil.getRandomInt(FRAME_WIDTH /2);
		m_BonusXY[1][0][1] 	= FRAME_HEIGHT / 3 * 2;
		m_BonusXY[1][1][0] 	= m_BonusXY[1][0][0] - FRAME_WIDTH / 4;
		m_BonusXY[1][1][1] 	= FRAME_HEIGHT / 5;
		m_BonusXY[1][2][0] 	= m_BonusXY[1][0][0] + (m_BonusXY[1][1][0] - m_BonusXY[1][0][0]) / 2;
		m_BonusXY[1][2][1] 	= FRAME_HEIGHT / 6;
		m_BonusXY[1][3][0] 	= m_BonusXY[1][0][0];
		m_BonusXY[1][3][1] 	= m_BonusXY[1][0][1];
		m_Bonus_t[1] 		= 0;
		m_Bonus_tAdd 		= 10;
		
		initBomb(1, 20, 20, m_BonusXY[1][1][0], m_BonusXY[1][1][1]);
		
		
	}
	
	/**
	 * Draws the player with its outfit: the base outfit layer, the body frame for the motion and
	 * facing (page motion * 2 + Dir, so stunned facing right is page 7), outfit layers up to
	 * EsobiWearLevel and the motion's extra layers shifted by the first layer's x and y. While
	 * invulnerable it is drawn only on m_bShine frames, except for the motion layer of motions 1
	 * to 3.
	 */
	public void PaintEsobi(Graphics g)
	{
		int WearMoveX = 0;
		int WearMoveY = 0;

		if(_character[1].MotionStatue == 2 || _character[1].MotionStatue == 1)
		{
			short[]Layer = JPA.GetLayer(1, _character[1].MotionStatue * 2 + _character[1].Dir, _character[1].MotionIndex, 0);
			WearMoveX = Layer[2];
			WearMoveY = Layer[3];
		}
		if(EsobiWearIndex !=-1 && EsobiWearLevel >= 0)
		{
			if(_character[1].EsobiSuperMode == false || (_character[1].EsobiSuperMode == true && m_bShine == true))
				JPA.DrawLayer(g, null,
							EsobiXY[0] + FishMove[EsobiMoveIndex][0],
							EsobiXY[1] + FishMove[EsobiMoveIndex][1],
							1, 11 + _character[1].Dir,
					EsobiWearIndex, 0);
		}
		if(_character[1].MotionStatue == 0)
		{
			if(_character[1].EsobiSuperMode == false || (_character[1].EsobiSuperMode == true && m_bShine == true))
			{
				if(_character[1].m_bEyes == true)
				{//blinkFram
					JPA.DrawFrame(g, null,
							EsobiXY[0] + FishMove[EsobiMoveIndex][0] - _character[1].MotionIndex,
							EsobiXY[1] + FishMove[EsobiMoveIndex][1] - _character[1].MotionIndex,
							1,
							9 +  _character[1].Dir, _character[1].MotionIndex);
				}
				else
				{
					JPA.DrawFrame(g, null,
							EsobiXY[0] + FishMove[EsobiMoveIndex][0],
							EsobiXY[1] + FishMove[EsobiMoveIndex][1],
							1,
							_character[1].MotionStatue * 2 + _character[1].Dir, _character[1].MotionIndex);
				}
			}
		}
		else if(_character[1].MotionStatue ==3 ||
				_character[1].MotionStatue ==2 ||
				_character[1].MotionStatue ==1)
		{
			{
				JPA.DrawLayer(g, null,
							EsobiXY[0] + FishMove[EsobiMoveIndex][0],
							EsobiXY[1] + FishMove[EsobiMoveIndex][1],
							1, _character[1].MotionStatue * 2 + _character[1].Dir,
							_character[1].MotionIndex, 0);
			}
			
			short[]Layer = JPA.GetLayer(1, _character[1].MotionStatue * 2 + _character[1].Dir, _character[1].MotionIndex, 0);
			WearMoveX = Layer[2];
			WearMoveY = Layer[3];
		}
		if(EsobiWearIndex != -1 && 
				(_character[1].EsobiSuperMode == false || (_character[1].EsobiSuperMode == true && m_bShine == true) ))
		{
			for(int i = 1 ; i <= EsobiWearLevel ; i ++)
				JPA.DrawLayer(g, null, EsobiXY[0] + FishMove[EsobiMoveIndex][0] - _character[1].MotionIndex,
									   EsobiXY[1] + FishMove[EsobiMoveIndex][1] - _character[1].MotionIndex,
								1, 11 + _character[1].Dir,
						EsobiWearIndex, i);
		}
		int layerCount;
		layerCount = JPA.GetLayerCount(1, _character[1].MotionStatue * 2 + _character[1].Dir, _character[1].MotionIndex) -1;
		if(layerCount != 0)
		{
			if(_character[1].MotionStatue ==3 ||
					_character[1].MotionStatue ==2 ||
					_character[1].MotionStatue ==1)
			{
				for(int i  = 1 ; i <= layerCount ; i ++)
				{
					JPA.DrawLayer(g, null,
							EsobiXY[0] + FishMove[EsobiMoveIndex][0] + WearMoveX,
							EsobiXY[1] + FishMove[EsobiMoveIndex][1] + WearMoveY,
							1, _character[1].MotionStatue * 2 + _character[1].Dir,
							_character[1].MotionIndex, i);
				}
			}
		}
		if(_character[1].MotionStatue == 3)
		{
				// Being stunned pushes the player back 1 pixel on each paint.
				EsobiXY[0] -= 1;
		}
		CheckEsobiWear();
	}


	public void CheckFrameOut()
	{
		// only the first boundary that is crossed gets corrected
		switch (m_iRound) 
		{
		case ROUND_MILLION:
		{
			// Only one axis bound is corrected per call. A position that is out in both x and y
			// needs two calls.
			if(EsobiXY[0] < _determined.EsobiFrame[0])
			{
				EsobiXY[0] = _determined.EsobiFrame[0];
			}
			else if(EsobiXY[0] > _determined.EsobiFrame[2] - EsobiXY[2])
			{
				EsobiXY[0] = _determined.EsobiFrame[2] - EsobiXY[2];
			}
			else if(EsobiXY[1] < _determined.EsobiFrame[1])
				EsobiXY[1] = _determined.EsobiFrame[1];
			else if(EsobiXY[1] > _determined.EsobiFrame[3] - EsobiXY[3])
				EsobiXY[1] = _determined.EsobiFrame[3] - EsobiXY[3];
			}break;
		// The other rounds use their own frame from _determined, and their bottom bound is the top
		// plus the height. The maze round has no case here, so only the maze code places the
		// player there.
		case ROUND_SHARK:
		{
			if(EsobiXY[0] < _determined.Round2EsobiFrame[0])
			{
				EsobiXY[0] = _determined.Round2EsobiFrame[0];
			}
			else if(EsobiXY[0] > _determined.Round2EsobiFrame[2] - EsobiXY[2])
				EsobiXY[0] = _determined.Round2EsobiFrame[2] - EsobiXY[2];
			
			else if(EsobiXY[1] < _determined.Round2EsobiFrame[1])
				EsobiXY[1] = _determined.Round2EsobiFrame[1];
			else if(EsobiXY[1] > _determined.Round2EsobiFrame[1] + _determined.Round2EsobiFrame[3] - EsobiXY[3])
				EsobiXY[1] = _determined.Round2EsobiFrame[1] + _determined.Round2EsobiFrame[3] - EsobiXY[3];
		}break;
		case ROUND_TREASURY:
		{
			if(EsobiXY[0] < _determined.Round3EsobiFrame[0])
			{
				EsobiXY[0] = _determined.Round3EsobiFrame[0];
			}
			else if(EsobiXY[0] > _determined.Round3EsobiFrame[2] - EsobiXY[2])
				EsobiXY[0] = _determined.Round3EsobiFrame[2] - EsobiXY[2];
			
			else if(EsobiXY[1] < _determined.Round3EsobiFrame[1])
				EsobiXY[1] = _determined.Round3EsobiFrame[1];
			else if(EsobiXY[1] > _determined.Round3EsobiFrame[1] + _determined.Round3EsobiFrame[3] - EsobiXY[3])
				EsobiXY[1] = _determined.Round3EsobiFrame[1] + _determined.Round3EsobiFrame[3] - EsobiXY[3];
		}break;
		case ROUND_SEAMONSTER:
		{
			if(EsobiXY[0] < _determined.Round4EsobiFrame[0])
				EsobiXY[0] = _determined.Round4EsobiFrame[0];
			else if(EsobiXY[0] > _determined.Round4EsobiFrame[2] - EsobiXY[2])
				EsobiXY[0] = _determined.Round4EsobiFrame[2] - EsobiXY[2];
			else if(EsobiXY[1] < _determined.Round4EsobiFrame[1])
				EsobiXY[1] = _determined.Round4EsobiFrame[1];
			else if(EsobiXY[1] > _determined.Round4EsobiFrame[1] + _determined.Round4EsobiFrame[3] - EsobiXY[3])
				EsobiXY[1] = _determined.Round4EsobiFrame[1] + _determined.Round4EsobiFrame[3] - EsobiXY[3];
			break;
		}
		}
	}
	
	
	
	/**
	 * Marks question QuestionCount - 1 right, plays motion 1 for 20 s, adds 2 to a random stat and
	 * shows its icon, counts the right answer for the item odds in SetTreasuryP, and plays the
	 * right-answer sound.
	 */
	public void initAnswerIsRight()
	{
		if(JavaPhoneAnimation._a1())return;
		AnserRight[QuestionCount - 1] = true;
		QuestionStatue 	= Q_Right;
		SetMotion(1, 1, 20 * m_Sec);
		
		int GetTreasury = GameUtil.getRandomInt(4);
		EsobiData[GetTreasury] += 2;
		SetGetItem(GetTreasury * 3);
		RoundAnswerRightAccount ++ ;
		setSound(SOUND_RIGHT,false);
	}
	
	/**
	 * Marks the answer wrong, plays the knocked motion for 4 s and the wrong-answer sound.
	 */
	public void initAnswerIsError()
	{
		QuestionStatue = Q_Error;
		SetMotion(1, 2,  4 * m_Sec);
		setSound(SOUND_ERROR,false);
	}
	
	/**
	 * Moves to the next shuffled question: a 40-second timer, the panel slides in, all ten slots
	 * reset with random sway sides, bubble heights reset, and the question goes into box 1 and the
	 * four answers (row 9) into box 2.
	 */
	public void initNextQuestion()
	{
		setSound(SOUND_START,false);
		StageTime = 40;
		QuestionStatue 		= Q_NoAnswer;
		// Incremented before use, so initStart's -1 makes the first question entry 0.
		NowQuestionIndex ++;
		int Question 		= MillionGameQuestionIndex[NowQuestionIndex];
		RoundStatue 			= 0;
		QuestionCount ++;
		delayTime[3] = JavaPhoneAnimation.GetTime();
		initFrameMove(-FRAME_WIDTH / 2, 0);
		
		for(int i = 0 ; i < 10 ; i++)
		{
			m_bBonusGet[i] = false;
			m_bBonusDirL[i] = GameUtil.getRandomInt(2) == 0 ?false:true;
		}
		for(int i  = 0 ; i < 4 ; i ++)
			BubblesTimeAccount[i] = 0;
		
		short[]Layer = JPA.GetLayer(3, 0, 1, 1);
		initTalk(7, Question, Layer);
		Layer = JPA.GetLayer(3, 0, 1, 2);
		initAnswer(9, Question, Layer);
		PlayerAnswerIs = -1;
		SetMotion(1, 0, m_Sec);
		delayTime[3] = JavaPhoneAnimation.GetTime();
	}
	
	/**
	 * Shark round setup: shark off the left edge, player centred in the round frame, background
	 * copies at 0 and one screen right, every stone column just inside the right edge, 25 bonuses
	 * shared over columns 3 to 46, the lowest speed and 3 lives.
	 */
	public void initShark()
	{
		NowStoneIndex		= 0;
		SharkMoveX 		= -FRAME_WIDTH / 2;
		b_Round2Clear 			= false;
		RoundStatue 			= 0;
		SharkPicIndex 	= 0;
		_character[1].Dir			= 1;
		delayTime[3] = JavaPhoneAnimation.GetTime();
		EsobiXY[0] 			= _determined.Round2EsobiFrame[2] / 2;
		EsobiXY[1] 			= _determined.Round2EsobiFrame[3] / 2 + _determined.Round2EsobiFrame[1] ;
		
		initFrameMove(-FRAME_WIDTH / 2, 0);
		
		Round2Back1X 	= 0;
		Round2Back2X 	= FRAME_WIDTH;
		Round2BonusAccount = 25;
		
		// All columns start at the same x; only those up to NowStoneIndex scroll, so later ones
		// wait at the edge until actionStage releases them.
		for(int i = 0 ; i < STONEACCOUNT ; i++)
		{
			SetRound2Stone(i);
			Round2StoneX[i] 	= FRAME_WIDTH - _determined.Round2StoneXY[0][0];
		}
		for(int i = 3 ; i < 47 ; i++)
		{
			SetRound2Bonus(i);
		}
		
		Round2BackNowSpeed =Round2BackSpeedMin;
		SharkPicSpeed = m_Sec  / Round2BackNowSpeed;
		if(SharkPicSpeed ==0)
			SharkPicSpeed  = 1;
		
		Round1EsobiLife = 3;
	}
	
	public void temp()
	{
		switch (m_iRound) 
		{
			 case ROUND_MILLION:
				 break;
				
		}
	}
	/**
	 * Loads round m_iRound's help text (row 6) into talk box 1, at the layer of that round's title
	 * card.
	 */
	public void initRoundHelp()
	{
		String sss = JPA.m_TextString[6][m_iRound];
		switch (m_iRound) 
		{
		case ROUND_MILLION:
		{
				short []Layer = JPA.GetLayer(3, 1, 1, 1);
				Sword.Wordinit(Layer, sss, _font, m_Sec, true, null, WordFontSize);
			break;
		}
		case ROUND_SHARK:
		{
			short []Layer = JPA.GetLayer(5, 5, 0, 6);
			Sword.Wordinit(Layer, sss, _font, m_Sec, true, null, WordFontSize);
		}break;
		case ROUND_TREASURY:
		{
			short[]Layer = JPA.GetLayer(7, 8, 0, 6);
			Sword.Wordinit(Layer, sss, _font, m_Sec, true, null, WordFontSize);
		}break;
		case ROUND_SEAMONSTER:
		{
			short[]Layer = JPA.GetLayer(8, 3, 0, 6);
			Sword.Wordinit(Layer, sss, _font, m_Sec, true, null, WordFontSize);
		}break;
		case ROUND_SEAMAZE:
		{
			short[]Layer = JPA.GetLayer(6, 4, 0, 6);
			Sword.Wordinit(Layer, sss, _font, m_Sec, true, null, WordFontSize);	
		}break;
		}
	}
	/**
	 * Rebuilds one column: its four rows are cleared, then it gets one stone (70%) or two (30%).
	 * Two stones sit two rows apart: a shuffled first row of 3 gives 3 + 2 - 4 = 1. Every row gets
	 * a random stone kind from 0 to 2, used only where a stone is.
	 */
	public void SetRound2Stone(int Index)
	{		
		for(int i = 0 ; i < 4 ; i ++)
		{
			b_Stone[Index][i] = false;
			b_Round2Bonus[Index][i] = -1;// -1: no bonus
		}
		
		int StoneAccount = GameUtil.getRandomInt(100) < 30 ? 2 : 1;
		
		if(StoneAccount > 0)
		{
			int []Stone = {0,1,2,3};
			for(int i = 0 ; i < 5 ; i ++)
				swap(Stone, GameUtil.getRandomInt(4), GameUtil.getRandomInt(4));
			if(StoneAccount == 2)
			{
				b_Stone[Index][Stone[0]] = true;
				int temp = Stone[0] + 2;
				if(temp > 3)
					temp = temp - 4;
				b_Stone[Index][temp] = true;
			}
			else
				b_Stone[Index][Stone[0]] = true;
		}
		
		for(int i = 0 ; i < 4 ; i ++)
			StoneKind[Index][i] = GameUtil.getRandomInt(3);
	}
	
	/**
	 * Each free row of the column gets a bonus with a 1-in-3 chance while the round's bonus budget
	 * Round2BonusAccount lasts; the item comes from SetTreasuryP.
	 */
	public void SetRound2Bonus(int Index)
	{
		for(int i = 0 ; i < 4 ; i ++)
		{
			if(b_Stone[Index][i] == false && Round2BonusAccount > 0)
			{
				if(GameUtil.getRandomInt(3) == 0)
				{
					b_Round2Bonus[Index][i] = SetTreasuryP(); 
					Round2BonusAccount --; 
				}
			}
		}
	}
	



	/********************************************
	 * 功能描述：碰撞体事件
	 * @param xx：爆炸点x坐标
	 * @param yy：爆炸点y坐标
	 ********************************************/
	public void SetHitStone(int xx, int yy)
	{
		if(JavaPhoneAnimation._a0())
			return;
		// The break effect goes into the first free one of the ten overlay slots; when all ten are
		// busy the effect is skipped.
		boolean setOk=false;
		for(int i=0;i<10&&setOk==false;i++)
			if(SpecialDrawDesc[i]==null)
			{
				SpecialDrawDesc[i]=JPA.NewDrawDesc(xx,yy,5,3,1,0,-1,0);
				setOk=true;
			}

	}

	/********************************************
	 * 功能描述：获得奖励事件
	 * @param a：宝箱 x坐标
	 * @param b：宝箱 y坐标
	 * @param xx：奖品x坐标
	 * @param yy：奖品y坐标
	 ********************************************/
	public void SetGetBonus(int a, int b, int xx, int yy)
	{
		// Takes the first free curve slot from 1 to 9, records it for bonus (a, b) and flies the
		// item from (xx, yy) to the top-left corner. Slot 0 is kept for the player's knock-back.
		// With no free slot the bonus keeps its old index.
		boolean setOk=false;
		for(int i=1;i<10&&setOk==false;i++)
		{
			if(!m_bBonusGet[i])
			{
				Round2BonusIndex[a][b]=i;
				this.initMutiBonus(xx,yy,0,0,i);
				setOk=true;
			}
		}

	}

	/********************************************
	 * 功能描述：寻宝
	 ********************************************/
	public void initTreasury()
	{
		// Treasure round setup: a 90000 ms countdown, cannons idle with waits of 5000 to 7999 ms,
		// player centred, and two kind-0 enemies.
		StageTime=90000L;
		this.RoundStatue=0;
		this.TreasuryCount=0;
		_character[1].Dir=1;
		Round2BonusAccount=25;
		delayTime[3]=JavaPhoneAnimation.GetTime();
		delayTime[4]=JavaPhoneAnimation.GetTime();
		delayTime[5]=JavaPhoneAnimation.GetTime();
		this.Round3BombTime[0]=5000+websurf.mobile.GameUtil.getRandomInt(3000);
		this.Round3BombTime[1]=5000+websurf.mobile.GameUtil.getRandomInt(3000);
		EsobiXY[0]=this._determined.Round2EsobiFrame[2]/2;
		EsobiXY[1]=this._determined.Round2EsobiFrame[3]/2+this._determined.Round2EsobiFrame[1];
		this.initFrameMove(-this.FRAME_WIDTH/2,0);
		BugCount=0;
		ArtilleryDrawDesc[0]=null;
		ArtilleryDrawDesc[1]=null;
		BombDrawDesc[0]=null;
		BombDrawDesc[1]=null;
		for(int i=0;i<2;i++)
			this.SetRound3Bug(0);
	}

	/********************************************
	 * 功能描述：创建魔王的手下
	 * @param BugKind：类型
	 ********************************************/
	public void SetRound3Bug(int BugKind)
	{

		// Spawns one enemy in the first free Bug slot, just outside the left, right or top edge at
		// random. It takes the first free curve slot from 0 to 3 and its spawn side becomes its
		// Dir.
		boolean b_SetOK=false;
		for(int i=0;i<10&&b_SetOK==false;i++)
		{
			if(_Bug[i].Statue==0)
			{
				BugCount++;
				b_SetOK=true;
				int xx=0,yy=0;
				int temp=websurf.mobile.GameUtil.getRandomInt(3);
				int BonusIndex=-1;
				if(temp==0)
				{
					xx=-this._determined.BugWH[BugKind][0];
					yy=websurf.mobile.GameUtil.getRandomInt(this._determined.Round3EsobiFrame[3]
							- this._determined.BugWH[BugKind][1]);
				}
				else if(temp==1)
				{
					xx=FRAME_WIDTH;
					yy=websurf.mobile.GameUtil.getRandomInt(this._determined.Round3EsobiFrame[3]
							- this._determined.BugWH[BugKind][1]);
				}
				else if(temp==2)
				{
					xx=websurf.mobile.GameUtil.getRandomInt(FRAME_WIDTH);
					yy=-this._determined.BugWH[BugKind][1];
				}
				for(int j=0;j<4&&BonusIndex==-1;j++)
					if(!m_bBonusGet[j])
						BonusIndex=j;

				short[] BugPic=JPA.NewDrawDesc(0,0,7,4+BugKind,2,0,-1,0);
				_Bug[i].SetLive(BugPic,BugKind,xx,yy,
						this._determined.BugWH[BugKind][0],
						this._determined.BugWH[BugKind][1],temp,
						BonusIndex);
				SetRound3Move(i);
			}
		}

	}

	/********************************************
	 * 功能描述：魔王手下移动控制
	 * @param index：魔王手下的标号
	 ********************************************/
	public void SetRound3Move(int index)
	{
		// Kind 0 wanders to a random point inside the frame. Other kinds cross: Dir 0 to the right
		// edge, 1 to the left, 2 down to the bottom, 3 up off the top. The slot flag is cleared
		// first so initMutiBonus restarts the curve from the current position.
		if(_Bug[index].Kind==0)
		{
			int Next_X=websurf.mobile.GameUtil.getRandomInt(this._determined.Round3EsobiFrame[2]
					- this._Bug[index].W);
			int Next_Y=websurf.mobile.GameUtil.getRandomInt(this._determined.Round3EsobiFrame[3]
					- this._Bug[index].H);
			m_bBonusGet[_Bug[index].BonusIndex]=false;
			this.initMutiBonus(_Bug[index].X,_Bug[index].Y,Next_X,Next_Y,
					_Bug[index].BonusIndex);
		}
		else
		{
			int Next_X=0,Next_Y=0;
			switch(_Bug[index].Dir)
			{
			case 0:
				Next_X=FRAME_WIDTH;
				Next_Y=_Bug[index].Y;
				break;
			case 1:
				Next_X=-_Bug[index].W;
				Next_Y=_Bug[index].Y;
				break;
			case 2:
				Next_X=_Bug[index].X;
				Next_Y=this._determined.Round3EsobiFrame[3]-_Bug[index].H;
				break;
			case 3:
				Next_X=_Bug[index].X;
				Next_Y=-_Bug[index].H;
				break;
			}

			m_bBonusGet[_Bug[index].BonusIndex]=false;
			this.initMutiBonus(_Bug[index].X,_Bug[index].Y,Next_X,Next_Y,
					_Bug[index].BonusIndex);
		}

	}
	/**
	 * The cannon's fire animation; paintStage waits for it to end before a bomb can launch.
	 */
	public void initArtilleryReady(int Index)
	{
		ArtilleryDrawDesc[Index]=JPA.NewDrawDesc(0,0,7,3,1,0,-1,1);
	}
	/**
	 * Launches a bomb from cannon Index toward a random point in the upper half: a 90% chance with
	 * fewer than 3 enemies, 50% otherwise. It starts above the cannon by the cannon's height plus
	 * half a bomb.
	 */
	public void initBombReady(int Index)
	{
		int temp=websurf.mobile.GameUtil.getRandomInt(100);
		if((this.BugCount<3&&temp<90)||(BugCount>=3&&temp<50))
		{

			this.initMutiBomb(this._determined.Round3ArtilleryXY[Index][0],
					this._determined.Round3ArtilleryXY[Index][1]-this._determined.Round3ArtilleryWH[1]
							- this._determined.Round3BombWH[1]/2,

					websurf.mobile.GameUtil.getRandomInt(FRAME_WIDTH),
					websurf.mobile.GameUtil.getRandomInt(this._determined.Round3EsobiFrame[3]/2),

					4+Index);
			BombDrawDesc[Index]=JPA.NewDrawDesc(0,0,7,6,2,0,-1,1);
		}
	}

	/********************************************
	 * 功能描述：创建宝箱
	 * @param Kind：宝箱类型
	 ********************************************/
	public void SetRound3Treasury(int Kind)
	{
		// Spawns a treasure in the first free Bug slot from 6 to 8 on a random edge, using the
		// first free curve slot from 6 to 9, or slot 0 when none is free.
		if(JavaPhoneAnimation._a1())
			return;
		boolean b_SetOK=false;
		for(int i=6;i<9&&b_SetOK==false;i++)
		{
			if(_Bug[i].Statue==0)
			{
				TreasuryCount++;
				b_SetOK=true;
				int xx=0,yy=0;
				int temp=websurf.mobile.GameUtil.getRandomInt(3);
				int BonusIndex=-1;
				if(temp==0)
				{
					xx=-this._determined.Round3TreasuryWH[Kind][0];
					yy=websurf.mobile.GameUtil.getRandomInt(this._determined.Round3EsobiFrame[3]
							- this._determined.Round3TreasuryWH[Kind][1]/2);
				}
				else if(temp==1)
				{
					xx=FRAME_WIDTH;
					yy=websurf.mobile.GameUtil.getRandomInt(this._determined.Round3EsobiFrame[3]
							- this._determined.Round3TreasuryWH[Kind][1]/2);
				}
				else if(temp==2)
				{
					xx=websurf.mobile.GameUtil.getRandomInt(FRAME_WIDTH);
					yy=-this._determined.Round3TreasuryWH[Kind][1]/2;
				}
				for(int j=6;j<10&&BonusIndex==-1;j++)
					if(!m_bBonusGet[j])
						BonusIndex=j;
				if(BonusIndex==-1)
					BonusIndex=0;
				_Bug[i].SetLive(null,Kind,xx,yy,
						this._determined.Round3TreasuryWH[Kind][0],
						this._determined.Round3TreasuryWH[Kind][1],temp,
						BonusIndex);
				SetRound3TreasuryMove(i);
			}
		}

	}

	/********************************************
	 * 功能描述：宝箱移动控制
	 * @param index：宝箱控制标号
	 ********************************************/
	public void SetRound3TreasuryMove(int index)
	{
		// Sends a treasure to the far side at a random height (Dir 0 or 1), or down or up at a
		// random x (Dir 2 or 3).
		if(JavaPhoneAnimation._a1())
			return;

		int Next_X=0,Next_Y=0;
		switch(_Bug[index].Dir)
		{
		case 0:
			Next_X=FRAME_WIDTH;
			Next_Y=websurf.mobile.GameUtil.getRandomInt(this._determined.Round3EsobiFrame[3]
					- this._Bug[index].H);
			break;
		case 1:
			Next_X=-_Bug[index].W;
			Next_Y=websurf.mobile.GameUtil.getRandomInt(this._determined.Round3EsobiFrame[3]
					- this._Bug[index].H);
			break;
		case 2:
			Next_X=websurf.mobile.GameUtil.getRandomInt(this._determined.Round3EsobiFrame[2]);
			Next_Y=this._determined.Round3EsobiFrame[3]-_Bug[index].H;
			break;
		case 3:
			Next_X=websurf.mobile.GameUtil.getRandomInt(this._determined.Round3EsobiFrame[2]);
			Next_Y=-_Bug[index].H;
			break;
		}

		m_bBonusGet[_Bug[index].BonusIndex]=false;
		this.initMutiBonus(_Bug[index].X,_Bug[index].Y,Next_X,Next_Y,
				_Bug[index].BonusIndex);
	}

	/********************************************
	 * 功能描述：初始化魔王岛上的战斗
	 ********************************************/
	public void initRound4SeaMonster()
	{

		// Sea-monster setup: entry animation, all timers from now, four cannons not ready with
		// reloads of 5000 to 9999 ms, player two thirds down, monster at step 0 with full blood.
		SesMonsterDrawDesc=JPA.NewDrawDesc(0,0,8,8,1,0,-1,1);
		RoundStatue=0;
		ShipMoveIndex=0;
		_character[1].Dir=1;
		delayTime[3]=JavaPhoneAnimation.GetTime();
		delayTime[4]=JavaPhoneAnimation.GetTime();
		delayTime[5]=JavaPhoneAnimation.GetTime();
		delayTime[6]=JavaPhoneAnimation.GetTime();
		delayTime[7]=JavaPhoneAnimation.GetTime();
		delayTime[9]=JavaPhoneAnimation.GetTime();
		for(int i=0;i<4;i++)
		{
			Round3BombTime[i]=5000+websurf.mobile.GameUtil.getRandomInt(5000);
			ArtilleryDrawDesc[i]=null;
			b_ArtilleryReady[i]=false;
			BombDrawDesc[i]=null;
			ArtilleryXY[i][0]=0;
			ArtilleryXY[i][1]=0;
			b_BomnFire[i]=false;
		}
		EsobiXY[0]=this._determined.Round2EsobiFrame[2]/2;
		EsobiXY[1]=this._determined.Round2EsobiFrame[3]*2/3+this._determined.Round2EsobiFrame[1];
		this.initFrameMove(-this.FRAME_WIDTH/2,0);
		MonsterStep=0;
		MonsterStatue=0;
		m_KeyFireStatue=0;
		m_BomnLastSize=30;
		Round4BomnSpeed=5;
		b_Go=false;
		b_Round4Shoot=false;
		m_Round4MonsterAttactStatue=0;
		b_RoundMonsterWin=false;
		Round5MonsterBlood=MonsterBloodAccount;
		for(int i=0;i<4;i++)
			m_bShowMessage[i]=false;
		b_PointRight=false;
		b_RoundMonsterLose=false;
		b_GameWin=false;
		b_GameOver=false;
	}

	/********************************************
	 * 功能描述：魔王
	 * @param g：画笔
	 ********************************************/
	public void PaintMonster(Graphics g)
	{
		// Picks the monster picture by MonsterStep in bands of 10 (pages 9 to 14) and its pose: 2
		// while attacking; otherwise 0 when near (step 30 and up) or alternating 0 and 1 every
		// m_Sec / 2 frames when far. When the band changes, FreeMonsterPic runs first. Pages 12 to
		// 14 cap the pose at 1.
		if(m_Round4MonsterAttactStatue==0)
		{
			if(MonsterStep<30)
			{
				if(m_TimeCount%(m_Sec/2)==0)
					MonsterStatue=(MonsterStatue==0)?1:0;
			}
			else
				MonsterStatue=0;
		}
		else
			MonsterStatue=2;
		if(MonsterStep<10)
		{
			if(MonsterPicStatue!=0)
				FreeMonsterPic();
			MonsterPicStatue=0;
			JPA.DrawFrame(g,null,FishMove[EsobiMoveIndex][0],
					FishMove[EsobiMoveIndex][1],8,9,MonsterStatue);

		}
		else if(MonsterStep<20)
		{
			if(MonsterPicStatue!=1)
				FreeMonsterPic();
			MonsterPicStatue=1;
			JPA.DrawFrame(g,null,FishMove[EsobiMoveIndex][0],
					FishMove[EsobiMoveIndex][1],8,10,MonsterStatue);

		}
		else if(MonsterStep<30)
		{
			if(MonsterPicStatue!=2)
				FreeMonsterPic();
			MonsterPicStatue=2;
			JPA.DrawFrame(g,null,FishMove[EsobiMoveIndex][0],
					FishMove[EsobiMoveIndex][1],8,11,MonsterStatue);

		}
		else if(MonsterStep<40)
		{
			if(MonsterPicStatue!=3)
				FreeMonsterPic();
			MonsterPicStatue=3;
			JPA.DrawFrame(g,null,FishMove[EsobiMoveIndex][0],
					FishMove[EsobiMoveIndex][1],8,12,
					(MonsterStatue>1)?1:MonsterStatue);
		}
		else if(MonsterStep<50)
		{
			if(MonsterPicStatue!=4)
				FreeMonsterPic();
			MonsterPicStatue=4;
			JPA.DrawFrame(g,null,FishMove[EsobiMoveIndex][0],
					FishMove[EsobiMoveIndex][1],8,13,
					(MonsterStatue>1)?1:MonsterStatue);
		}
		else
		{
			if(MonsterPicStatue!=5)
				FreeMonsterPic();
			MonsterPicStatue=5;
			JPA.DrawFrame(g,null,FishMove[EsobiMoveIndex][0],
					FishMove[EsobiMoveIndex][1],8,14,
					(MonsterStatue>1)?1:MonsterStatue);
		}
	}

	/********************************************
	 * 功能描述：绘制海盗炮
	 * @param g：画笔
	 ********************************************/
	public void PaintRound4Artillery(Graphics g)
	{
		// A firing cannon plays its animation, bobbing with the ship, and when done launches the
		// shot once; b_Round4Shoot keeps it from launching again. A ready cannon slides into place
		// by halving its offset each frame and shows its ready marker once settled, except for the
		// cannon being aimed.
		for(int i=0;i<4;i++)
		{
			if(b_BomnFire[i])
			{
				JPA.DrawDesc(g,ArtilleryDrawDesc[i],0,ShipMove[ShipMoveIndex][1]);
				if(JavaPhoneAnimation.IsEnd(ArtilleryDrawDesc[i])
					&& b_Round4Shoot==false)
				{
					this.initRound4BombReady(m_FireBombIndex);
				}
			}
			else if(b_ArtilleryReady[i])
			{
				if(ArtilleryXY[i][0]!=0)
					ArtilleryXY[i][0]/=2;
				if(ArtilleryXY[i][1]!=0)
					ArtilleryXY[i][1]/=2;
				JPA.DrawFrame(g,null,ArtilleryXY[i][0],ArtilleryXY[i][1]
						+ShipMove[ShipMoveIndex][1],8,16+i,0);
				if(ArtilleryXY[i][1]==0&&ArtilleryXY[i][0]==0&&
				// 当开炮时 不绘制
					!(m_KeyFireStatue==1&&m_FireBombIndex==i))
					JPA.DrawLayer(g,null,ArtilleryXY[i][0],ArtilleryXY[i][1]
							,8,0,2,i);
			}
		}
	}

	/********************************************
	 * 功能描述：准备海盗炮，初始化数据
	 * @param Index：炮台编号
	 ********************************************/
	public void initRound4ArtilleryReady(int Index)
	{
		// A ready cannon starts offset outward from its corner by its width and height (0 up-left,
		// 1 up-right, 2 down-left, 3 down-right) and slides back in.
		b_ArtilleryReady[Index]=true;
		ArtilleryDrawDesc[Index]=JPA.NewDrawDesc(0,0,8,16+Index,1,0,-1,1);
		switch(Index)
		{
		case 0:
			ArtilleryXY[Index][0]=-_determined.Round4ArtilleryXY[Index][2];
			ArtilleryXY[Index][1]=-_determined.Round4ArtilleryXY[Index][3];
			break;
		case 1:
			ArtilleryXY[Index][0]=_determined.Round4ArtilleryXY[Index][2];
			ArtilleryXY[Index][1]=-_determined.Round4ArtilleryXY[Index][3];
			break;
		case 2:
			ArtilleryXY[Index][0]=-_determined.Round4ArtilleryXY[Index][2];
			ArtilleryXY[Index][1]=_determined.Round4ArtilleryXY[Index][3];
			break;
		case 3:
			ArtilleryXY[Index][0]=_determined.Round4ArtilleryXY[Index][2];
			ArtilleryXY[Index][1]=_determined.Round4ArtilleryXY[Index][3];
			break;
		}
	}

	/********************************************
	 * 功能描述：准备海盗炮弹，初始化数据
	 * @param Index：炮弹编号
	 ********************************************/
	public void initRound4BombReady(int Index)
	{
		// Decides the shot of cannon Index. On target (b_PointRight) it hits with odds that grow
		// as the monster nears, from 30% at picture 0 to 100% at 5; a hit flies to the aim point,
		// a miss to the miss point for that picture. Off target it always misses, flying to the
		// aim point.
		b_Go=false;
		b_Round4Shoot=true;
		int Temp=websurf.mobile.GameUtil.getRandomInt(100);
		if(b_PointRight)
		{
			if((MonsterPicStatue==0&&Temp<30)
				|| (MonsterPicStatue==1&&Temp<40)
				|| (MonsterPicStatue==2&&Temp<50)
				|| (MonsterPicStatue==3&&Temp<60)
				|| (MonsterPicStatue==4&&Temp<70)
				|| (MonsterPicStatue==5&&Temp<100))
			{
				b_FireSuccess[Index]=true;
				this.initMutiBonus(_determined.Round4FirePointXY[m_FireBombIndex][0],
						_determined.Round4FirePointXY[m_FireBombIndex][1],
						m_BonusXY[4][3][0],m_BonusXY[4][3][1],Index);
			}
			else
			{
				// Round4MissFireXY is indexed by MonsterPicStatue clamped to at most 4, so a miss
				// at stage 5 uses the stage 4 miss points; the stage itself stays.
				int MissStage = MonsterPicStatue;
				if(MissStage>=5)
					MissStage=4;
				b_FireSuccess[Index]=false;
				this.initMutiBonus(_determined.Round4FirePointXY[m_FireBombIndex][0],
						_determined.Round4FirePointXY[m_FireBombIndex][1],
						_determined.Round4MissFireXY[MissStage][m_FireBombIndex][0],
						_determined.Round4MissFireXY[MissStage][m_FireBombIndex][1],
						Index);
			}
		}
		else
		{
			b_FireSuccess[Index]=false;
			this.initMutiBonus(_determined.Round4FirePointXY[m_FireBombIndex][0],
					_determined.Round4FirePointXY[m_FireBombIndex][1],
					m_BonusXY[4][3][0],m_BonusXY[4][3][1],Index);
		}

	}

	/********************************************
	 * 功能描述：射击点移动控制
	 ********************************************/
	public void SetFirePoint()
	{
		// Restarts slot 4 between the aimed cannon's fire point and Round4PointRange, reversing
		// the direction on each call through b_Go.
		m_bBonusGet[4]=false;
		if(!b_Go)
		{
			this.initMutiBonus(_determined.Round4FirePointXY[m_FireBombIndex][0],
					_determined.Round4FirePointXY[m_FireBombIndex][1],
					_determined.Round4PointRange[0],
					_determined.Round4PointRange[1],
					4);
		}
		else
		{
			this.initMutiBonus(_determined.Round4PointRange[0],
					_determined.Round4PointRange[1],
					_determined.Round4FirePointXY[m_FireBombIndex][0],
					_determined.Round4FirePointXY[m_FireBombIndex][1],
					4);
		}
		b_Go=!b_Go;
	}

	/********************************************
	 * 功能描述：返回海盗炮弹的绘制控制
	 * @param Index：炮弹编号
	 * @return：绘制标号
	 ********************************************/
	public int ReturnFirePointPic(int Index)
	{
		// A missed shot always uses the smallest size and speed whatever MonsterStep is; at
		// MonsterStep 60 or more a hit keeps the values left by the previous call or the round's setup.
		if(MonsterStep<20||!b_FireSuccess[Index])
		{
			m_BomnLastSize=30;
			Round4BomnSpeed=5;
		}
		else if(MonsterStep<40)
		{
			m_BomnLastSize=40;
			Round4BomnSpeed=10;
		}
		else if(MonsterStep<60)
		{
			m_BomnLastSize=60;
			Round4BomnSpeed=20;
		}
		// The shell picture grows after half the flight: t under 50 gives 0, otherwise (t - 50) /
		// size + 1. With size 30, t 95 gives 2.
		int temp=0;
		if(m_Bonus_t[Index]<50)
			temp=0;
		else
			temp=(m_Bonus_t[Index]-50)/m_BomnLastSize+1;

		return temp;
	}

	/********************************************
	 * 功能描述：魔王对着海盗船开炮
	 ********************************************/
	public void SetMonsterFirePoint()
	{
		// Monster shot from the centre of the current picture's box to the centre of the player.
		m_bBonusGet[5]=false;
		this.initMutiBonus(_determined.Round4MonsterXY[MonsterPicStatue][0]
				+_determined.Round4MonsterXY[MonsterPicStatue][2]/2,
				_determined.Round4MonsterXY[MonsterPicStatue][1]
						+_determined.Round4MonsterXY[MonsterPicStatue][3]/2,
				EsobiXY[0]+EsobiXY[2]/2,
				EsobiXY[1]+EsobiXY[3]/2,
				5);
	}





//Round4
    public void Round4SetTreasury(){
        // Throws a treasure from the monster's centre to a random point up to a quarter frame
        // right of and below the player; its kind comes from SetTreasuryP.
        m_bBonusGet[6] = false;
        initMutiRound4Bonus(_determined.Round4MonsterXY[MonsterPicStatue][0] + _determined.Round4MonsterXY[MonsterPicStatue][2] / 2, _determined.Round4MonsterXY[MonsterPicStatue][1] + _determined.Round4MonsterXY[MonsterPicStatue][3] / 2,
                GameUtil.getRandomInt(this._determined.Round4EsobiFrame[2]/4) + EsobiXY[0],
                GameUtil.getRandomInt(this._determined.Round4EsobiFrame[3]/4) + EsobiXY[1], 6);
        m_Round4TreasuryKind = SetTreasuryP();
    }
//Round4
    public int Round4TreasuryPicIndex() {
        if (JavaPhoneAnimation._a0()) {
            return 0;
        }
        // Picture of the thrown treasure: in the first half of the flight kind / 2 * 3, in the
        // second kind / 2 + 1 + kind. Kind 3 gives 3, then 5.
        int temp = 0;
        if (m_Bonus_t[6] <= 50) {
            temp = m_Round4TreasuryKind / 2;
            temp *= 3;
        } else {
            temp = m_Round4TreasuryKind / 2 + 1;
            temp += m_Round4TreasuryKind;
        }
        return temp;
    }
//Round4
    public void Round4SetMonsterAttact(){
        // Starts an attack only when none is running: slot 7 is aimed from the monster at the
        // player and the 3000 ms tracking timer delayTime[0] restarts.
        if (m_Round4MonsterAttactStatue == 0) 
        {
            m_Round4MonsterAttactStatue = 1;
            this.SetMonsterFirePointReady();
            this.SesMonsterPointDrawDesc = JPA.NewDrawDesc(0, 0, 8, 5, 2, 0, -1, 1);
            this.SesMonsterPointDrawDesc2 = JPA.NewDrawDesc(0, 0, 8, 5, 2, 0, -1, 1);
            delayTime[0] = JavaPhoneAnimation.GetTime();
        }
    }
//Round4
    public void SetMonsterFirePointReady() {
        // Slot 7 runs from the monster's centre to the player; paintStage keeps moving its end
        // point to the player while tracking.
        m_bBonusGet[7] = false;
        initMutiBonus(_determined.Round4MonsterXY[MonsterPicStatue][0] + _determined.Round4MonsterXY[MonsterPicStatue][2] / 2, _determined.Round4MonsterXY[MonsterPicStatue][1] + _determined.Round4MonsterXY[MonsterPicStatue][3] / 2,
                EsobiXY[0], EsobiXY[1], 7);
    }
//Round5
    public void initRoud5Maze(){
        // Maze setup: player at the entry, timers from now, all cells cleared, then one bug cell
        // per row. Row 0 has it in column 2 to 5; each lower row picks a random cell, never cell 6
        // nor the cell just below the previous bug. About 40% of the other cells get a treasure.
        // The exit is 1 to 3 and the first step waits 12000 ms.
        this.EsobiXY[0] = this._determined.Round5EsobiStartXY[0];
        this.EsobiXY[1] = this._determined.Round5EsobiStartXY[1];
        this.b_OkGo = false;
        this.RoundStatue = 0;
        this.ShipMoveIndex = 0;
        _character[1].Dir = 1;
        delayTime[0] = JavaPhoneAnimation.GetTime();
        delayTime[1] = JavaPhoneAnimation.GetTime();
        delayTime[2] = JavaPhoneAnimation.GetTime();
        delayTime[3] = JavaPhoneAnimation.GetTime();
        delayTime[4] = JavaPhoneAnimation.GetTime();
        this.initFrameMove(-FRAME_WIDTH / 2, 0);
        for (int i = 0; i < 36; i++) {
            _Maze[i].Init();
        }
        int mazeIndex = GameUtil.getRandomInt(4) + 2;
        _Maze[mazeIndex].m_bBug = true;
        for (int i = 1; i < 5; i++) {
            boolean b_GetOK = false;
            while (b_GetOK == false) {
                int temp = (i * 6 + GameUtil.getRandomInt(6));
                if (temp != mazeIndex + 6 && temp != 6) {
                    b_GetOK = true;
                    mazeIndex = temp;
                    _Maze[mazeIndex].m_bBug = true;
                }
            }
        }
        
        for (int i = 0; i < 36; i++) {
            if (_Maze[i].m_bBug == false) {
                if (GameUtil.getRandomInt(100) < 40) {
                    _Maze[i].m_bTrearury = true;
                    _Maze[i].TreasuryIndex = GameUtil.getRandomInt(this.SetTreasuryP());
                }
            }
        }
        Round5ChooseStatue = 0;
        Round5ChoosePic = 0;
        Round5ChooseSeat = 0;
        this.Round5Destination = GameUtil.getRandomInt(3) + 1;
        this.Round5EsobiIndex = -1;
        Round5EsobiNextIndex = -1;
        this.MazeTime = 12000L;
        PrevMaze = -1;
        b_Round5GameOver = false;
    }
//Round5
    public int SetRound5MazeTreasury(int Index){
        // Maps a maze treasure index to its picture, two per group of three: index 3 gives 1 * 3 +
        // 1 = 4.
        return Index/2*3+Index%2;
    }
//Round5
    public void Round5SetMaze() {
        // Places the chosen piece at the cursor cell and flies it in from the picker position on
        // the free curve slots from 1 to 4.
        for (int i = 1; i < 5; i++) {
            if (m_bBonusGet[i] == false) {
                _Maze[Round5ChooseSeat].SetLive(Round5ChoosePic, 0, 0, i);
                int xx = _determined.Round5MazeXY[0] + (Round5ChooseSeat % 6) * _determined.Round5MazeXY[2];
                int yy = _determined.Round5MazeXY[1] + (Round5ChooseSeat / 6) * _determined.Round5MazeXY[3];
                initMutiBonus(_determined.Round5MazePicXY[Round5ChoosePic][0], _determined.Round5MazePicXY[Round5ChoosePic][1], xx, yy, i);
            }
        }
    }
//Round5
    public boolean Round5MazeCheckConnect(){
        // Finds the next cell. From the entry (-1) only cell 0 with an open top is accepted.
        // Otherwise neighbours are tried left, right, up, down; one counts when it is in the grid,
        // both cells have facing openings and it is not the side just entered from (PrevMaze).
        // Cell 6's left test gives 5 % 6 = 5, so rows do not wrap. With no neighbour the exit is
        // checked.
        boolean m_GetGoal = false;
        if (Round5EsobiIndex == -1) {
            if (_Maze[0].MazeConnectOpen[Maze_U] == true) {
                Round5EsobiNextIndex = 0;
                m_GetGoal = true;
            }
        } else {
            int MazeL = (Round5EsobiIndex - 1) % 6 != 5 && Round5EsobiIndex - 1 >= 0 && PrevMaze != Maze_L&&_Maze[Round5EsobiIndex].MazeConnectOpen[Maze_L] == true ? Round5EsobiIndex - 1 : -1;
            int MazeR = (Round5EsobiIndex + 1) % 6 != 0 && Round5EsobiIndex + 1 < 36 && PrevMaze != Maze_R&&_Maze[Round5EsobiIndex].MazeConnectOpen[Maze_R] == true?Round5EsobiIndex + 1 : -1;
            int MazeU = Round5EsobiIndex - 6 >= 0&&PrevMaze!=Maze_U&&_Maze[Round5EsobiIndex].MazeConnectOpen[Maze_U] == true ? Round5EsobiIndex - 6 : -1;
            int MazeD = Round5EsobiIndex + 6 < 36 && PrevMaze != Maze_D && _Maze[Round5EsobiIndex].MazeConnectOpen[Maze_D] == true? Round5EsobiIndex + 6 : -1;

                
            if (MazeL != -1 && _Maze[MazeL].MazeConnectOpen[Maze_R] == true) {
                Round5EsobiNextIndex = Round5EsobiIndex - 1;
                PrevMaze = Maze_R;
                _character[1].Dir = 0;
                m_GetGoal = true;
            } else if (MazeR != -1 && _Maze[MazeR].MazeConnectOpen[Maze_L] == true) {
                Round5EsobiNextIndex = Round5EsobiIndex + 1;
                PrevMaze = Maze_L;
                _character[1].Dir = 1;
                m_GetGoal = true;
            } else if (MazeU != -1 && _Maze[MazeU].MazeConnectOpen[Maze_D] == true) {
                Round5EsobiNextIndex = Round5EsobiIndex - 6;
                PrevMaze = Maze_D;
                m_GetGoal = true;
            } else if (MazeD != -1 && _Maze[MazeD].MazeConnectOpen[Maze_U] == true) {
                Round5EsobiNextIndex = Round5EsobiIndex + 6;
                PrevMaze = Maze_U;
                m_GetGoal = true;
            }
            if (m_GetGoal == false) {
                m_GetGoal = CheckRound5Destination();
            }
        }
        return m_GetGoal;
    }
//Round5
    public boolean CheckRound5Destination() {
        // Exits 1, 2 and 3 are below bottom-row cells 32, 33 and 35; standing on that cell with
        // its bottom open wins. It returns b_GameWin, so false leads paintStage to SetRound5Lose.
        switch (Round5Destination) {
            case 1:
                if (Round5EsobiIndex == 32 && _Maze[32].MazeConnectOpen[Maze_D] == true) {
                    SetMotion(1, 1, 3 * m_Sec);
                    b_GameWin = true;
                    setSound(SOUND_GAMEPASS, false);//播放過關女音
                    this.bRunFreeImg = true;
                    this.initFrameMove(0, FRAME_HEIGHT / 2);
                    delayTime[3] = JavaPhoneAnimation.GetTime();
                }
                break;
            case 2:
                if (Round5EsobiIndex == 33 && _Maze[33].MazeConnectOpen[Maze_D] == true) {
                    SetMotion(1, 1, 3 * m_Sec);
                    b_GameWin = true;
                    setSound(SOUND_GAMEPASS, false);//播放過關女音
                    this.bRunFreeImg = true;
                    this.initFrameMove(0, FRAME_HEIGHT / 2);
                    delayTime[3] = JavaPhoneAnimation.GetTime();
                }
                break;
            case 3:
                if (Round5EsobiIndex == 35 && _Maze[35].MazeConnectOpen[Maze_D] == true) {
                    SetMotion(1, 1, 3 * m_Sec);
                    b_GameWin = true;
                    setSound(SOUND_GAMEPASS, false);//播放過關女音
                    this.bRunFreeImg = true;
                    this.initFrameMove(0, FRAME_HEIGHT / 2);
                    delayTime[3] = JavaPhoneAnimation.GetTime();
                }
                break;
        }
        return b_GameWin;
    }
//Round5
    public void SetRound5Lose() {
        // Maze loss: the knocked motion plays and the player falls along slot 0 to the bottom
        // centre; paintStage ends the round when that fall finishes.
        this.initFrameMove(0, FRAME_HEIGHT / 2);
        SetMotion(1, 2, 3 * m_Sec);
        m_bBonusGet[0] = false;
        initMutiRound4Bonus(EsobiXY[0], EsobiXY[1], FRAME_WIDTH / 2, FRAME_HEIGHT, 0);
        b_Round5GameOver = true;
        delayTime[3] = JavaPhoneAnimation.GetTime();
    }
//Round5
    public void SetRoundMonsterLose() {
        // Starts the player's fall off the bottom along slot 8; paintStage declares the loss when
        // the fall ends.
        SetMotion(1, 2, 99 * m_Sec);
        m_bBonusGet[8] = false;
        initMutiRound4Bonus(EsobiXY[0], EsobiXY[1], FRAME_WIDTH / 2, FRAME_HEIGHT + 20, 8);
        b_RoundMonsterLose = true;
    }
//選關
    public void initChooseGame() {
        // After a quiz: practice goes back to the menu; otherwise the add-game selection opens at
        // round 1 with its music and all slot flags cleared.
        if (this.m_bPractice) {
            initMainMenu();
        } else {
            setSound(SOUND_GAMEADD, false);
            this.GameRunStage = GameChooseAddGame;
            this.ChooseGameIndex = 1;
            SetChooseGameMusic();
            this.ChooseGameNextIndex = 1;
            for (int i = 0; i < 10; i++) {
                m_bBonusGet[i] = false;
            }
        }
    }

    /**
     * RoundAnswerRightAccount is fixed at 3, which sets the item odds that SetTreasuryP uses in
     * practice.
     */
    public void initPracticeGame() {
        m_iGameState = GAMESTATE_STAGE;
        this.GameRunStage = GameChoosePracticeGame;
        this.RoundAnswerRightAccount = 3;
        this.ChooseGameIndex = 1;
        SetChooseGameMusic();
        this.ChooseGameNextIndex = 1;
        for (int i = 0; i < 10; i++) {
            m_bBonusGet[i] = false;
        }
        m_bPractice = true;
    }
//選關
    public void ChangeChooseGame(int DIR) {
        // Slide of the round cards: DIR 4 moves the current card right off the screen while the
        // next one enters from the left; any other DIR does the reverse.
        m_bBonusGet[0] = false;
        m_bBonusGet[1] = false;
        if (DIR == 4) {
            initMutiBonus(0, 0, this.FRAME_WIDTH, 0, 0);
            initMutiBonus(-this.FRAME_WIDTH, 0, 0, 0, 1);
        } else {
            initMutiBonus(0, 0, -this.FRAME_WIDTH, 0, 0);
            initMutiBonus(this.FRAME_WIDTH, 0, 0, 0, 1);
        }
    }

    /**
     * Starts the next cycle with the quiz: counters reset, RoundCount rises by one and the save
     * file is written as not cleared before the title card.
     */
    public void initRoundMillion() {
        this.RoundAnswerRightAccount = 0;
        this.RoundCount++;
        this.QuestionCount = 0;
        this.GameRunStage = GameStageName;
        this.initFrameMove(0, -FRAME_HEIGHT);
        this.InputData(0);
        this.m_iRound = ROUND_MILLION;
        this.QuestionOk = false;
    }

    /**
     * Outfit of the previous check; when it differs from the new one, the outfit images are freed.
     */
    int EsobiPreWearIndex = -1;

    /**
     * Chooses the outfit from the four stats. The highest stat (the first one on a tie) must be
     * over 25, and the first other stat over 25, in a fixed order, picks a pair outfit; with none,
     * a single outfit is used. Stats 60, 40, 10, 10 pick pair outfit 1 with sum 100.
     */
    public void CheckEsobiWear() {
        int EsobiPoser = 0;
        EsobiPreWearIndex = EsobiWearIndex;
        EsobiWearIndex = -1;
        int EsobiDataMaxIs = 0;
        for (int i = 1; i < 4; i++) {
            if (EsobiData[EsobiDataMaxIs] < EsobiData[i]) {
                EsobiDataMaxIs = i;
            }
        }
                //EsobiData[0] wat,EsobiData[1] ryo,EsobiData[2] gen,EsobiData[3] nuk
        if (EsobiData[0] > 25 && EsobiDataMaxIs == 0) {
            EsobiPoser += EsobiData[0];
            if (EsobiData[1] > 25) {
                EsobiWearIndex = 1;
                EsobiPoser += EsobiData[1];

            } //EsobiData[2] gen
            else if (EsobiData[2] > 25) {
                EsobiWearIndex = 2;
                EsobiPoser += EsobiData[2];
            } //EsobiData[3] nuk
            else if (EsobiData[3] > 25) {
                EsobiWearIndex = 3;
                EsobiPoser += EsobiData[3];
            } else {
                EsobiWearIndex = 0;
            }
        } //EsobiData[1] ryo
        else if (EsobiData[1] > 25 && EsobiDataMaxIs == 1) {
            EsobiPoser += EsobiData[1];
            if (EsobiData[0] > 25) {
                EsobiWearIndex = 1;
                EsobiPoser += EsobiData[0];
            } else if (EsobiData[2] > 25) {
                EsobiWearIndex = 5;
                EsobiPoser += EsobiData[2];
            } else if (EsobiData[3] > 25) {
                EsobiWearIndex = 6;
                EsobiPoser += EsobiData[3];
            } else {
                EsobiWearIndex = 4;
            }
        } else if (EsobiData[2] > 25 && EsobiDataMaxIs == 2) {
            EsobiPoser += EsobiData[2];
            if (EsobiData[0] > 25) {
                EsobiWearIndex = 2;
                EsobiPoser += EsobiData[0];
            } else if (EsobiData[1] > 25) {
                EsobiWearIndex = 5;
                EsobiPoser += EsobiData[1];
            } else if (EsobiData[3] > 25) {
                EsobiWearIndex = 8;
                EsobiPoser += EsobiData[3];
            } else {
                EsobiWearIndex = 7;
            }
        } else if (EsobiData[3] > 25 && EsobiDataMaxIs == 3) {
            EsobiPoser += EsobiData[3];
            if (EsobiData[0] > 25) {
                EsobiWearIndex = 3;
                EsobiPoser += EsobiData[0];
            } else if (EsobiData[2] > 25) {
                EsobiWearIndex = 8;
                EsobiPoser += EsobiData[2];
            } else if (EsobiData[1] > 25) {
                EsobiWearIndex = 6;
                EsobiPoser += EsobiData[1];
            } else {
                EsobiWearIndex = 9;
            }
        }
        // Levels: single outfits 0, 4 and 7 get sum / 30 - 1; pair 1 gets 3 above 100, 2 above 75;
        // outfit 9 gets 1 above 80; the others 2, 1 or 0. Sum 100 for outfit 1 gives level 2.
        if (EsobiWearIndex != -1) {
            switch (EsobiWearIndex) {
                case 0:
                case 4:
                case 7:
                    EsobiWearLevel = EsobiPoser / 30 - 1;
                    break;
                case 1:
                    EsobiWearLevel = EsobiPoser > 100 ? 3 : EsobiPoser > 75 ? 2 : 0;
                    break;
                case 9:
                    EsobiWearLevel = EsobiPoser > 80 ? 1 : 0;
                    break;
                default:
                    EsobiWearLevel = EsobiPoser > 100 ? 2 : EsobiPoser > 75 ? 1 : 0;
                    break;


            }
        }
        if (EsobiPreWearIndex != EsobiWearIndex) {
            FreeClothesPic();
        }
    }

    /**
     * Starts the floating pickup icon at the player's position.
     */
    public void SetGetItem(int Index) {
        ItemX = EsobiXY[0];
        ItemY = EsobiXY[1];
        b_GetItem = true;
        ItemIndex = Index;
        this.PaintCount = 30;
    }

    /**
     * On every third m_Count the icon rises by PaintCount, which then halves: 30, 15, 7, 3, 1, 56
     * pixels in all, and reaching 0 ends it.
     */
    public void PaintGetItem(Graphics g) {
        if (b_GetItem == true) {
            JPA.DrawFrame(g, null, ItemX, ItemY, 3, 3, 0);
            JPA.DrawFrame(g, null, ItemX, ItemY, 6, 2, ItemIndex);
            if (m_Count % 3 == 0) {
                ItemY = ItemY - PaintCount;
                PaintCount = PaintCount / 2;
                if (PaintCount == 0) {
                    b_GetItem = false;
                }

            }
        }
    }

    /**
     * Ending from the stats equal to 100: none gives ending 5, two or more ending 0, and exactly
     * one gives 1 to 4, by which stat it is.
     */
    public void CheckEnging() {
        int temp = 0;
        for (int i = 0; i < 4; i++) {
            if (EsobiData[i] == 100) {
                temp++;
            }
        }
        if (temp == 0) {
            EsobiEndingIndex = 5;
        } else if (temp >= 2) {
            EsobiEndingIndex = 0;
        } else {
            if (this.EsobiData[0] == 100) {
                EsobiEndingIndex = 1;

            } else if (this.EsobiData[1] == 100) {
                EsobiEndingIndex = 2;
            } else if (this.EsobiData[2] == 100) {
                EsobiEndingIndex = 3;
            } else if (this.EsobiData[3] == 100) {
                EsobiEndingIndex = 4;
            }
        }

    }

    /**
     * Same outfit rule as CheckEsobiWear, applied to a saved stat set without touching the player.
     */
    public int ReturnEsobiWearIndex(int[] Esobi) {
        int EsobiPoser = 0;
        int tempEsobiWearIndex = -1;
        int tempEsobiWearLevel = 0;
        int EsobiDataMaxIs = 0;
        for (int i = 1; i < 4; i++) {
            if (Esobi[EsobiDataMaxIs] < Esobi[i]) {
                EsobiDataMaxIs = i;
            }
        }
                //EsobiData[0] wat,EsobiData[1] ryo,EsobiData[2] gen,EsobiData[3] nuk
        if (Esobi[0] > 25 && EsobiDataMaxIs == 0) {
            EsobiPoser += Esobi[0];
            if (Esobi[1] > 25) {
                tempEsobiWearIndex = 1;
                EsobiPoser += Esobi[1];

            } //EsobiData[2] gen
            else if (Esobi[2] > 25) {
                tempEsobiWearIndex = 2;
                EsobiPoser += Esobi[2];
            } //EsobiData[3] nuk
            else if (Esobi[3] > 25) {
                tempEsobiWearIndex = 3;
                EsobiPoser += Esobi[3];
            } else {
                tempEsobiWearIndex = 0;
            }
        } //EsobiData[1] ryo
        else if (Esobi[1] > 25 && EsobiDataMaxIs == 1) {
            EsobiPoser += Esobi[1];
            if (Esobi[0] > 25) {
                tempEsobiWearIndex = 1;
                EsobiPoser += Esobi[0];

            } else if (Esobi[2] > 25) {
                tempEsobiWearIndex = 5;
                EsobiPoser += Esobi[2];
            } else if (Esobi[3] > 25) {
                tempEsobiWearIndex = 6;
                EsobiPoser += Esobi[3];
            } else {
                tempEsobiWearIndex = 4;
            }
        } else if (Esobi[2] > 25 && EsobiDataMaxIs == 2) {
            EsobiPoser += Esobi[2];
            if (Esobi[0] > 25) {
                tempEsobiWearIndex = 2;
                EsobiPoser += Esobi[0];
            } else if (Esobi[1] > 25) {
                tempEsobiWearIndex = 5;
                EsobiPoser += Esobi[1];
            } else if (Esobi[3] > 25) {
                tempEsobiWearIndex = 8;
                EsobiPoser += Esobi[3];
            } else {
                tempEsobiWearIndex = 7;
            }
        } else if (Esobi[3] > 25 && EsobiDataMaxIs == 3) {
            EsobiPoser += Esobi[3];
            if (Esobi[0] > 25) {
                tempEsobiWearIndex = 3;
                EsobiPoser += Esobi[0];
            } else if (Esobi[2] > 25) {
                tempEsobiWearIndex = 8;
                EsobiPoser += Esobi[2];
            } else if (Esobi[1] > 25) {
                tempEsobiWearIndex = 6;
                EsobiPoser += Esobi[1];
            } else {
                tempEsobiWearIndex = 9;
            }
        }
        if (tempEsobiWearIndex != -1) {
            switch (tempEsobiWearIndex) {
                case 0:
                case 4:
                case 7:
                    tempEsobiWearLevel = EsobiPoser / 30 - 1;
                    break;
                case 1:
                    tempEsobiWearLevel = EsobiPoser > 100 ? 3 : EsobiPoser > 75 ? 2 : 0;
                    break;
                case 9:
                    tempEsobiWearLevel = EsobiPoser > 80 ? 1 : 0;
                    break;
                default:
                    tempEsobiWearLevel = EsobiPoser > 100 ? 2 : EsobiPoser > 75 ? 1 : 0;
                    break;


            }
        }


        // packed as wear index * 10 + wear level
        return tempEsobiWearIndex * 10 + tempEsobiWearLevel;
    }


        
        
         /**
          * Writes the current round, the four stats and the clear flag into the chosen save file
          * and stores all six fields. Keys join DATA, the file and the field as text: file 1,
          * field 4 is "data14".
          */
         public void InputData(int Clean)
        {

                FileData[ChooseFileIndex][FILEDATA_ROUND] = RoundCount;

                for(int j = 1;j < 5;j++)
                FileData[ChooseFileIndex][j] = EsobiData[j - 1];

                FileData[ChooseFileIndex][FILEDATA_CLEAR] = Clean;
               
                 for(int j = 0;j < 6;j++)
                     _props.setIntProperty(DATA+ChooseFileIndex+j, FileData[ChooseFileIndex][j]);
                
	}
        
        /**
         * Reads the six fields of all three save files, with 0 for any key not yet stored.
         */
        public void GetFileData()
        {
            int i = 0,j = 0;
           
	    for(i = 0; i < 3;i++)
            for( j = 0; j< 6;j++)
            FileData[i][j] = _props.getIntProperty(DATA+i+j, 0);

	}
        
         /**
          * Opens the ending gallery on the first seen ending, or on 6, the exit entry, when none
          * has been seen.
          */
         public void initReviewEnding()
         {
                m_iGameState = GAMESTATE_STAGE;
                GameRunStage = GameReviewEnding;
                initFrameMove(-FRAME_WIDTH,-FRAME_HEIGHT);
                EndingDataIndex = 6;
                bRunFreeImg = true;
                boolean m_bOk = false;
                for(int i = 0;i < 6 && !m_bOk; i++)
                {
                    if(EndingData[i])
                    {
                        EndingDataIndex = i;
                        m_bOk = true;
                    }
                }
	}
         /**
          * Replays ending EndingDataIndex with the same sequence as the real ending, without
          * saving anything.
          */
         public void SetEndingOK()
         {

	     EsobiEndingIndex = EndingDataIndex;
             RoundStatue = 0;

             GameRunStage = GameAllWinTalk;
             bRunFreeImg = true;
             setSound(SOUND_GAMEENDING,true);
             initFrameMove(FRAME_WIDTH,0);
             short[] layer = JPA.GetLayer(9, 0, 1, 2);
             initTalk(10,EndingDataIndex, layer);
	}
         
         /**
          * Piece selection: up or left and down or right step through pieces 0 to 5 when the
          * incremented Arrow_AddSpeed is odd. Fire sets Arrow_AddSpeed to 1 and enters placement,
          * so actionStage waits for a release before placing.
          */
         public void KeySeaMaze(int iKeyCode,int iGameAction)
         {
             if(Round5ChooseStatue == 0)
             {
                 if(iGameAction == Canvas.UP || iKeyCode == Canvas.KEY_NUM2)
                 {
                     
                     Arrow_AddSpeed++;
                     if(Arrow_AddSpeed % 2 == 1)
                     {
                         if(Round5ChoosePic > 0)
                         Round5ChoosePic--;
                     }
                 }
                 else if(iGameAction == Canvas.DOWN || iKeyCode == Canvas.KEY_NUM8)
                 {
                     
                     Arrow_AddSpeed++;
                     if(Arrow_AddSpeed % 2 == 1)
                     {
                         if(Round5ChoosePic < 5)
                         Round5ChoosePic++;
                     }
                 }
                 else if(iGameAction == Canvas.LEFT || iKeyCode == Canvas.KEY_NUM4)
                 {
                     Arrow_AddSpeed++;
                     if(Arrow_AddSpeed % 2 == 1)
                     {
                         if(Round5ChoosePic > 0)
                         Round5ChoosePic--;
                     }
                 }
                 else if(iGameAction == Canvas.RIGHT || iKeyCode == Canvas.KEY_NUM6)
                 {
                     Arrow_AddSpeed++;
                     if(Arrow_AddSpeed % 2 == 1)
                     {
                         if(Round5ChoosePic < 5)
                         Round5ChoosePic++;
                     }
                 }
                 else if(iGameAction == Canvas.FIRE || iKeyCode == Canvas.KEY_NUM5)
                 {
                     
                     Arrow_AddSpeed = 1;                 
                     Round5ChooseStatue = 1;
                 }
             }
         }
       
	/**
	 * After a round ends: practice goes back to the menu, RoundCount 8 plays the final ending, and
	 * anything else shows the round start screen.
	 */
	public void initRunStart()
	{
          if(JavaPhoneAnimation._a1())
          return;
		if(m_bPractice)
		{
                    initMainMenu();
                    
                }
                else
                {
                  if(RoundCount == 8)
                     setGameModeAllWin();
                  else
                     GameRunStage = GameRoundStart;	

			
		}
	}
	
        /**
         * Item a round gives, from how many quiz answers were right this cycle and the round's
         * column RoundTreasury[m_iRound]. Shark and treasure rounds draw from small, middle and
         * big sets; monster and maze rounds from small and middle. The shark round with 4 right
         * and a roll of 50 gives the middle item; with 0 right the result is 0.
         */
        public int SetTreasuryP()//設立寶物與機率
	{
            if(JavaPhoneAnimation._a1())
            return 0;

            int ItemIndex = 0;
            int Temp = GameUtil.getRandomInt(100);
            
            GameUtil.getRandomInt(100);
                
              switch(m_iRound)
          {
	    case ROUND_SHARK:
	    case ROUND_TREASURY:
		{
                    int Little1[] = {0,3,6,9};
                    int Middle1[] = {1,4,7,10};
                    int Big1[] = {2,5,8,11};

                    switch(this.RoundAnswerRightAccount)
                    {
                        case 0:    //沒中 

                            break;
                        case 1://一次
                            
                            ItemIndex = Little1[Gamenode.RoundTreasury[m_iRound]];
               
                            break;
                        case 2:    //二次
                        case 3:    //三次


                            if(Temp < 50)
                            {
                                ItemIndex = Little1[Gamenode.RoundTreasury[m_iRound]];
                            }
                            else
                            {
                                ItemIndex = Middle1[Gamenode.RoundTreasury[m_iRound]];
                            }

                            break;
                        case 4:    //四次

                           
                           if(Temp < 10)
                            {
                                ItemIndex = Little1[Gamenode.RoundTreasury[m_iRound]];
                            }
                           else if(Temp < 80)
                            {
                                ItemIndex = Middle1[Gamenode.RoundTreasury[m_iRound]];
                            }
                            else
                            {
                                ItemIndex = Big1[GameUtil.getRandomInt(4)];
                            }
                            break;
                        case 5:    //五次

                                if(Temp < 50)
                                    ItemIndex = Middle1[Gamenode.RoundTreasury[m_iRound]];
                                else
                                    ItemIndex = Big1[Gamenode.RoundTreasury[m_iRound]];
                            break;
                        default:
                            break;
                    }
                   break;

                }
            case ROUND_SEAMONSTER:
	    case ROUND_SEAMAZE:
                {
                    int Little[] = {0,2,4,6};
                    int Middle[] = {1,3,5,7};
                    switch(this.RoundAnswerRightAccount)
                    {
                        case 0:    //沒中 

                            break;
                        case 1://一次

                            ItemIndex = Little[Gamenode.RoundTreasury[m_iRound]];
               
                            break;
                        case 2:    //二次
                        case 3:    //三次

                            if(Temp < 85)
                            {
                                ItemIndex = Little[Gamenode.RoundTreasury[m_iRound]];
                            }
                            else
                            {
                                ItemIndex = Middle[Gamenode.RoundTreasury[m_iRound]];
                            }

                            break;
                        case 4:    //四次

                            if(Temp < 50)
                            {
                               ItemIndex = Little[Gamenode.RoundTreasury[m_iRound]];
                            }
                            else
                            {
                               ItemIndex = Middle[Gamenode.RoundTreasury[m_iRound]];
                            }
                            break;
                        case 5:    //五次

                            if(Temp < 10)
                            {
                               ItemIndex = Little[Gamenode.RoundTreasury[m_iRound]];
                            }
                            else
                            {
                               ItemIndex = Middle[Gamenode.RoundTreasury[m_iRound]];
                            }               
                            
                            break;
                        default:
                            break;
                    }
                     break;
                }
	  }				
		
		return ItemIndex;	
        
        }

        /**
         * Music for the selected round: 0 the selection track, 1 and 3 the escape track, 2 the
         * treasure track, 4 the maze track; any other value leaves the request as it is.
         */
        public void SetChooseGameMusic()
	{
                   switch(ChooseGameIndex)
                   {
                       case 0:
                           setSound(SOUND_CHOOSEGAME,true);
                           break;
                       case 1:
                       case 3:
                           setSound(SOUND_ESCAPEMONSTER,true);
                           break;
                       case 2:  
                            setSound(SOUND_TREASURY,true);
                            break;
                       case 4:
                           setSound(SOUND_MAZE,true);
                           break;

                   }
	}
        
       /**
        * Frees image ids 25 to 34.
        */
       public void FreeMonsterPic()
	{
                      for(int i = 25;i <= 34;i++)
                      JPA.FreeImage(i);

	}
       
      /**
       * Frees image ids 91 to 98.
       */
      public void FreeClothesPic()
	{
            for(int i = 91;i <= 98;i++)
            JPA.FreeImage(i);

	}
      /**
       * Fires the round-4 shot. The bomb slot is marked active and the fire key is cleared before
       * the collision check, which sets b_PointRight for this shot: on the monster or off it.
       */
      public void Round4StartFire()//第四回開始子彈攻擊方式
	{
		b_BomnFire[m_FireBombIndex] = true;
		m_KeyFireStatue = 0; //子彈點OFF
		m_bBonusGet[4] = false;
		// b_PointRight tests slot 4's current position, the aim point, against the monster picture
		// for MonsterPicStatue.
		b_PointRight = SetCollision(8,9 + MonsterPicStatue,0,5,0,0,8,0,4,1,m_BonusXY[4][3][0],m_BonusXY[4][3][1]);

	}
	/****************************************************************/
	/*Touch Action */
	/****************************************************************/
        int ex= -100,ey = -100;

        /**
         * Touch is turned into key presses. In the quiz, shark, treasure and monster rounds during
         * play the touch is compared with the player's position (grid mode); in the maze and on
         * every other screen a tap or swipe gesture is used.
         */
        protected void pointerPressed(int x,int y)//0
        {
            if(m_iGameState == GAMESTATE_STAGE && GameRunStage == GameStart)
            {
                 if(m_iRound == ROUND_MILLION)
                    TouchModeToXYAction(0,EsobiXY[0],EsobiXY[1],x,y);
                else if(m_iRound == ROUND_SHARK)
                    TouchModeToXYAction(0, EsobiXY[0],EsobiXY[1], x, y);
                else if(m_iRound == ROUND_TREASURY)
                    TouchModeToXYAction(0, EsobiXY[0],EsobiXY[1], x, y);
                else if(m_iRound == ROUND_SEAMONSTER)
                    TouchModeToXYAction(0,EsobiXY[0],EsobiXY[1],x,y);
                else if(m_iRound == ROUND_SEAMAZE)
                    TouchModeBasicAction(0, x, y);
                else
                   TouchModeBasicAction(0, x, y);
            }
            else
                TouchModeBasicAction(0, x, y);
            
            
        }
        protected void pointerReleased(int x,int y)//1
        {
            // Lifting the finger resets the speed count before the release is mapped.
            this.Arrow_AddSpeed = 0;
            if(m_iGameState == GAMESTATE_STAGE && GameRunStage == GameStart)
            {
                
                if(m_iRound == ROUND_MILLION)
                    TouchModeToXYAction(1,EsobiXY[0],EsobiXY[1], x, y);
               
                else if(m_iRound == ROUND_SHARK)
                   TouchModeToXYAction(1, EsobiXY[0],EsobiXY[1], x, y);
                
                else if(m_iRound == ROUND_TREASURY)
                   TouchModeToXYAction(1,EsobiXY[0],EsobiXY[1], x, y);
   
                else if(m_iRound == ROUND_SEAMONSTER)
                    TouchModeToXYAction(1,EsobiXY[0],EsobiXY[1],x,y);
                else if(m_iRound == ROUND_SEAMAZE)
                    TouchModeBasicAction(1, x, y);
                else
                   TouchModeBasicAction(1, x, y);
            }
            else
                TouchModeBasicAction(1, x, y);

            
        }
        protected void pointerDragged(int x,int y)//2
        {
            if(m_iGameState == GAMESTATE_STAGE && GameRunStage == GameStart)
            {
                if(m_iRound == ROUND_MILLION)
                    TouchModeToXYAction(2,EsobiXY[0],EsobiXY[1], x, y);
                
                else if(m_iRound == ROUND_SHARK)
                   TouchModeToXYAction(2,EsobiXY[0],EsobiXY[1], x, y);
                
                else if(m_iRound == ROUND_TREASURY)
                   TouchModeToXYAction(2,EsobiXY[0],EsobiXY[1], x, y);
                else if(m_iRound == ROUND_SEAMONSTER)
                    TouchModeToXYAction(2,EsobiXY[0],EsobiXY[1], x, y);
                else if(m_iRound == ROUND_SEAMAZE)
                    TouchModeBasicAction(2, x, y);
                else
                   TouchModeBasicAction(2, x, y);
            }
            else
                TouchModeBasicAction(2, x, y);
        }
        
        /**
         * Gesture mode: the press records start and end, a drag moves the end, and the release
         * decides. A move within 30 pixels on both axes is a tap, sent as key 5. Otherwise the
         * larger axis gives the direction: from (100,100) to (160,120) is right, key 6.
         */
        public void TouchModeBasicAction(int Statue,int x,int y)
        {
            switch(Statue)//0,1,2
            {
                case 0:
                sx = x;
                sy = y;
                ex = x;
                ey = y;
                
                    break;
                case 1:

                    for(int i = 0;i< 5;i++)
                        m_bKeyArrow[i] = false;
                    int TempMoveX = sx - ex,TempMoveY = sy - ey;
                    TempMoveX = (TempMoveX < 0)?(-TempMoveX):TempMoveX;
                    TempMoveY = (TempMoveY < 0)?(-TempMoveY):TempMoveY;
                    // a short move counts as a tap
                    if(TempMoveX <= 30 && TempMoveY <= 30)
                    {                     

                    keyPressed(Canvas.KEY_NUM5);					    

                    }
                    else
                    {	
		    if(TempMoveX > TempMoveY)//x
                    {					    	
                        if(sx - ex < 0)
                            keyPressed(Canvas.KEY_NUM6);
                        else
                            keyPressed(Canvas.KEY_NUM4);
                        
                    }
		    else					    	
                    {
                            if(sy - ey < 0)
                                keyPressed(Canvas.KEY_NUM8);
                            else
                                keyPressed(Canvas.KEY_NUM2);
                    }
                    }	
                    
                    break;
                case 2:
                    ex = x;
                    ey = y;
                    break;
            }
        }

        /**
         * Grid mode: each event is turned into key presses by comparing the touch (x2,y2) with the
         * player position (x,y). A touch that is off on both axes sends both a horizontal and a
         * vertical key in one event. A touch exactly on the position sends none.
         */
        public void TouchModeToXYAction(int Statue, int x, int y, int x2, int y2)//x ,y 為方格 (左右上下),x2,y2 為滑的位置
        {
            switch(Statue)
            {
                case 0:
                    b_Touch = true;
                    sx = x2;
                    sy = y2;

                    if(x2 != x)
                    {
                        if ( x2 > x )
                        {
                            keyPressed(Canvas.KEY_NUM6);
                        }
                        else
                        {
                            if ( x2 < x )
                            {
                                keyPressed(Canvas.KEY_NUM4);
                            }
                        }
                    }	
                    if(y2!= y)
                    {
                        if ( y2 > y )
                        {
                            keyPressed(Canvas.KEY_NUM8);
                        }
                        else
                        {
                            if ( y2 < y )
                            {
                                keyPressed(Canvas.KEY_NUM2);
                            }

                        }
                    }
                    break;
                // The release sends the keys once more, then clears all arrow flags and b_Touch,
                // so flag-driven movement stops when the finger lifts.
                case 1:

                    if(x2 != x)
                    {
                        if ( x2 > x )
                        {
                            keyPressed(Canvas.KEY_NUM6);
                        }
                        else
                        {
                            if ( x2 < x )
                            {
                                keyPressed(Canvas.KEY_NUM4);
                            }
                        }
                    }	
                    if(y2!= y)
                    {
                        if ( y2 > y )
                        {
                            keyPressed(Canvas.KEY_NUM8);
                        }
                        else
                        {
                            if ( y2 < y )
                            {
                                keyPressed(Canvas.KEY_NUM2);
                            }

                        }
                    }

                    for(int i = 0;i< 5;i++)
                    m_bKeyArrow[i] = false;
                    b_Touch = false;
                    break;
                // A drag clears the flags first, so only the directions from the player to the
                // current point stay set.
                case 2:
                    for(int i = 0;i< 5;i++)
                    m_bKeyArrow[i] = false;
                    b_Touch = true;
                    sx = x2;
                    sy = y2;

                    if(x2 != x)
                    {
                        if ( x2 > x )
                        {
                            keyPressed(Canvas.KEY_NUM6);
                        }
                        else
                        {
                            if ( x2 < x )
                            {
                                keyPressed(Canvas.KEY_NUM4);
                            }
                        }
                    }	
                    if(y2!= y)
                    {
                        if ( y2 > y )
                        {
                            keyPressed(Canvas.KEY_NUM8);
                        }
                        else
                        {
                            if ( y2 < y )
                            {
                                keyPressed(Canvas.KEY_NUM2);
                            }

                        }
                    }
                    break;
            }

        }
        /**
         * Same mapping as TouchModeToXYAction, case by case.
         */
        public void TouchModeToXYAction2(int Statue, int x, int y, int x2, int y2)//x ,y 為方格 (左右上下),x2,y2 為滑的位置
        {
            switch(Statue)
            {
                case 0:
                    b_Touch = true;
                    sx = x2;
                    sy = y2;

                    if(x2 != x)
                    {
                        if ( x2 > x )
                        {
                            keyPressed(Canvas.KEY_NUM6);
                        }
                        else
                        {
                            if ( x2 < x )
                            {
                                keyPressed(Canvas.KEY_NUM4);
                            }
                        }
                    }	
                    if(y2!= y)
                    {
                        if ( y2 > y )
                        {
                            keyPressed(Canvas.KEY_NUM8);
                        }
                        else
                        {
                            if ( y2 < y )
                            {
                                keyPressed(Canvas.KEY_NUM2);
                            }

                        }
                    }
                    break;
                case 1:

                    if(x2 != x)
                    {
                        if ( x2 > x )
                        {
                            keyPressed(Canvas.KEY_NUM6);
                        }
                        else
                        {
                            if ( x2 < x )
                            {
                                keyPressed(Canvas.KEY_NUM4);
                            }
                        }
                    }	
                    if(y2!= y)
                    {
                        if ( y2 > y )
                        {
                            keyPressed(Canvas.KEY_NUM8);
                        }
                        else
                        {
                            if ( y2 < y )
                            {
                                keyPressed(Canvas.KEY_NUM2);
                            }

                        }
                    }

                    for(int i = 0;i< 5;i++)
                    m_bKeyArrow[i] = false;
                    b_Touch = false;
                    break;
                case 2:
                    for(int i = 0;i< 5;i++)
                    m_bKeyArrow[i] = false;
                    b_Touch = true;
                    sx = x2;
                    sy = y2;

                    if(x2 != x)
                    {
                        if ( x2 > x )
                        {
                            keyPressed(Canvas.KEY_NUM6);
                        }
                        else
                        {
                            if ( x2 < x )
                            {
                                keyPressed(Canvas.KEY_NUM4);
                            }
                        }
                    }	
                    if(y2!= y)
                    {
                        if ( y2 > y )
                        {
                            keyPressed(Canvas.KEY_NUM8);
                        }
                        else
                        {
                            if ( y2 < y )
                            {
                                keyPressed(Canvas.KEY_NUM2);
                            }

                        }
                    }
                    break;
            }

        }

}
