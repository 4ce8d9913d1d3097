// Compile-only: the library owner of a pre-draw listener (unknown; handlePreDraw runs on each pre-draw).
package predraw;

public interface PreDrawHandler {
    void handlePreDraw();
}
