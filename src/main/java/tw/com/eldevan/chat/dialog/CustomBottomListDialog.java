/*
 * Shows a bottom sheet whose single RecyclerView lists tappable rows built from string resources,
 * optionally followed by a red delete row, and always ending with a cancel row. Callers fill the
 * shared mList through one of the setStringsRes overloads, may then call addDeleteButton, attach a
 * listener and show the sheet. The adapter reads mList directly at layout time and no change
 * notifications are sent, so the list should be complete before showing. Every row tap forwards to
 * the matching listener, if any, and then dismisses the sheet.
 */
package tw.com.eldevan.chat.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import tw.com.eldevan.chat.R;

public class CustomBottomListDialog extends BottomSheetDialog {

    /**
     * Choices for the third setStringsRes overload, selecting which built-in icon array is indexed
     * by row position.
     */
    public static int TYPE_CAMERA_VIDEO_IMG = 1;
    public static int TYPE_CAMERA_IMG = 2;

    private final Context mContext;
    private final View mRootView;
    private final RecyclerView mRecycle;
    private OnItemClickListener mOnItemClickListener;
    private OnDeleteClickListener mOnDeleteClickListener;
    /**
     * Rows in display order; after any setStringsRes call the last entry is the cancel row, which
     * addDeleteButton relies on.
     */
    private List<ListType> mList = new ArrayList<>();
    private boolean mIsDeleteVisible = false;

    /**
     * Icons matched to rows by index when TYPE_CAMERA_VIDEO_IMG is requested, so row i gets entry
     * i.
     */
    private int cameraVideoImgsRes[] = new int[]{
            R.drawable.photo2_26_light,
            R.drawable.camera_26_light,
            R.drawable.film_26_light,
            R.drawable.videocall_26_light
    };

    private int cameraImgsRes[] = new int[]{
            R.drawable.photo2_26_light,
            R.drawable.camera_26_light,
    };

