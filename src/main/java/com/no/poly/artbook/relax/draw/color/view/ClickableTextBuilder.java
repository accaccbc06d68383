/*
 * Holds one text range, from start to end, which span sets. build colours that range and may
 * underline it, and setSpan makes it clickable. span must be called first, because build and
 * setSpan use whatever range is stored when they run.
 */
package com.no.poly.artbook.relax.draw.color.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Styles the first occurrence of a word in the text and makes it call a listener. */
public class ClickableTextBuilder extends SpannableStringBuilder {

  public Context context;

  public int start;

  public int end;

  public int textColor;

  public int underlineColor;

  public ClickableTextBuilder(Context context, CharSequence text) {
    super(text);
    this.context = context;
  }

  public void span(String word) {
    // Only the first match counts: for the word Terms in "Terms and Terms", start is 0 and end is
    // 5.
    start = toString().indexOf(word);
    end = start + word.length();
  }

  public void textColor(int colorRes) {
    textColor = ContextCompat.getColor(context, colorRes);
  }

  public void underlineColor(int colorRes) {
    underlineColor = ContextCompat.getColor(context, colorRes);
  }

  /** Android's public API draws the underline in the text's colour. */
  public void build() {
    setSpan(new ForegroundColorSpan(textColor), start, end, SPAN_EXCLUSIVE_EXCLUSIVE);
    // Stays 0 when underlineColor was never called, which skips the underline.
    if (underlineColor != 0) {
      setSpan(new UnderlineSpan(), start, end, SPAN_EXCLUSIVE_EXCLUSIVE);
    }
  }

  public void setSpan(TextView textView, final View.OnClickListener listener) {
    setSpan(new ClickableSpan() {
      @Override public void onClick(View widget) {
        listener.onClick(widget);
      }

      // Left empty, so ClickableSpan's default link colour and underline are not drawn, and the
      // spans from build decide the look.
      @Override public void updateDrawState(TextPaint paint) {
      }
    }, start, end, SPAN_EXCLUSIVE_EXCLUSIVE);
    // Without this movement method, the TextView does not pass taps to its ClickableSpans.
    textView.setMovementMethod(LinkMovementMethod.getInstance());
  }
}
