/*
 * Gives typed references to the four required children of the loading layout, whose root is a
 * FrameLayout. Both inflate overloads build the tree from R.layout.fragment_loading and then pass
 * it to bind. bind checks each child in order and throws on the first one that is missing, naming
 * its resource. The constructor is private and only bind calls it, after every null check, so none
 * of the public fields of a binding can be null.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class FragmentLoadingBinding implements ViewBinding {
    /**
     * Returned by getRoot as a FrameLayout; bind casts the supplied view to this type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout loadingContentContainer;

    @NonNull
    public final TypefacedTextView loadingErrorDescription;

    @NonNull
    public final FrameLayout loadingProgressBar;

    @NonNull
    public final LinearLayout loadingRefreshButton;

    private FragmentLoadingBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout loadingContentContainer,
            @NonNull TypefacedTextView loadingErrorDescription,
            @NonNull FrameLayout loadingProgressBar, @NonNull LinearLayout loadingRefreshButton) {
        this.rootView = rootView;
        this.loadingContentContainer = loadingContentContainer;
        this.loadingErrorDescription = loadingErrorDescription;
        this.loadingProgressBar = loadingProgressBar;
        this.loadingRefreshButton = loadingRefreshButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Behaves like the three-argument form with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so that inflate returns the loading layout root itself. A non-null parent
        // only provides layout params.
        View root = inflater.inflate(R.layout.fragment_loading, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoadingBinding bind(@NonNull View rootView) {
        // Required views are looked up in turn; a missing one breaks out with its id.
        int id;
        // Lookups run in field order, so if several children are absent, only the first is named.
        // For example, loadingContentContainer is reported ahead of loadingRefreshButton.
        missingId: {
            id = R.id.loadingContentContainer;
            FrameLayout loadingContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContentContainer == null) {
                break missingId;
            }

            id = R.id.loadingErrorDescription;
            TypefacedTextView loadingErrorDescription = ViewBindings.findChildViewById(rootView, id);
            if (loadingErrorDescription == null) {
                break missingId;
            }

            id = R.id.loadingProgressBar;
            FrameLayout loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) {
                break missingId;
            }

            id = R.id.loadingRefreshButton;
            LinearLayout loadingRefreshButton = ViewBindings.findChildViewById(rootView, id);
            if (loadingRefreshButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a FrameLayout. It runs
            // only after all four lookups have succeeded.
            return new FragmentLoadingBinding((FrameLayout) rootView, loadingContentContainer,
                    loadingErrorDescription, loadingProgressBar, loadingRefreshButton);
        }
        // Reached only through a break, with id set to the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
