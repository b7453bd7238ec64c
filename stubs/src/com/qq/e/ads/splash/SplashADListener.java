// Stand-in for the GDT SDK's splash listener: only the failure callback, the one the stand-in
// splash ad calls.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {

    void onNoAD(AdError error);
}
