/*
 * Shows the details page for one piece of content and starts its playback. onCreate builds a
 * two-layer parallax background that follows the details row, then sets up the row presenter and
 * title badge, and only then fires the create event. onViewCreated observes the content response
 * for the view's lifetime. onResume reloads the content while none of its prices is marked
 * purchased and both section and id are set. playContent turns the loaded response into player
 * content and publishes a player screen state on the activity view model.
 */
package life.com.by.tvplus.screens.content;

import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModelKt;
import java.util.Iterator;

import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import life.com.by.tvplus.TvplusActivityViewModel;
import life.com.by.tvplus.atv.R;
import life.com.by.tvplus.screens.playerVod.PlayerContent;
import life.com.by.tvplus.screens.playerVod.PlayerContentMapper;
import life.com.by.tvplus.server.api.models.sections.ContentResponse;
import life.com.by.tvplus.server.api.models.sections.Price;

import unnamed.BackgroundController;
import unnamed.BackgroundHolder;
import unnamed.AppDependencies;
import unnamed.BaseDetailsFragment;
import unnamed.ContentFetcher;
import unnamed.ContentLoader;
import unnamed.ContextDrawables;
import unnamed.DefaultTitleAdapter;
import unnamed.BackgroundController.LayerList;
import unnamed.DetailsPresenterSelector;
import unnamed.DetailsRowPresenter;
import unnamed.ActivityScopeProducer;
import unnamed.ViewModelLazies;
import unnamed.LayerItem;
import unnamed.LayerTransition;
import unnamed.ObserverAdapter;
import unnamed.ParallaxAnimation;
import unnamed.ParallaxBackgroundController;
import unnamed.ParallaxLayer;
import unnamed.ParallaxRunner;
import unnamed.ParallaxTracker;
import unnamed.PlayerVodScreen;
import unnamed.R$dimen;
import unnamed.ScreenCallback;
import unnamed.Target;
import unnamed.Timeline;
import unnamed.TitleAdapter;
import unnamed.TokenStorage;
import unnamed.ValueChange;
import unnamed.ViewModelProperty;

public final class ContentDescriptionScreen extends BaseDetailsFragment {
    public final ViewModelProperty contentViewModelLazy = ViewModelLazies.create(this, Reflection.getOrCreateKotlinClass(ContentViewModel.class), new ActivityScopeProducer(this, 17), new ActivityScopeProducer(this, 18), new ActivityScopeProducer(this, 19));
    public final ViewModelProperty activityViewModelLazy = ViewModelLazies.create(this, Reflection.getOrCreateKotlinClass(TvplusActivityViewModel.class), new ActivityScopeProducer(this, 20), new ActivityScopeProducer(this, 21), new ActivityScopeProducer(this, 22));

    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    public TokenStorage settingsStorage;

    public DetailsPresenterSelector presenter;

    /**
     * Does nothing until a content response has arrived. A null seasonId is passed on as null,
     * not as "null" or 0.
     */
    public final void playContent(String episodeId, Long seasonId) {
        ContentViewModel viewModel = (ContentViewModel) contentViewModelLazy.getValue();
        // contentResponseData is the same LiveData object as contentResponse, so this is the last
        // value that observers received.
        ContentResponse playerData = (ContentResponse) viewModel.contentResponseData.getValue();
        PlayerContent content = null;

        if (playerData != null) {
            String seasonIdString;
            // A season id of 12 becomes "12"; a null id stays null and is not turned into the text
            // "null".
            if (seasonId != null) {
                seasonIdString = String.valueOf(seasonId);
            } else {
                seasonIdString = null;
            }
            content = PlayerContentMapper.toPlayerContent(playerData, viewModel.appContext, seasonIdString, episodeId);
        }
        // Nothing is published when no response has arrived or the mapper returns null.
        if (content != null) {
            TvplusActivityViewModel.publishState((TvplusActivityViewModel) activityViewModelLazy.getValue(), new PlayerVodScreen(content));
        }
    }

