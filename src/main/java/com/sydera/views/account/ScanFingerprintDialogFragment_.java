/*
 * Subclass that fills the fingerprint dialog's dependencies and tracks its view for
 * AndroidAnnotations binding. Callers get instances through builder(), whose FragmentBuilder_
 * creates this subclass and attaches the builder's arguments. In onCreate, bindingHolder is made
 * the current notifier, the inflater, TouchIdManager and tag manager are injected, the parent
 * onCreate runs, and then the previous notifier is restored. rootView is held from onCreateView
 * until onDestroyView so that internalFindViewById can look up children.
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

public final class ScanFingerprintDialogFragment_
    extends ScanFingerprintDialogFragment
    implements HasViews
{

    private View rootView;
    private final OnViewChangedNotifier bindingHolder = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate because the parent's onCreateDialog reads the
        // inflater.
        OnViewChangedNotifier previousState = OnViewChangedNotifier.replaceNotifier(bindingHolder);
        injectServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousState);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no view exists, that is, before onCreateView or after onDestroyView.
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
        // Clearing the reference keeps lookups from reaching a destroyed view.
        rootView = null;
    }

    private void injectServices(Bundle savedInstanceState) {
        // getActivity is non-null here because onCreate runs after the fragment is attached.
        this.inflater =((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.touchIdManager = TouchIdManager_.getInstance_(getActivity());
        this.tagManager = BrivivelTagManager_.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tells the listeners registered on bindingHolder that child views can now be looked up.
        bindingHolder.notifyViewChanged(this);
    }

    public static ScanFingerprintDialogFragment_.FragmentBuilder_ builder() {
        return new ScanFingerprintDialogFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends org.androidannotations.api.builder.FragmentBuilder<FragmentBuilder_, ScanFingerprintDialogFragment>
    {


        @Override
        public ScanFingerprintDialogFragment build() {
            // The subclass is created here, so the injection in its onCreate takes place.
            ScanFingerprintDialogFragment_ fragment_ = new ScanFingerprintDialogFragment_();
            fragment_.setArguments(this.args);
            return fragment_;
        }

    }

}
