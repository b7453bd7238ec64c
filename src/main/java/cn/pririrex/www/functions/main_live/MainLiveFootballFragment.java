package cn.pririrex.www.functions.main_live;

/**
 * The football page of the live lobby.
 */
public class MainLiveFootballFragment extends MainLiveTabsBaseFragment {

    @Override
    protected String getTagString() {
        return "football";
    }
}
