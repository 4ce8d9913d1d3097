/*
 * HTTP request built from a builder object whose five slots hold the URL, method, header builder,
 * body and tag.
 */
package okhttp3;


public final class Request {

   public final RequestBody body;
   public volatile CacheControl cacheControl;
   public final Headers headers;
   public final String method;
   public final Object tag;
   public final HttpUrl url;


   public Request(viewbinding.ListTopBinding builder) {
      this.url = (HttpUrl)builder.a;
      this.method = (String)builder.b;
      HeadersBuilder headers = (HeadersBuilder)builder.c;
      // Throws NullPointerException when the header slot is null, leaving headers, body and tag
      // unset.
      headers.getClass();
      this.headers = new Headers(headers);
      this.body = (RequestBody)builder.d;
      Object tag = builder.e;
      // With no tag given, the request is its own tag.
      if (tag == null) {
         tag = this;
      }

      this.tag = tag;
   }

   public final String header(String name) {
      return this.headers.get(name);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Request{method=");
      builder.append(this.method);
      builder.append(", url=");
      builder.append(this.url);
      builder.append(", tag=");
      Object tag = this.tag;
      // A self tag prints as null, so toString gives, for example, Request{method=GET, url=...,
      // tag=null} instead of recursing into itself.
      if (tag == this) {
         tag = null;
      }

      builder.append(tag);
      builder.append('}');
      return builder.toString();
   }
}
