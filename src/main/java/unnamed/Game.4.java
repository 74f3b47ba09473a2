package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import websurf.mobile.GameUtil;

/**
 * Main in-game screen. paintStage both draws and advances per-frame state: Bezier progress
 * counters, timers and stage flags all change here, so every call to it is one animation tick.
 */
public class Game extends GameHelp implements Gamenode
{
	firealgorithm1				  _cir;
	JavaPhoneAnimation 			  JPA;
	Image               		  _loadImg;
	int							  m_iRound		 = 0;

	// Clears the screen and draws the current game stage.
	public void paintStage( Graphics g ){
		int no=0;
		int car_2=0 , car_1=0;
		if( g != null){
			g.setColor( 0, 0, 0 );
			// The clip is reset before the fill so that a narrower clip left by the previous frame
			// cannot leave stale pixels at the edges.
			g.setClip(0, 0, FRAME_WIDTH, FRAME_HEIGHT);
			g.fillRect(0, 0, FRAME_WIDTH, FRAME_HEIGHT);
		}
		short[] Layer;
		
		int b = 0;
		switch( GameRunStage ){
		case 0:
			switch( m_iRound ){
			case 0:{
				// Question is read before the RoundStatue switch because state 2 uses it to look
				// up the correct answer after initNextQuestion may have moved NowQuestionIndex on.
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
							// Each of the four answer bubbles starts a vertical hop. It runs from
							// its base height lowered by BubblesTimeAccount steps of BubblesSpeed
							// to one step further, so every completed hop raises the bubble by
							// BubblesSpeed.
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
					if(Sword.IsEnd){
						for( int i = 0; i < 4; i++ ){
							if( m_bBonusGet[i] ){
								JPA.DrawLayer( g, null, m_BonusXY[i][3][0], m_BonusXY[i][3][1], 3, 0, 11, 0 );
								JPA.DrawLayer( g, null, m_BonusXY[i][3][0]+ _determined.BubblesWordXY[0], 
									m_BonusXY[i][3][1]+ _determined.BubblesWordXY[1], 3, 0, 12, i );
								// Bezier takes a progress value from 0 to 100 and writes the
								// current point into element [3], which the draw calls above read
								// back as the position.
								_cir.Bezier( m_BonusXY[i], m_Bonus_t[i]);
								if( m_Bonus_t[i] < 100 ){
									// The step is random, from 5 to 9, so each bubble finishes its
									// hop after roughly 11 to 20 frames and the four bubbles drift
									// out of step with each other.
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
							// PlayerAnswerIs stays -1 until the first collision, so only the first
							// bubble touched in a round is taken as the answer.
							if( PlayerAnswerIs == -1 && 
								SetCollision( 3, 
								0, 11, 2, m_BonusXY[i][3][0], m_BonusXY[i][3][1],
								1, 0, 0, 1, EsobiXY[0], EsobiXY[1] )  ){
								RoundStatue	= 2;
								bRunFreeImg	= true;
								PlayerAnswerIs	=	i;
								PlayerChooseBubbleStatue = 0;
								// Slot 4 carries the player's flight from the current position
								// into the chosen bubble, offset by EsobiInBubblesXY.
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
								// Bubbles that were not chosen finish their hop quickly at 20 per
								// frame. The chosen bubble waits until the player's flight in slot
								// 4 has ended, then moves at 10 per frame.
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
									// BubbleAdd is set only when the slot 4 flight lands, so the
									// chosen bubble rises one step once per answer rather than on
									// every hop.
									if( BubbleAdd ){
										BubblesTimeAccount[i] ++;
										BubbleAdd = false;
									}
									m_bBonusGet[i] = false;
									m_bBonusDirL[i] = !m_bBonusDirL[i];
									// PlayerChooseBubbleStatue flips after each hop, so the chosen
									// bubble moves up one step and then back down, bobbing in
									// place with the player inside.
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
					
					if( m_bBonusGet[ 4 ] ){
						_cir.Bezier( m_BonusXY[ 4 ], m_Bonus_t[ 4 ]);
						if( m_Bonus_t[ 4 ] < 100 )
							m_Bonus_t[ 4 ] += 20;
						else{
							m_bBonusGet[ 4 ]	 = false;
							// delayTime[0] marks the landing moment. The answer is judged after 2
							// s, the next question follows after 3 s, and after the fifth question
							// the game-select screen follows after 8 s.
							delayTime[0] = JavaPhoneAnimation._n();
							BubbleAdd	= true;
						}						
						EsobiXY[0]	= m_BonusXY[ 4 ][3][0];
						EsobiXY[1]	= m_BonusXY[ 4 ][3][1];
					}else{
						// While the bubble bobs, the player is pinned to it at the
						// EsobiInBubblesXY offset.
						EsobiXY[0]	= m_BonusXY[ PlayerAnswerIs ][3][0]	+_determined.EsobiInBubblesXY[0];
						EsobiXY[1]	= m_BonusXY[ PlayerAnswerIs ][3][1]	+_determined.EsobiInBubblesXY[1];
						// Judging runs only while QuestionStatue is 0. Round1Anser is stored
						// 1-based, so it is compared to the 0-based bubble index minus one.
						if( JavaPhoneAnimation._n() - delayTime[0] > 2000 && QuestionStatue == 0){
							if(RoundStatue == 2){
								Layer = JPA.GetLayer( 3, 0, 1, 2 );
								initAnswer( 8, Question, Layer );
							}
							if( PlayerAnswerIs == Round1Anser[Question]-1 )
								initAnswerIsRight();
							else
								initAnswerIsError();
						}
						else if(JavaPhoneAnimation._n() - delayTime[0] > 3000 &&!QuestionOk){
							// A round holds five questions. After the fifth, QuestionOk switches
							// the screen to the summary layers below.
							if( QuestionCount < 5 ){
								initNextQuestion();
								RoundStatue = 0;
							}else
								QuestionOk = true;
						}else if(JavaPhoneAnimation._n() - delayTime[0] > 8000 &&QuestionOk){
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
						if( QuestionStatue != 0 ){
							if( QuestionStatue == 1 ){
								JPA.DrawFrame( g, null, MoveXY[0], MoveXY[1], 3, 0 ,7 );
							} if( QuestionStatue == 2 )
								JPA.DrawFrame( g, null, MoveXY[0], MoveXY[1], 3, 0 ,8 );
						}
					
					}
				}break;
					default:break;
				}
				// One result mark is drawn for each earlier question. Layer 5*1+i is a right mark
				// and 5*2+i a wrong one; for example, question 3 answered wrongly gives layer 12.
				for( int i = 0 ;	i < QuestionCount - 1;	i++ ){
					JPA.DrawLayer( g, null, 0, 0, 3, 0 ,4, 5*( AnserRight[i] ? 1 : 2 )+i);
				}
				
				// The mark for the fifth question appears only once that question has been judged.
				if( QuestionCount == 5 && QuestionStatue != 0 )
					JPA.DrawLayer( g, null, 0, 0, 3, 0 ,4, 5*( AnserRight[4] ? 1 : 2 )+4);
				PaintScore1( g, RoundCount,	2,	_determined.StageXY,	0,	0, true, m_iRound, 0 );
				PaintScore1( g, QuestionCount,	1,	_determined.QuestionXY,	0,	0, true, m_iRound, 0 );
				// Remaining seconds are StageTime minus the elapsed milliseconds divided by 1000.
				PaintScore1( g, (int)(StageTime - (JavaPhoneAnimation._n() - delayTime[3])/1000),	2,
									_determined.Time,	0,	0, true, m_iRound, 1 );
				break;}
			case 1:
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
							// Overlay effects scroll at twice the background speed, and each one
							// is dropped once its animation ends.
							SpecialDrawDesc[i][0] += Round2BackNowSpeed *2;
							if( JavaPhoneAnimation.IsEnd( SpecialDrawDesc[i] ) )
								SpecialDrawDesc[i] = null;
						}
					}
					// The loop bound is inclusive, so stone column NowStoneIndex itself is drawn
					// and scrolled.
					for( int i = 0 ; i <= NowStoneIndex; i++ ){
						// A column is drawn and moved only while its X is positive. Once it
						// scrolls past the left edge it stays frozen and hidden.
						if( Round2StoneX[i] > 0 ){
							for( int j = 0 ; j < 4; j++ ){
								if( b_Stone[i][j] && StoneKind[i][j] < 10)
									JPA.DrawFrame(g, null, Round2StoneX[i], _determined.Round2StoneY[j], 5, 2, StoneKind[i][j]);
								if( b_Round2Bonus[i][j] != -1  ){
									// Bonus values below 100 are static pickups drawn at the
									// stone. Values of 100 and above are collected items flying
									// along slot 0, drawn with frame value - 100.
									if( b_Round2Bonus[i][j]  < 100)
										JPA.DrawFrame( g , null, Round2StoneX[i],_determined.Round2StoneY[j],
										5, 1, b_Round2Bonus[i][j]  );
									else{
										if( m_bBonusGet[ Round2BonusIndex[i][j] ] )
											_cir.Bezier( m_BonusXY[0], m_Bonus_t[0]);
										if( m_Bonus_t[0] < 100 ){
											m_Bonus_t[0] += 10;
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
					for( int i = 0 ;	i < 4;	i ++ )
						JPA.DrawLayer( g, null, 0, 0, 5, 0 ,1 , i);
					for( int i = 0 ;	i < Round1EsobiLife;	i++ )
						JPA.DrawLayer( g, null, 0, 0, 5, 0 ,1 , 4+i);
					JPA.DrawFrame( g, null, 0, 0, 5, 0, 2);
					JPA.DrawLayer( g, null, Round2QMan, 0, 5, 7, 0 , 5);
					if( b_GameOver ) {
						RunMove( 2 );
						JPA.DrawFrame( g, null, 0, MoveXY[1], 5, 0, 7 );
						if( JavaPhoneAnimation._n() - delayTime[3] > 3000 ){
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
					// The two background tiles leapfrog. A tile that has moved one full width off
					// the left is moved 2 * FRAME_WIDTH to the right, so it sits behind the other
					// tile and the scroll has no gap.
					if( Round2Back1X <= -FRAME_WIDTH )
						Round2Back1X += 2 * FRAME_WIDTH;
					if( Round2Back2X <= -FRAME_WIDTH )
						Round2Back2X += 2 * FRAME_WIDTH;
					Round2Back1X -= Round2BackNowSpeed;
					Round2Back2X -= Round2BackNowSpeed;
					if(MoveStatue){
						RunMove( 2 );
					}
					if( JavaPhoneAnimation._n() - delayTime[3] > 5000 )
						initRunStart();
					break;}
				default:break;
				}
				break;
			case 2:{
				JPA.DrawFrame( g, null, 0, 0, 7, 0, 0 );
				JPA.DrawLayer( g, null, 0, 0, 7, 0, 1 ,0);
				JPA.DrawLayer( g, null, 0, 0, 7, 0 ,1,1);
				// Remaining whole seconds are clamped at 0 so the timer never shows a negative
				// value after StageTime runs out.
				int TempTimer	= (int)((StageTime - (JavaPhoneAnimation._n() - delayTime[3]))/1000);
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
						if( _Bug[i].Statue != 0 ){
							// Bug positions are not stored on their own. Each bug follows its own
							// Bezier slot, BonusIndex.
							_Bug[i].X = m_BonusXY[_Bug[i].BonusIndex][3][0];
							_Bug[i].Y = m_BonusXY[_Bug[i].BonusIndex][3][1];
							JPA.DrawDesc(g, _Bug[i].m_Draw ,_Bug[i].X,_Bug[i].Y );
								
							// Motion state 3 is the hit state that SetMotion(1, 3, ...) sets.
							// Checking for it keeps a single hit from counting again on the next
							// frames.
							if( _character[ 1 ].MotionStatue != 3 &&
									SetCollision(
									1, _character[1].Dir, 0, 1,
									EsobiXY[0], EsobiXY[1], 7, 4+_Bug[i].Kind, 0, 1,
									_Bug[i].X, _Bug[i].Y ) ){
								SetMotion( 1, 3, 3 * m_Sec);
								delayTime[0] = JavaPhoneAnimation._n();
								// Only bugs 0 and 1 are removed on contact, and each is replaced
								// at once through SetRound3Bug(0). Other bugs stay after hitting
								// the player.
								if( i < 2 ){
									_Bug[i].SetDie();
									m_bBonusGet[i] = false;
									SetRound3Bug( 0 );
								}	
							}
						}
					}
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
									// Kind/3 selects the stat and Kind%3 the value tier. For
									// example, Kind 7 adds RoundTreasuryValue[2][1] to
									// EsobiData[2], and the pickup icon is 6.
									EsobiData[_Bug[i].Kind/3]+=RoundTreasuryValue[2][_Bug[i].Kind	% 3];
									SetGetItem( _Bug[i].Kind/3 * 3);
									m_bBonusGet[i] = false;
									_Bug[i].SetDie();
									TreasuryCount--;
								}
						}
					}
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
					// While fewer than three bugs are active, a new one appears with a 1 in 10
					// chance each frame. Treasure appears with a 1 in 25 chance while fewer than
					// four are active.
					if( BugCount < 3 && GameUtil.getRandomInt( 10 ) == 0 )
						SetRound3Bug( 1 );
					if( TreasuryCount < 4 && GameUtil.getRandomInt( 25 ) == 0 ){
						SetRound3Treasury( SetTreasuryP() );
					}
					for( int i = 0 ; i <2;	i++ ){
						if( ArtilleryDrawDesc[i] != null ){
							JPA.DrawDesc( g, ArtilleryDrawDesc[i], 
								_determined.Round3ArtilleryXY[i][0], _determined.Round3ArtilleryXY[i][1]);
								if( JavaPhoneAnimation.IsEnd( ArtilleryDrawDesc[i] ) ){
									ArtilleryDrawDesc[i] = null;
									// After a cannon animation ends, the next shot is scheduled
									// 5000 to 7999 ms later, timed from delayTime[4+i].
									Round3BombTime[i] = GameUtil.getRandomInt(3000) + 5000;
									delayTime[4+i] = JavaPhoneAnimation._n();
									initBombReady( i );
								}
							}else{
								JPA.DrawFrame( g, null, _determined.Round3ArtilleryXY[i][0], _determined.Round3ArtilleryXY[i][1],
												7, 3 , 0 );
								if( JavaPhoneAnimation._n() - delayTime[4+i] > Round3BombTime[i] ){
									initArtilleryReady( i );
								}
							}
						}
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
									delayTime[0] = JavaPhoneAnimation._n();
								}
								// A bomb that touches the player stops its flight early and goes
								// straight to the explosion branch.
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
						if( !b_GameWin ){
							// Round 3 is won by lasting until StageTime has elapsed. The win
							// banner then stays for 3 s before initRunStart.
							if( JavaPhoneAnimation._n() - delayTime[3] > StageTime ){
								bRunFreeImg = true;							
								b_GameWin = true;
								setSound( 9, false );
								delayTime[0] = JavaPhoneAnimation._n();
							}
						}
						if( b_GameWin ){
							JPA.DrawFrame( g, null, 0, 0, 7, 0, 4);
							if( JavaPhoneAnimation._n() - delayTime[0] > 3000 )
								initRunStart();
						}
						break;
				default:break;
					
				}
				break;}
			case 3:{
				// The ship bob offset moves one entry every fourth frame and wraps to 0 at the end
				// of ShipMove.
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
					// The monster moves 2 steps closer once per second, which is every m_Sec
					// frames. MonsterStep is bounded from 0 to 70 further down.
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
							if( JavaPhoneAnimation._n() - delayTime[4+i] > Round3BombTime[i] ){
								initRound4ArtilleryReady( i );
							}
						}
					}
					if( m_KeyFireStatue == 1 )
						JPA.DrawFrame( g, null, m_BonusXY[4][3][0],	m_BonusXY[4][3][1],
							8, 0, 4);
					if( JavaPhoneAnimation._n() - delayTime[9] > 8000 ){
						Round4SetMonsterAttact();
					}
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
									// When the monster's shot lands, the 8 s attack timer
									// restarts, and the player is hit only if they are at the
									// landing point.
									delayTime[9] = JavaPhoneAnimation._n();
									m_Round4MonsterAttactStatue = 0;
									if( SetCollision(
											1, _character[1].Dir, 0, 1,
											EsobiXY[0], EsobiXY[1], 8, 6,  0, 5,
											m_BonusXY[5][3][0], m_BonusXY[5][3][1] )  ){
										SetMotion( 1, 3, 3 * m_Sec);
										// A hit knocks the player back by half of EsobiXY[2].
										EsobiXY[0] -= EsobiXY[2]/2;
									}
								}
								
							} 
							
						}
					}
					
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
						// A treasure can be caught only in the second half of its arc, after
						// progress passes 50. Catching it or missing it both trigger the next
						// monster attack.
						if( m_Bonus_t[ 6 ] > 50 &&
							SetCollision(
								1, _character[1].Dir, 0, 1,
								EsobiXY[0], EsobiXY[1], 5, 1, 0, 1,
								m_BonusXY[6][3][0], m_BonusXY[6][3][1] )  ){
							m_bBonusGet[ 6 ] = false;
							Round4SetMonsterAttact();
							SetMotion( 1, 1, m_Sec);
							EsobiData[Round4TreasuryPicIndex()/3]+=
							RoundTreasuryValue[3][Round4TreasuryPicIndex()	% 3];
							SetGetItem( Round4TreasuryPicIndex()/3 * 3);
						}
					}
					if( b_RoundMonsterLose ){
						EsobiXY[0] = m_BonusXY[ 8 ][3][0];
						EsobiXY[1] = m_BonusXY[ 8 ][3][1];
					}
					PaintEsobi( g );
					if( m_Round4MonsterAttactStatue != 0 ) {
						if( m_Round4MonsterAttactStatue == 1 ) {
							if( JavaPhoneAnimation._n() - delayTime[0] < 3000 ) {
								if( m_bBonusGet[7] ) {
									if( SesMonsterPointDrawDesc != null)
										JPA.DrawDesc( g ,SesMonsterPointDrawDesc,
											m_BonusXY[7][3][0], m_BonusXY[7][3][1]);
									
									boolean m_PointChange = false;
									
									// The aiming marker's Bezier control point [1] is moved to the
									// player each frame, so the marker follows the player for the
									// 3 s before the monster fires.
									if( m_BonusXY[7][1][0] != EsobiXY[0] ) {
										m_PointChange = true;
										m_BonusXY[7][1][0] = EsobiXY[0];
									}
									
									if( m_BonusXY[7][1][1] != EsobiXY[1] ) {
										m_PointChange = true;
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
									// A successful shot costs the monster one blood point. The
									// outcome screens run only after the explosion animation
									// finishes, in the loop below.
									Round5MonsterBlood -- ;
									BombDrawDesc[i]= JPA.NewDrawDesc(
										m_BonusXY[i][3][0], m_BonusXY[i][3][1],
										8, 15 , 1, 0, -1,  1);
									
								}else{
									delayTime[1] = JavaPhoneAnimation._n();
									m_bShowMessage[i] =	true;
								}
								b_Round4Shoot = false;
								ArtilleryDrawDesc[i] = null;
								b_ArtilleryReady[i] = false;
								b_BomnFire[i] = false;
								delayTime[4+i] = JavaPhoneAnimation._n();
								// The cannon reloads 5000 to 9999 ms after each shot, whether the
								// shot hit or missed.
								Round3BombTime[i] = 5000 + GameUtil.getRandomInt( 5000 );
								ArtilleryXY[i][0] = 0;
								ArtilleryXY[i][1] = 0;
							}
						}
					}
					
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
									delayTime[1] = JavaPhoneAnimation._n();
									m_bShowMessage[i] =	true;
									if( b_FireSuccess[i] ) {
										// Each successful hit that does not kill the monster
										// pushes it back 20 steps and releases a treasure.
										MonsterStep -= 20;
										Round4SetTreasury();
									}
								}
							}
							
						}
					}
					for( int i  = 0; i < 4; i ++ ){
						if( m_bShowMessage[i] ){
							if( b_FireSuccess[i] ) {
								if( JavaPhoneAnimation._n()	- delayTime[1] < 1000 )
										JPA.DrawLayer( g, null, 0, MoveXY[1], 8, 4, 0 ,0);
								else	JPA.DrawLayer( g, null, 0, MoveXY[1], 8, 4, 0 ,1);
							}else	JPA.DrawLayer( g, null, 0, MoveXY[1], 8, 0, 8 , 1);
							if( JavaPhoneAnimation._n()	- delayTime[1] > 2000 ){
								m_bShowMessage[i] = false;
							}
						}
					}
					if( m_bBonusGet[4] ){
						_cir.Bezier( m_BonusXY[4], m_Bonus_t[4]);
						if( m_Bonus_t[4] < 100 )
							m_Bonus_t[4]+=5;
						else
							SetFirePoint();
					}
					// When MonsterStep reaches 70, the monster has reached the ship.
					// SetRoundMonsterLose starts the capture flight in slot 8, and landing ends
					// the round as lost.
					if( MonsterStep < 0 ) MonsterStep = 0;
					if( MonsterStep >= 70 ){
						if( b_RoundMonsterLose ){
							if( m_bBonusGet[8] ){
								_cir.Bezier( m_BonusXY[8], m_Bonus_t[8]);	
								if( m_Bonus_t[8] < 100 ) {
									m_Bonus_t[8] += 15;
									if( m_Bonus_t[8] >= 100 ){
										setSound( 8, false );
										m_bBonusGet[8]	= false;
										b_GameOver	= true;
										bRunFreeImg = true;
										delayTime[3] = JavaPhoneAnimation._n();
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
						if( JavaPhoneAnimation._n() - delayTime[3] > 3000 )
							initRunStart();
					}
				}break;
					case 3:
						// After the monster is defeated, MonsterStep counts down one per frame as
						// it retreats. The win is declared only when the count reaches 0.
						if( !b_GameWin ){
							if( MonsterStep <= 0 ){
								bRunFreeImg = true;							
								b_GameWin = true;
								setSound( 9, false );
								delayTime[3] = JavaPhoneAnimation._n();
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
							if( JavaPhoneAnimation._n() - delayTime[3] > 3000 )
								initRunStart();
						}
						
						break;
					default:break;
				}
									break;}
							case 4:{
								JPA.DrawFrame( g, null, 0, 0, 6, 0 ,0);
								JPA.DrawFrame( g, null, 0, 0, 6, 0 ,1);
								JPA.DrawFrame( g, null, 0, 0, 6, 0 ,2);
								JPA.DrawLayer( g, null, 0, m_bShine ? -2:0, 6, 0, 3, 0);
								JPA.DrawLayer( g, null, 0, m_bShine ? -2:0, 6, 0, 3, Round5Destination);
								g.setColor( 0, 128, 255);	
								g.setClip( 0, 0,FRAME_WIDTH, FRAME_HEIGHT);
								// temp is the remaining maze time in tenths of a second. The water
								// bar scales by temp / (MazeTime/100). For example, with MazeTime
								// 6000 and 3 s elapsed, temp is 30 and the bar is half full.
								int temp= (int)(MazeTime - (JavaPhoneAnimation._n() - delayTime[0]))/100;
								// The bar shrinks along its longer side: horizontally if it is
								// wider than tall, otherwise vertically.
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
										// The maze is a 6 by 6 grid. Column is i % 6 and row is i
										// / 6; for example, cell 14 is column 2, row 2.
										int xx=_determined.Round5MazeXY[0] +(i % 6)*_determined.Round5MazeXY[2];
										int yy = _determined.Round5MazeXY[1] + (i/ 6)*_determined.Round5MazeXY[3];
										if( _Maze[i].Kind != -1 ){
											// Tiles still sliding into place follow their Bezier
											// slot at 20 per frame and lock to the grid cell once
											// finished.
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
										// The selection cursor blinks by drawing only on even
										// frames.
										if( Round5ChooseStatue == 1 && m_TimeCount % 2 == 0 )
											if( i == Round5ChooseSeat )
												JPA.DrawLayer( g, null, xx, yy, 6, 5, 1 ,1);
									}
									// Round5EsobiIndex of -1 means the player has not yet entered
									// the grid and keeps its free position.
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
											
											// The player's step between cells moves at 10 per
											// frame. A losing fall moves at 4 per frame and ends
											// the round when it completes.
											if( m_Bonus_t[0] < 100 ){
												if( b_Round5GameOver ) {
													m_Bonus_t[0] += 4;
													if( m_Bonus_t[0] >= 100 ) {
														
														m_bBonusGet[0] = false;
														b_GameOver = true;
														setSound( 8, false );
														bRunFreeImg = true;
														delayTime[3] = JavaPhoneAnimation._n();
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
												RoundTreasuryValue[4][_Maze[i].TreasuryIndex % 3];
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
							if( !b_Round5GameOver  && !b_GameWin){
								// Each time MazeTime runs out, the path is checked. If it
								// connects, the player steps to the next cell and the timer
								// restarts at 6 s, or 1 s when b_OkGo is set. Otherwise the round
								// is lost.
								if( JavaPhoneAnimation._n() - delayTime[0] > MazeTime ){
									if( Round5MazeCheckConnect() ){						
										int NextX = _determined.Round5MazeXY[0] +(Round5EsobiNextIndex %6)*_determined.Round5MazeXY[2] + _determined.Round5MazeEsobiXY[0];
										int NextY = _determined.Round5MazeXY[1] + (Round5EsobiNextIndex / 6)*_determined.Round5MazeXY[3] + _determined.Round5MazeEsobiXY[1];
										initMutiBonus( EsobiXY[0], EsobiXY[1], NextX, NextY, 0 );
										delayTime[0] = JavaPhoneAnimation._n();
										MazeTime	= 6000L;
										if( b_OkGo )
											MazeTime	= 1000L;
									}else
										SetRound5Lose();
								}
							}
							if( b_GameOver || b_GameWin ){
								if( b_Round5GameOver ) JPA.DrawFrame( g, null, 0, MoveXY[1], 6, 0, 7);
								else JPA.DrawFrame( g, null, 0, MoveXY[1], 6, 0, 6 );
								RunMove( 2 );
								if( JavaPhoneAnimation._n() - delayTime[3] > 3000 )
									initRunStart();
							}
							break;
						default:break;
						
						}
						break;}
				default:break;
					}					
					PaintGetItem(g);
					break;
		case 3:
			JPA.DrawFrame( g, null, 0, 0, 12, 0, 0 );
			JPA.DrawFrame( g, null, 0, 0, 12, 0, 1 );
			JPA.DrawLayer( g, null, m_bShine ? -2:0, 0, 12, 0, 5, PauseModeIndex );
			for( int j = 0; j < 4; j ++ ){
				// One item icon is drawn for every 10 points of a stat; for example, 37 gives 3
				// icons.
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
		case 4:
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
					ChooseGameIndex = ChooseGameNextIndex;
					SetChooseGameMusic();
				}
				JPA.DrawLayer( g, null, m_BonusXY[ 0 ][3][0], m_BonusXY[ 0 ][3][1],
				4, 0, 4+ChooseGameIndex, 1 );
				JPA.DrawLayer( g, null, m_BonusXY[ 1 ][3][0], m_BonusXY[ 1 ][3][1],
				4, 0, 4+ChooseGameNextIndex, 1 );
				// Automatic clipping in JPA is turned off so the clip set from layer 5 confines
				// both sliding pictures to the preview window. The clip is set again before the
				// second draw.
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
		case 6:
			JPA.DrawFrame( g, null, 0, 0, 3, 0, 0);
			switch( m_iRound ){
			case 0:
				JPA.DrawFrame( g, null, 0, MoveXY[1], 3, 1 , 1);
				break;
			case 1:
				JPA.DrawFrame( g, null, 0, MoveXY[1], 5, 5 , 0);
				break;
			case 2:
				JPA.DrawFrame( g, null, 0, MoveXY[1], 7, 8 , 0);	
				break;				
			case 3:
				JPA.DrawFrame( g, null, 0, MoveXY[1], 8, 3 , 0);	
				break;
			case 4:
				JPA.DrawFrame( g, null, 0, MoveXY[1], 6, 4 , 0);	
				break;
			default:break;
			}
			if( MoveStatue ){
				RunMove( 2 );
			}
			break;
		case 8:
			JPA.DrawFrame( g, null, 0, 0, 14, 0, 0 );
			break;
		case 9:
			g.setColor( 0, 0, 0 );
			// The loading screen clears past the frame size, 60 pixels below and 10 to the right,
			// so the area outside the play frame is blanked as well.
			g.setClip( 0, 0, FRAME_WIDTH + 10, FRAME_HEIGHT + 60 );
			g.fillRect( 0, 0, FRAME_WIDTH, FRAME_HEIGHT + 60 );
			g.drawImage( _loadImg, FRAME_WIDTH/2, FRAME_HEIGHT/2, 3 );
			break;
		case 12:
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
		case 14:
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
		case 16:
			switch(RoundStatue){
			case 0:
				JPA.DrawLayer( g, null, 0, 0, 15, 0, 0, 0 );
				JPA.DrawLayer( g, null, MoveXY[0], 0, 15, 0, 0, 1 );
				if( MoveStatue ){
					MoveXY[0]	-=	10;
					// The slide moves 10 pixels per frame, and the window from 0 to 9 is 10 wide.
					// Any non-negative start therefore lands in it exactly once and snaps to 0.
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
						delayTime[0] = JavaPhoneAnimation._n();
						MoveStatue = false;
					}
				}else{
					// The second panel holds for 3 s before the scene moves on.
					if( JavaPhoneAnimation._n() - delayTime[0] > 3000 ){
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
					// The same catch as above, moving upward in 5-pixel steps into the window from
					// -4 to 0.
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
		case 18:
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
				if( FileData[i][0] != 0 ){
					JPA.DrawLayer( g, null, MoveXY[0], 0, 2, 0, 3, i );
					JPA.DrawLayer( g, null, MoveXY[0] + _determined.FileDataRoundXY[i][0],
						_determined.FileDataRoundXY[i][1], 2, 0, 5, FileData[i][0] );
					if( FileData[i][5] == 1 )
						JPA.DrawLayer( g, null, MoveXY[0], 0, 2, 0, 3, 3+i );
					int[] temp = { FileData[i][1], FileData[i][2], FileData[i][3], FileData[i][4] };
					int tempA = ReturnEsobiWearIndex( temp );
					// ReturnEsobiWearIndex packs outfit and level as outfit * 10 + level; for
					// example, 23 is outfit 2, level 3. A negative outfit draws the base figure
					// only.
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
		case 21:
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
		case 22:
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
		case 23:
			for( int i = 0; i < 3; i ++ )
				JPA.DrawLayer( g, null, 0, 0, 16, 0,0, i );
			JPA.DrawLayer( g, null, m_bShine ? -4:0, 0, 16, 0, 0, 3 );
			JPA.DrawLayer( g, null, 0, 0, 16, 0, 0, 4 );
			JPA.DrawLayer( g, null, 0, 0, 16, 0, 0, 5+RoundCount );	
			break;
		case 31:
			JPA.DrawFrame( g, null, 0, 0, 2, 0 ,0);
			// The shine flag drives every blinking element. It is cleared at random, in the first
			// two frames of each second.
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

}
