/*
 * A screen that shows a single image named by the "Avatar" intent extra and closes when the image
 * is tapped. Values starting with "http" are loaded as a URI by the Fresco view. Any other value
 * is treated as a local file path and handed to DisplayImage.
 */
package com.brivanex.abp.tideweather.tidev2.act;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivanex.R;
import com.brivanex.util.StringUtils;
import com.brivanex.util.imagesfresco.DisplayImage;

/**
 * 类描述：查看大图
 */
public class BigImageAct extends AppCompatActivity {

	private SimpleDraweeView ivImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_big_image);
		initView();
		Intent intent = getIntent();
		if (intent != null) {
			String path = intent.getStringExtra("Avatar");
			if (!StringUtils.isStringNull(path)) {
				// "https" addresses also match this prefix. Everything else goes to the local-file
				// loader.
				if (path.startsWith("http")) {
					ivImage.setImageURI(path);
				} else {
					DisplayImage.getInstance().displayLocFileImage(ivImage, path);
				}
			}
		}
	}

	private void initView() {
		ivImage = (SimpleDraweeView) findViewById(R.id.ivImage);
		// Tapping the image closes the screen.
		ivImage.setOnClickListener(v -> finish());
	}

}
