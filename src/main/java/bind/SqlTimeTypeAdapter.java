/*
 * Writes java.sql.Time values as text in the 12-hour pattern hh:mm:ss a, and a null value as a
 * JSON null.
 */
package bind;

import java.io.IOException;
import java.sql.Time;
import java.text.SimpleDateFormat;

public final class SqlTimeTypeAdapter extends TypeAdapter {

    public static final BuiltInTypeAdapterFactory FACTORY = new BuiltInTypeAdapterFactory(4);
    
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

    @Override
    public final void write(com.google.gson.stream.JsonWriter jsonWriter, Object value) throws IOException {
        Time time = (Time) value;
        // SimpleDateFormat is not thread-safe, so calls on this adapter are serialised; hh runs
        // from 01 to 12, with the a marker telling morning from afternoon.
        synchronized (this) {
            jsonWriter.value(time == null ? null : this.timeFormat.format(time));
        }
    }
}
