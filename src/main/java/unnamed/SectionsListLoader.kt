/*
 * Builds the section list for SectionsViewModel and publishes it through mutableSections. Backend
 * sections are placed between fixed entries: a TV channels item and a type-0 spacer before them,
 * and another spacer after them. The list then ends with an auth-required item, or with favorites
 * and profile when settingsStorage reports the user as authorized. For example, an authorized user
 * with 3 backend sections gets 1+1+3+1+2 = 8 items.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.contentCategories.SectionsViewModel
import life.com.by.tvplus.server.api.models.sections.SectionResponse

/**
 * Загрузчик списка секций для SectionsViewModel
 */
class SectionsListLoader(private val viewModel: SectionsViewModel) : suspend (CoroutineScope) -> Unit {

    // Java launches the loader as a coroutine block: new SectionsListLoader(vm, null).
    constructor(viewModel: SectionsViewModel, continuation: Continuation<*>?) : this(viewModel)

    /**
     * Lets the class be launched as a coroutine block. The scope is unused and the work goes to
     * the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()


    suspend operator fun invoke(): Unit {
        val list = mutableListOf<Section>()

        val response: List<SectionResponse> = RequestExecutor.execute(ScreenCallback(20, viewModel.repository))

        // Секция тв каналов
        list.add(
            Section("tv-channels", viewModel.context.getString(R.string.section_tv_channels_title), iconId = R.drawable.ic_tv_white, type = 1)
        )

        // Пустой слэп
        list.add(Section(type = 0))

        // Элементы из бека
        for (section in response){
            // A null backend type becomes 1, like the fixed items. A non-numeric string makes
            // toInt throw, so nothing is posted.
            list.add(Section(section.id, section.title, section.iconWhite, type = section.type?.toInt() ?: 1))
        }

        // Пустой слэп
        list.add(Section(type = 0))

        // Активность
        if(!viewModel.settingsStorage.isAuthorized()){ // если пользователь не авторизован
            list.add(Section("auth_req", viewModel.context.getString(R.string.section_auth_req_title),  iconId = R.drawable.ic_login_white_24dp, type = 1))
        } else { // если пользователь авторизован

            // Избранное
            list.add(Section("favorites", viewModel.context.getString(R.string.section_favorites), iconId = R.drawable.ic_favorite_white, type = 1))

            // Профиль пользователя
            list.add(Section("profile", viewModel.context.getString(R.string.section_profile_title), iconId = R.drawable.ic_profile_white, type = 1))
        }

        // postValue delivers the whole list to observers on the main thread, so the loader may run
        // off it.
        viewModel.mutableSections.postValue(list)
    }
}
