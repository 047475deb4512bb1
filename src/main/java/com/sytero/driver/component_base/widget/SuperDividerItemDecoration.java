/*
 * Reserves a 1-pixel gap after each item in getItemOffsets and paints a grey rectangle into that
 * gap in onDraw. Both methods ask hasDivider, so the painted rectangles match the reserved space.
 * The gap goes below the item for VERTICAL and to the right for any other orientation value. The
 * builder only carries orientation and the last-divider flag into the constructor. Its Context
 * argument is not kept.
 */
package com.sytero.driver.component_base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 1px light grey dividers between items, and after the last one when the builder asks.
 */
public class SuperDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Pixels, not dp, so the line is one physical pixel thick on every screen density.
     */
    private static final int DIVIDER_SIZE = 1;
    private final int orientation;
    private final boolean showLastDivide;
    private final Paint paint = new Paint();

    public SuperDividerItemDecoration(Builder builder) {
        orientation = builder.orientation;
        showLastDivide = builder.showLastDivide;
        paint.setColor(Color.parseColor("#E5E5E5"));
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        // A child with no adapter position, such as one being removed, gets neither space nor a
        // line.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With 5 items and showLastDivide false, positions 0 to 3 get dividers and position 4 gets
        // none. With no adapter, every positioned child gets one.
        return showLastDivide || adapter == null || position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            // The offsets are cleared explicitly because outRect may arrive holding values.
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, DIVIDER_SIZE);
        } else {
            outRect.set(0, 0, DIVIDER_SIZE, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line starts past the child's bottom margin and adds translationY, so it
                // moves with the item during animations.
                float top = child.getBottom() + params.bottomMargin + child.getTranslationY();
                // The line spans the parent's width inside its left and right padding.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + DIVIDER_SIZE, paint);
            } else {
                // This is the horizontal mirror: the line starts past the right margin, follows
                // translationX, and spans the height inside the vertical padding.
                float left = child.getRight() + params.rightMargin + child.getTranslationX();
                c.drawRect(left, parent.getPaddingTop(), left + DIVIDER_SIZE, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }

    public static class Builder {
        private int orientation = LinearLayoutManager.VERTICAL;
        private boolean showLastDivide;

        /**
         * The context is accepted and ignored.
         */
        public Builder(Context context) {
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setIsShowLastDivide(boolean show) {
            showLastDivide = show;
            return this;
        }
    }
}
