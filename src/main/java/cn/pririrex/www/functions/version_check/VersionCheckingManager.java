package cn.pririrex.www.functions.version_check;

import android.content.Context;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.ReviewStatusInfo;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import data.VipcDataClient;
import retrofit2.Response;

/**
 * The review status of this app version: true while the version is being reviewed, when the app
 * hides its adverts and lottery tabs. The server is asked once per run; the last answer is kept in
 * preferences, so a start reads it before the server answers, and is told to the listeners.
 */
public class VersionCheckingManager {

    private static final String KEY_CHECK_STATUS = "version_check_status";

    private static VersionCheckingManager instance;

    private final List<NotifyCheckStatusListener> listeners = new ArrayList<>();

    private boolean asked;

    public interface NotifyCheckStatusListener {
        void notifyCheckStatus(boolean status);
    }

    public static synchronized VersionCheckingManager getInstance() {
        if (instance == null) {
            instance = new VersionCheckingManager();
        }
        return instance;
    }

    public void register(NotifyCheckStatusListener listener) {
        listeners.add(listener);
    }

    public void unregister(NotifyCheckStatusListener listener) {
        listeners.remove(listener);
    }

    /**
     * Callers pass getActivity(), which is null once a fragment is detached; the application
     * context then serves.
     */
    public boolean getCheckStatus(Context context) {
        final Context appContext = context != null ? context.getApplicationContext() : MyApplication.context;
        if (!asked) {
            asked = true;
            VipcDataClient.getInstance().getSetting().getReviewStatus(Common.getVersionName(appContext))
                    .enqueue(new MyRetrofitCallback<ReviewStatusInfo>() {
                        @Override
                        protected void responseSuccessful(Response<ReviewStatusInfo> response) {
                            boolean status = response.body() != null && response.body().isCheckStatus();
                            PreferencesUtils.putString(appContext, KEY_CHECK_STATUS, status ? "1" : "0");
                            for (NotifyCheckStatusListener listener : new ArrayList<>(listeners)) {
                                listener.notifyCheckStatus(status);
                            }
                        }
                    });
        }
        return "1".equals(PreferencesUtils.getString(appContext, KEY_CHECK_STATUS, "0"));
    }
}
