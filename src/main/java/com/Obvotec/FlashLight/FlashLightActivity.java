/*
 * Uses the camera flash as a torch switched by one toggle button. onCreate opens the camera and
 * caches its parameters, the click listener writes torch or off mode through that cached object
 * and starts or stops the preview, and onDestroy turns the flash off and releases the camera.
 */
package com.Obvotec.FlashLight;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ToggleButton;

public class FlashLightActivity extends Activity {

	
	private ToggleButton mToggle;
	private Camera mCamera;
	private Camera.Parameters mParameters;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        //Hide the title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        //Set the content of the main screen
        setContentView(R.layout.main);
        
        //Grab the camera object
        mCamera = Camera.open();        
        // Fetched once and reused; each flash mode change only takes effect after setParameters
        // pushes it back.
        mParameters = mCamera.getParameters();        
        
        //Set up the toggle button
        
        mToggle = findViewById(R.id.toggleButton1);
        mToggle.setTextOff("");
        mToggle.setTextOn("");        
        mToggle.setText("");
        // The checked state is not restored on recreation, so the button starts unchecked to match
        // the newly opened camera.
        mToggle.setSaveEnabled(false);
    	mToggle.setBackgroundResource(R.drawable.btn_toggle_bg);
        
        mToggle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ToggleButton bt = (ToggleButton) v;
				
				if(bt.isChecked()){
					mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
	                mCamera.setParameters(mParameters);
	                mCamera.startPreview();
				} else {
					mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
	                mCamera.setParameters(mParameters);
	                mCamera.stopPreview();
				}
				
			}
		});
    }
    
    public void onDestroy(){
    	super.onDestroy();
    	
    	mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        mCamera.setParameters(mParameters);
        // Releasing frees the camera for other apps.
        mCamera.release();
    }
}
