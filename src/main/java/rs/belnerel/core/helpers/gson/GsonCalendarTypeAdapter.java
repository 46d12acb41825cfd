/*
 * Gson adapter for GregorianCalendar fields. read parses a "yyyy-MM-dd HH:mm:ss" string into a
 * calendar in the device's default time zone. It returns null on JSON null or on any parse
 * problem, logging the exception rather than failing the whole document. write emits a JSON object
 * of separate year, month, day, hour, minute and second numbers.
 */
package rs.belnerel.core.helpers.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import logging.Logger;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class GsonCalendarTypeAdapter extends TypeAdapter<GregorianCalendar> {

    @Override
    public GregorianCalendar read(JsonReader in) {
        // A fresh formatter per call, since SimpleDateFormat keeps parsing state and no instance
        // is then shared between threads; the default locale applies.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            // A JSON null is consumed and read as null, so the fields after it still parse.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // DateFormat.parse ignores text after the seconds. A shorter or differently ordered
            // string throws ParseException, and a non-string token makes nextString throw; the
            // catch turns both into a null field.
            Date date = format.parse(in.nextString());
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            return calendar;
        } catch (Exception ex) {
            Logger.error(ex);
            return null;
        }
    }

    @Override
    public void write(JsonWriter out, GregorianCalendar value) throws IOException {
        // A null calendar is written as JSON null instead of an empty object.
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();

        out.name("year");
        out.value(value.get(Calendar.YEAR));

        out.name("month");
        // Calendar.MONTH is zero-based, so March is written as 2.
        out.value(value.get(Calendar.MONTH));

        out.name("dayOfMonth");
        out.value(value.get(Calendar.DAY_OF_MONTH));

        out.name("hourOfDay");
        out.value(value.get(Calendar.HOUR_OF_DAY));

        out.name("minute");
        out.value(value.get(Calendar.MINUTE));

        out.name("second");
        out.value(value.get(Calendar.SECOND));

        out.endObject();
    }
}
