/*
 * Runs a background upload service as one shared instance: callers register file paths under a
 * task id, rows go into a local database, and a polling thread turns pending rows into uploads.
 * Each round hashes the pending files, asks the configured auth endpoint for presigned URLs in one
 * batch request, then hands each job and its URL to a four-thread pool. Database work is posted to
 * a Handler on a dedicated Looper thread, and upload callbacks update rows and notify the listener
 * of the job's task. jobUploadQueue holds in-flight jobs by key so cancel and remove can abort
 * their HTTP calls.
 */
package com.mk.upload;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mk.upload.callback.FileUploadListener;
import com.mk.upload.callback.JobUploadCallBack;
import com.mk.upload.data.MKCFileUploadJob;
import com.mk.upload.data.MKCFileUploadStatus;
import com.mk.upload.data.MKCFileUploadTaskInfo;
import com.mk.upload.data.MKS3UploadInfo;
import com.mk.upload.db.DbOpenHelper;
import com.mk.upload.exception.FileObtainFailException;
import com.mk.upload.net.OkHttpManager;
import com.mk.upload.net.UploadDealThread;
import com.mk.upload.utils.CLog;
import com.mk.upload.utils.SHA256;
import com.mk.upload.utils.StringUtils;
import com.mk.upload.utils.Utils;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Headers;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileUploadServiceImpl extends Thread implements FileUploadService {

	public static final String TAG = "FileUploadService";
	private static FileUploadServiceImpl fileUploadService;
	/**
	 * Static, so every instance shares it: at most four uploads run at once, and further jobs wait
	 * inside the executor.
	 */
	public static java.util.concurrent.ExecutorService pool
			= Executors.newFixedThreadPool(4);
	
	/**
	 * Looked up at each callback rather than captured, so a listener registered after an upload
	 * has started still receives its later events.
	 */
	Hashtable<String, FileUploadListener> mFileUploadListeners = new Hashtable<String, FileUploadListener>();
	/**
	 * 上下文
	 */
	Context mContext;
	/**
	 * 唯一标识的key-appName
	 */
	String mAppName;
	/**
	 * Sent as the Bearer token and Subsidiary header of each auth request and read at request
	 * time, so setBaseInfo must run before the round that sends the files.
	 */
	String access_token;
	String subsidiary;
	/**
	 * Added as the User-Agent header only when non-null, and also handed to each UploadDealThread.
	 */
	String userAgent;
	/**
	 * 服务器的地址
	 */
	URL mServerURL;
	/**
	 * 数据库操作的 Looper 线程
	 */
	private Thread handlerThread = new Thread() {

		@Override
		public void run() {
			// The Looper must exist before the Handler is built, because the Handler binds to this
			// thread's Looper.
			Looper.prepare();
			// Gets the database helper before the Handler exists, so no posted task can run ahead
			// of it.
			DbOpenHelper.getInstence(mContext);
			handlerLooper = Looper.myLooper();
			// Set last before the loop starts; the constructor spins until this field is non-null,
			// so every public method can post to it.
			mDbHandler = new Handler(handlerLooper);
			// Blocks here running posted tasks; no method in this class quits this Looper.
			Looper.loop();
		}
	};
	/**
	 * 对数据库的操作线程
	 */
	volatile Handler mDbHandler;
	/**
	 * Passed to every UploadDealThread along with its callback.
	 */
	Looper handlerLooper;
	/**
	 * 正在上传的任务，可以在这里停止
	 */
	Hashtable<String, MKCFileUploadJob> jobUploadQueue = new Hashtable<String, MKCFileUploadJob>();
	/**
	 * 为 true 时停止后台循环
	 */
	boolean isStopService = false;

	/**
	 * Reached only through init; starts the database thread but not the polling loop, which init
	 * starts.
	 */
	private FileUploadServiceImpl(Context context) {
		mContext = context;
		this.handlerThread.start();
		try {
			// Waits until handlerThread has set mDbHandler, so that it is set before the first
			// post.
			while (mDbHandler == null) {
				Thread.sleep(10);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps only the part after the last slash and prefixes the id: path "/sdcard/a/b.zip" with id
	 * "t1" gives "t1b.zip"; a null path gives id + "null".
	 */
	private String getKey(String path, String id) {
		if(path != null){
			int last = path.lastIndexOf("/");
			if(last != -1){
				path = path.substring(last+1, path.length());
			}
		}
		return id + path;
	}

	/**
	 * Builds the instance and starts its polling thread on the first call only; later calls ignore
	 * their context and return the same instance.
	 */
	public static final FileUploadService init(Context context) {
		if (fileUploadService == null) {
			fileUploadService = new FileUploadServiceImpl(context);
			fileUploadService.start();
		}
		return fileUploadService;
	}

	/**
	 * 统计任务下各个文件的状态，得到任务的执行情况
	 */
	private MKCFileUploadTaskInfo queryin(String taskId) {
		// Reads rows synchronously on whichever thread calls it, with no posting to the database
		// thread.
		MKCFileUploadTaskInfo taskInfo = new MKCFileUploadTaskInfo();
		List<MKCFileUploadJob> jobs = DbOpenHelper.getInstence(mContext).getJobByTask(taskId);
		long total = 0;
		long unfinished = 0;
		int running = 0;
		int failed = 0;
		int completed = 0;
		for (MKCFileUploadJob job : jobs) {
			total += job.total;
			unfinished += job.unfinished;
			switch (job.status) {
			case MKCFileUploadStatus.MKCFileUploadRunning:
				running++;
				break;
			case MKCFileUploadStatus.MKCFileUploadFailed:
				failed++;
				break;
			case MKCFileUploadStatus.MKCFileUploadCompleted:
				completed++;
				break;
			default:
				break;
			}
		}
		taskInfo.tasks = jobs;
		// Progress is weighted by byte counts: totals 100 and 300 with 50 and 0 unfinished give
		// (400 - 50) / 400 = 0.875; with no rows or zero totals, 0.0 / 0 yields NaN.
		taskInfo.percentage = (total - unfinished) * 1.0 / total;
		taskInfo.taskId = taskId;
		// Precedence is running, then failed, then all completed, else stopped: one running and
		// one failed job report Running; an empty task counts 0 completed of 0 and reports
		// Completed.
		if (running > 0) {
			taskInfo.status = MKCFileUploadStatus.MKCFileUploadRunning;
		} else if (failed > 0) {
			taskInfo.status = MKCFileUploadStatus.MKCFileUploadFailed;
		} else if (completed == jobs.size()) {
			taskInfo.status = MKCFileUploadStatus.MKCFileUploadCompleted;
		} else {
			taskInfo.status = MKCFileUploadStatus.MKCFileUploadStopped;
		}
		return taskInfo;
	}

	/**
	 * 取消上传任务
	 */
	@Override
	public void cancle(final List<String> filePathArray, final String tastId) {
		// 1 移除表中的数据
		mDbHandler.post(new Runnable() {

			@Override
			public void run() {
				// A null or empty list posts a task that does nothing.
				if (filePathArray != null && filePathArray.size() > 0) {
					for (String path : filePathArray) {
						MKCFileUploadJob mmuuJob = jobUploadQueue
								.get(getKey(path, tastId));
						// A job already queued for upload is deleted by job id and its HTTP call
						// cancelled. Otherwise the task's rows with that path are deleted.
						if (mmuuJob != null) {
							// 数据库里删除
							DbOpenHelper.getInstence(mContext).removeJob(
									mmuuJob.jobId);
							if (mmuuJob.getCall() != null) {
								if (!mmuuJob.getCall().isCanceled()) {
								    mmuuJob.getCall().cancel();
								}
							}
							jobUploadQueue.remove(getKey(path, tastId));
						} else {
							// 数据库里移除
							for (MKCFileUploadJob taskJob : DbOpenHelper.getInstence(mContext).getJobByTask(tastId)) {
								if (TextUtils.equals(path, taskJob.path)) {
									DbOpenHelper.getInstence(mContext).removeJob(taskJob.jobId);
								}
							}
						}
					}

				}
			}
		});
		// Gives the posted removal only a 10 ms head start; the method returns without waiting for
		// it to finish.
		try {
			Thread.sleep(10);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Looks the type up by file name in the JDK's built-in map; a file whose name the map does not
	 * know gets application/octet-stream.
	 */
	public String fileMIMEType(String path) {
		String mine = URLConnection.getFileNameMap().getContentTypeFor(path);
		if(mine == null) {
			mine = "application/octet-stream";
		}
		return mine;
	}

	/**
	 * 上传任务的执行 1. 从本地数据库获得需要上传的内容 2. 从服务器获得授权 3. 上传任务
	 */
	public void lifecycle() {
		// Distinct task ids of files that passed the existence check; these are the tasks whose
		// listeners hear about a failed batch request.
		final ArrayList<String> taskIds = new ArrayList<String>();
		final ArrayList<MKCFileUploadJob> sentJobs = new ArrayList<MKCFileUploadJob>();
		try {
			List<MKCFileUploadJob> jobs = DbOpenHelper.getInstence(mContext)
					.getStoped();
			//授权请求参数
			JSONArray mkArray = new JSONArray();
			for (int i = 0, len = jobs.size(); i < len; i++) {
				MKCFileUploadJob job = jobs.get(i);
				// A job already in flight under the same key is cancelled and dropped, so this
				// round requests it again from the start.
				if (this.jobUploadQueue.containsKey(job.getKey())) {
					MKCFileUploadJob mJub = this.jobUploadQueue.get(job.getKey());
					if (mJub.getCall() != null) {
						if (!mJub.getCall().isCanceled()) {
						    mJub.getCall().cancel();
						}
					}
					this.jobUploadQueue.remove(job.getKey());
				}
				try {
					File zipFile = new File(job.path);
					// A missing file or a directory marks the job failed; the throw is caught just
					// below, so only this job is skipped and the loop goes on to the next one.
					if (!zipFile.exists() || zipFile.isDirectory()) {
						DbOpenHelper.getInstence(mContext).markFailed(job.jobId);
						throw new RuntimeException("file read fail " + job.path);
					}
					if (!taskIds.contains(job.taskId)) {
						taskIds.add(job.taskId);
					}
					new SHA256();
					// Hash, length and type are worked out afresh each round, so a file changed
					// between rounds is sent with its new values.
					job.contentHash = SHA256.toHex(SHA256.hashV2(job.path));
					job.contentLength = zipFile.length();
					job.contentType = fileMIMEType(job.path);

					JSONObject object = new JSONObject();
					object.put("object_key", job.getKey());
					object.put("acl", "public-read");
					object.put("content_sha256", job.contentHash);
					object.put("content_length", job.contentLength);
					object.put("content_type", job.contentType);
					object.put("reference_key", "");
					mkArray.put(object);
					synchronized (FileUploadServiceImpl.this) {
						// Kept in request order, so the i-th entry of the response's data array can
						// be matched back. This relies on the server answering in request order.
						jobUploadQueue.put(job.getKey(), job);
						sentJobs.add(job);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// With no valid file this round, nothing is sent and no listener is called.
			if (mkArray.length() == 0) {
				return;
			}
			JSONObject tempObject = new JSONObject();
			Response m_response = null;
			HashMap<String, String> mHashMap = new HashMap<>();
			mHashMap.put("Authorization", "Bearer " + access_token);
			mHashMap.put("Subsidiary", subsidiary);
			if (userAgent != null) {
				mHashMap.put("User-Agent", userAgent);
			}
			// The body is one object whose objects array has one entry per valid job.
			tempObject.put("objects", mkArray);
			CLog.log("请求参数：" + mkArray.toString());
			// Without a network connection no request is made and the null response takes the
			// failure path.
			if (Utils.isNetworkConnected(mContext)) {
				try {
					m_response =
							OkHttpManager.getInstance().requstPost(mServerURL, Headers.of(mHashMap), tempObject.toString());
				} catch (Exception e) {
					e.printStackTrace();
					m_response = null;
				}
			}
			// A missing response, a thrown request or any status other than 200 fails the whole
			// batch.
			if (m_response == null || m_response.code() != HttpURLConnection.HTTP_OK) {
				// 把这次批量上传的任务全部失败
				if (m_response != null) {
					CLog.log("返回错误数据：" + m_response.body().string());
				}
				// Marks every row read this round as failed, including those already failed for a
				// missing file, then posts one status check per affected task to the database
				// thread.
				if (taskIds.size() > 0) {
					for (MKCFileUploadJob mJub : jobs) {
						DbOpenHelper.getInstence(mContext).markFailed(mJub.jobId);
					}
					for (final String taskId : taskIds) {
						final FileUploadListener 
						listener = mFileUploadListeners.get(taskId);
						if (listener != null) {
							mDbHandler.post(new Runnable() {
								@Override
								public void run() {
									MKCFileUploadTaskInfo taskInfo = queryin(taskId);
									// Reports only when the recomputed info differs, by
									// MKCFileUploadTaskInfo.equals, from what the listener last
									// saw, so an unchanged state is not reported twice.
									if (!taskInfo.equals(listener.getTaskInfo())) {
										taskInfo.apiFlag = 5;
										listener.setTaskInfo(taskInfo);
										listener.onTaskStatusChanged(taskInfo,
												taskInfo.status);
									}
								}
							});
						}
					}
				}
				// Caught by this method's outer catch, so the polling loop carries on to its next
				// round.
				throw new RuntimeException("s3Auths error");
			} else {
				int marked = 0;
				int handed = 0;
				try {
				String attachments = m_response.body().string();
				CLog.log("返回参数：" + attachments);
				JSONObject returnJson = new JSONObject(attachments);
				JSONArray data = returnJson.optJSONArray("data");
				// The jobs handed on leave the stopped state together, before any of them can finish:
				// the task is not reported stopped meanwhile, nor are they taken again next round.
				for (int i = 0; i < data.length(); i++) {
					MKCFileUploadJob mJub = sentJobs.get(i);
					DbOpenHelper.getInstence(mContext).markRunning(mJub.jobId);
					marked++;
				}
				for(int i =0;i<data.length();i++) {
					MKCFileUploadJob mJub = sentJobs.get(i);
					JSONObject temp = data.getJSONObject(i);
					final MKS3UploadInfo uploadInfo = new MKS3UploadInfo();
					uploadInfo.fileName = new File(mJub.path).getName();
					// host also gets the presigned URL; cdnuri is kept to become the job's uri on
					// success.
					uploadInfo.uri = temp.getString("presign_url");
					uploadInfo.cdnuri = temp.getString("cdn_url");
					uploadInfo.host = temp.getString("presign_url");
					// Each callback closes over its own uploadInfo, so every job records its own
					// CDN URL.
					JobUploadCallBack callBack = new JobUploadCallBack(mJub,uploadInfo) {

                        @Override
                        public void onError(String error) {
                            // Drops the job from the in-flight map first, so cancel, remove and
                            // the next round no longer find its call.
                            jobUploadQueue.remove(job.getKey());
                            CLog.log("error -> TaskId = " + job.taskId + "---- JobId="
                                    + job.jobId + "===error=" + error);
                             FileUploadListener  listener = mFileUploadListeners.get(job.taskId);
                            boolean success = DbOpenHelper.getInstence(mContext).markFailed(
                                    job.jobId);
                            if (listener != null) {
                                // Stops once the job object already shows failed, so its listener
                                // hears one failure per job; the row has still been marked failed
                                // above.
                                if (job.status == MKCFileUploadStatus.MKCFileUploadFailed) {
                                    return;
                                }
                                job.status = MKCFileUploadStatus.MKCFileUploadFailed;
                                // The job event needs markFailed to report success, while the task
                                // summary is checked either way.
                                if (success) {
                                    listener.onJobStatusChanged(job,
                                            MKCFileUploadStatus.MKCFileUploadFailed);
                                }
                                MKCFileUploadTaskInfo taskInfo = queryin(job.taskId);
                                if (!taskInfo.equals(listener.getTaskInfo())) {
                                    taskInfo.apiFlag = 6;
                                    listener.setTaskInfo(taskInfo);
                                    listener.onTaskStatusChanged(taskInfo,
                                            taskInfo.status);
                                }
                            }
                        }

                        @Override
                        public void onFinish(String response) {

                            // The CDN URL becomes the job's uri and is also stored on the row by
                            // markCompleted.
                            job.uri = uploadInfo.cdnuri;
                            job.status = MKCFileUploadStatus.MKCFileUploadCompleted;
                            CLog.log("finish -> TaskId = " + job.taskId + "---- JobId="
                                    + job.jobId + "===response=" + response);
                            jobUploadQueue.remove(job.getKey());
                             FileUploadListener  listener =mFileUploadListeners.get(job.taskId);
                            boolean success= DbOpenHelper
                                    .getInstence(mContext)
                                    .markCompleted(
                                            job.jobId,
                                            uploadInfo.cdnuri);
                            // Listeners hear about completion only when markCompleted reports
                            // success; otherwise the job is done here but no event fires.
                            if (success) {
                                if (listener != null) {
                                    MKCFileUploadTaskInfo taskInfo = queryin(job.taskId);
                                    listener.onJobStatusChanged(job,
                                            MKCFileUploadStatus.MKCFileUploadCompleted);
                                    if (!taskInfo.equals(listener.getTaskInfo())) {
                                        taskInfo.apiFlag = 6;
                                        listener.setTaskInfo(taskInfo);
                                        listener.onTaskStatusChanged(taskInfo,
                                                taskInfo.status);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onProgress(long progress, long maxprogress,
                                float p) {
                            // Stores the byte counts that queryin sums: maxprogress 1000 and
                            // progress 250 give the row total 1000 and unfinished 750.
                            DbOpenHelper
                                    .getInstence(mContext)
                                    .updateTotal(maxprogress,
                                            maxprogress - progress, job.jobId);
                            CLog.log("progress -> TaskId = " + job.taskId + "---- JobId="
                                    + job.jobId + "===progress=" + progress);
                            job.status = MKCFileUploadStatus.MKCFileUploadRunning;
                             FileUploadListener  listener = mFileUploadListeners.get(job.taskId);
                            if (listener != null) {
                                listener.onJobProgressChanged(job,
                                        progress,
                                        maxprogress, p);
                            }
                        }

                        @Override
                        public void onStart() {
                            CLog.log("start -> TaskId = "
                                    + job.taskId+ "=== JobId=" + job.jobId);
                            // Unlike the other callbacks, which work on the thread that calls
                            // them, this one moves its row update and notifications onto the
                            // database thread.
                            mDbHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    job.status= MKCFileUploadStatus.MKCFileUploadRunning;
                                     FileUploadListener  listener = mFileUploadListeners.get(job.taskId);
                                    boolean success = DbOpenHelper
                                            .getInstence(mContext)
                                            .markRunning(job.jobId);
                                    if (success) {
                                        if (listener != null) {
                                            MKCFileUploadTaskInfo taskInfo = queryin(job.taskId);
                                            if (!taskInfo.equals(listener.getTaskInfo())) {
                                                taskInfo.apiFlag = 6 ;
                                                listener.setTaskInfo(taskInfo);
                                                listener.onTaskStatusChanged(taskInfo,
                                                        taskInfo.status);
                                            }
                                            listener.onJobStatusChanged(job,
                                                    MKCFileUploadStatus.MKCFileUploadRunning);
                                        }
                                    }
                                }
                            });
                        }

                    };

					// The upload runs on the shared pool; this thread only builds jobs and hands
					// them on.
					pool.execute(new UploadDealThread(mJub, uploadInfo,callBack, handlerLooper, userAgent));
					// handed trails marked when a bad entry stops the loop, and the catch uses
					// that gap.
					handed++;
				
				}
				} catch (JSONException e) {
					e.printStackTrace();
					// Jobs marked running but never handed to the pool are marked failed, so none
					// stays running with no upload: with 3 marked and a bad entry at index 1,
					// handed is 1 and jobs 1 and 2 are failed.
					for (int j = handed; j < marked; j++) {
						DbOpenHelper.getInstence(mContext).markFailed(sentJobs.get(j).jobId);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public MKCFileUploadTaskInfo query(final String taskId) {
		// A null or empty id returns null without touching the database.
		if (TextUtils.isEmpty(taskId)) {
			return null;
		}
		final MKCFileUploadTaskInfo taskInfo = new MKCFileUploadTaskInfo();
		// The count runs on the database thread after 10 ms, while the caller waits on taskId's
		// monitor for at most 2 seconds and then returns the object as it stands.
		mDbHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				try {
					List<MKCFileUploadJob> jobs = DbOpenHelper.getInstence(
							mContext).getJobByTask(taskId);
					long total = 0;
					long unfinished = 0;
					int running = 0;
					int completed = 0;
					int failed = 0;
					Iterator<MKCFileUploadJob> iterator = jobs.iterator();
					while (iterator.hasNext()) {
						MKCFileUploadJob job = iterator.next();
						total += job.total;
						unfinished += job.unfinished;
						switch (job.status) {
						case MKCFileUploadStatus.MKCFileUploadFailed:
							failed++;
							break;
						case MKCFileUploadStatus.MKCFileUploadRunning:
							running++;
							break;
						case MKCFileUploadStatus.MKCFileUploadCompleted:
							completed++;
							break;
						default:
							break;
						}
					}
					taskInfo.tasks = jobs;
					// Same arithmetic and status precedence as queryin, including NaN when the
					// totals sum to zero.
					taskInfo.percentage = (total - unfinished) * 1.0 / total;
					taskInfo.taskId = taskId;
					if (running > 0) {
						taskInfo.status = MKCFileUploadStatus.MKCFileUploadRunning;
					} else if (failed > 0) {
						taskInfo.status = MKCFileUploadStatus.MKCFileUploadFailed;
					} else if (completed == jobs.size()) {
						taskInfo.status = MKCFileUploadStatus.MKCFileUploadCompleted;
					} else {
						taskInfo.status = MKCFileUploadStatus.MKCFileUploadStopped;
					}
				} finally {
					// Notifies in finally so the waiting caller is released even when the database
					// read throws.
					synchronized (taskId) {
						try {
							taskId.notifyAll();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}, 10);
		synchronized (taskId) {
			try {
				taskId.wait(2 * 1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return taskInfo;
	}
	

	@Override
	public void registerListener(final String taskId, FileUploadListener listener) {
		// A second listener for the same task replaces the first.
		this.mFileUploadListeners.put(taskId, listener);
	}

	@Override
	public void remove(final String taskId) {
		// Only the row removal is posted to the database thread; the cancellation below runs on
		// the caller's thread.
		mDbHandler.post(new Runnable() {

			@Override
			public void run() {
				DbOpenHelper.getInstence(mContext).removeTask(taskId);
			}
		});
		try {
			Thread.sleep(10);
		} catch (Exception e) {
			e.printStackTrace();
		}
		HashSet<String> allkeys= new HashSet<>();
		// Keys are copied first so jobs can be removed from jobUploadQueue while looping; this
		// object's lock also blocks the polling round from adding entries at the same moment.
		synchronized (this) {
			allkeys.addAll(SynchronizedKeySetUtil.synchronizedKeySet(jobUploadQueue));
			for (String key : allkeys) {
				MKCFileUploadJob mmuuJob = jobUploadQueue.get(key);
				if(mmuuJob != null && mmuuJob.taskId.equals(taskId)){
					if (mmuuJob.call != null) {
						if (!mmuuJob.call.isCanceled()) {
						    mmuuJob.call.cancel();
						}
					}
					jobUploadQueue.remove(mmuuJob.getKey());
				}
			}
		}

	}

	@Override
	public void run() {
		// 1 清除无效的进度的数据
		DbOpenHelper.getInstence(mContext).reSetRunning();
		// 开启进度服务
		while (!isStopService) {
			// Each round reads the database, sends one batch request and hands the uploads on
			// before the pause.
			lifecycle();
			try {
				synchronized (this) {
					// Pauses up to 5 seconds between rounds; upload and start call notifyAll on
					// this object to begin the next round sooner.
					wait(1000 * 5);
				}
			} catch (InterruptedException ie) {
				ie.printStackTrace();
			}
		}
	}

	@Override
	public void setAppName(String appName, String host) {
		// An empty appName or host returns early and keeps the earlier settings.
		if (StringUtils.isEmpty(appName)) {
			return;
		}
		if (StringUtils.isEmpty(host)) {
			return;
		}
		this.mAppName = appName;
		try {
			// Builds the auth endpoint by putting host into a fixed https template; if the URL is
			// malformed, mServerURL keeps its earlier value.
			this.mServerURL = new URL(String.format("https://auth-service.%s.upload-host.example/v1/ex/storageauth", host));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void setAppName(String appName, URL host, String userAgent) {
		if (StringUtils.isEmpty(appName)) {
			return;
		}
		if (host == null) {
			return;
		}
		this.mAppName = appName;
		// The given URL is used as the full auth endpoint, with no template applied.
		this.mServerURL = host;
		this.userAgent = userAgent;
	}
	

	@Override
	public void setBaseInfo(String access_token,String subsidiary) {
		this.access_token = access_token;
		this.subsidiary = subsidiary;
	}

	@Override
	public void start(final String taskId) {
		mDbHandler.post(new Runnable() {

			@Override
			public void run() {
				// Wakes the polling loop once startTask has run, so the next round does not wait
				// out the 5-second pause.
				DbOpenHelper.getInstence(mContext).startTask(taskId);
				synchronized (FileUploadServiceImpl.this) {
					FileUploadServiceImpl.this.notifyAll();
				}
			}
		});
	}

	@Override
	public void uiRegisterListener(String taskId) {
		// Removes only the task's listener; its rows and running uploads are left as they are.
		mFileUploadListeners.remove(taskId);
	}


	@Override
	public String upload(final List<String> pathList) throws FileObtainFailException {
		// Returns null, before looking at any file, until setAppName has succeeded.
		if (StringUtils.isEmpty(this.mAppName)) {
			return null;
		}
		if (this.mServerURL == null) {
			return null;
		}
		// Every path is checked before anything is queued, so one bad path rejects the whole list
		// with no rows written.
		for(final String fp : pathList) {
			File f = new File(fp);
			if (!f.exists() || f.isDirectory()) {
				throw new FileObtainFailException();
			} 
		}
	 
		// A fresh String, so the monitor waited on below belongs to this call alone.
		final String taskId = UUID.randomUUID().toString();
		mDbHandler.post(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(10);
					// Under the database's lock, a polling round finds all of the task's rows or none.
					synchronized (DbOpenHelper.getInstence(mContext)) {
					for (String path : pathList) {
						ContentValues values = new ContentValues();
						values.put("path", path);
						values.put("taskId", taskId);
						values.put("status", MKCFileUploadStatus.MKCFileUploadStopped);
						long time = new Date().getTime();
						// Each row gets its own creation time, taken as it is inserted.
						values.put("created", time);
						DbOpenHelper.getInstence(mContext).insert(
								values);
					}
					}
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				} finally {
					// Notifies even after an interrupt, so the waiting caller is released.
					synchronized (taskId) {
						try {
							taskId.notifyAll();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		});
		synchronized (taskId) {
			try {
				// Waits at most 2 seconds for the inserts, so the method can return before the
				// rows exist if the database thread is busy.
				taskId.wait(2 * 1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Wakes the polling loop so the new rows are picked up without waiting for the 5-second
		// pause.
		synchronized (this) {
			this.notifyAll();
		}
		return taskId;
	}

	@Override
	public String upload(final String taskId, final List<String> pathList) throws FileObtainFailException {
		if (StringUtils.isEmpty(this.mAppName)) {
			return null;
		}
		if (this.mServerURL == null) {
			return null;
		}
		for(final String fp : pathList) {
			File f = new File(fp);
			if (!f.exists() || f.isDirectory()) {
				throw new FileObtainFailException();
			} 
		}
	 
		mDbHandler.post(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(10);
					synchronized (DbOpenHelper.getInstence(mContext)) {
					for (String path : pathList) {
						ContentValues values = new ContentValues();
						values.put("path", path);
						values.put("taskId", taskId);
						values.put("status", MKCFileUploadStatus.MKCFileUploadStopped);
						long time = new Date().getTime();
						values.put("created", time);
						DbOpenHelper.getInstence(mContext).insert(
								values);
					}
					}
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				} finally {
					synchronized (taskId) {
						try {
							taskId.notifyAll();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		});
		synchronized (taskId) {
			try {
				taskId.wait(2 * 1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		synchronized (this) {
			this.notifyAll();
		}
		return taskId;
	}
}
