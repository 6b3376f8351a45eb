/*
 * Turns image models into Cloudinary delivery URLs, with optional per-view settings. createConfig
 * reads crop mode, focal point and load size from a view's attributes into a Transformation. A
 * model can arrive bare or wrapped in an ImageModelWithConfig with such a Transformation; buildUrl
 * unwraps it, lets the subclass add model-specific steps, and adds the requested width and height
 * only when isSizeNecessary says the config gives no size. Subclasses supply the steps, the
 * delivery type, the source string and their own size rule.
 */
package com.jalnenix.common.image.cloudinary;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.cloudinary.Cloudinary;
import com.cloudinary.Transformation;
import com.cloudinary.Url;
import com.jalnenix.common.image.ConfigurableImageUrlBuilder;
import com.jalnenix.common.image.R;

public abstract class BaseCloudinaryImageUrlBuilder<T> implements ConfigurableImageUrlBuilder
{
    /**
     * Marker for a width or height that depends on the view; setTransformationSize skips it, as it
     * skips -1, so neither value reaches the URL.
     */
    public static final int VIEW_DEPENDANT = -2;
    protected static final String TYPE_FETCH = "fetch";
    private final Cloudinary cloudinary;
    private final Class<T> modelClass;

    public BaseCloudinaryImageUrlBuilder(Cloudinary cloudinary, Class<T> modelClass)
    {
        this.cloudinary = cloudinary;
        this.modelClass = modelClass;
    }

