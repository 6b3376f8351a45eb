/*
 * Builds an ACTION_SEND intent from a Shareable and opens it through the system chooser. share
 * asks getShareIntent for the intent. That method combines getText, which puts the text and url on
 * separate lines, with getStream, which returns the image uri or a saved bitmap. If no activity
 * can take the intent, share only logs a warning. Subclasses override getShareIntent and reuse
 * both helpers.
 */
package com.jalnenix.common.social.sharing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import timber.log.Timber;

/**
 * It shares a text or an image to any available app.
 */
public class ActionIntentSharingProvider extends BaseSharingProvider {

    static final int SHARE_ACTIVITY_FLAGS = 453509120;

    static final String TEXT_PLAIN_MIME_TYPE = "text/plain";
    static final String IMAGE_ANY_EXTENSION_MIME_TYPE = "image/*";

    private final Context context;

    public ActionIntentSharingProvider(@NonNull Context context) {
        // Keeps the application context, so the provider holds no Activity; share starts the
        // chooser from this context.
        this.context = context.getApplicationContext();
    }
    
    @Override
    public void share(Shareable message) {
        final Intent shareIntent = getShareIntent(message);
        // With flags 0 this lists the activities that match the intent; an empty list means there
        // is no target to start.
        if (!context.getPackageManager().queryIntentActivities(shareIntent, 0).isEmpty()) {
            final Intent chooserIntent = Intent.createChooser(shareIntent, message.getDialogTitle());
            chooserIntent.addFlags(SHARE_ACTIVITY_FLAGS);
            context.startActivity(chooserIntent);
        } else {
            Timber.w("No apps to handle %s", shareIntent);
        }
    }

    @NonNull
    protected Intent getShareIntent(@NonNull Shareable message) {
        final Intent sendIntent = new Intent(Intent.ACTION_SEND);
        final String text = getText(message);
        if (!TextUtils.isEmpty(text)) {
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            sendIntent.setType(TEXT_PLAIN_MIME_TYPE);
        }
        final Uri stream = getStream(message);
        if (stream != null) {
            sendIntent.putExtra(Intent.EXTRA_STREAM, stream);
            sendIntent.setType(IMAGE_ANY_EXTENSION_MIME_TYPE);
            // Lets the receiving app read the stream uri.
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return sendIntent;
    }

    @NonNull
    protected String getText(@NonNull Shareable shareableMessage) {
        final StringBuilder textBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(shareableMessage.getText())) {
            textBuilder.append(shareableMessage.getText());
        }
        if (!TextUtils.isEmpty(shareableMessage.getUrl())) {
            if (textBuilder.length() > 0) {
                textBuilder.append('\n');
            }
            textBuilder.append(shareableMessage.getUrl());
        }
        return textBuilder.toString();
    }

    @Nullable
    protected Uri getStream(@NonNull Shareable shareableMessage) {
        Uri stream = null;
        // An explicit image uri takes precedence, so the bitmap is saved only when no uri is set.
        if (shareableMessage.getImageUri() != null) {
            stream = shareableMessage.getImageUri();
        } else if (shareableMessage.getImage() != null) {
            stream = saveImageToShare(shareableMessage.getImage(), context);
        }
        return stream;
    }
}
