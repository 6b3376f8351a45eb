/*
 * Reads a vector drawable XML resource and turns every path element into a VectorPath holding its
 * name, a Path built from its path data, a stroke Paint and an optional fill Paint. parse walks
 * the pull-parser events and hands each path start tag to parsePath, which reads that tag's
 * attributes into the two Paints. parseColor and convertStringToNumber turn attribute strings into
 * colors and floats along the way.
 */
package co.ix.vzmve.util

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import androidx.annotation.XmlRes
import androidx.core.graphics.PathParser
import co.ix.vzmve.model.VectorPath
import org.xmlpull.v1.XmlPullParser

private const val PATH_TAG = "path"
private const val PATH_DATA = "pathData"
private const val PATH_NAME = "name"

/**
 * Matched literally by parseColor and mapped to white instead of going to Color.parseColor.
 */
private const val SHORT_WHITE_COLOR = "#0"

private const val ALPHA_INT_MAX_VALUE = 255
private const val DOT = "."

private const val FILL_COLOR = "fillColor"
private const val FILL_TYPE = "fillType"

private const val FILL_TYPE_EVEN_ODD = "1"
private const val FILL_TYPE_NON_ZERO = "0"

/**
 * Returned for null or unparsable numeric attributes.
 */
private const val EMPTY_NUMBER_VALUE = 0f

private const val STROKE_MITER_LIMIT = "strokeMiterLimit"
private const val STROKE_ALPHA = "strokeAlpha"
private const val STROKE_WIDTH = "strokeWidth"
private const val STROKE_COLOR = "strokeColor"

private const val STROKE_LINE_CAP = "strokeLineCap"
private const val STROKE_LINE_CAP_BUTT = "butt"
private const val STROKE_LINE_CAP_SQUARE = "square"
private const val STROKE_LINE_CAP_ROUND = "round"

private const val STROKE_LINE_JOIN = "strokeLineJoin"
private const val STROKE_LINE_JOIN_BEVEL = "bevel"
private const val STROKE_LINE_JOIN_MITER = "miter"
private const val STROKE_LINE_JOIN_ROUND = "round"

class VectorImageParser(private val resources: Resources) {

    /**
     * Returns paths in document order; a resource without path elements yields an empty list.
     */
    fun parse(@XmlRes xmlRes: Int): List<VectorPath> {
        val vectorPaths = mutableListOf<VectorPath>()

        val parser = resources.getXml(xmlRes)
        // The finally closes the parser even when parsing or path building throws.
        try {
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    val name = parser.name
                    if (name == PATH_TAG) {
                        vectorPaths.add(parsePath(parser))
                        // Moves from the path's start tag to its next tag, usually its end tag, so
                        // the loop's next() resumes after the path element.
                        parser.nextTag()
                    }
                }
                eventType = parser.next()
            }
        } finally {
            parser.close()
        }
        // Copies into a new list so the caller does not hold the builder list.
        return vectorPaths.toList()
    }

    private fun parsePath(xmlResourceParser: XmlPullParser): VectorPath {
        // Both Paints start anti-aliased with fixed styles; each attribute overrides only what it
        // names, so everything else keeps Paint defaults.
        val strokePaint = Paint()
        strokePaint.style = Paint.Style.STROKE
        strokePaint.isAntiAlias = true

        val fillPaint = Paint()
        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true

        var pathData = ""
        var pathId: String? = null
        var fill = 0

        // Attributes are matched by name; unknown ones match no branch and are ignored.
        for (i in 0 until xmlResourceParser.attributeCount) {
            val attrName = xmlResourceParser.getAttributeName(i)
            val attrValue = xmlResourceParser.getAttributeValue(i)

            when (attrName) {
                PATH_NAME -> pathId = attrValue
                PATH_DATA -> pathData = attrValue
                STROKE_MITER_LIMIT -> strokePaint.strokeMiter = convertStringToNumber(attrValue)
                // Alpha arrives as a 0..1 fraction scaled to 0..255, e.g. 0.5 gives 127.5,
                // truncated to 127.
                STROKE_ALPHA -> strokePaint.alpha = (ALPHA_INT_MAX_VALUE * convertStringToNumber(attrValue)).toInt()
                STROKE_COLOR -> strokePaint.color = parseColor(attrValue)
                STROKE_WIDTH -> {
                    TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            convertStringToNumber(attrValue),
                            resources.displayMetrics)
                    // Converts the width from dp to pixels with the display density, e.g. 2 at
                    // density 3.0 gives 6.
                    strokePaint.strokeWidth = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            convertStringToNumber(attrValue),
                            resources.displayMetrics)
                }
                // Cap or join strings that match no branch keep the Paint default.
                STROKE_LINE_CAP -> when (attrValue) {
                    null -> {}
                    STROKE_LINE_CAP_SQUARE -> strokePaint.strokeCap = Paint.Cap.SQUARE
                    STROKE_LINE_CAP_BUTT -> strokePaint.strokeCap = Paint.Cap.BUTT
                    STROKE_LINE_CAP_ROUND -> strokePaint.strokeCap = Paint.Cap.ROUND
                }
                STROKE_LINE_JOIN -> when (attrValue) {
                    null -> {}
                    STROKE_LINE_JOIN_BEVEL -> strokePaint.strokeJoin = Paint.Join.BEVEL
                    STROKE_LINE_JOIN_MITER -> strokePaint.strokeJoin = Paint.Join.MITER
                    STROKE_LINE_JOIN_ROUND -> strokePaint.strokeJoin = Paint.Join.ROUND
                }
                FILL_COLOR -> fillPaint.color = parseColor(attrValue)
                // Only a fillType of "0" sets fill to 1, and fill != 0 is what keeps fillPaint; an
                // absent fillType or "1" leaves fill at 0, so the path gets no fill Paint.
                FILL_TYPE -> when(attrValue) {
                    FILL_TYPE_EVEN_ODD -> fill = 0
                    FILL_TYPE_NON_ZERO -> fill = 1
                }
            }
        }

        return VectorPath(
                pathId,
                PathParser.createPathFromPathData(pathData),
                strokePaint,
                fillPaint.takeIf { fill != 0 }
        )
    }

    /**
     * Any other string goes to Color.parseColor, which throws IllegalArgumentException for formats
     * it cannot read.
     */
    private fun parseColor(attrValue: String) =
            if (attrValue == SHORT_WHITE_COLOR) Color.WHITE
            else Color.parseColor(attrValue)

    /**
     * Null or unparsable input yields 0; a leading dot gets a 0 prefixed, e.g. ".5" becomes "0.5"
     * and then 0.5f.
     */
    private fun convertStringToNumber(numberStr: String?) = numberStr?.let {
        try {
            if (it.startsWith(DOT)) "0$it".toFloat() else it.toFloat()
        } catch (e: NumberFormatException) {
            EMPTY_NUMBER_VALUE
        }
    } ?: EMPTY_NUMBER_VALUE
}
