/*
 * Holds the text, url, image uri, bitmap and dialog title that a sharing provider reads. Builders
 * fill it: BaseBuilder calls createMessage in its constructor, each setter writes a field of that
 * one instance, and build returns the same instance. equals compares all five fields and checks
 * bitmaps by content through sameAs. hashCode takes the bitmap's part from its size only, which
 * keeps it consistent with equals.
 */
package com.jalnenix.common.social.sharing;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.Nullable;

public class ShareableMessage implements Shareable {

    private String text;
    private String url;
    private Uri imageUri;
    private Bitmap image;
    private String dialogTitle;

    @Nullable
    @Override
    public String getText() {
        return text;
    }

    @Nullable
    @Override
    public String getUrl() {
        return url;
    }

    @Nullable
    @Override
    public Uri getImageUri() {
        return imageUri;
    }

    @Nullable
    @Override
    public Bitmap getImage() {
        return image;
    }

    @Nullable
    @Override
    public String getDialogTitle() {
        return dialogTitle;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        // Comparing classes means a subclass instance never equals a plain ShareableMessage, even
        // with the same fields.
        if (getClass() != o.getClass()) {
            return false;
        }

        final ShareableMessage that = (ShareableMessage) o;

        if (text == null ? that.text != null : !text.equals(that.text)) {
            return false;
        }

        if (url == null ? that.url != null : !url.equals(that.url)) {
            return false;
        }

        if (imageUri == null ? that.imageUri != null : !imageUri.equals(that.imageUri)) {
            return false;
        }

        // sameAs compares size, configuration and pixels, not identity.
        if (image == null ? that.image != null : !image.sameAs(that.image)) {
            return false;
        }

        return dialogTitle == null ? that.dialogTitle == null : dialogTitle.equals(that.dialogTitle);

    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (text == null ? 0 : text.hashCode());
        result = 31 * result + (url == null ? 0 : url.hashCode());
        result = 31 * result + (imageUri == null ? 0 : imageUri.hashCode());
        // Bitmaps equal under sameAs have the same width and height, so this term agrees with
        // equals. For example, 100x50 gives 31*100+50 = 3150.
        result = 31 * result + (image == null ? 0 : 31 * image.getWidth() + image.getHeight());
        result = 31 * result + (dialogTitle == null ? 0 : dialogTitle.hashCode());
        return result;
    }

    public static class Builder extends BaseBuilder<Builder, ShareableMessage> {
        @Override
        protected ShareableMessage createMessage() {
            return new ShareableMessage();
        }
    }

    /**
     * B is the concrete builder type that the setters return, so subclass builders can chain
     * calls; S is the message type that createMessage produces.
     */
    public static abstract class BaseBuilder<B extends BaseBuilder, S extends ShareableMessage>{

        protected final S message;

        protected BaseBuilder() {
            // This runs inside the base constructor, before a subclass builder's own fields are
            // initialised, so createMessage must not depend on them.
            message = createMessage();
        }

        protected abstract S createMessage();

        public B text(String text) {
            ((ShareableMessage) message).text = text;
            // This unchecked cast holds only when B is the builder subclass itself.
            return (B) this;
        }

        public B url(@Nullable String url) {
            ((ShareableMessage) message).url = url;
            return (B) this;
        }

        public B imageUri(@Nullable Uri imageUri) {
            ((ShareableMessage) message).imageUri = imageUri;
            return (B) this;
        }

        public B image(@Nullable Bitmap image) {
            ((ShareableMessage) message).image = image;
            return (B) this;
        }

        public B dialogTitle(String title) {
            ((ShareableMessage) message).dialogTitle = title;
            return (B) this;
        }

        public S build() {
            // Returns the instance built up so far, not a copy.
            return message;
        }
    }
}
