/*
 * Turns a Shareable into Facebook share content and shows it in the SDK's ShareDialog. The
 * constructor initialises the SDK if it isn't yet and keeps only a weak reference to the activity.
 * share does nothing once that activity has been collected. getShareContent first runs
 * transformToFacebookSharable, which rebuilds the message without its url when a local file uri or
 * a bitmap is present. It then picks link content or photo content.
 */
package com.jalnenix.common.social.sharing;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

import java.lang.ref.WeakReference;

/**
 * It shares a text or an image to Facebook using the share dialog.
 * @see com.facebook.share.widget.ShareDialog
 */
public class FacebookSharingProvider extends BaseSharingProvider {
    private static final String FILE_SCHEME = "file";

    /**
     * A weak reference, so the provider doesn't keep the activity alive.
     */
    private final WeakReference<Activity> activityRef;

    public FacebookSharingProvider(@NonNull Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(activity.getApplicationContext());
        }
    }

    @Override
    public void share(Shareable shareable) {
        final Activity activity = activityRef.get();
        if (activity != null) {
            ShareDialog.show(activity, getShareContent(shareable));
        }
    }

    @NonNull
    protected ShareContent getShareContent(@NonNull Shareable shareable) {
        shareable = transformToFacebookSharable(shareable);
        final ShareContent shareContent;
        // Link content is chosen when there is no bitmap and either a url or no image uri.
        // Example: a url with a remote image uri gives a link and drops the text; no url with an
        // image uri gives a photo; nothing set gives a link with a null url.
        if ((shareable.getUrl() != null || shareable.getImageUri() == null) && shareable.getImage() == null) {
            shareContent = new ShareLinkContent.Builder()
                    .setContentUrl(shareable.getUrl() != null ? Uri.parse(shareable.getUrl()) : null)
                    .build();
        } else {
            final SharePhoto photo;
            // A bitmap wins over an image uri, and the text becomes the photo caption in both
            // branches.
            if (shareable.getImage() != null) {
                photo = new SharePhoto.Builder()
                        .setCaption(shareable.getText())
                        .setBitmap(shareable.getImage())
                        .build();
            } else {
                photo = new SharePhoto.Builder()
                        .setCaption(shareable.getText())
                        .setImageUrl(shareable.getImageUri())
                        .build();
            }
            shareContent = new SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build();
        }
        return shareContent;
    }

    @NonNull
    protected Shareable transformToFacebookSharable(@NonNull Shareable shareable) {
        Shareable sharable = shareable;
        // A local file or a bitmap replaces the url, so the message is shared as a photo
        if (sharable.getUrl() != null) {
            final Uri imageUri = sharable.getImageUri();
            // A file uri is checked before the bitmap. A url with a non-file image uri and no
            // bitmap leaves the message unchanged, so it is later shared as a link.
            if (isFileUri(imageUri)) {
                // The rebuilt message keeps only text and image, so the dialog title is dropped as
                // well as the url.
                sharable = new ShareableMessage.Builder()
                        .text(sharable.getText())
                        .imageUri(imageUri)
                        .build();
            } else if (sharable.getImage() != null) {
                sharable = new ShareableMessage.Builder()
                        .text(sharable.getText())
                        .image(sharable.getImage())
                        .build();
            }
        }
        return sharable;
    }

    private boolean isFileUri(@Nullable Uri uri) {
        // The scheme is compared ignoring case; a null uri or a uri with no scheme gives false.
        return (uri != null) && FILE_SCHEME.equalsIgnoreCase(uri.getScheme());
    }
}
