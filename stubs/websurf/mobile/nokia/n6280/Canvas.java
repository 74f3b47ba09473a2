/*
 * Small replacement for the maker's framework class of this name, which cannot be had.
 * Written from its callers (GameMidlet, GameHelp, Game): a full-screen GameCanvas with a
 * game thread, one paintAction per flushGraphics, soft-key labels and the MIDlet hooks.
 */
package websurf.mobile.nokia.n6280;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;

import websurf.mobile.GameProperties;

public abstract class Canvas extends GameCanvas {
    public static final int KEYCODE_SOFTLEFT = -6;
    public static final int KEYCODE_SOFTRIGHT = -7;
    public static boolean vibrate = true;

    private final MIDlet midlet;
    private final Object paintLock = new Object();
    private final Object loopLock = new Object();
    private Thread thread;
    private volatile int rate = 80;
    private boolean paused, interrupted, hangup, stopped, destroyed;
    private volatile String leftLabel, rightLabel;
    private GameProperties props;

    public Canvas(MIDlet midlet) {
        super(false);
        this.midlet = midlet;
        setFullScreenMode(true);
    }

    public abstract void initAction();
    public abstract void callAction();
    public abstract void hangupAction();
    public abstract void gameAction();
    public abstract void destroyAction();
    public abstract void paintAction(Graphics g);

    /** Game thread: initAction once, then gameAction every rate ms while not paused. */
    private void loop() {
        try {
            initAction();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        while (true) {
            boolean callHangup;
            synchronized (loopLock) {
                while (paused && !stopped) {
                    try {
                        loopLock.wait();
                    } catch (InterruptedException e) {
                    }
                }
                if (stopped) {
                    return;
                }
                callHangup = hangup;
                hangup = false;
            }
            if (callHangup) {
                try {
                    hangupAction();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            long start = System.currentTimeMillis();
            try {
                gameAction();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            long wait = rate - (System.currentTimeMillis() - start);
            synchronized (loopLock) {
                if (!stopped && !paused) {
                    try {
                        loopLock.wait(wait < 5 ? 5 : wait);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
    }

    /** Paints one frame with paintAction into the off-screen buffer, adds the labels, shows it. */
    public void flushGraphics() {
        synchronized (paintLock) {
            int w = getWidth(), h = getHeight();
            Graphics g = getGraphics();
            reset(g, w, h);
            try {
                paintAction(g);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            reset(g, w, h);
            Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
            g.setFont(f);
            drawLabel(g, leftLabel, 2, h - 1, Graphics.LEFT | Graphics.BOTTOM);
            drawLabel(g, rightLabel, w - 2, h - 1, Graphics.RIGHT | Graphics.BOTTOM);
        }
        // Shown outside the lock: from the game thread this waits for the event thread,
        // which may itself be waiting for the lock in flushGraphics or paint.
        super.flushGraphics();
    }

    private static void reset(Graphics g, int w, int h) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, w, h);
    }

    private static void drawLabel(Graphics g, String s, int x, int y, int anchor) {
        if (s != null) {
            g.setColor(0x000000);
            g.drawString(s, x + 1, y + 1, anchor);
            g.setColor(0xFFFFFF);
            g.drawString(s, x, y, anchor);
        }
    }

    /** A system repaint only shows the last frame. */
    public void paint(Graphics g) {
        synchronized (paintLock) {
            super.paint(g);
        }
    }

    public void setLeftCommand(String label) {
        leftLabel = label;
    }

    public void setRightCommand(String label) {
        rightLabel = label;
    }

    public void setGameRate(int ms) {
        rate = ms;
    }

    public synchronized GameProperties getProperties() {
        if (props == null) {
            props = new GameProperties();
        }
        return props;
    }

    protected void showNotify() {
        synchronized (loopLock) {
            if (stopped) {
                return;
            }
            if (thread == null) {
                thread = new Thread() {
                    public void run() {
                        loop();
                    }
                };
                thread.start();
            } else if (interrupted) {
                interrupted = false;
                hangup = true;
                paused = false;
                loopLock.notifyAll();
            }
        }
    }

    protected void hideNotify() {
        // A hide while still current is no interruption (MicroEmulator sends one after the
        // showNotify when the current screen is set again).
        if (!isShown()) {
            pause();
        }
    }

    private void pause() {
        synchronized (loopLock) {
            if (thread == null || stopped) {
                return;
            }
            paused = true;
            interrupted = true;
            loopLock.notifyAll();
        }
    }

    public void doPauseApp() {
        pause();
        try {
            callAction();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** Stops the loop and calls destroyAction, once. Never waits for the thread. */
    public void doDestroyApp() {
        synchronized (loopLock) {
            stopped = true;
            loopLock.notifyAll();
            if (destroyed) {
                return;
            }
            destroyed = true;
        }
        try {
            destroyAction();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void exitGame() {
        doDestroyApp();
        midlet.notifyDestroyed();
    }
}
