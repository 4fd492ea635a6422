package app.guidance;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jalnelia.crossborder.R;
import com.jalnelia.homepage.MainActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 引导页的第三页，2秒后进入MainActivity
 */
public class GuidanceSplashFragment extends Fragment {
  public Timer timer;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.guidance_fragment2, container, false);
    // The timer runs on a background thread until the view is destroyed, which cancels it, so it
    // never fires for a page that has been left.
    timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        //启动MainActivity
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
        // Finishes the guidance activity so the back button does not return to it.
        getActivity().finish();
      }
    }, 2000);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    timer.cancel();
  }
}
