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
 * type selects what run does and what value holds. samplingRate carries the int that each branch
 * uses.
 */
public final class Task implements Runnable, IBackpressureMonitor {
    public int samplingRate;
    public final int type;
    public final Object value;

    public Task(int samplingRate, int type, Object value) {
        this.type = type;
        this.value = value;
        this.samplingRate = samplingRate;
    }

    @Override
    public int getDownsampleFactor() {
        return this.samplingRate;
    }

    public Task(List list, int state, Throwable throwable) {
        this.type = 1;
        Intrinsics.checkNotNull(list, "initCallbacks cannot be null");
        // Copied so that later changes to the caller's list do not change which callbacks run.
        this.value = new ArrayList(list);
        this.samplingRate = state;
    }

    @Override
    public void start() {
        ISentryExecutorService executorService = ((SentryOptions) this.value).getExecutorService();
        if (executorService.isClosed()) {
            return;
        }
        // The first check runs 500 ms after start, and later checks run every 10 seconds.
        executorService.schedule(this, 500L);
    }

    /**
     * samplingRate starts at 0, meaning normal sampling, and getDownsampleFactor() reports its current value.
     */
    public Task(SentryOptions options) {
        this.type = 5;
        this.samplingRate = 0;
        this.value = options;
    }

    @Override
    public final void run() {
        int type = this.type;
        int index = 0;
        Object obj = this.value;
        switch (type) {
            case 0:
                IndexConsumer consumer = (IndexConsumer) ((ConsumerHolder) obj).consumer;
                if (consumer != null) {
                    consumer.accept(this.samplingRate);
                    return;
                }
                return;
            case 1:
                ArrayList arrayList = (ArrayList) obj;
                int size = arrayList.size();
                // Only state 1 calls onInitialized on each callback.
                if (this.samplingRate != 1) {
                    while (index < size) {
                        ((InitCallback) arrayList.get(index)).getClass();
                        index++;
                    }
                    return;
                }
                while (index < size) {
                    ((InitCallback) arrayList.get(index)).onInitialized();
                    index++;
                }
                return;
            case 2:
                ((androidx.recyclerview.widget.RecyclerView) obj).smoothScrollToPosition(this.samplingRate);
                return;
            case 3:
                SearchSounds searchBar = (SearchSounds) obj;
                searchBar.soundPool.play(searchBar.soundIds.get(this.samplingRate), 1.0f, 1.0f, 1, 0, 1.0f);
                return;
            case 4:
                ((SystemForegroundService) obj).cancelNotification(this.samplingRate);
                return;
            default:
                // When isHealthy() returns true, the factor resets to 0. Otherwise it rises by one per
                // check up to 10, so three failures in a row give 3.
                if (io.sentry.Sentry.isHealthy()) {
                    if (this.samplingRate > 0) {
                        ((SentryOptions) this.value).getLogger().log(SentryLevel.DEBUG, "Health check positive, reverting to normal sampling.", new Object[0]);
                    }
                    this.samplingRate = 0;
                } else if (this.samplingRate < 10) {
                    this.samplingRate++;
                    ((SentryOptions) this.value).getLogger().log(SentryLevel.DEBUG, "Health check negative, downsampling with a factor of %d", Integer.valueOf(this.samplingRate));
                }
                ISentryExecutorService executorService = ((SentryOptions) this.value).getExecutorService();
                // Once the executor is closed, rescheduling stops and the check loop ends.
                if (executorService.isClosed()) {
                    return;
                }
                executorService.schedule(this, 10000L);
                return;
        }
    }
}
