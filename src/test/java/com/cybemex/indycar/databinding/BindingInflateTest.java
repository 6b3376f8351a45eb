/*
 * Inflates the audio player binding with the application's inflater and checks that its fields are
 * real views from the layout.
 */
package com.cybemex.indycar.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
  @Test
  public void inflatesBuiltLayoutAndBindsItsViews() {
    LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    AudioPlayerBinding binding = AudioPlayerBinding.inflate(inflater);

    binding.titleAudioTxt.setText("Race radio");
    assertEquals("Race radio", binding.titleAudioTxt.getText().toString());
    // The binding's message field must be the very view that an id lookup under its root returns.
    assertSame(binding.message, binding.getRoot().findViewById(com.cybemex.indycar.R.id.message));
  }
}
