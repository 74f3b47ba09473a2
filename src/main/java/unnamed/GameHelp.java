/*
 * Holds the shared state of the game canvas as fields and has no behaviour beyond construction.
 * The constructor runs the Canvas constructor with the MIDlet first, then Java's field
 * initializers, then its own body, which resets the round, pause, file and ending fields and
 * reallocates their arrays, so the body's values replace those in the declarations. Several fields
 * are static, so every instance sees one copy, and each construction replaces the static Sound.
 * The per-stone grids are STONEACCOUNT by MOVERIGHT+1, that is 50 by 4, one column per direction
 * code.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

import websurf.mobile.nokia.n6280.Canvas;
import websurf.mobile.wtk.midp20.Sound;

public abstract class GameHelp extends Canvas
{ 
    
	
	prjParticle[] _prjParticle;
	/**
	 * Reassigns fields that already have initializers; because the body runs after them, each
	 * array made by an initializer is dropped and replaced by a new one of the same size.
	 */
	public GameHelp(MIDlet midlet) {
	        super(midlet);
	        Round1EsobiLife=0;
	        // The literals 50 and 4 here equal STONEACCOUNT and MOVERIGHT+1, but they do not
	        // follow those constants if either changes.
	        b_Stone=new boolean [50][4];
	       
	        Round2StoneX=new int [50];
	        StoneKind=new int [50][4];
	        NowStoneIndex=0;
	        b_Round2Bonus=new int [50][4];
	        Round2BonusIndex=new int [50][4];
	        Round2BonusAccount=0;
	        Round2QManX=0;
	        Round2QMan=0;
	        b_Round2Clear=false;
	        SharkMoveX=0;
	        BugCount=0;
	        TreasuryCount=0;
	        Round3BombTime=new long [4];
	        ShipMoveIndex=0;
	        MonsterStep=0;
	        MonsterPicStatue=0;
	        MonsterStatue=0;
	        MonsterYUnit=0;
	        // Starts at 10 here and in its declaration, while most counters in this body start at
	        // 0.
	        MonsterBloodAccount=10;
	        ArtilleryXY=new int [4][2];
	        b_ArtilleryReady=new boolean [4];
	        b_BomnFire=new boolean [4];
	        m_KeyFireStatue=0;
	        m_FireBombIndex=0;
	        b_Go=false;
	        m_BomnLastSize=0;
	        
	        Round4BomnSpeed=0;
	        b_FireSuccess=new boolean [4];
	        b_PointRight=false;
	        b_Round4Shoot=false;
	        m_Round4MonsterAttactStatue=0;
	        m_Round4TreasuryKind=0;
	        Round5MonsterBlood=0;
	        b_RoundMonsterWin=false;
	        b_RoundMonsterLose=false;
	        b_GameWin=false;
	        Round5ChooseStatue=0;
	        Round5ChoosePic=0;
	        Round5ChooseSeat=0;
	        Round5Destination=0;
	        // Set to -1 rather than 0, as in its declaration, a value no array index can take.
	        Round5EsobiIndex=-1;
	        PrevMaze=0;//上一次移動的迷宮
	        MazeTime=0;//迷宮時間
	        Round5EsobiNextIndex=0;//第5關 比奈紀移動到下一個杵點
	        b_Round5GameOver=false;
	        b_OkGo=false;
	        b_GameOver=false;
	        MillionGameQuestionIndex=new int [40];
	        ChooseGameIndex=0;
	        ChooseGameNextIndex=0;
	        RoundCount=0;
	        PauseMode=false;
	        PauseModeIndex=0;
	        b_PauseModeSetSound=false;
	        b_ReturnMainMenu=false;
	        ReturnMenuIndex=0;
	        PauseModePage=0;
	        // Four slots, the same count as Gamenode's EDATA_ indices 0 to 3.
	        EsobiData=new int[4];
	        EsobiDataIndex=0;
	        EsobiWearIndex=0;
	        EsobiWearLevel=0;
	        ItemX=0;
	        ItemY=0;
	        b_GetItem=false;
	        ItemIndex=0;
	        PaintCount=0;
	        BubbleAdd=false;
	        EsobiEndingIndex=0;
	        ChooseFileIndex=0;
	        ChooseFileArrow=0;
	        ChooseFilePage=0;
	        FileData=new int [3][6];
	        m_bCleanData=false;
	        CleanDataIndex=0;
	        EndingData=new boolean[6];
	        EndingDataIndex=0;
	        m_bShowRoundStart=false;
	        m_bPractice=false;
	        RoundAnswerRightAccount=0;
	        m_bShowMessage=new boolean[4];
	        // The field is static, so each new instance replaces the one Sound that all instances
	        // share.
	        _sound = new Sound();
	        
	    }
	    int	p_delay=3;			//為了重複 動作所做的1類點的增長定義
	public int		FRAME_WIDTH=240;//視窗寬
	public int		FRAME_HEIGHT=320;//螢幕高度
	public int     PHONE_HEIGHTADD = 0;
	public final static String jAniName = "/png/240x320.jAni";
	 public static final int  MIDP = 2 ;
	static final int MAPGRIDWIDTH=30;
	static final int  GRASSESWIDTH=5;
	/**
	 * Static and null until the first GameHelp constructor runs.
	 */
	public static Sound _sound;
	ShowWord Sword;
	ShowWord Sword2;
	/**
	 * Public static and not final, so any code can change them; ScrollSpeed and m_Sec read
	 * GAMERATE only once per instance, when their initializers run.
	 */
	public static  int	   VOLUME=30;            //聲音
	public static  int	   GAMERATE=80;            //遊戲速度
			

	/**
	 * No initializer, so it is null until something assigns it.
	 */
	static int[] m_RankScroll;
	
	/**
	 * Direction codes 0 to 3; MOVERIGHT+1 gives 4, the per-direction size of the stone, bomb and
	 * artillery arrays below.
	 */
	static final int MOVEUP=0;
	static final int MOVEDOWN=1;
	static final int MOVELEFT=2;
	static final int MOVERIGHT=3;

	
	public static int m_Stagepoint=0;//機關點
	byte GameRunStage=0;//gamerun 執行界面	0 為等待跳出畫面 , 1為男主角移動關卡地圖 ,2為遊戲一關為證
	

	public static int m_iGameStateTemp=0;
	
	
    public static boolean m_iGamebackmenu=false;//回到前閣
	
	public static boolean keyBlck=false;//跟別預防同時發生

	public static int select_m_Stagepoint=0;//機關點
	public static boolean select_m_Stagemenu=false;
 	public boolean Gamemenukey=false;
	
 	
 	public String passwordkey="";
 	
 	
