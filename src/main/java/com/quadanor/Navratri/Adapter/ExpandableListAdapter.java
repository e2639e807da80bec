/*
 * Feeds an ExpandableListView with one group row per header title and, under each group, child
 * rows looked up in a map keyed by that title. Each child string holds a recipe's ingredients and
 * its method joined by a separator. getChildView splits that string into two labelled sections and
 * picks an image by group index. Group and child ids are simply their positions, and hasStableIds
 * returns false to match.
 */
package com.quadanor.Navratri.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadanor.Navratri.R;
import com.quadanor.Navratri.Utill.CustomFont;

import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child item
    private HashMap<String, List<String>> _listDataChild;
    /**
     * Created once in the constructor and shared by every row.
     */
    CustomFont customFont;

    public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                 HashMap<String, List<String>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        customFont = new CustomFont(_context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Looks up the group's header title first and then that title's child list. Two groups
        // with the same title therefore share one child list.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are unique only within a group, which fits with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);

        // A recycled row is reused when one is given; otherwise the child layout is inflated
        // fresh.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_expandbale_listitem, null);
        }

        ImageView imgFastFood = convertView.findViewById(R.id.imgFastFood);
        TextView tvFirstHeader = convertView.findViewById(R.id.tvFirstHeader);
        TextView tvFirstDetails = convertView.findViewById(R.id.tvFirstDetails);
        TextView tvSecondHeader = convertView.findViewById(R.id.tvSecondHeader);
        TextView tvSecondDetails = convertView.findViewById(R.id.tvSecondDetails);

        // Groups 0 and 1 each get their own image, while every later group shares a third. All
        // children within a group show the same image.
        if (groupPosition == 0) {
            imgFastFood.setImageResource(R.drawable.khandavi);
        } else if (groupPosition == 1) {
            imgFastFood.setImageResource(R.drawable.upvasi_jeera_rice);
        } else {
            imgFastFood.setImageResource(R.drawable.dahi_kari);
        }

        // Child text holds ingredients and method separated by "@#".
        // "@#" contains no regex metacharacters, so split treats it literally. For example,
        // "flour, salt@#mix and fry" gives ingredients "flour, salt" and method "mix and fry". Any
        // text after a second "@#" is not shown.
        String[] recipeParts = childText.split("@#");

        // Each child string must contain at least one separator, because the method is read from
        // the second part.
        String ingredients = recipeParts[0];
        String method = recipeParts[1];

        tvFirstHeader.setText("सामग्री :-");
        tvFirstDetails.setText(ingredients);
        tvSecondHeader.setText("बनाने की विधि :-");
        tvSecondDetails.setText(method);

        tvFirstHeader.setTypeface(customFont.setOpenSansBold());
        tvFirstDetails.setTypeface(customFont.setOpenSansRegular());
        tvSecondHeader.setTypeface(customFont.setOpenSansBold());
        tvSecondDetails.setTypeface(customFont.setOpenSansRegular());

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count is the size of the same title's list that getChild indexes into.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_expandable_list_group, null);
        }

        TextView lblListHeader = convertView
                .findViewById(R.id.lblListHeader);
        lblListHeader.setTypeface(customFont.setOpenSansBold());
        lblListHeader.setText(headerTitle);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which change meaning whenever the lists change, so they are not
        // declared stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child accepts selection, so the list can report child clicks.
        return true;
    }
}
