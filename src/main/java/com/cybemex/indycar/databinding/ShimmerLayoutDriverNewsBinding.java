/*
 * Binds the shimmer_layout_driver_news layout to typed fields: a ConstraintLayout root holding two
 * TextViews and a ShapeableImageView. Both inflate overloads expand the layout and pass its root
 * to bind. bind resolves every child by ID and throws a NullPointerException naming the first one
 * absent; otherwise it builds the binding through the private constructor, and the fields never
 * change afterwards.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cybemex.indycar.R;

public final class ShimmerLayoutDriverNewsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView name;

    @NonNull
    public final ShapeableImageView profileImage;

    /**
     * Private, so every instance comes from bind after all three lookups have succeeded, and none
     * of the arguments is null.
     */
    private ShimmerLayoutDriverNewsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
            @NonNull TextView name, @NonNull ShapeableImageView profileImage) {
        this.rootView = rootView;
        this.desc = desc;
        this.name = name;
        this.profileImage = profileImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerLayoutDriverNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams until some
        // caller adds the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerLayoutDriverNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching makes inflate return the layout's own root
        // while parent still supplies LayoutParams; attaching, when asked, happens on the next
        // line.
        View root = inflater.inflate(R.layout.shimmer_layout_driver_news, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerLayoutDriverNewsBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its ID.
        int id;
        missingId: {
            id = R.id.desc;
            // Searches the views below rootView, not rootView itself; if the view found is of
            // another class, this assignment throws ClassCastException.
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.profileImage;
            ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException
            // even though every child was found.
            return new ShimmerLayoutDriverNewsBinding((ConstraintLayout) rootView, desc, name,
                    profileImage);
        }
        // id still holds the failed lookup; with desc present but name and profileImage both
        // absent, the search stops at name, so only name's package:id/entry form is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
