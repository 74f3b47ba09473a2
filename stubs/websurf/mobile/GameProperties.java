/*
 * Small replacement for the maker's framework class of this name, which cannot be had.
 * Written from its callers (Game): int and boolean values by key, each write kept at once
 * in one RecordStore (one record per key: UTF key + int value), loaded at construction.
 */
package websurf.mobile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Hashtable;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class GameProperties {
    private final Hashtable values = new Hashtable();
    private final Hashtable ids = new Hashtable();
    private RecordStore store;

    public GameProperties() {
        try {
            store = RecordStore.openRecordStore("GameProperties", true);
            RecordEnumeration e = store.enumerateRecords(null, null, false);
            while (e.hasNextElement()) {
                int id = e.nextRecordId();
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(id)));
                String key = in.readUTF();
                values.put(key, new Integer(in.readInt()));
                ids.put(key, new Integer(id));
            }
            e.destroy();
        } catch (Throwable e) {
            // no RMS: the values live in memory only
        }
    }

    public synchronized int getIntProperty(String key, int def) {
        Integer v = (Integer) values.get(key);
        return v == null ? def : v.intValue();
    }

    public boolean getBooleanProperty(String key, boolean def) {
        return getIntProperty(key, def ? 1 : 0) != 0;
    }

    public synchronized void setIntProperty(String key, int value) {
        values.put(key, new Integer(value));
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeUTF(key);
            out.writeInt(value);
            byte[] b = bytes.toByteArray();
            Integer id = (Integer) ids.get(key);
            if (id != null) {
                store.setRecord(id.intValue(), b, 0, b.length);
            } else {
                ids.put(key, new Integer(store.addRecord(b, 0, b.length)));
            }
        } catch (Throwable e) {
            // kept in memory only
        }
    }

    public void setBooleanProperty(String key, boolean value) {
        setIntProperty(key, value ? 1 : 0);
    }
}
