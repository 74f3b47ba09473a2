/*
 * Holds layout data as public int tables, grouped by screen and by game round. The constructor
 * allocates every table except Gamestory and GameTalk at a fixed shape, so all entries read zero
 * until other code fills them in. This class never reads or writes the values itself. Callers
 * index the tables directly, so each access must stay within the shape set here.
 */
package unnamed;

public class determined {

    public int[][] CulPoint;
    /**
     * The constructor leaves Gamestory and GameTalk null, so code that reads them needs them
     * assigned first.
     */
    public short[] Gamestory, GameTalk;
    public int[] m_MessageXY;
    public int[][] Score; //原本XY資料，0：現在積分，1:獲得積分
    public int[][] QuestionXY;
    public int[][] Time;
    public int[][] AnswerOXXY;
    public int[][] AddScore; //答對給分0：答對時的分數，1：本題得分
    public int[] RankScoreXY;
    public int[][] StageXY;
    public int[] RANKNAMEXY;
    public int[] RANKXMONEYXY;
    public int[] RANKXMONEY2XY;
    public int[] MusicXY;
    public int[] MusicWordXY;
    public int[] StartMusicXY;
    public int[] CountDownXY;
    public int[] LoadingBarXY;
    public int[][] PracticeXY;
    public int[] RANKXMOVE;
    public int[][] FlyStageXY;
    public int[] TempoXY;
    public int[] KeepKey1XY;
    public int[] KeepKey2XY;
    public int[][] GameScoreXY;
    public int[] GameScoreBar;
    public int[] ScorePlayerXY; //計分板人物
    public int[] RankPlayerXY; //排行榜人物
    public int[] StoryPlayerXY; //結尾劇情人物
    public int[] BonusEndXY; //結尾賓果

    public int[][] BallXY; //各式各樣球
    public int[][] BubblesXY;//bubbles
    public int[][] Q_RightOrError; //題目是否正確 0:X ,1:O ,2:化妝盒

    public int[] BubblesWordXY;
    public int[] EsobiFrame;
    public int[] EsobiInBubblesXY;

    //round2 飛行遊戲
    public int[] Round2EsobiFrame;//飛行角色
    public int[] Round2StoneY;
    public int[][] Round2StoneXY;
    public int[][] BugWH;
    //Round3 遊戲
    public int[] Round3EsobiFrame;//飛行角色
    public int[][] Round3ArtilleryXY;
    public int[][] Round3TimeXY;
    public int[] Round3ArtilleryWH;
    public int[] Round3BombWH;
    public int[][] Round3TreasuryWH; //0:Space 1: 石頭飛彈

    //Round4
    public int[] Round4EsobiFrame;
    public int[][] Round4MonsterXY;
    public int[][] Round4ArtilleryXY;
    public int[][] Round4FirePointXY;
    public int[][][] Round4MissFireXY;

    public int[] Round4PointRange;

    //Round5
    public int[] Round5MazeXY;
    public int[] Round5MazeFrameXY;//0:地板 1:牆 2:陷阱
    public int[][] Round5MazePicXY;
    public int[] Round5MazeEsobiXY;
    public int[] Round5MazeWaterTime;
    public int[] Round5EsobiStartXY; //旋轉鑽渦,起始位置

    //暫停介面顯示工具
    public int[][] PasueModeShowItem;
    public int[][] FileDataEsobiXY;
    public int[][] FileDataRoundXY;
    public int[][] AddGameStageXY;

    /**
     * Java zero-fills each new int array, so every entry here is 0 after construction. The shapes
     * are the only bounds callers get: Score is 5 rows of 2, so Score[4][1] is its last entry and
     * Score[5] throws ArrayIndexOutOfBoundsException.
     */
    public determined() {
        CulPoint = new int[5][2];

        m_MessageXY = new int[4];
        Score = new int[5][2];
        QuestionXY = new int[1][2];
        Time = new int[2][2];
        AnswerOXXY = new int[5][2];
        AddScore = new int[3][2];
        RankScoreXY = new int[4];
        StageXY = new int[2][2];
        RANKNAMEXY = new int[4];
        RANKXMONEYXY = new int[4];
        RANKXMONEY2XY = new int[4];
        MusicXY = new int[2];
        MusicWordXY = new int[4];
        StartMusicXY = new int[2];
        CountDownXY = new int[2];
        LoadingBarXY = new int[4];
        PracticeXY = new int[6][2];
        RANKXMOVE = new int[5];
        FlyStageXY = new int[5][2];
        TempoXY = new int[2];
        KeepKey1XY = new int[4];
        KeepKey2XY = new int[2];
        GameScoreXY = new int[5][2];
        GameScoreBar = new int[4];
        ScorePlayerXY = new int[2]; //計分板人物
        RankPlayerXY = new int[2]; //排行榜人物
        StoryPlayerXY = new int[2]; //結尾劇情人物
        BonusEndXY = new int[2]; //結尾賓果
        
        // BallXY is the largest table, 20 rows of 4 ints, 80 entries in all.
        BallXY = new int[20][4];
        BubblesXY = new int[4][2];
        Q_RightOrError = new int[5][2];

        BubblesWordXY = new int[2];
        EsobiFrame = new int[4];
        EsobiInBubblesXY = new int[4];

        //round2 飛行遊戲
        Round2EsobiFrame = new int[4];//飛行角色
        Round2StoneY = new int[4];
        // Round2StoneXY is 3 rows of 4 while Round2StoneY is a flat array of 4; they are separate
        // tables and nothing here keeps them in step.
        Round2StoneXY = new int[3][4];
        BugWH = new int[2][2];

        //Round3 遊戲
        Round3EsobiFrame = new int[4];//飛行角色
        Round3ArtilleryXY = new int[2][2];
        Round3TimeXY = new int[2][2];
        Round3ArtilleryWH = new int[2];
        Round3BombWH = new int[2];
        // Round3TreasuryWH gets 12 rows of 2, while Round3ArtilleryWH and Round3BombWH each hold a
        // single pair.
        Round3TreasuryWH = new int[12][2];

        //ROUND4遊戲
        Round4EsobiFrame = new int[4];
        Round4MonsterXY = new int[6][4];
        Round4ArtilleryXY = new int[4][4];
        Round4FirePointXY = new int[4][2];
        // The only three-level table: 5 groups, each of 4 pairs, 40 ints in all.
        Round4MissFireXY = new int[5][4][2];
        Round4PointRange = new int[2];
        
        //ROUND5
        Round5MazeXY = new int[4];
        Round5MazeFrameXY = new int[2]; //0:地板 1:牆 2:陷阱
        Round5MazePicXY = new int[6][2];
        
        Round5MazeEsobiXY = new int[2];
        Round5MazeWaterTime = new int[4];
        Round5EsobiStartXY = new int[2];
        
        // PasueModeShowItem rows have 3 columns, unlike the 2- and 4-column tables elsewhere.
        PasueModeShowItem = new int[4][3];
        FileDataEsobiXY = new int[3][2];
        FileDataRoundXY = new int[3][2];
        AddGameStageXY = new int[2][2];
    }
}
