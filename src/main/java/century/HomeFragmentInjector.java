/*
 * Injection hook that BaseFragment.injectOnce casts its component to and calls.
 */
package century;

public interface HomeFragmentInjector {
    void inject(CenturyFragment fragment); // Injects Fragment
}
