package com.zenvolio.emojilibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import com.zenvolio.emojilibrary.emoji.EmojiconHandler;

/**
 * An EditText that shows the emoji typed or inserted into it as the panel's pictures; the text
 * itself keeps the emoji characters. Attributes as EmojiconTextView (emojiconSize,
 * emojiconUseSystemDefault).
 */
public class EmojiconEditText extends EditText {
    private int emojiconSize;
    private boolean useSystemDefault = false;

    public EmojiconEditText(Context context) {
        super(context);
        emojiconSize = (int) getTextSize();
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public EmojiconEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R$styleable.Emojicon);
        emojiconSize = (int) a.getDimension(R$styleable.Emojicon_emojiconSize, getTextSize());
        useSystemDefault = a.getBoolean(R$styleable.Emojicon_emojiconUseSystemDefault, false);
        a.recycle();
        setText(getText());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (getText() != null && emojiconSize > 0) {
            EmojiconHandler.addEmojis(getContext(), getText(), emojiconSize, (int) getTextSize(), 0, -1, useSystemDefault);
        }
    }

    public void setEmojiconSize(int pixels) {
        emojiconSize = pixels;
    }

    public void setUseSystemDefault(boolean useSystemDefault) {
        this.useSystemDefault = useSystemDefault;
    }
}
