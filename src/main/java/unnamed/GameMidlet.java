package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class GameMidlet extends MIDlet {
    
    Game game;
    public static int _D_D = 0;
    public void startApp() throws MIDletStateChangeException {
    		// The static counter lets only the first startApp play the intro animation; every
    		// later call, such as a resume after pause, goes to _d_d.
    		if (_D_D == 0) {
    			
                new JavaPhoneAnimation(this,0)._e();
                _D_D++;
            } else {
                _d_d();
            }
    }
    /** Called when MIDlet is paused. **/
    protected void pauseApp() {
        // the game canvas does not exist until the intro animation has finished
        if (game != null) {
            game.doPauseApp();
        }
    }
    /** Called before the MIDlet object is destroyed. **/
    protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
        if (game != null) {
            game.doDestroyApp();
        }
    }
    /* Display the Game Canvas. */
    public void _c_c() {
       // A new Game is created each time this runs, and it becomes the current screen.
       game = new Game(this);
       Display.getDisplay(this).setCurrent(game);
    }
        public void _d_d() throws MIDletStateChangeException
	    {
	        // Resumed after a pause: showing the canvas again resumes its game loop.
	        if (game != null) {
	            Display.getDisplay(this).setCurrent(game);
	        }
	    }
	    /* Start the Game. */
	    public void _a_a() {
	        _c_c();
	    }

	    /* Resume the Game. */
	    public void _b_b() {
	        // _d_d declares a checked exception, so it is caught here and not passed on.
	        try {
	            _d_d();
	        } catch (MIDletStateChangeException e) {
	        }
	    }
}
