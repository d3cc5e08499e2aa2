/*
 * Shows the feedback layout and closes itself when the back view is tapped.
 */
package com.brivanex.abp.setting.act;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.brivanex.R;

public class FeedBackAct extends Activity {
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
		setContentView(R.layout.act_feedback);
		findViewById(R.id.back).setOnClickListener((View v) -> {
            finish();
        });
    }
}
