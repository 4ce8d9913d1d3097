package app.courses;

import app.config2.ConfigType;
import util.result.f_2;
import util.MediaScanner;

public final class CourseRepository extends MediaScanner {

   /**
    * HomeData casts provider.a() to CourseRepository, so it must yield one.
    */
   public static final f_2 provider = new f_2(ConfigType.TYPE_27);
}
