package com.fenrivan.followup.util;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text for showing: web addresses in a message made tappable, and an exam summary made a page.
 */
public class HtmlUtils {

    private static final Pattern WEB_URL = Pattern.compile("(https?://|www\\.)[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+");

    /** The text with each web address in it as a link (null gives ""); a text holding a link tag shows the tag's text as the link. */
    public static SpannableString toClickableSpannableString(String text) {
        if (text != null && text.matches("(?s).*<a\\s[^>]*href=.*")) {
            return new SpannableString(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        }
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Matcher matcher = WEB_URL.matcher(spannable);
        while (matcher.find()) {
            String url = matcher.group();
            if (url.startsWith("www.")) {
                url = "http://" + url;
            }
            spannable.setSpan(new URLSpan(url), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * A page showing the summary: its line breaks kept (plain text is escaped; text that already
     * holds HTML tags is shown as it is).
     */
    public static String getSumHtml(String summary) {
        String body = summary == null ? "" : summary;
        if (!body.matches("(?s).*<[a-zA-Z][^>]*>.*")) {
            body = body.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                    .replace("\r\n", "\n").replace("\n", "<br/>");
        }
        return "<html><head><meta charset=\"utf-8\"/>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/></head>"
                + "<body style=\"word-wrap:break-word;\">" + body + "</body></html>";
    }
}
