// Stands in for the Android data-binding runtime (androidx.databinding:databinding-runtime), which Maven Central does not serve.
package androidx.databinding;

/**
 * Supplies the instance binding adapters of a build. Every adapter the bindings here call is
 * static, so it declares none.
 */
public interface DataBindingComponent {
}
