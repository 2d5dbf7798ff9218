package app.hilt;

/**
 * Injects the members of a {@link PrincipalDashboardFragment}.
 */
public interface FragmentInjectorC {
     /**
      * HiltFragmentC casts its generated component to this type before injecting.
      */
     void injectFragment( PrincipalDashboardFragment fragment);
}