int[] m_Rank=new int[6];
	
	 short[] StartShine1DrawDesc;
			 short[] StartShine2DrawDesc;
			 short[] KeyPressDrawDesc;
			 short[][] BombDrawDesc=new short [4][15];
			 short[][] ArtilleryDrawDesc=new  short [4][15];
			 short[][] SpecialDrawDesc=new short [10][15];
			 short [] SesMonsterDrawDesc;
			 short [] SesMonsterPointDrawDesc;
			 short [] SesMonsterPointDrawDesc2;
	
			 
	int			m_WordWidth;//一個字的寬度
	
	/**
	 * Static arrays shared by every instance; all are null here, and nothing in this class
	 * allocates them.
	 */
	public static character []_character;
	public static Bug []_Bug;
	public static  Maze []_Maze;
	determined _determined;
	int keycar;
	int orderNo=0;
	int RunIndex=0;
	int decal=0;
	boolean checkinit=false;
	int m_PassCount=0;


	long[] delayTime=new long[10];
	static final int []CARDPOINT={0,150,200,30,40,50,60,70,80,90,100,110,120,130};
	long[] delayMax={500,800,1200,2000,10000,20000};
	boolean keyfraction=false;
	
	boolean onelock=false;

	boolean m_bShine=false;

	int			carback=0;//重複動作

	int 		m_CountRound=0;//回合數
	int 		m_Count=1;//回合數

	

	int 		fontW=0;//彈出視窗寬

	String      message="";

	int         fontX=0;//座標

	int         fontY=0;
	/**
	 * 1000/GAMERATE uses integer division: 1000/80 is 12.5, stored as 12.
	 */
	int         ScrollSpeed=1000/GameHelp.GAMERATE;
	


	
	int         FontWidth=0;
	
	boolean     hangupstop=false;//暫停
	
	int         girlindex=1;//女神模式
	int Lockcar;//預防切卡

	boolean saveErr=false;
	
	
	int         m_StagepointGet=0;//機關點
	
	int         m_ShowPicIndex=0;

	byte 		GameRunStageTemp=0;//遊戲小畫面記錄
	byte		GameRunMenuTemp=0;//遊戲異常記錄
	
	boolean 	midiLoop=false;//是否loop midi
	
	boolean 	smallmode=false;
	
	boolean 	changBG=true;
	
	
	boolean playmidi_1=false;

    int                   GetNo=0; 

    static final int      m_TakePokerAdd=2;//動畫移動量	
    
    
	int     TotalPoker=0;//牌總量
	
	//0 電視前 1 player chat 2  聲音定義
	int []  WordColor={0xCC3333,0xCC3333,0XFF0000,0xCC3333,0xCC3333,0xCC3333};
	
	int []  StartTalk={1,0,2,0,1,0};//開始前的訪談
	int     TalkIndex=0;
	
	/**
	 * The same 1000/GAMERATE value, 12 by default. BearMotionTime and BackColorTime read it in
	 * their initializers, which works only because it is declared above them: Java runs field
	 * initializers in textual order, and a field read before its own initializer runs is still 0.
	 */
	int m_Sec=1000/GameHelp.GAMERATE;//以秒為單位 多久

	
	boolean  m_LoserTalk=false;
	int      CountTime;

	int    IntroduceAddX=0;
	
	
	boolean m_bShowPutMotion;//顯示玩家動作
	int     m_MotionIndex=0;//動作等數

	
	boolean m_GameOver=false;
	
	
	int MoveXY[]=new int[2];
	boolean MoveStatue=false;

	boolean  b_SaveOk=false;


	int BackMenuSound=0;

	
	
	
	
	//---replay-----------------------

	boolean 	m_bWin1=false;
	

	
	//_____------------------------------

	boolean m_bRise=true;
	int     m_RiSeStartY=0;
	int    m_RiseSpeed=10;
	int     m_RogerStartMoveX=0;
	
	
	int    m_MoveRightX=0;
	int    m_RogerMove=0;
	int    m_StagePX=0;
	int    m_StagePY=0;
	
	boolean m_bEzonMagic=false;
	
	boolean  m_bPlayerToAI=false;
	
	boolean SOUND_ON=true;
	public static int VOLUMEINDEX=0;

	/**
	 * Six levels from 0 to 100 in steps of 20.
	 */
	int MUSICVOLUME[]={0,20,40,60,80,100};

	boolean m_bKey=false;
	
	
	Wapconnect http;
	boolean m_bRePlay=false;
	
	/**
	 * Built from m_Sec at construction, so by default it reads {-1,12,-1,-1,-1,12,12,1,-1,12}.
	 */
	int BearMotionTime[]={-1,m_Sec,-1,-1,-1,m_Sec,m_Sec,1,-1,m_Sec};
	boolean bRunFreeImg=false;
	int Debug_Statue=0;

	public int Page=0;
	
	public int TotalMoney=0;
	public int TakeMoney=0;
	
	public int Score=0;
	public int ScoreTemp=0;
	public int AddLife=0;
	int m_BackColor=0;
	boolean changebg=true;
	int BGCOLOR=0;
	int ImageCount=0;
	
	/**
	 * 3*m_Sec, which is 36 with the default m_Sec of 12.
	 */
	int BackColorTime=3*m_Sec;
 	int BackColor=2;
	
	int ImageSize=16530;
	
	
	int BackCountTime=0;
	
	int BGLight=0;
	boolean LightUp=true;
	
	public boolean CHANGECOLOR=true;
	int[][] MenuMjXY=new int[4][2];;
	
