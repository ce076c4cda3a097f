/*
 * Turns a feed item into a two-slot summary for display: slot 0 holds a picture address and slot 1
 * a short text. buildFeedSummary parses the feed's JSON content by feed type, and
 * buildRepostSummary unwraps reposts one level. Every text then passes through resolveAnchors,
 * which swaps embedded <a>JSON</a> anchors for their display text, and then through truncateText.
 * All methods are static and share only the Gson parser from JsonUtils.
 */
package com.zenvolio.app.login;

import android.text.TextUtils;

import com.garvarel.api.domain.Feed;
import com.zenvolio.app.bean.FeedContentCard;
import com.zenvolio.app.bean.FeedContentImage;
import com.zenvolio.app.bean.FeedContentRepost;
import com.zenvolio.app.bean.FeedContentText;
import com.zenvolio.app.bean.FeedContentVideo;
import com.zenvolio.app.bean.OperateAction;
import com.zenvolio.app.util.JsonUtils;
import com.google.gson.Gson;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedSummary {

    // Replaces each <a>json</a> anchor with the text of its operate action
    private static String resolveAnchors(String content) {
        if (!TextUtils.isEmpty(content)) {
            // The lazy [\s\S]*? match stops at the first closing tag, so two anchors in one string
            // are taken one at a time rather than as a single span. It also matches across line
            // breaks.
            Matcher matcher = Pattern.compile("<a>([\\s\\S]*?)<\\/a>").matcher(content);
            if (matcher.find()) {
                OperateAction detail = JsonUtils.GsonParser.fromJson(matcher.group(1), OperateAction.class);
                // replace swaps every copy of this exact anchor, and the recursive call then
                // handles the next distinct one. Recursion ends when no anchor is left, so its
                // depth equals the number of distinct anchors. Example: "Go <a>{…}</a> now"
                // becomes "Go " + getCon() + " now".
                content = content.replace(content.substring(matcher.start(), matcher.end()), detail.getCon());
                content = resolveAnchors(content);
            }
        }
        return content;
    }

    public static String[] buildFeedSummary(Feed feed) {
        // Slot 0 is a picture address and slot 1 the text. Feed types other than 1, 2, 3, 5 and 8
        // leave both null until the blank check below.
        String[] summary = new String[2];
        Gson gson = JsonUtils.GsonParser;


        switch (feed.getFeedType()) {
            case 1: {
                FeedContentText text = gson.fromJson(feed.getFeedContent(), FeedContentText.class);
                // Text-only feeds have no picture, so slot 0 is set to the empty string rather
                // than left null.
                summary[0] = "";
                summary[1] = resolveAnchors(text.getText());
                summary[1] = truncateText(summary[1]);
                break;
            }
            case 2: {
                FeedContentImage image = gson.fromJson(feed.getFeedContent(), FeedContentImage.class);
                if (image.getImages() != null && image.getImages().length > 0) {
                    // Only the first image is used; with no images, slot 0 stays null.
                    summary[0] = image.getImages()[0];
                }
                summary[1] = resolveAnchors(image.getText());
                summary[1] = truncateText(summary[1]);
                break;
            }

            case 3: {
                FeedContentVideo video = gson.fromJson(feed.getFeedContent(), FeedContentVideo.class);
                summary[0] = video.getVideoImage();
                summary[1] = resolveAnchors(video.getText());
                summary[1] = truncateText(summary[1]);
                break;
            }
            case 5: {
                FeedContentRepost repost = gson.fromJson(feed.getFeedContent(), FeedContentRepost.class);
                // The reposted feed's own picture and raw text are used. Anchors in that text are
                // resolved here, not in buildRepostSummary.
                String[] content = buildRepostSummary(repost);
                summary[0] = content[0];
                summary[1] = resolveAnchors(content[1]);
                summary[1] = truncateText(summary[1]);
                break;
            }
            case 8: {
                FeedContentCard card = gson.fromJson(feed.getFeedContent(), FeedContentCard.class);
                summary[0] = card.getImage();
                summary[1] = resolveAnchors(card.getTitle());
                summary[1] = truncateText(summary[1]);
                break;
            }
        }
        // An empty or null text becomes a single space, so slot 1 is never null or empty on
        // return.
        if (TextUtils.isEmpty(summary[1])) {
            summary[1] = " ";
        }

        return summary;
    }

    /**
     * Reads one level into a repost. Inner text feeds give the original sender's image, image
     * feeds their first image, and video feeds their cover; any other inner type returns two
     * nulls.
     */
    private static String[] buildRepostSummary(FeedContentRepost repost) {
        String[] summary = new String[2];
        Feed feed = repost.getFeed();
        switch (feed.getFeedType()) {
            case 1: {
                FeedContentText text = JsonUtils.GsonParser.fromJson(feed.getFeedContent(), FeedContentText.class);
                summary[0] = feed.getSenderImg();
                summary[1] = text.getText();
                break;
            }
            case 2: {
                FeedContentImage image = JsonUtils.GsonParser.fromJson(feed.getFeedContent(), FeedContentImage.class);
                if (image.getImages() != null && image.getImages().length > 0) {
                    summary[0] = image.getImages()[0];
                }
                summary[1] = image.getText();
                break;
            }
            case 3:
                FeedContentVideo video = JsonUtils.GsonParser.fromJson(feed.getFeedContent(), FeedContentVideo.class);
                summary[0] = video.getVideoImage();
                summary[1] = video.getText();
                break;
        }

        return summary;
    }

    private static String truncateText(String text) {
        // Texts longer than 50 characters are cut to their first 49. A 60-character text returns
        // 49 characters, while a 50-character one is returned whole.
        if (!TextUtils.isEmpty(text) && text.length() > 50) {
            text = text.substring(0, 49);
        }
        return text;
    }
}