    public CustomBottomListDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.view_bottom_list_dialog, null);
        setContentView(mRootView);
        // After setContentView the inflated view sits inside the bottom sheet's own container;
        // clearing that parent's background lets the layout's own shape show. A failure here is
        // only logged, and the sheet keeps the default background.
        try {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRecycle = mRootView.findViewById(R.id.recycler_view);
        mRecycle.setLayoutManager(new LinearLayoutManager(context));
        // The adapter keeps no copy of the rows and reads mList on every call, so later
        // setStringsRes calls are seen at the next layout.
        MyAdapter mAdapter = new MyAdapter();
        mRecycle.setAdapter(mAdapter);

    }

    /**
     * Replaces all rows with one row per string, each with the default icon, then appends the
     * cancel row. For {a, b} the list becomes [row a, row b, cancel]; an empty array leaves only
     * the cancel row.
     */
    public CustomBottomListDialog setStringsRes(int[] stringRes) {
        mList.clear();
        for (int i = 0; i < stringRes.length; i++) {
            ListType listType = new ListType();
            listType.strinRes = stringRes[i];
            listType.imageRes = R.drawable.default_light;
            listType.type = ListType.TYPE_ROW;
            mList.add(listType);
        }
        ListType cancelType = new ListType();
        cancelType.type = ListType.TYPE_CANCEL;
        mList.add(cancelType);
        return this;
    }

    /**
     * Like the single-array form but takes icons by index; strings beyond the icon array's length
     * fall back to the default icon. With three strings and two icons, the third row gets the
     * default.
     */
    public CustomBottomListDialog setStringsRes(int[] stringRes, int[] imageRes) {
        mList.clear();
        for (int i = 0; i < stringRes.length; i++) {

            ListType listType = new ListType();
            listType.strinRes = stringRes[i];

            if (imageRes.length > i) {
                listType.imageRes = imageRes[i];
            } else {
                listType.imageRes = R.drawable.default_light;
            }
            listType.type = ListType.TYPE_ROW;
            mList.add(listType);
        }
        ListType cancelType = new ListType();
        cancelType.type = ListType.TYPE_CANCEL;
        mList.add(cancelType);
        return this;
    }

    /**
     * Picks each row's icon from a built-in array by position when type matches one of the two
     * constants; any other type gives every row the default icon.
     */
    public CustomBottomListDialog setStringsRes(int[] stringRes, int type) {
        mList.clear();
        for (int i = 0; i < stringRes.length; i++) {

            ListType listType = new ListType();
            listType.strinRes = stringRes[i];
            if (type == TYPE_CAMERA_VIDEO_IMG) {
                listType.imageRes = cameraVideoImgsRes[i];
            } else if (type == TYPE_CAMERA_IMG) {
                listType.imageRes = cameraImgsRes[i];
            } else {
                listType.imageRes = R.drawable.default_light;
            }
            listType.type = ListType.TYPE_ROW;
            mList.add(listType);
        }
        ListType cancelType = new ListType();
        cancelType.type = ListType.TYPE_CANCEL;
        mList.add(cancelType);
        return this;
    }

    /**
     * Inserts a red delete row just before the trailing cancel row, so [a, b, cancel] becomes [a,
     * b, delete, cancel] and positions reported to OnItemClickListener stay equal to indexes into
     * the string array. Throws when no rows have been set yet; each call adds another delete row
     * and replaces the stored delete listener.
     */
    public CustomBottomListDialog addDeleteButton(OnDeleteClickListener onDeleteClickListener){
        if(mList.size()==0){
            throw new RuntimeException("addDeleteButton() must called after setStringsRes()");
        }
        mOnDeleteClickListener = onDeleteClickListener;
        ListType listType = new ListType();
        listType.type = ListType.TYPE_DELETE;
        listType.strinRes = R.string.chat_delete;
        listType.imageRes = R.drawable.trash_26_focus;
        mList.add(mList.size()-1,listType);
        return this;
    }

    public CustomBottomListDialog setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * Receives the tapped row view and its adapter position, which for normal rows equals the
     * index in the array passed to setStringsRes.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnDeleteClickListener{
        void onDeleteClick();
    }

    /**
     * One entry of mList: type chooses layout and click behavior, strinRes is the label string
     * resource and imageRes the icon drawable. The cancel entry leaves both resources at zero, and
     * binding never reads them.
     */
    public class ListType {
        final static int TYPE_ROW = 0;
        final static int TYPE_DELETE = 1;
        final static int TYPE_CANCEL = 2;
        int type = TYPE_ROW;
        int strinRes;
        int imageRes;

        private ListType() {
        }
    }

    public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private MyAdapter() {
        }

        /**
         * The ListType code doubles as the view type, so delete and normal rows share the row
         * layout while cancel gets its own.
         */
        @Override
        public int getItemViewType(int position) {
            ListType listType = mList.get(position);
            return listType.type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            if(viewType == ListType.TYPE_CANCEL){
                View cancelView = LayoutInflater.from(mContext).inflate(R.layout.view_bottom_dialog_cancel_row,
                        parent, false);
                return new CancelViewHolder(cancelView);
            }

            View view = LayoutInflater.from(mContext).inflate(R.layout.view_bottom_dialog_row,
                    parent, false);
            return new RowViewHolder(view);
        }

        /**
         * Binds by entry type rather than by holder class, casting to RowViewHolder only for row
         * and delete entries, which onCreateViewHolder inflates with the row layout.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            ListType listType = mList.get(position);
            if(listType.type == ListType.TYPE_ROW) {
                RowViewHolder currHolder = (RowViewHolder) holder;
                currHolder.name.setText(listType.strinRes);
                currHolder.icon.setImageResource(listType.imageRes);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, position);
                        }
                        // Dismissing after the callback means the listener runs while the sheet is
                        // still showing.
                        dismiss();
                    }
                });
            }else if(listType.type == ListType.TYPE_DELETE){
                RowViewHolder currHolder = (RowViewHolder) holder;
                currHolder.name.setText(listType.strinRes);
                // Red text marks the delete entry apart from the normal rows that share its
                // layout.
                currHolder.name.setTextColor(Color.RED);
                currHolder.icon.setImageResource(listType.imageRes);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnDeleteClickListener != null) {
                            mOnDeleteClickListener.onDeleteClick();
                        }
                        dismiss();
                    }
                });
            }else if(listType.type == ListType.TYPE_CANCEL) {
                // The cancel row binds no label or icon; it only closes the sheet.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Holds the views of the shared row layout used by both normal and delete rows.
         */
        public class RowViewHolder extends RecyclerView.ViewHolder {

            private final TextView name;
            private final View container;
            private final ImageView icon;

            public RowViewHolder(View itemView) {
                super(itemView);

                name = itemView.findViewById(R.id.name);
                container = itemView.findViewById(R.id.container);
                icon = itemView.findViewById(R.id.icon);
            }
        }

        public class CancelViewHolder extends RecyclerView.ViewHolder {

            public CancelViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
