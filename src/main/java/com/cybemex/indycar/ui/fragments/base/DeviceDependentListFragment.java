package com.cybemex.indycar.ui.fragments.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.cybemex.indycar.R;

import java.io.Serializable;

/**
 * List whose chosen item opens beside it on tablets (in the child frame
 * {@code right_side_content_frame}) and is pushed over it on phones. Only the side-pane case keeps
 * a selection, so only there the first item is chosen after loading.
 */
public abstract class DeviceDependentListFragment<TSelectedItem extends Serializable> extends AbsListViewWithSelectedItemFragment<TSelectedItem> {

    /**
     * False for lists that always open their items over themselves, whatever the device.
     */
    protected boolean isDeviceDependent() {
        return true;
    }

    private boolean hasSidePane() {
        View view = getView();
        return isDeviceDependent() && Utils.isDeviceTablet(getActivity())
                && view != null && view.findViewById(R.id.right_side_content_frame) != null;
    }

    @Override
    protected boolean isSelectedItemEnabled(int position) {
        return hasSidePane();
    }

    public void pickFragment(Class<?> fragmentClass, Bundle arguments) {
        if (hasSidePane()) {
            Fragment fragment = Fragment.instantiate(requireActivity(), fragmentClass.getName(), arguments);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.right_side_content_frame, fragment, fragmentClass.getName())
                    .commit();
        } else {
            getBaseActivity().pushFragment(fragmentClass, arguments);
        }
    }
}
