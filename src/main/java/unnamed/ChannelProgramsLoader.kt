package unnamed

import life.com.by.tvplus.screens.playerTv.PlayerTvViewModel
import life.com.by.tvplus.server.api.models.sections.ChannelResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads a channel's programs schedule from the server and builds the
 * selected channel's EPG from it.
 */
class ChannelProgramsLoader(
    private val vm: PlayerTvViewModel,
    private val channelId: String
) : suspend (CoroutineScope) -> Unit {

    // The form Java launches it in: new ChannelProgramsLoader(vm, id, null).
    constructor(vm: PlayerTvViewModel, channelId: String, continuation: Continuation<*>?) : this(vm, channelId)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * Fetches the channel programs schedule, flattens it into
     * [EpgItem]s (with DATE headers), updates the view state, then
     * requests the stream and selects the live program.
     */
    suspend operator fun invoke() {
        // The DATE headers and the program rows end up in one flat list, in schedule order.
        val response = awaitCall(BackendRequest(vm.repository, 7, channelId)) as ChannelResponse
        val items = mutableListOf<EpgItem>()
        // Each day adds one DATE header and then its programs. A day with no programs still shows
        // its header, and an empty schedule gives an empty list.
        for (schedule in response.programsSchedule) {
            items.add(
                EpgItem(
                    type = EpgType.TYPE_DATE,
                    startTime = schedule.date
                )
            )
            for (program in schedule.programs) {
                items.add(
                    EpgItem(
                        type = EpgType.TYPE_PROGRAM,
                        title = program.title,
                        description = program.description,
                        startTime = program.start,
                        endTime = program.end
                    )
                )
            }
        }
        // Indices count the headers too. Two days of three programs give header 0, programs 1–3,
        // header 4 and programs 5–7.
        items.forEachIndexed { index, item -> item.orderNum = index }
        val stateFlow = vm.stateFlow
        // Retry until no concurrent update lands between the read and the write. The EPG is
        // rebuilt on each retry, and the copy keeps every other field of the latest state.
        while (true) {
            val value = stateFlow.value
            if (stateFlow.compareAndSet(
                    value,
                    value.copy(
                        selectedChannel = response,
                        selectedChannelEpg = PlayerTvViewModel.buildEpgWithProgress(
                            response.dvr,
                            items
                        )
                    )
                )
            ) break
        }
        // These run only after the new channel and its EPG are in the state.
        vm.requestStream(false)
        vm.selectLiveProgram()
    }
}
