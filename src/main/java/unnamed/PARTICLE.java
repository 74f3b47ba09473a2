package unnamed;

public class PARTICLE {
    int X, Y, XMov, YMov, XGrav, YGrav, LifeTime, index;
    boolean ySwitch;
}
