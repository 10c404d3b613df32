/*
 * Leanback guided-step login screen: it builds phone, password, divider, sign-in and get-password
 * actions, observes the AuthViewModel's error, progress and result LiveData, and turns button
 * clicks into validated coroutine launches in that view model's scope. Two view models are
 * resolved lazily: AuthViewModel through a single shared lazy owner, and the activity's
 * TvplusActivityViewModel, which receives the error message strings. Field edits are copied into
 * each field's description so the typed text stays visible. Each click path ends by posting 1 to
 * progressState, whether the input was rejected or a request was launched.
 */
package life.com.by.tvplus.screens.authorization;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.d;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModelKt;
import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import life.com.by.tvplus.TvplusActivityViewModel;
import life.com.by.tvplus.atv.R;

import unnamed.ActionsAdapter;
import unnamed.BackPressedCallback;
import unnamed.Coroutines;
import unnamed.DefaultFactoryProducer;
import androidx.lifecycle.LifecycleOwner;
import unnamed.FormAction;
import unnamed.GuidedActionDividerPresenter;
import unnamed.LoadingGuidanceStylist;
import unnamed.FragmentProducer;
import unnamed.GuidanceInfo;
import unnamed.GuidedStepScreen;
import unnamed.LazyOwnerProducer;
import unnamed.LoginCoroutine;
import unnamed.LoginErrorHandler;
import unnamed.ObserverAdapter;
import unnamed.OwnerInitializer;
import unnamed.ScreenCallback;
import unnamed.ScreenObserver;
import unnamed.SendSmsAction;
import unnamed.SmsErrorHandler;
import unnamed.ViewModelLazies;
import unnamed.ViewModelProperty;

public final class AuthScreen extends GuidedStepScreen {
    public final ViewModelProperty authViewModel;
    private final ViewModelProperty activityViewModel;

    public AuthScreen() {
        // The lazy owner built from this producer is passed to both LazyOwnerProducer instances
        // and the factory producer, so it is resolved at most once and all three see the same
        // owner.
        FragmentProducer ownerProducer = new FragmentProducer(this, 3);
        Lazy authOwnerLazy = LazyKt.lazy(new OwnerInitializer(ownerProducer, 0));
        authViewModel =
                ViewModelLazies.create(
                        this,
                        Reflection.getOrCreateKotlinClass(AuthViewModel.class),
                        new LazyOwnerProducer(authOwnerLazy, 0),
                        new LazyOwnerProducer(authOwnerLazy, 1),
                        new DefaultFactoryProducer(this, authOwnerLazy, 0));
        activityViewModel =
                ViewModelLazies.create(
                        this,
                        Reflection.getOrCreateKotlinClass(TvplusActivityViewModel.class),
                        new FragmentProducer(this, 0),
                        new FragmentProducer(this, 1),
                        new FragmentProducer(this, 2));
    }

    /** The activity's view model (through its lazy property). */
    public final TvplusActivityViewModel getActivityViewModel() {
        return (TvplusActivityViewModel) activityViewModel.getValue();
    }

    public final AuthViewModel getAuthViewModel() {
        return (AuthViewModel) authViewModel.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The callback is tied to the view lifecycle, so it is dropped when the view is destroyed
        // and added again each time a new view is created.
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner backViewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(backViewLifecycleOwner, "getViewLifecycleOwner(...)");
        onBackPressedDispatcher.addCallback(backViewLifecycleOwner, new BackPressedCallback(this, 0));

        LiveData errorMessage = getAuthViewModel().errorMessageLive;
        LifecycleOwner errorViewLifecycleOwner = getViewLifecycleOwner();
        ScreenCallback errorCallback = new ScreenCallback(1, this);
        // Like the two observers below, this uses the view lifecycle owner, so updates only reach
        // a view that exists and observers do not pile up across view recreations.
        errorMessage.observe(errorViewLifecycleOwner, new ObserverAdapter(errorCallback, 0));

        getAuthViewModel().progressStateLive.observe(getViewLifecycleOwner(), new ScreenObserver(this, 0));

        getAuthViewModel().resultEventLive.observe(getViewLifecycleOwner(), new ScreenObserver(this, 1));
    }

