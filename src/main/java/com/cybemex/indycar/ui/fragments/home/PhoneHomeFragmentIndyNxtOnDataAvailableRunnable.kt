/*
 * Supplies a Runnable whose run method does nothing.
 */
package com.cybemex.indycar.ui.fragments.home

class PhoneHomeFragmentIndyNxtOnDataAvailableRunnable : Runnable {
    override fun run() {
    }
}
