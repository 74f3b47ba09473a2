/*
 * Declares only int constants and fixed tables, in groups that each use their own numbering, so
 * one value can mean different things: Node_BG and Gamegirl are both 10, and Node_mainmenu and
 * GameLoseTalk are both 13. Bug implements this interface, which puts every constant in scope
 * there without a prefix. All fields are implicitly public static final, yet the array fields can
 * still be written element by element.
 */
package unnamed;

public interface Gamenode {
    public static final int Node_mainmenu=13;//主選單畫面
	
    public static final int Node_BG=10;
    
	public static final int Node_orientation=5;//演示介面動畫
	
	
	/**
	 * The Node_ values run 6 to 9 in the order spade, tlc, diamond, club, while the G_ values run
	 * spade, tlc, club, diamond. Node_club minus 6 is 3 but G_club is 2, so subtracting 6 maps
	 * only spade and tlc.
	 */
	public static final int Node_spade=6;
	public static final int Node_tlc=7;
	public static final int Node_diamond=8;
	public static final int Node_club=9;
	
	
	
	public static final int GameChooseAddGame=4;
	public static final int GameStageName=6;
	
	/**
	 * State codes from 0 to 23; other groups here reuse the same numbers, for example GameStart
	 * and G_Left are both 0.
	 */
	public static final int GameStart=0;
	public static final int GameWin=1;
	public static final int GameLose=2;
	public static final int GamePauseMode=3;
	public static final int GameReplay=5;
	
	
	public static final int GameChoosePracticeGame=12;
	public static final int GameCountDown=7;
	public static final int Gamestory=8;
	public static final int GameLoading=9;
	
	
	public static final int Gamegirl=10;
	public static final int GameLoseTalk=13;
	public static final int GameRoundWinTalk=15;
	
	public static final int GameSetUI=14;
	public static final int GameAllWinTalk=16;
	
	public static final int GameScore=17;
	
	public static final int GameChooseFile=18;
	public static final int GameStartTalkAbout=19;
	
	public static final int GamePractice=20;
	
	public static final int GameSetFish=21;
	
	public static final int GameReviewEnding=22;
	
	public static final int GameRoundStart=23;
	
	
	public static final int G_Left=0;
	public static final int G_Right=1;
	
	public static final int G_Down=2;
	
	
	public static final int G_GetStarX=0;
	public static final int G_GetStarY=1;
	
	public static final int G_GetAddX=2;
	public static final int G_GetNextY=3;
	
	public static final int G_GetNextX=4;
	public static final int G_GetAnotherY=5;
	
	public static final int G_spade=0;
	public static final int G_tlc=1;
	public static final int G_club=2;
	public static final int G_diamond=3;
	
	public static final int keyleft=0;
	public static final int keyright=1;
	

	 public static final int COLLISION_SIZE = 4;
	    /* Cross Coordinates */
	    public static final int Cross_X = 1;
	    /**
	     * Cross_ and oblong_ indices start at 1, image_ indices start at 2 and jump to 6 and 7 for
	     * W and H, while Set_ and m_ indices start at 0.
	     */
	    public static final int Cross_Y = 2;
	 

	    /* oblong Coordinates */
	    public static final int oblong_X = 1;
	    public static final int oblong_Y = 2;
	    public static final int oblong_W = 3;
	    public static final int oblong_H = 4;

	    /* image Coordinates */
	    public static final int image_X = 2;
	    public static final int image_Y = 3;
	    public static final int image_W = 6;
	    public static final int image_H = 7;

	    /* Coordinates */
	    public static final int Set_X = 0;
	    public static final int Set_Y = 1;
	    public static final int Set_W = 2;
	    public static final int Set_H = 3;

	    /* Coordinates */
	    public static final int m_X = 0;
	    public static final int m_Y = 1;
	    public static final int m_W = 2;
	    public static final int m_H = 3;
	    /**
	     * m_NextX and m_NextY share slots 2 and 3 with m_W and m_H, so those slots hold either a
	     * size or a next position.
	     */
	    public static final int m_NextX = 2;
	    public static final int m_NextY = 3;

	    public static final int M_NORMAL=0;
		public static final int M_RANDOM=1;
		
		/**
		 * D_ orders left, right, up, down, while Maze_ and GameHelp's MOVEUP to MOVERIGHT order
		 * up, down, left, right; D_UP is 2 but Maze_U is 0.
		 */
		public static final int D_LEFT=0;
		public static final int D_RIGHT=1;
		public static final int D_UP=2;
		public static final int D_DOWN=3;
		/**
		 * The reference is final, but its two elements start at 0 and any code can overwrite them.
		 */
		public static int[] ScreenWH=new int[2];
		
		
		public static final int MO_Nervous=2;
		public static final int MO_Hit=3;
		public static final int MO_Happy=1;;
		public static final int MO_Normal=0;
		
		public static final int Body_Normal=0;
		public static final int Body_Left=1;
		public static final int Body_RIGHT=2;
		
