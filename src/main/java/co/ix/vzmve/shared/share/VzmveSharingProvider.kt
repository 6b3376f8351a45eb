/*
 * Opens the system chooser to share a message built from optional text, link and image. share asks
 * the package manager which apps match the parent's share intent and builds one explicit intent
 * per app. For packages starting with com.facebook, it puts the url in the text. shareOr then
 * wraps these intents in a chooser, or only logs a warning when no app matched. shareLink and
 * buildShareable build the message before share is called.
 */
package co.ix.vzmve.shared.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable

import com.jalnenix.common.social.sharing.ActionIntentSharingProvider
import com.jalnenix.common.social.sharing.Shareable
import com.jalnenix.common.social.sharing.ShareableMessage

import timber.log.Timber

class VzmveSharingProvider(
    private val context: Context
) : ActionIntentSharingProvider(context) {

    // Flags added to the chooser activity intent
    private val SHARE_ACTIVITY_FLAGS = 453509120

    override fun share(shareable: Shareable) {
        val shareIntents = createShareIntents(
            shareable = shareable,
            transformIntent = {
                // Facebook gets the url as the shared text
                if (isFacebookPackage(it.`package`)) {
                    // Only this app's copy is changed, so the other apps keep the text from the
                    // base share intent.
                    it.putExtra(Intent.EXTRA_TEXT, shareable.url)
                }
                it
            }
        )

        shareOr(
            shareable = shareable,
            shareIntents = shareIntents
        ) {
            // Runs only when no app matched. The share is then dropped with just a warning in the
            // log.
            Timber.w("No apps to handle %s", getShareIntent(it))
        }
    }

    fun shareLink(url: String) {
        share(buildShareable(text = null, link = url))
    }

    fun buildShareable(text: String?, link: String?, imageUri: String? = null): ShareableMessage =
        ShareableMessage.Builder().run {
            text?.let { text(it) }
            link?.let { url(it) }
            if (imageUri != null) imageUri(Uri.parse(imageUri))
            build()
        }

    private fun isFacebookPackage(packageName: String?) =
        packageName?.startsWith("com.facebook") ?: false

    private fun shareOr(
        shareable: Shareable,
        shareIntents: List<Intent>,
        onNoShareIntents: (Shareable) -> Unit
    ) {
        if (shareIntents.isNotEmpty()) {
            val intents = shareIntents.toMutableList()
            // On API 29 and up, the chooser target is a fresh share intent from the parent, and
            // every per-app intent becomes an initial intent. Below that, the first per-app intent
            // is the target and is removed from the list so it isn't offered twice.
            val shareIntent: Intent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    getShareIntent(shareable)
                } else {
                    intents.removeAt(0)
                }

            val intent = Intent.createChooser(shareIntent, shareable.dialogTitle)
            // The chooser's initial-intents extra is filled with a Parcelable array.
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toTypedArray<Parcelable>())
            intent.addFlags(SHARE_ACTIVITY_FLAGS)
            context.startActivity(intent)
        } else {
            onNoShareIntents(shareable)
        }
    }

    private fun createShareIntents(
        shareable: Shareable,
        canHandlePackage: (String) -> Boolean = { true },
        transformIntent: (Intent) -> Intent = { it }
    ): List<Intent> {
        val intents = ArrayList<Intent>()
        val shareIntent = getShareIntent(shareable)
        val activities = context.packageManager.queryIntentActivities(shareIntent, 0)
        if (activities.isNotEmpty()) {
            for (info in activities) {
                val packageName = info.activityInfo.packageName
                if (canHandlePackage(packageName)) {
                    // Each app gets its own copy of the base intent, so transformIntent and
                    // setPackage don't change the shared one.
                    val intent = Intent(shareIntent)
                        .run(transformIntent)
                    intent.setPackage(packageName)
                    intents.add(intent)
                }
            }
        } else {
            Timber.w("No apps to handle %s", shareIntent)
        }
        return intents
    }
}
