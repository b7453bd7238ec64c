package cn.pririrex.www.functions.liveroom;

/**
 * The live room of a fucai or ticai draw: the same screen as LiveRoomActivity.
 */
public class LiveRoomDigitLotteryActivity extends LiveRoomActivity {
}
