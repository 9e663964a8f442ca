/*
 * attachTo wires three listeners. An item decoration pads the first adapter row by the header's
 * height. A scroll listener shifts the header up by the list's scroll offset. A layout listener
 * re-runs the decorations when the header's height changes.
 */
package com.zennora.analyzer.test.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A header laid over the top of a RecyclerView: the list's first row starts below it, and it
 * scrolls away with the list.
 */
public class RecyclerViewHeader extends FrameLayout {

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachTo(final RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only adapter position 0 gets the gap. For example, a 120 px tall header leaves
                // 120 px above the first row.
                if (parent.getChildAdapterPosition(view) == 0) {
                    // This reads 0 before the header is laid out. The layout listener below
                    // corrects that once the real height is known.
                    outRect.top = getHeight();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // This follows the total scroll offset, with no clamping: after 50 px of scrolling
                // the header sits 50 px higher.
                setTranslationY(-view.computeVerticalScrollOffset());
            }
        });
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Only a height change matters, because the gap equals the height. Without
                // invalidating, the first row would keep the old gap.
                if (bottom - top != oldBottom - oldTop) {
                    recyclerView.invalidateItemDecorations();
                }
            }
        });
    }
}
