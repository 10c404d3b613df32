package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import life.com.by.tvplus.atv.R;

/**
 * The sign-in screen's observers: kind 0 (progress) hides the loading view; kind 1 (result
 * true = signed in) hides it and leaves the sign-in screen: in the main graph for a fresh main
 * screen, elsewhere back to the previous screen.
 */
public final class ScreenObserver implements Observer<Object> {
    private final GuidedStepScreen screen;
    private final int kind;

    public ScreenObserver(GuidedStepScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 1 && !Boolean.TRUE.equals(value)) {
            return;
        }
        if (screen.guidanceStylist instanceof LoadingGuidanceStylist) {
            View loading = ((LoadingGuidanceStylist) screen.guidanceStylist).loadingView;
            if (loading != null) {
                loading.setVisibility(View.GONE);
            }
        }
        if (kind == 1) {
            NavController navController = NavHostFragment.findNavController(screen);
            if (navController.getGraph().getId() == R.id.main_graph) {
                navController.navigate(R.id.toContentCategories);
            } else {
                navController.popBackStack();
            }
        }
    }
}
