// Stand-in for the pager-bottom-tab-strip library (me.majiajie, not served): told the new and the old selected index.
package me.majiajie.pagerbottomtabstrip.listener;

public interface SimpleTabItemSelectedListener {
    void onSelected(int index, int old);
}
