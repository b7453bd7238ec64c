// Stand-in for the GDT SDK's banner listener: only the failure callback, the one the stand-in
// banner calls.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {

    void onNoAD(AdError error);
}