    /** The name the page's click handler uses for {@link #playContent}: an episode id (null for a film) and its season id. */
    public final void openPlayer(String episodeId, Long seasonId) {
        playContent(episodeId, seasonId);
    }

    public final TvplusActivityViewModel getActivityViewModel() {
        return (TvplusActivityViewModel) activityViewModelLazy.getValue();
    }

    public final ContentViewModel getContentViewModel() {
        return (ContentViewModel) contentViewModelLazy.getValue();
    }

    /** The overview row presenter (the page's rows callback calls it detailPresenter). */
    public final DetailsPresenterSelector getDetailPresenter() {
        return presenter;
    }

    /** The injected settings are taken from the app's container. */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, so the storage is set for the rest of the lifecycle.
        settingsStorage = AppDependencies.from(context).tokenStorage;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final BackgroundHolder holder = new BackgroundHolder(this);
        // This is the cover's maximum vertical movement in pixels. If the dimension is 40px, the
        // animation built below moves the cover's offset from 0 to -40.
        int parallaxDrawableMaxMovement = this.getContext().getResources().getDimensionPixelSize(R$dimen.lb_details_cover_drawable_parallax_movement);
        final ParallaxLayer parallaxLayer = new ParallaxLayer();
        final ColorDrawable drawable = new ColorDrawable();
        final ParallaxAnimation parallaxItem = new ParallaxAnimation(parallaxLayer, PropertyValuesHolder.ofInt(ParallaxLayer.VERTICAL_OFFSET, new int[]{0, -parallaxDrawableMaxMovement}));
        // Parallax background: cover layer on top of a solid brand-coloured layer, both driven by the details row position
        if (holder.parallaxBackground == null) {
            final Context context = this.getContext();
            ParallaxTracker parallax = getParallax();
            BackgroundController backgroundManager = new ParallaxBackgroundController();
            backgroundManager.mutated = false;
            backgroundManager.state = new LayerList();
            // A new ColorDrawable has colour 0, so this branch always runs here. The theme's
            // defaultBrandColorDark is used when it resolves, and leanback's default dark brand
            // colour otherwise.
            if (drawable.getColor() == 0) {
                TypedValue typedValue = new TypedValue();
                drawable.setColor(context.getTheme().resolveAttribute(androidx.leanback.R.attr.defaultBrandColorDark, typedValue, true) ? context.getResources().getColor(typedValue.resourceId) : context.getResources().getColor(androidx.leanback.R.color.lb_default_brand_color_dark));
            }
            LayerList backgroundLayers = (LayerList) backgroundManager.state;
            // The insertion order fixes the indices used below: index 0 is the cover layer and
            // index 1 is the solid colour layer. Reordering these two lines would swap which layer
            // each transition moves.
            backgroundLayers.layers.add(new LayerItem(parallaxLayer, backgroundManager));
            backgroundLayers.layers.add(new LayerItem(drawable, backgroundManager));
            Target rowTop = parallax.rowTop;
            int actionsAlignPos = context.getResources().getDimensionPixelSize(R$dimen.lb_details_v2_align_pos_for_actions);
            int descriptionAlignPos = context.getResources().getDimensionPixelSize(R$dimen.lb_details_v2_align_pos_for_description);
            // While the row top moves between the actions and description align positions,
            // parallaxItem shifts the cover's vertical offset from 0 to -max.
            parallax.addEffect(new ValueChange(rowTop, actionsAlignPos, 0.0f), new ValueChange(rowTop, descriptionAlignPos, 0.0f)).targets.add(parallaxItem);
            Target rowBottom = parallax.rowBottom;
            // The colour layer's top offset follows the row's bottom edge.
            Timeline colorEffect = parallax.addEffect(new ValueChange(rowBottom, 0, 1.0f), new ValueChange(rowBottom, 0, 0.0f));
            LayerTransition colorTopTransition = new LayerTransition();
            colorTopTransition.item = (LayerItem) backgroundLayers.layers.get(1);
            colorTopTransition.property = LayerItem.TOP_OFFSET;
            colorEffect.targets.add(colorTopTransition);
            // The cover layer's bottom offset follows the row's top edge, so the cover ends where
            // the row begins.
            Timeline coverEffect = parallax.addEffect(new ValueChange(rowTop, 0, 1.0f), new ValueChange(rowTop, 0, 0.0f));
            LayerTransition coverBottomTransition = new LayerTransition();
            coverBottomTransition.item = (LayerItem) backgroundLayers.layers.get(0);
            coverBottomTransition.property = LayerItem.BOTTOM_OFFSET;
            coverEffect.targets.add(coverBottomTransition);
            holder.parallaxBackground = backgroundManager;
            // If the root view does not exist yet, the background is only stored in
            // backgroundDrawable and is not set on any view.
            View view = this.rootView;
            if (view != null) {
                view.setBackground(backgroundManager);
            }
            this.backgroundDrawable = backgroundManager;
            // The runner drives the drawable of layer 0, the cover parallaxLayer, with the
            // fragment's parallax.
            holder.parallaxRunner = new ParallaxRunner(getParallax(), ((LayerItem) ((LayerList) ((ParallaxBackgroundController) holder.parallaxBackground).state).layers.get(0)).drawable);
        }
        this.presenter = new DetailsPresenterSelector(this.requireContext(), new DetailsRowPresenter(DetailsRowPresenter.TYPE_CONTENT_DESCRIPTION));
        Drawable badge = ContextDrawables.getDrawable(this.requireContext(), R.drawable.ic_tvplus_light);
        // The badge is applied only when it differs from the current one, and it reaches the title
        // view only if a title adapter exists.
        if (this.badgeDrawable != badge) {
            this.badgeDrawable = badge;
            TitleAdapter titleAdapter = this.titleViewAdapter;
            if (titleAdapter != null) {
                ((DefaultTitleAdapter) titleAdapter).titleView.setBadgeDrawable(badge);
            }
        }
        // Fired last, after the background, presenter and badge are ready.
        this.stateMachine.fireEvent(this.onCreateEvent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Despite its name, the flag ends up true when at least one price reports purchased. It is
        // never reset, so prices [false, true, false] give true. A missing response or price list
        // leaves it false.
        boolean isAnyNotPaid = false;
        ContentResponse contentResponse = (ContentResponse) ((ContentViewModel) contentViewModelLazy.getValue()).contentResponse.getValue();
        if (contentResponse != null) {
            Iterable pricesList = contentResponse.getPricesList();
            if (pricesList != null) {
                Iterator pricesListIterator = pricesList.iterator();
                while (pricesListIterator.hasNext()) {
                    Price price = (Price) pricesListIterator.next();
                    if (price.getPurchased()) {
                        isAnyNotPaid = price.getPurchased();
                    }
                }
            }
        }
        // The reload runs only when no price is marked purchased.
        if (!isAnyNotPaid) {
            ContentViewModel viewModel = (ContentViewModel) contentViewModelLazy.getValue();
            // Blank values, such as the empty defaults left when the activity had no extras,
            // prevent the launch.
            if (!StringsKt.isBlank(viewModel.section) && !StringsKt.isBlank(viewModel.contentId)) {
                // Launched in the view model's scope, so the work is cancelled when the view model
                // is cleared, not when this fragment pauses. It runs again on every resume for as
                // long as the conditions hold.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), new ContentFetcher(viewModel, null), CoroutineStart.DEFAULT, new ContentLoader(viewModel, null));
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LiveData contentResponse = ((ContentViewModel) contentViewModelLazy.getValue()).contentResponse;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Bound to the view lifecycle owner, so the observer is removed when the view is
        // destroyed, and a recreated view does not add a second one.
        contentResponse.observe(viewLifecycleOwner, new ObserverAdapter(new ScreenCallback(4, this), 4));
    }
}
