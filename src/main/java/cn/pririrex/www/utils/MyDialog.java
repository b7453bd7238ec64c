/*
 * A Dialog that inflates a caller-supplied layout, dims the screen behind it and binds an optional
 * title, message and two buttons by fixed ids. A click on either button first dismisses the
 * dialog, then tells the listener: the positive button calls onRedButtonClicked and the negative
 * one calls onWhiteButtonClicked. The listener field is read at click time, so it may be set after
 * construction.
 */
package cn.pririrex.www.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.app.vipc.R;

public class MyDialog extends Dialog {

    private DialogButtonsClickedListener listener;
    private Context context;
    private TextView title;
    private TextView message;
    private Button negativeButton;
    private Button positiveButton;

    public MyDialog(@NonNull Context context, @LayoutRes int layoutId) {
        super(context);
        init(context, layoutId);
    }

    public MyDialog(@NonNull Context context, @LayoutRes int layoutId, @StyleRes int themeId) {
        super(context, themeId);
        init(context, layoutId);
    }

    private void init(Context context, @LayoutRes int layoutId) {
        this.context = context;
        // When there is no window, nothing is inflated and every view field stays null.
        if (getWindow() != null) {
            setContentView(layoutId);
            // 设置背景透明度,范围0-1
            WindowManager.LayoutParams lp = getWindow().getAttributes();

            // dimAmount 0.8 darkens the screen behind the dialog, and alpha 0.95 makes the dialog
            // itself slightly see-through; FLAG_DIM_BEHIND is what makes dimAmount take effect.
            lp.dimAmount = 0.8f;
            lp.alpha = 0.95f;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            title = findViewById(R.id.tvTitle);
            message = findViewById(R.id.tvMessage);
            positiveButton = findViewById(R.id.btPositiveButton);
            negativeButton = findViewById(R.id.btNegativeButton);

            // Each button is optional in the layout; a missing id leaves its field null and no
            // click handler is attached.
            if (positiveButton != null) {
                positiveButton.setOnClickListener(view -> {
                    this.dismiss();
                    if (listener != null) {
                        listener.onRedButtonClicked();
                    }
                });
            }

            if (negativeButton != null) {
                negativeButton.setOnClickListener(view -> {
                    this.dismiss();
                    if (listener != null)
                        listener.onWhiteButtonClicked();
                });
            }
        }
    }

    /**
     * The text setters below call the view directly with no null check, so the layout must contain
     * the matching id or the call throws.
     */
    public void setTitleText(String str) {
        title.setText(str);
    }

    public void setMessageText(String str) {
        message.setText(str);
    }

    public void setNegativeButtonText(String str) {
        negativeButton.setText(str);
    }

    public void setRedButtonText(String str) {
        positiveButton.setText(str);
    }

    /**
     * Writes the same negative button as setNegativeButtonText.
     */
    public void setWhiteButtonText(String str) {
        negativeButton.setText(str);
    }

    public void setOnDialogButtonsClickedListener(DialogButtonsClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Both arguments are resource ids. Bounds are set to the drawable's minimum size because
     * setCompoundDrawables draws nothing without bounds; the icon goes to the left of the title.
     */
    public void setTitleDecoration(int colorId, int imageDrawableId) {
        title.setTextColor(context.getResources().getColor(colorId));
        Drawable iconDrawable = context.getResources().getDrawable(imageDrawableId);
        iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
        title.setCompoundDrawables(iconDrawable, null, null, null);
    }

    public interface DialogButtonsClickedListener {
        void onRedButtonClicked();

        void onWhiteButtonClicked();
    }
}
