/*
 * Gives every tab a typed view binding, inflated through BaseActivity.inflateBinding with the
 * three-argument inflate(LayoutInflater, ViewGroup, boolean) overload. It also holds the host
 * Activity as its context and keeps a main-thread Handler.
 */
package com.selmenia.fangxinjob.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base of every tab. The view binding named by the subclass's type argument is inflated in
 * onCreateView; subclasses set up their views in onViewCreated.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    protected VB binding;
    /**
     * The host Activity, set when the fragment is attached.
     */
    protected Context mContext;
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stores the Activity rather than the given context, so mContext can start activities and
        // show dialogs.
        mContext = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = BaseActivity.inflateBinding(getClass(), BaseFragment.class,
                new Class<?>[]{LayoutInflater.class, ViewGroup.class, boolean.class}, inflater, container, false);
        return binding.getRoot();
    }
}
