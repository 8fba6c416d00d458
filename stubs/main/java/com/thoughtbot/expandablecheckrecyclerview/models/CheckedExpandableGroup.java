// Stand-in for expandable-check-recycler-view (com.thoughtbot, not served): a group whose children can be checked.
package com.thoughtbot.expandablecheckrecyclerview.models;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import java.util.List;

public abstract class CheckedExpandableGroup extends ExpandableGroup {
    public boolean[] selectedChildren;

    public CheckedExpandableGroup(String title, List items) {
        super(title, items);
        selectedChildren = new boolean[items == null ? 0 : items.size()];
    }

    public boolean isChildChecked(int childIndex) { return selectedChildren[childIndex]; }
    public abstract void onChildClicked(int childIndex, boolean checked);
}
