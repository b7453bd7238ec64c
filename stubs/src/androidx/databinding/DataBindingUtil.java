// Stands in for the Android data-binding runtime (androidx.databinding:databinding-runtime), which Maven Central does not serve.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Inflates a binding layout and makes its binding through the app's mapper.
 */
public class DataBindingUtil {

    /** The app's generated androidx.databinding.DataBinderMapperImpl. */
    private static DataBinderMapper sMapper;

    /** The app sets no default component, so there is none. */
    @Nullable
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    /** Returns null for a layout that is not a binding layout. */
    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The layout's own root is what gets bound; parent still gives it its layout params.
        View root = inflater.inflate(layoutId, parent, false);
        T binding = bind(bindingComponent, root, layoutId);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return binding;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(@Nullable DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) mapper().getDataBinder(bindingComponent, root, layoutId);
    }

    private static synchronized DataBinderMapper mapper() {
        if (sMapper == null) {
            sMapper = new DataBinderMapperImpl();
        }
        return sMapper;
    }
}
