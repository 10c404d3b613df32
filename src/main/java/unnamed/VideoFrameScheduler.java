/*
 * Each call to decideFrameAction first feeds the frame's presentation time into the
 * FrameReleaseHelper's sampling windows. It then works out how early the frame is, and returns a
 * code: 0 when the pending-frame rule allows it to render now, 1 to release at
 * frameInfo.releaseTimeNs, 2 or 3 when late, 4 after skipping input to a keyframe, and 5 to wait.
 * enable and disable set and clear the started state, and register or unregister the display
 * listener. setJoiningState sets a deadline that changes whether readiness is checked and whether
 * late frames count as skips. setPlaybackSpeed clears all sampling state.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Display;
import androidx.media3.common.C;
import androidx.media3.common.util.Util;

/**
 * Decides, for each decoded frame, whether to render it now, schedule it, drop it, skip it or
 * wait. Throughout, C.TIME_UNSET marks a time as unset.
 */
public final class VideoFrameScheduler
{
    public boolean started;
    public long startTimeMs;
    public boolean joining;
    public final VideoRenderer videoRenderer;
    public final long joiningTimeoutMs;
    public final FrameReleaseHelper frameReleaseHelper;
    /**
     * Selects the readiness rule in decideFrameAction; only 0 to 3 are handled, any other value
     * throws, and capPendingFrames can only lower it.
     */
    public int pendingFrameCount;
    /**
     * Position at the first decided frame; while the position still equals it, no release time is
     * computed and the frame waits.
     */
    public long firstReleaseTimeUs;
    /**
     * Stops a repeated call for the same frame from feeding the sampling windows twice.
     */
    public long lastPresentationTimeUs;
    /**
     * Deadline in elapsedRealtime milliseconds, or unset; disable clears it.
     */
    public long joiningDeadlineMs;
    public float playbackSpeed;
    public Clock clock;

    public VideoFrameScheduler(Context context, VideoRenderer videoRenderer)
    {
        this.videoRenderer = videoRenderer;
        // This is final and positive, so setJoiningState always sets a deadline.
        joiningTimeoutMs = 5000L;
        frameReleaseHelper = new FrameReleaseHelper(context);
        pendingFrameCount = 0;
        firstReleaseTimeUs = C.TIME_UNSET;
        lastPresentationTimeUs = C.TIME_UNSET;
        joiningDeadlineMs = C.TIME_UNSET;
        playbackSpeed = 1.0F;
        clock = Clock.DEFAULT;
    }

