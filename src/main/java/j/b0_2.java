// Compile-only: androidx.appcompat.view.menu.MenuPresenter.Callback (e = onCloseMenu, o = onOpenSubMenu).
package j;

public interface b0_2 {
    void e(o_2 menu, boolean allMenusAreClosing);

    boolean o(o_2 menu);
}
