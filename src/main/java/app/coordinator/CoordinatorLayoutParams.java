/*
 * Margin layout params that carry coordinator settings: anchor id and gravity, child gravity,
 * keyline, inset and dodge edges, pixel offsets, and an optional behavior. Every constructor sets
 * the same defaults: -1 for anchorId and keyline, and 0 for the gravities and edges. The XML
 * constructor then reads styled attributes over those defaults and may create a behavior by
 * reflection. Behavior constructors are cached in a per-thread map keyed by class name. The
 * touch-block flags are read back by index through didBlockInteraction.
 */
package app.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import api.ApiUrls;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Each constructor allocates its own scratch rect, so no two params instances share one.
     */
    public final Rect tempRect;
    public boolean didBlockTouchOther;

    public CoordinatorLayoutBehavior behavior;
    public boolean didBlockTouchAbove;
    public boolean didBlockTouchDown;
    /**
     * Set only by the XML constructor, and it is true whenever the behavior attribute is present,
     * even when its value is empty and no behavior is created.
     */
    public boolean behaviorResolved = false;
    public boolean didBlockTouchBelow;
    public int insetEdge;
    public int dodgeInsetEdges;
    public int horizontalOffset;
    public int verticalOffset;
    public int gravity;
    public int anchorGravity;
    public int anchorId;
    public int keyline;
    public View anchorView;
    public View dodgeView;

    public CoordinatorLayoutParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);
        // These match the defaults the attribute getters fall back to, so params built in code
        // look like XML params with no attributes set.
        anchorId = -1;
        keyline = -1;
        gravity = 0;
        anchorGravity = 0;
        insetEdge = 0;
        dodgeInsetEdges = 0;
        tempRect = new Rect();
    }

    public CoordinatorLayoutParams(CoordinatorLayoutParams params) {
        // Only what the superclass copies from params carries over. Gravity, anchor, keyline,
        // edges and behavior are reset to their defaults, not copied.
        super(params);
        gravity = 0;
        anchorGravity = 0;
        keyline = -1;
        anchorId = -1;
        insetEdge = 0;
        dodgeInsetEdges = 0;
        tempRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
        anchorId = -1;
        keyline = -1;
        gravity = 0;
        anchorGravity = 0;
        insetEdge = 0;
        dodgeInsetEdges = 0;
        tempRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
        anchorId = -1;
        keyline = -1;
        gravity = 0;
        anchorGravity = 0;
        insetEdge = 0;
        dodgeInsetEdges = 0;
        tempRect = new Rect();
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        anchorId = -1;
        keyline = -1;
        gravity = 0;
        anchorGravity = 0;
        insetEdge = 0;
        dodgeInsetEdges = 0;
        tempRect = new Rect();

        // Each getter falls back to the value the field already holds, so a missing attribute
        // leaves that default in place.
        TypedArray attributes = context.obtainStyledAttributes(attrs, x.a_2.b);
        this.gravity = attributes.getInteger(0, 0);
        this.anchorId = attributes.getResourceId(1, -1);
        this.anchorGravity = attributes.getInteger(2, 0);
        this.keyline = attributes.getInteger(6, -1);
        this.insetEdge = attributes.getInt(5, 0);
        this.dodgeInsetEdges = attributes.getInt(4, 0);

        // A present but empty value leaves behavior null while behaviorResolved stays true.
        this.behaviorResolved = attributes.hasValue(3);
        if (this.behaviorResolved) {
            String value = attributes.getString(3);
            if (TextUtils.isEmpty(value)) {
                this.behavior = null;
            } else {
                // Relative names resolve against the app package or the default widget package.
                String className;
                // For example, ".Foo" in package p.q becomes "p.q.Foo". A bare "Foo" becomes
                // CoordinatorLayout.WIDGET_PACKAGE_NAME plus ".Foo" when it is non-empty.
                if (value.startsWith(".")) {
                    className = context.getPackageName() + value;
                } else if (value.indexOf('.') >= 0) {
                    className = value;
                } else {
                    String defValue = CoordinatorLayoutMembers.WIDGET_PACKAGE_NAME;
                    if (TextUtils.isEmpty(defValue)) {
                        className = value;
                    } else {
                        className = defValue + '.' + value;
                    }
                }
                CoordinatorLayoutBehavior behaviour;
                try {
                    // The map is created the first time each thread gets here. After that, a class
                    // name is resolved to its constructor once per thread.
                    ThreadLocal constructors = CoordinatorLayoutMembers.sConstructors;
                    Map constructorMap = (Map) constructors.get();
                    if (constructorMap == null) {
                        constructorMap = new HashMap();
                        constructors.set(constructorMap);
                    }
                    Constructor constructor = (Constructor) constructorMap.get(className);
                    if (constructor == null) {
                        // The class is loaded without being initialized. It needs a constructor
                        // matching CoordinatorLayout.CONSTRUCTOR_PARAMS, and that constructor is called with
                        // context and attrs.
                        constructor = Class.forName(className, false, context.getClassLoader())
                                .getConstructor(CoordinatorLayoutMembers.CONSTRUCTOR_PARAMS);
                        constructor.setAccessible(true);
                        constructorMap.put(className, constructor);
                    }
                    // Any failure is wrapped in a RuntimeException with the original as its cause.
                    // This includes an unknown class, a missing constructor, an exception inside
                    // the constructor, or a result that is not a CoordinatorLayoutBehavior.
                    behaviour = (CoordinatorLayoutBehavior) constructor.newInstance(context, attrs);
                } catch (Exception e) {
                    throw new RuntimeException(ApiUrls.withPath("Could not inflate Behavior subclass ", className), e);
                }
                this.behavior = behaviour;
            }
        }
        // The array is recycled before onAttachedToLayoutParams is called. The behavior receives
        // these params only when one was created.
        attributes.recycle();
        CoordinatorLayoutBehavior behaviour = this.behavior;
        if (behaviour != null) {
            behaviour.onAttachedToLayoutParams(this);
        }
    }

    /**
     * Index 0 reads didBlockTouchBelow and 1 reads didBlockTouchAbove. Any other index gives
     * false, and didBlockTouchOther and didBlockTouchDown are never read here.
     */
    public final boolean didBlockInteraction(int index) {
        if (index == 0) return this.didBlockTouchBelow;
        if (index != 1) return false;
        return this.didBlockTouchAbove;
    }
}
