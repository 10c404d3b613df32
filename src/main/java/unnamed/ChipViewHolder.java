package unnamed;

import androidx.leanback.widget.Presenter;

public final class ChipViewHolder extends Presenter.ViewHolder {

    public final ChipView chip;

    /**
     * Keeps the typed ChipView alongside the base holder.
     */
    public ChipViewHolder(ChipView chipView) {
        super(chipView);
        this.chip = chipView;
    }

}
