/*
 * Checks that inflating the title bar through its generated binding yields fields wired to the
 * real views: two are matched by id and one only by presence.
 */
package com.ixdator.beelink;

import android.view.LayoutInflater;

import com.ixdator.beelink.databinding.TitleBarBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The data-binding runtime maps an inflated layout to its binding class and its views. */
@RunWith(RobolectricTestRunner.class)
public class TitleBarTest {

    @Test
    public void inflatedLayoutIsBoundToItsViews() {
        TitleBarBinding binding = TitleBarBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertEquals(R.id.title_tv, binding.titleTv.getId());
        assertEquals(R.id.back_btn, binding.backBtn.getId());
        // Only presence is checked here, not the view's id.
        assertNotNull(binding.rightTvBtn);
    }
}
