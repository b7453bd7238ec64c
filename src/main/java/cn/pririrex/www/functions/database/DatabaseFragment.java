package cn.pririrex.www.functions.database;

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.fragments.LiveTabWebViewFragment;

/**
 * The lobby's 资料库 tab: the database page, loaded when the tab is shown.
 */
public class DatabaseFragment extends LiveTabWebViewFragment {

    public static final String DATABASE_URL = APIParams.MAIN + "database/";

    @Override
    protected void init() {
        super.init();
        url = DATABASE_URL;
    }
}
