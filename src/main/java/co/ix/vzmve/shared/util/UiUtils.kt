package co.ix.vzmve.shared.util

private const val VIEW_MARGINS = 0
