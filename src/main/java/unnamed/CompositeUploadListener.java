/*
 * Fans download events out to two listeners: the callback hub taken from a RequestBuilder2 in
 * bind, and a view listener that onStart may build on demand. bind and setFactory must run before
 * onStart, because building the view reads the builder's scheduler and encoder and the UpdateInfo.
 * onFinish, onProgress and onFailure reach the view listener only if onStart created it.
 * uploadFile separately hands a finished file to the builder's ShareTask on the main thread.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

public final class CompositeUploadListener implements DownloadListener {
   private DownloadListener callbackListener;
   private DownloadListener resolvedListener;
   private RequestBuilder2 requestBuilder;
   private UpdateInfo updateInfo;

   /**
    * Returns the cached view listener, or builds one only when the scheduler reports offline and
    * the top activity is alive; otherwise it returns null and a later call tries again.
    */
   private DownloadListener resolveListener() {
      DownloadListener listener = this.resolvedListener;
      if (listener == null) {
         listener = this.resolvedListener;
         if (this.requestBuilder.getScheduler().isOffline()) {
            Activity activity = ActivityStackManager.getInstance().getTopActivity();
            if (UiUtils.isActivityAlive(activity)) {
               AdShowTask encoder = this.requestBuilder.getEncoder();
               RequestBuilder2 builder = this.requestBuilder;
               // The created view is cached, so later calls return it without rebuilding.
               this.resolvedListener = encoder.bind(builder, this.updateInfo).createView(this.updateInfo, activity);
               listener = this.resolvedListener;
            }
         }
      }

      return listener;
   }

   /**
    * These static accessors let the Runnable in uploadFile read the fields when it runs, not when
    * it is posted.
    */
   public static RequestBuilder2 requestOf(CompositeUploadListener listener) {
      return listener.requestBuilder;
   }

   public static UpdateInfo factoryOf(CompositeUploadListener listener) {
      return listener.updateInfo;
   }

   @Override
   public void onStart() {
      try {
         DownloadListener listener = this.callbackListener;
         if (listener != null) {
            listener.onStart();
         }

         // The hub is notified before the view is built, so an exception while building is still
         // reported to the hub through onFailure; if bind was never called, the null builder
         // throws here and is routed there too.
         this.resolvedListener = this.resolveListener();
         if (this.resolvedListener != null) {
            this.resolvedListener.onStart();
         }
      } catch (Throwable throwable) {
         this.onFailure(throwable);
      }

   }

   /**
    * The builder is captured now, while the UpdateInfo and the scheduler check are read from the
    * fields when the Runnable runs. With a live activity and the scheduler not enabled, the task
    * shows a dialog; otherwise it saves the image directly.
    */
   public void uploadFile(final File file) {
      final RequestBuilder2 requestBuilder = this.requestBuilder;
      UiUtils.getMainHandler().post(new Runnable() {
         @Override
         public void run() {
            ShareTask task = requestBuilder.getSink();
            task.setShareConfig(requestBuilder);
            task.setShareContent(CompositeUploadListener.factoryOf(CompositeUploadListener.this));
            task.setOutputFile(file);
            Activity activity = ActivityStackManager.getInstance().getTopActivity();
            if (UiUtils.isActivityAlive(activity) && !CompositeUploadListener.requestOf(CompositeUploadListener.this).getScheduler().isEnabled()) {
               DialogUtils.showDialog(task.createDialog(activity));
            } else {
               task.saveImage();
            }

         }
      });
   }

   @Override
   public void onFinish(File file) {
      try {
         DownloadListener listener = this.callbackListener;
         if (listener != null) {
            listener.onFinish(file);
         }

         listener = this.resolvedListener;
         if (listener != null) {
            listener.onFinish(file);
         }
      } catch (Throwable throwable) {
         this.onFailure(throwable);
      }

   }

   @Override
   public void onProgress(long current, long total) {
      try {
         DownloadListener listener = this.callbackListener;
         if (listener != null) {
            listener.onProgress(current, total);
         }

         listener = this.resolvedListener;
         if (listener != null) {
            listener.onProgress(current, total);
         }
      } catch (Throwable throwable) {
         this.onFailure(throwable);
      }

   }

   /**
    * The hub returned by getCallbacks already falls back to the factory's analyzer when no
    * callbacks were set.
    */
   public void bind(RequestBuilder2 requestBuilder) {
      this.requestBuilder = requestBuilder;
      this.callbackListener = requestBuilder.getCallbacks();
   }

   public void setFactory(UpdateInfo updateInfo) {
      this.updateInfo = updateInfo;
   }

   @Override
   public void onFailure(Throwable error) {
      try {
         DownloadListener listener = this.callbackListener;
         if (listener != null) {
            listener.onFailure(error);
         }

         listener = this.resolvedListener;
         if (listener != null) {
            listener.onFailure(error);
         }
      } catch (Throwable throwable) {
         // Failures while reporting a failure are only printed, so onFailure cannot recurse into
         // itself.
         throwable.printStackTrace();
      }

   }
}
