/*
 * Small replacement for the maker's framework class of this name, which cannot be had.
 * Written from its callers (Game, GameHelp): plays the sounds "<path>.wav" through MMAPI, one
 * at a time; a quiet no-op when disabled, when a file is missing or when there is no audio.
 */
package websurf.mobile.wtk.midp20;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class Sound {
    private String[] paths;
    private Player player;
    private boolean enabled;
    private int volume = 100;

    public synchronized void createSound(String[] paths) {
        this.paths = paths;
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }

    /** Turning the sound off also stops what plays. */
    public synchronized void setEnable(boolean enable) {
        enabled = enable;
        if (!enable) {
            stop();
        }
    }

    /** 0..100, for the sound that plays now and the ones after it. */
    public synchronized void setVolume(int volume) {
        this.volume = volume;
        applyVolume();
    }

    public void play(int index) {
        play(index, 0, false);
    }

    public synchronized void play(int index, int start, boolean loop) {
        if (!enabled) {
            return;
        }
        stop();
        InputStream in = getClass().getResourceAsStream(paths[index] + ".wav");
        if (in == null) {
            return;
        }
        try {
            player = Manager.createPlayer(in, "audio/x-wav");
            player.realize();
            if (loop) {
                player.setLoopCount(-1);
            }
            applyVolume();
            player.start();
        } catch (Throwable e) {
            // no audio on this platform
            stop();
        }
    }

    public synchronized void stop() {
        if (player != null) {
            try {
                player.close();
            } catch (Throwable e) {
            }
            player = null;
        }
    }

    private void applyVolume() {
        try {
            ((VolumeControl) player.getControl("VolumeControl")).setLevel(volume);
        } catch (Throwable e) {
            // no player, or no volume control
        }
    }
}
