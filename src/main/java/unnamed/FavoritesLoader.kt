// Loads the signed-in user's favorites (by category) into FavoritesViewModel.favorites.
package unnamed

import android.util.Log
import java.io.IOException
import life.com.by.tvplus.screens.contentCategories.favorites.FavoritesViewModel
import retrofit2.HttpException

class FavoritesLoader(private val viewModel: FavoritesViewModel) {
    suspend operator fun invoke() {
        try {
            viewModel.mutableFavorites.postValue(viewModel.repository.api.getFavorites())
        } catch (e: IOException) {
            Log.w("FavoritesLoader", "favorites not loaded", e)
        } catch (e: HttpException) {
            Log.w("FavoritesLoader", "favorites not loaded", e)
        }
    }
}
