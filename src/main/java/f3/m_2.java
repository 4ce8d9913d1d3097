// Compile-only: com.bumptech.glide.load.Options.
package f3;

public class m_2 {
}
