/*
 * create matches the requested class against twelve view-model classes and builds a fresh instance
 * from the shared dependencies. ViewModelProvider keeps the result in its store, so create runs
 * once per class for each store owner.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import life.com.by.tvplus.TvplusActivityViewModel;
import life.com.by.tvplus.screens.authorization.AuthViewModel;
import life.com.by.tvplus.screens.content.ContentViewModel;
import life.com.by.tvplus.screens.contentCategories.SectionsViewModel;
import life.com.by.tvplus.screens.contentCategories.dynamicSections.DynamicSectionsViewModel;
import life.com.by.tvplus.screens.contentCategories.favorites.FavoritesViewModel;
import life.com.by.tvplus.screens.contentCategories.profile.ProfileViewModel;
import life.com.by.tvplus.screens.contentCategories.tvChannels.ChannelsViewModel;
import life.com.by.tvplus.screens.grid.GridViewModel;
import life.com.by.tvplus.screens.playerTv.PlayerTvViewModel;
import life.com.by.tvplus.screens.search.SearchViewModel;
import life.com.by.tvplus.screens.playerVod.PlayerViewModel;

/**
 * The app's view-model factory (there is no Hilt compiler): builds every view model with its
 * constructor arguments from {@link AppDependencies}. Activities and fragments return it from
 * getDefaultViewModelProviderFactory().
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Every view model built here reads the application, token storage and repository from this
     * one holder, so sign-in state and backend access are shared between screens.
     */
    private final AppDependencies dependencies;

    public ViewModelFactory(AppDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        AppDependencies deps = dependencies;
        Application app = deps.application;
        ViewModel model;
        // Classes are compared with ==, not isAssignableFrom, so a subclass of a listed view model
        // is not matched and falls through to the exception.
        if (modelClass == TvplusActivityViewModel.class) {
            // The activity's view model needs only the application.
            model = new TvplusActivityViewModel(app);
        } else if (modelClass == AuthViewModel.class) {
            model = new AuthViewModel(app, deps.tokenStorage, deps.repository);
        } else if (modelClass == SectionsViewModel.class) {
            model = new SectionsViewModel(app, deps.tokenStorage, deps.repository);
        } else if (modelClass == DynamicSectionsViewModel.class) {
            // DynamicSections, Favorites, Grid and Search view models take only the application
            // and the repository, without token storage.
            model = new DynamicSectionsViewModel(app, deps.repository);
        } else if (modelClass == ChannelsViewModel.class) {
            model = new ChannelsViewModel(app, deps.tokenStorage, deps.repository);
        } else if (modelClass == FavoritesViewModel.class) {
            model = new FavoritesViewModel(app, deps.repository);
        } else if (modelClass == ProfileViewModel.class) {
            model = new ProfileViewModel(app, deps.tokenStorage, deps.repository);
        } else if (modelClass == ContentViewModel.class) {
            model = new ContentViewModel(app, deps.tokenStorage, deps.repository);
        } else if (modelClass == PlayerViewModel.class) {
            model = new PlayerViewModel(app, deps.tokenStorage, deps.repository);
        } else if (modelClass == PlayerTvViewModel.class) {
            model = new PlayerTvViewModel(app, deps.tokenStorage, deps.repository);
        } else if (modelClass == GridViewModel.class) {
            model = new GridViewModel(app, deps.repository);
        } else if (modelClass == SearchViewModel.class) {
            model = new SearchViewModel(app, deps.repository);
        } else {
            // A view model class with no branch here, for example a newly added screen's model,
            // fails at creation with its class name in the message.
            throw new IllegalArgumentException("Unknown view model class " + modelClass.getName());
        }
        // Each branch builds exactly the class it compared against, so this cast succeeds for
        // every class that reaches it.
        return modelClass.cast(model);
    }
}
