package bind;

import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;

public final class SqlDateTypeAdapter extends v8.s {

    public static final KindAdapter FACTORY = new KindAdapter(3);
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public final void b(com.google.gson.stream.JsonWriter jsonWriter, Object value) throws IOException {
        Date date = (Date) value;
        // SimpleDateFormat keeps mutable state, so formatting on this shared instance is
        // serialized by locking the adapter.
        synchronized (this) {
            jsonWriter.value(date == null ? null : dateFormat.format(date));
        }
    }
}
