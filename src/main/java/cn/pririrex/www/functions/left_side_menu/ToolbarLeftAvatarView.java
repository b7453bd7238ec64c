/*
 * Shows a fixed avatar image in a toolbar and forwards taps to a listener that is set later. It
 * can also register itself with MessageCenterManager under a key and be released by that same key.
 */
package cn.pririrex.www.functions.left_side_menu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cn.pririrex.www.callback.ToolbarLeftIconClickListener;
import cn.pririrex.www.manager.MessageCenterManager;

import com.app.vipc.R;

/**
 * The user's avatar at the left of a main page's toolbar; a tap goes to the page's listener.
 */
public class ToolbarLeftAvatarView extends AppCompatImageView {

    private ToolbarLeftIconClickListener listener;

    public ToolbarLeftAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.lobby_toolbar_avatar);
        // The listener is read at tap time, so setting it after construction still takes effect,
        // and taps before then do nothing.
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onToolbarLeftIconClick();
            }
        });
    }

    public void setMessageCenterManager(MessageCenterManager.Map key) {
        MessageCenterManager.register(key, this);
    }

    public void release(MessageCenterManager.Map key) {
        MessageCenterManager.release(key);
    }

    public void setToolbarLeftIconClickListener(ToolbarLeftIconClickListener listener) {
        this.listener = listener;
    }

    public void stopAnimations(Context context) {
        clearAnimation();
    }
}
