/*
 * Builds a RippleDrawable whose ripple is clipped to an oval inset from the view bounds and
 * colored from the theme's colorControlHighlight attribute. createRipple is the public entry point
 * and calls the private builder, which assembles the mask, resolves the color and then combines
 * them.
 */
package graphics.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

import androidx.core.content.ContextCompat;

import com.sylafen.mypo.R;

public abstract class RippleUtils {
    private static Drawable buildRippleDrawable(Context context, int inset) {
        ColorStateList transparent = ColorStateList.valueOf(Color.TRANSPARENT);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Only the mask's coverage matters, so it is filled opaque white; the shape is an oval.
        gradientDrawable.setColor(Color.WHITE);
        gradientDrawable.setShape(GradientDrawable.OVAL);
        // The same inset applies to all four sides; for example, inset 8 on a 48x48 view gives an
        // oval inside the 32x32 square from 8 to 40.
        InsetDrawable insetDrawable = new InsetDrawable(gradientDrawable, inset, inset, inset, inset);
        ColorStateList rippleColor = transparent;

        TypedValue colorAttr = MaterialAttributes.resolve(context, R.attr.colorControlHighlight);
        ColorStateList color = null;
        if (colorAttr != null) {
            // A nonzero resourceId means the attribute points at a color resource, which may be a
            // stateful list; otherwise data holds the raw ARGB value.
            if (colorAttr.resourceId != 0) {
                color = ContextCompat.getColorStateList(context, colorAttr.resourceId);
            } else {
                color = ColorStateList.valueOf(colorAttr.data);
            }
        }

        // Falls back to a transparent ripple when the theme has no highlight color.
        if (color != null) {
            rippleColor = color;
        }
        // Null content leaves only the ripple, drawn within the oval mask.
        return new RippleDrawable(rippleColor, null, insetDrawable);
    }

    public static Drawable createRipple(Context context, int inset) {
        return buildRippleDrawable(context, inset);
    }
}
