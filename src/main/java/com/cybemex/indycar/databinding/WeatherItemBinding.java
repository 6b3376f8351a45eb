/*
 * Binds the five views of one weather_item row, a LinearLayout holding the day, icon, forecast
 * text and high and low temperature, to final fields. The inflate overloads build the row and pass
 * it to bind. bind looks up each child by ID and either returns the binding or throws, naming the
 * first missing view.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class WeatherItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedTextView weatherItemDay;

  @NonNull
  public final TypefacedTextView weatherItemForecastText;

  @NonNull
  public final TypefacedTextView weatherItemHighTemperature;

  @NonNull
  public final CloudinaryImageView weatherItemIcon;

  @NonNull
  public final TypefacedTextView weatherItemLowTemperature;

  private WeatherItemBinding(@NonNull LinearLayout rootView, @NonNull TypefacedTextView weatherItemDay,
      @NonNull TypefacedTextView weatherItemForecastText,
      @NonNull TypefacedTextView weatherItemHighTemperature,
      @NonNull CloudinaryImageView weatherItemIcon,
      @NonNull TypefacedTextView weatherItemLowTemperature) {
    this.rootView = rootView;
    this.weatherItemDay = weatherItemDay;
    this.weatherItemForecastText = weatherItemForecastText;
    this.weatherItemHighTemperature = weatherItemHighTemperature;
    this.weatherItemIcon = weatherItemIcon;
    this.weatherItemLowTemperature = weatherItemLowTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without container layout params, for callers that place it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the row as the bound view while still taking layout
    // params from parent. attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.weather_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null, and id still holds that view's ID for the error below. For
    // example, a layout lacking weather_item_icon passes the first three lookups and then reports
    // weather_item_icon.
    missingId: {
      id = R.id.weather_item_day;
      TypefacedTextView weatherItemDay = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemDay == null) {
        break missingId;
      }

      id = R.id.weather_item_forecast_text;
      TypefacedTextView weatherItemForecastText = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemForecastText == null) {
        break missingId;
      }

      id = R.id.weather_item_high_temperature;
      TypefacedTextView weatherItemHighTemperature = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemHighTemperature == null) {
        break missingId;
      }

      id = R.id.weather_item_icon;
      CloudinaryImageView weatherItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemIcon == null) {
        break missingId;
      }

      id = R.id.weather_item_low_temperature;
      TypefacedTextView weatherItemLowTemperature = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemLowTemperature == null) {
        break missingId;
      }

      // All five views were found; rootView must itself be a LinearLayout or this cast throws
      // ClassCastException.
      return new WeatherItemBinding((LinearLayout) rootView, weatherItemDay,
          weatherItemForecastText, weatherItemHighTemperature, weatherItemIcon,
          weatherItemLowTemperature);
    }
    // Turns the integer ID into its resource name, so the NullPointerException message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
