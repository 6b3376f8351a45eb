/*
 * Stand-in for the accessors that the kotlin-android-extensions compiler plugin generated for
 * res/layout/delegate_prediction_fs.xml (the plugin does not run with Kotlin 1.8+):
 * extension properties on View, looking views up by id.
 */
@file:JvmName("Delegate_prediction_fsViewKt")

package kotlinx.android.synthetic.main.delegate_prediction_fs.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import co.ix.vzmve.R

val View.prediction_fs_question: TextView
    get() = findViewById(R.id.prediction_fs_question)

val View.prediction_fs_answer: TextView
    get() = findViewById(R.id.prediction_fs_answer)

val View.prediction_fs_answer_checkmark: ImageView
    get() = findViewById(R.id.prediction_fs_answer_checkmark)

val View.prediction_fs_answer_percentage: TextView
    get() = findViewById(R.id.prediction_fs_answer_percentage)

val View.coins_fs_icon: ImageView
    get() = findViewById(R.id.coins_fs_icon)

val View.prediction_fs_coins_amount: TextView
    get() = findViewById(R.id.prediction_fs_coins_amount)
