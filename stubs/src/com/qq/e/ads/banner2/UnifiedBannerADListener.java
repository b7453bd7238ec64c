// Stand-in for the GDT SDK's banner listener: the stand-in banner calls only the failure
// callback; onADReceive is the one a received ad would call.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {

    void onADReceive();

    void onNoAD(AdError error);
}
