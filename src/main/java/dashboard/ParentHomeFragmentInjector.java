/*
 * Declares the single member-injection entry point for ParentHomeFragment instances.
 */
package dashboard;

/**
 * Implemented by the Hilt component. BaseParentHomeFragment casts its component to this type.
 */
public interface ParentHomeFragmentInjector {
    void inject(ParentHomeFragment fragment); // Injects Fragment
}
