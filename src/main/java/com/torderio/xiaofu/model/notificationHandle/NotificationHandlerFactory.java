/*
 * Chooses the NotificationHandler for a push message type, matching case-insensitively, and
 * returns a fresh handler on each call. Several type strings share a handler: url and h5 open a
 * web page, while app and index open the main screen. The class is an eagerly created singleton
 * with a private constructor.
 */
package com.torderio.xiaofu.model.notificationHandle;

public class NotificationHandlerFactory {
    private static final String APP_TYPE = "app";
    private static final String INDEX_TYPE = "index";
    private static final String URL_TYPE = "url";
    private static final String H5_TYPE = "h5";
    private static final String CUSTOMER_DETAIL_TYPE = "customerdetail";
    private static final String FEEDBACK_DETAIL_TYPE = "feedbackdetail";
    private static final String FEEDBACK_TYPE = "feedback";
    private static NotificationHandlerFactory INSTANCE = new NotificationHandlerFactory();
    private final String TAG = getClass().getSimpleName();

    private NotificationHandlerFactory() {
    }

    public static NotificationHandlerFactory getInstance() {
        return INSTANCE;
    }

    public NotificationHandler getHandler(String pushMessageType) {
        NotificationHandler notificationModel;
        // Matching uses the lowercased type, so "H5" and "Url" both reach H5NotificationHandler. A
        // null type throws NullPointerException here.
        switch (pushMessageType.toLowerCase()) {
            case URL_TYPE:
            case H5_TYPE:
                notificationModel = new H5NotificationHandler();
                break;

            case CUSTOMER_DETAIL_TYPE:
                notificationModel = new OpenCustomerDetailActivityHandler();
                break;

            case FEEDBACK_DETAIL_TYPE:
                notificationModel = new OpenFeedbackDetailActivityHandler();
                break;

            case FEEDBACK_TYPE:
                notificationModel = new OpenFeedbackListActivityHandler();
                break;
                //打开应用，直接跳到主界面
            case APP_TYPE:
            case INDEX_TYPE:
                notificationModel = new MainNotificationHandler();
                break;
            default:
                // Unrecognised types yield null, so callers must check the result before using it.
                notificationModel = null;
        }
        return notificationModel;
    }
}
