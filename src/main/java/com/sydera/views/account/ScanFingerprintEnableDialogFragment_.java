/*
 * Subclass that supplies the enable-fingerprint dialog's inflater, TouchIdManager and tag manager,
 * and keeps its root view for AndroidAnnotations lookups. Instances come from builder(), and
 * FragmentBuilder_.build() creates this subclass with the collected arguments. onCreate installs
 * bindingHolder as the current notifier, injects the services, calls the parent onCreate, and
 * restores the previous notifier. rootView is set in onCreateView and cleared in onDestroyView,
 * and onViewCreated notifies bindingHolder once the view exists.
 */
package com.sydera.views.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.TouchIdManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScanFingerprintEnableDialogFragment_
    extends ScanFingerprintEnableDialogFragment
    implements HasViews
{

    private View rootView;
    private final OnViewChangedNotifier bindingHolder = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved so that it can be restored after onCreate and does not
        // stay redirected.
        OnViewChangedNotifier previousState = OnViewChangedNotifier.replaceNotifier(bindingHolder);
        // Injecting before super.onCreate ensures the inflater is set when onCreateDialog builds
        // the view.
        injectServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousState);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when there is no current view, so lookups outside the view's lifetime yield
        // null.
        return ((rootView == null) ? null :(T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so that internalFindViewById does not search a destroyed view.
        rootView = null;
    }

    private void injectServices(Bundle savedInstanceState) {
        // getActivity is available because onCreate happens after attach.
        this.inflater =((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.touchIdManager = TouchIdManager_.getInstance_(getActivity());
        this.tagManager = BrivivelTagManager_.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindingHolder.notifyViewChanged(this);
    }

    public static ScanFingerprintEnableDialogFragment_.FragmentBuilder_ builder() {
        return new ScanFingerprintEnableDialogFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends org.androidannotations.api.builder.FragmentBuilder<FragmentBuilder_, ScanFingerprintEnableDialogFragment>
    {


        @Override
        public ScanFingerprintEnableDialogFragment build() {
            ScanFingerprintEnableDialogFragment_ fragment_ = new ScanFingerprintEnableDialogFragment_();
            // The arguments collected by the builder are passed to the new fragment as its
            // arguments bundle.
            fragment_.setArguments(this.args);
            return fragment_;
        }

    }

}
