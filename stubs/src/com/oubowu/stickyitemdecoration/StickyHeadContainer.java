// Stands in for StickyHeadContainer of the stickyitemdecoration library (not on Maven Central):
// the layout above a list that shows a copy of the current section header.
package com.oubowu.stickyitemdecoration;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * StickyItemDecoration tells it which header is current (the callback fills the copy) and how far
 * the next header pushes it up.
 */
public class StickyHeadContainer extends FrameLayout {

    public interface DataCallback {
        void onDataChange(int pos);
    }

    private DataCallback mDataCallback;
    private int mHeaderPosition = -1;

    public StickyHeadContainer(Context context) {
        this(context, null);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(INVISIBLE);
    }

    public void setDataCallback(DataCallback dataCallback) {
        mDataCallback = dataCallback;
    }

    /** Shows the header at pos; the callback runs only when the header changes. */
    void showHeader(int pos) {
        setVisibility(VISIBLE);
        if (pos != mHeaderPosition) {
            mHeaderPosition = pos;
            if (mDataCallback != null) {
                mDataCallback.onDataChange(pos);
            }
        }
    }

    /** No header above the first visible row: nothing is shown. */
    void reset() {
        mHeaderPosition = -1;
        setVisibility(INVISIBLE);
    }

    /** Moves the copy up by the part of it that the next header covers (offset <= 0). */
    void scrollChild(int offset) {
        setTranslationY(offset);
    }
}
