/*
 * Declares the views and view model variable of the activity_new_bonus_list layout: the layEmpty
 * placeholder, the rvList list, its swipeRefresh container and the toolbarLayout. mViewModel is
 * held here and read back through getViewModel. setViewModel is left to the subclass, which marks
 * the binding dirty and schedules a rebind. The static inflate and bind overloads create or attach
 * the binding for that layout, the shorter ones using DataBindingUtil.getDefaultComponent().
 */
package tw.com.belveren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNewBonusListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout layEmpty;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout;
    // variables
    @Bindable
    protected tw.com.belveren.core.bonus.viewmodel.NewBonusListViewModel mViewModel;

    /**
     * Views arrive already resolved from the subclass's bindings array; this constructor only
     * stores them.
     */
    protected ActivityNewBonusListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layEmpty
        , androidx.recyclerview.widget.RecyclerView rvList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , tw.com.belveren.core.ui.appbar.ToolbarLayout toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layEmpty = layEmpty;
        this.rvList = rvList;
        this.swipeRefresh = swipeRefresh;
        this.toolbarLayout = toolbarLayout;
    }
    /**
     * Implementations store the view model and trigger a rebind. getViewModel just returns the
     * stored field, which may be null.
     */
    public abstract void setViewModel(@Nullable tw.com.belveren.core.bonus.viewmodel.NewBonusListViewModel viewModel);
    @Nullable
    public tw.com.belveren.core.bonus.viewmodel.NewBonusListViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    @NonNull
    public static ActivityNewBonusListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNewBonusListBinding>inflateInternal(inflater, tw.com.belveren.core.R.layout.activity_new_bonus_list, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityNewBonusListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false attachToRoot inflates a detached hierarchy that the caller adds
        // later.
        return ViewDataBinding.<ActivityNewBonusListBinding>inflateInternal(inflater, tw.com.belveren.core.R.layout.activity_new_bonus_list, null, false, component);
    }
    @NonNull
    public static ActivityNewBonusListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewBonusListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewBonusListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityNewBonusListBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for an existing view against the activity_new_bonus_list layout id
        // and casts it to this type.
        return (ActivityNewBonusListBinding)bind(component, view, tw.com.belveren.core.R.layout.activity_new_bonus_list);
    }

}
