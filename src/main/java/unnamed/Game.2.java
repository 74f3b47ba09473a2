package unnamed;
import websurf.mobile.GameUtil;

// This file is one section of the Game class. It covers the rank screen and its name entry,
// the per-frame update for the playing stage, and the stage setup. The members below are
// declared elsewhere in the class and are used by this code:
//   public void initMainMenu()
//   public void setSound(int iSoundIndex, boolean loop)
//   public void initFrameMove(int X, int Y)
//   public void GamesetRank()
//   public void SetMotion(int Player, int Motion, int Time)
//   public boolean SetCollision(int Node1, int Page1, int Frame1, int Layer1, int X1, int Y1, int Node2, int Page2, int Frame2, int Layer2, int X2, int Y2)
//   public void initMutiBonus(int x1, int y1, int x2, int y2, int i)
//   public void CheckFrameOut()
//   public void initNextQuestion()
//   public void initShark()
//   public void SetHitStone(int xx, int yy)
//   public void SetGetBonus(int a, int b, int xx, int yy)
//   public void initTreasury()
//   public void initRound4SeaMonster()
//   public void SetFirePoint()
//   public void initRoud5Maze()
//   public void Round5SetMaze()
//   public void SetGetItem(int Index)
//   public void Round4StartFire()
public class Game extends GameHelp implements Gamenode {

    firealgorithm1 _cir;
    /**
     * 遊戲狀態
     */
    int m_iGameState = 0;

    /**
     * 幫助畫面(捲軸式)
     */
    int[] m_HelpScroll;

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
    int sy = -100;
    boolean b_Touch = false;

