package unnamed;
import javax.microedition.lcdui.Graphics;

public class Game extends GameHelp implements Gamenode
{

	JavaPhoneAnimation JPA;

	/********************************************
	 * 功能描述：碰撞体事件
	 * @param xx：爆炸点x坐标
	 * @param yy：爆炸点y坐标
	 ********************************************/
	public void SetHitStone(int xx, int yy)
	{
		if(JavaPhoneAnimation._a0())
			return;
		boolean setOk=false;
		// Only the first free effect slot among 10 is used; when all are busy the effect is
		// dropped.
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
		boolean setOk=false;
		// Slot 0 is skipped; bonus slots 1 to 9 are searched and the first free one is tied to the
		// chest at a,b. If none is free nothing is recorded.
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
		StageTime=90000L;
		this.RoundStatue=0;
		this.TreasuryCount=0;
		_character[1].Dir=1;
		Round2BonusAccount=25;
		delayTime[3]=JavaPhoneAnimation._n();
		delayTime[4]=JavaPhoneAnimation._n();
		delayTime[5]=JavaPhoneAnimation._n();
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
		// Two bugs of kind 0 are spawned at the start of the treasure round.
		for(int i=0;i<2;i++)
			this.SetRound3Bug(0);
	}

	/********************************************
	 * 功能描述：创建魔王的手下
	 * @param BugKind：类型
	 ********************************************/
	public void SetRound3Bug(int BugKind)
	{

		boolean b_SetOK=false;
		for(int i=0;i<10&&b_SetOK==false;i++)
		{
			if(_Bug[i].Statue==0)
			{
				BugCount++;
				b_SetOK=true;
				int xx=0,yy=0;
				// The spawn side is 0 left, 1 right, 2 top; it is passed as the bug's Dir, which
				// SetRound3Move uses to pick the opposite edge as the target.
				int temp=websurf.mobile.GameUtil.getRandomInt(3);
				int BonusIndex=-1;
				if(temp==0)
				{
					xx=-this._determined.BugWH[BugKind][0];
					// The upper bound is the frame height minus the bug height so the bug lies
					// fully inside vertically.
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
				// Only bonus slots 0 to 3 are searched; if all are taken BonusIndex stays -1, and
				// the later m_bBonusGet[-1] in SetRound3Move throws
				// ArrayIndexOutOfBoundsException.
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
		if(_Bug[index].Kind==0)
		{
			int Next_X=websurf.mobile.GameUtil.getRandomInt(this._determined.Round3EsobiFrame[2]
					- this._Bug[index].W);
			int Next_Y=websurf.mobile.GameUtil.getRandomInt(this._determined.Round3EsobiFrame[3]
					- this._Bug[index].H);
			// The bug's bonus slot is cleared before the new path is set up so the slot counts as
			// in use again while the bug travels.
			m_bBonusGet[_Bug[index].BonusIndex]=false;
			this.initMutiBonus(_Bug[index].X,_Bug[index].Y,Next_X,Next_Y,
					_Bug[index].BonusIndex);
		}
		else
		{
			int Next_X=0,Next_Y=0;
			// Dir 3 is never produced by the spawn code, which draws only 0 to 2.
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
	public void initArtilleryReady(int Index)
	{
		ArtilleryDrawDesc[Index]=JPA.NewDrawDesc(0,0,7,3,1,0,-1,1);
	}
	public void initBombReady(int Index)
	{
		int temp=websurf.mobile.GameUtil.getRandomInt(100);
		// Shell chance is 90% while fewer than three bugs have spawned and 50% afterwards.
		if((this.BugCount<3&&temp<90)||(BugCount>=3&&temp<50))
		{

			// The shell starts just above the cannon, half a shell height above its top edge, and
			// lands at a random point in the upper half of the frame; bonus slots 4 and 5 are used
			// for cannons 0 and 1.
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
		if(JavaPhoneAnimation._a1())
			return;
		boolean b_SetOK=false;
		// Treasuries live only in _Bug slots 6 to 8, so at most three exist at once; a call with
		// all three busy creates nothing and does not count.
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
				// Treasuries take slots 6 to 9 and fall back to slot 0 when all four are in use,
				// sharing it with whatever owns it.
				if(BonusIndex==-1)
					BonusIndex=0;
				short[] BugPic=null;
				_Bug[i].SetLive(BugPic,Kind,xx,yy,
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

		SesMonsterDrawDesc=JPA.NewDrawDesc(0,0,8,8,1,0,-1,1);
		RoundStatue=0;
		ShipMoveIndex=0;
		_character[1].Dir=1;
		delayTime[3]=JavaPhoneAnimation._n();
		delayTime[4]=JavaPhoneAnimation._n();
		delayTime[5]=JavaPhoneAnimation._n();
		delayTime[6]=JavaPhoneAnimation._n();
		delayTime[7]=JavaPhoneAnimation._n();
		delayTime[9]=JavaPhoneAnimation._n();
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
		Round4BomnSpeed=5;
		b_Go=false;
		b_Round4Shoot=false;
		m_Round4MonsterAttactStatue=0;
		b_RoundMonsterWin=false;
		// The monster's health is reset to the full amount each time this battle starts.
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
		if(m_Round4MonsterAttactStatue==0)
		{
			if(MonsterStep<30)
			{
				// The toggle fires only on ticks where m_TimeCount is a multiple of m_Sec/2, so
				// MonsterStatue flips between 0 and 1 twice per m_Sec ticks; m_Sec below 2 makes
				// the divisor zero and throws ArithmeticException.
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
		for(int i=0;i<4;i++)
		{
			if(b_BomnFire[i])
			{
				JPA.DrawDesc(g,ArtilleryDrawDesc[i],0,ShipMove[ShipMoveIndex][1]);
				if(JavaPhoneAnimation.IsEnd(ArtilleryDrawDesc[i])
					&& b_Round4Shoot==false)
				{
					// Reaching the end of the firing animation starts the shell once;
					// b_Round4Shoot, set true by initRound4BombReady, keeps later frames from
					// starting it again.
					this.initRound4BombReady(m_FireBombIndex);
				}
			}
			else if(b_ArtilleryReady[i])
			{
				// The cannon slides in by halving its offset every frame, e.g. -40, -20, -10, -5,
				// -2, -1, 0; integer division rounds toward zero, so both axes always reach 0.
				if(ArtilleryXY[i][0]!=0)
					ArtilleryXY[i][0]/=2;
				if(ArtilleryXY[i][1]!=0)
					ArtilleryXY[i][1]/=2;
				JPA.DrawFrame(g,null,ArtilleryXY[i][0],ArtilleryXY[i][1]
						+ShipMove[ShipMoveIndex][1],8,16+i,0);
				// The overlay layer is drawn only once the cannon has fully arrived at offset 0,0.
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
		b_ArtilleryReady[Index]=true;
		ArtilleryDrawDesc[Index]=JPA.NewDrawDesc(0,0,8,16+Index,1,0,-1,1);
		// Each cannon starts off screen in its own quadrant, signs chosen by Index: 0 up-left, 1
		// up-right, 2 down-left, 3 down-right, then slides in from there.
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
		b_Go=false;
		b_Round4Shoot=true;
		int Temp=websurf.mobile.GameUtil.getRandomInt(100);
		if(b_PointRight)
		{
			// The hit chance rises with the monster's picture stage: 30% at stage 0, 10 points
			// more per stage, and every aimed shot hits at stage 5.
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
				// at stage 5 uses the stage 4 miss points.
				if(MonsterPicStatue>=5)
					MonsterPicStatue=4;
				b_FireSuccess[Index]=false;
				this.initMutiBonus(_determined.Round4FirePointXY[m_FireBombIndex][0],
						_determined.Round4FirePointXY[m_FireBombIndex][1],
						_determined.Round4MissFireXY[MonsterPicStatue][m_FireBombIndex][0],
						_determined.Round4MissFireXY[MonsterPicStatue][m_FireBombIndex][1],
						Index);
			}
		}
		else
		{
			// Without b_PointRight the shot is never a hit but still flies to the same target as a
			// hit.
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
		// Each call reverses the fire point's path, so calls alternate between moving it out to
		// the range point and bringing it back.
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
		// MonsterStep 60 or more a hit keeps the values left by the previous call.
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
		int temp=0;
		if(m_Bonus_t[Index]<50)
			temp=0;
		else
			temp=(int)(m_Bonus_t[Index]-50)/m_BomnLastSize+1;

		return temp;
	}

	/********************************************
	 * 功能描述：魔王对着海盗船开炮
	 ********************************************/
	public void SetMonsterFirePoint()
	{
		m_bBonusGet[5]=false;
		// The shot travels from the centre of the monster's current picture rectangle to the
		// centre of the ship's rectangle in EsobiXY.
		this.initMutiBonus(_determined.Round4MonsterXY[MonsterPicStatue][0]
				+_determined.Round4MonsterXY[MonsterPicStatue][2]/2,
				_determined.Round4MonsterXY[MonsterPicStatue][1]
						+_determined.Round4MonsterXY[MonsterPicStatue][3]/2,
				EsobiXY[0]+EsobiXY[2]/2,
				EsobiXY[1]+EsobiXY[3]/2,
				5);
	}


}
