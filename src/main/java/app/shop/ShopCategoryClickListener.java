/*
 * Click handler for one shop category entry, chosen by the index given at construction. Index 0
 * opens category "1", index 1 opens "3", index 2 opens "2", and any other index opens "6", each
 * with its own localized title.
 */
package app.shop;

import android.view.View;

import com.sylafen.mypo.R;
import com.sylafen.mypo.view.shop.ShopView;
import kotlin.jvm.internal.Intrinsics;

public final class ShopCategoryClickListener implements View.OnClickListener {
   public final int index;
   public final ShopView shopView;

   public ShopCategoryClickListener(ShopView shopView, int index) {
      this.index = index;
      this.shopView = shopView;
   }

   @Override
   public final void onClick(View view) {
      int index = this.index;
      ShopView shopView = this.shopView;
      String title;
      // Example: index 1 passes the first check, fails the second, and opens category "3" with the
      // shopCategory2 title. Index 5 falls through all three checks to category "6".
      if (index != 0) {
         if (index != 1) {
            if (index != 2) {
               // The Kotlin null check on shopView is repeated in every branch and throws if the
               // view is null.
               Intrinsics.checkNotNullParameter(shopView, "this$0");
               title = shopView.getString(R.string.shopCategory4);
               Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.shopCategory4)");
               shopView.openShopCategoryWithLabel("6", title);
            } else {
               Intrinsics.checkNotNullParameter(shopView, "this$0");
               title = shopView.getString(R.string.shopCategory3);
               Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.shopCategory3)");
               shopView.openShopCategoryWithLabel("2", title);
            }
         } else {
            Intrinsics.checkNotNullParameter(shopView, "this$0");
            title = shopView.getString(R.string.shopCategory2);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.shopCategory2)");
            shopView.openShopCategoryWithLabel("3", title);
         }
      } else {
         Intrinsics.checkNotNullParameter(shopView, "this$0");
         title = shopView.getString(R.string.shopCategory1);
         Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.shopCategory1)");
         shopView.openShopCategoryWithLabel("1", title);
      }

   }
}
