/*
 * Builds one equally wide text tab per page title of a ViewPager and keeps the tabs in step with
 * it. setViewPager creates the tabs and registers this view as the pager's page listener. Each
 * page selection recolours the tabs and stores the index, and dispatchDraw then paints an
 * underline beneath the stored tab, over the children. A tab tap sets the pager's current item;
 * when the page changes, that comes back through onPageSelected.
 */
package cn.pririrex.www.views.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.pririrex.www.utils.Common;

import com.app.vipc.R;

/**
 * The tabs of a ViewPager, one per page title, on a white background: the selected one is red and
 * underlined. A tap on a tab shows its page.
 */
public class RedFgWhiteBgIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private final Paint linePaint = new Paint();
    private boolean customView;
    private ViewPager viewPager;
    /**
     * Index of the tab to underline. It starts at 0 and is set only by onPageSelected.
     */
    private int selected;

    public RedFgWhiteBgIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        linePaint.setColor(getResources().getColor(R.color.NewRedTheme));
    }

    /** With a custom view the tabs are only coloured, without the underline. */
    public void setCustomView(boolean customView) {
        this.customView = customView;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        // Drops any earlier tabs so that every child is one of the TextViews built below, which
        // onPageSelected casts.
        removeAllViews();
        // The pager must already have an adapter, because getCount is called on it directly.
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            // Each iteration gets its own copy, so each tab's click opens its own page and not the
            // loop's final index.
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            // Width 0 with weight 1 splits the row evenly: with three titles, each tab gets a
            // third of the width.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Colours the tabs and sets the underline for the page already showing, because no
        // selection event arrives for that page.
        onPageSelected(pager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(i == position ? R.color.NewRedTheme : R.color.lobby_text));
        }
        invalidate();
    }

    /**
     * Left empty, so the underline jumps on selection and does not follow a drag.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // getChildAt gives null when selected is past the last tab, for example before any tabs
        // exist, and then nothing is drawn.
        View tab = getChildAt(selected);
        if (!customView && tab != null) {
            // The line covers the middle half of the tab. A 200 px tab gets an inset of 50, so the
            // line runs from left + 50 to right − 50 along the bottom edge of this view.
            int inset = tab.getWidth() / 4;
            canvas.drawRect(tab.getLeft() + inset, getHeight() - Common.dip2px(getContext(), 2), tab.getRight() - inset, getHeight(), linePaint);
        }
    }
}
