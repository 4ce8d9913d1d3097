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
         * Once true, neither timeoutAction nor the bufferedSink close runs again, so each happens
         * at most once across reads and close.
         */
        public boolean closed;
        public final BufferedSource delegate;
        public final CacheRequestImpl timeoutAction;
        public final BufferedSink bufferedSink;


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
                    // A read failure runs timeoutAction once, then the same exception reaches the
                    // caller.
                    if (!this.closed) {
                        this.closed = true;
                        this.timeoutAction.abort();
                    }

                    throw e;
                }
                BufferedSink bufferedSink = this.bufferedSink;
                if (bytes == -1L) {
                    // The buffered sink is closed only on the first -1.
                    if (!this.closed) {
                        this.closed = true;
                        this.bufferedSink.close();
                    }

                   return -1L;
                } else {
                    // The range has length bytes and ends at sink.size; e.g. size at 500 after a
                    // 200-byte read starts it at 300.
                    sink.copyTo(bufferedSink.buffer(), sink.size - bytes, bytes);
                    this.bufferedSink.emitCompleteSegments();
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
                TimeUnit timerUnit = TimeUnit.MILLISECONDS;

                try {
                    // Lets the IOException handler below compile.
                    if (false) {
                        throw (IOException) null;
                    }
                    // Called with a 100 ms limit; returning false or throwing both lead to
                    // timeoutAction.
                    discarded = Util.discard(this, 100, timerUnit);
                } catch (IOException e) {
                    // A failed discard counts as not discarded.
                }

                if (!discarded) {
                    this.closed = true;
                    this.timeoutAction.abort();
                }
            }

            // The delegate is closed on every call, even when closed was already set.
            this.delegate.close();
        }

        public GarnoLor(BufferedSource delegate, CacheRequestImpl timeoutAction, RealBufferedSink bufferedSink) {
            this.delegate = delegate;
            this.timeoutAction = timeoutAction;
            this.bufferedSink = bufferedSink;
        }

        // Rethrows any exception, checked or not, without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
