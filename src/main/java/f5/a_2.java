// Compile-only: an obfuscated library interface of CompatHelper; holds the overrides with no known home
// (B, s, a; guessed).
package f5;

import android.graphics.Bitmap;

public interface a_2 {
    Bitmap B(Bitmap bitmap, float roundedCornerPercentage);

    Bitmap.Config s();

    String a(String packageName, String extraLibs);
}
