// Stands in for the Android data-binding runtime (androidx.databinding:databinding-runtime), which Maven Central does not serve.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {

    /** Turns a colour int, as a binding expression gives it, into a drawable. */
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
