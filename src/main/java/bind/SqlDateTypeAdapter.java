/*
 * Writes java.sql.Date values as text in the pattern MMM d, yyyy, and a null value as a JSON null.
 */
package bind;

import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;

public final class SqlDateTypeAdapter extends TypeAdapter {

    public static final BuiltInTypeAdapterFactory FACTORY = new BuiltInTypeAdapterFactory(3);
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public final void write(com.google.gson.stream.JsonWriter jsonWriter, Object value) throws IOException {
        Date date = (Date) value;
        // SimpleDateFormat keeps mutable state, so the one shared formatter is guarded by locking
        // this adapter; its month names follow the default locale.
        synchronized (this) {
            jsonWriter.value(date == null ? null : dateFormat.format(date));
        }
    }
}
