/*
 * Supplies an expandable list with groups from groupList and each group's children from the same
 * index of childrenList, leaving view creation to subclasses. Either list may be null, which reads
 * as no groups or no children.
 */
package tw.com.belveren.core.base

import android.content.Context
import android.widget.BaseExpandableListAdapter

/**
 * An [ExpandableListAdapter] which binds arbitrary data-structure of two dimensions
 * to views.
 */
abstract class BasicExpandableListAdapter<Group, Child>(
    protected val ctx: Context,
    var groupList: List<Group>?,
    var childrenList: List<List<Child>>?
) : BaseExpandableListAdapter() {

    /**
     * Scans groups in order and returns the first child of the first non-empty group; for child
     * counts 0, 2 it returns getChild(1, 0). Returns null when no group has children.
     */
    fun getFirstChild(): Child? {
        var l = groupCount
        for (i in 0..<l){
            val c = getChildrenCount(i)
            if(c > 0){
                return getChild(i, 0)
            }
        }
        return null
    }

    /**
     * Null when childrenList is null; a position outside either list throws from List.get.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Child? {
        return childrenList?.get(groupPosition)?.get(childPosition)
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    fun getChildren(groupPosition: Int): List<Child>? {
        return childrenList?.get(groupPosition)
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return childrenList?.get(groupPosition)?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Group? {
        return groupList?.get(groupPosition)
    }

    override fun getGroupCount(): Int {
        return groupList?.size ?: 0
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Swaps one group's children into a copy of childrenList. childrenList stays null if it was
     * null, and groupPosition must already exist in it.
     */
    fun setChildren(groupPosition: Int, children: List<Child>) {
        childrenList = childrenList?.toMutableList()?.also { it[groupPosition] = children }
    }
}
