package com.jalnenix.common.image.cloudinary;

/**
 * Cloudinary crop modes. The order matches the values of the cloudinaryCropMode attribute: an
 * attribute value is the ordinal of its constant.
 */
public enum CloudinaryCropMode {
    SCALE("scale"),
    FIT("fit"),
    LIMIT("limit"),
    MFIT("mfit"),
    FILL("fill"),
    LFILL("lfill"),
    PAD("pad"),
    LPAD("lpad"),
    MPAD("mpad"),
    CROP("crop"),
    THUMB("thumb");

    private final String value;

    CloudinaryCropMode(String value) {
        this.value = value;
    }

    /**
     * @return the crop mode as Cloudinary names it in a transformation
     */
    public String get() {
        return value;
    }
}
