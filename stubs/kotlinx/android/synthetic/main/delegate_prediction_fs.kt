/*
 * Stand-in for the accessors that the kotlin-android-extensions compiler plugin generated for
 * res/layout/delegate_prediction_fs.xml (the plugin does not run with Kotlin 1.8+):
 * extension properties on Activity, Fragment and View, looking views up by id.
 */
@file:JvmName("Delegate_prediction_fsKt")

package kotlinx.android.synthetic.main.delegate_prediction_fs

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import co.ix.vzmve.R

val Activity.prediction_fs_question: TextView
    get() = findViewById(R.id.prediction_fs_question)

/**
 * Each Fragment accessor here uses requireView(), so reading one before onCreateView or after
 * onDestroyView throws IllegalStateException. The plugin's accessors give null there instead, and
 * they cache found views where these search on every read.
 */
val Fragment.prediction_fs_question: TextView
    get() = requireView().findViewById(R.id.prediction_fs_question)

val View.prediction_fs_question: TextView
    get() = findViewById(R.id.prediction_fs_question)

val Activity.prediction_fs_answer: TextView
    get() = findViewById(R.id.prediction_fs_answer)

val Fragment.prediction_fs_answer: TextView
    get() = requireView().findViewById(R.id.prediction_fs_answer)

val View.prediction_fs_answer: TextView
    get() = findViewById(R.id.prediction_fs_answer)

val Activity.prediction_fs_answer_checkmark: ImageView
    get() = findViewById(R.id.prediction_fs_answer_checkmark)

val Fragment.prediction_fs_answer_checkmark: ImageView
    get() = requireView().findViewById(R.id.prediction_fs_answer_checkmark)

val View.prediction_fs_answer_checkmark: ImageView
    get() = findViewById(R.id.prediction_fs_answer_checkmark)

val Activity.prediction_fs_answer_percentage: TextView
    get() = findViewById(R.id.prediction_fs_answer_percentage)

val Fragment.prediction_fs_answer_percentage: TextView
    get() = requireView().findViewById(R.id.prediction_fs_answer_percentage)

val View.prediction_fs_answer_percentage: TextView
    get() = findViewById(R.id.prediction_fs_answer_percentage)

val Activity.coins_fs_icon: ImageView
    get() = findViewById(R.id.coins_fs_icon)

val Fragment.coins_fs_icon: ImageView
    get() = requireView().findViewById(R.id.coins_fs_icon)

val View.coins_fs_icon: ImageView
    get() = findViewById(R.id.coins_fs_icon)

val Activity.prediction_fs_coins_amount: TextView
    get() = findViewById(R.id.prediction_fs_coins_amount)

val Fragment.prediction_fs_coins_amount: TextView
    get() = requireView().findViewById(R.id.prediction_fs_coins_amount)

val View.prediction_fs_coins_amount: TextView
    get() = findViewById(R.id.prediction_fs_coins_amount)
