package com.zenvolio.emojilibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that shows the emoji in its text as the panel's pictures. Attributes (styleable
 * Emojicon): emojiconSize (default: the text size), emojiconTextStart and emojiconTextLength (the
 * part of the text to convert, default all), emojiconUseSystemDefault (leave emoji to the font).
 */
public class EmojiconTextView extends TextView {
    private int emojiconSize;
    private int textStart = 0;
    private int textLength = -1;
    private boolean useSystemDefault = false;

    public EmojiconTextView(Context context) {
        super(context);
        init(null);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        emojiconSize = (int) getTextSize();
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R$styleable.Emojicon);
            emojiconSize = (int) a.getDimension(R$styleable.Emojicon_emojiconSize, getTextSize());
            textStart = a.getInteger(R$styleable.Emojicon_emojiconTextStart, 0);
            textLength = a.getInteger(R$styleable.Emojicon_emojiconTextLength, -1);
            useSystemDefault = a.getBoolean(R$styleable.Emojicon_emojiconUseSystemDefault, false);
            a.recycle();
        }
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!TextUtils.isEmpty(text)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            com.zenvolio.emojilibrary.emoji.EmojiconHandler.addEmojis(getContext(), builder, emojiconSize,
                    (int) getTextSize(), textStart, textLength, useSystemDefault);
            text = builder;
        }
        super.setText(text, type);
    }

    public void setEmojiconSize(int pixels) {
        emojiconSize = pixels;
        setText(getText());
    }

    public void setUseSystemDefault(boolean useSystemDefault) {
        this.useSystemDefault = useSystemDefault;
    }
}
