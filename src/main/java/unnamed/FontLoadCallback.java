package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * kind selects the target type: 0 means target is a Chip, any other value means a DrawableHolder.
 */
public final class FontLoadCallback extends TextAppearanceFontCallback {
    public final int kind;
    public final Object target;

    public FontLoadCallback(int i, Object obj) {
        super();
        this.kind = i;
        this.target = obj;
    }

    private final void notifyChanged(int i) {
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        // A failed font request is ignored for kind 0.
        switch (this.kind) {
            case 0:
                break;
            default:
                DrawableHolder drawableHolder = (DrawableHolder) this.target;
                // The flag is set even when no callback is left to refresh.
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
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
                // Re-sets the chip's text, which is its drawable's text, so the new font is
                // measured.
                chip.setText(chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // With z true nothing is done for the DrawableHolder case.
                if (!z) {
                    DrawableHolder drawableHolder = (DrawableHolder) this.target;
                    drawableHolder.dirty = true;
                    DrawableCallback drawableCallback = (DrawableCallback) drawableHolder.callbackRef.get();
                    if (drawableCallback != null) {
                        ChipDrawable chipDrawable2 = (ChipDrawable) drawableCallback;
                        chipDrawable2.onTextSizeChange();
                        chipDrawable2.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
