package websurf.mobile.nokia.n6280;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;

import websurf.mobile.GameProperties;

public abstract class Canvas extends GameCanvas {
    public static final int KEYCODE_SOFTLEFT = -6;
    public static final int KEYCODE_SOFTRIGHT = -7;
    public static boolean vibrate = true;

    public Canvas(MIDlet midlet) { super(false); setFullScreenMode(true); }

    public abstract void initAction();
    public abstract void callAction();
    public abstract void hangupAction();
    public abstract void gameAction();
    public abstract void destroyAction();
    public abstract void paintAction(Graphics g);

    public void flushGraphics() { super.flushGraphics(); }
    public void setLeftCommand(String label) { }
    public void setRightCommand(String label) { }
    public void setGameRate(int ms) { }
    public GameProperties getProperties() { return new GameProperties(); }
    public void exitGame() { }
    public void doPauseApp() { }
    public void doDestroyApp() { }
}
