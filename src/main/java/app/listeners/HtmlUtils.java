/*
 * Converts an HTML string to styled Android text using the compact parsing mode.
 */
package app.listeners;

import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils {

    public static Spanned htmlToSpanned(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
    }

}
