/*
 * Shows a recommend-to-a-friend screen: a text taken from the UI messages configuration and a
 * button that hands sharing to ShareHelper.recommendApplication. The text is set in onResume and
 * set again whenever the UI_MESSAGES_CONFIGURATION_v2 action reaches onEvent, so a configuration
 * change shows without leaving the screen. The options menu is enabled in onCreate and cleared in
 * onCreateOptionsMenu, so no menu actions appear.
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
import android.widget.TextView;

import com.jalnenix.mobile.vzw.indycar.ui.util.ShareHelper;
import com.cybemex.indycar.R;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.UiMessageInfo;
import com.cybemex.indycar.thirdparties.ScreenName;
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment;

import org.zuzuk.events.BroadcastEvents;
import org.zuzuk.events.EventAnnotation;

/**
 * Fragment containing "Recommend To A Friend" message
 */

@ScreenName("Recommend To A Friend")
@BroadcastEvents({
        @EventAnnotation("UI_MESSAGES_CONFIGURATION_v2")
})
public class RecommendFragment extends IndyBaseFragment {

    @Override
    public String getTitle() {
        return getString(R.string.settings_recommend_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recommend_fragment, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View recommendButton = view.findViewById(R.id.recommend_btn);
        recommendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.recommendApplication(getActivity());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set on every resume, not only at view creation, so the text matches the configuration
        // current when the screen returns.
        updateText();
    }

    @Override
    public void onEvent(Context context, String action, Intent intent) {
        super.onEvent(context, action, intent);

        switch (action) {
            // A configuration broadcast rereads the message so the new text appears while the
            // screen is open.
            case "UI_MESSAGES_CONFIGURATION_v2":
                updateText();
                break;
        }
    }

    // Looks up the text view each time and fills it with the message configured under the
    // RecommendToAFriend tag.
    private void updateText() {
        TextView view = findViewById(R.id.recommend_text);

        CharSequence text = Config.UiMessagesConfiguration.getUiMessageByTag(
            getActivity(), UiMessageInfo.RecommendToAFriend);
        view.setText(text);
    }
}
