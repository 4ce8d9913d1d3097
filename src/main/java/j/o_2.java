// Compile-only: androidx.appcompat.view.menu.MenuBuilder.
package j;

public class o_2 {
}
