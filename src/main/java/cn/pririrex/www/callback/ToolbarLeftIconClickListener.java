package cn.pririrex.www.callback;

/**
 * Told when the avatar at the left of a page's toolbar is tapped.
 */
public interface ToolbarLeftIconClickListener {

    void onToolbarLeftIconClick();
}
