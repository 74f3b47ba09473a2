package unnamed;

import javax.microedition.lcdui.Canvas;

import websurf.mobile.GameProperties;
import websurf.mobile.GameUtil;

/**
 * Game logic for the rounds: save-slot persistence, ending review, treasure rolls, menu music and
 * key or touch input. Touch input is turned into the same keypad codes the key handlers read, via
 * keyPressed.
 */
public class Game extends GameHelp implements Gamenode
{
        
        int m_iGameState = 0;
    	JavaPhoneAnimation JPA;
        GameProperties _props;
        int m_iRound = 0;
        
         /**
          * Writes the slot at ChooseFileIndex as six ints: index 0 is RoundCount, 1..4 copy
          * EsobiData[0..3], and 5 is Clean. Each int is stored under the key "data" + slot +
          * field, so slot 1 field 5 is "data15".
          */
         public void InputData(int Clean)
        {

                FileData[ChooseFileIndex][0] = RoundCount;

                // j runs 1..4 so that EsobiData[j - 1] covers EsobiData[0..3].
                for(int j = 1;j < 5;j++)
                FileData[ChooseFileIndex][j] = EsobiData[j - 1];

                FileData[ChooseFileIndex][5] = Clean;
               
                 // The slot array is filled before this loop, so the loop saves exactly what is
                 // held in memory.
                 for(int j = 0;j < 6;j++)
                     _props.setIntProperty("data"+ChooseFileIndex+j, FileData[ChooseFileIndex][j]);
                
	}
        
        /**
         * Loads all three slots, six fields each, with the same "data" + slot + field keys that
         * InputData writes. A key that was never written reads as 0, so an unused slot comes back
         * all zeros.
         */
        public void GetFileData()
        {
            int i = 0,j = 0;
           
	    for(i = 0; i < 3;i++)
            for( j = 0; j< 6;j++)
            FileData[i][j] = _props.getIntProperty("data"+i+j, 0);

	}
        
