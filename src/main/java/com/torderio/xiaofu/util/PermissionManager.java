/*
 * Resolves a permission group code to a group name and then to the runtime permissions behind it,
 * checks whether they are granted, and requests them from an Activity or Fragment.
 * requestPermissions picks a random request code, asks the system, and parks the callback in
 * pendingCallbacks under that code. The host screen must forward its result to the static
 * onRequestPermissionsResult, which calls each parked callback once. currentActivity, set on each
 * request, is used to tell an ordinary denial from a don't-ask-again one. The permission lists
 * depend on the Android version and are fixed when the class loads.
 */
package com.torderio.xiaofu.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import androidx.collection.SimpleArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

/**
 * <p>权限处理类</p>
 */
public class PermissionManager {

    public static final String PERMISSION_PREFIX = "P";

    //存储权限
    public static final String STORAGE_SAVE_GROUP = "android.permission-group.STORAGE.SAVE";

    //存储权限
    public static final Integer STORAGE_GROUP_CODE = 0x51;

    //存储保存权限
    public static final Integer STORAGE_SAVE_GROUP_CODE = 0x5b;
    public static final Integer GROUP_CODE_82 = 0x52;

    //相机
    public static final Integer CAMERA_GROUP_CODE = 0x53;
    public static final Integer GROUP_CODE_84 = 0x54;

    //麦克风
    public static final Integer MICROPHONE_GROUP_CODE = 0x55;

    //电话
    public static final Integer PHONE_GROUP_CODE = 0x56;
    public static final Integer GROUP_CODE_87 = 0x57;
    public static final Integer GROUP_CODE_88 = 0x58;
    public static final Integer GROUP_CODE_89 = 0x59;
    public static final Integer BLUETOOTH_CONNECT_CODE = 0x5a;


    //现在权限和code的对应关系
    public static SimpleArrayMap<Integer, String> GROUP_CODE_TO_NAME = new SimpleArrayMap<>();

    //权限group和实际申请的权限对应关系
    public static SimpleArrayMap<String, String[]> GROUP_TO_PERMISSIONS = new SimpleArrayMap<>();

    /**
     * Set by each requestPermissions call to the requesting Activity or the fragment's host, and
     * read by onRequestPermissionsResult for the rationale check.
     */
    public static Activity currentActivity = null;

