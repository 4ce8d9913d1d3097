/*
 * Runs one HTTP request synchronously through an ordered chain of interceptors. execute marks the
 * call as used, registers it with the client's dispatcher, runs the chain, and then reports the
 * call finished. clone returns a fresh, unexecuted call with the same client, request and
 * WebSocket flag.
 */
package okhttp3;

import java.io.IOException;
import java.util.ArrayList;
import okhttp3.internal.CacheOrConnectInterceptor;
import okhttp3.internal.http.BridgeInterceptor;
import okhttp3.internal.http.CallServerInterceptor;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.internal.http.RetryAndFollowUpInterceptor;
import okhttp3.internal.platform.Platform;

public final class RealCall implements Cloneable {

   public final OkHttpClient client;
   /**
    * Set under the lock in execute and never cleared, so a second execute throws.
    */
   public boolean executed;
   /**
    * Assigned in newRealCall, not in the constructor; execute dereferences it, so calls are
    * expected to come from newRealCall.
    */
   public EventListener eventListener;
   public final Request originalRequest;
   public final RetryAndFollowUpInterceptor retryAndFollowUpInterceptor;
   public final boolean forWebSocket;


   public RealCall(OkHttpClient client, Request request, boolean forWebSocket) {
      this.client = client;
      this.originalRequest = request;
      this.forWebSocket = forWebSocket;
      // One retry interceptor per call; execute gives it the stack trace before the chain runs.
      this.retryAndFollowUpInterceptor = new RetryAndFollowUpInterceptor(client, forWebSocket);
   }

   public static RealCall newRealCall(OkHttpClient client, Request request, boolean forWebSocket) {
      RealCall call = new RealCall(client, request, forWebSocket);
      call.eventListener = client.eventListenerFactory.listener;
      return call;
   }

   // A call can be run only once
   public final Response execute() throws IOException {
      // The check and set happen together under the lock, so two threads racing on execute get one
      // run and one IllegalStateException.
      synchronized(this) {
         if (this.executed) {
            throw new IllegalStateException("Already Executed");
         }
         this.executed = true;
      }

      this.retryAndFollowUpInterceptor.callStackTrace = Platform.PLATFORM.getStackTraceForCloseable();
      // Throws NullPointerException at this point if no listener was assigned.
      this.eventListener.getClass();

      try {
         this.client.dispatcher.executed(this);
         return this.getResponseWithInterceptorChain();
      } catch (IOException failure) {
         this.eventListener.getClass();
         throw failure;
      } finally {
         // This always runs, whether the call succeeded or failed, and pairs with the executed(this)
         // call above.
         this.client.dispatcher.finished(this);
      }
   }

   @Override
   public final Object clone() {
      // Only the construction inputs are copied; executed starts false, so the clone can run even
      // after this call has run.
      OkHttpClient client = this.client;
      Request request = this.originalRequest;
      boolean forWebSocket = this.forWebSocket;
      return newRealCall(client, request, forWebSocket);
   }

   public final Response getResponseWithInterceptorChain() throws IOException {
      // The list order is the chain order. The client's interceptors come first and the call-server
      // interceptor comes last. Network interceptors are added only for calls that are not WebSocket
      // calls.
      ArrayList list = new ArrayList();
      OkHttpClient client = this.client;
      list.addAll(client.interceptors);
      list.add(this.retryAndFollowUpInterceptor);
      list.add(new BridgeInterceptor(client.cookieJar));
      Cache cache;
      // Kind 0 gets the Cache's internalCache when the client has a Cache, otherwise the client's
      // own internalCache.
      list.add(new CacheOrConnectInterceptor((cache = client.cache) != null ? cache.internalCache : client.internalCache, 0));
      list.add(new CacheOrConnectInterceptor(client, 1));
      if (!this.forWebSocket) {
         list.addAll(client.networkInterceptors);
      }

      list.add(new CallServerInterceptor(this.forWebSocket));
      // The chain starts at index 0 with the original request and the client's connect, read and
      // write timeouts.
      RealInterceptorChain chain = new RealInterceptorChain(list, null, null, null, 0, this.originalRequest, this, this.eventListener, client.connectTimeout, client.readTimeout, client.writeTimeout);
      return chain.proceed(this.originalRequest);
   }
}
