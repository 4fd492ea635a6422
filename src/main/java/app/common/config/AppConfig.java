package app.common.config;

import android.content.Context;
import android.net.Uri;

/**
 * App-wide settings: the server's addresses and the title bar's colours. MainActivity fills it
 * first thing; the system property "crossborder.host" (scheme and authority, such as
 * http://127.0.0.1:8080) moves both addresses to that server, keeping their paths.
 */
public class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    public String baseUrl;
    public String hostUrl;
    public String titleBackgroundColor;
    public String titleTextColor;
    public String titleButtonTextColor;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String baseUrl, String hostUrl,
                     String titleBackgroundColor, String titleTextColor, String titleButtonTextColor) {
        // The property is read on every init call, so it must be set before MainActivity calls
        // init.
        String host = System.getProperty("crossborder.host");
        // Under the property only each address's path is kept, so any query or fragment in the
        // given address is dropped.
        this.baseUrl = host == null ? baseUrl : host + Uri.parse(baseUrl).getPath();
        this.hostUrl = host == null ? hostUrl : host + Uri.parse(hostUrl).getPath();
        this.titleBackgroundColor = titleBackgroundColor;
        this.titleTextColor = titleTextColor;
        this.titleButtonTextColor = titleButtonTextColor;
    }
}