    static {
        // A code with no entry here resolves to a null name, and every lookup through this map
        // then finds no permission list.
        GROUP_CODE_TO_NAME.put(STORAGE_GROUP_CODE, "android.permission-group.STORAGE");
        GROUP_CODE_TO_NAME.put(CAMERA_GROUP_CODE, "android.permission-group.CAMERA");
        GROUP_CODE_TO_NAME.put(MICROPHONE_GROUP_CODE, "android.permission-group.MICROPHONE");
        GROUP_CODE_TO_NAME.put(PHONE_GROUP_CODE, "android.permission-group.PHONE");
        // This entry names a single permission, not a group; its permission list is registered
        // under that name.
        GROUP_CODE_TO_NAME.put(BLUETOOTH_CONNECT_CODE, "android.permission.BLUETOOTH_CONNECT");
        GROUP_CODE_TO_NAME.put(STORAGE_SAVE_GROUP_CODE, STORAGE_SAVE_GROUP);

        // API 34 adds partial photo and video access, API 33 uses the media permissions alone, and
        // every older version falls back to the external-storage pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            GROUP_TO_PERMISSIONS.put("android.permission-group.STORAGE", new String[]{
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
            });
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            GROUP_TO_PERMISSIONS.put("android.permission-group.STORAGE", new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
            });
        } else {
            GROUP_TO_PERMISSIONS.put("android.permission-group.STORAGE", new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            });
        }
        
        // From Android 13 saving needs no runtime permission, so the list is empty. isGroupGranted
        // then returns true, and requestPermissions reports the group as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            GROUP_TO_PERMISSIONS.put(STORAGE_SAVE_GROUP, new String[]{
            });
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            GROUP_TO_PERMISSIONS.put(STORAGE_SAVE_GROUP,
                    new String[]{
                    }
            );
        } else {
            GROUP_TO_PERMISSIONS.put(
                    STORAGE_SAVE_GROUP,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }
            );
        }

        GROUP_TO_PERMISSIONS.put("android.permission-group.LOCATION",
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION});

        GROUP_TO_PERMISSIONS.put("android.permission-group.CAMERA",
                new String[]{Manifest.permission.CAMERA});

        GROUP_TO_PERMISSIONS.put("android.permission-group.MICROPHONE",
                new String[]{Manifest.permission.RECORD_AUDIO});

        GROUP_TO_PERMISSIONS.put("android.permission.BLUETOOTH_CONNECT",
                new String[]{Manifest.permission.BLUETOOTH_CONNECT});
    }

    /**
     * Keys each callback by the array's size before insertion, so the keys run 0, 1, 2 without
     * gaps. onRequestPermissionsResult depends on this when it reads callbacks by position with
     * get(i). Several callbacks can collect under one code if requests happen to share it.
     */
    public static void addCallback(int requestCode, PermissionCallback listener) {
        SparseArray<PermissionCallback> callbacks = pendingCallbacks.get(requestCode);
        if (callbacks == null) {
            callbacks = new SparseArray<>();
            pendingCallbacks.put(requestCode, callbacks);
        }
        callbacks.put(callbacks.size(), listener);
    }

    public static String[] getStorageSavePermissions() {
        return GROUP_TO_PERMISSIONS.get(GROUP_CODE_TO_NAME.get(STORAGE_SAVE_GROUP_CODE));
    }

    /**
     * Builds the same version-dependent list as the storage group entry, but as a new array on
     * each call.
     */
    public static String[] getStoragePermissions() {
        String[] permissions;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            permissions = new String[]{
                    android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
            };
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
            };
        } else { // Build.VERSION_CODES.S_V2 Android 12 及以下
            permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }

        return permissions;
    }

    /**
     * 根据权限域获取权限
     */
    public static String[] getPermissionsForGroup(int permissionGroupCode) {
        return GROUP_TO_PERMISSIONS.get(GROUP_CODE_TO_NAME.get(permissionGroupCode));
    }

    /**
     * 是否有应用授权
     */
    private static boolean isPermissionGranted(Context context, String permission) {
        // Any RuntimeException from the check is reported as not granted.
        try {
            int result = ContextCompat.checkSelfPermission(context, permission);
            return result == PackageManager.PERMISSION_GRANTED;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * 授权域是否已授权
     */
    public static boolean isGroupGranted(Context context, int permissionGroupCode) {
        // A missing permission list counts as not granted; an empty one counts as granted.
        String[] permissions = GROUP_TO_PERMISSIONS.get(GROUP_CODE_TO_NAME.get(permissionGroupCode));
        if (permissions != null) {
            return areAllGranted(context, permissions);
        } else {
            return false;
        }
    }

    /**
     * 是否全部授权
     */
    public static boolean areAllGranted(Context context, String... permissions) {
        // An empty list, or one whose only entries are skipped as not applicable, returns true.
        for (String permission : permissions) {
            if (isPermissionApplicable(permission)) {
                if (!isPermissionGranted(context, permission)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 保存回调
     */
    public static SimpleArrayMap<Integer, SparseArray<PermissionCallback>> pendingCallbacks = new SimpleArrayMap<>();

    /**
     * 授权结果回调
     */
    public static void onRequestPermissionsResult(
            final int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        // Only grantResults[0] decides the outcome. When several permissions were requested and
        // the first was granted, the callbacks get onGranted even if others were denied.
        if (grantResults != null && grantResults.length != 0) {
            switch (grantResults[0]) {
                case PackageManager.PERMISSION_DENIED:
                    SparseArray<PermissionCallback> callbacks = pendingCallbacks.get(requestCode);
                    if (callbacks != null) {
                        int size = callbacks.size();

                        for (int i = 0; i < size; ++i) {
                            // After a denial, a false rationale flag means the system will no
                            // longer show the dialog, which is reported as don't-ask-again. Only
                            // permissions[0] is checked, against currentActivity.
                            boolean showRationale = permissions.length > 0 ? ActivityCompat.shouldShowRequestPermissionRationale(currentActivity, permissions[0]) : false;
                            if (permissions.length > 0 && !showRationale) {
                                callbacks.get(i).onPermissionDeniedWithDoNotAskAgain();
                            } else {
                                callbacks.get(i).onDenied(requestCode);
                            }
                        }

                        // Clearing and removing the entry makes each parked callback fire at most
                        // once per request code.
                        callbacks.clear();
                        pendingCallbacks.remove(requestCode);
                    }
                    break;

                case PackageManager.PERMISSION_GRANTED:
                    SparseArray<PermissionCallback> callbacks1 = pendingCallbacks.get(requestCode);
                    if (callbacks1 != null) {
                        int size = callbacks1.size();

                        for (int i = 0; i < size; ++i) {
                            PermissionCallback callback = callbacks1.get(i);
                            callback.onGranted(requestCode);
                        }

                        callbacks1.clear();
                        pendingCallbacks.remove(requestCode);
                    }
                    break;
            }

        } else {
            // An empty result array, which the system delivers when a request is interrupted, is
            // handled like a denial.
            final SparseArray<PermissionCallback> callbacks = pendingCallbacks.get(requestCode);
            if (callbacks != null) {
                int size = callbacks.size();
                for (int i = 0; i < size; ++i) {
                    //防止是多个权限，只返回一个权限的合适处理

                    boolean showRationale = permissions.length > 0 ? ActivityCompat.shouldShowRequestPermissionRationale(currentActivity, permissions[0]) : false;
                    if (permissions.length > 0 && !showRationale) {
                        callbacks.get(i).onPermissionDeniedWithDoNotAskAgain();
                    } else {
                        callbacks.get(i).onDenied(requestCode);
                    }
                }

                callbacks.clear();
                pendingCallbacks.remove(requestCode);
            }
        }
    }

    private static final SimpleArrayMap<String, Integer> MIN_SDK_BY_PERMISSION;

    static {
        // Permissions listed here are checked only from the given API level up; any permission not
        // listed is always checked.
        MIN_SDK_BY_PERMISSION = new SimpleArrayMap(8);
        // WRITE_EXTERNAL_STORAGE is skipped below API 16, so areAllGranted treats it as granted
        // there.
        MIN_SDK_BY_PERMISSION.put("android.permission.WRITE_EXTERNAL_STORAGE", 16);
    }

    private static boolean isPermissionApplicable(String permission) {
        Integer minSdkVersion = MIN_SDK_BY_PERMISSION.get(permission);
        return minSdkVersion == null || Build.VERSION.SDK_INT >= minSdkVersion;
    }

    /**
     * 授权
     */
    public void requestPermissions(Object request, PermissionCallback listener, int permissionGroupCode) {
        // An unmapped code, or a name with no list, returns here without calling the listener.
        String[] permissions = GROUP_TO_PERMISSIONS.get(GROUP_CODE_TO_NAME.get(permissionGroupCode));
        if (permissions == null) {
            return;
        }

        // Request codes fall between 100 and 199: Math.random() stays below 1, so the sum stays
        // below 200 and truncates to at most 199.
        int requestCode = (int) (100.0D + Math.random() * 100.0D);
        // An empty list, as for storage saving from Android 13, is granted at once with a code
        // that is never registered.
        if (permissions.length == 0) {
            listener.onGranted(requestCode);
            return;
        }
        if (request instanceof Activity) {
            Activity activity = (Activity) request;
            currentActivity = (Activity) request;
            // Only the first permission's state is checked. If it is already granted, the listener
            // gets onGranted without the remaining permissions being requested.
            int result = ContextCompat.checkSelfPermission(activity, permissions[0]);
            if (result != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                // The callback is registered right after the request is made; the result arrives
                // later through the host's result callback, which then finds it.
                addCallback(requestCode, listener);
            } else {
                listener.onGranted(requestCode);
            }
        } else if (request instanceof Fragment) {
            Fragment fragment = (Fragment) request;
            // For an androidx Fragment, currentActivity is the host Activity while the request
            // goes through the fragment, so the fragment's own result callback must forward to
            // onRequestPermissionsResult.
            currentActivity = fragment.getActivity();
            int result = ContextCompat.checkSelfPermission(fragment.getActivity(), permissions[0]);
            if (result != PackageManager.PERMISSION_GRANTED) {
                fragment.requestPermissions(permissions, requestCode);
                addCallback(requestCode, listener);
            } else {
                listener.onGranted(requestCode);
            }
        } else if (request instanceof android.app.Fragment) {
            // Framework Fragments follow the same path. Any other request type matches no branch,
            // and the listener is never called.
            android.app.Fragment fragment = (android.app.Fragment) request;
            currentActivity = fragment.getActivity();
            int result = ContextCompat.checkSelfPermission(fragment.getActivity(), permissions[0]);
            if (result != PackageManager.PERMISSION_GRANTED) {
                fragment.requestPermissions(permissions, requestCode);
                addCallback(requestCode, listener);
            } else {
                listener.onGranted(requestCode);
            }
        }

    }

    /**
     * onGranted and onDenied receive the request code the call used; the don't-ask-again case
     * receives none.
     */
    public interface PermissionCallback {
        void onGranted(int requestCode);

        void onDenied(int requestCode);

        void onPermissionDeniedWithDoNotAskAgain();
    }
}