    public final int decideFrameAction(long presentationTimeUs, long positionUs, long referenceTimeUs, long streamStartPositionUs, boolean isLastFrame, FrameInfo frameInfo)
    {
        // Both outputs are cleared first, so a return of 0, or of 5 before starting, leaves
        // releaseTimeNs unset.
        frameInfo.earlyUs = C.TIME_UNSET;
        frameInfo.releaseTimeNs = C.TIME_UNSET;

        if (firstReleaseTimeUs == C.TIME_UNSET) {
            firstReleaseTimeUs = positionUs;
        }

        // Sampling runs once for each distinct presentation time, on timestamps converted to
        // nanoseconds.
        if (lastPresentationTimeUs != presentationTimeUs) {
            FrameReleaseHelper helper = frameReleaseHelper;
            long frameIndex = helper.lastFrameIndex;

            // The previous frame's release becomes the reference point for predicting this frame's
            // release time.
            if (frameIndex != -1L) {
                helper.referenceFrameIndex = frameIndex;
                helper.referenceFrameTimeNs = helper.lastFrameTimeNs;
            }

            helper.frameIndex++;
            long ptsNs = presentationTimeUs * 1000L;

            SampleWindowTracker tracker = helper.tracker;
            tracker.currentWindow.add(ptsNs);

            // While the current window is not full, each timestamp after the first also goes into
            // the pending window. The pending window restarts from the previous timestamp when
            // sampling is just beginning, or when the flag for its newest entry is set.
            if (tracker.currentWindow.isFull()) {
                tracker.isSampling = false;
            } else if (tracker.lastSampleUs != C.TIME_UNSET) {
                if (tracker.isSampling) {
                    boolean shouldReset = tracker.pendingWindow.totalCount != 0 &&
                            tracker.pendingWindow.flags[(int) ((tracker.pendingWindow.totalCount - 1) % 15L)];
                    if (shouldReset) {
                        tracker.pendingWindow.clear();
                        tracker.pendingWindow.add(tracker.lastSampleUs);
                    }
                } else {
                    tracker.pendingWindow.clear();
                    tracker.pendingWindow.add(tracker.lastSampleUs);
                }
                tracker.isSampling = true;
                tracker.pendingWindow.add(ptsNs);
            }

            // A full pending window replaces the current one, and the old current window is reused
            // as the next pending window.
            if (tracker.isSampling && tracker.pendingWindow.isFull()) {
                SampleWindow temp = tracker.currentWindow;
                tracker.currentWindow = tracker.pendingWindow;
                tracker.pendingWindow = temp;
                tracker.isSampling = false;
            }

            tracker.lastSampleUs = ptsNs;
            // Counts frames seen while the current window is not full, and drops back to 0 once it
            // fills.
            tracker.unsampledCount = tracker.currentWindow.isFull() ? 0 : tracker.unsampledCount + 1;
            helper.resetSamples();
            lastPresentationTimeUs = presentationTimeUs;
        }

        // Example: presentation at 1,100,000 us, position at 1,000,000 us and speed 2.0 give
        // 50,000 us. If started, with 10,000 us of wall time since referenceTimeUs, earlyUs
        // becomes 40,000.
        long earlyUs = (long)((double)(presentationTimeUs - positionUs) / playbackSpeed);
        if (started) {
            earlyUs -= Util.msToUs(SystemClock.elapsedRealtime()) - referenceTimeUs;
        }
        frameInfo.earlyUs = earlyUs;

        boolean isReadyToRenderNextFrame = false;
        // Readiness is checked only when there is no joining deadline or while joining; with a
        // deadline set and joining false, the frame is never ready here.
        if (joiningDeadlineMs == C.TIME_UNSET || joining) {
            switch (pendingFrameCount) {
                case 0:
                    isReadyToRenderNextFrame = started;
                    break;
                case 1:
                    isReadyToRenderNextFrame = true;
                    break;
                case 2:
                    // Waits until the position reaches the stream start position.
                    isReadyToRenderNextFrame = positionUs >= streamStartPositionUs;
                    break;
                case 3:
                    long startToNowUs = Util.msToUs(SystemClock.elapsedRealtime()) - startTimeMs;
                    // Needs the frame to be more than 30,000 us late and more than 100,000 us
                    // since enable; startTimeMs holds microseconds, as set by enable.
                    isReadyToRenderNextFrame = started && earlyUs < -30000L && startToNowUs > 100000L;
                    break;
                default:
                    throw new IllegalStateException();
            }
        } else {
            isReadyToRenderNextFrame = false;
        }

        if (isReadyToRenderNextFrame) {
            return 0;
        }

        // Not started, or the position is still at the first frame's position: returns 5 with no
        // release time.
        if (started && positionUs != firstReleaseTimeUs) {
            long nowNs = System.nanoTime();
            // Example: an earlyUs of 40,000 puts the release 40,000,000 ns after now.
            long releaseTimeNs = nowNs + (earlyUs * 1000L);

            FrameReleaseHelper helper = frameReleaseHelper;
            // Example: a reference at 1,000,000,000 ns, three frames on, and an average of
            // 40,000,000 ns per frame at speed 1 predict 1,120,000,000. A prediction within 20 ms
            // of the clock-based time is used; anything further off resets the counters so
            // prediction starts over.
            if (helper.referenceFrameIndex != -1L && helper.tracker.currentWindow.isFull()) {
                long frameDurationNs = helper.tracker.currentWindow.isFull() ?
                        (helper.tracker.currentWindow.validCount == 0 ? 0 : helper.tracker.currentWindow.totalSum / helper.tracker.currentWindow.validCount) : C.TIME_UNSET;
                long predictedReleaseTimeNs = helper.referenceFrameTimeNs + (long)((helper.frameIndex - helper.referenceFrameIndex) * frameDurationNs / helper.playbackSpeed);

                if (Math.abs(releaseTimeNs - predictedReleaseTimeNs) <= 20000000L) {
                    releaseTimeNs = predictedReleaseTimeNs;
                } else {
                    helper.frameIndex = 0L;
                    helper.referenceFrameIndex = -1L;
                    helper.lastFrameIndex = -1L;
                }
            }

            // Stored so that the next new frame takes this release as its reference.
            helper.lastFrameIndex = helper.frameIndex;
            helper.lastFrameTimeNs = releaseTimeNs;

            // Snap the release time to the nearest display refresh tick.
            if (helper.frameSnapper != null && helper.snapIntervalNs != C.TIME_UNSET && helper.frameSnapper.anchorNs != C.TIME_UNSET) {
                long interval = helper.snapIntervalNs;
                long anchor = helper.frameSnapper.anchorNs;
                long cycles = (releaseTimeNs - anchor) / interval;
                long snappedTime = cycles * interval + anchor;
                long before, after;
                // Example: interval 16,000,000 ns, anchor 0 and release 40,000,000 put
                // neighbouring ticks at 32,000,000 and 48,000,000. Both are 8,000,000 away, and a
                // tie picks the earlier tick before snapOffsetNs is subtracted.
                if (releaseTimeNs <= snappedTime) {
                    before = snappedTime - interval;
                    after = snappedTime;
                } else {
                    before = snappedTime;
                    after = snappedTime + interval;
                }
                long timeDiffAfter = after - releaseTimeNs;
                long timeDiffBefore = releaseTimeNs - before;
                long finalSnappedTime = (timeDiffAfter >= timeDiffBefore) ? before : after;
                releaseTimeNs = finalSnappedTime - helper.snapOffsetNs;
            }

            frameInfo.releaseTimeNs = releaseTimeNs;
            // earlyUs is recomputed from the adjusted release time, so the drop and wait checks
            // below use the snapped value.
            earlyUs = (releaseTimeNs - nowNs) / 1000L;
            frameInfo.earlyUs = earlyUs;

            // With a joining deadline set and joining false, a late frame returns 3 instead of 2,
            // and skipped input is counted as skipped rather than dropped.
            boolean treatDropAsSkip = joiningDeadlineMs != C.TIME_UNSET && !joining;
            boolean droppedToKeyframe = false;
            // More than 500 ms late and not the last frame: input is skipped up to the current
            // stream position. If anything was skipped, the codec is flushed or reinitialized, the
            // frame sink is flushed, and 4 is returned.
            if (earlyUs < -500000L && !isLastFrame) {
                int skipped = videoRenderer.sampleStream.skipData(positionUs - videoRenderer.streamOffsetUs);
                if (skipped != 0) {
                    if (treatDropAsSkip) {
                        videoRenderer.decoderCounters.skippedInputCount += skipped;
                        videoRenderer.decoderCounters.skippedOutputCount += videoRenderer.buffersInCodecCount;
                    } else {
                        videoRenderer.decoderCounters.droppedToKeyframeCount++;
                        videoRenderer.updateDroppedCounts(skipped, videoRenderer.buffersInCodecCount);
                    }
                    if (videoRenderer.flushOrReleaseCodec()) {
                        videoRenderer.maybeInitCodec();
                    }
                    FrameSink frameSink = videoRenderer.frameSink;
                    if (frameSink != null) {
                        frameSink.flush(false);
                    }
                    droppedToKeyframe = true;
                }
            }

            if (droppedToKeyframe) {
                return 4;
            }
            // Later than 30 ms and not the last frame gives 2 or 3. More than 50 ms early gives 5.
            // Anything in between, or a late last frame, gives 1.
            if (frameInfo.earlyUs < -30000L && !isLastFrame) {
                return treatDropAsSkip ? 3 : 2;
            }
            if (frameInfo.earlyUs > 50000L) {
                return 5;
            }

            return 1;
        } else {
            return 5;
        }
    }

