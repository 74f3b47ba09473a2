package unnamed;

public class Maze implements Gamenode {
    int Kind = -1;
    int BonusMoveIndex;
    boolean bMoveOK;
    boolean[] MazeConnectOpen = new boolean[4];
    boolean m_bBug;
    boolean m_bTrearury;
    int TreasuryIndex;
    public void Init() { }
    public void SetLive(int kind, int x, int y, int bonusMoveIndex) { }
}
