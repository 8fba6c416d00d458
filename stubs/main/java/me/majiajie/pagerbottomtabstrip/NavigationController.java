// Stand-in for the pager-bottom-tab-strip library (me.majiajie, not served): selects tabs of a built bar and tells the listeners.
package me.majiajie.pagerbottomtabstrip;

import java.util.ArrayList;
import java.util.List;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

public class NavigationController {
    private final List<BaseTabItem> items;
    private final List<SimpleTabItemSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    NavigationController(List<BaseTabItem> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).setOnClickListener(v -> setSelect(index));
        }
        if (!items.isEmpty()) setSelect(0, false);
    }

    public void addSimpleTabItemSelectedListener(SimpleTabItemSelectedListener listener) { listeners.add(listener); }
    public int getSelected() { return selected; }
    public int getItemCount() { return items.size(); }
    public void setSelect(int index) { setSelect(index, true); }

    public void setSelect(int index, boolean listener) {
        if (index < 0 || index >= items.size()) return;
        int old = selected;
        selected = index;
        for (int i = 0; i < items.size(); i++) items.get(i).setChecked(i == index);
        if (listener) for (SimpleTabItemSelectedListener l : listeners) l.onSelected(index, old);
    }

    public void setMessageNumber(int index, int number) { items.get(index).setMessageNumber(number); }
    public void setHasMessage(int index, boolean hasMessage) { items.get(index).setHasMessage(hasMessage); }
    public String getItemTitle(int index) { return items.get(index).getTitle(); }
}
