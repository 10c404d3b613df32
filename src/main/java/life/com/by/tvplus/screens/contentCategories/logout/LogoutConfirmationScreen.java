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
import unnamed.lt0;
import androidx.lifecycle.LifecycleOwner;
import unnamed.zq0;

/**
 * Two-button guided step: id 1 logs out and id 2 cancels. These ids must stay in step with the
 * checks in q().
 */
public final class LogoutConfirmationScreen extends lt0 {
    public SettingsStorage settingsStorage;

    @Override
    public final d n() {
        return new GuidedActionDividerPresenter();
    }

    @Override
    public final GuidanceStylist p() {
        return new GuidanceStylistImpl(1);
    }

    @Override
    public final void m(ArrayList list) {
        requireContext();
        String logoutText = this.getString(R.string.btn_logout_text);
        // Logout button. Its id 1 is what q() tests to clear the tokens.
        zq0 action = new zq0(0L);
        action.a = 1L;
        action.c = logoutText;
        action.g = null;
        action.d = null;
        action.h = null;
        action.b = null;
        action.i = 0;
        // TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_NO_SUGGESTIONS
        action.j = 524289;
        action.k = 524289;
        action.l = 1;
        action.m = 1;
        action.f = 112;
        list.add(action);
        requireContext();
        String cancelText = this.getString(R.string.btn_logout_cancel_text);
        // Cancel button. Its id 2 is what q() tests to leave without changes.
        action = new zq0(0L);
        action.a = 2L;
        action.c = cancelText;
        action.g = null;
        action.d = null;
        action.h = null;
        action.b = null;
        action.i = 0;
        action.j = 524289;
        action.k = 524289;
        action.l = 1;
        action.m = 1;
        action.f = 112;
        list.add(action);
    }

    @Override
    public final GuidanceInfo o() {
        String title = this.getString(R.string.logout_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        String description = "";
        // The year comes from the device clock each time the guidance is built, not from the
        // build.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);

        String copyrights = this.getString(R.string.company_name);
        Intrinsics.checkNotNullExpressionValue(copyrights, "getString(...)");
        int noIcon = 1;
        String appVersion = this.getString(R.string.app_version);
        Intrinsics.checkNotNullExpressionValue(appVersion, "getString(...)");
        // The version number is the fixed literal 3.5.0 placed after the app_version label, so it
        // does not follow the real package version.
        String breadcrumb = copyrights + " " + year + "              " + appVersion + ": 3.5.0";
        return new GuidanceInfo(title, description, breadcrumb, noIcon);
    }

    @Override
    public final int u() {
        return R.style.GuidedStep;
    }

    @Override
    public final void q(zq0 action) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (action.a == 2L) {
            NavHostFragment.findNavController(this).popBackStack();
        } else if (action.a == 1L) {
            SettingsStorage settingsStorage = this.settingsStorage;
            // The field is assigned from outside. If it is still null here, this path throws
            // before any token is removed.
            if (settingsStorage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("settingsStorage");
                throw null;
            }

            SharedPreferences.Editor editor = settingsStorage.preferences.edit();
            editor.remove("token");
            editor.remove("refresh_token");
            // commit() writes synchronously, so both tokens are gone before the new activity
            // starts and reads the preferences.
            editor.commit();
            Intent intent = new Intent(requireActivity(), TvplusActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(intent);
            this.requireActivity().finishAffinity();
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "getViewLifecycleOwner(...)");
        // The callback is bound to the view's lifecycle owner, so it follows the view rather than
        // the whole fragment.
        dispatcher.addCallback(owner, new BackPressedCallback(this, 2));
    }
}
