package org.lannerel.mitra.revamp;

/**
 * Contract for the view model component, which provides the map of view models.
 */
public abstract class ViewModelEntryPoint implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
