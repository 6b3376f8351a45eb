/*
 * Shows the Wi-Fi notice text taken from the UI messages configuration, with a checkbox that
 * stores whether the warning is disabled. The text is reloaded on each resume and whenever the
 * UI_MESSAGES_CONFIGURATION_v2 event named in the class annotation arrives. The checkbox is read
 * once when the view is created and written on each toggle.
 */
package com.cybemex.indycar.ui.fragments.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cybemex.indycar.R;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.UiMessageInfo;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.thirdparties.ScreenName;
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment;

import org.zuzuk.events.BroadcastEvents;
import org.zuzuk.events.EventAnnotation;

@ScreenName("Turn WiFi On")
@BroadcastEvents(@EventAnnotation("UI_MESSAGES_CONFIGURATION_v2"))
public class WiFiNoticeFragment extends IndyBaseFragment {

    @Override
    public String getTitle() {
        return getString(R.string.settings_wi_fi_notice_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.wifi_notice_fragment, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CheckBox checkBox = (CheckBox) findViewById(R.id.wifi_notice_do_not_show_message_again);
        // The stored value may be null when it was never set. Boolean.TRUE.equals treats that case
        // as unchecked.
        Boolean isChecked = UserSettings.WiFiWarningDisabled.getValue(view.getContext());
        checkBox.setChecked(Boolean.TRUE.equals(isChecked));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves each toggle immediately, so leaving the screen needs no extra save step.
                UserSettings.WiFiWarningDisabled.setGenericValue(buttonView.getContext(), buttonView.isChecked());
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears the menu so this screen shows no action items.
        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).primaryColorToolbar();
        // Reloads the text on every resume so that it shows the latest configured message.
        updateText();
    }

    @Override
    public void onAttach(Context context) {
        ((HomeActivity) getActivity()).primaryColorToolbar();
        super.onAttach(context);
    }

    @Override
    public void onEvent(Context context, String eventInfo, Intent intent) {
        super.onEvent(context, eventInfo, intent);
        // Only the UI messages configuration event triggers a text reload. Other events go only to
        // the super call.
        if (eventInfo.equals("UI_MESSAGES_CONFIGURATION_v2")) {
            updateText();
        }
    }

    private void updateText() {
        // The message is looked up by the WIFI_NOTICE tag and set as a CharSequence, so any
        // styling in it is kept.
        CharSequence wifiNotice = Config.UiMessagesConfiguration.getUiMessageByTag(getActivity(), UiMessageInfo.WIFI_NOTICE);
        TextView descriptionLbl = (TextView) findViewById(R.id.wifi_notice_text);
        descriptionLbl.setText(wifiNotice);
    }
}
