// Compile-only: okhttp3 Cache.CacheRequestImpl (a = done, e = the cache, a() = abort).
package androidx.emoji2.text;

public class s {
    public boolean a;
    public Object e;

    public void a() {
        throw new UnsupportedOperationException();
    }
}
