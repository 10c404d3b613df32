/*
 * Packs many unrelated small jobs into one Runnable: kind, fixed at construction, picks a branch
 * of run, and target is cast to the type that branch expects, so a mismatched pair fails with
 * ClassCastException when run. Many branches make a single call on the target, while others loop
 * or reschedule themselves, such as the task-queue drain of kind 26, the auto-scroll frame of kind
 * 2 reposted on each animation frame and the player tick of kind 12. Kind 18 refreshes database
 * table invalidation through loadInvalidatedIds inside its own transaction. The second constructor
 * builds kind 8 and posts the runnable itself.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SearchEditText;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.Lock;
import java.util.logging.Level;

import kotlin.jvm.internal.Intrinsics;
import life.com.by.tvplus.screens.playerTv.PlayerTvActivity;
import life.com.by.tvplus.screens.playerTv.PlayerTvState;
import life.com.by.tvplus.server.api.models.sections.ChannelResponse;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch of run; any value without its own case, including negatives and values
     * above 28, runs the menu rebuild of the default branch.
     */
    public final int kind;
    /**
     * Receiver of the chosen branch; kind 8 expects a WeakReference to a ScreenFragment, kind 20
     * an Exception, and every other kind the type it casts to.
     */
    public final Object target;

    /**
     * Drains the scheduler one task at a time, taking each task under the scheduler's lock but
     * running it outside the lock, and returns once nextTask gives null.
     */
    private final void runQueue() {
        while (true) {
            NamedRunnable named;
            synchronized ((TaskScheduler) target) {
                named = ((TaskScheduler) target).nextTask();
            }

            if (named == null) {
                return;
            }

            TaskQueue queue = named.task;

            // Every dequeued task must belong to a queue; a null queue throws.
            if (queue == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // Timing and log lines are produced only when FINE logging is on; otherwise nanoTime
            // stays -1 and is never read.
            boolean loggable = TaskScheduler.logger.isLoggable(Level.FINE);
            long nanoTime = -1;
            if (loggable) {
                nanoTime = System.nanoTime();
                TaskLog.log(named, queue, "starting");
            }
            try {
                TaskScheduler.runTask((TaskScheduler) target, named);
            } catch (Throwable e) {
                try {
                    // Hand the remaining tasks to a fresh run before propagating the failure.
                    ExecutorHolder executorHolder = ((TaskScheduler) target).executor;
                    ((ThreadPoolExecutor) executorHolder.executor).execute(this);
                    throw e;
                } finally {
                    // The failure line is logged in finally, so it appears even though the
                    // exception is rethrown.
                    if (loggable) {
                        TaskLog.log(named, queue, "failed a run in " + TaskLog.formatDuration(System.nanoTime() - nanoTime));
                    }
                }
            }

            if (loggable) {
                TaskLog.log(named, queue, "finished run in " + TaskLog.formatDuration(System.nanoTime() - nanoTime));
            }
        }
    }

    /**
     * Reads every row flagged invalidated = 1 and returns the first column of each as an id set;
     * kind 18 calls it inside a transaction it opens.
     */
    public IntArraySet loadInvalidatedIds() {
        InvalidationTracker tracker = (InvalidationTracker) target;

        IntArraySet ids = new IntArraySet();

        Cursor cursor = tracker.database.query(new RoomSqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 12), null);
        Throwable failure = null;
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            // The cursor is closed on both paths, and any failure is passed along so it is not
            // lost.
            CloseUtils.closeFinally(cursor, failure);
        }
        IntArraySet result = SetUtils.build(ids);
        // cleanupDatabase must be set whenever any ids were found, and it is released only in that
        // case.
        if (!result.elements.isEmpty()) {
            if (tracker.cleanupDatabase == null) {
                throw new IllegalStateException("Required value was null.");
            }

            SupportDatabase db = tracker.cleanupDatabase;
            if (db == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            db.release();
        }
        return result;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Lowers the running thread's priority to background before running the wrapped
                // task; the priority stays lowered on that thread afterwards.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) target).run();
                return;
            }
            case 1: {
                ReferenceCleaner owner = (ReferenceCleaner) target;
                while (true) {
                    try {
                        while (true) {
                            // remove blocks until a tracked reference is enqueued, which is then
                            // handed to cleanUp; the loop never ends on its own.
                            owner.cleanUp((TrackedReference) ((ReferenceQueue) owner.referenceQueue).remove());
                        }
                    } catch (InterruptedException e) {
                        // Interruption is how this loop stops; the flag is restored so the
                        // thread's owner can still see it.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 2: {
                ListAutoScroller owner = (ListAutoScroller) target;
                if (owner.animating) {
                    boolean needsReset = owner.needsReset;
                    ScrollRamp scroller = owner.scroller;
                    // Restarts the ramp: both time marks take the current animation time, and
                    // stopTime -1 marks that no stop has been requested.
                    if (needsReset) {
                        owner.needsReset = false;
                        long time = AnimationUtils.currentAnimationTimeMillis();
                        scroller.startTime = time;
                        scroller.stopTime = -1;
                        scroller.deltaTime = time;
                        scroller.stopValue = 0.5F;
                    }
                    // Stops when a requested ramp-down has fully elapsed or the owner no longer
                    // wants to scroll; setting animating to false ends the frame loop.
                    if (scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration || !owner.shouldAnimate()) {
                        owner.animating = false;
                        return;
                    }

                    boolean needsCancel = owner.needsCancel;
                    View view = owner.targetView;
                    // A single synthetic ACTION_CANCEL is sent so the target view drops its
                    // current touch gesture before the list scrolls under it.
                    if (needsCancel) {
                        owner.needsCancel = false;
                        long now = SystemClock.uptimeMillis();
                        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                        view.onTouchEvent(event);
                        event.recycle();
                    }
                    if (scroller.deltaTime != 0) {
                        long time = AnimationUtils.currentAnimationTimeMillis();
                        float value = scroller.getValueAt(time);
                        long timePassed = time - scroller.deltaTime;
                        scroller.deltaTime = time;
                        // 4v(1 - v) peaks at v = 0.5; there, 16 ms elapsed gives a scale of 16 * 1
                        // = 16, and a targetVelocityY of 2 scrolls 32 pixels, with the result
                        // truncated toward zero.
                        float scale = timePassed * (-4.0F * value * value + 4.0F * value);
                        int y = (int) (scale * scroller.targetVelocityY);
                        owner.listView.scrollListBy(y);
                        // Reposts on the next animation frame, so scrolling continues until the
                        // check above clears animating.
                        view.postOnAnimation(this);
                    } else {
                        // deltaTime 0 means the ramp was never started.
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                }
                return;
            }
            case 3: {
                ((CardViewBase) target).requestLayout();
                return;
            }
            case 4: {
                SettleTracker owner = (SettleTracker) target;
                // Cleared first so that a new settle step can be posted while this one runs.
                owner.settlingPosted = false;
                BottomSheetBehavior<?> behavior = owner.behavior;
                DragHelper callback = owner.dragHelper;
                // While the drag helper is still moving the sheet, settling continues toward
                // targetState; once it stops, a sheet left in STATE_SETTLING is set to that state.
                if (callback != null && callback.continueSettling()) {
                    owner.continueSettlingToState(owner.targetState);
                } else if (behavior.getState() == BottomSheetBehavior.STATE_SETTLING) {
                    behavior.setState(owner.targetState);
                }
                return;
            }
            case 5: {
                try {
                    ((ComponentActivity) target).onBackPressed();
                } catch (IllegalStateException e) {
                    // Only these two exceptions, matched by their exact message text, are
                    // swallowed and any other is rethrown, so a back press after state saving or
                    // without a fragment host handler is dropped.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e) {
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                }
                return;
            }
            case 6: {
                ((DismissibleDialog) target).dismissInternal(true, false);
                return;
            }
            case 7: {
                ((ScreenFragment) target).delegate.update(true);
                return;
            }
            case 8: {
                // The fragment is held weakly, so a screen collected during the 200 ms delay is
                // simply skipped.
                ScreenFragment screen = (ScreenFragment) ((WeakReference) target).get();
                if (screen != null) {
                    screen.controller.restoreSelection(screen.selectedPosition);
                }
                return;
            }
            case 9: {
                androidx.fragment.app.DialogFragment owner = (androidx.fragment.app.DialogFragment) target;
                owner.onDismiss(owner.getDialog());
                return;
            }
            case 10: {
                AnimatedIconDrawable owner = (AnimatedIconDrawable) target;
                owner.update(true);
                // A redraw is requested after update so the drawable shows the new state.
                owner.invalidateSelf();
                return;
            }
            case 11: {
                StateTrackingView owner = (StateTrackingView) target;
                // The pending marker is cleared before drawableStateChanged so that a later state
                // change can be posted again.
                owner.pendingStateChange = null;
                owner.drawableStateChanged();
                return;
            }
            case 12: {
                PlayerEngine owner = (PlayerEngine) target;
                PlayerSession session = (PlayerSession) owner.listener;
                // listener is read again for each step and may be null; a step with no listener is
                // skipped, but the repost still happens.
                if (session != null) {
                    session.ui.tick();
                }
                PlayerSession session2 = (PlayerSession) owner.listener;
                if (session2 != null) {
                    PlaybackUi data = session2.ui;
                    PlaybackControlsRowState controlsState = data.controlsState;
                    if (controlsState != null) {
                        controlsState.setBufferedPosition(data.engine.player.getBufferedPosition());
                    }
                }

                // Repeats once a second while the player runs.
                owner.handler.postDelayed(this, 1000L);
                return;
            }
            case 13: {
                ScrollbarController owner = (ScrollbarController) target;
                int state = owner.animationState;
                ValueAnimator animator = owner.showHideAnimator;
                // In state 1 the running animation is cancelled first, state 2 goes straight on,
                // and any other state leaves the animator alone.
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    animator.cancel();
                }

                owner.animationState = 3;
                // Animates from the current value down to 0 over 500 ms, so an interrupted
                // animation turns into this one without a jump.
                animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0F);
                animator.setDuration(500);
                animator.start();
                return;
            }
            case 14: {
                ((androidx.fragment.app.Fragment) target).startPostponedEnterTransition();
                return;
            }
            case 15: {
                ((androidx.fragment.app.FragmentManager) target).executePendingTransactions();
                return;
            }
            case 16: {
                DetailsOverviewRowViewHolder owner = (DetailsOverviewRowViewHolder) target;
                androidx.leanback.widget.Row row = owner.getRow();
                // The logo is rebound only while the holder still has a row.
                if (row != null) {
                    owner.logoInfo.presenter.bind(owner.logoHolder, row);
                }
                return;
            }
            case 17: {
                ((RecyclerView.LayoutManager) target).requestLayout();
                return;
            }
            case 18: {
                InvalidationTracker owner = (InvalidationTracker) target;
                Lock lock = owner.database.readWriteLock.readLock();
                Intrinsics.checkNotNullExpressionValue(lock, "readWriteLock.readLock()");
                lock.lock();
                Set tableIds;
                collect: {
                    try {
                        // compareAndSet lets only one run take a pending refresh; a run that finds
                        // it false or the database closed returns, and finally releases the lock.
                        if (owner.isDatabaseOpen() && owner.pendingRefresh.compareAndSet(true, false)) {
                            if (owner.database.getOpenHelper().getWritableDatabase().inTransaction()) {
                                return;
                            }
                            DatabaseTransaction transaction = owner.database.getOpenHelper().getWritableDatabase();
                            transaction.beginTransaction();
                            try {
                                // The ids are read inside one transaction, which is marked
                                // successful only if loadInvalidatedIds returns normally.
                                tableIds = loadInvalidatedIds();
                                transaction.markSuccessful();
                            } finally {
                                transaction.endTransaction();
                            }
                            break collect;
                        }
                        return;
                    } catch (IllegalStateException e) {
                        // A closed or failing database is logged and treated as having no
                        // invalidated tables, so no observer is notified.
                        io.sentry.android.core.SentryLogcatAdapter.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                        tableIds = Collections.emptySet();
                    } catch (SQLiteException e) {
                        io.sentry.android.core.SentryLogcatAdapter.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                        tableIds = Collections.emptySet();
                    } finally {
                        lock.unlock();
                    }
                }

                if (!tableIds.isEmpty()) {
                    // Observers are notified while holding observerMap's monitor, and each
                    // receives the same id set.
                    synchronized (owner.observerMap) {
                        Iterator iterator = owner.observerMap.iterator();

                        while (true) {
                            SafeMapIterator entries = (SafeMapIterator) iterator;
                            if (!entries.hasNext()) {
                                return;
                            }

                            ((TableObserverEntry) ((Map.Entry) entries.next()).getValue()).notifyTables(tableIds);
                        }
                    }
                }
                return;
            }
            case 19: {
                ((DeferredAction) target).execute();
                return;
            }
            case 20: {
                // Rethrows the stored exception, wrapped in a RuntimeException, on whichever
                // thread runs this.
                throw new RuntimeException((Exception) target);
            }
            case 21: {
                PlayerTvFragment owner = (PlayerTvFragment) target;
                EpgItem epg = owner.epgItem;
                Number bufferedPosition = null;
                if (epg != null) {
                    long endTime = epg.endTime;
                    long startTime = epg.startTime;
                    // EPG times are in seconds, so start 1000 and end 4600 give a duration of 3600
                    // s, or 3600000 ms.
                    long durationMs = (endTime - startTime) * 1000L;
                    PlaybackControlsRowState controlsRow = owner.controlsRow;
                    if (controlsRow != null) {
                        controlsRow.setDuration(durationMs);
                    }

                    ChannelResponse response = owner.channelResponse;
                    // A positive DVR value enables the position logic below; without DVR, the
                    // position is wall-clock time since the programme start.
                    if ((response != null ? response.getDvr() : 0) > 0) {
                        if (((PlayerTvState) owner.getPlayerViewModel().stateFlow.getValue()).isUserWatchLive) {
                            Long currentPosition;
                            PlayerHost host = owner.getPlayerIface();
                            if (host != null) {
                                currentPosition = ((PlayerTvActivity) host).getPlayer().getCurrentPosition();
                            } else {
                                currentPosition = null;
                            }

                            PlayerHost tv = owner.getPlayerIface();
                            if (tv != null) {
                                bufferedPosition = ((PlayerTvActivity) tv).getPlayer().getBufferedPosition();
                            }

                            if (currentPosition != null) {
                                PlaybackControlsRowState positionState = owner.controlsRow;
                                if (positionState != null) {
                                    long positionMs = currentPosition;
                                    long programOffsetSeconds = owner.getPlayerViewModel().programOffsetSeconds;
                                    // In live view, positions are shifted back by the view model's
                                    // programme offset, converted from seconds to milliseconds.
                                    positionState.setCurrentPosition(positionMs - programOffsetSeconds * 1000L);
                                }

                                if (bufferedPosition != null) {
                                    long bufferedMs = bufferedPosition.longValue();
                                    PlaybackControlsRowState bufferedState = owner.controlsRow;
                                    if (bufferedState != null) {
                                        long programOffsetSeconds = owner.getPlayerViewModel().programOffsetSeconds;
                                        bufferedState.setBufferedPosition(bufferedMs - programOffsetSeconds * 1000L);
                                    }
                                }
                                // Playback counts as behind live once it is more than 20 s before the programme start.
                                long threshold = System.currentTimeMillis() - ((startTime * 1000L) + 20000L);
                                // Example: 600000 ms since the programme start gives a threshold
                                // of 580000, so a position of 570000 counts as behind live.
                                owner.behindLive = currentPosition < threshold;
                            }
                        } else {
                            // Outside live view the user is always treated as behind live, and raw
                            // player positions are shown without the offset.
                            owner.behindLive = true;
                            Number buffered = null;
                            PlayerHost host = owner.getPlayerIface();
                            Number position;
                            if (host != null) {
                                position = ((PlayerTvActivity) host).getPlayer().getCurrentPosition();
                            } else {
                                position = null;
                            }

                            PlayerHost tv = owner.getPlayerIface();
                            if (tv != null) {
                                buffered = ((PlayerTvActivity) tv).getPlayer().getBufferedPosition();
                            }

                            if (position != null) {
                                long positionMs = position.longValue();
                                PlaybackControlsRowState rowState = owner.controlsRow;
                                if (rowState != null) {
                                    rowState.setCurrentPosition(positionMs);
                                }
                            }
                            if (buffered != null) {
                                long bufferedMs = buffered.longValue();
                                PlaybackControlsRowState rowState = owner.controlsRow;
                                if (rowState != null) {
                                    rowState.setBufferedPosition(bufferedMs);
                                }
                            }
                        }
                    } else {
                        PlaybackControlsRowState rowState = owner.controlsRow;
                        if (rowState != null) {
                            rowState.setCurrentPosition(System.currentTimeMillis() - (startTime * 1000));
                        }
                    }
                }
                // Being behind live with DVR puts the fast-forward action at index 0; every other
                // case sets index 1, including a missing EPG item, which leaves behindLive
                // unchanged. The adapter item is refreshed so the change is drawn.
                if (owner.behindLive) {
                    ChannelResponse response = owner.channelResponse;
                    if ((response != null ? response.getDvr() : 0) > 0) {
                        CycleAction action = owner.fastForwardCycleAction;
                        if (action != null) {
                            action.setIndex(0);
                        }
                        if (owner.primaryActionsAdapter != null) {
                            PlayerTvFragment.refreshItem(owner.fastForwardCycleAction, owner.primaryActionsAdapter);
                            return;
                        }
                        return;
                    }
                }

                CycleAction action = owner.fastForwardCycleAction;
                if (action != null) {
                    action.setIndex(1);
                }
                if (owner.primaryActionsAdapter != null) {
                    PlayerTvFragment.refreshItem(owner.fastForwardCycleAction, owner.primaryActionsAdapter);
                    return;
                }

                return;
            }
            case 22: {
                ProgressOverlay owner = (ProgressOverlay) target;
                // The progress bar is created at most once, and only while the overlay is enabled,
                // visible and attached to a container.
                if (owner.enabled && owner.container != null && owner.visible && owner.progressBar == null) {
                    owner.progressBar = new ProgressBar(owner.container.getContext(), null, android.R.attr.progressBarStyleLarge);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    owner.container.addView(owner.progressBar, params);
                }
                return;
            }
            case 23: {
                ((QueuedCallback) target).queue.complete((QueuedCallback) target);
                return;
            }
            case 24: {
                SearchTextEditor owner = (SearchTextEditor) target;
                KeyboardDismissListener fallbackHandler = owner.dismissListener;
                if (fallbackHandler != null) {
                    SearchBarCallback searchBar = ((SearchBarView) ((ExecutorHolder) fallbackHandler).executor).callback;
                    if (searchBar != null) {
                        SearchScreen searchState = ((SearchListenerImpl) searchBar).fragment;
                        // Sets bit 0x2 of the screen's status, keeping its other bits, before
                        // moving focus to the results.
                        searchState.status = searchState.status | 0x2;
                        searchState.focusOnResults();
                    }
                }
                return;
            }
            case 25: {
                ((StaggeredGridLayoutManager) target).invalidateSpanAssignments();
                return;
            }
            case 26: {
                runQueue();
                return;
            }
            case 27: {
                View view = ((TextInputLayout) target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                // jumpDrawablesToCurrentState follows the click so the icon shows its new state
                // without a transition.
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            }
            case 28: {
                ((Toolbar) target).showOverflowMenu();
                return;
            }
            default: {
                ToolbarMenuHost owner = (ToolbarMenuHost) target;
                Window.Callback callback = owner.windowCallback;
                Menu menu = owner.getMenu();
                MenuModel builder;
                // Updates are suspended only when the menu is a MenuModel, and finally resumes
                // them even if a callback throws.
                if (menu instanceof MenuModel) {
                    builder = (MenuModel) menu;
                } else {
                    builder = null;
                }

                if (builder != null) {
                    builder.suspendUpdates();
                }

                try {
                    menu.clear();
                    // onPreparePanel runs only if onCreatePanelMenu accepted; if either refuses,
                    // the menu is cleared so no half-built menu remains.
                    if (!callback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) || !callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (builder != null) {
                        builder.resumeUpdates();
                    }
                }
            }
        }
    }

    /**
     * The caller must pair kind with a matching target; kind 8 must get a WeakReference, which the
     * other constructor supplies.
     */
    public DispatchRunnable(int uniqueInt, Object uniqueObject) {
        this.kind = uniqueInt;
        target = uniqueObject;
    }

    public DispatchRunnable(ScreenFragment screen) {
        kind = 8;
        target = new WeakReference<>(screen);
        // The fragment must already have a view, on which the runnable posts itself to run after
        // 200 ms.
        screen.getView().postDelayed(this, 200L);
    }
}
