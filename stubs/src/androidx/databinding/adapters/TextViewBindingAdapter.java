// Stands in for the Android data-binding runtime (androidx.databinding:databinding-runtime), which Maven Central does not serve.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /**
     * Sets the text only when it changed (null and empty count as the same), so that a rebind with
     * the same value does not reset the view.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        boolean same = text instanceof Spanned ? text.equals(old)
                : TextUtils.equals(text, old) || (TextUtils.isEmpty(text) && TextUtils.isEmpty(old));
        if (!same) {
            view.setText(text);
        }
    }
}
