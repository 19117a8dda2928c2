package com.zentenia.app_photoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Stand-in for the Facebook sign-in and offer screen: the service is not rebuilt. It shows a
 * button for each id in "productIds"; a tap returns result 1 with that id as "productId".
 */
public class FacebookActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		ArrayList<String> productIds = getIntent().getStringArrayListExtra("productIds");
		for (final String productId : productIds) {
			Button button = new Button(this);
			button.setText(productId);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					setResult(1, new Intent().putExtra("productId", productId));
					finish();
				}
			});
			layout.addView(button);
		}
		setContentView(layout);
	}
}
