/*
 * Runs a debug settings screen that shows build, login, device and carrier details and the app's
 * signing-certificate digest. It lets the user pick a live-feed topic prefix and connection, a
 * profile name and several debug flags. onCreate builds two spinner adapters, onViewCreated binds
 * them and the other views, and onActivityCreated then fills the adapters from the general
 * configuration and restores stored choices. Each later spinner change writes a DebugPreferences
 * value and asks ErpManager to reconnect. The profile name and the checkbox flags are saved only
 * in onStop. The debug-logging toggle is saved at once. Buttons can force a crash, share a logcat
 * dump and open the end-of-life screen.
 */
package com.jalnenix.mobile.vzw.indycar.ui.settings;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.app.ActivityCompat;

import com.jalnenix.mobile.vzw.indycar.data.nano.GeneralConfigurationModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.GeneralConfigurationModel.GeneralConfiguration.LiveFeedConfiguration;
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.jalnenix.mobile.vzw.indycar.ui.adapters.SettingsLocationAdapter;
import com.jalnenix.mobile.vzw.indycar.ui.adapters.SettingsPrefixAdapter;
import com.jalnenix.mobile.vzw.indycar.ui.util.ForceCrashException;
import com.cybemex.indycar.R;
import com.cybemex.indycar.activities.EndOfLifeActivity;
import com.cybemex.indycar.erp.ErpManager;
import com.cybemex.indycar.erp.service.utils.ErpLogger;
import com.cybemex.indycar.preferences.DebugPreferences;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DebugSettingsFragment extends IndyBaseFragment
        implements RadioGroup.OnCheckedChangeListener {
    /**
     * onRequestPermissionsResult matches this code to start the logcat share once storage
     * permission has been granted.
     */
    private static final int REQUEST_CODE_RUNTIME_PERMISSIONS = 1000;

    private static final String TAG = DebugSettingsFragment.class.getSimpleName();
    /**
     * Label attached to every clip written by copyContentToClopboard.
     */
    private static final String CLIPBOARD_TAG = "CLIPBOARD_TAG";
    private EditText mCustomProfileName;
    private RadioGroup mProfileNameGroup;
    private ErpManager erpManager;

    private SettingsPrefixAdapter mPrefixAdapter;
    private SettingsLocationAdapter mLocationAdapter;

    /**
     * Positions in the spinner lists, which hold a synthetic default entry at 0, so config entry i
     * sits at i + 1; -1 until onActivityCreated computes them.
     */
    private int prefixSelectedIndex = -1;
    private int locationSelectedIndex = -1;

    /**
     * Each spinner's first onItemSelected callback is swallowed while its flag is true, so filling
     * the screen does not rewrite preferences or reconnect; later callbacks count as user choices.
     */
    private boolean firstLaunchOfPrefixSelected = true;
    private boolean firstLaunchOfLocationSelected = true;
    /**
     * Loaded in onActivityCreated; the spinner contents and the default labels come from its
     * liveFeedConfiguration.
     */
    private GeneralConfigurationModel.GeneralConfiguration generalConfiguration;

    @Override
    public String getTitle() {
        return getString(R.string.title_debug);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adapters start with null items so onViewCreated can bind them to spinners before
        // onActivityCreated supplies the real lists.
        mPrefixAdapter = new SettingsPrefixAdapter(getActivity(), null);
        mLocationAdapter = new SettingsLocationAdapter(getActivity(), null);
        setHasOptionsMenu(true);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.settings_layout, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item already added to the menu, so this screen shows no action items.
        menu.clear();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ErpManager created here is the one the spinner listeners reconnect through and the
        // one onStop stops.
        generalConfiguration = Config.GeneralConfiguration.get(getActivity());
        erpManager = new ErpManager(getActivity());
        erpManager.startListening();
        GeneralConfigurationModel.GeneralConfiguration.LiveFeedConfiguration liveFeedConfiguration
                = generalConfiguration.liveFeedConfiguration;
        // With no live-feed configuration the method returns here, so the spinners stay empty and
        // the signature text and the crash, share-logcat and end-of-life buttons are left unwired.
        if (liveFeedConfiguration == null) {
            return;
        }

        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and add(0,
        // ...) on it would throw.
        List<LiveFeedConfiguration.LiveFeedTopicPrefix> prefixes
                = new ArrayList<>(Arrays.asList(liveFeedConfiguration.prefixes));
        // Synthetic first entry labelled with the configured default; its empty prefix stands for
        // "no override", and choosing position 0 clears the preference.
        LiveFeedConfiguration.LiveFeedTopicPrefix defaultPrefixItem
                = new LiveFeedConfiguration.LiveFeedTopicPrefix();
        defaultPrefixItem.name = "DEFAULT (" + liveFeedConfiguration.defaultPrefix + ")";
        defaultPrefixItem.prefix = "";
        prefixes.add(0, defaultPrefixItem);
        mPrefixAdapter.setItems(prefixes);

        // Same layout as the prefix list: the default connection entry goes first and the
        // configured connections follow from position 1.
        List<LiveFeedConfiguration.LiveFeedLocation> locations
                = new ArrayList<>(Arrays.asList(liveFeedConfiguration.connections));
        LiveFeedConfiguration.LiveFeedLocation defaultLocationItem
                = new LiveFeedConfiguration.LiveFeedLocation();
        defaultLocationItem.name = "DEFAULT (" + liveFeedConfiguration.defaultConnection + ")";
        defaultLocationItem.connectionUrl = "";
        locations.add(0, defaultLocationItem);
        mLocationAdapter.setItems(locations);

        // The stored URL is matched case-insensitively against the configured connections; a match
        // at index i selects spinner position i + 1. For example, a match with connections[2]
        // gives 3, while a null or unmatched value stays 0, the default entry.
        String selectedLocation = DebugPreferences.ErpLiveConnection.get(getActivity());
        locationSelectedIndex = 0;
        if (selectedLocation != null) {
            List<LiveFeedConfiguration.LiveFeedLocation> itemsLocations
                    = Arrays.asList(liveFeedConfiguration.connections);
            for (int index = 0; index < itemsLocations.size(); index++) {
                if (itemsLocations.get(index).connectionUrl.equalsIgnoreCase(selectedLocation)) {
                    locationSelectedIndex = index + 1;
                    break;
                }
            }
        }
        // Position 0 is already the spinner's initial selection, so only a non-default match moves
        // it.
        if (locationSelectedIndex > 0) {
            Spinner locationSpinner = getView().findViewById(R.id.location_url_spinner);
            locationSpinner.setSelection(locationSelectedIndex);
        }

        // Restores the prefix the same way: a stored value equal to prefixes[0] selects position
        // 1.
        String selectedPrefix = DebugPreferences.ErpTopicPrefix.get(getActivity());
        prefixSelectedIndex = 0;
        if (selectedPrefix != null) {
            List<LiveFeedConfiguration.LiveFeedTopicPrefix> items
                    = Arrays.asList(liveFeedConfiguration.prefixes);
            for (int index = 0; index < items.size(); index++) {
                if (items.get(index).prefix.equalsIgnoreCase(selectedPrefix)) {
                    prefixSelectedIndex = index + 1;
                    break;
                }
            }
        }
        if (prefixSelectedIndex > 0) {
            Spinner prefixSpinner = getView().findViewById(R.id.prefix_loop_spinner);
            prefixSpinner.setSelection(prefixSelectedIndex);
        }

        ((TextView) findViewById(R.id.app_signature))
                .setText("App signature SHA-1:\n" + getSignature(getActivity()));
        // The signature label is filled just above. This handler throws from the click callback,
        // so the exception leaves the UI thread's event dispatch uncaught.
        findViewById(R.id.crash_button).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                throw new ForceCrashException("Exception for testing purposes on debug screen");
            }
        });
        findViewById(R.id.share_logcat_button).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The dump is written to the external storage root, so WRITE_EXTERNAL_STORAGE is
                // checked first. Without it a request is made and onRequestPermissionsResult
                // starts the task; otherwise the task starts now.
                if (ActivityCompat.checkSelfPermission(getContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[] {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, REQUEST_CODE_RUNTIME_PERMISSIONS);
                } else {
                    ShareLogCatTask.execute(getContext());
                }
            }
        });
        // Launches EndOfLifeActivity on top of this screen; nothing here finishes the current
        // activity.
        findViewById(R.id.end_of_life_button).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(getActivity(), EndOfLifeActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           final String[] permissions,
                                           int[] grantResults) {
        if (requestCode == REQUEST_CODE_RUNTIME_PERMISSIONS) {
            // Only the first result is checked, matching the single permission requested; a denial
            // or an empty result does nothing and shows no message.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ShareLogCatTask.execute(getContext());
            }
        }
    }

    /**
     * Static nested class that holds the Context weakly, so a running dump does not keep it alive;
     * if the Context has been collected when the dump ends, the result is dropped.
     */
    public static final class ShareLogCatTask extends AsyncTask<Object, Void, File> {

        private final WeakReference<Context> contextWeak;

        public ShareLogCatTask(Context context) {
            this.contextWeak = new WeakReference<>(context);
        }

        @Override
        protected File doInBackground(Object[] params) {
            try {
                // Creates an empty file in the external storage root, named with the "logcat"
                // prefix, a generated middle part and a ".txt" suffix.
                File outputFile = File.createTempFile("logcat", ".txt",
                        Environment.getExternalStorageDirectory());
                // "-d" dumps the current log buffer and exits, "-f" writes it to the file, and "-v
                // threadtime" adds date, time, process id and thread id to each line.
                String[] command = new String[] { "logcat", "-v", "threadtime", "-d", "-f",
                        outputFile.getAbsolutePath() };
                // waitFor blocks this background thread until logcat exits; the exit code is not
                // checked, so the file is returned whenever no exception occurs.
                Runtime.getRuntime().exec(command).waitFor();
                return outputFile;
            } catch (IOException | InterruptedException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(File resultFile) {
            Context context = contextWeak.get();
            if (context == null) {
                return;
            }
            if (resultFile != null) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The dump is attached as a file Uri with type text/plain, and a chooser lets the
                // user pick the receiving app.
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(resultFile));
                shareIntent.setType("text/plain");
                context.startActivity(Intent.createChooser(shareIntent, "Share logcat..."));
            } else {
                Toast.makeText(context, "Error while save logcat datas", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Builds a new task on every call, since an AsyncTask instance can be executed only once.
         */
        public static void execute(Context context) {
            new ShareLogCatTask(context).execute();
        }
    }

    /**
     * Returns the SHA-1 digest of the first signing certificate, Base64-encoded. With flags 0
     * (DEFAULT) the 20-byte digest becomes 28 characters, ending in one '=' pad, followed by a
     * newline.
     */
    private String getSignature(Context context) {
        int uid = android.os.Process.myUid();
        context.getPackageManager().getNameForUid(uid);
        PackageInfo info = null;

        try {
            // GET_SIGNATURES fills info.signatures, and only element 0 is hashed below; a lookup
            // failure is only printed.
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException nnfe) {
            nnfe.printStackTrace();
        }

        Signature signature = info.signatures[0];
        byte[] signatureBytes = signature.toByteArray();
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        md.update(signatureBytes, 0, signatureBytes.length);
        byte[] digest = md.digest();

        StringBuffer hash = new StringBuffer();
        hash.append(Base64.encodeToString(digest, 0, digest.length, 0));

        return hash.toString();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The application context is passed to the Utils lookups for the version and carrier
        // values.
        Context appContext = getActivity().getApplicationContext();
        // Each label reads "<string resource> <value>" through demoDebugParameter.
        demoDebugParameter((TextView) view.findViewById(R.id.build_number), R.string.build_number,
                Utils.getAppVersion(appContext));
        // Shows the login state as the text "true" or "false".
        demoDebugParameter((TextView) view.findViewById(R.id.device_premium), R.string.device_premium,
                String.valueOf(UserSettings.isLogged(getActivity())));
        demoDebugParameter((TextView) view.findViewById(R.id.device_model), R.string.device_model,
                Build.MODEL);
        demoDebugParameter((TextView) view.findViewById(R.id.operator_code), R.string.operator_code,
                Utils.getOperatorCode(appContext));
        demoDebugParameter((TextView) view.findViewById(R.id.operator_name), R.string.operator_name,
                Utils.getOperatorName(appContext));

        Spinner prefixSpinner = view.findViewById(R.id.prefix_loop_spinner);
        prefixSpinner.setAdapter(mPrefixAdapter);
        prefixSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (firstLaunchOfPrefixSelected){
                    firstLaunchOfPrefixSelected = false;
                    return;
                }
                // Positions above 0 are configured entries, and their prefix is stored. Position 0
                // is the default entry and clears the preference with null. In both cases the
                // reconnect runs after the preference is written.
                if (position > 0) {
                    LiveFeedConfiguration.LiveFeedTopicPrefix selectedModel
                            = (LiveFeedConfiguration.LiveFeedTopicPrefix) parent.getItemAtPosition(position);
                    String selectedPrefix = selectedModel.prefix;
                    DebugPreferences.ErpTopicPrefix.set(getActivity(), selectedPrefix);
                } else {
                    DebugPreferences.ErpTopicPrefix.set(getActivity(), null);
                }
                erpManager.reconnectToTurbine();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Spinner locationSpinner = view.findViewById(R.id.location_url_spinner);
        locationSpinner.setAdapter(mLocationAdapter);
        locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (firstLaunchOfLocationSelected){
                    firstLaunchOfLocationSelected = false;
                    return;
                }
                // Same rule for connections: a configured entry stores its URL, and the default
                // entry stores null before the reconnect.
                if (position > 0) {
                    LiveFeedConfiguration.LiveFeedLocation selectedModel
                            = (LiveFeedConfiguration.LiveFeedLocation) parent.getItemAtPosition(position);
                    String selectedLocation = selectedModel.connectionUrl;
                    DebugPreferences.ErpLiveConnection.set(getActivity(), selectedLocation);
                } else {
                    DebugPreferences.ErpLiveConnection.set(getActivity(), null);
                }
                erpManager.reconnectToTurbine();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Runs after the spinners are wired; it restores the profile radio group and the custom
        // name field.
        initProfileNameViews(view, savedInstanceState);

        view.findViewById(R.id.remove_erp_log_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new ErpLogger is created for each click and its logs are cleared.
                ErpLogger erpLogger = new ErpLogger();
                erpLogger.clearLogs();
            }
        });

        ((ToggleButton) getView().findViewById(R.id.tb_debug_logging)).setChecked(DebugPreferences.EnableDebugLogs.get(getActivity()));
        ((ToggleButton) getView().findViewById(R.id.tb_debug_logging)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The debug-logging toggle is saved on every change. The checkboxes below are only
            // loaded here, and their values are written back in onStop.
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isEnabled) {
                DebugPreferences.EnableDebugLogs.set(getActivity(), isEnabled);
            }
        });
        ((CheckBox) getView().findViewById(R.id.isDebugPremium)).setChecked(DebugPreferences.IsDebugPremium.get(getActivity()));
        ((CheckBox) getView().findViewById(R.id.isCellularDefinitionBlocked)).setChecked(DebugPreferences.IsCellularDefinitionBlocked.get(getActivity()));
        ((CheckBox) getView().findViewById(R.id.showVideoAndAudioUrls)).setChecked(DebugPreferences.ShowVideoAndAudioUrls.get(getActivity()));
        ((CheckBox) getView().findViewById(R.id.displayUplynkPopup)).setChecked(DebugPreferences.DisplayUplynkPopup.get(getActivity()));
        ((CheckBox) getView().findViewById(R.id.log_erp_to_file)).setChecked(DebugPreferences.LogErpToFile.get(getActivity()));
    }

    /**
     * Shows a toast when the Urban Airship id view is clicked. For Debug
     */
    private void setClipboarClickOnUrbanAirshipId(View view) {
        // The click handler shows a long toast with a fixed message.
        view.findViewById(R.id.urban_airship_device_id)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getContext(), "Urban airship id was copied to clipboard",
                                Toast.LENGTH_LONG)
                                .show();
                    }
                });
    }

    /**
     * Replaces the current primary clip with a plain-text clip labelled CLIPBOARD_TAG.
     */
    private void copyContentToClopboard(CharSequence value) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(
                Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(CLIPBOARD_TAG, value);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Joins the resource text and the value with one space; a label "Model" and value "X1" give
     * "Model X1". The value must be non-null because String.concat throws NullPointerException on
     * null.
     */
    private void demoDebugParameter(TextView textView, int resId, String value) {
        textView.setText(getString(resId).concat(" ").concat(value));
    }

    /**
     * Fills the three cell-id labels and then shows the cell tower views. It looks them up through
     * the fragment, so the content view must already exist.
     */
    private void displayCellInfo(String baseId, String networkId, String systemId) {
        demoDebugParameter((TextView) findViewById(R.id.cell_base_id), R.string.cell_base_id,
                baseId);
        demoDebugParameter((TextView) findViewById(R.id.cell_network_id), R.string.cell_network_id,
                networkId);
        demoDebugParameter((TextView) findViewById(R.id.cell_system_id), R.string.cell_system_id,
                systemId);
        findViewById(R.id.cell_tower).setVisibility(View.VISIBLE);
        findViewById(R.id.cell_tower_vg).setVisibility(View.VISIBLE);
    }

    /**
     * "uat" maps to the staging button. Any other value, including an empty one, selects the
     * custom button and puts the value in the text field. The stored name must be non-null,
     * because a switch on a null String throws NullPointerException.
     */
    private void initProfileNameViews(View view, Bundle savedInstanceState) {
        mProfileNameGroup = view.findViewById(R.id.group_profile_name);
        // The listener is registered, and the field assigned, before check() runs, because check()
        // fires onCheckedChanged, which sets the field's enabled state.
        mProfileNameGroup.setOnCheckedChangeListener(this);
        mCustomProfileName = view.findViewById(R.id.custom_profile_name);
        String profileName = Config.ProfileName.get(view.getContext());
        switch (profileName) {
            case "prod":
                mProfileNameGroup.check(R.id.profile_name_prod);
                break;
            case "dev":
                mProfileNameGroup.check(R.id.profile_name_dev);
                break;
            case "uat":
                mProfileNameGroup.check(R.id.profile_name_staging);
                break;
            case "qa":
                mProfileNameGroup.check(R.id.profile_name_qa);
                break;
            default:
                mProfileNameGroup.check(R.id.profile_name_custom);
                mCustomProfileName.setText(profileName);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onStop runs before onDestroyView, so onStop can still read the custom name field before
        // this clears it.
        mCustomProfileName = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Maps the checked button back to a name, the reverse of initProfileNameViews: staging
        // gives "uat", and custom gives the typed text, with empty text treated as null.
        String profileName = null;
        if (mProfileNameGroup.getCheckedRadioButtonId() == R.id.profile_name_custom) {
            profileName = mCustomProfileName.getText().toString();
            if (TextUtils.isEmpty(profileName)) {
                profileName = null;
            }
        } else if (mProfileNameGroup.getCheckedRadioButtonId() == R.id.profile_name_prod) {
            profileName = "prod";
        } else if (mProfileNameGroup.getCheckedRadioButtonId() == R.id.profile_name_dev) {
            profileName = "dev";
        } else if (mProfileNameGroup.getCheckedRadioButtonId() == R.id.profile_name_qa) {
            profileName = "qa";
        } else if (mProfileNameGroup.getCheckedRadioButtonId() == R.id.profile_name_staging) {
            profileName = "uat";
        }
        // With no name, the method returns here, so nothing is saved: no profile name, no checkbox
        // flags, and ErpManager keeps listening.
        if (TextUtils.isEmpty(profileName)) {
            return;
        }
        // Saves the profile name, stops ErpManager, then stores the five checkbox states read from
        // the still-attached view.
        Config.ProfileName.set(getActivity(), profileName);
        erpManager.stopListening();
        DebugPreferences.IsDebugPremium.set(getActivity(), ((CheckBox) getView().findViewById(R.id.isDebugPremium)).isChecked());
        DebugPreferences.IsCellularDefinitionBlocked.set(getActivity(), ((CheckBox) getView().findViewById(R.id.isCellularDefinitionBlocked)).isChecked());
        DebugPreferences.ShowVideoAndAudioUrls.set(getActivity(), ((CheckBox) getView().findViewById(R.id.showVideoAndAudioUrls)).isChecked());
        DebugPreferences.DisplayUplynkPopup.set(getActivity(), ((CheckBox) getView().findViewById(R.id.displayUplynkPopup)).isChecked());
        DebugPreferences.LogErpToFile.set(getActivity(), ((CheckBox) getView().findViewById(R.id.log_erp_to_file)).isChecked());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the custom choice enables the text field; the four fixed profiles disable it, and
        // unknown ids leave it unchanged.
        if (checkedId == R.id.profile_name_prod) {
            mCustomProfileName.setEnabled(false);
        } else if (checkedId == R.id.profile_name_dev) {
            mCustomProfileName.setEnabled(false);
        } else if (checkedId == R.id.profile_name_qa) {
            mCustomProfileName.setEnabled(false);
        } else if (checkedId == R.id.profile_name_staging) {
            mCustomProfileName.setEnabled(false);
        } else if (checkedId == R.id.profile_name_custom) {
            mCustomProfileName.setEnabled(true);
        }
    }
}
