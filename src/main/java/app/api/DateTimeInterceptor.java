/*
 * OkHttp interceptor that copies each outgoing request, sets a "datetime" header to the device's
 * local time, and forwards the rebuilt request down the chain.
 */
package app.api;

import android.os.Build;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// Sets the current date and time as the "datetime" header on every request
public final class DateTimeInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String dateTime;
        // java.time exists only from API 26 (O), so older devices use SimpleDateFormat with the
        // same pattern. The single "s" leaves seconds unpadded: 7 seconds prints as "7", not "07".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime current = LocalDateTime.now();
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("y-MM-dd HH:mm:s");
            dateTime = current.format(formatter);
        } else {
            Date date = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("y-MM-dd HH:mm:s", Locale.US);
            dateTime = formatter.format(date);
        }
        // header() replaces any existing "datetime" value instead of adding a second one.
        builder.header("datetime", dateTime);
        return chain.proceed(builder.build());
    }
}
