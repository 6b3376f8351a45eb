/*
 * Fills an end-of-life screen from the configuration. The title and description come from UI
 * messages looked up by tag. The link button appears only when the configuration both allows it
 * and supplies a non-empty link, and a click opens that link in whatever app views it.
 */
package com.cybemex.indycar.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cybemex.indycar.R;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.UiMessageInfo;

import org.zuzuk.utils.Lc;

/**
 * Tells that this app is no longer supported, with the configured title and text, and, when the
 * configuration shows it, a button that opens the new app's link.
 */
public class EndOfLifeActivity extends IndyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.end_of_life_activity);

        ((TextView) findViewById(R.id.end_of_life_title)).setText(
                Config.UiMessagesConfiguration.getUiMessageByTag(this, UiMessageInfo.END_OF_LIFE_TITLE));
        ((TextView) findViewById(R.id.end_of_life_description)).setText(
                Config.UiMessagesConfiguration.getUiMessageByTag(this, UiMessageInfo.END_OF_LIFE_DESC));

        final TextView linkButton = findViewById(R.id.end_of_life_link_button);
        final String newAppLink = Config.MiscellaneousConfiguration.newAppLink(this);
        // Both conditions must hold: a visible flag with an empty link, or a link with the flag
        // off, hides the button.
        if (Config.MiscellaneousConfiguration.isUpdateButtonVisible(this) && !TextUtils.isEmpty(newAppLink)) {
            linkButton.setText(Config.UiMessagesConfiguration.getUiMessageByTag(this, UiMessageInfo.END_OF_LIFE_LINK_BUTTON_TITLE));
            linkButton.setVisibility(View.VISIBLE);
            // The link read above is captured once, when the screen is created, so a tap opens
            // that value even if the configuration changes meanwhile.
            linkButton.setOnClickListener(v -> {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newAppLink)));
                } catch (ActivityNotFoundException e) {
                    // With no app to view the link, the click only logs the error and the screen
                    // stays as it is.
                    Lc.e("No app opens " + newAppLink, e);
                }
            });
        } else {
            linkButton.setVisibility(View.GONE);
        }
    }
}
