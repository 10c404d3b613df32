package unnamed;

import androidx.leanback.widget.PlaybackControlsRow;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** Merged short name: as a type, PlaybackControlsRow.OnPlaybackProgressCallback; scopeOf = LifecycleOwner.lifecycleScope. */
public class Continuations extends PlaybackControlsRow.OnPlaybackProgressCallback {

    public static LifecycleCoroutineScope scopeOf(LifecycleOwner owner) { return LifecycleOwnerKt.getLifecycleScope(owner); }
}
