package dagger.hilt.android.internal.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/** The context a fragment base hands out: its activity's context, wrapped for that fragment. */
public final class a extends ContextWrapper {
    public final Fragment fragment;

    public a(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
    }

    public a(LayoutInflater inflater, Fragment fragment) {
        this(inflater.getContext(), fragment);
    }
}
