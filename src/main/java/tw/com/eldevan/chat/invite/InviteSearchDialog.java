/*
 * Shows a full-screen list of users found either by a scanned code or by a mobile number typed
 * into the search field. A single list, mList, backs the adapter. setSearchList fills it from a
 * caller's barcode lookup, and searchMobile refills it from the server's mobile-number lookup.
 * Each row's add button resolves a User, from the MyFriend cache or built from the row's fields,
 * and opens FriendCardDialog for it.
 */
package tw.com.eldevan.chat.invite;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import retrofit2.Call;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.MyFriend;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.PostBarcodeResponse;
import tw.com.eldevan.chat.connect.PostMobileRequest;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.friend.FriendCardDialog;
import tw.com.eldevan.chat.ui.AvatarView;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.ToastHelper;

public class InviteSearchDialog extends Dialog
{
    private final Context mContext;
    private final Dialog mLoadingDialog;
    /**
     * Replaced in place with clear and addAll rather than reassigned, so the adapter always reads
     * the same list object.
     */
    private final ArrayList<PostBarcodeResponse.Info> mList = new ArrayList<>();
    private AutoCompleteTextView mInvitePhone;
    private View mInviteClear;
    private View mInviteBack;
    private ImageView mInviteSearch;
    private View mNoUser;
    private final RecyclerView mRecyclerView;
    private final InviteAdapter mInviteAdapter;

