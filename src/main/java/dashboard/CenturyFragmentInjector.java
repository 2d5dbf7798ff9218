/*
 * Declares the single member-injection entry point for CenturyFragment.
 */
package dashboard;

/**
 * Implemented by the Hilt component. BaseCenturyFragment casts its component to this type.
 */
public interface CenturyFragmentInjector {
    void inject(CenturyFragment fragment); // Injects Fragment
}
