package cn.pririrex.www.utils;

import cn.pririrex.www.application.MyApplication;

import com.android.id.impl.IdProviderImpl;

/**
 * Holds the device's OAID as the app's id provider (IdProviderImpl) gives it, read once when this
 * class is first used.
 */
public class OAIDHelper {

    public static String oaid = new IdProviderImpl().getOAID(MyApplication.context);
}
