// Stand-in for the Toutiao ads SDK's feed ad; the stand-in loader never delivers one.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd {

    int getImageMode();

    String getTitle();
}
