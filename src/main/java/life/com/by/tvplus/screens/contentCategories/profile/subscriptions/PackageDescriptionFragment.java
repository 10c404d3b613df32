/*
 * Shows one package's description as a Leanback row list. It obtains ProfileViewModel and
 * TvplusActivityViewModel lazily through ViewModelLazies and builds its RowAdapter in onCreate().
 * Once the view exists it observes ProfileViewModel.notifications, the same LiveData as
 * selectedPackage, and hands each value to a ScreenCallback. DispatchHandler is given this
 * fragment and can reach both ViewModels through the getters.
 */
package life.com.by.tvplus.screens.contentCategories.profile.subscriptions;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.leanback.widget.ListRowPresenter;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import life.com.by.tvplus.TvplusActivityViewModel;
import life.com.by.tvplus.screens.contentCategories.profile.ProfileViewModel;

import unnamed.DispatchHandler;
import unnamed.ActivityScopeProducer;
import unnamed.LeanbackFragment;
import unnamed.ObserverAdapter;
import unnamed.RowAdapter;
import unnamed.ScreenCallback;
import unnamed.ViewModelLazies;

public final class PackageDescriptionFragment extends LeanbackFragment {
    public final Lazy profileViewModelLazy;
    public RowAdapter adapter;
    public final Lazy activityViewModelLazy;

    public PackageDescriptionFragment() {
        // Only kotlin.Lazy holders are built here; each ViewModel is obtained on the first
        // getValue() call, not in the constructor.
        profileViewModelLazy = ViewModelLazies.create(this, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new ActivityScopeProducer(this, 17), new ActivityScopeProducer(this, 18), new ActivityScopeProducer(this, 19));
        activityViewModelLazy = ViewModelLazies.create(this, Reflection.getOrCreateKotlinClass(TvplusActivityViewModel.class), new ActivityScopeProducer(this, 20), new ActivityScopeProducer(this, 21), new ActivityScopeProducer(this, 22));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is created in onCreate(), which runs before onViewCreated() starts
        // observing, so it is in place when the first value arrives.
        ListRowPresenter presenter = new ListRowPresenter(1);
        this.adapter = new RowAdapter(presenter);
        this.setAdapter(this.adapter);
        this.setEventHandler(new DispatchHandler(24, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The top padding is 72 divided by the system display density, truncated to int: 36 px at
        // density 2.0 and 48 px at 1.5. Start, end and bottom padding are kept.
        this.rootView.setPadding(this.rootView.getPaddingStart(), (int)(72 / Resources.getSystem().getDisplayMetrics().density), this.rootView.getPaddingEnd(), this.rootView.getPaddingBottom());
        ProfileViewModel viewModel = (ProfileViewModel)this.profileViewModelLazy.getValue();
        LifecycleOwner owner = this.getViewLifecycleOwner();

        // Because the observer is bound to the view's LifecycleOwner, delivery stops when the view
        // is destroyed, and any current value is delivered once the view becomes active.
        viewModel.notifications.observe(owner, new ObserverAdapter(new ScreenCallback(15, this), 11));
    }

    /** Read by DispatchHandler. */
    public final ProfileViewModel getProfileViewModel() {
        // Returns the same instance that onViewCreated() observes, so the handler and the observer
        // work on one ViewModel.
        return (ProfileViewModel) this.profileViewModelLazy.getValue();
    }

    public final TvplusActivityViewModel getActivityViewModel() {
        return (TvplusActivityViewModel) this.activityViewModelLazy.getValue();
    }
}
