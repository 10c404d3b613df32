package unnamed

/**
 * Unsubscribes from a package.
 * [invoke] calls the API to unsubscribe from the given package.
 */
class UnsubscribePackageAction(private val repository: ServerRepository, private val packageId: Int) {
    /**
     * Returns the API result unchanged. Exceptions from the call propagate to the caller.
     */
    suspend operator fun invoke() = repository.api.unSubscribePackage(packageId)
}
