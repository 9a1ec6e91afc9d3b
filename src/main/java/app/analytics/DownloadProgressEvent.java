/*
 * Empty BusEvent subtype; EventBus delivers it by class alone.
 */
package app.analytics;

public class DownloadProgressEvent extends BusEvent{
}
