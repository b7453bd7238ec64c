// Stand-in for the Baidu ads SDK's settings: accepts them and keeps nothing.
package com.baidu.mobads;

public class AdSettings {

    public static void setSupportHttps(boolean supportHttps) {
    }
}
