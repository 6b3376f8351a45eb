/*
 * Wraps the AndroidX BiometricPrompt behind the BiometricAuthentication contract.
 * isBiometricAvailable asks BiometricManager about the constructor's context. showBiometricPrompt
 * builds the PromptInfo, creates a new prompt for the context it is given, and starts
 * authentication with or without a CryptoObject. The prompt callbacks forward success and error to
 * the listener stored by setListener. That listener must be set before any result arrives.
 */
package com.cybemex.indycar.biometric

import android.content.Context
import android.util.Log

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

class BiometricAuthenticationImplementation(
    private val context: Context
) : BiometricAuthentication {

    /**
     * Reading this before setListener throws UninitializedPropertyAccessException. Both the
     * success and the error callbacks read it.
     */
    private lateinit var listener: BiometricAuthentication.Listener

    override fun isBiometricAvailable(): Boolean {
        val biometricManager = BiometricManager.from(context)
        // canAuthenticate is called without authenticator flags. Any status other than
        // BIOMETRIC_SUCCESS, such as no hardware or nothing enrolled, returns false.
        return when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS -> true
            else -> false
        }
    }

    private fun initBiometricPrompt(
        context: Context,
    ): BiometricPrompt {
        // With the main executor, the callbacks, and so the listener calls, run on the UI thread.
        val executor = ContextCompat.getMainExecutor(context)

        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                listener.onBiometricAuthenticationError(errorCode, errString.toString())
            }

            // A rejected attempt, such as an unrecognized fingerprint, leaves the prompt open. It
            // is only logged, and the listener is not told.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Log.w(javaClass.simpleName, "Authentication failed for an unknown reason")
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                listener.onBiometricAuthenticationSuccess(result)
            }
        }
        // The cast throws ClassCastException unless the context passed to showBiometricPrompt is a
        // FragmentActivity. The constructor's context is not used here.
        return BiometricPrompt(context as FragmentActivity, executor, callback)
    }

    private fun setBiometricPromptInfo(
        title: String,
        subtitle: String,
        description: String,
        allowDeviceCredential: Boolean
    ): BiometricPrompt.PromptInfo {
        var promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setDescription(description)

        // PromptInfo requires exactly one of these: with device credential allowed there must be
        // no negative button, and without it one is mandatory. Otherwise build() throws.
        if (allowDeviceCredential) {
            promptInfo.setDeviceCredentialAllowed(true)
        } else {
            promptInfo.setNegativeButtonText("Cancel")
        }
        return promptInfo.build()
    }

    override fun showBiometricPrompt(
        title: String,
        subtitle: String,
        description: String,
        context: Context,
        cryptoObject: BiometricPrompt.CryptoObject?,
        allowDeviceCredential: Boolean
    ) {
        val promptInfo = setBiometricPromptInfo(title, subtitle, description, allowDeviceCredential)
        val biometricPrompt = initBiometricPrompt(context)

        // With a CryptoObject, a successful result carries it, unlocked for cryptographic use.
        // Without one, this is plain authentication.
        if (cryptoObject == null) {
            biometricPrompt.authenticate(promptInfo)
        } else {
            biometricPrompt.authenticate(promptInfo, cryptoObject)
        }
    }

    override fun setListener(listener: BiometricAuthentication.Listener) {
        this.listener = listener
    }
}
