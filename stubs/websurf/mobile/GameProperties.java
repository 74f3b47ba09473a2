package websurf.mobile;

public class GameProperties {
    public int getIntProperty(String key, int def) { return def; }
    public boolean getBooleanProperty(String key, boolean def) { return def; }
    public void setIntProperty(String key, int value) { }
    public void setBooleanProperty(String key, boolean value) { }
}
