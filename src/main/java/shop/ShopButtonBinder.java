// Hand-written view binding of the shop button include (layout view_shop_button).
package shop;

import android.view.View;

import com.sylafen.mypo.R;

import viewbinding.RequiredViews;

public final class ShopButtonBinder {
    public final View root;

    private ShopButtonBinder(View root) {
        this.root = root;
    }

    public static ShopButtonBinder bind(View rootView) {
        RequiredViews.get(rootView, R.id.btnShop);
        return new ShopButtonBinder(rootView);
    }
}
