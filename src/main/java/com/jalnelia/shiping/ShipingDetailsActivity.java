/*
 * Plays one video: the "video" extra, appended to the configured base URL, is played in a
 * VideoView with a standard MediaController.
 */
package com.jalnelia.shiping;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.common.config.AppConfig;

import com.jalnelia.crossborder.R;

public class ShipingDetailsActivity extends AppCompatActivity {

	public VideoView videoView = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		
		this.setContentView(R.layout.activity_shiping_details); 
		
		String url  = this.getIntent().getStringExtra("video");
		// This is plain concatenation, so a missing extra appends the text "null".
		url = AppConfig.getInstance().baseUrl + url;
		Log.e("播放视频", url);
		
		this.videoView = (VideoView)this.findViewById(R.id.videoView);
		MediaController controller = new MediaController(this);
		this.videoView.setMediaController(controller);
		this.videoView.setVideoURI(Uri.parse(url));
		this.videoView.requestFocus();
		// start may be called before the video is prepared. VideoView begins playing once
		// preparation finishes.
		this.videoView.start();				
	}
}