         /**
          * Enters the ending review. EndingDataIndex is set to the first i in 0..5 with
          * EndingData[i] true. If none is true it stays 6, one past the last flag, and any code
          * that indexes with it must handle that value.
          */
         public void initReviewEnding()
         {
                m_iGameState = 5;
                GameRunStage = 22;
                initFrameMove(-FRAME_WIDTH,-FRAME_HEIGHT);
                EndingDataIndex = 6;
                bRunFreeImg = true;
                boolean m_bOk = false;
                // m_bOk stops the loop at the first match, so the lowest unlocked ending is
                // chosen, not the last one.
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
          * Starts the ending that the review landed on. EsobiEndingIndex takes EndingDataIndex as
          * it is, including 6 when initReviewEnding found no ending.
          */
         public void SetEndingOK()
         {

	     EsobiEndingIndex = EndingDataIndex;
             RoundStatue = 0;

             GameRunStage = 16;
             bRunFreeImg = true;
             setSound(10,true);
             initFrameMove(FRAME_WIDTH,0);
             short[] layer = JPA.GetLayer(9, 0, 1, 2);
             initTalk(10,EndingDataIndex, layer);
	}
         
         /**
          * Menu input for round 5. It acts only while Round5ChooseStatue is 0. FIRE or 5 sets it
          * to 1, so later keys are ignored until other code sets it back to 0.
          */
         public void KeySeaMaze(int iKeyCode,int iGameAction)
         {
             if(Round5ChooseStatue == 0)
             {
                 if(iGameAction == Canvas.UP || iKeyCode == Canvas.KEY_NUM2)
                 {
                     
                     // Arrow_AddSpeed counts calls while a direction is held, and the choice moves
                     // only on odd counts: on 1, 3, 5, not on 2, 4. A held key therefore moves at
                     // half rate. pointerReleased resets the count to 0, so the next press moves
                     // at once.
                     Arrow_AddSpeed++;
                     if(Arrow_AddSpeed % 2 == 1)
                     {
                         // Round5ChoosePic is kept in 0..5. Up and left both step back, down and
                         // right both step forward.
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
                     
                     // Set to 1, not 0, so the next arrow press makes the count even and does not
                     // move the choice.
                     Arrow_AddSpeed = 1;                 
                     Round5ChooseStatue = 1;
                 }
             }
         }
       
	/**
	 * Does nothing when JavaPhoneAnimation._a1() is true. Practice mode goes back to the main
	 * menu. Otherwise RoundCount 8 takes the all-win path and any other count goes to stage 23.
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
                     GameRunStage = 23;	

			
		}
	}
	
        /**
         * Rolls the treasure item for the current round from RoundAnswerRightAccount. It returns 0
         * when _a1() is true, when m_iRound is not 1..4, and on zero hits, so index 0 doubles as
         * "nothing" and as the first small item. Gamenode.RoundTreasury[m_iRound] picks the column
         * and must be 0..3 to fit the four-entry tables.
         */
        public int SetTreasuryP()//設立寶物與機率
	{
            if(JavaPhoneAnimation._a1())
            return 0;

            int ItemIndex = 0;
            // Temp is 0..99, so "Temp < 50" is a 50% chance. The second draw is thrown away but
            // still advances the random sequence, so removing it changes every later roll.
            int Temp = GameUtil.getRandomInt(100);
            
            GameUtil.getRandomInt(100);
                
              switch(m_iRound)
          {
	    case 1:
	    case 2:
		{
                    // Item indices are laid out in groups of three per column, so column c gives
                    // small 3c, middle 3c+1 and big 3c+2.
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

                           
                           // With four hits: 10% small, 70% middle (Temp 10..79), 20% big. Only
                           // this big item picks a random column instead of RoundTreasury.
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
            case 3:
	    case 4:
                {
                    // Rounds 3 and 4 have no big tier and use pairs per column: small 2c, middle
                    // 2c+1. More hits shift the odds toward middle: 85/15 for two or three hits,
                    // 50/50 for four, 10/90 for five.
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
         * Menu music by ChooseGameIndex. Games 1 and 3 share a track. Any other index leaves the
         * current sound playing.
         */
        public void SetChooseGameMusic()
	{
                   switch(ChooseGameIndex)
                   {
                       case 0:
                           setSound(4,true);
                           break;
                       case 1:
                       case 3:
                           setSound(5,true);
                           break;
                       case 2:  
                            setSound(7,true);
                            break;
                       case 4:
                           setSound(6,true);
                           break;

                   }
	}
        
       public void FreeMonsterPic()
	{
                      // Image ids 25..34 inclusive, ten images.
                      for(int i = 25;i <= 34;i++)
                      JPA.FreeImage(i);

	}
       
      public void FreeClothesPic()
	{
            // Image ids 91..98 inclusive, eight images.
            for(int i = 91;i <= 98;i++)
            JPA.FreeImage(i);

	}
      /**
       * Fires the round-4 shot. The bomb slot is marked active and the fire key is cleared before
       * the collision check, so a hit within the same call still sets b_PointRight.
       */
      public void Round4StartFire()//第四回開始子彈攻擊方式
	{
		b_BomnFire[m_FireBombIndex] = true;
		m_KeyFireStatue = 0; //子彈點OFF
		m_bBonusGet[4] = false;
		if(SetCollision(8,9 + MonsterPicStatue,0,5,0,0,8,0,4,1,m_BonusXY[4][3][0],m_BonusXY[4][3][1]))
		b_PointRight = true;

	}
	/****************************************************************/
	/*Touch Action */
	/****************************************************************/
        int sx = -100,sy = -100,ex= -100,ey = -100;
        /**
         * True while a finger is down in the grid mode.
         */
        boolean b_Touch = false;

        /**
         * During play (state 5, stage 0) in rounds 0..3 the touch is compared against the player's
         * position EsobiXY. All other states and rounds use swipe gestures. The three pointer
         * handlers must keep the same branching, or one touch would start in one mode and end in
         * the other.
         */
        protected void pointerPressed(int x,int y)//0
        {
            if(m_iGameState == 5 && GameRunStage == 0)
            {
                 if(m_iRound == 0)
                    TouchModeToXYAction(0,EsobiXY[0],EsobiXY[1],x,y);
                else if(m_iRound == 1)
                    TouchModeToXYAction(0, EsobiXY[0],EsobiXY[1], x, y);
                else if(m_iRound == 2)
                    TouchModeToXYAction(0, EsobiXY[0],EsobiXY[1], x, y);
                else if(m_iRound == 3)
                    TouchModeToXYAction(0,EsobiXY[0],EsobiXY[1],x,y);
                else if(m_iRound == 4)
                    TouchModeBasicAction(0, x, y);
                else
                   TouchModeBasicAction(0, x, y);
            }
            else
                TouchModeBasicAction(0, x, y);
            
            
        }
        protected void pointerReleased(int x,int y)//1
        {
            // Lifting the finger resets the hold counter so the next round-5 move is immediate.
            this.Arrow_AddSpeed = 0;
            if(m_iGameState == 5 && GameRunStage == 0)
            {
                
                if(m_iRound == 0)
                    TouchModeToXYAction(1,EsobiXY[0],EsobiXY[1], x, y);
               
                else if(m_iRound == 1)
                   TouchModeToXYAction(1, EsobiXY[0],EsobiXY[1], x, y);
                
                else if(m_iRound == 2)
                   TouchModeToXYAction(1,EsobiXY[0],EsobiXY[1], x, y);
   
                else if(m_iRound == 3)
                    TouchModeToXYAction(1,EsobiXY[0],EsobiXY[1],x,y);
                else if(m_iRound == 4)
                    TouchModeBasicAction(1, x, y);
                else
                   TouchModeBasicAction(1, x, y);
            }
            else
                TouchModeBasicAction(1, x, y);

            
        }
        protected void pointerDragged(int x,int y)//2
        {
            if(m_iGameState == 5 && GameRunStage == 0)
            {
                if(m_iRound == 0)
                    TouchModeToXYAction(2,EsobiXY[0],EsobiXY[1], x, y);
                
                else if(m_iRound == 1)
                   TouchModeToXYAction(2,EsobiXY[0],EsobiXY[1], x, y);
                
                else if(m_iRound == 2)
                   TouchModeToXYAction(2,EsobiXY[0],EsobiXY[1], x, y);
                else if(m_iRound == 3)
                    TouchModeToXYAction(2,EsobiXY[0],EsobiXY[1], x, y);
                else if(m_iRound == 4)
                    TouchModeBasicAction(2, x, y);
                else
                   TouchModeBasicAction(2, x, y);
            }
            else
                TouchModeBasicAction(2, x, y);
        }
        
        /**
         * Swipe mode. Press records the start point and release classifies the move, with drag
         * only updating the end point. Statue 0 = press, 1 = release, 2 = drag.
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
                    // Only the absolute distances decide between tap and swipe. For example, start
                    // (10,10) and end (100,40) gives 90 and 30: X is larger and the end is to the
                    // right, so KEY_NUM6.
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
		    // On a tie (|dx| == |dy| > 30) the vertical branch wins.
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
         * vertical key in one event. A touch exactly on the position sends none. XY is not used.
         */
        public void TouchModeToXYAction(int Statue, int x, int y, int x2, int y2)//x ,y 為方格 (左右上下),x2,y2 為滑的位置
        {
            int XY[] = new int[2];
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

                    // Arrow flags are cleared after the release keys, so a release moves one last
                    // step and then stops any hold.
                    for(int i = 0;i< 5;i++)
                    m_bKeyArrow[i] = false;
                    b_Touch = false;
                    break;
                case 2:
                    // On drag the flags are cleared first, so only the direction of the new touch
                    // point stays held.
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
         * Same logic as TouchModeToXYAction, case for case.
         */
        public void TouchModeToXYAction2(int Statue, int x, int y, int x2, int y2)//x ,y 為方格 (左右上下),x2,y2 為滑的位置
        {
            int XY[] = new int[2];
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
