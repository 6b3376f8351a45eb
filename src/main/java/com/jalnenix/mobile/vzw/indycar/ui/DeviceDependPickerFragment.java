/*
 * Base fragment that opens a child screen either inside its own right-side frame or through the
 * hosting activity. Each opening method checks Utils.isDeviceTablet and whether the current view
 * holds right_side_content_frame; when both hold, the new fragment replaces the frame's content
 * through the child fragment manager, otherwise the Class overloads hand the class and arguments
 * to the base activity's pushFragment.
 */
package com.jalnenix.mobile.vzw.indycar.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.fragments.base.IndyLoadingFragment;

import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor;

public abstract class DeviceDependPickerFragment extends IndyLoadingFragment {

    /**
     * No request or task is queued on the executor here.
     */
    @Override
    protected void loadFragment(RequestAndTaskExecutor executor) {}

    public void pickFragment(Class fragmentClass, Bundle bundle) {

        // getView() is dereferenced, so this must run while the fragment's view exists.
        if (Utils.isDeviceTablet(getActivity()) && getView().findViewById(R.id.right_side_content_frame) != null) {
            Fragment fragment = Fragment.instantiate(getActivity(), fragmentClass.getName(), bundle);
            // The class name doubles as the transaction tag, so the child can later be found with
            // findFragmentByTag.
            getChildFragmentManager().beginTransaction().replace(R.id.right_side_content_frame, fragment,
                    fragmentClass.getName()).commit();
        } else {
            getBaseActivity().pushFragment(fragmentClass, bundle);
        }
    }

    public void pushFragment(Class fragmentClass, Bundle bundle) {

        if (Utils.isDeviceTablet(getActivity()) && getView().findViewById(R.id.right_side_content_frame) != null) {
            Fragment fragment = Fragment.instantiate(getActivity(), fragmentClass.getName(), bundle);
            getChildFragmentManager().beginTransaction().replace(R.id.right_side_content_frame, fragment,
                    fragmentClass.getName()).commit();
        } else {
            getBaseActivity().pushFragment(fragmentClass, bundle);
        }
    }

    protected void pushFragment(Fragment fragment){
        // Only the frame case acts here; this overload has no activity fallback.
        if(Utils.isDeviceTablet(getActivity()) && getView().findViewById(R.id.right_side_content_frame) != null){
            getChildFragmentManager().beginTransaction().replace(R.id.right_side_content_frame, fragment).commit();
        }
    }

    public void pickFragment(Class fragmentClass) {
        pickFragment(fragmentClass, null);
    }
}
