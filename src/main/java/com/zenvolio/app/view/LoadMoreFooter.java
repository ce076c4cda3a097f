/*
 * Inflates a list footer once and switches it between three ViewState looks: Idle shows the
 * content row with the progress bar invisible, Loading shows both, and TheEnd hides the whole
 * content row. setState applies a change at once, while setStateDelayed posts a StateNotifyTask on
 * the footer view to run after the delay.
 */
package com.zenvolio.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvolio.app880.R;

public class LoadMoreFooter {
    private ProgressBar progressBar;
    protected TextView text;
    private View contentView;
    protected ViewState state = ViewState.Idle;
    protected View view;

    public LoadMoreFooter(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.loading_footer_layout, null);
        contentView = view.findViewById(R.id.content);
        view.setOnClickListener(new LoadMoreFooterClickListener(this));
        progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar);
        text = (TextView) contentView.findViewById(R.id.textView);
        setState(ViewState.Idle);
    }

    public View getView() {
        return view;
    }

    public void setState(ViewState state) {
        // A repeated state is ignored; since state starts as Idle, the constructor's
        // setState(Idle) leaves the inflated layout's visibilities unchanged.
        if (this.state != state) {
            this.state = state;
            switch (state) {
                case Idle:
                    contentView.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the bar's space, so the row does not shift
                    // when Loading shows it.
                    progressBar.setVisibility(View.INVISIBLE);
                    break;
                case TheEnd:
                    contentView.setVisibility(View.GONE);
                    break;
                case Loading:
                    contentView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }


    public void setStateDelayed(ViewState state, long delayMills) {
        view.postDelayed(new StateNotifyTask(this, state), delayMills);
    }

    public ViewState getState() {
        return state;
    }
}