    @Override
    public void createActions(ArrayList actions) {
        // The result is discarded; the call throws IllegalStateException when the fragment is not
        // attached, before getString needs a context.
        requireContext();
        String formHint = getString(R.string.login_form_hint);
        FormAction guidedAction = new FormAction(0L);
        // Id 1 marks the phone field; onActionClicked and updateFieldText look the field up by
        // this id.
        guidedAction.id = 1L;
        guidedAction.title = formHint;
        guidedAction.editTitle = null;
        guidedAction.description = null;
        // The prefilled text gives only three digits after extractDigits, so the user must type
        // nine more to reach the twelve that onActionClicked requires.
        guidedAction.editDescription = "+375 ";
        guidedAction.icon = null;
        guidedAction.editMode = 2;
        guidedAction.inputType = 524289;
        guidedAction.descriptionInputType = 146;
        guidedAction.editInputType = 1;
        guidedAction.descriptionEditInputType = 146;
        guidedAction.flags = 112;
        actions.add(guidedAction);
        requireContext();
        // The password field is set up like the phone field except for its description input types
        // (145 here, 146 there) and its empty prefilled text.
        String passwordHint = getString(R.string.password_form_hint);
        guidedAction = new FormAction(0L);
        guidedAction.id = 2L;
        guidedAction.title = passwordHint;
        guidedAction.editTitle = null;
        guidedAction.description = null;
        guidedAction.editDescription = "";
        guidedAction.icon = null;
        guidedAction.editMode = 2;
        guidedAction.inputType = 524289;
        guidedAction.descriptionInputType = 145;
        guidedAction.editInputType = 1;
        guidedAction.descriptionEditInputType = 145;
        guidedAction.flags = 112;
        actions.add(guidedAction);
        requireContext();
        // Divider between the input fields and the buttons.
        guidedAction = new FormAction(0L);
        // The divider's id -100 matches no branch in onActionClicked or updateFieldText, and its
        // editMode 0 and flags 88 differ from the input fields.
        guidedAction.id = -100L;
        guidedAction.title = null;
        guidedAction.editDescription = null;
        guidedAction.description = null;
        guidedAction.editTitle = null;
        guidedAction.icon = null;
        guidedAction.editMode = 0;
        guidedAction.inputType = 524289;
        guidedAction.descriptionInputType = 524289;
        guidedAction.editInputType = 1;
        guidedAction.descriptionEditInputType = 1;
        guidedAction.flags = 88;
        actions.add(guidedAction);
        requireContext();
        String signInButton = getString(R.string.sign_in_button);
        guidedAction = new FormAction(0L);
        // Ids 4 and 3 are the values onActionClicked branches on: 4 signs in, 3 asks for a
        // password.
        guidedAction.id = 4L;
        guidedAction.title = signInButton;
        guidedAction.editDescription = null;
        guidedAction.description = null;
        guidedAction.editTitle = null;
        guidedAction.icon = null;
        guidedAction.editMode = 0;
        guidedAction.inputType = 524289;
        guidedAction.descriptionInputType = 524289;
        guidedAction.editInputType = 1;
        guidedAction.descriptionEditInputType = 1;
        guidedAction.flags = 112;
        actions.add(guidedAction);
        requireContext();
        String getPasswordButton = getString(R.string.get_password_button);
        guidedAction = new FormAction(0L);
        guidedAction.id = 3L;
        guidedAction.title = getPasswordButton;
        guidedAction.editDescription = null;
        guidedAction.description = null;
        guidedAction.editTitle = null;
        guidedAction.icon = null;
        guidedAction.editMode = 0;
        guidedAction.inputType = 524289;
        guidedAction.descriptionInputType = 524289;
        guidedAction.editInputType = 1;
        guidedAction.descriptionEditInputType = 1;
        guidedAction.flags = 112;
        actions.add(guidedAction);
    }

    @Override
    public d createActionsStylist() {
        return new GuidedActionDividerPresenter();
    }

    @Override
    public GuidanceInfo createGuidance() {
        String header = getString(R.string.auth_title);
        Intrinsics.checkNotNullExpressionValue(header, "getString(...)");
        Calendar calendar = Calendar.getInstance();
        // The year is read each time the guidance is built.
        int year = calendar.get(Calendar.YEAR);
        String companyName = getString(R.string.company_name);
        Intrinsics.checkNotNullExpressionValue(companyName, "getString(...)");
        String appVersion = getString(R.string.app_version);
        Intrinsics.checkNotNullExpressionValue(appVersion, "getString(...)");
        // Joins the company name, a space, the current year, a run of spaces, the app_version
        // label, a colon and the fixed version text into the guidance footer.
        String footerText = companyName + " " + year + "              " + appVersion + ": " + "3.5.0";
        String description = getString(R.string.auth_description);
        Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
        return new GuidanceInfo(header, description, footerText, 1);
    }

    @Override
    public GuidanceStylist createGuidanceStylist() {
        // The stylist created here is the one onActionClicked checks for a loadingView to show
        // during a request.
        return new LoadingGuidanceStylist(1);
    }

