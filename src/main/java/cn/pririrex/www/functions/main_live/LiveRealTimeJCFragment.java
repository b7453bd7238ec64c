/*
 * Narrows the real-time list to matches whose league text contains both "周" and a space, and
 * answers false to getFirstData.
 */
package cn.pririrex.www.functions.main_live;

import cn.pririrex.www.entities.LiveMatchInfo;

public class LiveRealTimeJCFragment extends LiveRealTimeFragment {

    @Override
    public boolean getFirstData() {
        return false;
    }

    @Override
    protected boolean doFilterLiveMatchInfo(LiveMatchInfo liveMatchInfo) {
        return liveMatchInfo.getModel().getLeague().contains("周") && liveMatchInfo.getModel().getLeague().contains(" ");
    }
}
