/*
 * View holder for a details row that finds its frames in the inflated layout and wires a
 * horizontal actions row to its own ItemBridgeAdapter. It also nests the description presenter's
 * view and the overview presenter's view inside it. The overview holder doubles as the logo
 * holder, paired with logoInfo built from the same overview presenter. itemCount is read by
 * checkEdgeItems to find the last action position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;
import androidx.recyclerview.widget.RecyclerView;

public final class DetailsOverviewRowViewHolder extends RowPresenter.ViewHolder {
    public final androidx.leanback.widget.b presenter;
    public final FrameLayout detailsFrame;
    public final ViewGroup descriptionFrame;
    public final HorizontalGridView actionsRow;
    public final Presenter.ViewHolder descriptionViewHolder;
    public final OverviewViewHolder overviewViewHolder;
    /** The logo presenter and holder the logo rebind (DispatchRunnable 16) uses. */
    public final LogoInfo logoInfo;
    public final OverviewViewHolder logoHolder;
    public ItemBridgeAdapter actionsAdapter = new ItemBridgeAdapter();
    public int itemCount;
    public int state = 0;
    public final HolderListener listener = new HolderListener(this);
    public final DispatchRunnable callback = new DispatchRunnable(16, this);
    public final HolderTask task = new HolderTask(2, this);

    public DetailsOverviewRowViewHolder(androidx.leanback.widget.b presenter, View view,
            ViewPresenter descriptionPresenter, OverviewPresenter overviewPresenter) {
        super(view);
        this.presenter = presenter;
        ChildSelectedListener childSelectedListener = new ChildSelectedListener(this);
        ScrollListener scrollListener = new ScrollListener(3, this);
        // The view must contain details_root, details_frame and details_overview_description, and
        // details_overview_actions must sit inside details_frame, because it is looked up there.
        ViewGroup rootGroup = (ViewGroup) view.findViewById(R$id.details_root);
        this.detailsFrame = (FrameLayout) view.findViewById(R$id.details_frame);
        this.descriptionFrame = (ViewGroup) view.findViewById(R$id.details_overview_description);
        this.actionsRow = (HorizontalGridView) this.detailsFrame.findViewById(R$id.details_overview_actions);
        // Declaring no overlapping rendering lets Android skip an offscreen buffer when the row is
        // drawn translucent.
        this.actionsRow.setHasOverlappingRendering(false);
        this.actionsRow.setOnScrollListener(scrollListener);
        this.actionsRow.setAdapter(this.actionsAdapter);
        this.actionsRow.setOnChildSelectedListener(childSelectedListener);
        // The same pixel size from lb_details_overview_actions_fade_size fades both edges, so the
        // left and right scroll cues match.
        int fadeSize = view.getResources().getDimensionPixelSize(R$dimen.lb_details_overview_actions_fade_size);
        this.actionsRow.setFadingRightEdgeLength(fadeSize);
        this.actionsRow.setFadingLeftEdgeLength(fadeSize);
        // The description holder is created with descriptionFrame as parent and then added to it;
        // the overview holder is added to the root group the same way.
        this.descriptionViewHolder = descriptionPresenter.createViewHolder(this.descriptionFrame);
        this.descriptionFrame.addView(this.descriptionViewHolder.view);
        this.overviewViewHolder = (OverviewViewHolder) overviewPresenter.onCreateViewHolder(rootGroup);
        rootGroup.addView(this.overviewViewHolder.view);
        this.logoInfo = new LogoInfo(overviewPresenter);
        this.logoHolder = this.overviewViewHolder;
    }

    /**
     * Looks up the holders for the last position (itemCount - 1) and for position 0. A position
     * with no laid-out holder gives null, and its reads are skipped. With itemCount 0, the last
     * position looked up is -1.
     */
    public final void checkEdgeItems() {
        int lastPosition = itemCount - 1;
        HorizontalGridView actionsRow = this.actionsRow;
        RecyclerView.ViewHolder lastHolder = actionsRow.findViewHolderForPosition(lastPosition);
        if (lastHolder != null) {
            lastHolder.itemView.getRight();
            actionsRow.getWidth();
        }
        RecyclerView.ViewHolder firstHolder = actionsRow.findViewHolderForPosition(0);
        if (firstHolder != null) {
            firstHolder.itemView.getLeft();
        }
    }
}
