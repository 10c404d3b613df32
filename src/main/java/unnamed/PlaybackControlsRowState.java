/*
 * Row state for playback controls. It holds the item, primary and secondary action adapters, an
 * image and three playback times. Changed times go both to the base row and to an optional
 * progress listener. Key codes are mapped to actions by scanning one of the two adapters.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.leanback.widget.ObjectAdapter;

import androidx.leanback.R;

public final class PlaybackControlsRowState extends BaseRow {
    public final Object item;
    public ObjectAdapter primaryActionsAdapter;
    public ObjectAdapter secondaryActionsAdapter;
    public Drawable image;
    public long currentPosition;
    public long duration;
    public long bufferedPosition;
    public PlaybackProgressListener listener;

    public PlaybackControlsRowState(Object target) {
        super(target);
        this.item = target;
    }

    // Resolves an icon from the theme's playback controls action icon set
    public static Drawable getActionIcon(Context context, int index) {
        TypedValue value = new TypedValue();
        // Returns null when the theme has no playbackControlsActionIcons attribute; otherwise
        // value.data, unresolved because resolveRefs is false, names the style that is read.
        if (!context.getTheme().resolveAttribute(R.attr.playbackControlsActionIcons, value, false)) {
            return null;
        }
        TypedArray array = context.getTheme()
                .obtainStyledAttributes(value.data, R.styleable.lbPlaybackControlsActionIcons);
        Drawable drawable = array.getDrawable(index);
        // Recycling returns the TypedArray for reuse; the drawable was read before that, so it
        // stays usable.
        array.recycle();
        return drawable;
    }

    public final ActionEvent getActionForKeyCode(ObjectAdapter adapter, int keyCode) {
        // Only this row's primary or secondary adapter is accepted.
        if (adapter != primaryActionsAdapter && adapter != secondaryActionsAdapter) {
            throw new IllegalArgumentException("Invalid adapter");
        }
        // Returns the first action in adapter order that responds to keyCode, or null; every item
        // must be an ActionEvent.
        for (int position = 0; position < adapter.size(); position++) {
            ActionEvent action = (ActionEvent) adapter.get(position);
            if (action.respondsToKeyCode(keyCode)) {
                return action;
            }
        }
        return null;
    }

    public final void setBufferedPosition(long pos) {
        // Setting the same value again does nothing, so the listener hears only real changes; e.g.
        // two calls with 5000 notify once, and the base row is updated before the listener.
        if (bufferedPosition != pos) {
            bufferedPosition = pos;
            super.setBufferedPosition(pos);
            if (listener != null) {
                listener.onBufferedPositionChanged(pos);
            }
        }
    }

    public final void setDuration(long duration) {
        if (this.duration != duration) {
            this.duration = duration;
            super.setDuration(duration);
            if (listener != null) {
                listener.onDurationChanged(duration);
            }
        }
    }

    public final void setCurrentPosition(long pos) {
        if (currentPosition != pos) {
            currentPosition = pos;
            super.setCurrentPosition(pos);
            if (listener != null) {
                listener.onCurrentPositionChanged(pos);
            }
        }
    }
}
