package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int    kind;
    public final String threadName;

    public NamedThreadFactory(String str, int i) {
        this.kind       = i;
        this.threadName = str;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                // kind 0 creates threads with the highest priority
                Thread thread = new Thread(runnable, this.threadName);
                // 10 equals Thread.MAX_PRIORITY, but setPriority lowers it to the thread group's
                // maximum if that is smaller.
                thread.setPriority(10);
                return thread;
            // Other kinds keep the priority and daemon status inherited from the thread calling
            // newThread.
            default:
                return new Thread(runnable, this.threadName);
        }
    }
}
