/*
 * RecyclerView linear layout manager that catches IndexOutOfBoundsException raised during layout
 * and prints it instead of crashing, and turns on predictive item animations.
 */
package com.cyrodor.adapters.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class APELinearLayoutManager extends LinearLayoutManager {

    /**
     * Only the XML-inflation constructor exists, so this manager is built from layout attributes.
     */
    public APELinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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

    /**
     * Returning true asks RecyclerView for a pre-layout pass, which lets item animators animate
     * views that enter from off screen.
     */
    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return true;
    }

}