    @Override
    public void onActionClicked(FormAction action) {
        String phone;
        int phoneActionPosition;
        Intrinsics.checkNotNullParameter(action, "action");
        long id = action.id;
        ViewModelProperty activityViewModelProperty = this.activityViewModel;
        // Only ids 3 and 4 lead anywhere; clicks on the input fields or the divider fall through
        // and do nothing.
        if (id == 3L) {
            View view;
            GuidanceStylist stylist = this.guidanceStylist;
            // Any other stylist type becomes null here, so the loading view step below is skipped.
            LoadingGuidanceStylist loadingStylist = !(stylist instanceof LoadingGuidanceStylist) ? null : (LoadingGuidanceStylist) stylist;
            if (loadingStylist != null) view = loadingStylist.loadingView;
            else view = null;
            // This step is skipped when the stylist is not a LoadingGuidanceStylist or has no
            // loading view.
            if (view != null) view.setVisibility(View.VISIBLE);
            phoneActionPosition = getActionPosition(1);
            // The phone is read from the phone action at its current position, not from the
            // clicked action; a null edit text becomes the string "null", which has no digits and
            // so fails the length check.
            phone = String.valueOf(((FormAction) actions.get(phoneActionPosition)).getEditDescription());
            AuthViewModel viewModel = getAuthViewModel();
            String phoneClean = AuthViewModel.extractDigits(phone);
            int phoneDigitsLength = phoneClean.length();
            // For example, "+375 29 123-45-67" reduces to "375291234567", twelve digits, and is
            // accepted; the bare "+375 " prefix reduces to three and is rejected.
            if (phoneDigitsLength != 12) {
                TvplusActivityViewModel screenViewModel = (TvplusActivityViewModel) activityViewModelProperty.getValue();
                // A String posted here is shown by the host activity as a toast; postValue lets
                // this be called off the main thread.
                screenViewModel.eventsSource.postValue(getString(R.string.error_enter_correct_phone));
                viewModel.progressState.postValue(1);
            } else {
                // Recomputes the same digits as phoneClean; only this digits-only form reaches
                // SendSmsAction, never the raw text.
                String phoneDigits = AuthViewModel.extractDigits(phone);
                // The job runs in the view model's scope, so it is cancelled when the view model
                // is cleared, and the line below runs right after the launch without waiting for
                // it.
                Coroutines.launch(
                        ViewModelKt.getViewModelScope(viewModel),
                        null,
                        new SmsErrorHandler(viewModel, null),
                        new SendSmsAction(viewModel, phoneDigits, null),
                        3);
                viewModel.progressState.postValue(1);
            }
        } else if (id == 4L) {
            GuidanceStylist stylist = this.guidanceStylist;
            LoadingGuidanceStylist loadingStylist = !(stylist instanceof LoadingGuidanceStylist) ? null : (LoadingGuidanceStylist) stylist;
            View view;
            if (loadingStylist != null) view = loadingStylist.loadingView;
            else view = null;
            if (view != null) view.setVisibility(View.VISIBLE);
            phoneActionPosition = getActionPosition(1);
            phone = String.valueOf(((FormAction) actions.get(phoneActionPosition)).getEditDescription());
            int passwordActionPosition = getActionPosition(2);
            // The password is passed exactly as typed, untrimmed; only the blank check below looks
            // at whitespace.
            String password =
                    String.valueOf(
                            ((FormAction) actions.get(passwordActionPosition))
                                    .getEditDescription());
            AuthViewModel viewModel = getAuthViewModel();
            String phoneClean = AuthViewModel.extractDigits(phone);
            int phoneDigitsLength = phoneClean.length();
            // The phone is checked first, so when both fields are wrong only the phone message is
            // shown.
            if (phoneDigitsLength != 12) {
                TvplusActivityViewModel screenViewModel = (TvplusActivityViewModel) activityViewModelProperty.getValue();
                screenViewModel.eventsSource.postValue(getString(R.string.error_enter_correct_phone));
                viewModel.progressState.postValue(1);
            } else if (StringsKt.isBlank(password)) {
                TvplusActivityViewModel screenViewModel = (TvplusActivityViewModel) activityViewModelProperty.getValue();
                screenViewModel.eventsSource.postValue(getString(R.string.error_enter_password));
                viewModel.progressState.postValue(1);
            } else {
                String phoneDigits = AuthViewModel.extractDigits(phone);
                // LoginCoroutine gets the digits-only phone and the raw password text.
                Coroutines.launch(
                        ViewModelKt.getViewModelScope(viewModel),
                        null,
                        new LoginErrorHandler(viewModel, null),
                        new LoginCoroutine(phoneDigits, password, viewModel, null),
                        3);
                viewModel.progressState.postValue(1);
            }
        }
    }

    /**
     * Confirming and cancelling an edit both copy the field text, so a cancelled edit still shows
     * whatever editDescription holds.
     */
    @Override
    public void onActionEditedAndProceed(FormAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        updateFieldText(action);
    }

    @Override
    public void onActionEditCanceled(FormAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        updateFieldText(action);
    }

    @Override
    public int provideTheme() {
        return R.style.GuidedStep;
    }

    // Shows the entered text of the login and password fields as their description.
    public final void updateFieldText(FormAction action) {
        // The position is looked up for every id, but only ids 1 and 2 change anything below.
        int position = getActionPosition(action.id);
        if (action.id == 1L) {
            // The edit text becomes the visible description; a null edit text shows as "null".
            actions.get(position).setDescription(String.valueOf(action.getEditDescription()));
            ActionsAdapter adapter = this.actionsAdapter;
            // With no adapter yet, only the action model changes and the list is not redrawn.
            if (adapter != null) adapter.notifyItemChanged(position);
        }
        if (action.id == 2L) {
            actions.get(position).setDescription(String.valueOf(action.getEditDescription()));
            ActionsAdapter adapter = this.actionsAdapter;
            if (adapter != null) adapter.notifyItemChanged(position);
        }
    }
}
