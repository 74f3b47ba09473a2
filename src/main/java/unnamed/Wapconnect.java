package unnamed;

import javax.microedition.midlet.MIDlet;

public class Wapconnect implements Runnable {
    public Wapconnect(MIDlet midlet) { }
    public void run() { }
}
