package handlers;

import com.dravaro.a8thsolutions.activities.AppsActivity;
import com.dravaro.a8thsolutions.model.AppModel;

import java.util.ArrayList;

/**
 * The apps list from the server, shown as it comes.
 */
public final class AppsResponseHandler extends ListResponseHandler<AppModel> {
    public final AppsActivity activity;

    public AppsResponseHandler(final AppsActivity activity) {
        super(activity.loadingIndicator, AppModel::new);
        this.activity = activity;
    }

    @Override
    protected final void store(String response) {
        // The apps list has no cache.
    }

    @Override
    protected final void show(ArrayList<AppModel> list) {
        activity.showApps(list);
    }
}
