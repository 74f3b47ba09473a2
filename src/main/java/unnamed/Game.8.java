package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import websurf.mobile.GameUtil;

public class Game extends GameHelp implements Gamenode
{

	JavaPhoneAnimation JPA ;
	
	Font _font		= Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	int  WordFontSize = 0;
	
	int m_iRound = 0;
	

	public void initMutiBomb(int x1,int y1,int x2,int y2,int i)
	{
		boolean m_bOk = false;
		// A bonus that is already in flight is left alone. initNextQuestion clears the flags.
		if(m_bBonusGet[i] == false)
		{
			m_bBonusGet[i] = true;
			m_BonusXY[i][0][0] 	= x1;
			m_BonusXY[i][0][1] 	= y1;
			m_BonusXY[i][1][0] 	= x2;
			m_BonusXY[i][1][1] 	= y2;
			if(i == 4)
			{
				// Control point 2 lies a tenth of the way from start toward end in x, and a third
				// of the vertical gap past the end point in y. For example, start (100,200) and
				// end (0,50) give xx=10, yy=50, so the point is (90,0). Both branches compute the
				// same thing.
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
			// Slot 3 starts at the start point and holds the current position. m_Bonus_t is reset
			// to 0 so the path restarts from there.
			m_BonusXY[i][3][0] 	= m_BonusXY[i][0][0];
			m_BonusXY[i][3][1] 	= m_BonusXY[i][0][1];
			m_Bonus_t[i] 		= 0;
			m_Bonus_tAdd 		= 8;
			m_bOk = true;
		}
	}

	
	public void initMutiRound4Bonus(int x1,int y1,int x2,int y2,int i)
	{
		boolean m_bOk = false;
		if(m_bBonusGet[i] == false)
		{
			m_bBonusGet[i] = true;
			m_BonusXY[i][0][0] 	= x1;
			m_BonusXY[i][0][1] 	= y1;
			m_BonusXY[i][1][0] 	= x2;
			m_BonusXY[i][1][1] 	= y2;
			// Control point 2 is offset by half the x gap and half the y gap, measured from the
			// start point. This bends the path to the opposite side of the start point.
			int xx = (m_BonusXY[i][0][0] - m_BonusXY[i][1][0]) /2;
			int yy = (m_BonusXY[i][1][1] - m_BonusXY[i][0][1]) /2;
			m_BonusXY[i][2][0] 	= m_BonusXY[i][0][0] - xx;
			m_BonusXY[i][2][1] 	= m_BonusXY[i][0][1] -  yy;
			m_BonusXY[i][3][0] 	= m_BonusXY[i][0][0];
			m_BonusXY[i][3][1] 	= m_BonusXY[i][0][1];
			m_Bonus_t[i] 		= 0;
			m_Bonus_tAdd 		= 8;
			m_bOk = true;
		}
	}
	
	public void initFlyCounty()
	{
		// Round 0 has no previous stage, so the flight starts centred and 100 px below the screen.
		// Later rounds start from the previous round's stage.
		if(m_iRound == 0)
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
		// The control point is the midpoint, so this flight runs straight. m_Bonus_tAdd of 4 makes
		// it slower than the bonus paths, which use 8.
		m_BonusXY[0][2][0] 	= m_BonusXY[0][0][0] + (m_BonusXY[0][1][0] - m_BonusXY[0][0][0]) / 2;
		m_BonusXY[0][2][1] 	= m_BonusXY[0][0][1] + (m_BonusXY[0][1][1] - m_BonusXY[0][0][1]) / 2;
		
		m_BonusXY[0][3][0] 	= m_BonusXY[0][0][0];
		m_BonusXY[0][3][1] 	= m_BonusXY[0][0][1];
		m_Bonus_t[0] 		= 0;
		m_Bonus_tAdd 		= 4;
	}
	
	int []f = new int[3];
	public void initBomb(int index, int Width, int Hight , int BombX, int BombY)
	{
		_prjParticle[index] = new prjParticle(FRAME_WIDTH, FRAME_HEIGHT , JPA);
		_prjParticle[index].delaytime = 0;
		
		int x = BombX;
		int y = BombY;
		int power = 75;
		f[0] = 3;
		f[1] = 3;
		f[2] = 3;
		int BombHightCount = Hight;
		int BombWidthCount = Width;
		// The y value is flipped, because the particle system measures from the bottom of the
		// frame.
		_prjParticle[index].Animation(x, FRAME_HEIGHT - y, 0, -2, power, BombCount, f, BombHightCount, BombWidthCount);
	}
	
	public void initBombFireFlower()
	{
		// The left firework starts in the left half and drifts a quarter width right. The right
		// one is mirrored. Each bursts at the end point of its path.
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
	
	public void PaintEsobi(Graphics g)
	{
		int WearMoveX = 0;
		int WearMoveY = 0;

		// While moving (MotionStatue 1 or 2), layer 0 supplies the offset in its [2],[3] entries.
		// The wear layers are drawn shifted by that offset.
		if(_character[1].MotionStatue == 2 || _character[1].MotionStatue == 1)
		{
			short[]Layer = JPA.GetLayer(1, _character[1].MotionStatue * 2 + _character[1].Dir, _character[1].MotionIndex, 0);
			WearMoveX = Layer[2];
			WearMoveY = Layer[3];
		}
		if(EsobiWearIndex !=-1 && EsobiWearLevel >= 0)
		{
			// In super mode the sprite is drawn only on frames where m_bShine is true, which makes
			// it flash.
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
		// Layer 0 has already been drawn above, so only layers 1..count-1 are added here, and only
		// for states 1-3.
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
		// State 3 drifts the character left by one pixel every paint.
		if(_character[1].MotionStatue == 3)
		{
				EsobiXY[0] -= 1;
		}
		CheckEsobiWear();
	}


	public void CheckFrameOut()
	{
		// only the first boundary that is crossed gets corrected
		switch (m_iRound) 
		{
		case 0:
		{
			// Only one axis bound is corrected per call. A position that is out in both x and y
			// needs two calls. The round-0 top bound resets y to 0 rather than to the frame edge.
			if(EsobiXY[0] < _determined.EsobiFrame[0])
			{
				EsobiXY[0] = _determined.EsobiFrame[0];
			}
			else if(EsobiXY[0] > _determined.EsobiFrame[2] - EsobiXY[2])
			{
				EsobiXY[0] = _determined.EsobiFrame[2] - EsobiXY[2];
			}
			else if(EsobiXY[1] < _determined.EsobiFrame[1])
				EsobiXY[1] = 0;
			else if(EsobiXY[1] > _determined.EsobiFrame[3] - EsobiXY[3])
				EsobiXY[1] = _determined.EsobiFrame[3] - EsobiXY[3];
			}break;
		case 1:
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
		case 2:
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
		case 3:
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
	
	
	
	public void initAnswerIsRight()
	{
		// When this check holds, none of the answer bookkeeping runs.
		if(JavaPhoneAnimation._a1())return;
		// QuestionCount is incremented before the question is shown, so the current question is at
		// index QuestionCount - 1.
		AnserRight[QuestionCount - 1] = true;
		QuestionStatue 	= 1;
		SetMotion(1, 1, 20 * m_Sec);
		
		// One of four treasures gains 2. The item index is the treasure times 3.
		int GetTreasury = GameUtil.getRandomInt(4);
		EsobiData[GetTreasury] += 2;
		SetGetItem(GetTreasury * 3);
		RoundAnswerRightAccount ++ ;
		setSound(2,false);
	}
	
	public void initAnswerIsError()
	{
		QuestionStatue = 2;
		SetMotion(1, 2,  4 * m_Sec);
		setSound(3,false);
	}
	
	public void initNextQuestion()
	{
		setSound(1,false);
		StageTime = 40;
		QuestionStatue 		= 0;
		NowQuestionIndex ++;
		int Question 		= MillionGameQuestionIndex[NowQuestionIndex];
		RoundStatue 			= 0;
		QuestionCount ++;
		// delayTime[3] is taken again at the end, so the timer starts after the talk and answer
		// setup.
		delayTime[3] = JavaPhoneAnimation._n();
		initFrameMove(-FRAME_WIDTH / 2, 0);
		
		// Bonus flags are cleared so initMutiBomb and initMutiRound4Bonus can fire again for the
		// new question.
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
		delayTime[3] = JavaPhoneAnimation._n();
	}
	
	public void initShark()
	{
		NowStoneIndex		= 0;
		SharkMoveX 		= -FRAME_WIDTH / 2;
		b_Round2Clear 			= false;
		RoundStatue 			= 0;
		SharkPicIndex 	= 0;
		_character[1].Dir			= 1;
		delayTime[3] = JavaPhoneAnimation._n();
		EsobiXY[0] 			= _determined.Round2EsobiFrame[2] / 2;
		EsobiXY[1] 			= _determined.Round2EsobiFrame[3] / 2 + _determined.Round2EsobiFrame[1] ;
		
		initFrameMove(-FRAME_WIDTH / 2, 0);
		
		Round2Back1X 	= 0;
		Round2Back2X 	= FRAME_WIDTH;
		Round2BonusAccount = 25;
		
		// Every row's stones must be set before SetRound2Bonus runs, because the bonus placement
		// reads b_Stone.
		for(int i = 0 ; i < 50 ; i++)
		{
			SetRound2Stone(i);
			Round2StoneX[i] 	= FRAME_WIDTH - _determined.Round2StoneXY[0][0];
		}
		// Rows 0-2 and 47-49 never get bonuses. Rows are filled in order, so the earlier rows use
		// up Round2BonusAccount first.
		for(int i = 3 ; i < 47 ; i++)
		{
			SetRound2Bonus(i);
		}
		
		Round2BackNowSpeed =Round2BackSpeedMin;
		SharkPicSpeed = m_Sec  / Round2BackNowSpeed;
		// Integer division gives 0 when Round2BackNowSpeed is larger than m_Sec. It is forced to
		// at least 1 so it stays usable as a step or divisor.
		if(SharkPicSpeed ==0)
			SharkPicSpeed  = 1;
		
		Round1EsobiLife = 3;
	}
	
	public void temp()
	{
		switch (m_iRound) 
		{
			 case 0:
				 break;
				
		}
	}
	public void initRoundHelp()
	{
		// Row 6 of m_TextString holds one help text per round. Each round draws it into a
		// different layer of the animation.
		String sss = JPA.m_TextString[6][m_iRound];
		switch (m_iRound) 
		{
		case 0:
		{
				short []Layer = JPA.GetLayer(3, 1, 1, 1);
				Sword.Wordinit(Layer, sss, _font, m_Sec, true, null, WordFontSize);
			break;
		}
		case 1:
		{
			short []Layer = JPA.GetLayer(5, 5, 0, 6);
			Sword.Wordinit(Layer, sss, _font, m_Sec, true, null, WordFontSize);
		}break;
		case 2:
		{
			short[]Layer = JPA.GetLayer(7, 8, 0, 6);
			Sword.Wordinit(Layer, sss, _font, m_Sec, true, null, WordFontSize);
		}break;
		case 3:
		{
			short[]Layer = JPA.GetLayer(8, 3, 0, 6);
			Sword.Wordinit(Layer, sss, _font, m_Sec, true, null, WordFontSize);
		}break;
		case 4:
		{
			short[]Layer = JPA.GetLayer(6, 4, 0, 6);
			Sword.Wordinit(Layer, sss, _font, m_Sec, true, null, WordFontSize);	
		}break;
		}
	}
	public void SetRound2Stone(int Index)
	{		
		for(int i = 0 ; i < 4 ; i ++)
		{
			b_Stone[Index][i] = false;
			b_Round2Bonus[Index][i] = -1;// -1: no bonus
		}
		
		// Each row picks one stone lane about 30% of the time and two otherwise; StoneAccount is
		// always 1 or 2, so the check below always passes.
		int StoneAccount = GameUtil.getRandomInt(100) < 30 ? 2 : 1;
		
		if(StoneAccount > 0)
		{
			int []Stone = {0,1,2,3};
			// Five random swaps shuffle the lane order; only Stone[0] is read afterwards.
			for(int i = 0 ; i < 5 ; i ++)
				swap(Stone, GameUtil.getRandomInt(4), GameUtil.getRandomInt(4));
			if(StoneAccount == 2)
			{
				b_Stone[Index][Stone[0]] = true;
				// The second stone sits two lanes from the first, wrapping mod 4: 0 pairs with 2,
				// 3 pairs with 1. Two stones in a row are therefore never in adjacent lanes.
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
	
	public void SetRound2Bonus(int Index)
	{
		// Round2BonusAccount caps the bonuses for the whole round. initShark sets it to 25, and
		// each placed bonus takes one from it. Once it reaches zero, later rows get none.
		if(Round2BonusAccount > 0)
		{
			for(int i = 0 ; i < 4 ; i ++)
			{
				// A bonus is only placed in a lane with no stone, each free lane with a 1 in 3
				// chance. Lanes left without one keep -1 from SetRound2Stone.
				if(b_Stone[Index][i] == false)
				{
					if(GameUtil.getRandomInt(3) == 0)
					{
						b_Round2Bonus[Index][i] = SetTreasuryP(); 
						Round2BonusAccount --; 
					}
				}
			}
		}
	}
	
}
