package co.ix.vzmve.screen.videos.racewidget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

import co.ix.vzmve.R
import co.ix.vzmve.extension.getFullImageSize
import co.ix.vzmve.model.DriverTrackItem
import co.ix.vzmve.model.VectorPath

/**
 * Custom view to draw the race widget, a track path and
 * a series of graphs to show the location of a driver in the track.
 *
 */
class RaceWidgetView : View, RaceWidgetContract.View {
    /**
     * Applied on both sides: subtracted twice from the width given to the presenter and added
     * twice to the measured height.
     */
    private val trackPadding: Int = resources.getDimensionPixelOffset(R.dimen.race_widget_track_padding)
    private var presenter: RaceWidgetContract.Presenter<RaceWidgetContract.View>? = null

    /**
     * List of [VectorPath] items that represents a track in the following way
     *
     * drawing the [VectorPath.path] twice:
     * - Once with [VectorPath.fillPaint], if present
     * - Once with [VectorPath.strokePaint]
     */
    private var trackItemsList: List<VectorPath>? = null

    /**
     * List of graphs to draw in the canvas, like circles, texts or rects
     *
     * drawing the items in this list manually from the [onDraw] method
     *
     * @see [onDraw]
     */
    private var driverTrackItems: List<DriverTrackItem> = emptyList()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setup(presenter: RaceWidgetContract.Presenter<RaceWidgetContract.View>) {
        this.presenter = presenter
        presenter.setup(this)
        // If this runs before layout, width is still 0, so the reported value is negative (0 - 2 *
        // padding). onMeasure reports it again once the real width is known.
        presenter.onChangeViewWidth(this.width.toFloat() - trackPadding * TWICE)
    }

    /**
     * Update the list items of the track to be displayed in the [onMeasure] and [onDraw] methods
     *
     * @param newTrackItemsList the list of items that represent the track
     *
     * @see [onDraw]
     */
    override fun updateTrackItems(newTrackItemsList: List<VectorPath>) {
        trackItemsList = newTrackItemsList
        // Uses requestLayout rather than invalidate because the track size sets the view height in
        // onMeasure.
        requestLayout()
    }

    /**
     * Updates the list of driverTrackItems to be displayed in the [onDraw] method.
     * List to draw the graphs that represent the driver in the track.
     *
     * @param driverTrackItems items to draw the driver in the track
     *
     * @see [onDraw]
     */
    override fun updateDriverTrackItems(driverTrackItems: List<DriverTrackItem>) {
        this.driverTrackItems = driverTrackItems
        // Driver items never change the view size, so a redraw is enough.
        invalidate()
    }

    /**
     * Updates the presenter with the available width in pixels of the view
     * and fixes the height to the size of the track
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sent on every measure pass, so the presenter may get the same width several times.
        // Example: 1080px spec with 16px padding gives 1048.
        presenter?.onChangeViewWidth(View.MeasureSpec.getSize(widthMeasureSpec).toFloat() - trackPadding * TWICE)

        val fullImageSize = this.trackItemsList?.getFullImageSize()
        // Height is forced to the track height plus top and bottom padding. Example: a 300px track
        // with 16px padding gives 332px. With no track yet, the parent's spec is used unchanged.
        val adjustedHeightMeasureSpa =
                if (fullImageSize != null) View.MeasureSpec.makeMeasureSpec(fullImageSize.second.toInt() + trackPadding * TWICE, MeasureSpec.EXACTLY)
                else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, adjustedHeightMeasureSpa)
    }

    /**
     * Draw the track and driver graphs in the canvas
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        //Draw the track items
        trackItemsList?.forEach { vectorPath ->
            if (vectorPath.fillPaint != null) canvas?.drawPath(vectorPath.path, vectorPath.fillPaint)
            // The stroke is always drawn and comes after the optional fill, so the outline stays
            // on top.
            canvas?.drawPath(vectorPath.path, vectorPath.strokePaint)
        }
        //Draw the driver track items (graphs)
        driverTrackItems.forEach { driverTrackItem ->
            canvas?.drawRoundRect(
                driverTrackItem.driverLabel.bgRect,
                driverTrackItem.driverLabel.bgCornersRadius,
                driverTrackItem.driverLabel.bgCornersRadius,
                driverTrackItem.driverLabel.bgPaint
            )
            // The border uses the same rect as the background and is drawn after it so it is not
            // covered.
            canvas?.drawRoundRect(
                driverTrackItem.driverLabel.bgRect,
                driverTrackItem.driverLabel.bgCornersRadius,
                driverTrackItem.driverLabel.bgCornersRadius,
                driverTrackItem.driverLabel.borderPaint
            )
            // Label text is drawn last so it sits above its background and border.
            canvas?.drawText(driverTrackItem.driverLabel.text, driverTrackItem.driverLabel.textX, driverTrackItem.driverLabel.textY, driverTrackItem.driverLabel.textPaint)
            // The circle is optional. When it is present it is drawn after the label and overlaps
            // it.
            driverTrackItem.driverCircle?.let { circle ->
                canvas?.drawCircle(
                    circle.circleX,
                    circle.circleY,
                    circle.bgRadius,
                    circle.bgPaint
                )
                // Background first, then border, then text, so each layer stays visible.
                canvas?.drawCircle(
                    circle.circleX,
                    circle.circleY,
                    circle.borderRadius,
                    circle.borderPaint
                )
                canvas?.drawText(circle.text, circle.textX, circle.textY, circle.textPaint)
            }
        }
    }
}

/**
 * In here we add 2 paddings, one coming from the left, and other coming from the right
 */
internal const val TWICE = 2