int[] m_RunWordXY=new int[4];
	
	int[] StageNameXY=new int[2];
	int[] StageBigNameXY=new int[2];

int[][] MjXY=new int[16][2];
int[] AnswerMj=new int[4];
		

		int     WinTalkXY[]=new int[2];
		int     LoserTalkXY[]=new int[2];
		
		int     AllWinTalkXY[]=new int[2];

		int  TVClipXY[]=new int[4];
		boolean m_AnwerOK;
	
		boolean b_StageWin[]=new boolean [6];
	
		long RoundTime=0;
		
		
	int     []ShakingHead={4,0,2,0};
	int       ShakingHeadIndex=0;
	
	/**
	 * RankName, RankMoney and RankMoveY each have four entries, while m_Rank has six.
	 */
	String RankName[]=new String [4];
int RankMoney[]=new int [4];
	String NewRankName="";
	int KeyRankIndex=0;
	int RankMoveShowIndex=0;
	int RankMoveY[]=new int [4];
	
	int  m_LoadingBarCount=0;
		public static int  Speed=12;
		int  m_QuestoinStatue=0;
		int  Keytime=0;
		int  BombCount=100;
		boolean TVBar=true;
		int  GameLoadingNextStatue=0;
		int  m_TimeCount=0;
		int  Object=0;
		boolean b_Blink=false;
		int  m_PlayerMove=0;
		boolean m_bKeyArrow[]=new boolean [5];
		int  ScoreW=0;
	
		
		int SetUIIndex=0;
		int  KeyUI=0;
		int  GameUseKeyIndex=0;
		int  RankStatue=0;
		/**
		 * This array, m_bBonusDirL, m_BonusXY, m_Bonus_t and m_BonusIndex all have length 10, so
		 * one index from 0 to 9 fits all five; m_BonusXY holds four pairs of two ints per index.
		 */
		boolean m_bBonusGet[]=new boolean [10];

		boolean m_bBonusDirL[]=new boolean [10];
		int m_BonusXY[][][]=new int[10][4][2];
		
		
		int  m_Bonus_t[]=new int[10];
		int  m_Bonus_tAdd=10;
		int  m_BonusIndex[]=new int [10];
		
		boolean b_KeyPress=false;
		
		
		int         m_ReplyIndex=0;
		
		
		int m_GameScoreStatue=0;
		
		int []TempScore=new int[4];
		
		

		
		int ScoreTalkIndex=0;
		
		
		int    EndStageColorIndex=0;

		

		int    AllWinBackgroundX=0;
		
		//_new_________________
		
		int        NowRound=0;
		int        RoundStatue=0;
	
	int     []BubblesTimeAccount=new int[4];
	int     BubblesSpeed=30;

	int     []EsobiXY=new int[4];
	

	
	
	int    Arrow_MoveSpeed=12;
	int    Arrow_AddSpeed=0;
	int    PlayerAnswerIs=-1;
	int    PlayerChooseBubbleStatue=0;
	
	int    EsobiMoveIndex=0;
	int    QuestionTime=0;
	int    QuestionCount=0;
	int    QuestionStatue=0;
	
	
	boolean      QuestionOk=false;
	int    NowQuestionIndex=0;
	/**
	 * 40*1000 is computed as the int 40000 and then widened to long.
	 */
	long   StageTime=40*1000;
	

	boolean  AnserRight[]=new boolean [5];
	

	
	
	//_SHARK_----------------------------------------
	int    SharkPicIndex=0;
	int    SharkPicSpeed=0;
	
	int    Round2Back1X=0;
	int    Round2Back2X=0;
	int    Round2BackNowSpeed=1;
	int    Round2BackSpeedMax=10;
	int    Round2BackSpeedMin=4;
	
	
	
	
	
	
	/**
	 * Sizes the first dimension of the stone and bonus grids; half of it, 25, gives
	 * Round2BonusNormalAccount.
	 */
	final int  STONEACCOUNT=50;

	
	int           Round1EsobiLife=0;
	

	/**
	 * Indexed as [stone][direction]: 50 stones, each with four slots for the MOVE direction codes.
	 */
	boolean []    []b_Stone=new boolean [STONEACCOUNT][MOVERIGHT+1];
	
	
	int[] Round2StoneX=new int[STONEACCOUNT];
	
	int[][]        StoneKind=new int [STONEACCOUNT][MOVERIGHT+1];
	int           NowStoneIndex=0;
	
	int[][]	       b_Round2Bonus=new int[STONEACCOUNT][MOVERIGHT+1];
	
	int[][]        Round2BonusIndex=new int [STONEACCOUNT][MOVERIGHT+1];
	
	int            Round2BonusAccount=0;
	/**
	 * STONEACCOUNT/2 uses integer division, so it is 25 with 50 stones, and an odd count would
	 * round down.
	 */
	final int      Round2BonusNormalAccount=STONEACCOUNT/2;
	

	int            Round2QManX=0;
	int            Round2QMan=0;
	
	
	boolean        b_Round2Clear=false;
	
	

	int             SharkMoveX=0;
	//_ROUND3_-----------------------------------------------------------------------------------
	int           BugCount=0;//重複取得後
	int           TreasuryCount=0;
	/**
	 * One long per direction slot, four in all; the constructor body reallocates it with the
	 * literal 4.
	 */
	long []       Round3BombTime=new long [MOVERIGHT+1];
	
	
	int           ShipMoveIndex=0;
	
	int           MonsterStep=0;
	int           MonsterPicStatue=0;

	int           MonsterStatue=0;//怪獸目前的狀態  
	int           MonsterYUnit=0;

	int           MonsterBloodAccount=10;
	
	
	/**
	 * One pair of two ints for each of four slots, alongside b_ArtilleryReady, b_BomnFire and
	 * b_FireSuccess, which each have length 4.
	 */
	int           [][]ArtilleryXY=new int[MOVERIGHT+1][2];
	
	boolean       [   ]b_ArtilleryReady=new boolean[MOVERIGHT+1];
	
	boolean        [  ]b_BomnFire=new boolean[MOVERIGHT+1];
	
	
	int m_KeyFireStatue=0;
	int   m_FireBombIndex=0;
	
	
	
	
	boolean b_Go=false;
	int   m_BomnLastSize=0;
	
	
			  
	//______________________-
	
	int Round4BomnSpeed=0;
	boolean   []b_FireSuccess=new boolean[MOVERIGHT+1];
	
	
	boolean   b_PointRight=false;
	
	
	
	boolean  b_Round4Shoot=false;;
	
	
	int m_Round4MonsterAttactStatue=0;
	int m_Round4TreasuryKind=0;
	
	int Round5MonsterBlood=0; 
	
	boolean b_RoundMonsterWin=false;
	boolean b_RoundMonsterLose=false;
	
	boolean b_GameWin=false;
	
	
	int Round5ChooseStatue=0;
	int Round5ChoosePic=0;
	int Round5ChooseSeat=0;
	int Round5Destination=0;
	
	int Round5EsobiIndex=-1;
	

	
	
	int PrevMaze=0;//上一次移動的迷宮
	long MazeTime=0;//迷宮時間
	int Round5EsobiNextIndex=0;//第5關 比奈紀移動到下一個杵點
	
	boolean b_Round5GameOver=false;
	
	boolean b_OkGo=false;
	
	boolean b_GameOver=false;
	
	
	
	
	//______new
	
	
	
	
	int []MillionGameQuestionIndex=new int[40];
	int    ChooseGameIndex=0;//游戲選項索引值
	int    ChooseGameNextIndex=0;//游戲選項索引值
	
	
	//_new_ end_____________________
	
	int RoundCount=0;

	
	
	boolean PauseMode=false;
	int     PauseModeIndex=0;
	boolean b_PauseModeSetSound=false;
	
	boolean b_ReturnMainMenu=false;
	int     ReturnMenuIndex=0;
	
	
	int PauseModePage=0;
	

	
	

	int[] EsobiData=new int[4];//0-理彩 1-理知 2-氣力 3-笑臉
	
	int EsobiDataIndex=0;
	int EsobiWearIndex=0;
	int EsobiWearLevel=0;
	
	int ItemX=0;
	int ItemY=0;
	boolean b_GetItem=false;
	
	int ItemIndex=0;
	int PaintCount=0;
	boolean BubbleAdd=false;
	int EsobiEndingIndex=0;
	int  ChooseFileIndex=0;
	int  ChooseFileArrow=0;
	int  ChooseFilePage=0;
	
	
	/**
	 * Three rows of six; the six columns match Gamenode's FILEDATA_ indices 0 to 5.
	 */
	int FileData[][]=new int[3][6];
	boolean m_bCleanData=false;
	int  CleanDataIndex=0;
	/**
	 * Six flags, the same length as b_StageWin.
	 */
	boolean [] EndingData=new boolean [6];
	int EndingDataIndex=0;
	
	
	
	boolean m_bShowRoundStart=false;
	boolean m_bPractice=false;
	
	
	int RoundAnswerRightAccount=0;
	
	boolean []m_bShowMessage=new boolean [4];
	
}
