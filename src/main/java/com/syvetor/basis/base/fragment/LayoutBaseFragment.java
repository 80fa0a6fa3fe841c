/*
 * Base fragment whose view is inflated from the one layout resource a subclass names.
 */
package com.syvetor.basis.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/** A fragment made from one layout. */
public abstract class LayoutBaseFragment extends Fragment {

    /**
     * Read on every onCreateView, so a recreated fragment inflates the same layout again.
     */
    @LayoutRes
    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here would give the view a parent twice.
        return inflater.inflate(getLayoutId(), container, false);
    }
}
