/*
 * Shows a Leanback guided step that asks the user to confirm logout. addStepActions() builds the
 * two buttons. newGuidance() builds the title and a footer with the current year and app version.
 * onStepActionClicked() either pops the navigation back stack or clears the stored tokens and
 * restarts TvplusActivity in a fresh task, and onViewCreated() registers a back-press callback
 * tied to the view's lifecycle. settingsStorage must be assigned before the logout button is
 * clicked.
 */
package life.com.by.tvplus.screens.contentCategories.logout;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.leanback.widget.d;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import life.com.by.tvplus.TvplusActivity;
import life.com.by.tvplus.atv.R;

import unnamed.BackPressedCallback;
import unnamed.GuidanceInfo;
import unnamed.GuidanceStylistImpl;
import unnamed.GuidedActionDividerPresenter;
import unnamed.SettingsStorage;
import androidx.leanback.widget.GuidanceStylist;
import androidx.navigation.fragment.NavHostFragment;
import unnamed.LogoutStepBase;
import androidx.lifecycle.LifecycleOwner;
import unnamed.FormAction;

/**
 * Two-button guided step: id 1 logs out and id 2 cancels. These ids must stay in step with the
 * checks in onStepActionClicked().
 */
public final class LogoutConfirmationScreen extends LogoutStepBase {
    /**
     * This class never assigns it; if the logout button is clicked while it is still null, the
     * Kotlin uninitialized-property exception is thrown instead of logging out.
     */
    public SettingsStorage settingsStorage;

    @Override
    public final d newActionsStylist() {
        return new GuidedActionDividerPresenter();
    }

    @Override
    public final GuidanceStylist newGuidanceStylist() {
        return new GuidanceStylistImpl(1);
    }

    @Override
    public final void addStepActions(ArrayList list) {
        // requireContext() is called only for its check: it throws IllegalStateException if the
        // fragment is not attached, before getString() is tried.
        requireContext();
        String logoutText = this.getString(R.string.btn_logout_text);
        // Logout button. Its id 1 is what onStepActionClicked() tests to clear the tokens.
        FormAction action = new FormAction(0L);
        action.id = 1L;
        action.title = logoutText;
        action.editTitle = null;
        action.description = null;
        action.editDescription = null;
        action.icon = null;
        action.editMode = 0;
        // TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_NO_SUGGESTIONS
        action.inputType = 524289;
        action.descriptionInputType = 524289;
        action.editInputType = 1;
        action.descriptionEditInputType = 1;
        action.flags = 112;
        list.add(action);
        requireContext();
        String cancelText = this.getString(R.string.btn_logout_cancel_text);
        // Cancel button. Its id 2 is what onStepActionClicked() tests to leave without changes.
        action = new FormAction(0L);
        action.id = 2L;
        action.title = cancelText;
        action.editTitle = null;
        action.description = null;
        action.editDescription = null;
        action.icon = null;
        action.editMode = 0;
        action.inputType = 524289;
        action.descriptionInputType = 524289;
        action.editInputType = 1;
        action.descriptionEditInputType = 1;
        action.flags = 112;
        list.add(action);
    }

    @Override
    public final GuidanceInfo newGuidance() {
        String title = this.getString(R.string.logout_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        // The description is left empty, so only the title and the breadcrumb carry text.
        String description = "";
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);

        String copyrights = this.getString(R.string.company_name);
        Intrinsics.checkNotNullExpressionValue(copyrights, "getString(...)");
        int noIcon = 1;
        String appVersion = this.getString(R.string.app_version);
        Intrinsics.checkNotNullExpressionValue(appVersion, "getString(...)");
        // The footer joins the company name, the current year from Calendar, a fixed run of
        // spaces, the app version label and a fixed version string. The year is read each time the
        // guidance is built, so it follows the device clock.
        String breadcrumb = copyrights + " " + year + "              " + appVersion + ": 3.5.0";
        return new GuidanceInfo(title, description, breadcrumb, noIcon);
    }

    @Override
    public final int stepTheme() {
        return R.style.GuidedStep;
    }

    @Override
    public final void onStepActionClicked(FormAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // Ids other than 1 and 2 match neither branch, so clicking them does nothing.
        if (action.id == 2L) {
            // Cancel only pops the back stack and leaves the stored tokens and preferences
            // unchanged.
            NavHostFragment.findNavController(this).popBackStack();
        } else if (action.id == 1L) {
            SettingsStorage settingsStorage = this.settingsStorage;
            if (settingsStorage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("settingsStorage");
                throw null;
            }

            // Both token keys are removed through one editor, so a single commit drops them
            // together.
            SharedPreferences.Editor editor = settingsStorage.preferences.edit();
            editor.remove("token");
            editor.remove("refresh_token");
            // commit() writes synchronously, so the tokens are gone from storage before the
            // activity restart below begins; apply() would write in the background.
            editor.commit();
            Intent intent = new Intent(requireActivity(), TvplusActivity.class);
            // NEW_TASK together with CLEAR_TASK clears the existing task and makes TvplusActivity
            // the root of a fresh one, so Back cannot return to screens from the logged-in
            // session.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(intent);
            // finishAffinity() then finishes the current activity and the activities below it that
            // share its affinity in this task.
            this.requireActivity().finishAffinity();
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "getViewLifecycleOwner(...)");
        // The callback is registered with the view's LifecycleOwner, so it is removed when the
        // view is destroyed and a recreated view does not add a second one.
        dispatcher.addCallback(owner, new BackPressedCallback(this, 2));
    }
}
