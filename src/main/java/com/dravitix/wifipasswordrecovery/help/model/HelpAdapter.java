/*
 * Feeds help topics to an expandable list. Each HelpItem is a group that shows its title, and each
 * ChildHelp under it is a row with text and an optional drawable image. Only the last row of a
 * group shows the group's button, which calls back into IHelpView to open urlHelp as a web page
 * when openWeb is 1, or as an app for any other value. Views are inflated fresh on every call,
 * every id is 0 with hasStableIds false, and rows are not selectable.
 */
package com.dravitix.wifipasswordrecovery.help.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravitix.wifipasswordrecovery.R;
import com.dravitix.wifipasswordrecovery.help.view.IHelpView;
import com.bumptech.glide.Glide;

import java.util.List;

public class HelpAdapter extends BaseExpandableListAdapter {

    List<HelpItem> datas;
    Context mContext;
    IHelpView mView;

    public HelpAdapter(Context context, List<HelpItem> datas, IHelpView view) {
        super();
        this.datas = datas;
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // listHelp must be non-null; items built by HelpPresenter get a list before their children
        // are parsed, so an item with no children counts 0.
        return datas.get(groupPosition).listHelp.size();
    }

    @Override
    public HelpItem getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public ChildHelp getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).listHelp.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child reports id 0, which works only because hasStableIds returns false.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        View view  = LayoutInflater.from(mContext).inflate(R.layout.help_parent_layout, null);
        TextView txtTitle= view.findViewById(R.id.txt_help_parent);
        txtTitle.setText(datas.get(groupPosition).title);
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition,boolean isLastChild, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.help_child_layout, null);

        TextView txtContent = view.findViewById(R.id.txt_help_child_content);
         ImageView imgChild = view.findViewById(R.id.img_help_child);
         Button btnGoto = view.findViewById(R.id.btn_goto_help_child);

        // Only the last child of a group shows the action button
        if(childPosition != datas.get(groupPosition).listHelp.size()-1){
            btnGoto.setVisibility(View.GONE);
        }

        // The button's label and its click target come from the group, not from the child.
        btnGoto.setText(getGroup(groupPosition).buttonName);
        btnGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An openWeb value of exactly 1 sends urlHelp to gotoUrl; any other value, such as
                // 0, passes it to openApp instead.
                if (getGroup(groupPosition).openWeb == 1){
                    mView.gotoUrl(getGroup(groupPosition).urlHelp);
                }else {
                    mView.openApp(getGroup(groupPosition).urlHelp);
                }
            }
        });
        txtContent.setText(getChild(groupPosition, childPosition).description);
        // An image name that is empty after trimming hides the image view.
        if(!getChild(groupPosition, childPosition).image.trim().isEmpty()){
            imgChild.setVisibility(View.VISIBLE);
            // The name is resolved as a drawable in this app's package; getIdentifier returns 0
            // when no drawable has that name.
            int rsid = mContext.getResources().getIdentifier(getChild(groupPosition, childPosition).image,"drawable", mContext.getPackageName());
            Glide.with(mContext).load(rsid).into(imgChild);
        }else {
            imgChild.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

}
