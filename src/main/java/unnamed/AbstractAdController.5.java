package unnamed;

import android.os.Message;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdController extends AdWaterfall implements Observer {
   private static final int DEFAULT_VALUE = 25;
   public boolean disabled2;
   public AdLoader currentLoader;
   public AbstractAdChain currentResponse;
   public boolean hasStarted;
   private boolean isDestroyed;
   private AdLoader pendingLoader;
   public boolean started;
   public boolean allowFallback;
   public boolean hasBackupLoader;
   private double bidPrice = -1.0;

   // A cached loader with a known price is returned at once; otherwise the best finished one is kept.
   private AdLoader findBestLoader(AdLoader except) {
      AdLoader find = null;
      for (AdLoader loader = this.head; loader != null; loader = loader.getNextLoader()) {
         if (loader != except) {
            if (loader.isCached() && loader.isCacheReady()) {
               if (find == null && loader.ecpm != null) {
                  return loader;
               } else if (loader.ecpm != null && loader.ecpm.doubleValue() > find.ecpm.doubleValue()) {
                  return loader;
               }
            }
            if (loader.loadFinished && loader.loadSucceeded) {
               if (find == null && loader.ecpm != null) {
                  find = loader;
               } else if (loader.ecpm != null && loader.ecpm.doubleValue() > find.ecpm
                     .doubleValue()) {
                  find = loader;
               }
            }
         }
      }
      return find;
   }

   private void handleRequest(AbstractAdChain chain) {
      currentResponse = chain;
      allowFallback = true;
      if (chain == null) {
         hasBackupLoader = true;
      } else {
         currentLoader = chain.pollHead();
         hasBackupLoader = currentLoader == null;
      }
      if (checkChainValid() || disabled2) {
         if (getCapacity) {
            runInBackground();
         } else {
            loadAdsInBackground();
         }
      } else {
         LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), logExtra);
      }
   }

   private void appendLog(AbstractAdChain chain) {
      StringBuffer buffer = chain != null ? chain.getLogBuffer() : null;
      if (buffer != null) {
         logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         logBuffer.append(buffer);
         logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   private void scheduleLoader(AdLoader loader) {
      Message message = Message.obtain(loadHandler, 1, loader);
      loadHandler.sendMessageDelayed(message, lastUpdateTime);
   }

   private void handleBidPrice(double bidPrice) {
      this.bidPrice = bidPrice;
      if (started) {
         LogUtil.debug(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice
               + StringDecoder.decode(new byte[]{}, new byte[]{}));
         return;
      }
      if (disabled2) {
         LogUtil.debug(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice
               + StringDecoder.decode(new byte[]{}, new byte[]{}));
         return;
      }
      if (!isBiddingEnabled()) {
         LogUtil.debug(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice
               + StringDecoder.decode(new byte[]{}, new byte[]{}));
         return;
      }
      AdLoader loader = getReadyLoader();
      if (loader != null) {
         // The ready loader wins only when it reaches a valid bid price
         if (loader.getPrice() >= bidPrice && bidPrice >= 0.0) {
            LogUtil.debug(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            selectLoader(loader);
            finishLoad();
         } else {
            LogUtil.debug(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      } else {
         LogUtil.debug(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice
               + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   private void onBidResponse(BidResponse response) {
      handleBidPrice(response.ecpm);
   }

   private void tryFallback(AdLoader loader) {
      if (loader != null) {
         logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         detachLoader(loader);
      }
      started = false;
      filled = false;
      isDestroyed = true;
      if (getCapacity) {
         runInBackground();
      } else {
         loadAdsInBackground();
      }
   }

   private void startFallback() {
      hasStarted = true;
      LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), logExtra);
      tryFallback(pendingLoader);
   }

   // True only when every loader finished loading and none of them succeeded
   private boolean isChainExhausted() {
      for (AdLoader loader = this.head; loader != null; loader = loader.getNextLoader()) {
         if (loader.isCached() && loader.isCacheReady() && loader.isCacheAvailable()) {
            return false;
         }
         if (loader.loadFinished) {
            if (loader.loadSucceeded) {
               return false;
            }
         } else {
            return false;
         }
      }
      return true;
   }
}
