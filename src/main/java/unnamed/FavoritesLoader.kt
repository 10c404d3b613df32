// Loads the signed-in user's favorites (by category) into FavoritesViewModel.favorites.
package unnamed

import life.com.by.tvplus.screens.contentCategories.favorites.FavoritesViewModel

class FavoritesLoader(private val viewModel: FavoritesViewModel) {
    suspend operator fun invoke() {
        viewModel.mutableFavorites.postValue(viewModel.repository.api.getFavorites())
    }
}
