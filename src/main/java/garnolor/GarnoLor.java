package garnolor;

import okhttp3.CacheRequestImpl;
import okhttp3.internal.Util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.RealBufferedSink;
import okio.Source;
import okio.Timeout;

public final class GarnoLor implements Source {
        /**
         * Once true, neither the cache request's abort nor the cache body's close runs again, so
         * each happens at most once across reads and close.
         */
        public boolean closed;
        public final BufferedSource delegate;
        public final CacheRequestImpl cacheRequest;
        public final BufferedSink cacheBody;


        @Override
        public final Timeout timeout() {
            return this.delegate.timeout();
        }


        @Override
        public final long read(Buffer sink, long byteCount) {
            try {
                long bytes;
                try {
                    // Lets the IOException handler below compile.
                    if (false) {
                        throw (IOException) null;
                    }
                    bytes = this.delegate.read(sink, byteCount);
                } catch(IOException e) {
                    // A read failure aborts the cache request once, then the same exception reaches the
                    // caller.
                    if (!this.closed) {
                        this.closed = true;
                        this.cacheRequest.abort();
                    }

                    throw e;
                }
                if (bytes == -1L) {
                    // The buffered sink is closed only on the first -1.
                    if (!this.closed) {
                        this.closed = true;
                        this.cacheBody.close();
                    }

                   return -1L;
                } else {
                    // The range has length bytes and ends at sink.size; e.g. size at 500 after a
                    // 200-byte read starts it at 300.
                    sink.copyTo(this.cacheBody.buffer(), sink.size - bytes, bytes);
                    this.cacheBody.emitCompleteSegments();
                    return bytes;
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public final void close() throws IOException {
            boolean discarded = false;
            if (!this.closed) {
                try {
                    // Lets the IOException handler below compile.
                    if (false) {
                        throw (IOException) null;
                    }
                    // Called with a 100 ms limit; returning false or throwing both abort the cache
                    // request.
                    discarded = Util.discard(this, 100, TimeUnit.MILLISECONDS);
                } catch (IOException e) {
                    // A failed discard counts as not discarded.
                }

                if (!discarded) {
                    this.closed = true;
                    this.cacheRequest.abort();
                }
            }

            // The delegate is closed on every call, even when closed was already set.
            this.delegate.close();
        }

        public GarnoLor(BufferedSource delegate, CacheRequestImpl cacheRequest, RealBufferedSink cacheBody) {
            this.delegate = delegate;
            this.cacheRequest = cacheRequest;
            this.cacheBody = cacheBody;
        }

        // Rethrows any exception, checked or not, without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
