package unnamed;

import java.util.Vector;
import websurf.mobile.GameUtil;

public class Game extends GameHelp implements Gamenode{
	
	boolean DEBUG_MODE = false;//測試密技模式
	
	int m_iGameState= 0;
	JavaPhoneAnimation JPA;
	
	Vector m_MenuVector;
	int m_iMainMenuCur;	
	int m_iMainMenuPageLineCount;	
	int m_iMainMenuPageStartLine;
	int m_iMainMenuLineCount;
	
	int m_iRound=0;				//記第幾輪
	
	private void initcar(){
		
	}
	
	public void keyStageStop(int iKeyCode, int iGameAction){	
		if (iKeyCode == super.KEYCODE_SOFTRIGHT) {
			setLeftCommand(new String("選單") );
			setRightCommand(null);		
			super.hangupstop = false;
			initTime();	
			m_iGameState = m_iGameStateTemp;
    	}		
	}
	
	public void keyStagemenu( int iKeyCode, int iGameAction)
	{
		if(iKeyCode == KEY_NUM2 || iGameAction==UP ||iKeyCode == KEY_NUM4 || iGameAction==LEFT)
		{
			if(m_iMainMenuCur>0)
				m_iMainMenuCur--;
			// Scroll the page up once the cursor moves above the first visible line; the start
			// line never goes below 0.
			if(m_iMainMenuCur <= (m_iMainMenuPageStartLine-1) && m_iMainMenuPageStartLine >0)
				m_iMainMenuPageStartLine--;					
		}else if(iKeyCode == KEY_NUM8 || iGameAction==DOWN || iKeyCode == KEY_NUM6 || iGameAction==RIGHT)
		{
			if(m_iMainMenuCur<m_iMainMenuLineCount-1)
				m_iMainMenuCur++;
			// Scroll down when the cursor reaches the last visible line, but keep at least a full
			// page in view: the start line never passes LineCount - PageLineCount.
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
			// This chain is not an else of the one above, so a match on [7][2] or [7][3] is still
			// tested against [7][4]..[7][6]; the texts must differ for the earlier value to stay.
			if(item.equals(JPA.m_TextString[7][4]))
				m_Stagepoint=2;
			else if(item.equals(JPA.m_TextString[7][5]))
				m_Stagepoint=3;
			else if(item.equals(JPA.m_TextString[7][6]))
				m_Stagepoint=4;
			initStage();
			m_iGameState = 5;
	    }
	}
	
