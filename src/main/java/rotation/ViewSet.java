/*
 * Keeps a list of views without duplicates, matched by equals through contains, and takes the
 * instance lock for each add and remove so concurrent calls don't interleave.
 */
package rotation;

import android.view.View;

import java.util.ArrayList;

public class ViewSet {
    public ArrayList<View> views = new ArrayList<>();


    // Returns true if the view was already present
    public boolean addIfAbsent(View view) {
        synchronized (this) {
            if (!views.contains(view)) {
                views.add(view);
                return false;
            }
            return true;
        }
    }

    public void remove(View view) {
        synchronized (this) {
            views.remove(view);
        }
    }
}
