/*
 * Binds the views of the weather_fragment layout, whose root is a LinearLayout, to typed final
 * fields so callers reach the date, location, temperature, humidity, wind, forecast text, icon and
 * forecast list without looking them up. Either inflate overload builds the view tree and hands it
 * to bind. bind resolves each child by ID and either returns a fully populated instance or throws.
 * The private constructor sets every field once, so a binding stays tied to the single view tree
 * it was built from.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

import org.zuzuk.ui.views.FullHeightListView;

public final class WeatherFragmentBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is typed as LinearLayout because bind
   * casts the root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedTextView weatherDate;

  @NonNull
  public final TypefacedTextView weatherForecastText;

  @NonNull
  public final FullHeightListView weatherForecasts;

  @NonNull
  public final TypefacedTextView weatherHumidity;

  @NonNull
  public final ImageView weatherHumidityIcon;

  @NonNull
  public final CloudinaryImageView weatherIcon;

  @NonNull
  public final TypefacedTextView weatherLocation;

  @NonNull
  public final TypefacedTextView weatherTemperature;

  @NonNull
  public final TypefacedTextView weatherWindDescription;

  @NonNull
  public final TypefacedTextView weatherWindValue;

  private WeatherFragmentBinding(@NonNull LinearLayout rootView, @NonNull TypefacedTextView weatherDate,
      @NonNull TypefacedTextView weatherForecastText, @NonNull FullHeightListView weatherForecasts,
      @NonNull TypefacedTextView weatherHumidity, @NonNull ImageView weatherHumidityIcon,
      @NonNull CloudinaryImageView weatherIcon, @NonNull TypefacedTextView weatherLocation,
      @NonNull TypefacedTextView weatherTemperature,
      @NonNull TypefacedTextView weatherWindDescription, @NonNull TypefacedTextView weatherWindValue) {
    this.rootView = rootView;
    this.weatherDate = weatherDate;
    this.weatherForecastText = weatherForecastText;
    this.weatherForecasts = weatherForecasts;
    this.weatherHumidity = weatherHumidity;
    this.weatherHumidityIcon = weatherHumidityIcon;
    this.weatherIcon = weatherIcon;
    this.weatherLocation = weatherLocation;
    this.weatherTemperature = weatherTemperature;
    this.weatherWindDescription = weatherWindDescription;
    this.weatherWindValue = weatherWindValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params, and root stays the inflated layout rather than the parent that LayoutInflater
    // returns when it attaches.
    View root = inflater.inflate(R.layout.weather_fragment, parent, false);
    // attachToParent may be true only with a non-null parent, since the inflated root is added to
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to one shared error path. id always holds the ID
    // of the lookup that just ran, so after a break it names the missing view. Lookups run in
    // field order and stop at the first miss, so only that view is reported.
    missingId: {
      id = R.id.weather_date;
      TypefacedTextView weatherDate = ViewBindings.findChildViewById(rootView, id);
      if (weatherDate == null) {
        break missingId;
      }

      id = R.id.weather_forecast_text;
      TypefacedTextView weatherForecastText = ViewBindings.findChildViewById(rootView, id);
      if (weatherForecastText == null) {
        break missingId;
      }

      id = R.id.weather_forecasts;
      FullHeightListView weatherForecasts = ViewBindings.findChildViewById(rootView, id);
      if (weatherForecasts == null) {
        break missingId;
      }

      id = R.id.weather_humidity;
      TypefacedTextView weatherHumidity = ViewBindings.findChildViewById(rootView, id);
      if (weatherHumidity == null) {
        break missingId;
      }

      id = R.id.weather_humidity_icon;
      ImageView weatherHumidityIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherHumidityIcon == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      CloudinaryImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.weather_location;
      TypefacedTextView weatherLocation = ViewBindings.findChildViewById(rootView, id);
      if (weatherLocation == null) {
        break missingId;
      }

      id = R.id.weather_temperature;
      TypefacedTextView weatherTemperature = ViewBindings.findChildViewById(rootView, id);
      if (weatherTemperature == null) {
        break missingId;
      }

      id = R.id.weather_wind_description;
      TypefacedTextView weatherWindDescription = ViewBindings.findChildViewById(rootView, id);
      if (weatherWindDescription == null) {
        break missingId;
      }

      id = R.id.weather_wind_value;
      TypefacedTextView weatherWindValue = ViewBindings.findChildViewById(rootView, id);
      if (weatherWindValue == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new WeatherFragmentBinding((LinearLayout) rootView, weatherDate, weatherForecastText,
          weatherForecasts, weatherHumidity, weatherHumidityIcon, weatherIcon, weatherLocation,
          weatherTemperature, weatherWindDescription, weatherWindValue);
    }
    // Example: if weather_humidity is absent, id is still R.id.weather_humidity here.
    // getResourceName yields its full package:id/weather_humidity name, and the exception message
    // ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
