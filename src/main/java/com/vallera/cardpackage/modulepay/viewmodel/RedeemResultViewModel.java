/*
 * Supports a redeem result screen by keeping a path-keyed map of PAG animation files in LiveData
 * and building a link span that opens the feedback page. getTransationRecordSpan creates the span,
 * then setClickableStringSpan attaches it to a range of text and makes it clickable.
 */
package com.vallera.cardpackage.modulepay.viewmodel;

import android.app.Application;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulepay.repository.RedeemResultRepository;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import O1.ColorRes;

import org.libpag.PAGFile;

public final class RedeemResultViewModel extends BaseViewModel<RedeemResultRepository> {

    public RedeemResultViewModel(final Application application) {
        super(application);
    }

    private final HashMap<String, PAGFile> pagFiles = new HashMap<>();
    /**
     * Observers receive the pagFiles map itself, not a copy, so later adds and removes appear in a
     * value they already hold.
     */
    private final MutableLiveData pagFileMap = new MutableLiveData(pagFiles);

    public final void addPAGFile(final String path, final PAGFile file) {
        // Add and remove lock the same object, so two threads never change pagFiles at once.
        synchronized (pagFileMap) {
            pagFiles.put(path, file);
            pagFileMap.postValue(pagFiles);
        }
    }

    public final MutableLiveData getPagFileMap() {
        return pagFileMap;
    }

    /**
     * Holds the span most recently built; each call to getTransationRecordSpan replaces it.
     */
    private ClickableSpan transationRecord;

    /**
     * Builds a span that opens the feedback page.
     */
    public final ClickableSpan getTransationRecordSpan() {
        transationRecord= new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget,"widget");
                RouterManger.getInstance()
                        .build("/setting/FeedbackActivity")
                        .navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds,"ds");
                // Draws the link in the linkText colour with no underline instead of the default
                // underlined style.
                ds.setColor(ContextCompat.getColor(UiUtils.getAppContext().getApplicationContext(), ColorRes.linkText));
                ds.setUnderlineText(false);
            }
        };
        return transationRecord;
    }

    public final void setClickableStringSpan(TextView textView, String fullString, ClickableSpan clickableSpan,  int start, int end){
        Intrinsics.checkNotNullParameter(textView,"textView");


        SpannableStringBuilder ssb = new SpannableStringBuilder();

        ssb.append(fullString);

        // The span covers start inclusive to end exclusive; bounds outside fullString, or start
        // past end, make setSpan throw.
        ssb.setSpan(clickableSpan, start, end, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(ssb);
        // Clicks reach the span only with LinkMovementMethod set.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    public final void removePAGFile(final String path) {
        synchronized (pagFileMap) {
            pagFiles.remove(path);
            // Posts even when the path was not in the map.
            pagFileMap.postValue(pagFiles);
        }
    }
}
