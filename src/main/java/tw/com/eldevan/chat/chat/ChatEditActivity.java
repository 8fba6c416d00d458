/*
 * Builds a new group chat from a name, an optional avatar and a member list, then opens the chat
 * screen. Member ids arrive in the launching intent as groupUsersId, are resolved to User objects
 * by showGroupUser and shown in a RecyclerView inside a bottom sheet; removing a member there
 * rewrites groupUsersId. Tapping the avatar checks permissions, picks an image and sends it to
 * CropImageActivity, whose result fills mAvatarPath and mBmp. Tapping done shows a loading dialog
 * and calls createChat, which posts the chat to the server. On success it uploads the avatar first
 * when mBmp is set, then calls goToChatActivity.
 */
package tw.com.eldevan.chat.chat;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import tw.com.eldevan.chat.R;
import tw.com.eldevan.chat.cache.Me;
import tw.com.eldevan.chat.cache.MyFriend;
import tw.com.eldevan.chat.connect.Connection;
import tw.com.eldevan.chat.connect.NativeJNI;
import tw.com.eldevan.chat.connect.PostChatsRequest;
import tw.com.eldevan.chat.connect.PostChatsResponse;
import tw.com.eldevan.chat.connect.RetrofitManager;
import tw.com.eldevan.chat.cropimage.CropImageActivity;
import tw.com.eldevan.chat.dao.TimelineEvent;
import tw.com.eldevan.chat.dao.User;
import tw.com.eldevan.chat.dialog.CustomDialogType3;
import tw.com.eldevan.chat.member.SelectMemberAdapter;
import tw.com.eldevan.chat.talk.MainTalkActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import tw.com.eldevan.chat.util.DialogHelper;
import tw.com.eldevan.chat.util.FileHelper;
import tw.com.eldevan.chat.util.HttpUploader;
import tw.com.eldevan.chat.util.ImageCacheHelper;
import tw.com.eldevan.chat.util.PermissionHelper;
import tw.com.eldevan.chat.util.StringUtils;
import tw.com.eldevan.chat.util.ToastHelper;

/**
 * 建立群組聊天室：設定名稱、頭像與成員
 *
 */
public class ChatEditActivity extends Activity {

    /**
     * Counter label showing the name length against chatroomNameLenght, as "12/30".
     */
    private TextView editLenght;
    private EditText editName;
    private TextView done;
    private ArrayList<User> mList = null;
    private String groupId;
    /**
     * Member ids sent to the server as the chat's user list; onCreate replaces null with an empty
     * array when extras exist, and the remove listener rebuilds it.
     */
    private String groupUsersId[] = null;
    private SelectMemberAdapter mSelectAdapter;
    private ChatEditAdapter mAdapter;
    private Dialog mDialog;

    /**
     * Set from the server response in createChat, then used for the avatar upload, the cache keys
     * and the extra passed to MainTalkActivity.
     */
    private String chatId;

    /**
     * Get photo from local storage code
     */
    public static final int RESULT_GET_PHOTO = 1000;
    /**
     * Request code for CropImageActivity; both the gallery and the camera paths end here.
     */
    public static final int RESULT_GET_PHOTO_FROM_CROP = 1001;
    /**
     * Camera result code; the bitmap is read from the intent's "data" extra, then rotated, saved
     * and cropped.
     */
    public static final int RESULT_GET_PHOTO_FROM_CAMERA = 1002;


    private RoundedImageView avatar;
    private Bitmap mBitmap;
    private RecyclerView mListView;
    /**
     * Cap used only by the counter: a 35-character name shows "30/30".
     */
    private static final int chatroomNameLenght = 30;
    public static final int ACTIVITY_REQUEST_CODE = 7091;

