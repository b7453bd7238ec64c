// Stand-in for the Umeng analytics SDK's MobclickAgent: analytics cannot be sent from here, so it
// accepts the calls and keeps nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
