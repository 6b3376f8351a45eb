/*
 * Two distinct integer codes, one for header entries and one for content.
 */
package com.cybemex.indycar.utils

const val HEADER = 1100
const val CONTENT = 2200
