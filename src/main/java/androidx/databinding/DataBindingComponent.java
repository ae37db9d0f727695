package androidx.databinding;

/**
 * Supplies instance binding adapters to generated bindings. The app's adapters are all static,
 * so it declares none.
 */
public interface DataBindingComponent {
}
