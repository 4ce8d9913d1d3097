// Compile-only: okhttp3.MediaType.
package yd;

public class w_2 {
}
