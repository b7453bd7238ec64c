// Stand-in for the Baidu ads SDK's banner listener: the stand-in banner calls only the failure
// callback; onAdShow is the one a shown ad would call.
package com.baidu.mobads;

public interface AdViewListener {

    void onAdShow();

    void onAdFailed(String reason);
}
