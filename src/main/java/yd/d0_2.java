package yd;

public final class d0_2 {

   public final mc.b_2 d;
   public volatile i_2 f;
   public final s c;
   public final String b;
   public final Object e;
   public final u_2 a;


   public d0_2(androidx.fragment.app.g_2 builder) {
      this.a = (u_2)builder.a;
      this.b = (String)builder.b;
      h1.d_2 headers = (h1.d_2)builder.c;
      // This throws if the builder has no headers.
      headers.getClass();
      this.c = new s(headers);
      this.d = (mc.b_2)builder.d;
      Object tag = builder.e;
      // When no tag is given, the request itself is the tag, so the tag is never null.
      if (tag == null) {
         tag = this;
      }

      this.e = tag;
   }

   public final String a(String name) {
      return this.c.a(name);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Request{method=");
      builder.append(this.b);
      builder.append(", url=");
      builder.append(this.a);
      builder.append(", tag=");
      Object tag = this.e;
      // The default self-tag prints as null, which keeps toString from calling itself.
      if (tag == this) {
         tag = null;
      }

      builder.append(tag);
      builder.append('}');
      return builder.toString();
   }
}
