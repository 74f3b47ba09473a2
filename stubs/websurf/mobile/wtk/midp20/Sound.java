package websurf.mobile.wtk.midp20;

public class Sound {
    public void createSound(String[] paths) { }
    public boolean isEnabled() { return false; }
    public void setEnable(boolean enable) { }
    public void setVolume(int volume) { }
    public void play(int index) { }
    public void play(int index, int start, boolean loop) { }
    public void stop() { }
}