		 public static final int CHOOSEANSWER=0;
		 public static final int CHOOSESKILL=1;
		 
		 public static final int[] FreeMode={16,3,6,0,15,17};
		 
		 
		 
		 public static final int ARROW_FALSE=0;
		 public static final int ARROW_APPEAR=1;
		 public static final int ARROW_KEYEDGREAT=2;
		 public static final int ARROW_KEYEDGOOD=3;
		 public static final int ARROW_MISS=4;
		 
		 
		 
		 /**
		  * These direction codes run from 1 to 5, not from 0.
		  */
		 public static final int ARROW_U=1;
		 public static final int ARROW_D=2;
		 public static final int ARROW_L=3;
		 public static final int ARROW_R=4;
		 public static final int ARROW_M=5;
		  
		 
		 public static final int M_NOMESSAGE=0;
		 public static final int M_ERROR=1;
		 public static final int M_GREAT=2;
		 public static final int M_GOOD=3;
		 public static final int M_MISS=4;
		 public static final int M_COMBO=5;
		 
		 
		 public static final int[] MoneyRange={180,125,60};
		 
		 /**
		  * Twelve 0xRRGGBB colors, laid out two per row over six rows.
		  */
		 public static final int[]  EndStage={0,0xffffff,
		                                      0,0xffffff,
		                                      0,0xff00ff,
		                                      0,0xff00ff,
		                                      0x800000,0xff,
		                                      0x800000,0xff,
		                                      };
		 
		
		 
		 /**
		  * Five pairs of two ints; entry 0 is {0,0}, a zero step.
		  */
		 public static final int[][] FishMove={{0,0},{-1,1},{0,1},{1,1},{0,-1}};
		 

		 
		 public static final int Q_NoAnswer=0;
		 public static final int Q_Right=1;
		 public static final int Q_Error=2;
		
		 
		 
		 public static final int ROUND_MILLION=0;
		 public static final int ROUND_SHARK=1;
		 public static final int ROUND_TREASURY=2;
		 public static final int ROUND_SEAMONSTER=3;
		 public static final int ROUND_SEAMAZE=4;
		 
		 public static final int EMPTY=-1;
		
		 /**
		  * Six pairs whose first value is always 0, so only the second value varies, ranging from
		  * -1 to 3.
		  */
		 public static final int[][] ShipMove={
			 {0,0},//0
			 {0,-1},//1
			 {0,1},//2 
			 {0,3},//3
			 {0,2},//4
			 {0,1},//5
			 };
		 
		 public static final int FIRE_OK=0;
		 public static final int FIRE_MISS=1;
		 
		 
		 public static final int Maze_U=0;
		 public static final int Maze_D=1;
		 public static final int Maze_L=2;
		 public static final int Maze_R=3;
		 
		 /**
		  * 100 values in 25 rows of four, each from 1 to 4.
		  */
		 public static final int[]   Round1Anser={
			 2,1,1,3,
			 1,3,4,1,
			 1,1,2,4,
			 3,2,3,1,
			 4,2,3,3,
			 
			 1,4,3,3,
			 1,2,1,4,
			 2,1,1,4,
			 1,2,4,3,
			 1,4,2,4,
			 
			 2,3,4,1,
			 3,3,2,2,
			 1,4,3,3,
			 4, 1,3,2,
			 3,4,3,2,
			 
			 4,3,2,2,
			 1,3,4,4,
			 2,1,4,1, 
			 1,1,3,3,
			 1,3,2,3,
			 
			 2  ,1,3,1,
			 3    ,3,2,1,
			 3    ,1,3,1,
			 3    ,1,1,1,
			 1    ,3,4,4,
		 
		 };

		 public static final int EDATA_STR=0;//力量
		 public static final int EDATA_INT=1;//知力
		 public static final int EDATA_CON=2;//體力
		 public static final int EDATA_FACE=3;//笑臉

		 //檔案寶的資料定義
		 public static final int FILEDATA_ROUND=0;//第幾關
		 public static final int FILEDATA_STR=1;//力量
		 public static final int FILEDATA_INT=2;//智力
		 public static final int FILEDATA_CON=3;//體力
		 public static final int FILEDATA_FACE=4;//笑臉
		 /**
		  * The FILEDATA_ indices run from 0 to 5, matching the six columns in each row of
		  * GameHelp.FileData.
		  */
		 public static final int FILEDATA_CLEAR=5;
		 
		 /**
		  * Five rows of three, the same count as the ROUND_ constants 0 to 4; RoundTreasury below
		  * also has five entries.
		  */
		 public static final int[][]RoundTreasuryValue={
			 {2,5,8},
			 {2,5,8},
			 {2,5,8},
			 {0,3,7},
			 {3,7,0}
			 };
		 
		 public static final int[] RoundTreasury={0,2,3,0,1};
		 
		 public static final int TOUCH_KEYDOWN=0;
		 public static final int TOUCH_KEYRELEASED=1;
		 public static final int TOUCH_KEYDRAGGED=2;
}
