/*
 * Receives a section's subject list from the server, caches its text under the static
 * SubjectActivity.subjectName, and hands the parsed subjects to the activity's showSubjects.
 */
package handlers;

import com.dravaro.a8thsolutions.activities.SubjectActivity;
import com.dravaro.a8thsolutions.model.SubModel;
import com.dravaro.a8thsolutions.utility.ContentCache;

import java.util.ArrayList;

/**
 * A section's subjects from the server: stored under the section's name, then shown.
 */
public final class SubjectsResponseHandler extends ListResponseHandler<SubModel> {
    public final SubjectActivity activity;

    public SubjectsResponseHandler(final SubjectActivity activity) {
        super(activity.loadingIndicator, SubModel::new);
        this.activity = activity;
    }

    @Override
    protected final void store(String response) {
        // This stored list is what ContentTest's second subjects screen shows once the server is
        // stopped; the base handler calls this only after parsing succeeded.
        ContentCache.store(activity, ContentCache.SUBJECTS, SubjectActivity.subjectName, response);
    }

    @Override
    protected final void show(ArrayList<SubModel> list) {
        activity.showSubjects(list);
    }
}
