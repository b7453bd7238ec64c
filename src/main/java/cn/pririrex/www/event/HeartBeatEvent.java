package cn.pririrex.www.event;

/**
 * The periodic heartbeat came: the toolbar avatar stops its animations.
 */
public class HeartBeatEvent {
}
