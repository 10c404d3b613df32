/*
 * Lists the user's subscriptions in a Leanback list. onCreate() starts a SubscriptionsLoader on
 * Dispatchers.IO, and onResume() starts another only when subscriptions already holds a non-empty
 * list. onViewCreated() observes subscriptions and passes each value to a ScreenCallback. Both
 * ViewModels come from lazies and are also exposed to DispatchHandler through getters, and
 * setDisplayed() ignores its argument.
 */
package life.com.by.tvplus.screens.contentCategories.profile.subscriptions;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.leanback.widget.ListRowPresenter;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.ViewModelKt;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import life.com.by.tvplus.TvplusActivityViewModel;
import life.com.by.tvplus.screens.contentCategories.profile.ProfileViewModel;

import unnamed.DispatchHandler;
import unnamed.ActivityScopeProducer;
import unnamed.LeanbackListFragment;
import unnamed.ObserverAdapter;
import unnamed.RowAdapter;
import unnamed.ScreenCallback;
import unnamed.SubscriptionsLoader;
import unnamed.ViewModelLazies;

public final class SubscriptionsListFragment extends LeanbackListFragment {
    public final Lazy profileViewModelLazy;
    public RowAdapter adapter;
    public final Lazy activityViewModelLazy;

    public SubscriptionsListFragment() {
        profileViewModelLazy = ViewModelLazies.create(this, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new ActivityScopeProducer(this, 8), new ActivityScopeProducer(this, 9), new ActivityScopeProducer(this, 10));
        activityViewModelLazy = ViewModelLazies.create(this, Reflection.getOrCreateKotlinClass(TvplusActivityViewModel.class), new ActivityScopeProducer(this, 11), new ActivityScopeProducer(this, 12), new ActivityScopeProducer(this, 13));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the lazy here makes the ViewModel lookup happen during onCreate() rather than
        // later.
        ProfileViewModel viewModel = (ProfileViewModel)this.profileViewModelLazy.getValue();
        // The first load is started here on Dispatchers.IO, once per fragment creation, independent of the
        // view.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SubscriptionsLoader(viewModel, null));

        ListRowPresenter presenter = new ListRowPresenter(2);
        this.adapter = new RowAdapter(presenter);
        this.setAdapter(this.adapter);
        this.setEventHandler(new DispatchHandler(27, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // getValue() returns the last value set, or null, so this check looks at the cached list
        // and does not wait for the load started in onCreate().
        List subscriptions = (List)((ProfileViewModel)this.profileViewModelLazy.getValue()).subscriptions.getValue();

        // If the list is null or empty, no load starts here, so an empty result is not retried on
        // resume. A non-empty list is refreshed on every resume.
        if (subscriptions != null && !subscriptions.isEmpty()) {
            ProfileViewModel viewModel = (ProfileViewModel)this.profileViewModelLazy.getValue();
            // The coroutine runs on Dispatchers.IO inside the ViewModel's scope, so its lifetime
            // follows that ViewModel rather than this fragment.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SubscriptionsLoader(viewModel, null));
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Same top padding as the package page: 72 divided by the display density, so 36 px at
        // density 2.0.
        this.rootView.setPadding(this.rootView.getPaddingStart(), (int)(72/ Resources.getSystem().getDisplayMetrics().density), this.rootView.getPaddingEnd(), this.rootView.getPaddingBottom());
        ProfileViewModel viewModel = (ProfileViewModel)this.profileViewModelLazy.getValue();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        // The observer is bound to the view lifecycle, so values from the IO loader are delivered
        // only while the view is active, and a value already present is delivered when it
        // attaches.
        viewModel.subscriptions.observe(owner, new ObserverAdapter(new ScreenCallback(18, this), 17));
    }

    @Override
    public final void setDisplayed(boolean value) {
        // Always shown, whatever the value asked for.
        super.setDisplayed(true);
    }

    /** Read by DispatchHandler. */
    public final ProfileViewModel getProfileViewModel() {
        return (ProfileViewModel) this.profileViewModelLazy.getValue();
    }

    public final TvplusActivityViewModel getActivityViewModel() {
        return (TvplusActivityViewModel) this.activityViewModelLazy.getValue();
    }
}
