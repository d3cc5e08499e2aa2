package androidx.databinding;

/**
 * What the data-binding compiler generates for an app: the interface of its binding-adapter
 * providers. The app's layouts use no instance binding adapters, so it declares none.
 */
public interface DataBindingComponent {
}
