/*
 * Shows the weather screen: a panel of current conditions plus a list of daily forecasts, both
 * filled from one weather feed request. onViewCreated attaches a ForecastAdapter to
 * forecastsProvider, so the list follows whatever loadFragment's success callback sets or resets
 * there. That same callback stores the result in weatherFeed, which is the field isLoaded checks.
 * onLoaded then fills the panel through updateWeatherData, which reads views through binding, so
 * createContentView must have run and a feed must already be stored.
 */
package com.cybemex.indycar.ui.fragments.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.WeatherFeedModel.WeatherDayForecast
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.WeatherFeedModel.WeatherFeed
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.cybemex.indycar.R
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.base.IndyFeedRequest
import com.cybemex.indycar.databinding.WeatherFragmentBinding
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper
import com.cybemex.indycar.thirdparties.ScreenName
import com.cybemex.indycar.ui.adapters.ForecastAdapter
import com.cybemex.indycar.ui.fragments.base.IndyScrollViewFragment

import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

@ScreenName("Weather")
class WeatherFragment : IndyScrollViewFragment() {

    companion object {
        private const val SCREEN_NAME = "Weather"
    }

    private lateinit var binding: WeatherFragmentBinding

    private var weatherFeed: WeatherFeed? = null
    private val forecastsProvider = ListProvider<WeatherDayForecast>()

    private val weatherTimeParser = TimeUtil("EEE, dd MMM yyyy hh:mm a z")
    private val weatherTimeFormatter = TimeUtil("EEEE, MMMM d yyyy")

    override fun getTitle() = getString(R.string.nav_weather)

    /**
     * True once any request result has been stored, even one without forecasts; a null result
     * leaves it false.
     */
    override fun isLoaded(): Boolean = weatherFeed != null

    override fun createContentView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        binding = WeatherFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ForecastAdapter().apply {
            setProvider(forecastsProvider)
            (findViewById(R.id.weather_forecasts) as ListView).adapter = this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view event is logged only when the last tracked screen differs from this one, and
        // that previous screen name is passed as the event's second argument.
        val lastScreen = FirebaseAnalyticsHelper.getLastTrackedScreen()
        if (SCREEN_NAME != lastScreen) {
            FirebaseAnalyticsHelper.trackAction("weather_viewed", FirebaseAnalyticsHelper.getLastTrackedScreen())
        }
    }

    override fun loadFragment(executor: RequestAndTaskExecutor?) {
        executor?.executeRequest(
            IndyFeedRequest(activity, WeatherFeed::class.java),
            object : SuccessListener<WeatherFeed?>() {
                override fun onRequestSuccess(result: WeatherFeed?) {
                    weatherFeed = result
                    // A missing forecast array resets the provider, so the list empties instead of
                    // keeping rows from an earlier load.
                    if (result?.forecast != null) {
                        forecastsProvider.setItems(result.forecast.toList())
                    } else {
                        forecastsProvider.reset()
                    }
                }
            }
        )
    }

    override fun onLoaded() {
        super.onLoaded()

        updateWeatherData()
    }

    private fun updateWeatherData() {
        (findViewById(R.id.weather_location) as TextView).text = weatherFeed!!.location

        val current = weatherFeed?.current

        current?.let {
            val dateDisplay = TimeUtil.formatDateAndDisplayInUtc(it.dateUtc, "EEEE, MMMM d yyyy")
            // When the UTC date cannot be formatted and null comes back, the feed's own date text
            // is shown instead.
            if (dateDisplay == null) binding.weatherDate.text = it.date else binding.weatherDate.text = dateDisplay
            binding.weatherIcon.setImageUrl(it.weatherIconUrl)
            binding.weatherForecastText.text = it.forecastText
            // Each value is shown only when its has-check passes; otherwise the view is cleared
            // rather than showing the field's stored value.
            binding.weatherTemperature.text = if (it.hasTempCurrent()) getString(R.string.weather_temperature_format, it.tempCurrent) else null
            binding.weatherHumidity.text = if (it.hasHumidity()) (it.humidity.toString()) else null
            binding.weatherWindValue.text = if (it.hasWindSpeed()) (it.windSpeed.toString()) else null
            binding.weatherWindDescription.text = if (it.hasWindDirection()) {
                // The wind direction string is turned into a compass abbreviation before being put
                // into the format string.
                getString(R.string.weather_wind_direction_format, WindDirectionGroup.getWindAbbr(it.windDirection))
            } else {
                null
            }
        } ?: run {
            binding.weatherDate.text                    = null
            binding.weatherIcon.setImageUrl(null)
            binding.weatherForecastText.text            = null
            binding.weatherTemperature.text             = null
            binding.weatherHumidity.text                = null
            binding.weatherWindValue.text               = null
            binding.weatherWindDescription.text         = null
        }
    }

    /**
     * startValue is each sector's lower bound in degrees, and the entries are in ascending order,
     * which getWindAbbr relies on. Bearings from 0 up to just below 0.01 give VAR, and NORTH2 maps
     * bearings from 348.75 upward back to N.
     */
    private enum class WindDirectionGroup(private var startValue: Float, private val abbreviation: String) {

        VAR(0.0f, "VAR"),
        NORTH(0.01f, "N"),
        NORTH_NORTH_EAST(11.25f, "NNE"),
        NORTH_EAST(33.75f, "NE"),
        EAST_NORTH_EAST(56.25f, "ENE"),
        EAST(78.75f, "E"),
        EAST_SOUTH_EAST(101.25f, "ESE"),
        SOUTH_EAST(123.75f, "SE"),
        SOUTH_SOUTH_EAST(146.25f, "SSE"),
        SOUTH(168.75f, "S"),
        SOUTH_SOUTH_WEST(191.25f, "SSW"),
        SOUTH_WEST(213.75f, "SW"),
        WEST_SOUTH_WEST(236.25f, "WSW"),
        WEST(258.75f, "W"),
        WEST_NORTH_WEST(281.25f, "WNW"),
        NORTH_WEST(303.75f, "NW"),
        NORTH_NORTH_WEST(326.25f, "NNW"),
        NORTH2(348.75f, "N")
        ;

        companion object {

            // Maps a bearing in degrees to its compass abbreviation; non-numeric input is returned as is.
            fun getWindAbbr(windDirectionString: String): String {
                // Starts as the input, so a bearing below the first bound, such as a negative one,
                // comes back unchanged.
                var name = windDirectionString
                var windDirection: Float
                try {
                    windDirection = windDirectionString.toFloat()
                } catch (e: Exception) {
                    return windDirectionString
                }

                // Walks the sectors in order and keeps the last one whose bound is at most the
                // bearing. For example, 200 passes SSW at 191.25 and stops at SW at 213.75, giving
                // SSW, while 360 reaches NORTH2 and gives N.
                for (value in values()) {
                    if (!(value.startValue <= windDirection)) {
                        break
                    }
                    name = value.abbreviation
                }

                return name
            }
        }
    }
}
