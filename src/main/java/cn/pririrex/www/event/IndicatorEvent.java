package cn.pririrex.www.event;

/**
 * Moves the home indicator: to a page by index (1 football, 2 basketball) or to the tab named by
 * a live list's tag.
 */
public class IndicatorEvent {

    private final int index;
    private final String tag;

    public IndicatorEvent(int index) {
        this.index = index;
        this.tag = null;
    }

    public IndicatorEvent(String tag) {
        this.index = 0;
        this.tag = tag;
    }

    public int getIndex() {
        return index;
    }

    public String getTag() {
        return tag;
    }
}
