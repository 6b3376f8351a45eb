/*
 * Turns a parsed circuit vector image and live driver data into drawable items for the race widget
 * view. A new view width rescales the circuit paths, offsets them by the track padding and
 * measures them so lap positions can be looked up. enableCarMoving starts a 50 ms timer whose
 * main-thread ticks place every driver on the main or pit-lane path by its share of the lap and
 * push labels and circles to the view. Nothing reaches the view before setup, and before a width
 * is set drivers sit at the origin.
 */
package co.ix.vzmve.screen.videos.racewidget

import android.content.Context
import android.content.res.Resources
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.TextPaint

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

import co.ix.vzmve.R
import co.ix.vzmve.dataprovider.RaceDataProvider
import co.ix.vzmve.extension.getFullImageSize
import co.ix.vzmve.model.Driver
import co.ix.vzmve.model.DriverCircle
import co.ix.vzmve.model.DriverLabel
import co.ix.vzmve.model.DriverTrackItem
import co.ix.vzmve.model.VectorPath
import co.ix.vzmve.settings.AppSettings
import co.ix.vzmve.util.VectorImageParser

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

/**
 * Used when the image reports no positive width, leaving the paths unscaled.
 */
private const val DEFAULT_SCALE_FACTOR = 1f
private const val UPDATE_DRIVERS_POSITION_INTERVAL_MILLIS = 50L
/**
 * Fraction of the text size taken as the height above the baseline; a 20 px text size counts as 15
 * px tall.
 */
private const val TEXT_BASELINE_HEIGHT_INDEX = 0.75f
private const val HALF_DENOMINATOR = 2
private const val X_INDEX = 0
private const val Y_INDEX = 1
private const val POSITION_ARRAY_SIZE = 2
/**
 * Comparator results: -1 orders the left element first, 1 orders it after the right one.
 */
private const val LEFT_VALUE_LESS = -1
private const val RIGHT_VALUE_LESS = 1

