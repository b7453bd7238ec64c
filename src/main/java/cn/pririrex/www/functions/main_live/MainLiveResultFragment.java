package cn.pririrex.www.functions.main_live;

/**
 * The results tab: the finished matches of the shared first page, newest day first, then the
 * days before it page by page.
 */
public class MainLiveResultFragment extends LiveRealTimeFragment {

    @Override
    public boolean isRealTime() {
        return false;
    }

    @Override
    public boolean getFiltersResult(int matchState) {
        return matchState == -1;
    }

    @Override
    public void getNextPageData(boolean isByUser) {
        mPresenter.getNextPreData(prevDate, tag, false);
    }
}
