package app.shipping;

import android.view.View;

import com.jalnelia.shiping.ShipingActivity;

/**
 * Closes the shipping list screen when the back control is clicked.
 */
public class ShippingBackListener implements View.OnClickListener{

    public final ShipingActivity activity;

    public ShippingBackListener(ShipingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
