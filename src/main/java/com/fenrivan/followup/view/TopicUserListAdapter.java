package com.fenrivan.followup.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.DossierList4Json.DossierInfo;
import com.fenrivan.followup.widget.swipelistview.SwipeListView;

import java.util.List;

/**
 * Rows of a topic's dossier list: the patient's name, age and latest diagnosis in front, and behind
 * it a delete button that dismisses the row from the swipe list.
 */
public class TopicUserListAdapter extends ArrayAdapter<DossierInfo> {

    private final int resource;
    private final SwipeListView swipeListView;

    public TopicUserListAdapter(Context context, int resource, List<DossierInfo> data, SwipeListView swipeListView) {
        super(context, resource, data);
        this.resource = resource;
        this.swipeListView = swipeListView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        // A recycled row may still be swiped open.
        row.findViewById(R.id.swipelist_frontview).setTranslationX(0);
        row.findViewById(R.id.swipelist_backview).setVisibility(View.INVISIBLE);
        DossierInfo dossier = getItem(position);
        ((TextView) row.findViewById(R.id.tv_name)).setText(dossier.name);
        ((TextView) row.findViewById(R.id.tv_age)).setText(dossier.age);
        ((TextView) row.findViewById(R.id.tv_diagnose)).setText(dossier.recently_diagnose);
        row.findViewById(R.id.tv_delete).setOnClickListener(v -> swipeListView.dismiss(position));
        return row;
    }
}