    public InviteSearchDialog(Context context)
    {
        // Full-screen light Material theme without an action bar.
        super(context, android.R.style.Theme_Material_Light_NoActionBar);

        this.mContext = context;

        View view = LayoutInflater.from(context).inflate(R.layout.invite_search_dialog, null);
        // Content is set before initView, whose findViewById calls search this dialog's content
        // view and would find nothing earlier.
        setContentView(view);

        mLoadingDialog = DialogHelper.getLoadingDialog(mContext);
        // Not cancelable, so Back cannot hide the loading dialog while a mobile search is pending.
        mLoadingDialog.setCancelable(false);

        mRecyclerView = view.findViewById(R.id.invite_recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mInviteAdapter = new InviteAdapter();
        mRecyclerView.setAdapter(mInviteAdapter);

        initView();
    }

    /**
     * The list must not be null, since ArrayList.addAll throws NullPointerException on null; the
     * no-user view's visibility is not changed here.
     */
    public void setSearchList(ArrayList<PostBarcodeResponse.Info> list)
    {
        mList.clear();
        mList.addAll(list);
        mInviteAdapter.notifyDataSetChanged();
    }

    private void initView()
    {
        mNoUser = findViewById(R.id.no_user);

        mInviteBack = findViewById(R.id.invite_back);
        mInviteBack.setOnClickListener(view -> dismiss());

        mInviteClear = findViewById(R.id.invite_clear);
        // The lambda reads mInvitePhone only on click, after the assignment just below has run.
        mInviteClear.setOnClickListener(view -> mInvitePhone.setText(""));

        mInvitePhone = findViewById(R.id.invite_phone);
        mInvitePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Any editor action triggers a search, whatever its actionId, including one with empty
        // text. Returning false leaves the event unconsumed, so the default handling still runs.
        mInvitePhone.setOnEditorActionListener((v, actionId, event) -> {
            searchMobile(mInvitePhone.getText().toString());
            return false;
        });
    }

    private void searchMobile(String phone)
    {
        mLoadingDialog.show();

        PostMobileRequest request = new PostMobileRequest();
        ArrayList<String> list = new ArrayList<>();
        list.add(phone);
        // The typed text is sent as the only entry, without trimming or validation.
        request.setMn(list);

        Call<PostBarcodeResponse> call = RetrofitManager.getAPIService().postMobile(request);
        call.enqueue(new Connection<PostBarcodeResponse>()
        {
            @Override
            public void receiveResponse(PostBarcodeResponse response)
            {
                mLoadingDialog.dismiss();

                if (response.isSuccess())
                {
                    // Cleared before the emptiness check, so a result with a null or empty user
                    // list empties the rows and shows the no-user view.
                    mList.clear();
                    if(response.getUl() != null && response.getUl().size() > 0)
                    {
                        mList.addAll(response.getUl());
                        mNoUser.setVisibility(View.GONE);
                    }
                    else
                    {
                        mNoUser.setVisibility(View.VISIBLE);
                    }

                    mInviteAdapter.notifyDataSetChanged();
                }
                else
                {
                    // On failure the current rows and the no-user view are left unchanged.
                    ToastHelper.show(mContext, response.getServerMsgOrNetWorkErrorMsg(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void backgroundDone(PostBarcodeResponse response)
            {

            }
        });
    }

    /**
     * Reads the enclosing dialog's mList directly, so it must be notified after each change to
     * that list.
     */
    public class InviteAdapter extends RecyclerView.Adapter<InviteAdapter.ViewHolder>
    {
        private InviteAdapter()
        {
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
        {

            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.invite_search_item, viewGroup, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position)
        {
            final PostBarcodeResponse.Info info = mList.get(position);
            // The name falls back from getUn to getBar. For example, Un "" and Bar "ABC" shows
            // "ABC". If both are empty the text is not set, so a recycled holder keeps the
            // previous row's name.
            if(!TextUtils.isEmpty(info.getUn()))
            {
                holder.name.setText(info.getUn());
            }
            else if(!TextUtils.isEmpty(info.getBar()))
            {
                holder.name.setText(info.getBar());
            }

            // An empty avatar URL falls back to the default single-chat drawable.
            if (TextUtils.isEmpty(info.getAou()))
            {
                holder.avatar.setImageResource(R.drawable.preset_chat_list_single);
            }
            else
            {
                holder.avatar.showBitmapByUrl(info.getAou());
            }

            holder.add.setOnClickListener(v ->
            {
                String userId = info.getUi();

                User user = null;

                if (!TextUtils.isEmpty(userId))
                {
                    // A known user from the MyFriend cache is preferred over one built from the
                    // row's fields.
                    user = MyFriend.getUserByUserIdFromAll(userId);
                }

                // When no cached user exists, the ID, avatar, status, type and barcode are copied
                // only if a user ID is present. The name is still filled with the same Un-then-Bar
                // precedence either way.
                if (user == null)
                {
                    user = new User();
                    if (!TextUtils.isEmpty(userId))
                    {
                        user.setUserId(userId);
                        user.setAuo(info.getAou());
                        user.setStatus(info.getSt());
                        user.setType(info.getUtp());
                        user.setBarcode(info.getBar());
                    }

                    if(!TextUtils.isEmpty(info.getUn()))
                    {
                        user.setName(info.getUn());
                    }
                    else if(!TextUtils.isEmpty(info.getBar()))
                    {
                        user.setName(info.getBar());
                    }
                }

                // Status "-2" marks the user as deleted. The null check avoids calling equals on a
                // missing status.
                boolean isDeleted = info.getSt() != null && info.getSt().equals("-2");

                FriendCardDialog friendCardDialog = new FriendCardDialog(mContext, isDeleted, user);
                friendCardDialog.setBarcode(info.getBar());
                friendCardDialog.setIsDialogOpen();

                friendCardDialog.show();
            });
        }

        @Override
        public int getItemCount()
        {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder
        {
            private final AvatarView avatar;
            private final TextView name;
            private final View add;

            public ViewHolder(View itemView)
            {
                super(itemView);
                avatar = itemView.findViewById(R.id.invite_avatar);
                // Avatars are drawn as ovals.
                avatar.setOval(true);

                name = itemView.findViewById(R.id.invite_name);
                add = itemView.findViewById(R.id.invite_add);
            }
        }
    }

}