class RaceWidgetPresenter @Inject constructor(
        private val context: Context,
        private val resources: Resources,
        private val raceDataProvider: RaceDataProvider,
        private val appSettings: AppSettings,
        vectorImageParser: VectorImageParser,
) : RaceWidgetContract.Presenter<RaceWidgetContract.View> {

    private val trackPadding = resources.getDimension(R.dimen.race_widget_track_padding)

    private val labelBgPaddingX =
            resources.getDimensionPixelSize(R.dimen.race_widget_driver_label_bg_horizontal_padding)
    private val labelBgPaddingY =
        resources.getDimensionPixelSize(R.dimen.race_widget_driver_label_bg_vertical_padding)
    private val labelLargeBgPaddingY =
        resources.getDimensionPixelSize(R.dimen.race_widget_driver_label_large_bg_vertical_padding)
    private val labelBgCornersRadius =
        resources.getDimension(R.dimen.race_widget_driver_label_bg_corners_radius)
    private val largeLabelBgCornersRadius =
        resources.getDimension(R.dimen.race_widget_driver_label_large_bg_corners_radius)
    private val spacingBetweenLabelCircle =
        resources.getDimension(R.dimen.race_widget_driver_spacing_between_label_circle)

    private val circleTextSpacing =
        resources.getDimension(R.dimen.race_widget_driver_circle_text_spacing)
    private val circleBgBorderWidth =
        resources.getDimension(R.dimen.race_widget_driver_circle_bg_border_width)
    private val circleTextSize = resources.getDimension(R.dimen.race_widget_driver_circle_text_size)

    private val trackMainPathName = resources.getString(R.string.track_main_path_name)
    private val trackPathWithPitlaneName = resources.getString(R.string.track_path_with_pitlane_name)

    /**
     * Null until setup; while null, width changes still rescale the track but deliver nothing, and
     * timer ticks do nothing.
     */
    private var view: RaceWidgetContract.View? = null
    /**
     * Parsed once at construction and never transformed itself: each rescale works on copies, so
     * repeated width changes do not compound the scale.
     */
    private var originalPathsList: List<VectorPath> = vectorImageParser.parse(R.xml.ic_circuit_miami)
    /**
     * Scaled and padded copies rebuilt on every width change; this includes the pit-lane path,
     * which is measured but not sent for drawing.
     */
    private var trackItemsList: List<VectorPath> = emptyList()
    /**
     * Starts at 0, so the first non-zero width always triggers a rescale, while a first report of
     * 0 is ignored and leaves the track empty.
     */
    private var viewWidth = 0f

    /**
     * Each stays null until a path with its name is found, and keeps its previous value if a later
     * rescale lacks that path.
     */
    private var mainPathMeasure: PathMeasure? = null
    private var pathWithPitlaneMeasure: PathMeasure? = null

    /**
     * Starts already disposed so both enable and disable can dispose it unconditionally.
     */
    private var movingCarDisposable: Disposable = Disposables.disposed()

    override fun onChangeViewWidth(width: Float) {
        // A repeated report of the same width skips the path copying and measuring.
        if (viewWidth == width) return

        viewWidth = width
        updateTrackImage(viewWidth)
        // The pit-lane path is used only for positioning, so the view is not given it to draw.
        view?.updateTrackItems(trackItemsList.filter { it.name != trackPathWithPitlaneName })
    }

    private fun updateTrackImage(viewWidth: Float) {
        val fullImageWidth = originalPathsList.getFullImageSize().first
        // Example: an image 200 units wide in a 400 px view gives a factor of 2.
        val scaleFactor = if (fullImageWidth > 0) viewWidth / fullImageWidth else DEFAULT_SCALE_FACTOR

        // Path(it) copies the original before transforming; scaling is about the origin and comes
        // before the padding shift, so with factor 2 and 8 px padding a point at (10, 5) ends at
        // (28, 18).
        trackItemsList = originalPathsList.map { item ->
            item.copy(path = item.path.let { Path(it) }.scale(scaleFactor).translate(trackPadding, trackPadding))
        }.toList()

        trackItemsList.firstOrNull { it.name == trackMainPathName }
                ?.let { mainPathMeasure = PathMeasure(it.path, true) }

        trackItemsList.firstOrNull { it.name == trackPathWithPitlaneName }
                ?.let { pathWithPitlaneMeasure = PathMeasure(it.path, true) }
    }

    private fun Path.scale(scaleFactor: Float) = apply {
        Matrix().apply { setScale(scaleFactor, scaleFactor) }
            .let(this::transform)
    }

    private fun Path.translate(dx: Float, dy: Float) = apply {
        Matrix().apply { setTranslate(dx, dy) }
            .let(this::transform)
    }

    override fun setup(view: RaceWidgetContract.View) {
        this.view = view
    }

    override fun enableCarMoving() {
        // Disposing any earlier timer first keeps at most one running, so calling this twice does
        // not double the update rate.
        movingCarDisposable.dispose()

        // Ticks are emitted on the computation scheduler but handled on the main thread, where the
        // view is updated; an error is logged and, as in any Rx stream, ends the updates until
        // this is called again.
        movingCarDisposable = Observable.interval(UPDATE_DRIVERS_POSITION_INTERVAL_MILLIS, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Read on every tick, so a change of selected driver shows up within one
                    // interval.
                    val selectedDriver = appSettings.getSelectedDriver()
                    view?.let { view ->
                        // The selected driver is sorted to the end of the list
                        val driverTrackItems = raceDataProvider.driversList()
                                .sortedWith { left, right -> when {
                                    left.tricode.equals(selectedDriver, ignoreCase = true) -> RIGHT_VALUE_LESS
                                    right.tricode.equals(selectedDriver, ignoreCase = true) -> LEFT_VALUE_LESS
                                    else -> left.fullDistanceMeters.compareTo(right.fullDistanceMeters)
                                }
                        }.map(::toDriverTrackItem)

                        view.updateDriverTrackItems(driverTrackItems)
                    }
                }, { Timber.e(it) })
    }

    override fun disableCarMoving() {
        // Stops further ticks; enableCarMoving can start a fresh timer afterwards.
        movingCarDisposable.dispose()
    }

    private fun toDriverTrackItem(driver: Driver): DriverTrackItem {
        // A null selected driver makes this false, so every driver then gets the small label and
        // no circle.
        val isSelected = appSettings.getSelectedDriver()
                ?.equals(driver.tricode, ignoreCase = true) == true

        // Fraction of the lap covered, e.g. 1500 m of 5000 m gives 0.3; a non-positive full
        // distance falls back to 0, the path start.
        val driverPositionRatio =
                if (driver.fullDistanceMeters > 0) driver.currentTrackPositionMeters / driver.fullDistanceMeters
                else 0f

        val position = FloatArray(POSITION_ARRAY_SIZE)
        // Pit-lane drivers follow the pit-lane path. With a 4000 px path and ratio 0.3 the point
        // lies 1200 px along it; if the chosen measure is null, getPosTan is skipped and position
        // stays at (0, 0).
        val driverTrackMeasure = if (driver.isInPitLane) pathWithPitlaneMeasure else mainPathMeasure
        driverTrackMeasure?.getPosTan(driverTrackMeasure.length * driverPositionRatio, position, null)

        // Only the selected driver gets a number circle, whose outer radius then pushes its label
        // to the right.
        val driverCircle = if (isSelected) getDriverCircle(driver, position) else null
        val label = driver.tricode
        val textPaint = getDriverLabelTextPaint(R.color.race_widget_driver_label_text_color, isSelected)
        // Approximate height above the baseline, needed because the text y values are baselines.
        val textHeight = textPaint.textSize * TEXT_BASELINE_HEIGHT_INDEX
        val textWidth = Layout.getDesiredWidth(label, textPaint)

        // Selected: the text starts right of the circle's outer edge after the spacing and inner
        // padding. Others: the text is centred horizontally on the track point.
        val labelX =
            if (isSelected)
                (position.getOrNull(X_INDEX) ?: 0f)
                    .plus(driverCircle?.borderRadius ?: 0f)
                    .plus(spacingBetweenLabelCircle)
                    .plus(labelBgPaddingX)
            else
                (position.getOrNull(X_INDEX) ?: 0f)
                    .minus(textWidth / HALF_DENOMINATOR)

        // Selected: the label hangs below the point, its baseline one text height plus padding
        // down. Others: the baseline sits half a text height below the point, e.g. 7.5 px for a 20
        // px text size, roughly centring it.
        val labelY =
            if (isSelected) (position.getOrNull(Y_INDEX) ?: 0f)
                .plus(textHeight)
                .plus(labelLargeBgPaddingY)
            else (position.getOrNull(Y_INDEX) ?: 0f)
                .plus(textHeight / HALF_DENOMINATOR)

        // Background box edges built from the same positions; for the selected driver the box top
        // is the point's y and its height is the text height plus the large vertical padding times
        // TWICE.
        val labelBorderLeft = labelX - labelBgPaddingX
        val labelBorderTop =
            if (isSelected) position[Y_INDEX]
            else position[Y_INDEX] - (textPaint.textSize / HALF_DENOMINATOR) - labelBgPaddingY
        val labelBorderRight = labelX + textWidth + labelBgPaddingX
        val labelBorderBottom =
            if (isSelected) position[Y_INDEX] + textHeight + labelLargeBgPaddingY * TWICE
            else position[Y_INDEX] + (textPaint.textSize / HALF_DENOMINATOR) + labelBgPaddingY

        // If the box passes the right edge of the view it moves left by the overflow, capped at
        // the circle's outer radius plus horizontal padding times TWICE; e.g. a right edge at 410
        // in a 400 px view shifts it 10 px if the cap allows.
        val xResize = (labelBorderRight - viewWidth)
                .takeIf { it > 0 }
                ?.let { xRight ->
                    minOf(xRight, (driverCircle?.borderRadius ?: 0f) + labelBgPaddingX * TWICE)
                } ?: 0f

        val x = labelX - xResize
        // The same shift, capped at the circle's outer radius plus vertical padding, moves the
        // label down, so a label pushed left also drops; with no overflow both shifts are 0.
        val yResize = minOf(xResize, (driverCircle?.borderRadius ?: 0f) + labelBgPaddingY)
        val y = labelY + yResize
        // Box and text are offset by the same amounts, keeping the text inside its background.
        val rect = RectF(
                labelBorderLeft - xResize, labelBorderTop + yResize,
                labelBorderRight - xResize, labelBorderBottom + yResize,
        )

        // Non-selected labels take their background from driver.color, which is resolved as a
        // color resource id; the selected one uses a fixed large-label color.
        val riderLabel = DriverLabel(
                label, x, y, rect,
                if (isSelected) largeLabelBgCornersRadius else labelBgCornersRadius,
                textPaint,
                getDriverItemBgPaint(
                    if (isSelected) R.color.race_widget_driver_label_large_text_bg_color
                    else driver.color
                ),
                getDriverItemBorderPaint(
                    R.color.race_widget_driver_label_border_color,
                    R.dimen.race_widget_driver_label_bg_border_width
                )
        )

        return DriverTrackItem(riderLabel, driverCircle)
    }


    /**
     * Centres the driver number on the track point: text starts half its width left of the point,
     * baseline half the text height below it. The fill radius is half the text width plus spacing;
     * the border radius adds half the stroke width because a stroke is centred on its circle, so
     * with text width 20, spacing 4 and a 2 px stroke the fill ends at 14 and the stroke spans 14
     * to 16.
     */
    private fun getDriverCircle(driver: Driver, position: FloatArray): DriverCircle {
        val textPaint = getDriverCircleTextPaint(R.color.race_widget_driver_circle_text_color)

        val text = driver.driverNumber
        val textWidth = Layout.getDesiredWidth(text, textPaint)
        val textHeight = textPaint.textSize * TEXT_BASELINE_HEIGHT_INDEX
        val circleX = position.getOrNull(X_INDEX) ?: 0f
        val circleY = position.getOrNull(Y_INDEX) ?: 0f
        val textX = circleX - textWidth / HALF_DENOMINATOR

        val textY = circleY + textHeight / HALF_DENOMINATOR
        val circleBgRadius = textWidth / HALF_DENOMINATOR + circleTextSpacing
        val circleBgBorderRadius =
                textWidth / HALF_DENOMINATOR + circleTextSpacing + circleBgBorderWidth / HALF_DENOMINATOR

        return DriverCircle(
                text, textX, textY, circleX, circleY, circleBgRadius, circleBgBorderRadius, textPaint,
                getDriverItemBgPaint(R.color.race_widget_driver_circle_bg_color),
                getDriverItemBorderPaint(
                    R.color.race_widget_driver_circle_border_color,
                    R.dimen.race_widget_driver_circle_bg_border_width
                )
        )
    }

    /**
     * For the selected driver the size is larger, the face bold, and the color parameter is
     * ignored in favour of the large-text color.
     */
    private fun getDriverLabelTextPaint(@ColorRes color: Int, isUserDriver: Boolean): TextPaint =
            TextPaint().apply {
                textSize = context.resources.getDimension(
                    if (isUserDriver) R.dimen.race_widget_driver_label_large_text_size
                    else R.dimen.race_widget_driver_label_text_size
                )

                if (isUserDriver) {
                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                }

                setColor(
                        ContextCompat.getColor(
                                context,
                                if (isUserDriver) R.color.race_widget_driver_label_large_text_color else color))
            }

    /**
     * A new Paint is built per call, so items never share paint objects.
     */
    private fun getDriverItemBgPaint(@ColorRes color: Int) = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true

        setColor(ContextCompat.getColor(context, color))
    }

    /**
     * Stroke width is read from the given dimension resource, letting label and circle borders
     * differ.
     */
    private fun getDriverItemBorderPaint(@ColorRes color: Int, @DimenRes strokeWidth: Int) =
        Paint().apply {
            style = Paint.Style.STROKE
            this.strokeWidth = resources.getDimension(strokeWidth)
            isAntiAlias = true

            setColor(ContextCompat.getColor(context, color))
        }

    /**
     * Uses the circle text size loaded at construction, always bold.
     */
    private fun getDriverCircleTextPaint(@ColorRes color: Int) = TextPaint().apply {
        textSize = circleTextSize

        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)

        setColor(ContextCompat.getColor(context, color))
    }
}
