package app.courses;

import di.SingletonInitializer;
import storage.AppPreferences;
import util.result.Lazy;

public final class CourseRepository extends AppPreferences {

   /**
    * ShopData casts provider.getValue() to CourseRepository, so it must yield one.
    */
   public static final Lazy instance = new Lazy(SingletonInitializer.COURSE_REPOSITORY);
}
