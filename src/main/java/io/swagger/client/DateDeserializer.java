package io.swagger.client;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the API's ISO-8601 timestamps, "yyyy-MM-dd'T'HH:mm:ss" optionally followed by fractional
 * seconds and by "Z" or a "+hh:mm"/"-hh:mm" offset. A value without an offset is taken as UTC.
 * Digits of the fraction past milliseconds are dropped. JSON null never gets here: Gson returns
 * null for it before calling a registered deserializer.
 */
public class DateDeserializer implements JsonDeserializer<Date> {

  @Override
  public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    String value = json.getAsString();
    // SimpleDateFormat is not thread-safe, so each call gets its own.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    format.setLenient(false);
    ParsePosition position = new ParsePosition(0);
    Date base = format.parse(value, position);
    if (base == null) {
      throw new JsonParseException("Unparseable date: " + value);
    }
    int i = position.getIndex();
    long millis = base.getTime();

    if (i < value.length() && value.charAt(i) == '.') {
      i++;
      int start = i;
      int fraction = 0;
      while (i < value.length() && Character.isDigit(value.charAt(i))) {
        if (i - start < 3) {
          fraction = fraction * 10 + (value.charAt(i) - '0');
        }
        i++;
      }
      if (i == start) {
        throw new JsonParseException("Unparseable date: " + value);
      }
      // Scale a fraction of one or two digits up to milliseconds: ".5" is 500 ms.
      for (int digits = i - start; digits < 3; digits++) {
        fraction *= 10;
      }
      millis += fraction;
    }

    if (i < value.length()) {
      char sign = value.charAt(i);
      if (sign == 'Z' && i + 1 == value.length()) {
        i++;
      } else if ((sign == '+' || sign == '-') && value.length() == i + 6 && value.charAt(i + 3) == ':') {
        int hours;
        int minutes;
        try {
          hours = Integer.parseInt(value.substring(i + 1, i + 3));
          minutes = Integer.parseInt(value.substring(i + 4, i + 6));
        } catch (NumberFormatException e) {
          throw new JsonParseException("Unparseable date: " + value, e);
        }
        long offset = (hours * 60L + minutes) * 60000L;
        // Local time = UTC + offset, so UTC = local time - offset.
        millis -= sign == '+' ? offset : -offset;
        i = value.length();
      }
    }
    if (i != value.length()) {
      throw new JsonParseException("Unparseable date: " + value);
    }
    return new Date(millis);
  }
}
