/*
 * Narrows the real-time list to matches whose league text contains "北单", and answers true to
 * getFirstData.
 */
package cn.pririrex.www.functions.main_live;

import cn.pririrex.www.entities.LiveMatchInfo;

public class LiveRealTimeBDFragment extends LiveRealTimeFragment {

    @Override
    public boolean getFirstData() {
        return true;
    }

    @Override
    protected boolean doFilterLiveMatchInfo(LiveMatchInfo liveMatchInfo) {
        return liveMatchInfo.getModel().getLeague().contains("北单");
    }
}
