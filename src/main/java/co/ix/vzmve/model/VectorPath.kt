/*
 * Bundles a path with its stroke paint, optional fill paint and optional name.
 */
package co.ix.vzmve.model

import android.graphics.Paint
import android.graphics.Path

data class VectorPath(val name: String? = null, val path: Path, val strokePaint: Paint, val fillPaint: Paint? = null)
