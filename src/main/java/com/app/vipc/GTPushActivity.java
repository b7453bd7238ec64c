/*
 * An Activity whose onCreate, after the standard superclass setup, hands itself to the shared
 * GTServiceManager instance through onActivityCreate.
 */
package com.app.vipc;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.igexin.sdk.GTServiceManager;

public class GTPushActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GTServiceManager.getInstance().onActivityCreate(this);
    }
}