    @Override
    public Transformation createConfig(Context context, AttributeSet attrs, int defStyleAttr)
    {
        if (attrs != null)
        {
            final TypedArray styledAttributes = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.CloudinaryUrlBuilder,
                    defStyleAttr,
                    R.style.BaseFrescoLoadingImageViewStyle
            );
            // -1 means the attribute is absent; otherwise the int is used as an index into the
            // matching enum's values().
            int cropModeVal = styledAttributes.getInt(R.styleable.CloudinaryUrlBuilder_cloudinaryCropMode, -1);
            int gravityVal = styledAttributes.getInt(R.styleable.CloudinaryUrlBuilder_cloudinaryFocalPoint, -1);
            // 0 means no fixed load size was given for that side.
            int width = styledAttributes.getDimensionPixelSize(R.styleable.CloudinaryUrlBuilder_cloudinaryLoadWidth, 0);
            int height = styledAttributes.getDimensionPixelSize(R.styleable.CloudinaryUrlBuilder_cloudinaryLoadHeight, 0);
            // Every value is read before recycling, since a recycled TypedArray must not be used
            // again.
            styledAttributes.recycle();

            final Transformation transformation = new Transformation();
            // The attribute's int indexes CloudinaryCropMode.values(), so the enum's order must
            // match the attribute's values; an index past the end throws
            // ArrayIndexOutOfBoundsException.
            if (cropModeVal >= 0) transformation.crop(CloudinaryCropMode.values()[cropModeVal].get());
            if (gravityVal >= 0) transformation.gravity(CloudinaryGravity.values()[gravityVal].get());
            if (width != 0) transformation.width(width);
            if (height != 0) transformation.height(height);
            // Returns null when no attribute was set, so the view carries no config; for example,
            // only a 120px load width gives a Transformation with width 120 and nothing else.
            if (cropModeVal >= 0 || gravityVal >= 0 || width != 0 || height != 0) return transformation;
        }
        return null;
    }

    @Override
    public boolean isSizeNecessary(Object model)
    {
        if (model instanceof ImageModelWithConfig)
        {
            final ImageModelWithConfig<Transformation, Object> transformationImageModel = (ImageModelWithConfig<Transformation, Object>) model;
            if (transformationImageModel.config instanceof Transformation)
            {
                final Transformation transformation = transformationImageModel.config;
                // generate() is run first when either HTML dimension is still null, so they can be
                // read afterwards.
                if (transformation.getHtmlWidth() == null || transformation.getHtmlHeight() == null) transformation.generate();
                // A size already in the config, from attributes or fillTransformation, means the
                // view's size is not needed.
                if (transformation.getHtmlWidth() != null || transformation.getHtmlHeight() != null) return false;
            }
            // Otherwise the subclass decides, based on the bare model.
            model = transformationImageModel.imageModel;
        }
        // modelClass.cast throws ClassCastException for a model of another type; null passes
        // through.
        return isViewSizeNecessary(modelClass.cast(model));
    }

    @Override
    public String buildUrl(Object preconfigImageModel, int width, int height)
    {
        Transformation modelTransformation = null;
        if (preconfigImageModel instanceof ImageModelWithConfig)
        {
            final ImageModelWithConfig<Transformation, Object> imageModelWithConfig = (ImageModelWithConfig<Transformation, Object>) preconfigImageModel;
            modelTransformation = imageModelWithConfig.config;
            preconfigImageModel = imageModelWithConfig.imageModel;
        }

        final T imageModel = modelClass.cast(preconfigImageModel);
        // A null model gives a null URL rather than an exception.
        return imageModel != null ? buildUrl(imageModel, width, height, modelTransformation) : null;
    }

    protected String buildUrl(T imageModel, int width, int height, Transformation modelTransformation)
    {
        final Url url = cloudinary.url();

        final Transformation transformation;
        // A new Transformation is built from the model's one instead of adding steps to the config
        // object directly.
        if (modelTransformation != null) transformation = new Transformation(modelTransformation);
        else transformation = new Transformation();
        fillTransformation(transformation, imageModel);
        // The transformation is checked wrapped with the model, so a size set by
        // fillTransformation overrides the width and height passed in.
        if (isSizeNecessary(new ImageModelWithConfig<>(imageModel, transformation)))
            setTransformationSize(transformation, width, height);

        url.transformation(transformation);
        url.type(getType(imageModel));
        applyCustomUrlParameters(url);

        return url.generate(getSource(imageModel));
    }

    protected abstract void fillTransformation(Transformation transformation, T imageModel);

    protected abstract String getType(T image);

    protected abstract String getSource(T image);

    protected abstract boolean isViewSizeNecessary(T image);

    protected void applyCustomUrlParameters(Url url)
    {
        // No custom parameters by default
    }

    /**
     * Joins an optional space prefix and a source with exactly one slash between them. For
     * example, "/a.jpg" with "/folder" gives "folder/a.jpg", with "folder/" gives "folder/a.jpg",
     * and with an empty or null space gives "a.jpg".
     */
    protected String getStorableSource(String source, String cloudinarySpace)
    {
        final StringBuilder builder = new StringBuilder(source);

        if (!TextUtils.isEmpty(builder) && builder.charAt(0) == '/')
        {
            builder.deleteCharAt(0);
        }

        // Only the first slash is removed, so a space beginning "//" still starts with '/' and is
        // not prepended below.
        if (!TextUtils.isEmpty(cloudinarySpace) && cloudinarySpace.charAt(0) == '/') cloudinarySpace = cloudinarySpace.replaceFirst(
                "/",
                ""
        );

        if (!TextUtils.isEmpty(cloudinarySpace) && cloudinarySpace.charAt(0) != '/')
        {
            if (cloudinarySpace.endsWith("/"))
            {
                builder.insert(0, cloudinarySpace);
            }
            else
            {
                builder.insert(0, "/");
                builder.insert(0, cloudinarySpace);
            }
        }

        return builder.toString();
    }

    protected static void setTransformationSize(Transformation transformation, int width, int height)
    {
        // Each side is written only when it is a real size; -1 and VIEW_DEPENDANT leave that side
        // unset.
        if (width != -1 && width != VIEW_DEPENDANT) transformation.width(width);
        if (height != -1 && height != VIEW_DEPENDANT) transformation.height(height);
    }
}
