package unnamed;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.midlet.MIDlet;

/**
 * Sends one HTTP GET to the address in the MIDlet property "Wapconnect-URL" (JAD or manifest).
 * Started on its own thread from the about screen; with no address set it does nothing.
 */
public class Wapconnect implements Runnable {
	MIDlet midlet;

	public Wapconnect(MIDlet midlet) {
		this.midlet = midlet;
	}

	public void run() {
		HttpConnection c = null;
		// Any failure, a bad address included, ends the thread without a word to the caller.
		try {
			String url = midlet.getAppProperty("Wapconnect-URL");
			// A value of only spaces counts as no address.
			if (url == null || (url = url.trim()).length() == 0) {
				return;
			}
			c = (HttpConnection) Connector.open(url);
			c.setRequestMethod(HttpConnection.GET);
			// Asking for the response code sends the request. The body is never read.
			c.getResponseCode();
		} catch (Throwable t) {
		} finally {
			if (c != null) {
				try {
					c.close();
				} catch (Throwable t) {
				}
			}
		}
	}
}
