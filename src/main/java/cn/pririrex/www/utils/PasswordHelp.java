package cn.pririrex.www.utils;

import android.content.Context;

/**
 * Keeps the last account signed in with, so the login screen can fill it in.
 */
public class PasswordHelp {

    private static final String NAME = "password_help";

    /**
     * openId is the third-party account id, "" for a mobile-number account.
     */
    public static void savePassword(Context context, String account, String password, String openId, String nutk) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putString("account", account)
                .putString("password", password)
                .putString("openId", openId)
                .putString("nutk", nutk)
                .apply();
    }
}
