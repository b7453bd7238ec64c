package cn.pririrex.www.functions.liveroom;

/**
 * The live room of an "other" event: the same screen as LiveRoomActivity.
 */
public class LiveRoomForSpecialEventActivity extends LiveRoomActivity {
}
