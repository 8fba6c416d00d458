/*
 * Spreads background work over twelve thread pools, one per kind of task, all built together when
 * the shared instance is created. Callers get the instance from getInstance and pass a Runnable to
 * the matching add method, or take a pool directly through a getter. Each pool drains its own
 * queue, so a task waits only behind tasks of its own kind. Eleven pools use unbounded FIFO
 * queues; the album pool uses LifoBlockingDeque, so its newest queued task runs first.
 */
package tw.com.eldevan.chat.util;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    /**
     * Idle time after which a thread above a pool's core size ends; core threads stay alive
     * because core timeout is not enabled here.
     */
    public static final int KEEP_ALIVE_TIME = 3;
    public static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    private static ThreadPoolManager mInstance;
    /**
     * These queues are unbounded, so execute never rejects for lack of space. ThreadPoolExecutor
     * starts threads beyond the core size only when its queue refuses a task, so each pool runs at
     * most its core number of tasks at once.
     */
    private final BlockingQueue<Runnable> mMainTaskQueue = new LinkedBlockingQueue<Runnable>();
    private final BlockingQueue<Runnable> mTimelineTaskQueue = new LinkedBlockingQueue<Runnable>();
    private final BlockingQueue<Runnable> mTimelinePhotoQueue = new LinkedBlockingQueue<Runnable>();
    private final BlockingQueue<Runnable> mAvatarPhotoQueue = new LinkedBlockingQueue<Runnable>();
    private final BlockingQueue<Runnable> mAvatarPhotoDecodeQueue = new LinkedBlockingQueue<Runnable>();
    private final BlockingQueue<Runnable> mGetAllUserQueue = new LinkedBlockingQueue<Runnable>();
    private final BlockingQueue<Runnable> mTalkPhotoQueue = new LinkedBlockingQueue<Runnable>();
    private final BlockingQueue<Runnable> mTalkApiQueue = new LinkedBlockingQueue<Runnable>();
    private final BlockingQueue<Runnable> mSelectPhotoQueue = new LinkedBlockingQueue<Runnable>();
    private final BlockingQueue<Runnable> mPollingQueue = new LinkedBlockingQueue<Runnable>();
    private final BlockingQueue<Runnable> mFileUploadQueue = new LinkedBlockingQueue<Runnable>();
    private final LifoBlockingDeque<Runnable> mTalkAlbumQueue = new LifoBlockingDeque<Runnable>();

    private ThreadPoolExecutor MainTaskExcutor;
    private ThreadPoolExecutor TimelineTaskExcutor;
    private ThreadPoolExecutor TimelinePhotoExcutor;
    private ThreadPoolExecutor AvatarPhotoExcutor;
    private ThreadPoolExecutor AvatarPhotoDecodeExcutor;
    private ThreadPoolExecutor GetAllUserExcutor;
    private ThreadPoolExecutor TalkPhotoExcutor;
    private ThreadPoolExecutor TalkApiExcutor;

    private ThreadPoolExecutor mSelectPhotoExcutor;
    private ThreadPoolExecutor mPollingExcutor;
    private ThreadPoolExecutor mFileUploadExcutor;
    private ThreadPoolExecutor TalkAlbumExcutor;

    public ThreadPoolManager(){
    	// The first number is the core size, the second the maximum. TalkApi and FileUpload have
    	// core 1, so their tasks run one at a time in submission order.
    	MainTaskExcutor = new ThreadPoolExecutor(1, 2, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, mMainTaskQueue);
    	TimelineTaskExcutor = new ThreadPoolExecutor(1, 2, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, mTimelineTaskQueue);
    	TimelinePhotoExcutor = new ThreadPoolExecutor(4, 5, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, mTimelinePhotoQueue);
    	AvatarPhotoExcutor = new ThreadPoolExecutor(4, 5, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, mAvatarPhotoQueue);
    	AvatarPhotoDecodeExcutor = new ThreadPoolExecutor(5, 6, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, mAvatarPhotoDecodeQueue);
    	GetAllUserExcutor = new ThreadPoolExecutor(1, 2, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, mGetAllUserQueue);
    	TalkPhotoExcutor = new ThreadPoolExecutor(4, 5, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, mTalkPhotoQueue);
        TalkApiExcutor = new ThreadPoolExecutor(1, 1, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, mTalkApiQueue);
        mSelectPhotoExcutor = new ThreadPoolExecutor(4, 5, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, mSelectPhotoQueue);
        mPollingExcutor = new ThreadPoolExecutor(4, 5, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, mPollingQueue);
        mFileUploadExcutor = new ThreadPoolExecutor(1, 1, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, mFileUploadQueue);
        // With core 2, the first two album tasks start threads at once. If C, D and E are then
        // queued while both threads are busy, E runs next, then D, then C.
        TalkAlbumExcutor = new ThreadPoolExecutor(2, 3, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, mTalkAlbumQueue);
    }

    /**
     * Builds all twelve pools on the first call and returns that same instance on every later
     * call.
     */
    public static ThreadPoolManager getInstance(){
        if(mInstance == null){
            mInstance = new ThreadPoolManager();
        }
        return mInstance;
    }

    public void addMainTask(Runnable task){
        MainTaskExcutor.execute(task);
    }

    public void addTimelinePhotoTask(Runnable task){
        TimelinePhotoExcutor.execute(task);
    }

    public void addAvatarPhotoTask(Runnable task){
    	AvatarPhotoExcutor.execute(task);
    }

    public void addAvatarPhotoDecodeTask(Runnable task){
        AvatarPhotoDecodeExcutor.execute(task);
    }

    public void addGetAllUserTask(Runnable task){
        GetAllUserExcutor.execute(task);
    }

    public void addTimelineTask(Runnable task){
        TimelineTaskExcutor.execute(task);
    }

    public void addPollingTask(Runnable task){
        mPollingExcutor.execute(task);
    }

    /**
     * Returns an approximate count of threads now running decode tasks, not how many tasks wait in
     * the queue; the download count below works the same way.
     */
    public int getAvatarDecodeQueueSize(){
        return AvatarPhotoDecodeExcutor.getActiveCount();
    }

    public int getAvatarDownloadQueueSize(){
        return AvatarPhotoExcutor.getActiveCount();
    }

    public void addTalkPhotoTask(Runnable task){
        TalkPhotoExcutor.execute(task);
    }
    
    public void addTalkApiTask(Runnable task){
        TalkApiExcutor.execute(task);
    }

    public void addSelectPhotoTask(Runnable task){
        mSelectPhotoExcutor.execute(task);
    }

    public void addTalkAlbumTask(Runnable task){
        TalkAlbumExcutor.execute(task);
    }

    /**
     * Hands out the live pool itself, so a caller can inspect its queue or shut it down; after
     * shutdown, the matching add method throws RejectedExecutionException.
     */
    public ThreadPoolExecutor getTimelinePhotoExcutor(){
        return TimelinePhotoExcutor;
    }
    public ThreadPoolExecutor getTalkPhotoExcutor(){
        return TalkPhotoExcutor;
    }
    public ThreadPoolExecutor getTalkApiExcutor(){
        return TalkApiExcutor;
    }
    public ThreadPoolExecutor getFileUploadExcutor(){
        return mFileUploadExcutor;
    }
    /**
     * Every insert method pushes at the head, while take and poll still remove from the head, so
     * the deque acts as a stack. ThreadPoolExecutor.execute queues tasks through offer, which is
     * what reverses the order.
     */
    public class LifoBlockingDeque<E> extends LinkedBlockingDeque<E> {
        @Override
        public boolean offer(E e) {
            // Offer it to the head of the queue
            return super.offerFirst(e);
        }
        @Override
        public boolean offer(E e, long timeout, TimeUnit unit) throws InterruptedException {
            // Offer it to the head of the queue
            return super.offerFirst(e, timeout, unit);
        }
        @Override
        public boolean add(E e) {
            // Add it to the head of the queue
            return super.offerFirst(e);
        }
        @Override
        public void put(E e) throws InterruptedException {
            // Put it to the head of the queue
            super.putFirst(e);
        }
    }
}
