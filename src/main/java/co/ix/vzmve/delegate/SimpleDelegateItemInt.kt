package co.ix.vzmve.delegate

/**
 * An item shown by SimpleAdapterDelegate; delegateViewType is the layout that shows it.
 */
interface SimpleDelegateItemInt {
    val delegateViewType: Int
}
