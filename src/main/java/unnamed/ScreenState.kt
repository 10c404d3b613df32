package unnamed

import android.os.Bundle

/** A screen a host activity is asked to open (TvplusActivityViewModel.uiState): its arguments. */
abstract class ScreenState {
    abstract val bundle: Bundle?
}
