/*
 * Robolectric tests that launch the app's launcher activity and check its toggle button, which
 * switches the camera torch on and off and releases the camera when the activity is recreated.
 * JUnit builds a new test instance for each test, so the field initializers give every test a
 * freshly set-up activity. The camera is read once from the activity's private field, so later
 * assertions inspect that same object.
 */
package com.Obvotec.FlashLight;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.hardware.Camera;
import android.view.Window;
import android.widget.ToggleButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FlashLightActivityTest {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage("com.Obvotec.FlashLight");
    ActivityController<FlashLightActivity> app = Robolectric.buildActivity(FlashLightActivity.class, launch).setup();
    ToggleButton toggle = app.get().findViewById(R.id.toggleButton1);
    /**
     * This is captured before any recreate, so leavingReleasesTheCamera checks the camera held by
     * the first activity.
     */
    Camera camera = ReflectionHelpers.getField(app.get(), "mCamera");

    /**
     * Returns the resource id of the drawable currently shown in the background layer with id
     * toggle, which tells the on image from the off image.
     */
    int shown() {
        LayerDrawable bg = (LayerDrawable) toggle.getBackground();
        return shadowOf(bg.findDrawableByLayerId(R.id.toggle).getCurrent()).getCreatedFromResId();
    }

    @Test
    public void launcherOpensTheToggle() {
        assertEquals(FlashLightActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(app.get().getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue(toggle.isShown());
        assertEquals("", toggle.getText().toString());
        assertEquals(R.drawable.btn_toggle_bg, shadowOf(toggle.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.btn_toggle_off, shown());
    }

    @Test
    public void clicksSwitchTheTorch() {
        toggle.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(R.drawable.btn_toggle_on, shown());
        toggle.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
        assertFalse(shadowOf(camera).isPreviewing());
    }

    @Test
    public void leavingReleasesTheCamera() {
        toggle.performClick();
        // The camera referenced by the camera field belongs to the destroyed activity, not the new
        // one.
        app.recreate();
        assertFalse(((ToggleButton) app.get().findViewById(R.id.toggleButton1)).isChecked());
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isReleased());
    }
}
