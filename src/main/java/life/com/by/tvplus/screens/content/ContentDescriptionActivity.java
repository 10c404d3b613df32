/*
 * Sets up the content page's activity: it inflates the page layout, finds its navigation host and
 * connects the page's view models to it. onCreate first requires both the progress container and
 * the progress bar, and then requires a NavHostFragment; it throws if any of them is missing.
 * Observers are then registered on the activity view model (UI state, navigation, events) and on
 * ContentViewModel (content response, error). Finally the intent's section and id are copied into
 * ContentViewModel. The injection component is created lazily and shared across threads through a
 * lock and a volatile field.
 */
package life.com.by.tvplus.screens.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Reflection;
import life.com.by.tvplus.TvplusActivityViewModel;
import life.com.by.tvplus.atv.R;

import unnamed.ActivityComponentManager;
import unnamed.ComponentActivityBase;
import unnamed.ContentArgs;
import unnamed.ContentArgsFactory;
import unnamed.ContentDescriptionBinding;
import unnamed.ContextAvailableListener;
import unnamed.GeneratedComponentProvider;
import unnamed.HiltViewModelFactories;
import unnamed.ObserverAdapter;
import unnamed.NavigationController;
import unnamed.ObserverCallback;
import unnamed.ViewLookup;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProperty;
import unnamed.ViewModelSupplier;

public final class ContentDescriptionActivity extends ComponentActivityBase implements GeneratedComponentProvider {
    public NavigationController navController;
    public final ViewModelProperty activityViewModel = new ViewModelProperty(Reflection.getOrCreateKotlinClass(TvplusActivityViewModel.class), new ViewModelSupplier(this, 4), new ViewModelSupplier(this, 3), new ViewModelSupplier(this, 5));
    public final ViewModelProperty contentViewModel = new ViewModelProperty(Reflection.getOrCreateKotlinClass(ContentViewModel.class), new ViewModelSupplier(this, 1), new ViewModelSupplier(this, 0), new ViewModelSupplier(this, 2));
    public static final int INITIAL_STATE = 0;
    public ContentDescriptionBinding binding;
    /**
     * Volatile is required for the double-checked locking in generatedComponent, so that no thread
     * sees a half-built manager through the unlocked first check.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ContentDescriptionActivity() {
        // Registered in the constructor so the listener is in place before onCreate runs, as
        // context-available callbacks fire first.
        addOnContextAvailableListener(new ContextAvailableListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component holder with double-checked locking
        if (componentManager == null) {
            // The lock is taken only while no manager exists yet; later calls return through the
            // unlocked check.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // The platform default factory is passed to HiltViewModelFactories.getActivityFactory as
        // its fallback.
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent; the root is attached later by setContentView.
        View view = layoutInflater.inflate(R.layout.activity_content_description, null, false);
        // missingId always names the view being looked up at that moment, so the exception below
        // reports the right one: it starts at inProcessView and switches to loading once the
        // container is found.
        int missingId = R.id.inProcessView;
        LinearLayout inProcessView = (LinearLayout) ViewLookup.findChildViewById(view, R.id.inProcessView);
        if (inProcessView != null) {
            missingId = R.id.loading;
            ProgressBar loading = (ProgressBar) ViewLookup.findChildViewById(view, R.id.loading);
            if (loading != null) {
                // The cast requires the layout's root element to be a CoordinatorLayout.
                CoordinatorLayout root = (CoordinatorLayout) view;
                binding = new ContentDescriptionBinding(root, inProcessView, loading);
                setContentView(root);
                // The nav host can only be looked up after setContentView, because the fragment
                // declared in the layout exists only from that point.
                Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.content_nav_host);
                // A missing fragment and a fragment of another type both become null here, so both
                // end at the exception.
                NavHostFragment nav = (NavHostFragment) (((navHostFragment instanceof NavHostFragment) ? navHostFragment : null));
                if (nav == null) {
                    throw new IllegalStateException("Fragment with ID content_nav_host is not a NavHostFragment");
                }
                navController = new NavigationController(nav.getNavController());

                // Every observer uses this activity as its lifecycle owner, so LiveData delivers
                // only while the activity is started and removes the observers on destroy.
                TvplusActivityViewModel activityModel = (TvplusActivityViewModel) activityViewModel.getValue();
                activityModel.uiState.observe(this, new ObserverAdapter(new ObserverCallback(this, 0), 3));

                // Navigation requests of the page (sign-in, subscriptions, grid) go to this host's controller.
                activityModel.navigation.observe(this, directions -> navController.navigate(directions));

                LiveData events = ((TvplusActivityViewModel) activityViewModel.getValue()).events;
                events.observe(this, new ObserverAdapter(new ObserverCallback(this, 1), 3));

                LiveData contentResponse = ((ContentViewModel) contentViewModel.getValue()).contentResponse;
                contentResponse.observe(this, new ObserverAdapter(new ObserverCallback(this, 2), 3));

                LiveData error = ((ContentViewModel) contentViewModel.getValue()).error;
                error.observe(this, new ObserverAdapter(new ObserverCallback(this, 3), 3));

                // Without extras, section and contentId keep the empty strings set by
                // ContentViewModel, and the screen's onResume then skips the fetch.
                Bundle arguments = getIntent().getExtras();
                if (arguments != null) {
                    ContentArgs args = ContentArgsFactory.fromBundle(arguments);
                    ContentViewModel viewModel = (ContentViewModel) contentViewModel.getValue();
                    viewModel.section = args.section;
                    viewModel.contentId = args.id;
                }
                // Returning here is the only way past the throw below.
                return;
            }
        }
        // Reached only when a view is missing. For example, if inProcessView is found but loading
        // is not, missingId is R.id.loading and the message names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
