/*
 * Binds a ConstraintLayout root holding a RecyclerView and a view whose own children are bound by
 * ItemCoffeeDeliveryBinding. bind finds that view under item_coffee_delivery, hands it to
 * ItemCoffeeDeliveryBinding.bind, and stores the resulting binding instead of the raw view.
 * inflate builds the tree and passes it to bind.
 */
package tw.com.eldevan.www.familymark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tw.com.eldevan.www.familymark.R;

public final class ActivityCoffeeStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, built from the view found under item_coffee_delivery.
   */
  @NonNull
  public final ItemCoffeeDeliveryBinding itemCoffeeDelivery;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCoffeeStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemCoffeeDeliveryBinding itemCoffeeDelivery,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.itemCoffeeDelivery = itemCoffeeDelivery;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoffeeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoffeeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coffee_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoffeeStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.item_coffee_delivery;
      // Held as a plain View because only the nested bind needs it; a null here breaks out before
      // that call.
      View itemCoffeeDelivery = rootView.findViewById(id);
      if (itemCoffeeDelivery == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method at once, before recyclerView is
      // looked up.
      ItemCoffeeDeliveryBinding binding_itemCoffeeDelivery = ItemCoffeeDeliveryBinding.bind(itemCoffeeDelivery);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityCoffeeStoreBinding((ConstraintLayout) rootView, binding_itemCoffeeDelivery,
          recyclerView);
    }
    // If item_coffee_delivery itself is missing, this line names it. Failures inside the nested
    // binding propagate as exceptions and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