	public void keyStage( int iKeyCode, int iGameAction)
	{
		 // Opening the pause menu is blocked while stage 16 or the pause stage 3 is already
		 // showing, or while MoveStatue is set; it saves the current state and stage so "back to
		 // game" can restore them.
		 if (iKeyCode == super.KEYCODE_SOFTLEFT && super.GameRunStage != 16 && super.GameRunStage != 3 &&
    		!super.MoveStatue) 
	     {			
			super.bRunFreeImg = true;
			super.PauseMode = true;
			m_iGameStateTemp = m_iGameState;				
			super.GameRunMenuTemp = super.GameRunStage;		
			super.GameRunStage = 3;
			super.b_PauseModeSetSound = false;
			super.PauseModePage = 0;
			super.b_ReturnMainMenu = false;			
			super.MoveStatue = false;
	     }	     
	     // The switch runs on the stage after the pause block above, so the same key press that
	     // opened the pause menu is then handled by stage 3.
	     switch (super.GameRunStage)
	     {	     
        case 0:
        	if (iKeyCode == super.KEYCODE_SOFTRIGHT) {
			setLeftCommand(new String("選單") );
			setRightCommand(new String("繼續") );			
			GameRunStage = 0;	
			bRunFreeImg = true;	
			changebg = false;	
			Page = 0;
	    	}  
			// In round 1, each key press shortens character 1's MotionTime by 2 while it is in
			// motion 3, clamped at 0.
			if(m_iRound == 1 && super._character[1].MotionStatue == 3){
				super._character[1].MotionTime-=2;
				if(super._character[1].MotionTime<0) super._character[1].MotionTime = 0;
				}  
			// In round 4 while Round5ChooseStatue is 0, keys go to the maze handler and the arrow
			// flags are not set.
			if(m_iRound == 4 && Round5ChooseStatue == 0)//走迷宮的按鍵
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
			
			if(iKeyCode == KEY_NUM0){
				if(m_iRound == 4 && Round5ChooseStatue == 1)
					Round5ChooseStatue=0;

			}
			else if(iKeyCode == KEY_NUM9 && m_iRound == 4){	
				b_OkGo = true;
			}
			// Debug-only key: sets RoundCount to 8 when DEBUG_MODE is on.
			if(iKeyCode == KEY_NUM1 && DEBUG_MODE){//過關				
				RoundCount=8;				
			}
        	break;
        case 1:
			if(iKeyCode == KEY_NUM5 || iGameAction==FIRE||iKeyCode == KEY_NUM0) {				
				super.bRunFreeImg = true;				
				super.GameRunStage = 17;
				m_GameScoreStatue = 0;					
			}
			break;
        case 3:
        	if (super.PauseModePage == 0) {
				if(iKeyCode == KEY_NUM5 || iGameAction==FIRE) {
					switch (super.PauseModeIndex) {
						case 0: //回遊戲
							setLeftCommand(new String("選單"));
							setRightCommand(null);
							super.bRunFreeImg = true;
							m_iGameState = 5 ;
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
						// Volume index 0 means sound off, so stepping down to 0 disables sound
						// instead of setting a volume.
						super.VOLUMEINDEX = ((super.VOLUMEINDEX-1) >= 0)?(super.VOLUMEINDEX-1):super.VOLUMEINDEX;
						if(super.VOLUMEINDEX==0){
							super._sound.setEnable(false);
							setSound(-1,true);
						}
					}else if (super.b_ReturnMainMenu == true) {
						super.ReturnMenuIndex = 0;

					}						
				}else if(iKeyCode == KEY_NUM6 || iGameAction==RIGHT){
					if (super.b_PauseModeSetSound == true) {					
						// Caps the index at 5, which assumes MUSICVOLUME has at least 6 entries.
						super.VOLUMEINDEX = ((super.VOLUMEINDEX+1) >= 6) ? super.VOLUMEINDEX:(super.VOLUMEINDEX+1);
						super._sound.setVolume(MUSICVOLUME[super.VOLUMEINDEX]);	
						setSound(0,true);						
					}else if (super.b_ReturnMainMenu == true) {
						super.ReturnMenuIndex = 1;

					}
				}
		
			}
        	break;
        case 4:
        	if(iKeyCode == KEY_NUM6 || iGameAction==RIGHT){																		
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
					if(m_iRound == 0){					
						int[] temp= new int[100];
						for(int i=0; i<100; i++){
							temp[i] = i;
						}
						for(int i=0; i<200; i++){
							// Partial shuffle: 200 random pair swaps over a 0..99 identity array,
							// so the first 30 entries are 30 distinct question indices (swaps only
							// permute, never duplicate).
							swap(temp, GameUtil.getRandomInt(100), GameUtil.getRandomInt(100));
						}
						for(int i=0; i<30; i++){						   
						   MillionGameQuestionIndex[i]=temp[i];
						}
						// -1 means no question shown yet; the question step presumably advances
						// before reading, so the first question read is
						// MillionGameQuestionIndex[0].
						NowQuestionIndex = -1;
					}
					
					GameRunStage = 6;
					initFrameMove(0,-FRAME_HEIGHT);	// 3 Loading時,的menu Move	
					
				}
				
					// Wrap the preview index into 1..4 after any key; LEFT from 1 gives 0, which
					// becomes 4, and RIGHT from 4 gives 5, which becomes 1.
					if(ChooseGameNextIndex<1) ChooseGameNextIndex = 4;
					if(ChooseGameNextIndex>4) ChooseGameNextIndex = 1;
	        	
        	break;
        case 6:
        	 	if(iKeyCode == KEY_NUM5 || iGameAction==FIRE){
        	 		initStage();
        	 		GameRunStage = 0;	
        	 		bRunFreeImg = true;
        	}
        	break;
        case 8:
        	if(iKeyCode == KEY_NUM0 || iKeyCode == KEY_NUM5 || iGameAction==FIRE) {					
					m_iGameState = 5 ;					
					ChooseFilePage=0;
					ChooseFileArrow=0;
					initLoading(18);
					initFrameMove(-FRAME_WIDTH,-FRAME_HEIGHT);					
					SetMotion(1,0,super.m_Sec);
					super.bRunFreeImg = true;
        	}
        	break;
        case 12:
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
	        		GameRunStage = 6;
					initFrameMove(0,-FRAME_HEIGHT);	// 3 Loading時,的menu Move	
					QuestionOk=false;
					ChooseGameIndex = ChooseGameNextIndex;
					// Selector slot 5 plays as round 0, the round that uses the shuffled question
					// list built just above.
					m_iRound=(ChooseGameIndex==5)?0:ChooseGameIndex;
					GameRunStage = 6;
					initFrameMove(0,-FRAME_HEIGHT);	// 3 Loading時,的menu Move	
				
			}
				// Same wrap as stage 4 but over 1..5; index 5 is mapped to round 0 when FIRE is
				// pressed.
				if(ChooseGameNextIndex<1) ChooseGameNextIndex = 5;
				if(ChooseGameNextIndex>5) ChooseGameNextIndex = 1;
        	break;
        case 14:        	
			 if (SetUIIndex == 0) {
				 if(iKeyCode == KEY_NUM6 || iGameAction==RIGHT){
	            		KeyUI = 2;
	            	// Bounded by MUSICVOLUME.length, so the volume lookup below stays in range;
	            	// RIGHT also turns sound back on.
	            	if(VOLUMEINDEX+1<super.MUSICVOLUME.length){
	            		super.VOLUMEINDEX++;
						super._sound.setEnable(true);
	            	}						
					super._sound.setVolume(MUSICVOLUME[super.VOLUMEINDEX]);
					setSound(0,true);
				}else if(iKeyCode == KEY_NUM4 || iGameAction==LEFT){
	            		KeyUI = 1;
	            	if(VOLUMEINDEX-1>=0)
	            		super.VOLUMEINDEX--;
	            	// At 0, sound is disabled instead of being set to MUSICVOLUME[0].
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
        case 15:
        	initNextStage();
    		break;
        case 16:
        	if((iKeyCode == KEY_NUM5 || iGameAction==FIRE) && super.Sword.IsEnd==true){
				initMainMenu();
    		}
		break;
        case 17:
        	// Score state 4 must be reached before any key settles the money; TakeMoney is cleared
        	// so it can't be subtracted twice.
        	if(super.m_GameScoreStatue == 4 ){
				super.bRunFreeImg = true;				
				super.TotalMoney-=super.TakeMoney;
				super.TakeMoney = 0;
				
				initNextStage();
			}
			break;
        case 18:
        	if(m_bCleanData){
        		if(iKeyCode == KEY_NUM6 || iGameAction==RIGHT)
            		CleanDataIndex = 1;
                else if(iKeyCode == KEY_NUM4 || iGameAction==LEFT)
                	CleanDataIndex = 0;
                else if(iKeyCode == KEY_NUM5 || iGameAction==FIRE){
                	if(CleanDataIndex==0){//確認刪除
                	 	// The loop index is unused: all three passes clear slot 0 of the chosen
                	 	// file, which is the stage field that marks the file as empty.
                	 	for(int i=0; i<3; i++){
                	 		FileData[ChooseFileIndex][0]=0;//每一個檔案的第一個資料是記那個關卡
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
        		if(iKeyCode == KEY_NUM2 || iGameAction==UP){
        			if(ChooseFilePage==0){
                		ChooseFileArrow--;
                		// Keep the file cursor within the three save slots, 0..2.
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
                		// Stage 0 marks an empty file: start a new game right away; otherwise open
                		// page 1 to choose continue or delete.
                		if(FileData[ChooseFileArrow][0]==0){
                			initRunStart();
                		}else{
                			ChooseFileArrow=0;
                			ChooseFilePage=1;
                		}
                		
                	}else if(ChooseFilePage==1){
                		if(ChooseFileArrow==0){
                		
                			if(FileData[ChooseFileIndex][0]!=0){//繼續喔
                				// File layout: [0] stage, [1..4] EsobiData, [5] a flag that
                				// decides whether RoundCount resumes at stage-1 or at stage.
                				for (int i = 0; i < 4; i++) {
                					EsobiData[i]=FileData[ChooseFileIndex][i+1];
                				}
                				if(FileData[ChooseFileIndex][5]==0 )
                					RoundCount=FileData[ChooseFileIndex][0]-1;
                				else if( FileData[ChooseFileIndex][5]==1)
                					RoundCount=FileData[ChooseFileIndex][0];
                			}
                			initRunStart();
                		}
                		else
                			m_bCleanData = true;
                	}
                	
                	
                }
        	}
        	
        	break;
        	
        case 20:        	
        	// The NUM2/UP and NUM8/DOWN tests are redundant here: FIRE or NUM5 returns, and every
        	// other key simply breaks.
        	if(iKeyCode != KEY_NUM2 && iGameAction!=UP && iKeyCode != KEY_NUM8 && iGameAction!=DOWN
					&& (iKeyCode == KEY_NUM5 || iGameAction==FIRE)) {
				return;
		    }
        	break;
  
        case 21://開放結局
        	if(iKeyCode == KEY_NUM4 || iGameAction==LEFT){
        		super.m_bKeyArrow[2] = true;
        	}else if(iKeyCode == KEY_NUM2 || iGameAction==UP){
        		// EsobiDataIndex is kept within 0..3.
        		EsobiDataIndex = ((EsobiDataIndex-1)<0)?EsobiDataIndex:EsobiDataIndex-1;
        	}else if(iKeyCode == KEY_NUM6 || iGameAction==RIGHT){
        		super.m_bKeyArrow[3] = true;
        	}else if(iKeyCode == KEY_NUM8 || iGameAction==DOWN){
        		EsobiDataIndex = ((EsobiDataIndex+1)>=4)?EsobiDataIndex:EsobiDataIndex+1;
        	}else if(iKeyCode == KEY_NUM0){
        		initMainMenu();
        	}
	        	
	        	break;
        case 22://看過的結局
        	if(iKeyCode == KEY_NUM2 || iGameAction==UP){
        		boolean m_bOk = false;
        		// Search upward for the previous seen ending; the test i>0 means index 0 is never
        		// chosen by this search.
        		for(int i=EndingDataIndex-1; i>0 && !m_bOk; i--){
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
        		// Index 6 is the slot past the last ending (0..5); FIRE there returns to the main
        		// menu.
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
        	
        case 23:
        	initRoundMillion();
    		break;
        case 30:
        	super.GameRunStage=0;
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

}
