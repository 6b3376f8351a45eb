/*
 * Declares a contract for checking whether biometric authentication is available and for showing a
 * prompt. Results arrive later, through the registered Listener, and not as a return value.
 */
package com.cybemex.indycar.biometric

import android.content.Context

import androidx.biometric.BiometricPrompt

interface BiometricAuthentication {
    fun isBiometricAvailable(): Boolean

    fun showBiometricPrompt(
        title: String,
        subtitle: String,
        description: String,
        context: Context,
        cryptoObject: BiometricPrompt.CryptoObject?,
        allowDeviceCredential: Boolean
    )

    fun setListener(listener: Listener)

    interface Listener {
        fun onBiometricAuthenticationSuccess(result: BiometricPrompt.AuthenticationResult)

        // errorCode is the numeric error from the prompt, and errorMessage is its text converted
        // to a String.
        fun onBiometricAuthenticationError(errorCode: Int, errorMessage: String)
    }

}
