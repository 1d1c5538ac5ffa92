package androidx.databinding;

/**
 * The data-binding compiler writes this interface into every app that enables data binding; the
 * runtime's DataBinderMapper names it. No binding adapter here needs an instance, so it is empty.
 */
public interface DataBindingComponent {
}
