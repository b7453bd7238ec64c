package cn.pririrex.www.manager;

import android.view.View;

import java.util.EnumMap;

/**
 * Keeps the toolbar avatar of each main page, under its page's key, while the page shows it.
 */
public class MessageCenterManager {

    public enum Map {
        TOOLBAR_AVATAR_THREE
    }

    private static final EnumMap<Map, View> AVATARS = new EnumMap<>(Map.class);

    public static synchronized void register(Map key, View avatar) {
        AVATARS.put(key, avatar);
    }

    public static synchronized void release(Map key) {
        AVATARS.remove(key);
    }
}
