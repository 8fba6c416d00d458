/*
 * Holds two relative layouts that always change visibility together. show, reveal and display all
 * make the same change, setting both to VISIBLE. hide sets both to INVISIBLE, which keeps their
 * layout space. OrientationTracker calls one of these four methods for each orientation state.
 */
package orientation;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Container for orientation views
 */
public class OrientationViews {
    public RelativeLayout firstView;
    public RelativeLayout secondView;
    
    public OrientationViews(RelativeLayout first, RelativeLayout second) {
        this.firstView = first;
        this.secondView = second;
    }
    
    public void show() {
        firstView.setVisibility(View.VISIBLE);
        secondView.setVisibility(View.VISIBLE);
    }

    public void reveal() {
        firstView.setVisibility(View.VISIBLE);
        secondView.setVisibility(View.VISIBLE);
    }
    
    public void hide() {
        firstView.setVisibility(View.INVISIBLE);
        secondView.setVisibility(View.INVISIBLE);
    }

    public void display() {
        firstView.setVisibility(View.VISIBLE);
        secondView.setVisibility(View.VISIBLE);
    }
}
