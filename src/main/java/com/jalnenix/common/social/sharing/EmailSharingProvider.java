/*
 * Picks one of two email intents, depending on whether the message carries an image. With no image
 * uri and no bitmap, it builds a mailto uri with subject and body query parameters for
 * ACTION_SENDTO. Otherwise it reuses the parent's ACTION_SEND intent, retypes it as message/rfc822
 * and adds address and subject extras. The address and subject come only from messages that also
 * implement Emailable.
 */
package com.jalnenix.common.social.sharing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * It shares a text or image to an email activity. If the image is not set - SENDTO action is used,
 * otherwise it shares it as an attachment.
 */
public class EmailSharingProvider extends ActionIntentSharingProvider {

    public static final String MAIL_TO_SCHEME = "mailto";
    public static final String SUBJECT_KEY = "subject";
    public static final String BODY_KEY = "body";
    public static final String EMAIL_MIME_TYPE = "message/rfc822";

    public EmailSharingProvider(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    protected Intent getShareIntent(@NonNull Shareable message) {
        Emailable emailable = null;
        if (message instanceof Emailable) {
            emailable = (Emailable) message;
        }
        if (message.getImageUri() == null && message.getImage() == null) {
            // The scheme builder and the query builder are separate. opaquePart sets the address,
            // and the second builder yields only the "?subject=...&body=..." text, which is
            // appended as a string.
            final Uri.Builder mailtoUriBuilder = new Uri.Builder().scheme(MAIL_TO_SCHEME);
            final Uri.Builder queryParamsBuilder = new Uri.Builder();
            if (emailable != null) {
                mailtoUriBuilder.opaquePart(emailable.getAddress());
                if (emailable.getSubject() != null) {
                    queryParamsBuilder.appendQueryParameter(SUBJECT_KEY, emailable.getSubject());
                }

            }
            final String text = getText(message);
            if (!TextUtils.isEmpty(text)) {
                queryParamsBuilder.appendQueryParameter(BODY_KEY, text);
            }
            final Uri mailtoUri = Uri.parse(mailtoUriBuilder.toString() + queryParamsBuilder.toString());
            return new Intent(Intent.ACTION_SENDTO, mailtoUri);
        } else {
            final Intent emailIntent = super.getShareIntent(message);
            emailIntent.setType(EMAIL_MIME_TYPE);
            if (emailable != null) {
                if (emailable.getAddress() != null) {
                    // EXTRA_EMAIL expects an array of recipients, even for one address.
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailable.getAddress()});
                }
                if (emailable.getSubject() != null) {
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailable.getSubject());
                }
            }
            return emailIntent;
        }
    }
}
