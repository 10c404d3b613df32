// Loaders of the subscriptions pages (launched from Java) and the subscribe/unsubscribe task.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import life.com.by.tvplus.screens.contentCategories.profile.ProfileViewModel
import life.com.by.tvplus.server.api.models.profile.PackageResponse

/** All packages (TV and cinema) with their state for this user -> ProfileViewModel.subscriptions. */
class SubscriptionsLoader(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ProfileViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableSubscriptions.postValue(viewModel.repository.api.getPackages())
    }
}

/** One package (the package page) -> ProfileViewModel.selectedPackage. */
class PackageLoader(private val viewModel: ProfileViewModel, private val id: Int) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ProfileViewModel, id: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel, id)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectedPackage.postValue(viewModel.repository.api.getPackage(id))
    }
}

/**
 * Unsubscribes an active package or subscribes an inactive one, then reloads the package and the
 * list. The backend decides a subscription (it stays inactive while unpaid).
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
            } else {
                repository.api.subscribePackage(pack.id)
            }
            viewModel.selectedPackage.postValue(repository.api.getPackage(pack.id))
            viewModel.mutableSubscriptions.postValue(repository.api.getPackages())
        } finally {
            viewModel.isLoading.postValue(false)
        }
    }
}
