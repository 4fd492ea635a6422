/*
 * Second guidance page: a static fragment that only inflates its layout without attaching it to
 * the container, since the fragment machinery adds the returned view.
 */
package app.guidance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jalnelia.crossborder.R;

/**
 * 在引导页的第二页
 */
public class GuidanceSecondFragment extends Fragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.guidance_fragment1, container, false);
    return view;
  }
}
