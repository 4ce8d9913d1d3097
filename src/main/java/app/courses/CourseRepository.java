package app.courses;

import app.config2.ConfigType;
import storage.AppPreferences;
import util.result.Lazy;

public final class CourseRepository extends AppPreferences {

   /**
    * HomeData casts provider.getValue() to CourseRepository, so it must yield one.
    */
   public static final Lazy provider = new Lazy(ConfigType.TYPE_27);
}
