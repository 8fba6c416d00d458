/*
 * Builds a choice sheet whose title, items, cancel flag and request code travel in the fragment
 * arguments, so they are read back in onCreateView rather than kept in fields. onCreateView fills
 * an IosBottomSheetModel from them, then adds rows straight into the inflated LinearLayout: a
 * plain title row, one bound list-item row per item, and the cancel row last. Each item row gets
 * its own BottomSheetItemPresenter, whose callback reports the item with the request code and then
 * closes the sheet. The cancel row goes to the IosBottomSheetPresenter, which was given this
 * fragment as its view.
 */
package tw.com.belveren.core.ui.bottomsheet;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import tw.com.belveren.core.R;
import tw.com.belveren.core.base.BaseBottomSheetDialogFragment;
import tw.com.belveren.core.databinding.BelverenSdkFragmentIosBottomSheetBinding;
import tw.com.belveren.core.databinding.BelverenSdkListItemIosBottomSheetBinding;
import tw.com.belveren.core.ui.bottomsheet.model.BottomSheetItemModel;
import tw.com.belveren.core.ui.bottomsheet.model.IosBottomSheetModel;
import tw.com.belveren.core.ui.bottomsheet.presenter.BottomSheetItemPresenter;
import tw.com.belveren.core.ui.bottomsheet.presenter.IosBottomSheetPresenter;

/**
 * The iOS-style choice sheet (written from its callers): an optional title, one row per
 * {@link BottomSheetItem}, and an optional cancel row. A chosen row goes to the
 * {@link Listener} with the request code given to {@link #newInstance}, and the sheet closes.
 * (Java, so that callers may write {@code listener = x} or {@code setListener(x)}.)
 */
public class IosBottomSheetFragment extends BaseBottomSheetDialogFragment implements IosBottomSheetPresenter.ViewI {

    public interface Listener {
        void onSelectBottomSheetItem(int reqCode, @NonNull BottomSheetItem data);
    }

    private static final String ARG_TITLE = "title";
    private static final String ARG_LIST = "list";
    private static final String ARG_SHOW_CANCEL = "show_cancel";
    private static final String ARG_REQ_CODE = "req_code";

    /**
     * Held only in this field and never put in the arguments, so a sheet that the system recreates
     * has no listener until a caller sets it again; a tap then still closes the sheet.
     */
    @Nullable
    private Listener listener;

    public static IosBottomSheetFragment newInstance(String title, List<BottomSheetItem> list, boolean showCancel, int reqCode) {
        IosBottomSheetFragment fragment = new IosBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        // Copying into an ArrayList gives putSerializable a Serializable list whatever List type
        // the caller passed, and later changes to the caller's list do not reach the sheet.
        args.putSerializable(ARG_LIST, new ArrayList<>(list));
        args.putBoolean(ARG_SHOW_CANCEL, showCancel);
        args.putInt(ARG_REQ_CODE, reqCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    public Listener getListener() {
        return listener;
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        IosBottomSheetModel model = new IosBottomSheetModel();
        // Bundle.getString with a default returns that default both when the key is missing and
        // when a null title was stored, so a null title shows no title row.
        model.getTitle().set(args.getString(ARG_TITLE, ""));
        model.getShowCancel().set(args.getBoolean(ARG_SHOW_CANCEL, true));
        // The unchecked cast relies on newInstance having stored an ArrayList of BottomSheetItem;
        // a missing list becomes an empty one, giving a sheet with only the title and cancel rows.
        List<BottomSheetItem> list = (List<BottomSheetItem>) args.getSerializable(ARG_LIST);
        if (list == null) {
            list = new ArrayList<>();
        }
        int reqCode = args.getInt(ARG_REQ_CODE);
        IosBottomSheetPresenter presenter = new IosBottomSheetPresenter(model, this, list, reqCode);

        BelverenSdkFragmentIosBottomSheetBinding binding =
                BelverenSdkFragmentIosBottomSheetBinding.inflate(inflater, container, false);
        LinearLayout root = (LinearLayout) binding.getRoot();

        String title = model.getTitle().get();
        if (title != null && !title.isEmpty()) {
            root.addView(newRow(title, null));
        }
        for (int i = 0; i < list.size(); i++) {
            BottomSheetItem item = list.get(i);
            BelverenSdkListItemIosBottomSheetBinding row =
                    BelverenSdkListItemIosBottomSheetBinding.inflate(inflater, root, false);
            BottomSheetItemModel rowModel = new BottomSheetItemModel();
            rowModel.setData(item);
            // True only for the final item, e.g. for three items only index 2; the row layout
            // reads it through its bound model.
            rowModel.isTheLastItem().set(i == list.size() - 1);
            // Reports first and then dismisses, so the listener runs while the sheet is still
            // attached; returning Unit.INSTANCE satisfies the Kotlin function type as Java sees
            // it.
            BottomSheetItemPresenter rowPresenter = new BottomSheetItemPresenter(item, chosen -> {
                if (listener != null) {
                    listener.onSelectBottomSheetItem(reqCode, chosen);
                }
                dismiss();
                return kotlin.Unit.INSTANCE;
            });
            row.setModel(rowModel);
            row.setPresenter(rowPresenter);
            row.tvLabel.setText(item.getItemText());
            row.rlListItemRoot.setOnClickListener(v -> rowPresenter.onClickItem());
            root.addView(row.getRoot());
        }
        if (Boolean.TRUE.equals(model.getShowCancel().get())) {
            root.addView(newRow(getString(R.string.belveren_sdk_default_alert_btn_cancel), v -> presenter.onClickCancel()));
        }
        return root;
    }

    private TextView newRow(String text, @Nullable View.OnClickListener onClick) {
        TextView view = new TextView(requireContext());
        // 16 dp in pixels, truncated: density 1.5 gives 24 and density 2.625 gives 42.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        if (onClick != null) {
            view.setOnClickListener(onClick);
        }
        return view;
    }

    @Override
    public void onClickCancel() {
        dismiss();
    }
}
