/*
 * Subclass that injects the setup dialog's inflater, TouchIdManager and tag manager and keeps its
 * root view for AndroidAnnotations view lookups. builder() returns a FragmentBuilder_ whose
 * build() creates this subclass and sets the collected arguments. During onCreate, bindingHolder
 * is the current notifier while the services are injected and the parent onCreate runs, and the
 * earlier notifier is restored afterwards. onViewCreated notifies bindingHolder, and rootView
 * lives between onCreateView and onDestroyView.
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

public final class ScanFingerprintNeedSetupDialogFragment_
    extends ScanFingerprintNeedSetupDialogFragment
    implements HasViews
{

    private View rootView;
    private final OnViewChangedNotifier bindingHolder = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier and keeps the old one so that it can be restored at
        // the end of onCreate.
        OnViewChangedNotifier previousState = OnViewChangedNotifier.replaceNotifier(bindingHolder);
        // Must run before super.onCreate, because the parent's onCreateDialog uses the inflater.
        injectServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousState);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null outside the view's lifetime instead of throwing.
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
        // Cleared so that lookups cannot reach a torn-down view.
        rootView = null;
    }

    private void injectServices(Bundle savedInstanceState) {
        this.inflater =((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // Both managers come from static getInstance methods keyed by the hosting activity.
        this.touchIdManager = TouchIdManager_.getInstance_(getActivity());
        this.tagManager = BrivivelTagManager_.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindingHolder.notifyViewChanged(this);
    }

    public static ScanFingerprintNeedSetupDialogFragment_.FragmentBuilder_ builder() {
        return new ScanFingerprintNeedSetupDialogFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends org.androidannotations.api.builder.FragmentBuilder<FragmentBuilder_, ScanFingerprintNeedSetupDialogFragment>
    {


        @Override
        public ScanFingerprintNeedSetupDialogFragment build() {
            ScanFingerprintNeedSetupDialogFragment_ fragment_ = new ScanFingerprintNeedSetupDialogFragment_();
            // Passes the builder's arguments bundle to the new fragment.
            fragment_.setArguments(this.args);
            return fragment_;
        }

    }

}
