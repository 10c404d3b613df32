// Loaders of the subscriptions pages (launched from Java, see o62) and the subscribe/unsubscribe task.
package unnamed

import android.util.Log
import android.widget.Toast
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.contentCategories.profile.ProfileViewModel
import life.com.by.tvplus.server.api.models.profile.PackageResponse
import retrofit2.HttpException

/** All packages (TV and cinema) with their state for this user -> ProfileViewModel.subscriptions. */
class SubscriptionsLoader(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ProfileViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.mutableSubscriptions.postValue(viewModel.repository.api.getPackages())
        } catch (e: IOException) {
            Log.w("SubscriptionsLoader", "packages not loaded", e)
        } catch (e: HttpException) {
            Log.w("SubscriptionsLoader", "packages not loaded", e)
        }
    }
}

/** One package (the package page) -> ProfileViewModel.selectedPackage. */
class PackageLoader(private val viewModel: ProfileViewModel, private val id: Int) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ProfileViewModel, id: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel, id)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.selectedPackage.postValue(viewModel.repository.api.getPackage(id))
        } catch (e: IOException) {
            Log.w("PackageLoader", "package $id not loaded", e)
        } catch (e: HttpException) {
            Log.w("PackageLoader", "package $id not loaded", e)
        }
    }
}

/**
 * Unsubscribes an active package or subscribes an inactive one, then reloads the package and the
 * list. The backend decides a subscription (it stays inactive while unpaid); the user is told.
 */
class ChangeSubscriptionTask(
    private val viewModel: ProfileViewModel,
    private val active: Boolean,
    private val pack: PackageResponse,
) : suspend (CoroutineScope) -> Unit {
    constructor(
        viewModel: ProfileViewModel, active: Boolean, pack: PackageResponse,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(viewModel, active, pack)

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        try {
            if (active) {
                UnsubscribePackageAction(repository, pack.id)()
            } else if (!repository.api.subscribePackage(pack.id).active) {
                Toast.makeText(viewModel.context, R.string.subscription_not_active, Toast.LENGTH_LONG).show()
            }
            viewModel.selectedPackage.postValue(repository.api.getPackage(pack.id))
            viewModel.mutableSubscriptions.postValue(repository.api.getPackages())
        } catch (e: IOException) {
            Toast.makeText(viewModel.context, R.string.subscription_change_failed, Toast.LENGTH_LONG).show()
        } catch (e: HttpException) {
            Toast.makeText(viewModel.context, R.string.subscription_change_failed, Toast.LENGTH_LONG).show()
        } finally {
            viewModel.isLoading.postValue(false)
        }
    }
}
