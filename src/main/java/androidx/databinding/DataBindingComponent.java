package androidx.databinding;

/**
 * The component interface that DataBindingUtil and the binding classes pass around. The
 * data-binding compiler would generate it with one getter per instance binding adapter; this app
 * declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
