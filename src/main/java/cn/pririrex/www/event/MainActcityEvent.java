package cn.pririrex.www.event;

/**
 * Asks MainActivity to show the page at index.
 */
public class MainActcityEvent {

    private final int index;

    public MainActcityEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
