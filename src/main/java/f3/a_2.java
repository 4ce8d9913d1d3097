// Compile-only: com.bumptech.glide.load.DataSource.
package f3;

public class a_2 {
}
