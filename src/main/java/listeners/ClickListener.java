package listeners;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.dravaro.a8thsolutions.utility.Constants;
import com.dravaro.a8thsolutions.utility.RequestQueueSingleton;
import com.dravaro.a8thsolutions.activities.AppsActivity;

import android.view.View;

import handlers.AppsResponseHandler;

/**
 * Click handler of the screens' buttons. The type value decides how owner is cast and what the
 * click does.
 */
public final class ClickListener implements View.OnClickListener {

    // 2: AppsActivity's retry, which loads the apps list
    public final Object owner;
    public final int type;

    public ClickListener(final Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void onClick(final View view) {
        switch (type) {
            case 2:
                AppsActivity activity = (AppsActivity) owner;
                activity.loadingIndicator.show();
                AppsResponseHandler handler = new AppsResponseHandler(activity);
                RequestQueueSingleton.getInstance(activity)
                        .addToRequestQueue(new StringRequest(Request.Method.POST, Constants.APPS_URL, handler, handler));
                break;
        }
    }
}
