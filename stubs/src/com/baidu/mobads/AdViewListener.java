// Stand-in for the Baidu ads SDK's banner listener: only the failure callback, the one the
// stand-in banner calls.
package com.baidu.mobads;

public interface AdViewListener {

    void onAdFailed(String reason);
}
