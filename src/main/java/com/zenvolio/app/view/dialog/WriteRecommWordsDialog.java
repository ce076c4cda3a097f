/*
 * A dialog with an image, an emoji-capable text field whose length a WordCountWatcher checks
 * against 50, two buttons and a progress overlay. The constructor binds the views and loads the
 * fade animations. onCreate sets the window width to 78.7% of the screen, uses that width for the
 * image and loads any image URL stored earlier. So loadImage loads at once only after onCreate has
 * set imageWidth; before that it just stores the URL. showProgress fades the overlay in,
 * hideProgress fades it out and ProgressFadeOutListener hides it when the fade ends, while show()
 * and dismiss() reset it to hidden.
 */
package com.zenvolio.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;
import com.zenvolio.emojilibrary.EmojiconEditText;

public class WriteRecommWordsDialog extends Dialog{

    EditText inputView;
    Button leftButton;
    private Button rightButton;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    Activity activity;
    /**
     * Zero until onCreate; loadImage takes a non-zero value as the sign that the window width is
     * known.
     */
    private int imageWidth;

    private Animation.AnimationListener animationListener = new ProgressFadeOutListener(this);

    private ImageView imageView;
    TextView countView;
    View progressContainer;
    private String imageUrl;
	public WriteRecommWordsDialog(Activity activity) {
		super(activity, R.style.MyDialog);
        this.activity = activity;
        initViews(activity);
	}

    private void initViews(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_write_recomm_words_layout, null);
        progressContainer = v.findViewById(R.id.progressContainer);
        progressContainer.setOnClickListener(new ProgressClickListener(this));
        imageView = (ImageView) v.findViewById(R.id.imageView);
        leftButton = (Button) v.findViewById(R.id.leftBtn);
        rightButton = (Button) v.findViewById(R.id.rightBtn);
        countView = (TextView) v.findViewById(R.id.countTv);
        inputView = (EmojiconEditText) v.findViewById(R.id.editText);
        // Attached before any setText, so text set later also updates the counter and the left
        // button.
        inputView.addTextChangedListener(new WordCountWatcher(this));
       setContentView(v);

        fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.progress_fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.progress_fade_out);
        fadeOutAnimation.setAnimationListener(animationListener);

    }


    public String getText() {
        return inputView.getText().toString();
    }


    public void setLeftListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }


    public void loadImage(String imageUrl) {
        this.imageUrl = imageUrl;
        if (imageWidth != 0) {
            Glide.with(activity)
                    .load(CommonUtils.transformImageUrl(imageUrl, imageWidth, ScreenUtils.dpToPx(220.67f)))
                    .placeholder(R.color.default_img)
                    .centerCrop()
                    .into(imageView);
        }
    }

    public void showProgress() {
        // Skipped when already visible, so repeated calls do not restart the fade-in.
        if (progressContainer.getVisibility() != View.VISIBLE){
            progressContainer.startAnimation(fadeInAnimation);
            progressContainer.setVisibility(View.VISIBLE);
        }
    }

    public void setRightListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    public void setText(String feedback) {
        inputView.setText(feedback);
        // The cursor goes to the end, so typing continues after the preset text.
        inputView.setSelection(inputView.getText().length());
    }

    public void hideProgress() {
        if (progressContainer.getVisibility() != View.GONE) {
            // Visibility is left as it is here; the listener on fadeOutAnimation sets GONE when
            // the fade finishes.
            progressContainer.startAnimation(fadeOutAnimation);
        }
    }
    @Override
    public void dismiss() {
        // Reset so a reopened dialog never starts with the overlay still showing.
        progressContainer.setVisibility(View.GONE);
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Example: a 1080-pixel screen gives 849 pixels (1080 × 0.787 = 849.96, truncated).
        imageWidth =  (int)(getContext().getResources().getDisplayMetrics().widthPixels*0.787);
        WindowManager.LayoutParams param = getWindow().getAttributes();
        param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        param.width = imageWidth;
        getWindow().setAttributes(param);
        // The keyboard stays hidden on open, unlike in InputDialog.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (imageUrl !=null){
            Glide.with(activity)
                    .load(CommonUtils.transformImageUrl(imageUrl,param.width, ScreenUtils.dpToPx(220.67f)))
                    .placeholder(R.color.default_img)
                    .centerCrop()
                    .into(imageView);
        }
    }

    @Override
    public void show() {
        progressContainer.setVisibility(View.GONE);
        super.show();
    }
}
