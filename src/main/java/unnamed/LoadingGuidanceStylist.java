/*
 * Wraps leanback's guidance view in a FrameLayout that also holds a centred progress bar. Callers
 * show or hide loading over the guidance by changing loadingView's visibility. The reference is
 * only set between onCreateView and onDestroyView.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.leanback.widget.GuidanceStylist;

import life.com.by.tvplus.atv.R;

/** The guidance of the sign-in step, with a loading indicator over it ({@link #loadingView}, hidden at first). */
public class LoadingGuidanceStylist extends GuidanceStylist {
    public View loadingView;

    /** mask: unused; there is nothing to choose. */
    public LoadingGuidanceStylist(int mask) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Guidance guidance) {
        View guidanceView = super.onCreateView(inflater, container, guidance);
        FrameLayout frame = new FrameLayout(inflater.getContext());
        // Read before addView, because adding the view replaces its params with the FrameLayout
        // ones below. The frame then takes the original params in its place.
        ViewGroup.LayoutParams params = guidanceView.getLayoutParams();
        frame.addView(guidanceView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (params != null) {
            frame.setLayoutParams(params);
        }
        ProgressBar loading = new ProgressBar(inflater.getContext());
        loading.setId(R.id.loading);
        loading.setVisibility(View.GONE);
        // Added after the guidance view, so the progress bar draws on top of it.
        frame.addView(loading, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingView = loading;
        return frame;
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference keeps loadingView null while no view exists.
        loadingView = null;
        super.onDestroyView();
    }
}
