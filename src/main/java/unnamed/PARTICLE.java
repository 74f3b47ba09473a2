package unnamed;

/** One particle of prjParticle: position, speed and gravity in fixed point (x1000), Y upward. */
public class PARTICLE {
	/**
	 * Fixed point: an X of 12500 is 12.5 pixels.
	 */
	int X = 0;
	int Y = 0;
	int XMov = 0;
	int YMov = 0;
	int XGrav = 0;
	int YGrav = 0;
	int LifeTime = 0;
	boolean ySwitch = false;
	int index = 0;
}
