package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The sign-in screen's base: leanback's GuidedStepSupportFragment, with its hooks under the names
 * the screen overrides (createActions, createGuidance, createActionsStylist = the actions
 * stylist, createGuidanceStylist = the guidance stylist, onActionClicked, onActionEditedAndProceed,
 * onActionEditCanceled, provideTheme); view models come from the app's {@link ViewModelFactory}.
 */
public abstract class GuidedStepScreen extends GuidedStepSupportFragment {
    /** The step's actions (the list leanback shows), known once the step is created. */
    public List<GuidedAction> actions;
    /** Notifies changed actions while the view exists; null otherwise. */
    public ActionsAdapter actionsAdapter;
    /** The guidance stylist from {@link #createGuidanceStylist}. */
    public final GuidanceStylist guidanceStylist;

    public GuidedStepScreen() {
        guidanceStylist = getGuidanceStylist();
    }

    /** Adds the step's actions; {@link ActionItem}s are built when this returns. */
    public void createActions(ArrayList actions) {
    }

    public GuidedActionsStylist createActionsStylist() {
        return super.onCreateActionsStylist();
    }

    public GuidanceStylist.Guidance createGuidance() {
        return super.onCreateGuidance(null);
    }

    public GuidanceStylist createGuidanceStylist() {
        return super.onCreateGuidanceStylist();
    }

    public void onActionClicked(FormAction action) {
    }

    public void onActionEditedAndProceed(FormAction action) {
    }

    public void onActionEditCanceled(FormAction action) {
    }

    /** The theme of the step; -1: the activity theme's guided-step theme. */
    public int provideTheme() {
        return super.onProvideTheme();
    }

    /** Position of the action with this id in {@link #actions}, or -1. */
    public int getActionPosition(long id) {
        return findActionPositionById(id);
    }

    @Override
    public final void onCreateActions(List<GuidedAction> list, Bundle savedInstanceState) {
        ArrayList created = new ArrayList();
        createActions(created);
        for (Object action : created) {
            if (action instanceof ActionItem) {
                ((ActionItem) action).build(requireContext());
            }
            list.add((GuidedAction) action);
        }
        actions = list;
    }

    @Override
    public final GuidedActionsStylist onCreateActionsStylist() {
        return createActionsStylist();
    }

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        return createGuidance();
    }

    @Override
    public final GuidanceStylist onCreateGuidanceStylist() {
        return createGuidanceStylist();
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        if (action instanceof FormAction) {
            onActionClicked((FormAction) action);
        }
    }

    @Override
    public final long onGuidedActionEditedAndProceed(GuidedAction action) {
        if (action instanceof FormAction) {
            onActionEditedAndProceed((FormAction) action);
        }
        return super.onGuidedActionEditedAndProceed(action);
    }

    @Override
    public final void onGuidedActionEditCanceled(GuidedAction action) {
        if (action instanceof FormAction) {
            onActionEditCanceled((FormAction) action);
        }
    }

    @Override
    public final int onProvideTheme() {
        return provideTheme();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        actionsAdapter = new ActionsAdapter(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        actionsAdapter = null;
        super.onDestroyView();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return AppDependencies.from(requireContext()).viewModelFactory;
    }
}
