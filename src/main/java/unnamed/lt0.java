package unnamed;

import android.content.Context;

import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import androidx.leanback.widget.d;

import java.util.ArrayList;

import life.com.by.tvplus.screens.contentCategories.logout.LogoutConfirmationScreen;

/**
 * The logout confirmation's base: the guided step of {@link GuidedStepScreen} with its hooks under
 * short names (m actions, n actions stylist, o guidance, p guidance stylist, q action clicked, u
 * theme). On attach it fills the screen's settingsStorage from {@link AppDependencies}.
 */
public abstract class lt0 extends GuidedStepScreen {
    /** Adds the step's actions; {@link ActionItem}s are built when this returns. */
    public void m(ArrayList actions) {
    }

    public d n() {
        return new d();
    }

    public GuidanceStylist.Guidance o() {
        return super.createGuidance();
    }

    public GuidanceStylist p() {
        return super.createGuidanceStylist();
    }

    public void q(zq0 action) {
    }

    /** The theme of the step; -1: the activity theme's guided-step theme. */
    public int u() {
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
        m(actions);
    }

    @Override
    public final GuidedActionsStylist createActionsStylist() {
        return n();
    }

    @Override
    public final GuidanceStylist.Guidance createGuidance() {
        return o();
    }

    @Override
    public final GuidanceStylist createGuidanceStylist() {
        return p();
    }

    @Override
    public final int provideTheme() {
        return u();
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        if (action instanceof zq0) {
            q((zq0) action);
        }
    }
}
