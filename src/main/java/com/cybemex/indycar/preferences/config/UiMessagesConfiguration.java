/*
 * Serves configured UI message texts by UiMessageInfo tag. On top of the configuration returned by
 * get(context), it keeps a tag-to-message map that updateCache rebuilds. isCacheAvailable reports
 * whether that map exists. Each lookup goes through findUiMessage, which calls the inherited
 * checkCache first and then reads the map. getSourceUiMessageByTag turns a miss into a placeholder
 * string, and getUiMessageByTag renders the text as HTML.
 */
package com.cybemex.indycar.preferences.config;

import android.content.Context;
import android.text.Html;

import com.jalnenix.mobile.vzw.indycar.data.nano.UiMessagesConfigurationModel;
import com.cybemex.indycar.preferences.config.base.ConfigurationWithCache;

import java.util.HashMap;

import org.zuzuk.utils.Lc;

public class UiMessagesConfiguration extends ConfigurationWithCache<UiMessagesConfigurationModel.UiMessagesConfiguration> {

    /**
     * volatile, so a map assigned in updateCache is visible to other threads. The map is replaced
     * as a whole and never changed after assignment.
     */
    private volatile HashMap<String, UiMessagesConfigurationModel.UiMessagesConfiguration.UiMessage> messagesByTags;

    public UiMessagesConfiguration(String name) {
        super(name);
    }

    @Override
    protected boolean isCacheAvailable() {
        return messagesByTags != null;
    }

    @Override
    protected void updateCache(Context context) {
        UiMessagesConfigurationModel.UiMessagesConfiguration uiMessagesConfiguration = get(context);

        if (uiMessagesConfiguration != null) {
            HashMap<String, UiMessagesConfigurationModel.UiMessagesConfiguration.UiMessage> newMessagesByTags =
                    new HashMap<>(uiMessagesConfiguration.messages.length);
            for (UiMessagesConfigurationModel.UiMessagesConfiguration.UiMessage uiMessage : uiMessagesConfiguration.messages) {
                // With duplicate tags, a later message replaces an earlier one, so the last one
                // wins.
                newMessagesByTags.put(uiMessage.tag, uiMessage);
            }
            // Assigned only after it is fully filled, so readers never see a partial map.
            messagesByTags = newMessagesByTags;
        } else {
            // Cleared so that a missing configuration does not leave an outdated map in place.
            messagesByTags = null;
        }
    }

    private UiMessagesConfigurationModel.UiMessagesConfiguration.UiMessage findUiMessage(Context context, UiMessageInfo uiMessageInfo) {
        checkCache(context);

        // Copied to a local so that updateCache setting the field to null between the check and
        // the get cannot cause a NullPointerException.
        HashMap<String, UiMessagesConfigurationModel.UiMessagesConfiguration.UiMessage> messagesByTags = this.messagesByTags;
        if (messagesByTags != null) {
            return messagesByTags.get(uiMessageInfo.getTag());
        }

        return null;
    }

    public CharSequence getUiMessageByTag(Context context, UiMessageInfo uiMessageInfo) {
        // Parses the text as HTML. A missing message is rendered from the placeholder that
        // getSourceUiMessageByTag returns.
        return Html.fromHtml(getSourceUiMessageByTag(context, uiMessageInfo));
    }

    public String getSourceUiMessageByTag(Context context, UiMessageInfo uiMessageInfo) {
        UiMessagesConfigurationModel.UiMessagesConfiguration.UiMessage uiMessage = findUiMessage(context, uiMessageInfo);
        if (uiMessage == null) {
            Lc.e("Missed UI message format for tag: " + uiMessageInfo.getTag());
            // For example, an unconfigured ErrorInvalidAppVersion yields "Message 13", so the UI
            // still shows something while the miss is logged.
            return "Message " + uiMessageInfo.getTag();
        } else {
            return uiMessage.messageText;
        }
    }

    /**
     * Returns the whole UiMessage or null, without the placeholder or logging of
     * getSourceUiMessageByTag.
     */
    public UiMessagesConfigurationModel.UiMessagesConfiguration.UiMessage findUiMessageByTag(Context context, UiMessageInfo uiMessageInfo) {
        return findUiMessage(context, uiMessageInfo);
    }
}
