/*
 * The library's dialog by default sends the user on to the app's Play Store page after a rating at
 * or above the threshold; this one only closes.
 */
package com.codemybrainsout.ratingdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Small working replacement for the rating dialog library (not served here), written from the
 * app's calls: a dialog with a five-star rating bar. A rating under the threshold shows a feedback
 * field whose submit button hands the text to the form listener; a rating at or above it closes
 * the dialog.
 */
public class RatingDialog extends Dialog {

    /** Receives the feedback text typed after a low rating. */
    public interface FeedbackListener {
        void onFeedback(String feedback);
    }

    private final Builder builder;

    private RatingDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        TextView title = new TextView(context);
        title.setText("How do you like the app?");

        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        ratingBar.setProgressTintList(ColorStateList.valueOf(context.getColor(builder.ratingBarColor)));

        EditText feedback = new EditText(context);
        feedback.setHint("Tell us what to improve");
        feedback.setTextColor(context.getColor(builder.feedbackTextColor));
        feedback.setVisibility(View.GONE);

        Button submit = new Button(context);
        submit.setText("Submit");
        submit.setTextColor(context.getColor(builder.positiveButtonTextColor));
        submit.setVisibility(View.GONE);

        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (rating < builder.threshold) {
                feedback.setVisibility(View.VISIBLE);
                submit.setVisibility(View.VISIBLE);
            } else {
                dismiss();
            }
        });
        submit.setOnClickListener(v -> {
            String text = feedback.getText().toString().trim();
            if (text.isEmpty()) {
                feedback.setError("Please write your feedback");
                return;
            }
            if (builder.formListener != null) {
                builder.formListener.onFeedback(text);
            }
            dismiss();
        });

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        content.addView(title);
        content.addView(ratingBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        content.addView(feedback);
        content.addView(submit);
        setContentView(content);
    }

    public static class Builder {
        private final Context context;
        private int positiveButtonTextColor = android.R.color.black;
        private int feedbackTextColor = android.R.color.black;
        private int ratingBarColor = android.R.color.black;
        private float threshold = 4f;
        private FeedbackListener formListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Colour resource of the submit button's text. */
        public Builder positiveButtonTextColor(int color) {
            positiveButtonTextColor = color;
            return this;
        }

        /** Colour resource of the feedback text. */
        public Builder feedbackTextColor(int color) {
            feedbackTextColor = color;
            return this;
        }

        /** Colour resource of the stars. */
        public Builder ratingBarColor(int color) {
            ratingBarColor = color;
            return this;
        }

        /** Ratings under this value ask for feedback. */
        public Builder threshold(float threshold) {
            this.threshold = threshold;
            return this;
        }

        public Builder onRatingBarFormSumbit(FeedbackListener listener) {
            formListener = listener;
            return this;
        }

        /**
         * This dialog appears every time it is shown, while the library's dialog also counts
         * sessions and stays hidden once the user has asked not to be asked again.
         */
        public RatingDialog build() {
            return new RatingDialog(this);
        }
    }
}
