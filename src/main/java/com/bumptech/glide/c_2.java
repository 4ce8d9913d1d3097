// Shrunk, merged helper: the installed version code, and Gson's $Gson$Types statics that the copied
// Gson internals call (handed on to com.google.gson.internal.$Gson$Types).
package com.bumptech.glide;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

public class c_2 {
    /** versionCode of the installed package, or 0 when the package manager does not know it. */
    public static int g(Context context) {
        try {
            return (int) PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static Type c(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    public static Class<?> j(Type type) {
        return $Gson$Types.getRawType(type);
    }

    public static boolean e(Type first, Type second) {
        return $Gson$Types.equals(first, second);
    }

    public static String r(Type type) {
        return $Gson$Types.typeToString(type);
    }
}
