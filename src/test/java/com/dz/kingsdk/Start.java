package com.dz.kingsdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Android, here Robolectric, creates KingApplication and launches KingActivity, which
 * starts the UC init and the auto-login after it. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launch() {
        // setup drives create, start and resume. Idling the main looper then runs the work queued
        // there before the test ends.
        Robolectric.buildActivity(KingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
