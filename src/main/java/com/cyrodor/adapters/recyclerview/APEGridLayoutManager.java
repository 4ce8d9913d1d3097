/*
 * RecyclerView grid layout manager that runs the normal grid layout but catches
 * IndexOutOfBoundsException from it and prints the stack trace, so the layout pass does not crash.
 */
package com.cyrodor.adapters.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class APEGridLayoutManager extends GridLayoutManager {

    /**
     * Only the four-argument constructor is offered, the one used when the manager is named in XML
     * layout attributes.
     */
    public APEGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Ignore index errors thrown during layout
    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

}
