package com.jalnenix.common.social.sharing;

import androidx.annotation.Nullable;

/**
 * {@link Shareable} that also carries an e-mail address and subject, read by
 * {@link EmailSharingProvider}.
 */
public interface Emailable extends Shareable {

    @Nullable
    String getAddress();

    @Nullable
    String getSubject();
}
