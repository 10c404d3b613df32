package unnamed

/** One publication of a [ScreenState] on TvplusActivityViewModel.uiState (a new object each time). */
class ScreenStateEvent(val contentState: ScreenState?)
