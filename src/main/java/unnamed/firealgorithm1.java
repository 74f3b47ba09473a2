package unnamed;

public class firealgorithm1 {
	/**
	 * Quadratic Bezier from p[0] (start) to p[1] (end) with control point p[2], at t percent.
	 * The point is written into p[3]; p[0..2] are only read, so callers may move them while a
	 * path runs. t is clamped to 0..100, so t=0 gives exactly p[0] and t=100 exactly p[1].
	 */
	public void Bezier(int[][] p, int t) {
		if (t < 0) {
			t = 0;
		} else if (t > 100) {
			t = 100;
		}
		int u = 100 - t;
		for (int k = 0; k < 2; k++) {
			// For start 0, end 100, control 100 and t 50: (0 + 500000 + 250000) / 10000 = 75.
			// Coordinates must stay under about 200000 or the sum overflows int.
			p[3][k] = (u * u * p[0][k] + 2 * u * t * p[2][k] + t * t * p[1][k]) / 10000;
		}
	}
}
