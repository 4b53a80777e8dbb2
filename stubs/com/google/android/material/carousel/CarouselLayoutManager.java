// Stand-in for Material's carousel layout manager (not in material 1.2.1): i0(), posted as
// TaskRunner kind 1, asks for a new layout pass of the carousel.
package com.google.android.material.carousel;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void i0() {
        requestLayout();
    }
}
