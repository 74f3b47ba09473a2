/*
 * Keeps one game object's kind, position, size, direction, bonus slot and draw data; SetLive
 * resets it through Init and then sets Statue to 1, while SetDie and SetMoveIndex clear Statue.
 */
package unnamed;

public class Bug implements Gamenode{
	int Kind=0;
	int Statue=0;
	int X=0;
	int Y=0;
	int Dir=0;
	int W=0;
	int H=0;
	int BonusIndex=0;
	boolean m_bEyes=false;
	public short [] m_Draw;
	public void Init(){
		Statue=0;
		X=0;
		Y=0;
		Dir=0;
		W=0;
		H=0;
		BonusIndex=-1;
		Dir=0;
	}
	public void SetLive(short[] Pic,int m_K,int xx,int yy,int ww,int hh,int dd,int Bonus){
		Init();
		Dir=dd;
		Statue=1;
		Kind=m_K;
		X=xx;
		Y=yy;
		m_Draw=Pic;
		W=ww;
		H=hh;
		BonusIndex=Bonus;
		
	
	}
	public void SetDie(){
		Init();
	}
	public void SetMoveIndex(){
		Statue=0;
	}
	public void Playerrun(){
	
	}
}
