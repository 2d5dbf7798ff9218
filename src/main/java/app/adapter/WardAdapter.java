/*
 * Feeds a list-style AdapterView with one row per ward, showing the ward's name, standard with
 * section, and school name. getView inflates a new row on each call and fills each text from the
 * item's wards base model. getCount follows the size of the list that was passed in.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.authentication.models.WardAdapterModel;

import app.util.SchoolUtils;

public class WardAdapter extends BaseAdapter {
    private ArrayList<WardAdapterModel> wards;
    private Context context;


    public WardAdapter(ArrayList<WardAdapterModel> wards, Context context) {
        this.context = context;
        this.wards = wards;
    }

    @Override
    public int getCount() {
        return wards.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        TextView name;
        TextView standard;
        TextView school;
        WardAdapterModel m = wards.get(position);
        LayoutInflater li = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // A null parent means the row is inflated without layout params from the list.
        View myView = li.inflate(R.layout.el_student_ward_item_layout, null);
        name = (TextView) myView.findViewById(R.id.ward_item_name);
        standard = (TextView) myView.findViewById(R.id.ward_item_standard);
        school = (TextView) myView.findViewById(R.id.ward_item_school);
        // Each field is set only when it is not blank, so a blank field keeps the layout's default
        // text.
        if (!SchoolUtils.isBlank(m.getWardsBaseModel().getName())) {
            name.setText(m.getWardsBaseModel().getName());
        }
        // The standard line shows only when both standard and section are present, for example
        // standard 5 and section A give "5 (A)".
        if (!SchoolUtils.isBlank(m.getWardsBaseModel().getStandard()) && !SchoolUtils.isBlank(m.getWardsBaseModel().getSection()))
            standard.setText(m.getWardsBaseModel().getStandard() + " (" + m.getWardsBaseModel().getSection() + ")");
        if (!SchoolUtils.isBlank(m.getWardsBaseModel().getSchool_name())) {
            school.setText(m.getWardsBaseModel().getSchool_name());
        }
        return myView;
    }
}
