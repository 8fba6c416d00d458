/*
 * Turns horizontal swipes on chat list rows into revealed button menus. Instead of letting
 * ItemTouchHelper move the row, onChildDraw translates the holder's inner linearLayout itself and
 * snaps it open or closed on release. A touch listener on the RecyclerView, reinstalled on every
 * draw, records down, move and up events in flags that the next onChildDraw reads, and maps taps
 * on revealed buttons to SwipeControllerActions callbacks.
 */
package tw.com.eldevan.chat.chat;

import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

class SwipeController extends ItemTouchHelper.Callback {
    private boolean swipeBack = true;
    private RecyclerView.ViewHolder currentItemViewHolder = null;
    private boolean isScroll = false;
    /**
     * STATUS_LEFT means the left menu is revealed (positive translation); STATUS_RIGHT means the
     * right menu is revealed (negative translation).
     */
    private static int STATUS_CLOSE = 0;
    private static int STATUS_LEFT = 1;
    private static int STATUS_RIGHT = 2;
    private int status = STATUS_CLOSE;
    private float lastDx = 0;
    private boolean isUp = false;
    private boolean isMove = false;
    private SwipeControllerActions buttonsActions = null;

    public SwipeController(SwipeControllerActions buttonsActions) {
        this.buttonsActions = buttonsActions;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags are 0, so rows can be swiped either way but never reordered; onSwiped does
        // nothing, so a swipe never removes a row.
        int swipeFlags = ItemTouchHelper.LEFT |  ItemTouchHelper.RIGHT;
        return makeMovementFlags(0, swipeFlags);
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    public SwipeControllerActions getButtonsActions() {
        return buttonsActions;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The default translation is applied only for pure vertical offsets, which leaves
        // horizontal motion to the manual translation below.
        if (dY != 0f && dX == 0f) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        ChatListAdapter.ChatLinearViewHolder holder = (ChatListAdapter.ChatLinearViewHolder) viewHolder;
        setTouchListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        // Starting on a different row closes both the old row and the new row before anything
        // else.
        if (currentItemViewHolder != null && currentItemViewHolder != viewHolder) {
            ((ChatListAdapter.ChatLinearViewHolder) currentItemViewHolder).linearLayout.setTranslationX(0);
            holder.linearLayout.setTranslationX(0);
            status = STATUS_CLOSE;
        }

        if(isScroll){
            return;
        }

        // After a button tap, swipe handling is suspended. Each frame in this state posts another
        // reset, so handling resumes about 500 ms after the first suppressed frame.
        if(!swipeBack){
            Handler handler =  new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeBack = true;
                }
            }, 500);
            return;
        }

        // Only moves between DOWN and UP shift the row, by the change in dX since the last frame.
        if (isMove) {
            if (status == STATUS_CLOSE) {
                // Closed row moving left: lastDx -50 and dX -80 shift it by -30, clamped at minus
                // half the right menu's width (-200 for a 400 px menu). Moving right, it is
                // clamped at the left menu's full width.
                if (lastDx > dX) {
                    float tmpdx = holder.linearLayout.getTranslationX() + (dX - lastDx);
                    if (tmpdx < -holder.chat_menu.getWidth()/2){
                        tmpdx = -holder.chat_menu.getWidth()/2;
                    }
                    holder.linearLayout.setTranslationX(tmpdx);
                } else {
                    float tmpdx = holder.linearLayout.getTranslationX() + (dX - lastDx);
                    if (tmpdx > holder.chat_menu_left.getWidth()){
                        tmpdx = holder.chat_menu_left.getWidth();
                    }
                    holder.linearLayout.setTranslationX(tmpdx);
                }
            } else if (status == STATUS_LEFT){
                // An open left menu can only be pushed back toward 0, never further right.
                if (lastDx > dX) {
                    float tmpdx = holder.linearLayout.getTranslationX() - (lastDx - dX);
                    if (tmpdx < 0){
                        tmpdx = 0;
                    }
                    holder.linearLayout.setTranslationX(tmpdx);
                }
            } else if (status == STATUS_RIGHT){
                // An open right menu can only be pushed back toward 0.
                if (dX > lastDx) {
                    float tmpdx = holder.linearLayout.getTranslationX() - (lastDx - dX);
                    if (tmpdx > 0){
                        tmpdx = 0;
                    }
                    holder.linearLayout.setTranslationX(tmpdx);
                }
            }
        }

        lastDx = dX;

        // Snapping on release: reaching half the left menu's width opens it fully. Reaching a
        // quarter of the right menu's width to the left (-100 for 400 px) opens it to -200. The <
        // 0 test keeps a zero-width right menu from marking an unmoved row as open.
        if (isUp) {
            isUp = false;
            if (holder.linearLayout.getTranslationX() >= holder.chat_menu_left.getWidth()/2) {
                holder.linearLayout.setTranslationX(holder.chat_menu_left.getWidth());
                status = STATUS_LEFT;
            } else if (holder.linearLayout.getTranslationX()  <= -holder.chat_menu.getWidth()/4 && holder.linearLayout.getTranslationX() < 0){
                holder.linearLayout.setTranslationX(-holder.chat_menu.getWidth()/2);
                status = STATUS_RIGHT;
            } else {
                holder.linearLayout.setTranslationX(0);
                status = STATUS_CLOSE;
            }
        }

        currentItemViewHolder = viewHolder;

    }

    public void setScroll(boolean scroll) {
        this.isScroll = scroll;
    }

    /**
     * Replaces the RecyclerView's touch listener on every call, so the handler always uses the
     * latest draw arguments and holder.
     */
    private void setTouchListener(final Canvas c,
                                  final RecyclerView recyclerView,
                                  final RecyclerView.ViewHolder viewHolder,
                                  final float dX, final float dY,
                                  final int actionState,
                                  final boolean isCurrentlyActive) {

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                ChatListAdapter.ChatLinearViewHolder holder = (ChatListAdapter.ChatLinearViewHolder) viewHolder;
                // Raw screen coordinates are compared with widths measured from 0, so the hit
                // zones match only if the row starts at the screen's left edge.
                Point downPt = new Point((int)event.getRawX(), (int)event.getRawY());

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isUp = false;
                    isMove = false;
                    int tw = holder.chat_menu_left.getWidth();
                    int vw = holder.itemView.getWidth();
                    int tw_ = holder.chat_menu.getWidth();
                    int tv_x = (int)holder.linearLayout.getTranslationX();
                    // 選擇左邊動作
                    if(tv_x>0){
                        // A left menu narrower than the right one is treated as a single top
                        // button; otherwise its halves split into top and read.
                        if(tw < tw_) {
                            if (downPt.x >0 && downPt.x < tw) {
                                // Each hit redraws the row with dX 0, pauses swipe handling, and
                                // then reports the adapter position.
                                SwipeController.super.onChildDraw(c, recyclerView, viewHolder, 0, dY, actionState, isCurrentlyActive);
                                swipeBack = false;
                                buttonsActions.onTopClicked(holder.getAdapterPosition());
                            }
                        }else {
                            if (downPt.x > 0 && downPt.x < (tw / 2)) {
                                SwipeController.super.onChildDraw(c, recyclerView, viewHolder, 0, dY, actionState, isCurrentlyActive);
                                swipeBack = false;
                                buttonsActions.onTopClicked(holder.getAdapterPosition());
                            } else if (downPt.x > (tw / 2) && downPt.x < tw ) {
                                SwipeController.super.onChildDraw(c, recyclerView, viewHolder, 0, dY, actionState, isCurrentlyActive);
                                swipeBack = false;
                                buttonsActions.onReadClicked(holder.getAdapterPosition());
                            }
                        }
                    } else if (tv_x < 0) {// 選擇右邊動作
                        // Right-side zones count back from the row width: with vw 1080 and tw_
                        // 400, x in (680, 880) mutes and x in (880, 1080) deletes; exact
                        // boundaries hit nothing.
                        if (downPt.x > vw - tw_ && (downPt.x < vw -  (tw_/2) )) {
                            SwipeController.super.onChildDraw(c, recyclerView, viewHolder, 0, dY, actionState, isCurrentlyActive);
                            swipeBack = false;
                            buttonsActions.onCloseNotifiClicked(holder.getAdapterPosition());
                        } else if (downPt.x > (vw - (tw_ / 2)) && downPt.x < vw) {
                            SwipeController.super.onChildDraw(c, recyclerView, viewHolder, 0, dY, actionState, isCurrentlyActive);
                            swipeBack = false;
                            buttonsActions.onDeleteClicked(holder.getAdapterPosition());
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    isMove = true;
                    if(isScroll) {
                        swipeBack = false;
                        SwipeController.super.onChildDraw(c, recyclerView, viewHolder, 0, dY, actionState, isCurrentlyActive);
                    }
                }else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only flags are set here; the snap happens in the next onChildDraw.
                    isUp = true;
                    isMove = false;
                }
                return false;
            }
        });
    }
}
