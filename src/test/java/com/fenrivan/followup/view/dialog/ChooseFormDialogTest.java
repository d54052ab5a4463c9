/*
 * Robolectric tests for the form chooser dialog hosted on a plain Activity, with no backend. The
 * dialog gets three groups: two recheck forms, an empty group and one other form. Its callback
 * stores the chosen list in an AtomicReference that stays null until the callback runs. Helpers
 * read group titles and tick checkboxes through views taken from the list's adapter.
 */
package com.fenrivan.followup.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.GetForms4Json;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Choosing the forms to fill: one recheck form at most, any number of other forms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChooseFormDialogTest {

    /**
     * chosen::set is the dialog's callback; null afterwards means the callback was never invoked.
     */
    private final AtomicReference<List<GetForms4Json.GetForm>> chosen = new AtomicReference<>();
    private ChooseFormDialog dialog;

    @Before
    public void openWithRecheckAndOtherForms() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // GetForm is an inner class, so each form needs this enclosing GetForms4Json instance.
        GetForms4Json forms = new GetForms4Json(true, "");
        List<List<GetForms4Json.GetForm>> groups = new ArrayList<>();
        groups.add(Arrays.asList(form(forms, "术后一月随访表"), form(forms, "术后三月随访表")));
        // The middle group is empty, so only two of the three groups are expected in the adapter.
        groups.add(Collections.emptyList());
        groups.add(Collections.singletonList(form(forms, "血压随访表")));
        dialog = new ChooseFormDialog(activity, groups, chosen::set);
        dialog.show();
    }

    @Test
    public void checkedFormsAreHandedBackOnOk() {
        ExpandableListView list = dialog.findViewById(R.id.elv_list);
        // The empty prenatal group is hidden.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        // After the empty group is hidden, index 1 is the third group passed in.
        assertEquals("其他表单", title(list, 1));

        tick(list, 0, 0);
        tick(list, 0, 1);
        tick(list, 1, 0);
        dialog.findViewById(R.id.tv_ok).performClick();

        List<GetForms4Json.GetForm> forms = chosen.get();
        // Three ticks give two forms: one from the single-choice recheck group and one other form.
        assertEquals(2, forms.size());
        // The recheck group is single choice: the second tick replaced the first.
        assertEquals("术后三月随访表", forms.get(0).title);
        assertEquals("血压随访表", forms.get(1).title);
    }

    @Test
    public void okWithNothingCheckedHandsNothingBack() {
        dialog.findViewById(R.id.tv_ok).performClick();
        // Null rather than an empty list: with nothing checked the callback is not called at all.
        assertNull(chosen.get());
    }

    private static GetForms4Json.GetForm form(GetForms4Json forms, String title) {
        GetForms4Json.GetForm form = forms.new GetForm();
        form.title = title;
        return form;
    }

    private static String title(ExpandableListView list, int group) {
        View v = list.getExpandableListAdapter().getGroupView(group, true, null, list);
        return ((TextView) v.findViewById(R.id.tv_title)).getText().toString();
    }

    private static void tick(ExpandableListView list, int group, int child) {
        // A new row is built on each call because convertView is null, so the test does not depend
        // on what the list has laid out.
        View row = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
        CheckBox box = row.findViewById(R.id.cb_form);
        box.performClick();
    }
}
