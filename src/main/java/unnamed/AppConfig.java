package unnamed;

import android.content.Context;

import com.valberex.cartoonfilter.R;

public final class AppConfig {
    public static String baseUrl;

    public static void init(Context context) {
        baseUrl = context.getString(R.string.filter_service_url);
    }
}
