package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import androidx.leanback.widget.d;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import life.com.by.tvplus.screens.contentCategories.logout.LogoutConfirmationScreen;

/**
 * The logout confirmation's base: leanback's GuidedStepSupportFragment with its hooks under short
 * names (m actions, n actions stylist, o guidance, p guidance stylist, q action clicked, u theme).
 * On attach it fills the screen's settingsStorage from {@link AppDependencies}.
 */
public abstract class lt0 extends GuidedStepSupportFragment {
    /** Adds the step's actions; {@link ActionItem}s are built when this returns. */
    public void m(ArrayList actions) {
    }

    public d n() {
        return new d();
    }

    public GuidanceStylist.Guidance o() {
        return super.onCreateGuidance(null);
    }

    public GuidanceStylist p() {
        return super.onCreateGuidanceStylist();
    }

    public void q(zq0 action) {
    }

    /** The theme of the step; -1: the activity theme's guided-step theme. */
    public int u() {
        return super.onProvideTheme();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this instanceof LogoutConfirmationScreen) {
            ((LogoutConfirmationScreen) this).settingsStorage = AppDependencies.from(context).tokenStorage;
        }
    }

    @Override
    public final void onCreateActions(List<GuidedAction> list, Bundle savedInstanceState) {
        ArrayList created = new ArrayList();
        m(created);
        for (Object action : created) {
            if (action instanceof ActionItem) {
                ((ActionItem) action).build(requireContext());
            }
            list.add((GuidedAction) action);
        }
    }

    @Override
    public final GuidedActionsStylist onCreateActionsStylist() {
        return n();
    }

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        return o();
    }

    @Override
    public final GuidanceStylist onCreateGuidanceStylist() {
        return p();
    }

    @Override
    public final void onGuidedActionClicked(GuidedAction action) {
        if (action instanceof zq0) {
            q((zq0) action);
        }
    }

    @Override
    public final int onProvideTheme() {
        return u();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return AppDependencies.from(requireContext()).viewModelFactory;
    }
}
