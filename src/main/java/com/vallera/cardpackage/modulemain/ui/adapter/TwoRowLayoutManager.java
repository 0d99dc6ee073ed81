/*
 * A vertical LinearLayoutManager that also reports it can scroll horizontally; horizontal
 * scrolling passes straight through to the base implementation.
 */
package com.vallera.cardpackage.modulemain.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class TwoRowLayoutManager
    extends LinearLayoutManager
{

    protected TwoRowLayoutManager() {
        // The base class receives a null context.
        super(null);
    }

    @Override
    public boolean canScrollHorizontally()
    {
        // Returns true whatever the orientation is, so RecyclerView also offers horizontal drags
        // to this manager.
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returns the distance the base class actually scrolled, unchanged.
        int finalDx = super.scrollHorizontallyBy(dx, recycler, state);
        return finalDx;
    }
}