    /**
     * Records the joining flag and sets the deadline 5000 ms after the current elapsedRealtime.
     */
    public final void setJoiningState(boolean joining) {
        this.joining = joining;
        joiningDeadlineMs = joiningTimeoutMs > 0L ? SystemClock.elapsedRealtime() + joiningTimeoutMs : C.TIME_UNSET;
    }

    /**
     * Never raises the count: 3 capped at 1 becomes 1, while 0 stays 0.
     */
    public final void capPendingFrames(int maxPendingFrames) {
        pendingFrameCount = Math.min(pendingFrameCount, maxPendingFrames);
    }

    /**
     * startTimeMs takes a microsecond value, and the frame counters reset so prediction starts
     * fresh.
     */
    public final void enable() {
        started = true;
        startTimeMs = Util.msToUs(SystemClock.elapsedRealtime());
        FrameReleaseHelper helper = frameReleaseHelper;
        helper.enabled = true;
        helper.frameIndex = 0L;
        helper.referenceFrameIndex = -1L;
        helper.lastFrameIndex = -1L;

        // Only when a display listener exists: sends message 2 to the snapper's handler, listens
        // for display changes on the current or main looper, and reads the default display's
        // refresh rate.
        if (helper.displayListener != null) {
            helper.frameSnapper.handler.sendEmptyMessage(2);

            Handler handler = Util.createHandlerForCurrentOrMainLooper(null);
            DisplayManager displayManager = helper.displayListener.displayManager;
            displayManager.registerDisplayListener(helper.displayListener, handler);

            Display display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
            FrameReleaseHelper.updateRefreshRate(helper.displayListener.frameReleaseHelper, display);
        }

        helper.setSnapping(false);
    }

    /**
     * Undoes enable in reverse: the listener is unregistered before message 3 is sent.
     */
    public final void disable() {
        started = false;
        joiningDeadlineMs = C.TIME_UNSET;
        FrameReleaseHelper helper = frameReleaseHelper;
        helper.enabled = false;

        if (helper.displayListener != null) {
            helper.displayListener.displayManager.unregisterDisplayListener(helper.displayListener);
            helper.frameSnapper.handler.sendEmptyMessage(3);
        }

        helper.onDisabled();
    }

    /**
     * Empties both sampling windows and forgets the last sample, so averaging starts again from
     * the next frame.
     */
    public final void setPlaybackSpeed(float playbackSpeed) {
        this.playbackSpeed = playbackSpeed;
        FrameReleaseHelper helper = frameReleaseHelper;
        helper.playbackSpeed = playbackSpeed;

        SampleWindowTracker tracker = helper.tracker;
        tracker.currentWindow.clear();
        tracker.pendingWindow.clear();
        tracker.isSampling = false;
        tracker.lastSampleUs = C.TIME_UNSET;
        tracker.unsampledCount = 0;

        helper.resetSamples();
    }
}
