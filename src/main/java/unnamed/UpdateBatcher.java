/*
 * Merges neighbouring insert, remove and change events into one pending range and forwards it to
 * the wrapped listener only when a non-mergeable event arrives or dispatchPending is called. Moves
 * are never merged and flush the pending range first. The last batch reaches the wrapped listener
 * only through dispatchPending, so callers must call it after their final event.
 */
package unnamed;

public final class UpdateBatcher implements ListChangeListener {
    public final ListChangeListener wrapped;
    /**
     * 0 means nothing is pending, 1 a pending insert, 2 a remove and 3 a change. lastStart and
     * lastCount describe the pending range.
     */
    public int lastEventType = 0;
    public int lastStart = -1;
    public int lastCount = -1;
    public Object lastPayload = null;

    public UpdateBatcher(ListChangeListener wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Forwards the pending range by its type, then clears the type and payload. lastStart and
     * lastCount are left as they are but are ignored while the type is 0.
     */
    public final void dispatchPending() {
        int type = this.lastEventType;
        if (type == 0) {
            return;
        }
        ListChangeListener target = this.wrapped;
        if (type == 1) {
            target.onInserted(this.lastStart, this.lastCount);
        } else if (type == 2) {
            target.onRemoved(this.lastStart, this.lastCount);
        } else if (type == 3) {
            target.onChanged(this.lastStart, this.lastCount, this.lastPayload);
        }
        this.lastPayload = null;
        this.lastEventType = 0;
    }

    @Override
    public final void onRemoved(int position, int count) {
        int start;
        // Merges when the pending remove starts inside the new removed span. For example, pending
        // start 5 count 3 followed by a remove at 4 of count 2 becomes start 4 count 5.
        if (this.lastEventType == 2 && (start = this.lastStart) >= position && start <= position + count) {
            this.lastCount += count;
            this.lastStart = position;
        } else {
            dispatchPending();
            this.lastStart = position;
            this.lastCount = count;
            this.lastEventType = 2;
        }
    }

    @Override
    public final void onMoved(int fromPosition, int toPosition) {
        dispatchPending();
        this.wrapped.onMoved(fromPosition, toPosition);
    }

    @Override
    public final void onInserted(int position, int count) {
        int start;
        // Merges when the new insert falls inside the pending range or right at its end. For
        // example, pending start 5 count 3 followed by an insert at 7 of count 2 becomes start 5
        // count 5.
        if (this.lastEventType == 1 && position >= (start = this.lastStart)) {
            int pendingCount = this.lastCount;
            if (position <= start + pendingCount) {
                this.lastCount = pendingCount + count;
                this.lastStart = Math.min(position, start);
                return;
            }
        }
        dispatchPending();
        this.lastStart = position;
        this.lastCount = count;
        this.lastEventType = 1;
    }

    @Override
    public final void onChanged(int position, int count, Object payload) {
        int end;
        if (this.lastEventType == 3) {
            int start = this.lastStart;
            int pendingCount = this.lastCount;
            // Merges overlapping or touching change ranges only when the payload is the same
            // object, compared by reference. For example, pending start 2 count 3 followed by a
            // change at 4 of count 4 becomes start 2 count 6.
            if (position <= start + pendingCount && (end = position + count) >= start && this.lastPayload == payload) {
                int max = Math.max(pendingCount + start, end);
                int min = Math.min(position, start);
                this.lastStart = min;
                this.lastCount = max - min;
                return;
            }
        }
        dispatchPending();
        this.lastStart = position;
        this.lastCount = count;
        this.lastPayload = payload;
        this.lastEventType = 3;
    }
}
