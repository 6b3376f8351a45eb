package com.cybemex.indycar.thirdparties.cloudinary;

/**
 * Cloudinary crop modes; the parameter is the value of the crop ("c_") transformation.
 */
public enum CropType {
    LFILL("lfill"),
    FILL("fill"),
    CROP("crop"),
    THUMB("thumb"),
    FIT("fit");

    private final String parameter;

    CropType(String parameter) {
        this.parameter = parameter;
    }

    public String getParameter() {
        return parameter;
    }
}
