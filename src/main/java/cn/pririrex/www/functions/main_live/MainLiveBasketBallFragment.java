package cn.pririrex.www.functions.main_live;

/**
 * The basketball page of the live lobby.
 */
public class MainLiveBasketBallFragment extends MainLiveTabsBaseFragment {

    @Override
    protected String getTagString() {
        return "basketball";
    }
}
