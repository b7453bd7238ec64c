// Stands in for the Android data-binding runtime (androidx.databinding:databinding-runtime), which Maven Central does not serve.
package androidx.databinding;

import android.view.View;

/**
 * Makes the binding of a layout from its inflated root; the app's generated mapper extends it.
 */
public abstract class DataBinderMapper {

    /** Returns null when layoutId is not one of the mapper's binding layouts. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
