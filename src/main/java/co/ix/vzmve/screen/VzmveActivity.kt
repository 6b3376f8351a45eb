package co.ix.vzmve.screen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import co.ix.vzmve.R
import co.ix.vzmve.screen.main.MainScreenFragment

/**
 * Entry of the multi-view experience: hosts the main screen for the game key and product given in
 * the extras GAME_KEY and PRODUCT, and passes window focus changes on to its fragments.
 */
class VzmveActivity : AppCompatActivity() {

    /**
     * Implemented by fragments that react when the activity window gains or loses focus.
     */
    interface FocusListener {
        fun onWindowFocusChanged(hasFocus: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vzmve)
        // On recreation the fragment manager restores the main screen itself.
        if (savedInstanceState == null) {
            val gameKey = intent.getStringExtra(EXTRA_GAME_KEY) ?: ""
            val product = intent.getStringExtra(EXTRA_PRODUCT) ?: ""
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.vzmve_main_container,
                    MainScreenFragment.newInstanceWithParams(gameKey, product)
                )
                .commit()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        supportFragmentManager.fragments
            .filterIsInstance<FocusListener>()
            .forEach { it.onWindowFocusChanged(hasFocus) }
    }

    companion object {
        private const val EXTRA_GAME_KEY = "GAME_KEY"
        private const val EXTRA_PRODUCT = "PRODUCT"
    }
}
