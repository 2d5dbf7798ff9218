package app.hilt;

/**
 * Injects the members of a {@link ParentHomeFragment}.
 */
public interface FragmentInjectorB {
     /**
      * HiltFragmentB casts its generated component to this type before injecting.
      */
     void injectFragment( ParentHomeFragment fragment);
}
