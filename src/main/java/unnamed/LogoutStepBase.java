package unnamed;

import android.content.Context;

import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import androidx.leanback.widget.d;

import java.util.ArrayList;

import life.com.by.tvplus.screens.contentCategories.logout.LogoutConfirmationScreen;

/**
 * The logout confirmation's base: the guided step of {@link GuidedStepScreen} with its hooks
 * (addStepActions, newActionsStylist, newGuidance, newGuidanceStylist,
 * onStepActionClicked, stepTheme). On attach it fills the screen's settingsStorage from
 * {@link AppDependencies}.
 */
public abstract class LogoutStepBase extends GuidedStepScreen {
    /** Adds the step's actions; {@link ActionItem}s are built when this returns. */
    public void addStepActions(ArrayList actions) {
    }

    public d newActionsStylist() {
        return new d();
    }

    public GuidanceStylist.Guidance newGuidance() {
        return super.createGuidance();
    }

    public GuidanceStylist newGuidanceStylist() {
        return super.createGuidanceStylist();
    }

    public void onStepActionClicked(FormAction action) {
    }

    /** The theme of the step; -1: the activity theme's guided-step theme. */
    public int stepTheme() {
        return super.provideTheme();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this instanceof LogoutConfirmationScreen) {
            ((LogoutConfirmationScreen) this).settingsStorage = AppDependencies.from(context).tokenStorage;
        }
    }

    @Override
    public final void createActions(ArrayList actions) {
        addStepActions(actions);
    }

    @Override
    public final GuidedActionsStylist createActionsStylist() {
        return newActionsStylist();
    }

    @Override
    public final GuidanceStylist.Guidance createGuidance() {
        return newGuidance();
    }

    @Override
    public final GuidanceStylist createGuidanceStylist() {
        return newGuidanceStylist();
    }

    @Override
    public final int provideTheme() {
        return stepTheme();
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        if (action instanceof FormAction) {
            onStepActionClicked((FormAction) action);
        }
    }
}
