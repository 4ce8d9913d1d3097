package garnolor;

import androidx.emoji2.text.s;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import je.e_2;
import je.f_2;
import je.g_2;
import je.p_2;
import je.v_2;
import je.x_2;

public final class GarnoLor implements v_2 {
        /**
         * Once true, neither timeoutAction nor the bufferedSink close runs again, so each happens
         * at most once across reads and close.
         */
        public boolean closed;
        public final g_2 delegate;
        public final s timeoutAction;
        public final f_2 bufferedSink;


        @Override
        public final x_2 d() {
            return this.delegate.d();
        }


        @Override
        public final long h(e_2 sink, long byteCount) {
            try {
                long bytes;
                try {
                    // Lets the IOException handler below compile.
                    if (false) {
                        throw (IOException) null;
                    }
                    bytes = this.delegate.h(sink, byteCount);
                } catch(IOException e) {
                    // A read failure runs timeoutAction once, then the same exception reaches the
                    // caller.
                    if (!this.closed) {
                        this.closed = true;
                        this.timeoutAction.a();
                    }

                    throw e;
                }
                f_2 bufferedSink = this.bufferedSink;
                if (bytes == -1L) {
                    // The buffered sink is closed only on the first -1.
                    if (!this.closed) {
                        this.closed = true;
                        this.bufferedSink.close();
                    }

                   return -1L;
                } else {
                    // The range has length bytes and ends at sink.b; e.g. b at 500 after a
                    // 200-byte read starts it at 300.
                    sink.f(bufferedSink.a(), sink.b - bytes, bytes);
                    this.bufferedSink.y();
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
                    discarded = zd.c_2.r(this, 100, timerUnit);
                } catch (IOException e) {
                    // A failed discard counts as not discarded.
                }

                if (!discarded) {
                    this.closed = true;
                    this.timeoutAction.a();
                }
            }

            // The delegate is closed on every call, even when closed was already set.
            this.delegate.close();
        }

        public GarnoLor(g_2 delegate, s timeoutAction, p_2 bufferedSink) {
            this.delegate = delegate;
            this.timeoutAction = timeoutAction;
            this.bufferedSink = bufferedSink;
        }

        // Rethrows any exception, checked or not, without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
