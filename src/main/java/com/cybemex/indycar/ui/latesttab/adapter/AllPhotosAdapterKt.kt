@file:JvmName("AllPhotosAdapterKt")

package com.cybemex.indycar.ui.latesttab.adapter

/**
 * View type ids returned by getItemViewType; they must stay distinct.
 */
const val HALF_ITEM = 1

const val FULL_ITEM = 2

const val HEADER_ITEM = 3