    /**
     * Each of the five rank rows starts one frame height away, and RankMoveShowIndex restarts at
     * zero so the rows can move in again from the start.
     */
    public void initRank() {
        setLeftCommand("選單");
        setRightCommand(null);
        m_iGameState = 5;
        m_HelpScroll[0] = 0;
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
     * Every key, soft or not, leaves the rank screen for the main menu.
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

    public void keyRankName(int iKeyCode, int iGameAction) {
        if (iKeyCode == KEYCODE_SOFTLEFT) {
            initMainMenu();
        } else if (iKeyCode == KEYCODE_SOFTRIGHT) {
            initMainMenu();
        } else if (iKeyCode == 50 || iGameAction == 1) {
            char[] cc = NewRankName.toCharArray();
            // Each name slot cycles through character codes 65 to 93 inclusive: a step up from 93
            // wraps to 65 and a step down from 65 wraps to 93.
            if (cc[KeyRankIndex] + 1 > 93) {
                cc[KeyRankIndex] = 65;
            } else {
                cc[KeyRankIndex]++;
            }
            // The name is rebuilt from the first six chars only, so NewRankName must hold at least
            // six characters and KeyRankIndex must stay in 0..5 for the indexing above.
            NewRankName = "";
            for (int i = 0; i < 6; i++) {
                NewRankName += String.valueOf(cc[i]);
            }
        } else if (iKeyCode == 56 || iGameAction == 6) {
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

        } else if (iKeyCode == 52 || iGameAction == 2) {
            // Left and right moves clamp the cursor to 0..5 and never wrap, matching the six slots
            // rebuilt above.
            KeyRankIndex = KeyRankIndex - 1 >= 0 ? KeyRankIndex - 1 : KeyRankIndex;
        } else if (iKeyCode == 54 || iGameAction == 5) {
            KeyRankIndex = KeyRankIndex + 1 >= 6 ? KeyRankIndex : KeyRankIndex + 1;
        } else if (iKeyCode == 53 || iGameAction == 8) {
            // Confirming stores the entry through GamesetRank before initRank resets the rank
            // screen state, so the order matters.
            GamesetRank();
            initRank();
        }
    }
    boolean m_bPlayer = false;

    public void actionStage() {
        // On touch devices, once the target point is within 20 pixels on an axis, the arrows for
        // that axis are released so the player stops instead of jittering around sx, sy.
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
        // All four EsobiData values are capped at 100 every frame, including gains added by bonus
        // pickups further down.
        for (int i = 0; i < 4; i++) {
            if (EsobiData[i] > 100) {
                EsobiData[i] = 100;
            }
        }
        // In stage 21 the left and right arrows adjust only the selected EsobiData entry, clamped
        // to 0..100.
        if (GameRunStage == 21) {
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
            if (_character[1].EsobiSuperMode) {
                Object _rect = null;
                long _nCode = 0;
                Object _value = null;
                // Super mode lasts 5000 ms from the time stored in delayTime[0] when it was
                // granted after a hit.
                if ((JavaPhoneAnimation._n() - delayTime[0] >= 5000)) {
                    _character[1].EsobiSuperMode = false;
                }
            }
            _character[1].Playerrun();
            // Motion 3 is the stun set on a stone hit, and clearing all five arrows here blocks
            // input for its duration.
            if (_character[1].MotionStatue == 3) {
                for (int i = 0; i < 5; i++) {
                    m_bKeyArrow[i] = false;
                }
            }
            if (m_iRound == 4) {//EX 關
                // In the maze round the 36 seats form a 6 by 6 grid, so up and down move by 6 and
                // left and right by 1. With keys, every other held frame moves the cursor (odd
                // Arrow_AddSpeed), which slows repeats; touch moves on every frame.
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
                // Left and right are not bounded above, so the seat is clamped to 0..35 here.
                // Stepping left from 6 lands on 5, the end of the row above, because rows are not
                // guarded.
                if (Round5ChooseSeat < 0) {
                    Round5ChooseSeat = 0;
                }
                if (Round5ChooseSeat >= 36) {
                    Round5ChooseSeat = 35;
                }
                // The maze reads arrows as single presses, so they are cleared every frame.
                for (int i = 0; i < 5; i++) {
                    m_bKeyArrow[i] = false;
                }
            } else {
                // For touch in round 3, a touch on a ready, unfired artillery picks it and starts
                // aiming. A later touch that hits no artillery fires the shot.
                if (hasPointerMotionEvents() && m_iRound == 3) {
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
                // Speed restarts from zero each frame and goes up by one for each held arrow, so a
                // diagonal adds 2 and moves both axes at twice the single-arrow step.
                Arrow_AddSpeed = 0;
                if (m_bKeyArrow[0]) {
                    Arrow_AddSpeed++;
                    EsobiXY[1] -= Arrow_MoveSpeed * Arrow_AddSpeed;
                    if (m_iRound == 3) {
                        // With keys, moving while aiming fires the shot that is being aimed.
                        if (m_iRound == 3 && !hasPointerMotionEvents() && m_KeyFireStatue == 1) {
                            Round4StartFire();
                        }
                    }
                }
                if (m_bKeyArrow[1]) {
                    Arrow_AddSpeed++;
                    EsobiXY[1] += Arrow_MoveSpeed * Arrow_AddSpeed;
                    if (m_iRound == 3 && !hasPointerMotionEvents() && m_KeyFireStatue == 1) {
                        Round4StartFire();
                    }
                }
                if (m_bKeyArrow[2]) {
                    if (m_iRound != 1) {
                        _character[1].Dir = 0;
                    }
                    Arrow_AddSpeed++;
                    EsobiXY[0] -= Arrow_MoveSpeed * Arrow_AddSpeed;
                    if (m_iRound == 3 && !hasPointerMotionEvents() && m_KeyFireStatue == 1) {
                        Round4StartFire();
                    }
                }
                if (m_bKeyArrow[3]) {
                    _character[1].Dir = 1;
                    Arrow_AddSpeed++;
                    EsobiXY[0] += Arrow_MoveSpeed * Arrow_AddSpeed;
                    if (m_iRound == 3 && !hasPointerMotionEvents() && m_KeyFireStatue == 1) {
                        Round4StartFire();
                    }
                }
                if (m_bKeyArrow[4]) {
                    if (m_iRound == 3) {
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
                    // Letting go of fire releases the aimed shot. On touch this happens only once
                    // the finger is lifted (b_Touch false).
                    if (m_iRound == 3 && m_KeyFireStatue == 1) {
                        if (!hasPointerMotionEvents()) {
                            Round4StartFire();
                        } else if (!b_Touch) {
                            Round4StartFire();
                        }
                    }
                }
            }
        }

        // This caps the speed that any path builds up, holding it at 19 or below.
        if (Arrow_AddSpeed > 19) {
            Arrow_AddSpeed = 19;
        }

        // When idle, the idle pose alternates every second frame; when moving it alternates every
        // frame, and the move index takes an extra step on top of the per-frame step below.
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

        EsobiMoveIndex = EsobiMoveIndex + 1 >= FishMove.length ? 0 : EsobiMoveIndex + 1;
        CheckFrameOut();
        m_Count++;
        // m_Count wraps at 2 * m_Sec, so the modulo checks below that use it repeat on that cycle.
        if (m_Count >= 2 * m_Sec) {
            m_Count = 0;
        }

        switch (GameRunStage) {
            case 0:
                switch (m_iRound) {

                    case 1:

                        //=====================================================================
                        if (_character[1].MotionStatue == 2 && m_bBonusGet[0]) {
                            // While in death or knockback motion with a bonus in flight, the
                            // player rides the Bezier path in steps of 10 up to 100 and is pinned
                            // to its last control point.
                            _cir.Bezier(m_BonusXY[0], m_Bonus_t[0]);
                            if (m_Bonus_t[0] < 100) {
                                m_Bonus_t[0] += 10;
                            } else {
                                m_bBonusGet[0] = false;
                                // Life 0 or lower at the end of the flight ends the game.
                                // Otherwise the player goes back to motion 0.
                                if (Round1EsobiLife <= 0) {
                                    b_GameOver = true;
                                    setSound(8, false);
                                    bRunFreeImg = true;
                                    initFrameMove(0, FRAME_HEIGHT / 2);
                                    delayTime[3] = JavaPhoneAnimation._n();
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
                            if (Round2StoneX[i] > 0) {
                                for (int j = 0; j < 4; j++) {
                                    // A kind below 10 is a stone that has not been hit yet. Adding
                                    // 10 marks it as hit so it cannot hit again.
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
                                    // -1 means no bonus, and 100 or more means already eaten. The
                                    // bonus value divided by 3 picks the stat, and value mod 3
                                    // picks the amount; for example 7 adds
                                    // RoundTreasuryValue[1][1] to EsobiData[2].
                                    if (b_Round2Bonus[i][j] != -1 && b_Round2Bonus[i][j] < 100) {
                                        if (SetCollision(1, 1, 0, 1, EsobiXY[0], EsobiXY[1],
                                                5, 1, b_Round2Bonus[i][j], 1, Round2StoneX[i], _determined.Round2StoneY[j])) {
                                            SetMotion(1, 1, 1 * m_Sec);
                                            EsobiData[b_Round2Bonus[i][j] / 3] += RoundTreasuryValue[1][b_Round2Bonus[i][j] % 3];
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
                                    if (b_Stone[i][j] && StoneKind[i][j] < 10) {
                                        // Layers 1 to 4 of the shark frame are each tested, so one
                                        // stone can be counted more than once in the same frame.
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
                                        delayTime[0] = JavaPhoneAnimation._n();
                                        SetMotion(1, 2, 3 * m_Sec);
                                        initMutiBonus(EsobiXY[0], EsobiXY[1], FRAME_WIDTH * 3 / 4, FRAME_HEIGHT / 2, 0);
                                    }
                                }
                            }
                        }
                        // A new stone is spawned once the newest one has scrolled in far enough:
                        // by the player's EsobiXY[2] gap with keys, or by a fifth of the width on
                        // touch.
                        if ((!hasPointerMotionEvents() && Round2StoneX[NowStoneIndex] <= FRAME_WIDTH + _determined.Round2StoneXY[0][0] - EsobiXY[2])
                                || (hasPointerMotionEvents() && Round2StoneX[NowStoneIndex] <= FRAME_WIDTH + _determined.Round2StoneXY[0][0] - (FRAME_WIDTH / 5))) {//石頭製造
                            // At most 50 stones are used. After the last one has gone off the left
                            // edge, the round is marked clear.
                            if (NowStoneIndex + 1 < 50) {
                                NowStoneIndex++;
                            } else {
                                if (Round2StoneX[NowStoneIndex] <= 0) {
                                    b_Round2Clear = true;
                                }
                            }
                            // Speed goes up by one every third stone up to the maximum. The shark
                            // animation period is m_Sec divided by that speed, with a minimum of 1
                            // so the modulo below never divides by zero.
                            if (NowStoneIndex % 3 == 0 && (Round2BackNowSpeed + 1 <= Round2BackSpeedMax)) {//速度
                                Round2BackNowSpeed++;
                                SharkPicSpeed = m_Sec / Round2BackNowSpeed;
                                if (SharkPicSpeed == 0) {
                                    SharkPicSpeed = 1;
                                }
                            }
                        }
                        // The two background strips take turns: one that has fully left on the
                        // left moves right by two widths.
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
                                setSound(9, false);
                                delayTime[3] = JavaPhoneAnimation._n();
                                initFrameMove(0, FRAME_WIDTH / 2);
                                SetMotion(1, 1, 100 * m_Sec);
                            }
                        }

                        // Progress marker: for example, with 25 of 50 stones shown, Round2QMan is
                        // Round2QManX / 2.
                        Round2QMan = NowStoneIndex * Round2QManX / 50;

                        break;
                }
                break;
            case 9:
                // Loading waits 1000 ms. A next state of -1 means go back to the main menu.
                if (JavaPhoneAnimation._n() - delayTime[3] >= 1000) {
                    if (GameLoadingNextStatue == -1) {
                        initMainMenu();
                        break;
                    }
                    GameRunStage = (byte) GameLoadingNextStatue;
                }
                break;
            case 15:
                int sum_3 = 0;
                break;
            case 17:

                // The chance of a blink is one in 2 * m_Sec per frame, and it is never retriggered
                // while a blink is already running.
                if (GameUtil.getRandomInt(2 * m_Sec) == m_Sec && !b_Blink) {//眨眼
                    b_Blink = true;
                }
                break;
            case 18:

                _cir.Bezier(m_BonusXY[0], m_Bonus_t[0]);
                if (m_Bonus_t[0] < 100) {
                    m_Bonus_t[0] += m_Bonus_tAdd;
                }
                break;
        }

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
     * This resets the per-stage flags and the ten bugs before the round-specific init, then the
     * shared state, and adds the score kept from the last stage.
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
            case 0:
                initNextQuestion();
                break;
            case 1:
                initShark();
                break;
            case 2:
                initTreasury();
                break;
            case 3:
                initRound4SeaMonster();
                break;
            case 4:
                initRoud5Maze();
                break;
        }


        GameRunStage = 0;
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
        m_iGameState = 5;
        Score += ScoreTemp;
        ScoreTemp = 0;
        StartShine1DrawDesc = null;
        StartShine2DrawDesc = null;
        SetMotion(1, 0, 0);
    }
}
