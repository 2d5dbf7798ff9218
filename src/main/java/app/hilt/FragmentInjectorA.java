package app.hilt;

/**
 * Injects the members of a {@link CenturyFragment}.
 */
public interface FragmentInjectorA {
     /**
      * HiltFragmentA casts its generated component to this type before injecting.
      */
     void injectFragment( CenturyFragment fragment);
}
