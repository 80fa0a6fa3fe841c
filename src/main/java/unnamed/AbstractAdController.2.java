package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdController extends AdWaterfall implements Observer {
    
    private static final int MAX_LOAD_ATTEMPTS = 25;
    public boolean disabled2;
    public AdLoader currentLoader;
    private AdLoader pendingLoader;
    private boolean needsShow;
    public boolean started;
    public boolean allowFallback;
    public boolean hasBackupLoader;
    private double bestPrice = -1.0;

    
    private void tryLoadAd() {
        long startTime = System.currentTimeMillis();
        
        if (started) {
            LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            if (this.getConfig() != null) {
                this.getConfig().applyPolicy(this.policy);
            }
            
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1708420016421L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (!this.disabled2 && !this.checkChainValid()) {
                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
                
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1708420016421L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        
        LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        AdLoader loader = this.findBestLoader();
        AdLoader biddingLoader = this.findBestLoader2();
        
        if (biddingLoader == null) {
            LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else {
            LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingLoader.getPrice());
        }
        
        boolean useBidding = false; //true: 填充 currentLoader
        boolean isBetterPrice = false; //true: 填充 biddingLoader
        
            if (!this.allowFallback) {
                LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                
                double price;
                if (this.bestPrice >= 0.0 && biddingLoader != null && (price = biddingLoader.getPrice()) >= this.bestPrice) {
                	isBetterPrice = true;
                	LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                	    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bestPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                
                if (!isBetterPrice) {
                	LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                	
                	long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1708420016421L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else if (loader != null && !this.hasBackupLoader && this.currentLoader.getBidPrice() > loader.getPrice()) {
                useBidding = true;
                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getBidPrice() 
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
            } else if (loader == null) {
            	LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        
        if (useBidding) {
        	LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getBidPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
            
            this.filled = true;
            
            AdWaterfall waterfall = this.currentLoader.getWaterfall();
            if (waterfall != null) {
            	logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            	waterfall.logAndRemove(this.currentLoader, false);
            }
            
          this.promoteLoader(this.currentLoader);
        } else if (isBetterPrice) {
            if (biddingLoader.isLoaded() && biddingLoader.isAvailable()) {
                this.needsShow = true;
            }
            this.promoteLoader(biddingLoader);
        } else if (this.isChainReady2() || this.disabled2) {
            if (biddingLoader != null) {
            	LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
            	
            	if (this.allowFallback && this.hasBackupLoader) {
            		LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
            		
            		if (biddingLoader.isLoaded() && biddingLoader.isAvailable()) {
            			this.needsShow = true;
            		}
            		this.promoteLoader(biddingLoader);
            	} else {
	            	LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getPrice(), logEnabled);
	            
	            	if (biddingLoader.getPrice() >= this.currentLoader.getPrice()) {
	            		LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
	            		
	            		if (biddingLoader.isLoaded() && biddingLoader.isAvailable()) {
	            			this.needsShow = true;
	            		}
	            		this.promoteLoader(biddingLoader);
	            	} else {
	            		LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
	            		
	            		this.filled = true;
	            		
	            		if (this.currentLoader != null) {
			                AdWaterfall waterfall2 = this.currentLoader.getWaterfall();
			                if (waterfall2 != null) {
			                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
			                    waterfall2.logAndRemove(this.currentLoader, false);
			                }
	            		}
	            		this.promoteLoader(this.currentLoader);
	            	}
            	}
            } else {
                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
                if (this.hasBackupLoader) {
                    this.requestAd();
                    
                    long endTime = System.currentTimeMillis() - startTime;
        	        if (endTime > 1708420016421L) {
        	            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        	        }
                    return;
                }
                LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.spaceName, logEnabled);
                this.filled = true;
                if (this.currentLoader != null) {
	                AdWaterfall waterfall2 = this.currentLoader.getWaterfall();
	                if (waterfall2 != null) {
	                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
	                    waterfall2.logAndRemove(this.currentLoader, false);
	                }
                }
                this.promoteLoader(this.currentLoader);
            }
        }else {
            LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
            
            long endTime = System.currentTimeMillis() - startTime;
	        if (endTime > 1708420016421L) {
	            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	        }
            return;
        }
        
        if (this.needsShow) {
            this.filled = (this.findBestLoader2() != null);
            final AdLoader cachedLoader = this.takeCachedLoader();
            if (cachedLoader instanceof AbstractBiddingLoader && cachedLoader.isLoaded() && cachedLoader.isAvailable()) {
                this.pendingLoader = cachedLoader;
            }
        }
        this.processLoadResult();
        
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016421L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
}
