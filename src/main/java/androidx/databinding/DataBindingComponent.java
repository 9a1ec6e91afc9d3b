package androidx.databinding;

/**
 * The component that data binding generates for the app. Every binding adapter the app's
 * layouts use is static, so the component needs no getters.
 */
public interface DataBindingComponent {
}
