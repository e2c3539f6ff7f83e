/*
 * Extends SCBraintreeFragment with view handling and a builder. onCreateView keeps the view
 * returned by the superclass, or inflates screen_buy when that is null, and stores it in
 * contentView_. internalFindViewById searches contentView_ until onDestroyView clears it.
 * onViewCreated notifies the listeners on this fragment's notifier, which is made the current
 * notifier only for the duration of onCreate. FragmentBuilder_ creates the fragment and attaches
 * its argument bundle, and injectArguments reads nothing from it.
 */
package com.sydera.views.buy.braintreepayments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sydera.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SCBraintreeFragment_
    extends SCBraintreeFragment
    implements HasViews
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            // Before onCreateView or after onDestroyView there is no view, so lookups return null.
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Fallback used only when BraintreeFragment supplies no view of its own.
            contentView_ = inflater.inflate(R.layout.screen_buy, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SCBraintreeFragment_.FragmentBuilder_ builder() {
        return new SCBraintreeFragment_.FragmentBuilder_();
    }

    private void injectArguments(Bundle savedInstanceState_) {
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SCBraintreeFragment_.FragmentBuilder_, SCBraintreeFragment>
    {


        @Override
        public SCBraintreeFragment build() {
            SCBraintreeFragment_ fragment_ = new SCBraintreeFragment_();
            // The builder's accumulated args bundle becomes the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
