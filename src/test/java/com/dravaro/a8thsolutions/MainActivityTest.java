/*
 * Checks that the notes button starts SubjectActivity with the notes string under "sender", the
 * extra that carries the section.
 */
package com.dravaro.a8thsolutions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravaro.a8thsolutions.activities.SubjectActivity;

import org.junit.Test;

public class MainActivityTest extends AppTest {
    @Test
    public void sectionButtonOpensItsSubjects() {
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.notes_btn).performClick();

        // Robolectric records started intents instead of launching them, so the intent is read
        // back here.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SubjectActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(main.getString(R.string.notes), intent.getStringExtra("sender"));
    }
}
