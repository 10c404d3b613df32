/*
 * Loads a content section as a coroutine body. It queries the view model's repository for its
 * section and content id, posts the result, and then clears the error and loading flags.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import life.com.by.tvplus.screens.content.ContentViewModel
import life.com.by.tvplus.server.api.models.sections.ContentResponse

internal class ContentLoader(
    private val viewModel: ContentViewModel
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ContentViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // If the query throws or returns something other than a ContentResponse, the lines below
        // never run, so both flags keep their old values.
        viewModel.contentResponseData.postValue(ScopeBuilders.withScope(RepositoryQuery(
            viewModel.repository,
            viewModel.section,
            viewModel.contentId,
            2
        )) as ContentResponse)
        viewModel.errorData.postValue(false)
        viewModel.isLoading.postValue(false)
    }
}
