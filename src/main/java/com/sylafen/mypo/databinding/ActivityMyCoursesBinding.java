// Hand-written view binding of the my courses screen (layout activity_my_courses).
package com.sylafen.mypo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.sylafen.mypo.R;

import viewbinding.RequiredViews;

public final class ActivityMyCoursesBinding {
    public final RelativeLayout root;

    /**
     * Private, so inflate is the only way to build one.
     */
    private ActivityMyCoursesBinding(RelativeLayout root) {
        this.root = root;
    }

    public static ActivityMyCoursesBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the returned view is the layout's top element.
        View rootView = inflater.inflate(R.layout.activity_my_courses, null, false);
        // Sixteen ids are looked up in order, from footer to viewShopButton, and only root is
        // kept, so the screen must find any of these views again itself.
        RequiredViews.get(rootView, R.id.footer);
        RequiredViews.get(rootView, R.id.header);
        RequiredViews.get(rootView, R.id.imgEmptyList);
        RequiredViews.get(rootView, R.id.layoutEmptyList);
        RequiredViews.get(rootView, R.id.lblEmptyListText);
        RequiredViews.get(rootView, R.id.lblEmptyListTitle);
        RequiredViews.get(rootView, R.id.lblMyCoursesEmpty);
        RequiredViews.get(rootView, R.id.viewBottomButton);
        RequiredViews.get(rootView, R.id.viewCoursesCompleted);
        RequiredViews.get(rootView, R.id.viewCoursesInProgress);
        RequiredViews.get(rootView, R.id.viewCoursesOwned);
        RequiredViews.get(rootView, R.id.viewDownloadedCourses);
        RequiredViews.get(rootView, R.id.viewListTop);
        RequiredViews.get(rootView, R.id.viewMayInterest);
        RequiredViews.get(rootView, R.id.viewOffset);
        RequiredViews.get(rootView, R.id.viewShopButton);
        // Throws ClassCastException if the layout's top element is not a RelativeLayout.
        return new ActivityMyCoursesBinding((RelativeLayout) rootView);
    }
}
