package unnamed;
import javax.microedition.lcdui.Graphics;
import websurf.mobile.GameUtil;

public class Game extends GameHelp implements Gamenode{

    int m_iGameState = 0;
    JavaPhoneAnimation JPA;

    int m_iRound = 0;
//Round4
    public void Round4SetTreasury(){
        m_bBonusGet[6] = false;
        // Starts at the centre of the current monster frame and aims at a random point in the
        // upper-left quarter of the Esobi frame, offset by EsobiXY.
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
        int temp = 0;
        if (m_Bonus_t[6] <= 50) {
            // Below or at 50 both kinds of a pair share one picture, kind/2*3; above 50 the even
            // kind moves one slot and the odd kind two. For kind 2 that is 3 then 4; for kind 3 it
            // is 3 then 5.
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
        if (m_Round4MonsterAttactStatue == 0) 
        {
            m_Round4MonsterAttactStatue = 1;
            this.SetMonsterFirePointReady();
            this.SesMonsterPointDrawDesc = JPA.NewDrawDesc(0, 0, 8, 5, 2, 0, -1, 1);
            this.SesMonsterPointDrawDesc2 = JPA.NewDrawDesc(0, 0, 8, 5, 2, 0, -1, 1);
            delayTime[0] = JavaPhoneAnimation._n();
        }
    }
//Round4
    public void SetMonsterFirePointReady() {
        m_bBonusGet[7] = false;
        // Starts at the centre of the current monster frame and aims straight at EsobiXY.
        initMutiBonus(_determined.Round4MonsterXY[MonsterPicStatue][0] + _determined.Round4MonsterXY[MonsterPicStatue][2] / 2, _determined.Round4MonsterXY[MonsterPicStatue][1] + _determined.Round4MonsterXY[MonsterPicStatue][3] / 2,
                EsobiXY[0], EsobiXY[1], 7);
    }
//Round5
    public void initRoud5Maze(){
        this.EsobiXY[0] = this._determined.Round5EsobiStartXY[0];
        this.EsobiXY[1] = this._determined.Round5EsobiStartXY[1];
        this.b_OkGo = false;
        this.RoundStatue = 0;
        this.ShipMoveIndex = 0;
        _character[1].Dir = 1;
        delayTime[0] = JavaPhoneAnimation._n();
        delayTime[1] = JavaPhoneAnimation._n();
        delayTime[2] = JavaPhoneAnimation._n();
        delayTime[3] = JavaPhoneAnimation._n();
        delayTime[4] = JavaPhoneAnimation._n();
        this.initFrameMove(-FRAME_WIDTH / 2, 0);
        // The maze is a 6 by 6 grid of 36 cells, indexed as row*6+column, so row 0 is cells 0 to 5
        // and cell 35 is the bottom right.
        for (int i = 0; i < 36; i++) {
            _Maze[i].Init();
        }
        // The first bug sits in row 0, in column 2 to 5, never in cells 0 or 1, so the entry cell
        // 0 stays free.
        int mazeIndex = GameUtil.getRandomInt(4) + 2;
        _Maze[mazeIndex].m_bBug = true;
        // Rows 1 to 4 each get one bug; row 5 never gets one.
        for (int i = 1; i < 5; i++) {
            boolean b_GetOK = false;
            while (b_GetOK == false) {
                int temp = (i * 6 + GameUtil.getRandomInt(6));
                // A candidate is rejected if it lies directly below the previous row's bug or is
                // cell 6, just under the entry. At most two of the six columns are rejected, so
                // the retry loop ends.
                if (temp != mazeIndex + 6 && temp != 6) {
                    b_GetOK = true;
                    mazeIndex = temp;
                    _Maze[mazeIndex].m_bBug = true;
                }
            }
        }
        
        // Every cell that holds no bug gets a treasure with a 40 in 100 chance.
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
        // The destination is 1 to 3, matching bottom-row cells 32, 33 and 35 in
        // CheckRound5Destination.
        this.Round5Destination = GameUtil.getRandomInt(3) + 1;
        this.Round5EsobiIndex = -1;
        Round5EsobiNextIndex = -1;
        this.MazeTime = 12000L;
        PrevMaze = -1;
        b_Round5GameOver = false;
    }
//Round5
    public int SetRound5MazeTreasury(int Index){
        // Maps a pair-wise index onto a grid of three per pair, skipping every third slot: 0→0,
        // 1→1, 2→3, 3→4, 4→6, 5→7.
        return Index/2*3+Index%2;
    }
//Round5
    public void Round5SetMaze() {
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
        boolean m_GetGoal = false;
        // Before entering the grid, the only way in is through the up side of cell 0.
        if (Round5EsobiIndex == -1) {
            if (_Maze[0].MazeConnectOpen[0] == true) {
                Round5EsobiNextIndex = 0;
                m_GetGoal = true;
            }
        } else {
            // Side indexes are 0 up, 1 down, 2 left and 3 right. The %6 test stops a left step
            // from wrapping to the row above; for index 6, 5%6 is 5 and the step is refused.
            // PrevMaze blocks the side the piece came in through, so it never turns straight back.
            int MazeL = (Round5EsobiIndex - 1) % 6 != 5 && Round5EsobiIndex - 1 >= 0 && PrevMaze != 2&&_Maze[Round5EsobiIndex].MazeConnectOpen[2] == true ? Round5EsobiIndex - 1 : -1;
            int MazeR = (Round5EsobiIndex + 1) % 6 != 0 && Round5EsobiIndex + 1 < 36 && PrevMaze != 3&&_Maze[Round5EsobiIndex].MazeConnectOpen[3] == true?Round5EsobiIndex + 1 : -1;
            int MazeU = Round5EsobiIndex - 6 >= 0&&PrevMaze!=0&&_Maze[Round5EsobiIndex].MazeConnectOpen[0] == true ? Round5EsobiIndex - 6 : -1;
            int MazeD = Round5EsobiIndex + 6 < 36 && PrevMaze != 1 && _Maze[Round5EsobiIndex].MazeConnectOpen[1] == true? Round5EsobiIndex + 6 : -1;

                
            // A move needs both cells open on the facing sides. Left is tried first, then right,
            // up and down, so the first match wins.
            if (MazeL != -1 && _Maze[MazeL].MazeConnectOpen[3] == true) {
                Round5EsobiNextIndex = Round5EsobiIndex - 1;
                // PrevMaze stores the side of the new cell that was entered, here its right side
                // after a step left.
                PrevMaze = 3;
                _character[1].Dir = 0;
                m_GetGoal = true;
            } else if (MazeR != -1 && _Maze[MazeR].MazeConnectOpen[2] == true) {
                Round5EsobiNextIndex = Round5EsobiIndex + 1;
                PrevMaze = 2;
                _character[1].Dir = 1;
                m_GetGoal = true;
            } else if (MazeU != -1 && _Maze[MazeU].MazeConnectOpen[1] == true) {
                Round5EsobiNextIndex = Round5EsobiIndex - 6;
                PrevMaze = 1;
                m_GetGoal = true;
            } else if (MazeD != -1 && _Maze[MazeD].MazeConnectOpen[0] == true) {
                Round5EsobiNextIndex = Round5EsobiIndex + 6;
                PrevMaze = 0;
                m_GetGoal = true;
            }
            // Only when no neighbour connects is the current cell checked as the exit.
            if (m_GetGoal == false) {
                m_GetGoal = CheckRound5Destination();
            }
        }
        return m_GetGoal;
    }
//Round5
    public boolean CheckRound5Destination() {
        boolean m_bGetGoal = false;
        switch (Round5Destination) {
            case 1:
                // The exit counts only when the destination cell is open downward.
                if (Round5EsobiIndex == 32 && _Maze[32].MazeConnectOpen[1] == true) {
                    SetMotion(1, 1, 3 * m_Sec);
                    b_GameWin = true;
                    setSound(9, false);//播放過關女音
                    this.bRunFreeImg = true;
                    this.initFrameMove(0, FRAME_HEIGHT / 2);
                    delayTime[3] = JavaPhoneAnimation._n();
                }
                break;
            case 2:
                if (Round5EsobiIndex == 33 && _Maze[33].MazeConnectOpen[1] == true) {
                    SetMotion(1, 1, 3 * m_Sec);
                    b_GameWin = true;
                    setSound(9, false);//播放過關女音
                    this.bRunFreeImg = true;
                    this.initFrameMove(0, FRAME_HEIGHT / 2);
                    delayTime[3] = JavaPhoneAnimation._n();
                }
                break;
            case 3:
                if (Round5EsobiIndex == 35 && _Maze[35].MazeConnectOpen[1] == true) {
                    SetMotion(1, 1, 3 * m_Sec);
                    b_GameWin = true;
                    setSound(9, false);//播放過關女音
                    this.bRunFreeImg = true;
                    this.initFrameMove(0, FRAME_HEIGHT / 2);
                    delayTime[3] = JavaPhoneAnimation._n();
                }
                break;
        }
        // Returns b_GameWin, so it is also true if a win was already set before this call.
        m_bGetGoal = b_GameWin;
        return m_bGetGoal;
    }
//Round5
    public void SetRound5Lose() {
        this.initFrameMove(0, FRAME_HEIGHT / 2);
        SetMotion(1, 2, 3 * m_Sec);
        m_bBonusGet[0] = false;
        initMutiRound4Bonus(EsobiXY[0], EsobiXY[1], FRAME_WIDTH / 2, FRAME_HEIGHT, 0);
        b_Round5GameOver = true;
        delayTime[3] = JavaPhoneAnimation._n();
    }
//Round5
    public void SetRoundMonsterLose() {
        SetMotion(1, 2, 99 * m_Sec);
        m_bBonusGet[8] = false;
        initMutiRound4Bonus(EsobiXY[0], EsobiXY[1], FRAME_WIDTH / 2, FRAME_HEIGHT + 20, 8);
        b_RoundMonsterLose = true;
    }
//選關
    public void initChooseGame() {
        // In practice mode there is no level select; it goes back to the main menu.
        if (this.m_bPractice) {
            initMainMenu();
        } else {
            setSound(12, false);
            this.GameRunStage = 4;
            this.ChooseGameIndex = 1;
            SetChooseGameMusic();
            this.ChooseGameNextIndex = 1;
            // Clears all ten bonus slots so no earlier slide animation is shown as done.
            for (int i = 0; i < 10; i++) {
                m_bBonusGet[i] = false;
            }
        }
    }

    public void initPracticeGame() {
        m_iGameState = 5;
        this.GameRunStage = 12;
        this.RoundAnswerRightAccount = 3;
        this.ChooseGameIndex = 1;
        SetChooseGameMusic();
        this.ChooseGameNextIndex = 1;
        for (int i = 0; i < 10; i++) {
            m_bBonusGet[i] = false;
        }
        // Set last; initChooseGame reads this flag to send practice back to the main menu.
        m_bPractice = true;
    }
//選關
    public void ChangeChooseGame(int DIR) {
        m_bBonusGet[0] = false;
        m_bBonusGet[1] = false;
        // With DIR 4 the current screen slides right and the next one comes in from the left; any
        // other DIR slides the other way.
        if (DIR == 4) {
            initMutiBonus(0, 0, this.FRAME_WIDTH, 0, 0);
            initMutiBonus(-this.FRAME_WIDTH, 0, 0, 0, 1);
        } else {
            initMutiBonus(0, 0, -this.FRAME_WIDTH, 0, 0);
            initMutiBonus(this.FRAME_WIDTH, 0, 0, 0, 1);
        }
    }

    public void initRoundMillion() {
        this.RoundAnswerRightAccount = 0;
        this.RoundCount++;
        this.QuestionCount = 0;
        this.GameRunStage = 6;
        this.initFrameMove(0, -FRAME_HEIGHT);
        this.InputData(0);
        this.m_iRound = 0;
        this.QuestionOk = false;
    }

    int EsobiPreWearIndex = -1;

    /**
     * Picks a clothes index from the four EsobiData values. Only a value above 25 counts, and only
     * for the largest value; on a tie the lowest index is taken. If no largest value is above 25,
     * the index stays -1 and EsobiWearLevel keeps its old value.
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
                EsobiPoser += EsobiData[0];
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
        if (EsobiWearIndex != -1) {
            switch (EsobiWearIndex) {
                case 0:
                case 4:
                case 7:
                    // For a single value the level is EsobiPoser/30-1, so 90 gives 2 and 40 gives
                    // 0.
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
        // Clothes pictures are released only when the index changes, not when just the level
        // changes.
        if (EsobiPreWearIndex != EsobiWearIndex) {
            FreeClothesPic();
        }
    }

    public void SetGetItem(int Index) {
        ItemX = EsobiXY[0];
        ItemY = EsobiXY[1];
        b_GetItem = true;
        ItemIndex = Index;
        // The item rises by PaintCount and it halves every third frame: 30, 15, 7, 3, 1, a total
        // of 56 pixels. It stops once PaintCount reaches 0.
        this.PaintCount = 30;
    }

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
     * Counts the values that are exactly 100. None gives ending 5, two or more give 0, and exactly
     * one gives 1 to 4 by its slot.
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
     * Same rules as CheckEsobiWear, but for any array, and no fields are touched.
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
                EsobiPoser += Esobi[0];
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
}
