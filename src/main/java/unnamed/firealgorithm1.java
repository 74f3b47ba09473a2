package unnamed;

public class firealgorithm1 {
    public void Bezier(int[][] p, int t) { }
}
