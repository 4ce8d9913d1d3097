/*
 * Wraps one category JSON object, letting BaseItem read it first and then keeping its "id" string
 * in a public field.
 */
package app.courses;

import model.BaseItem;
import org.json.JSONObject;
import util.JsonUtils;

public final class CategoryItem extends BaseItem {
   public String id;

   public CategoryItem(JSONObject jsonObject) {
      super(jsonObject);
      JsonUtils.getString(jsonObject, "status");
      this.id = JsonUtils.getString(jsonObject, "id");
   }
}
