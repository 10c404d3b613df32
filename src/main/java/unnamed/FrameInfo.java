package unnamed;

import androidx.media3.common.C;

/** What VideoFrameScheduler decided about one frame: how early it is (us) and when to release it (ns); unset is C.TIME_UNSET. */
public final class FrameInfo {
    public long earlyUs = C.TIME_UNSET;
    public long releaseTimeNs = C.TIME_UNSET;
}
