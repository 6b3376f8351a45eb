package com.jalnenix.common.image.cloudinary;

/**
 * Cloudinary gravities (focal points). The order matches the values of the cloudinaryFocalPoint
 * attribute: an attribute value is the ordinal of its constant.
 */
public enum CloudinaryGravity {
    CENTER("center"),
    NORTH("north"),
    NORTH_EAST("north_east"),
    EAST("east"),
    SOUTH_EAST("south_east"),
    SOUTH("south"),
    SOUTH_WEST("south_west"),
    WEST("west"),
    NORTH_WEST("north_west"),
    FACE("face"),
    FACES("faces"),
    AUTO("auto");

    private final String value;

    CloudinaryGravity(String value) {
        this.value = value;
    }

    /**
     * @return the gravity as Cloudinary names it in a transformation
     */
    public String get() {
        return value;
    }
}
