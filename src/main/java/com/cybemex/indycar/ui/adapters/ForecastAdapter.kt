/*
 * Binds one day of a weather forecast per row of a provider-backed list. Each row shows the
 * weekday name, icon, forecast text, and high and low temperatures, each found in the weather_item
 * layout. The rows are display only.
 */
package com.cybemex.indycar.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.WeatherFeedModel
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.cybemex.indycar.R
import com.cybemex.indycar.ui.views.CloudinaryImageView

import org.zuzuk.providers.ListProvider
import org.zuzuk.ui.adapters.ProviderAdapter

class ForecastAdapter : ProviderAdapter<WeatherFeedModel.WeatherDayForecast, ListProvider<WeatherFeedModel.WeatherDayForecast>>() {
    /**
     * Every row reports itself disabled, so the list treats none of them as selectable or
     * clickable.
     */
    override fun isEnabled(position: Int): Boolean {
        return false
    }

    override fun newView(position: Int, layoutInflater: LayoutInflater, viewGroup: ViewGroup): View {
        return layoutInflater.inflate(R.layout.weather_item, viewGroup, false)
    }

    /**
     * Temperatures are converted to strings and inserted into the weather_temperature_format
     * resource, so any unit or symbol comes from that resource.
     */
    override fun bindView(view: View, weatherDayForecast: WeatherFeedModel.WeatherDayForecast, position: Int) {
        val context = view.context
        // EEEE yields the full weekday name of the date formatted in UTC. When the formatter
        // returns null, the day text is cleared so a recycled row never keeps another day's name.
        val dateString = TimeUtil.formatDateAndDisplayInUtc(weatherDayForecast.getDateUtc(), "EEEE")
        if (dateString != null) {
            (findViewById(view, R.id.weather_item_day) as TextView).text = dateString
        } else {
            (findViewById(view, R.id.weather_item_day) as TextView).text = null
        }
        (findViewById(view, R.id.weather_item_icon) as CloudinaryImageView).setImageUrl(weatherDayForecast.weatherIconUrl)
        (findViewById(view, R.id.weather_item_forecast_text) as TextView).text = weatherDayForecast.forecastText
        (findViewById(view, R.id.weather_item_high_temperature) as TextView).text = context.getString(R.string.weather_temperature_format, weatherDayForecast.tempMax.toString())
        (findViewById(view, R.id.weather_item_low_temperature) as TextView).text = context.getString(R.string.weather_temperature_format, weatherDayForecast.tempMin.toString())
    }
}
