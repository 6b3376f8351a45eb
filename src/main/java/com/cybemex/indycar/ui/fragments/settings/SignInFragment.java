/*
 * The launch sign-in screen, with logos, a sign-in button and a skip button. Skipping asks for
 * confirmation first. Confirming skip, finishing a login or logout, a successful biometric check
 * and closing the biometric error dialog all end in onOpenAppClick, which has an empty body here.
 * The biometric flow needs initialiseBiometric to run before authenticateUser, because it creates
 * the object that authenticateUser uses. Results come back through the Listener callbacks, and the
 * error dialog's retry calls authenticateUser again.
 */
package com.cybemex.indycar.ui.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricPrompt;

import com.cybemex.indycar.R;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.activities.IndyBaseActivity;
import com.cybemex.indycar.biometric.BiometricAuthentication;
import com.cybemex.indycar.biometric.BiometricAuthenticationImplementation;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.thirdparties.ScreenName;
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment;
import com.cybemex.indycar.utils.EdgeToEdgeUtil;
import com.cybemex.indycar.utils.MediaItemExtKt;
import com.cybemex.indycar.utils.UIUtils;

@ScreenName("Sign In")
public class SignInFragment extends IndyBaseFragment implements BiometricAuthentication.Listener {
    private View btnSkipSignIn;
    private View btnSignIn;
    private BiometricAuthentication biometricAuthentication;

    @Override
    public String getTitle() {
        return getString(R.string.app_name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.launcher_sign_in_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EdgeToEdgeUtil.applyInsets(findViewById(R.id.root_view), false, true);
        btnSkipSignIn = findViewById(R.id.launcher_skip_sign_in);
        btnSignIn = findViewById(R.id.launcher_sign_in_btn);
        ImageView indyLogoImg = (ImageView) findViewById(R.id.indyLogoImg);
        ImageView nttLogoImg = (ImageView) findViewById(R.id.nttLogoImg);
        // The null checks let a layout that lacks either logo view still load.
        if (indyLogoImg != null) {
            MediaItemExtKt.loadImage(indyLogoImg, getContext(), R.drawable.logo_indy,
                    300);
        }
        if (nttLogoImg != null) {
            MediaItemExtKt.loadImage(nttLogoImg, getContext(), R.drawable.app_logo_big,
                    300);
        }
        // Shows a confirmation dialog. Confirming runs confirmClick, and cancel has no action
        // (null).
        btnSkipSignIn.setOnClickListener(clickedView -> UIUtils.showDialogWithButtons(requireContext(),
                getString(R.string.launcher_sign_in_dialog_title),
                getString(R.string.launcher_sign_in_dialog_message),
                getString(R.string.dialog_action_confirm),
                getString(R.string.dialog_action_cancel), confirmClick, null));
        btnSignIn.setOnClickListener(clickedView -> onLoginClick());
    }

    private View.OnClickListener confirmClick = view -> {
        onOpenAppClick();
    };

    private View.OnClickListener biometricClick = view -> authenticateUser();

    private View.OnClickListener biometricNegativeClick = view -> onOpenAppClick();

    /**
     * Exit hook reached by every completion path on this screen. Its body is empty here.
     */
    protected void onOpenAppClick() {
    }

    @Override
    public void onAttach(Context context) {
        ((HomeActivity) getActivity()).primaryColorToolbar();
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        ((HomeActivity) getActivity()).primaryColorToolbar();
        super.onResume();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    @Override
    public boolean onBackPressed() {
        if (super.onBackPressed()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean onHomePressed() {
        return super.onHomePressed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Signs out when a user is logged in and otherwise starts the login flow. Both branches then
     * go through setLoginState, which continues to onOpenAppClick.
     */
    private void onLoginClick() {
        IndyBaseActivity activity = (IndyBaseActivity) getActivity();
        if (UserSettings.isLogged(activity)) {
            activity.logOut();
            setLoginState();
        } else {
            activity.startLogin(success -> {
                setLoginState();
            });
        }
    }

    /**
     * Registers this fragment as the listener, so success and error come back through
     * onBiometricAuthenticationSuccess and onBiometricAuthenticationError.
     */
    private void initialiseBiometric() {
        biometricAuthentication = new BiometricAuthenticationImplementation(requireContext());
        biometricAuthentication.setListener(this);
    }

    /**
     * There is no login-dependent UI on this screen, so any login outcome simply continues to
     * onOpenAppClick.
     */
    private void setLoginState() {
        UserSettings.isLogged(getContext());
        onOpenAppClick();
    }

    private void authenticateUser() {
        // When biometrics are unavailable, only a short toast is shown and the screen stays as it
        // is.
        if (biometricAuthentication.isBiometricAvailable())
            biometricAuthentication.showBiometricPrompt(getString(R.string.biometric_auth_title), getString(R.string.biometric_auth_subtitle),
                    getString(R.string.biometric_auth_description), requireContext(), null, false);
        else
            Toast.makeText(requireContext(), R.string.biometric_not_available, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBiometricAuthenticationSuccess(BiometricPrompt.AuthenticationResult result) {
        Toast.makeText(requireContext(), R.string.biometric_auth_success_message, Toast.LENGTH_SHORT).show();
        onOpenAppClick();
    }

    @Override
    public void onBiometricAuthenticationError(int errorCode, String errorMessage) {
        showAuthenticationErrorDialog(requireContext(), errorMessage);
    }

    /**
     * The dialog cannot be cancelled, so the user must either retry or close. Retry dismisses it
     * and shows the prompt again, and this loop can repeat any number of times. Close continues to
     * onOpenAppClick.
     */
    private void showAuthenticationErrorDialog(Context context, String errorMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.error_dialog_content) + ": " + errorMessage);
        builder.setTitle(R.string.alert_dialog_title);
        builder.setCancelable(false);

        builder.setPositiveButton(context.getString(R.string.biometric_auth_ok), (dialog, which) -> {
            dialog.cancel();
            authenticateUser();
        });
        builder.setNegativeButton(context.getString(R.string.biometric_auth_close), (dialog, which) -> onOpenAppClick());

        builder.create().show();
    }
}
