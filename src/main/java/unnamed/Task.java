/*
 * Runs one of several small deferred actions, chosen by type, against value using the int
 * argument, and also acts as a Sentry backpressure monitor. As a monitor (type 5), start schedules
 * the first run. Each run checks SDK health, adjusts argument as the downsample factor and
 * reschedules itself. getDownsampleFactor reads the current factor.
 */
package unnamed;

import androidx.leanback.widget.SearchBar;
import androidx.work.impl.foreground.SystemForegroundService;
import io.sentry.ISentryExecutorService;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.backpressure.IBackpressureMonitor;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * type selects what run does and what value holds. argument carries the int that each branch
 * uses (the downsample factor of the backpressure monitor).
 */
public final class Task implements Runnable, IBackpressureMonitor {
    public int argument;
    public final int type;
    public final Object value;

    /**
     * The caller picks type directly here, so value must match the cast that run applies for that
     * type.
     */
    public Task(int argument, int type, Object value) {
        this.type = type;
        this.value = value;
        this.argument = argument;
    }

    @Override
    public int getDownsampleFactor() {
        return this.argument;
    }

    public Task(List list, int state, Throwable throwable) {
        this.type = 1;
        Intrinsics.checkNotNull(list, "initCallbacks cannot be null");
        // Copying the list keeps later changes to the caller's list from altering which callbacks
        // run.
        this.value = new ArrayList(list);
        this.argument = state;
    }

    @Override
    public void start() {
        ISentryExecutorService executorService = ((SentryOptions) this.value).getExecutorService();
        if (executorService.isClosed()) {
            return;
        }
        // The first health check runs 500 ms after start; later ones come from run's default
        // branch.
        executorService.schedule(this, 500L);
    }

    /**
     * argument starts at 0, meaning normal sampling, and getDownsampleFactor() reports its current value.
     */
    public Task(SentryOptions options) {
        this.type = 5;
        this.argument = 0;
        this.value = options;
    }

    @Override
    public final void run() {
        int type = this.type;
        int index = 0;
        Object target = this.value;
        switch (type) {
            case 0:
                // For case 0, a holder with no consumer makes the run a no-op.
                IndexConsumer consumer = (IndexConsumer) ((ConsumerHolder) target).consumer;
                if (consumer != null) {
                    consumer.accept(this.argument);
                    return;
                }
                return;
            case 1:
                ArrayList callbacks = (ArrayList) target;
                int size = callbacks.size();
                // For case 1, argument 1 calls onInitialized on each callback in list order, while
                // any other value calls no callback method.
                if (this.argument != 1) {
                    while (index < size) {
                        ((InitCallback) callbacks.get(index)).getClass();
                        index++;
                    }
                    return;
                }
                while (index < size) {
                    ((InitCallback) callbacks.get(index)).onInitialized();
                    index++;
                }
                return;
            case 2:
                ((androidx.recyclerview.widget.RecyclerView) target).smoothScrollToPosition(this.argument);
                return;
            case 3:
                SearchSounds sounds = (SearchSounds) target;
                // For case 3, argument indexes soundIds to pick the sound to play.
                sounds.soundPool.play(sounds.soundIds.get(this.argument), 1.0f, 1.0f, 1, 0, 1.0f);
                return;
            case 4:
                ((SystemForegroundService) target).cancelNotification(this.argument);
                return;
            default:
                // When isHealthy() returns true, the factor resets to 0. Otherwise it rises by one per
                // check up to 10, so three failures in a row give 3.
                if (io.sentry.Sentry.isHealthy()) {
                    // The recovery is logged only when leaving a downsampled state, so repeated
                    // healthy checks stay quiet.
                    if (this.argument > 0) {
                        ((SentryOptions) this.value).getLogger().log(SentryLevel.DEBUG, "Health check positive, reverting to normal sampling.", new Object[0]);
                    }
                    this.argument = 0;
                } else if (this.argument < 10) {
                    this.argument++;
                    ((SentryOptions) this.value).getLogger().log(SentryLevel.DEBUG, "Health check negative, downsampling with a factor of %d", Integer.valueOf(this.argument));
                }
                ISentryExecutorService executorService = ((SentryOptions) this.value).getExecutorService();
                // Once the executor is closed, no further run is scheduled and the chain of checks
                // ends.
                if (executorService.isClosed()) {
                    return;
                }
                executorService.schedule(this, 10000L);
                return;
        }
    }
}
