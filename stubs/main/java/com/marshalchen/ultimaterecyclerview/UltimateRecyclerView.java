// Stand-in for UltimateRecyclerView (com.marshalchen, not served): a frame holding one RecyclerView.
package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class UltimateRecyclerView extends FrameLayout {
    public final RecyclerView mRecyclerView;

    public UltimateRecyclerView(Context context) { this(context, null); }
    public UltimateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Holds a bare RecyclerView, without the pull-to-refresh and load-more layout the library
        // wraps around it.
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) { mRecyclerView.setLayoutManager(layoutManager); }
    public void setAdapter(RecyclerView.Adapter<?> adapter) { mRecyclerView.setAdapter(adapter); }
}