    private String mFilePath;
    /**
     * Filled from Me when done is tapped; a null value stops creation before the dialog shows.
     */
    private String meGroupUserId;
    private String chatTitle;
    private TextView mChatMemberSelect;
    private ImageView mMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_chat);
        // Opens the keyboard with the screen so the name field, focused below, can be typed into
        // at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // The loading dialog cannot be cancelled, so the user waits for the server; each response
        // branch in createChat dismisses it.
        mDialog = DialogHelper.getLoadingDialog(this);
        mDialog.setCancelable(false);

        View bottomSheet = findViewById(R.id.bottom_sheet);
        // Declared final so the mMore click listener can read and change the same sheet state.
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Expanded shows members in a 5-column grid; collapsed goes back to the single
                // horizontal row set up at startup.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    GridLayoutManager layoutManager = new GridLayoutManager(ChatEditActivity.this, 5);
                    mListView.setLayoutManager(layoutManager);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    mListView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
                    mListView.setHasFixedSize(true);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                groupId = bundle.getString("groupId");
                groupUsersId = bundle.getStringArray("groupUsersId");
                String blBranchesDepartsStr = bundle.getString("blBranchList");
                List<String> usersIdList;
                // Makes sure groupUsersId is never null once extras exist: with no ids it becomes
                // a zero-length array, so later .length and Arrays.asList calls work.
                if (groupUsersId != null) {
                    usersIdList = new ArrayList<String>(Arrays.asList(groupUsersId));
                } else {
                    usersIdList = new ArrayList<String>();
                }
                if (groupUsersId == null) {
                    groupUsersId = new String[usersIdList.size()];
                }
                // The array has exactly the list's size, so toArray fills it in place rather than
                // allocating another.
                usersIdList.toArray(groupUsersId);

                // Each entry of the blBranchList JSON needs "bn" (name) and "bi" (id) keys; a
                // missing key throws JSONException, which is printed and ends the loop.
                if (!StringUtils.isEmpty(blBranchesDepartsStr)) {
                    try {
                        JSONArray blBranchesDepartsJSONArray = new JSONArray(blBranchesDepartsStr);
                        List<TimelineEvent.TargetUser.Branch> branchList = new ArrayList<>();

                        for (int i = 0; i < blBranchesDepartsJSONArray.length(); i++) {
                            JSONObject jsonObject = (JSONObject) blBranchesDepartsJSONArray.get(i);
                            String blBementName = jsonObject.getString("bn");
                            String blBementId = jsonObject.getString(("bi"));

                            TimelineEvent.TargetUser.Branch landBranch = new TimelineEvent.TargetUser.Branch();
                            landBranch.setBranchName(blBementName);
                            landBranch.setBranchId(blBementId);
                            branchList.add(landBranch);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        done = (TextView) findViewById(R.id.next);
        done.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no logged-in user id, the tap is ignored and no dialog or request happens.
                meGroupUserId = Me.getUserId();
                if (meGroupUserId == null) {
                    return;
                }
                // Guards against showing the dialog twice on repeated taps.
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
                createChat();
            }
        });
        avatar = findViewById(R.id.group_avatar);
        avatar.setCornerRadius(R.dimen.PXP500_PX);
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted to go straight to
                // getPhoto; otherwise both are requested and onRequestPermissionsResult continues
                // the flow.
                int mCamera = ActivityCompat.checkSelfPermission(ChatEditActivity.this, Manifest.permission.CAMERA);
                int mWriteE = ActivityCompat.checkSelfPermission(ChatEditActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (mCamera == PackageManager.PERMISSION_GRANTED && mWriteE == PackageManager.PERMISSION_GRANTED) {
                    getPhoto();
                } else {
                    //請求權限
                    ActivityCompat.requestPermissions(ChatEditActivity.this,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PermissionHelper.PERMISSION_RESPONSE);
                }
            }
        });

        editName = (EditText) findViewById(R.id.edit_name);
        editName.requestFocus();
        editLenght = (TextView) findViewById(R.id.group_name_lenght);
        // Starts the counter at zero before any text is entered.
        editLenght.setText("0/" + chatroomNameLenght);
        mChatMemberSelect = (TextView) findViewById(R.id.chat_member_select);

        editName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s. A length of zero disables done, any other length
                // enables it, and the counter is capped at 30.
                int length = editName.getText().length();
                if (length > chatroomNameLenght) {
                    length = chatroomNameLenght;
                }
                editLenght.setText(length + "/" + chatroomNameLenght);
                if (length == 0) {
                    setDoneButtonEnable(false);
                } else {
                    setDoneButtonEnable(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mListView = (RecyclerView) findViewById(R.id.user_listview);
        mListView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        mListView.setHasFixedSize(true);

        mSelectAdapter = new SelectMemberAdapter(this);
        mListView.setAdapter(mSelectAdapter);
        // Removing a member drops the first matching id from groupUsersId and refreshes the
        // "selected" label, which is built from mList's size.
        mSelectAdapter.setOnRemoveListener(new SelectMemberAdapter.OnRemoveListener() {
            @Override
            public void OnRemoveUser(User user) {
                List<String> userIdList = new ArrayList<>(Arrays.asList(groupUsersId));
                userIdList.remove(user.getUserId());

                groupUsersId = userIdList.toArray(new String[userIdList.size()]);
                String total = String.format(getString(R.string._325_tex_selected), String.valueOf(mList.size()));
                mChatMemberSelect.setText(total);
            }
        });
        // Must run after mChatMemberSelect and mSelectAdapter exist, because it writes to both.
        showGroupUser();

        // Sets the first done state, since the text watcher fires only on later edits.
        if (editName.getText().length() == 0) {
            setDoneButtonEnable(false);
        } else {
            setDoneButtonEnable(true);
        }

        mMore = findViewById(R.id.chat_member_more);
        mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between expanded and collapsed; while the sheet is dragging or settling,
                // a tap does nothing.
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

    }

    /**
     * Opens the system image picker; the chosen Uri comes back to onActivityResult under
     * RESULT_GET_PHOTO.
     */
    private void getPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, RESULT_GET_PHOTO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // isSuccess turns false if any permission is denied. An empty grantResults array leaves it
        // true, so getPhoto still runs.
        if (requestCode == PermissionHelper.PERMISSION_RESPONSE) {
            boolean isSuccess = true;
            for (int index = 0; index < grantResults.length; index++) {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    isSuccess = false;
                }
            }
            if (!isSuccess) {
                // On denial, the left button just closes the dialog and the right button opens
                // this app's system settings page so permissions can be granted there.
                CustomDialogType3 dialog = new CustomDialogType3(ChatEditActivity.this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.
                        //左
                                setPositiveButton(getString(R.string.s_拒絕), dialog.new CustomOnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //nothing to do
                            }
                        }).
                        //右
                                setNegativeButton(getString(R.string.s_前往設定), dialog.new CustomOnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent =
                                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.parse("package:" + ChatEditActivity.this.getPackageName()));
                                startActivity(intent);
                            }
                        }).
                        //主文
                                setContentText(getString(R.string.s_允許存取)).
                        show();
            } else {

                getPhoto();
            }
        }
    }

    /**
     * Only a null intent is checked, not resultCode, so a cancelled pick or crop with no data
     * changes nothing.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            // check avatar and intent is not null.
            if (avatar != null && intent != null) {
                switch (requestCode) {
                    // Sends the picked Uri to CropImageActivity with an 800 x 800 target; its
                    // result arrives as RESULT_GET_PHOTO_FROM_CROP.
                    case RESULT_GET_PHOTO:
                        Uri listPhotoURI = intent.getData();
                        Intent iData = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("path", listPhotoURI.toString());
                        bundle.putInt("width", 800);
                        bundle.putInt("height", 800);
                        iData.putExtras(bundle);
                        iData.setClass(this, CropImageActivity.class);
                        startActivityForResult(iData, RESULT_GET_PHOTO_FROM_CROP);
                        break;
                    // mAvatarPath is stored even when null. A non-null path is decoded into mBmp,
                    // and a non-null mBmp makes createChat upload the avatar.
                    case RESULT_GET_PHOTO_FROM_CROP:
                        String filePath = intent.getStringExtra("cropImagePath");
                        mAvatarPath = filePath;
                        if (filePath != null) {
                            mBmp = BitmapFactory.decodeFile(filePath);
                            avatar.setImageBitmap(mBmp);
                        }
                        break;
                    case RESULT_GET_PHOTO_FROM_CAMERA:
                        Bundle extras = intent.getExtras();
                        Bitmap mbitmap = null;
                        if (extras == null) {
                            mbitmap = null;
                        } else {
                            mbitmap = (Bitmap) intent.getExtras().get("data");
                        }
                        if (mbitmap == null) {
                        } else {
                            // 判斷圖片旋轉問題
                            FileOutputStream fos = null;
                            try {
                                Date date = new Date();
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                                String imagePathName = FileHelper.DIRECTORY_PICTURE;
                                // The file name is a second-resolution timestamp with a .png
                                // extension, inside FileHelper's picture directory.
                                File imgFile = new File(imagePathName, sdf.format(date) + ".png");
                                fos = new FileOutputStream(imgFile);
                                ExifInterface exifInterface = new ExifInterface(imgFile.toString());

                                // Orientation 6 turns the bitmap 90 degrees, 8 turns it 270, 3
                                // turns it 180, and 0 also turns it 90; any other value leaves it
                                // as is.
                                if (exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("6")) {
                                    mbitmap = rotate(mbitmap, 90);
                                } else if (exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("8")) {
                                    mbitmap = rotate(mbitmap, 270);
                                } else if (exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("3")) {
                                    mbitmap = rotate(mbitmap, 180);
                                } else if (exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("0")) {
                                    mbitmap = rotate(mbitmap, 90);
                                }
                                // PNG is lossless, so the quality value 100 has no effect on the
                                // output.
                                mbitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                fos.flush();
                                fos.close();

                                // The saved file goes through the same crop step as a gallery
                                // pick, so both paths end in RESULT_GET_PHOTO_FROM_CROP.
                                Uri takePhotoURI = Uri.fromFile(imgFile);
                                Intent cropIntent = new Intent();
                                Bundle cropBundle = new Bundle();
                                cropBundle.putString("path", takePhotoURI.toString());
                                cropBundle.putInt("width", 800);
                                cropBundle.putInt("height", 800);
                                cropIntent.putExtras(cropBundle);
                                cropIntent.setClass(this, CropImageActivity.class);
                                startActivityForResult(cropIntent, RESULT_GET_PHOTO_FROM_CROP);


                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                // Closes the stream if an exception was thrown before the close
                                // above; close errors are ignored.
                                if (fos != null) {
                                    try {
                                        fos.close();
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        } finally {

        }
    }

    /**
     * Returns a new bitmap rotated about the origin with filtering on; createBitmap fits the
     * result to the rotated bounds, so a 100x50 image turned 90 degrees comes out 50x100.
     */
    public static Bitmap rotate(Bitmap bitmap, int degree) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Matrix mtx = new Matrix();
        mtx.setRotate(degree);

        return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
    }

    @SuppressWarnings("unchecked")
    private void showGroupUser() {
        // Resolves each id through MyFriend and skips ids with no cached friend, so mList can be
        // shorter than groupUsersId. A null or empty id array leaves mList null and the label
        // unchanged.
        mList = new ArrayList<User>();
        boolean isFilled = false;

        if (groupUsersId != null && groupUsersId.length > 0) {
            for (String strUserId : groupUsersId) {
                User userFriend = MyFriend.getUserByUserId(strUserId);
                if (userFriend != null) {
                    mList.add(userFriend);
                }
            }
            isFilled = true;
        }
        if (!isFilled) {
            mList = null;
            return;
        }
        String total = String.format(getString(R.string._325_tex_selected), String.valueOf(mList.size()));
        mChatMemberSelect.setText(total);
        mSelectAdapter.setUserList(mList);

        // ChatEditAdapter wraps the same mList object that the select adapter shows.
        mAdapter = new ChatEditAdapter(this, mList);
        mAdapter.notifyDataSetChanged();
    }


    protected void onPause() {
        super.onPause();
        //切換軟鍵盤顯示狀態
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // Asks the input method to hide the keyboard when the screen leaves the foreground;
        // HIDE_NOT_ALWAYS leaves it open if the user forced it open.
        imm.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * Avatar path and bitmap from the crop step; createChat reads both, and HttpUploader uploads
     * the file at this path.
     */
    String mAvatarPath = null;
    Bitmap mBmp = null;

    /**
     * Enabled uses the main theme colour; disabled uses the same blue with a 0x77 alpha prefix, so
     * it looks faded.
     */
    public void setDoneButtonEnable(boolean set) {
        if (set == true) {
            done.setTextColor(ContextCompat.getColor(this, R.color.eim_main_color));
        } else {
            done.setTextColor(Color.parseColor("#770085CA"));
        }
        done.setEnabled(set);
    }

    /**
     * create chat
     */
    private void createChat() {
        // groupUsersId is null only when the activity started without extras; in that case nothing
        // is sent and the dialog stays shown.
        if (groupUsersId == null) {
            return;
        }
        if (editName.length() == 0) {
            // Falls back to "chatroom" as the title when the name is empty.
            chatTitle = "chatroom";
        } else {
            chatTitle = editName.getText().toString();
        }

        PostChatsRequest request = new PostChatsRequest();
        request.setChatName(chatTitle);
        request.setType(1);
        // An empty member array leaves the request's user list unset instead of sending an empty
        // list.
        if (groupUsersId.length > 0) {
            request.setUserList(new ArrayList<>(Arrays.asList(groupUsersId)));
        }

        Call<PostChatsResponse> call = RetrofitManager.getAPIService()
                .postChats(request);
        call.enqueue(new Connection<PostChatsResponse>() {

            @Override
            public void receiveResponse(PostChatsResponse response) {
                // Member count read when the response arrives; goToChatActivity gets one more than
                // this.
                int chatroomCnt = groupUsersId.length;
                if (response.isSuccess()) {
                    chatId = response.getChatId();
                    // With no avatar, the chat opens right away; otherwise opening waits for the
                    // upload callback below.
                    if (mBmp == null) {
                        goToChatActivity(chatroomCnt + 1);
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    } else {
                        HttpUploader uploader = new HttpUploader();
                        uploader.putGroupChatroomAvatar(chatId, mAvatarPath);
                        uploader.setOnPutFinishListener(result -> {
                            // Only a successful upload refreshes the caches: old memory and disk
                            // entries for this chat are removed, then the new bitmap and file
                            // bytes are stored under the same keys.
                            if (result == HttpUploader.HTTP_OK) {

                                String chatroomAvatarKey = ImageCacheHelper.getChatroomAvatarKey(chatId);
                                String ogChatroomAvatarKey = ImageCacheHelper.getOgChatroomAvatarKey(chatId);
                                ImageCacheHelper.removeCacheChatroomAvatarBitmap(chatroomAvatarKey);
                                ImageCacheHelper.removeCacheImageFromDir(ogChatroomAvatarKey);
                                ImageCacheHelper.putBitmap(chatroomAvatarKey, mBmp);
                                ImageCacheHelper.putCacheImageToDir(ogChatroomAvatarKey, NativeJNI.getByteArrayFromFilePath(mAvatarPath));
                            }
                            // the members picked and the creator, as without an avatar
                            goToChatActivity(chatroomCnt + 1);
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                        });
                    }
                } else {
                    // With no network, a generic connection toast is shown. Other failures show
                    // the server's message when it is not empty, and a retry hint otherwise. The
                    // dialog is dismissed in both cases.
                    if (response.isNoNetWork()) {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        ToastHelper.show(ChatEditActivity.this, R.string.warning_connect_error_default, Toast.LENGTH_LONG);
                    } else {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        if (response.getRspMessage() != null && !response.getRspMessage().equals("")) {
                            ToastHelper.show(ChatEditActivity.this, response.getRspMessage(), Toast.LENGTH_LONG);
                        } else
                            ToastHelper.show(ChatEditActivity.this, R.string.warning_connect_error_unstable_and_retry, Toast.LENGTH_LONG);

                        return;
                    }
                }
            }

            @Override
            public void backgroundDone(PostChatsResponse response) {
            }
        });
    }


    /**
	 * 進入會話模式
	 */
	private void goToChatActivity(int chatRoomCnt) {
        // finish() does not end this method, so the chat screen still starts after RESULT_OK is
        // set. A count of 0 or less is sent as 0; for example, 3 picked members arrive as 4.
        setResult(RESULT_OK, new Intent());
		finish();
        Intent mIntent = new Intent(this, MainTalkActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", chatTitle);
        bundle.putString("chatId", chatId);
        bundle.putString("oneByOneId", "");//one2One用的
        bundle.putBoolean("chatroomTypeIsOneByOne", false);//one2One用的
        // MainTalkActivity receives the title, chatId, empty one-to-one fields and the member
        // count through this bundle.
        bundle.putBoolean("isFinishListener", true);
        if (chatRoomCnt > 0) {
            bundle.putInt("chatroomCnt", chatRoomCnt);
        } else {
            bundle.putInt("chatroomCnt", 0);
        }
        mIntent.putExtras(bundle);
        startActivity(mIntent);

	}

}
