package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int    kind;
    public final String threadName;

    public NamedThreadFactory(String threadName, int kind) {
        this.kind       = kind;
        this.threadName = threadName;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                // kind 0 creates threads with the highest priority
                Thread thread = new Thread(runnable, this.threadName);
                // setPriority lowers it to the thread group's maximum if that is smaller.
                thread.setPriority(Thread.MAX_PRIORITY);
                return thread;
            // Other kinds keep the priority and daemon status inherited from the thread calling
            // newThread.
            default:
                return new Thread(runnable, this.threadName);
        }
    }
}
