/*
 * Reacts to asynchronous font loads for chip text. Kind 0 targets a Chip view, and any other kind
 * targets a DrawableHolder whose callbackRef may lead to a ChipDrawable. A loaded font makes the
 * chip re-set its text and lay itself out again. The holder path is marked dirty, told that its
 * text size changed and invalidated. A failed load is acted on only in the holder path.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class FontLoadCallback extends TextAppearanceFontCallback {
    /**
     * 0 means target is a Chip and any other value means a DrawableHolder; a mismatched pair
     * throws ClassCastException at the cast.
     */
    public final int kind;
    public final Object target;

    public FontLoadCallback(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    private final void notifyChanged(int reason) {
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // Kind 0 ignores failures, so the chip keeps whatever font it already had.
        switch (this.kind) {
            case 0:
                break;
            default:
                DrawableHolder drawableHolder = (DrawableHolder) this.target;
                // Marked dirty before the callback lookup, so the flag stays set even when
                // callbackRef yields null.
                drawableHolder.dirty = true;
                DrawableCallback drawableCallback = (DrawableCallback) drawableHolder.callbackRef.get();
                if (drawableCallback != null) {
                    // The cast assumes every callback held here is a ChipDrawable.
                    ChipDrawable chipDrawable = (ChipDrawable) drawableCallback;
                    chipDrawable.onTextSizeChange();
                    chipDrawable.invalidateSelf();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                // Re-sets the chip's text, which is its drawable's text, so the new font is
                // measured.
                chip.setText(chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // With fontResolvedSynchronously true nothing is done for the DrawableHolder case.
                if (!fontResolvedSynchronously) {
                    DrawableHolder drawableHolder = (DrawableHolder) this.target;
                    drawableHolder.dirty = true;
                    DrawableCallback drawableCallback = (DrawableCallback) drawableHolder.callbackRef.get();
                    if (drawableCallback != null) {
                        ChipDrawable chipDrawable = (ChipDrawable) drawableCallback;
                        chipDrawable.onTextSizeChange();
                        chipDrawable.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
