package cn.pririrex.www.event;

/**
 * A match's mark changed in place: the shown lists redraw.
 */
public class NotifyDataSetChange {
}
