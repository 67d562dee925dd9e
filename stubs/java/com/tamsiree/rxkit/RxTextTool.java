// Stand-in for RxTool's RxTextTool (com.tamsiree.rxkit), a library no registry serves: the span
// builder as the app calls it, over a real SpannableStringBuilder.
package com.tamsiree.rxkit;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.text.style.LeadingMarginSpan;
import android.widget.TextView;

public class RxTextTool {

    /**
     * Starts a builder whose first piece is text.
     */
    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    /**
     * Builds styled text piece by piece. Each setter styles the piece appended last (the text given
     * to getBuilder being the first); a piece is written out with its styles when the next one is
     * appended, or at into / create.
     */
    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private CharSequence text;
        private Layout.Alignment align;
        private int first = -1;
        private int rest;
        private ClickableSpan clickSpan;

        Builder(CharSequence text) {
            this.text = text;
        }

        public Builder setAlign(Layout.Alignment align) {
            this.align = align;
            return this;
        }

        /**
         * Indents the piece: first for its first line, rest for the others, in pixels.
         */
        public Builder setLeadingMargin(int first, int rest) {
            this.first = first;
            this.rest = rest;
            return this;
        }

        public Builder setClickSpan(ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        public Builder append(CharSequence text) {
            setSpan();
            this.text = text;
            return this;
        }

        public SpannableStringBuilder create() {
            setSpan();
            return builder;
        }

        public void into(TextView textView) {
            textView.setText(create());
        }

        private void setSpan() {
            if (text == null) {
                return;
            }
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            // a span over no text cannot be set; the styles of an empty piece are dropped
            if (end > start) {
                int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
                if (align != null) {
                    builder.setSpan(new AlignmentSpan.Standard(align), start, end, flag);
                }
                if (first != -1) {
                    builder.setSpan(new LeadingMarginSpan.Standard(first, rest), start, end, flag);
                }
                if (clickSpan != null) {
                    builder.setSpan(clickSpan, start, end, flag);
                }
            }
            text = null;
            align = null;
            first = -1;
            rest = 0;
            clickSpan = null;
        }
    }
}
