/*
 * Shows the license agreement text from the general configuration, rendered from HTML with its
 * links made tappable. The text is reloaded on every resume and whenever a
 * GENERAL_CONFIGURATION_v2 broadcast arrives, so a configuration refresh updates the open screen.
 * The toolbar switches to the primary colour on attach and resume, and the options menu is
 * emptied.
 */
package com.cybemex.indycar.ui.fragments.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnenix.mobile.vzw.indycar.data.nano.GeneralConfigurationModel;
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.cybemex.indycar.R;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.thirdparties.ScreenName;
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment;
import com.cybemex.indycar.utils.UIUtils;

import org.zuzuk.events.BroadcastEvents;
import org.zuzuk.events.EventAnnotation;

@ScreenName(value = "License Agreement")
@BroadcastEvents(@EventAnnotation("GENERAL_CONFIGURATION_v2"))
public class LicenseFragment extends IndyBaseFragment {

    @Override
    public String getTitle() {
        return getString(R.string.app_name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called, which then clears the menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes any items added by super so this screen shows no menu actions.
        menu.clear();
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.license_fragment, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On phones the header is shown in upper case; tablets keep the layout text unchanged.
        if (!Utils.isDeviceTablet(view.getContext())) {
            TextView text = (TextView) findViewById(R.id.license_header);
            text.setText(text.getText().toString().toUpperCase());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).primaryColorToolbar();
        updateText();
    }

    @Override
    public void onAttach(Context context) {
        ((HomeActivity) getActivity()).primaryColorToolbar();
        super.onAttach(context);
    }

    @Override
    public void onEvent(Context context, String eventName, Intent intent) {
        super.onEvent(context, eventName, intent);
        // Only the configuration event declared in the class annotation triggers a reload.
        if (eventName.equals("GENERAL_CONFIGURATION_v2")) {
            updateText();
        }
    }

    private void updateText(){
        // The legal section of the current general configuration supplies the license text.
        GeneralConfigurationModel.GeneralConfiguration.LegalConfiguration legalConfiguration = Config.GeneralConfiguration
                .get(getActivity()).legalConfiguration;

        TextView tx =(TextView) findViewById(R.id.license_text);
        // The agreement text is HTML, so its markup is converted to styled text before display.
        tx.setText(Html.fromHtml(legalConfiguration.licenseAgreementText));
        // Runs after setText so that links are detected in the final rendered text.
        UIUtils.addLinksToTextView(tx);
    }
}
