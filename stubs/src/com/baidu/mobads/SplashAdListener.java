// Stand-in for the Baidu ads SDK's splash listener: only the failure callback, the one the
// stand-in splash ad calls.
package com.baidu.mobads;

public interface SplashAdListener {

    void onAdFailed(String reason);
}
