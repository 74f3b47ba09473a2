package unnamed;

/** One cell of the 6x6 pipe maze of the sea-maze round (cell i = row i/6, column i%6). */
public class Maze implements Gamenode {
	// The two open sides of each tile kind, in the order of the tile pictures (node 6, page 1):
	// 0 = up+down, 1 = left+right, 2 = up+right, 3 = up+left, 4 = down+right, 5 = down+left.
	static final int[][] OPEN = {
		{ Maze_U, Maze_D }, { Maze_L, Maze_R }, { Maze_U, Maze_R },
		{ Maze_U, Maze_L }, { Maze_D, Maze_R }, { Maze_D, Maze_L } };

	/**
	 * -1 means the cell holds no tile.
	 */
	int Kind = -1;
	int BonusMoveIndex = 0;
	boolean bMoveOK = false;
	/**
	 * Indexed by the Maze_ side constants. After SetLive exactly two are true.
	 */
	boolean[] MazeConnectOpen = new boolean[4];
	boolean m_bBug = false;
	boolean m_bTrearury = false;
	int TreasuryIndex = 0;

	public void Init() {
		Kind = -1;
		BonusMoveIndex = 0;
		bMoveOK = false;
		for (int i = 0; i < 4; i++) {
			MazeConnectOpen[i] = false;
		}
		m_bBug = false;
		m_bTrearury = false;
		TreasuryIndex = 0;
	}

	public void SetLive(int kind, int x, int y, int bonusMoveIndex) {
		// Unlike Bug.SetLive there is no Init here: the bug and treasure of the cell stay, a
		// tile already in the cell is replaced and slides in again.
		Kind = kind;
		BonusMoveIndex = bonusMoveIndex;
		bMoveOK = false;
		for (int i = 0; i < 4; i++) {
			MazeConnectOpen[i] = false;
		}
		// kind must be 0..5 or OPEN throws.
		MazeConnectOpen[OPEN[kind][0]] = true;
		MazeConnectOpen[OPEN[kind][1]] = true;
	}
}
