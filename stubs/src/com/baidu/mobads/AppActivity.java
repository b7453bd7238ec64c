// Stand-in for the Baidu ads SDK's landing-page screen settings: accepts the theme and keeps
// nothing.
package com.baidu.mobads;

public class AppActivity {

    public enum ActionBarColorTheme {
        ACTION_BAR_RED_THEME
    }

    public static void setActionBarColorTheme(ActionBarColorTheme theme) {
    }
}
