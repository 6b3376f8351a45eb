/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.zuzuk.ui.fragments.BaseFragment;

/**
 * Activity that navigates between fragments in one container view, whose id a subclass supplies
 * through {@link #getFragmentContainerId()}.
 * <ul>
 * <li>{@link #setFirstFragment} clears the back stack and makes the fragment the root; back from it
 * leaves the activity.</li>
 * <li>{@link #setFragment} clears the back stack down to the root and shows the fragment above it
 * (a top-level screen; back returns to the root). With no root yet it becomes the root.</li>
 * <li>{@link #pushFragment} stacks the fragment; back pops it.</li>
 * </ul>
 * Back and home (up) presses are offered to the current fragment first.
 */
public class BaseActivity extends AppCompatActivity {

    private static final String TOP_LEVEL_ENTRY = "top:";
    private static final String PUSHED_ENTRY = "push:";

    /**
     * The id of the view that holds the navigated fragments; subclasses that navigate return their
     * container's id. {@link View#NO_ID} means the activity has none.
     */
    protected int getFragmentContainerId() {
        return View.NO_ID;
    }

    /**
     * The fragment shown in the container, or null.
     */
    public Fragment getCurrentFragment() {
        int containerId = getFragmentContainerId();
        return containerId == View.NO_ID ? null : getSupportFragmentManager().findFragmentById(containerId);
    }

    public void setFirstFragment(Class<?> fragmentClass) {
        setFirstFragment(fragmentClass, null);
    }

    public void setFirstFragment(Class<?> fragmentClass, Bundle args) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction()
                .replace(requireContainerId(), createFragment(fragmentClass, args), fragmentClass.getName())
                .commit();
    }

    public void setFragment(Class<?> fragmentClass) {
        setFragment(fragmentClass, null);
    }

    public void setFragment(Class<?> fragmentClass, Bundle args) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (fragmentManager.findFragmentById(requireContainerId()) == null) {
            setFirstFragment(fragmentClass, args);
            return;
        }
        fragmentManager.beginTransaction()
                .replace(requireContainerId(), createFragment(fragmentClass, args), fragmentClass.getName())
                .addToBackStack(TOP_LEVEL_ENTRY + fragmentClass.getName())
                .commit();
    }

    public void pushFragment(Class<?> fragmentClass) {
        pushFragment(fragmentClass, null);
    }

    public void pushFragment(Class<?> fragmentClass, Bundle args) {
        getSupportFragmentManager().beginTransaction()
                .replace(requireContainerId(), createFragment(fragmentClass, args), fragmentClass.getName())
                .addToBackStack(PUSHED_ENTRY + fragmentClass.getName())
                .commit();
    }

    /**
     * True while the shown fragment is the root or was set by setFragment, false when it was pushed.
     */
    public boolean isCurrentFragmentTop() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        if (count == 0) {
            return true;
        }
        String name = fragmentManager.getBackStackEntryAt(count - 1).getName();
        return name != null && name.startsWith(TOP_LEVEL_ENTRY);
    }

    public void hideSoftInput() {
        View view = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Fragment fragment = getCurrentFragment();
            if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onHomePressed()) {
                return true;
            }
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private int requireContainerId() {
        int containerId = getFragmentContainerId();
        if (containerId == View.NO_ID) {
            throw new IllegalStateException(getClass().getName() + " supplies no fragment container id");
        }
        return containerId;
    }

    private Fragment createFragment(Class<?> fragmentClass, Bundle args) {
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentClass.getName());
        fragment.setArguments(args);
        return fragment;
    }
}
