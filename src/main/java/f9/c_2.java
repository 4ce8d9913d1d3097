// Compile-only: android-youtube-player YouTubePlayerListener (b/e = state callbacks, f/h/i = second,
// duration and loaded-fraction callbacks).
package f9;

public interface c_2 {
    void b(Object player);

    void e(Object player);

    void f(Object player, float value);

    void h(Object player, float value);

    void i(Object player, float value);
}
