package androidx.databinding;

/**
 * The binding component the data binding compiler writes for each app, holding the instances of
 * non-static binding adapters. This app's bindings use none, so it declares nothing.
 */
public interface DataBindingComponent {
}
