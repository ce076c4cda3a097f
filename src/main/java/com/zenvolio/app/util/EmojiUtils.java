package com.zenvolio.app.util;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.Patterns;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.OperateAction;
import com.zenvolio.app.util.emoji.EmojiReplacer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns text as the server stores it into what a text view shows. Emoji travel as
 * "[e]name_1f600[/e]" tags and are shown as the emoji they encode; web addresses become links
 * that open WebActivity; a reply is shown as "回复 name :text" with the name linked to the
 * person's page; an action message (chat body type 10) marks its links as HTML anchors whose
 * href is a web address or an OperateAction JSON object.
 */
public class EmojiUtils {

    private static final Pattern URL_PATTERN = Patterns.WEB_URL;
    private static final Pattern ANCHOR_PATTERN = Pattern.compile("<a\\s", Pattern.CASE_INSENSITIVE);

    private EmojiUtils() {
    }

    /**
     * The emoji tags decoded, nothing else; null gives "".
     */
    public static String formatEmoji(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return EmojiReplacer.replaceEmoji(AppApplication.getAppContext(), text);
    }

    /**
     * Plain text for places that show no links (previews, notifications): emoji decoded and the
     * HTML anchors of an action message reduced to their labels.
     */
    public static String cleanText(String text) {
        String decoded = formatEmoji(text);
        if (ANCHOR_PATTERN.matcher(decoded).find()) {
            return Html.fromHtml(decoded).toString();
        }
        return decoded;
    }

    /**
     * The text put on the clipboard when a message or comment is copied.
     */
    public static String toCopyText(String text) {
        return cleanText(text);
    }

    public static CharSequence parseEmoji(String text) {
        return formatEmoji(text);
    }

    /**
     * Emoji decoded and web addresses linked; the links open WebActivity from the given context.
     */
    public static Spanned parseEmoji(String text, Context context) {
        SpannableString spannable = new SpannableString(formatEmoji(text));
        linkWebAddresses(spannable, context);
        return spannable;
    }

    public static Spanned toSpanned(String text, Context context) {
        return parseEmoji(text, context);
    }

    /**
     * Links in the link colour. WebLinkSpan draws in blue_link_color whatever colorRes is given.
     */
    public static Spanned highlightLinks(String text, int colorRes) {
        return parseEmoji(text, AppApplication.getAppContext());
    }

    public static Spanned formatLinks(String text, int colorRes) {
        return highlightLinks(text, colorRes);
    }

    public static Spanned buildLinkText(String text, int colorRes) {
        return highlightLinks(text, colorRes);
    }

    public static Spanned buildSpannable(String text, int colorRes) {
        return highlightLinks(text, colorRes);
    }

    /**
     * An action message: each &lt;a href="..."&gt;label&lt;/a&gt; becomes its label, linked to
     * the web page or, when the href is an OperateAction JSON object, to that action run from
     * the activity. Text without anchors is linked as plain text is.
     */
    public static Spanned buildLinkText(String text, BaseActivity activity, int colorRes) {
        String decoded = formatEmoji(text);
        if (!ANCHOR_PATTERN.matcher(decoded).find()) {
            return highlightLinks(text, colorRes);
        }
        Spanned html = Html.fromHtml(decoded);
        SpannableStringBuilder builder = new SpannableStringBuilder(html.toString());
        for (URLSpan urlSpan : html.getSpans(0, html.length(), URLSpan.class)) {
            int start = html.getSpanStart(urlSpan);
            int end = html.getSpanEnd(urlSpan);
            String href = urlSpan.getURL();
            Object span = null;
            if (href != null && href.trim().startsWith("{")) {
                try {
                    OperateAction action = JsonUtils.GsonParser.fromJson(href, OperateAction.class);
                    if (action != null) {
                        span = new OperateActionLinkSpan(activity, action);
                    }
                } catch (RuntimeException e) {
                    LogHelper.log("EmojiUtils", "bad action link " + href);
                }
            } else if (!TextUtils.isEmpty(href)) {
                span = new WebLinkSpan(activity, href);
            }
            if (span != null) {
                builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    public static Spanned buildSpannable(String text, BaseActivity activity, int colorRes) {
        return buildLinkText(text, activity, colorRes);
    }

    /**
     * "回复 name :text", the name linked to the page of the person with replyId.
     */
    public static Spanned buildReplySpan(String text, String replyName, long replyId) {
        String name = replyName == null ? "" : replyName;
        SpannableStringBuilder builder = new SpannableStringBuilder("回复 ");
        int start = builder.length();
        builder.append(name);
        builder.setSpan(new PersonalPageLinkSpan(AppApplication.getAppContext(), replyId), start, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(" :");
        builder.append(formatEmoji(text));
        return builder;
    }

    public static Spanned formatReplyComment(String text, String replyName, long replyId) {
        return buildReplySpan(text, replyName, replyId);
    }

    /**
     * The text of the post being reposted, put into the editor for the reposter to add to.
     */
    public static CharSequence formatRepostText(String text) {
        return formatEmoji(text);
    }

    /**
     * "@name:", the start of a reposted post's preview.
     */
    public static SpannableStringBuilder buildNameSpan(String name) {
        return new SpannableStringBuilder("@" + (name == null ? "" : name) + ":");
    }

    public static SpannableStringBuilder appendText(SpannableStringBuilder head, String text) {
        head.append(formatEmoji(text));
        return head;
    }

    /**
     * Links "@name" at the start to the page of the person with senderId, and the web addresses
     * after it.
     */
    public static Spanned linkify(SpannableStringBuilder text, String name, Long senderId, Context context) {
        String mention = "@" + (name == null ? "" : name);
        if (senderId != null && text.toString().startsWith(mention)) {
            text.setSpan(new PersonalPageLinkSpan(context, senderId), 0, mention.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        linkWebAddresses(text, context);
        return text;
    }

    private static void linkWebAddresses(android.text.Spannable spannable, Context context) {
        Matcher matcher = URL_PATTERN.matcher(spannable);
        while (matcher.find()) {
            String url = matcher.group();
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                if (!url.startsWith("www.")) {
                    continue;
                }
                url = "http://" + url;
            }
            spannable.setSpan(new WebLinkSpan(context, url), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
