/*
 * Manages one ad placement's waterfall: a doubly linked chain of AdLoader objects running from
 * head to tail, where each loader is bound back to its waterfall through attach and getWaterfall.
 * Loaders join through appendLoader, promoteLoader, setHead or fetchAndFill, and leave through
 * removeLoader, logAndRemove or detachLoader. scheduleLoad and loadInBackground post a one-time
 * start of a loader to the main thread, which then calls the subclass hooks. Waterfalls can be
 * linked upward through parent: cancel travels up that chain, and distributePrices pushes its
 * price lookup results up it. Chain edits are traced into logBuffer, and checkChainValid reports
 * that trace when it finds a cycle.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

public abstract class AdWaterfall {

    /**
     * Controller used for loader selection, creation, registration and request counting. The
     * constructor calls getName and getTag on it, so it must be non-null from construction on.
     */
    public final AdLoadController2 config;
    public final String adSpace;
    public final int priority;
    /**
     * Upper waterfall in a layered setup. setParent accepts only a waterfall of the exact same
     * runtime class. cancel climbs this link, and checkAndLoad acts only when it is null.
     */
    public AdWaterfall parent;
    public final String controllerName;
    public final ViewStateHolder reporter;
    public final String spaceName;
    /**
     * Key that identifies this waterfall to config in isPositionLoaded, createLoader,
     * prepareRequestWithConfig and incrementRequestCount.
     */
    public String adKey;

    /**
     * loadMode, capacity and groupKey are passed unchanged into TileLocator.lookup in
     * distributePrices; groupKey also seeds the fallback LookupResult.create calls there.
     */
    public final int loadMode;
    public final int capacity;
    public final Context context;
    /**
     * Log tag, built from config's tag, that is used for every LogUtil call in this class.
     */
    public String logTag;
    @Nullable
    public final String groupKey;
    /**
     * Ends of the loader chain, which is walked with getNext and getPrev. A null head means the
     * chain is empty. clearHead resets only head, so tail is meaningful only while head is
     * non-null.
     */
    public AdLoader head;
    public AdLoader tail;

    /**
     * Set to true only by fetchAndFill, when it installs a pooled loader as the sole head. The
     * branch that replaces a lower-eCPM reference loader does not set it.
     */
    public boolean filled;
    public List<AdLoader> loaders;
    @Nullable
    public AdEventListener3 listener;

    /**
     * Used here only as a prefix in log messages; this class never assigns it.
     */
    public String placementId;
    public int maxRetry;
    public long lastUpdateTime;
    /**
     * Starts false in the constructor and is only read, through isInitialized, in this class.
     */
    public boolean initialized;
    /**
     * Set by cancel. Cancelling also clears listener, which turns reportEvent into a no-op.
     */
    public boolean cancelled;
    public boolean disabled;

    public boolean ready;
    /**
     * When true, loadAndReport records a bid entry in BidRecordCache for each loader it starts.
     */
    public boolean logging;
    public boolean preload;
    public boolean debug;
    public boolean bidEnabled;
    public boolean pending;

    /**
     * Text trace of chain changes. appendLoader, promoteLoader, logAndRemove, setHead and
     * fetchAndFill add to it, and checkChainValid sends all of it to EventReporter3 when it finds
     * a cycle.
     */
    public StringBuffer logBuffer;

    public Settings2.Tracker tracker;

    /**
     * Per-source lookup results from the latest distributePrices call, keyed like the price map.
     * It is null when that map was empty, and the same map object is shared with every waterfall
     * up the prevLayer chain.
     */
    public Map<String, TileLocator.LookupResult> resultMap;

    /**
     * Copies every setting from the Settings2 object. bidEnabled is read once from the AdConfig2
     * singleton here, so later changes there are not seen by this instance. The chain starts
     * empty.
     */
    public AdWaterfall(Settings2 settings) {
        this.config = settings.getHeader();
        this.adKey = settings.getAuthor();
        this.priority = settings.getCount();
        this.spaceName = settings.getSubtitle();
        this.adSpace = settings.getTitle();
        this.controllerName = config.getName();
        this.listener = settings.getBinding();
        this.reporter = settings.getSummary();
        this.context = settings.getContext();
        this.capacity = settings.getHeight();
        this.tracker = settings.getTracker();
        this.maxRetry = settings.getOrder();
        this.initialized = false;
        this.logTag = config.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{});
        this.loaders = new ArrayList<>();
        this.bidEnabled = AdConfig2.getInstance().isBidEnabled();
        this.logBuffer = new StringBuffer();
        this.preload = settings.isEnabled();
        this.debug = settings.isVisible();
        this.groupKey = settings.getDescription();
        this.loadMode = settings.getWidth();
        this.disabled = false;
    }

    /**
     * Starts a loader at most once. The started flag is tested first and set only after prepare,
     * so a second call for the same loader returns without doing anything. After the flag is set,
     * the onLoaderReady hook runs. When logging is on, a bid record is written with the loader's
     * position, source, name, priority and weight and the current time.
     */
    private void loadAndReport(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader.started) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708420016425L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // prepare runs before started is set, so code reached from prepare still sees the loader
        // as not started.
        adLoader.prepare();
        adLoader.started = true;
        onLoaderReady(adLoader);
        if (logging) {
            BidRecordCache.getInstance().recordBid(false, adLoader.getPositionConfig().getPositionId(), adLoader.getSourceKey(), adLoader.getPositionConfig().getSourceName(), adLoader.getName(), adLoader.getPriority(), adLoader.getPositionConfig().resolveWeight(), adLoader.getPositionConfig().getName2(), false, System.currentTimeMillis());
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016425L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same one-time start as loadAndReport, but calls the onLoadStart hook and writes no bid
     * record. scheduleLoad posts this to the main thread.
     */
    private void runLoad(AdLoader adLoader) {
        long elapsedTime = System.currentTimeMillis();
        if (adLoader.started) {
            long duration = System.currentTimeMillis() - elapsedTime;
            if (duration > 1708420016425L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adLoader.prepare();
        adLoader.started = true;
        onLoadStart(adLoader);
        long elapsed = System.currentTimeMillis() - elapsedTime;
        if (elapsed > 1708420016425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlinks a loader from the chain of the waterfall that owns it. If another waterfall owns it,
     * the call is forwarded to that waterfall. An unowned loader that still has links is only
     * noted in logBuffer. A null loader is ignored. When frozen is true, reset is called on the
     * loader after any unlinking. Example: removing B from A-B-C leaves A.next=C and C.prev=A, and
     * B has no links.
     */
    public void removeLoader(AdLoader loader, boolean frozen) {
        long timer = System.currentTimeMillis();
        if (loader == null) {
            long span = System.currentTimeMillis() - timer;
            if (span > 1708420016424L) {
                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdWaterfall w = loader.getWaterfall();
        if (w == this) {
            // Despite its name, prevLoader is the node being searched for. It starts at head and
            // stays there when the target is the head. Otherwise it walks forward until it reaches
            // the target, and it ends null when the target is not in the chain.
            AdLoader prevLoader = this.head;
            if (loader != prevLoader) {
                while (prevLoader != null && prevLoader != loader) {
                    prevLoader = prevLoader.getNext();
                }
                if (prevLoader == this.head) {
                    prevLoader = null;
                }
            }
            // The three cases are the head, the tail and an inner node. Only the inner case
            // patches links on both sides. The removed node's own links are then cleared, so a
            // later append or promote starts it clean.
            if (prevLoader != null) {
                if (prevLoader == this.head) {
                    this.head = prevLoader.getNext();
                } else if (prevLoader == this.tail) {
                    this.tail = prevLoader.getPrev();
                    if (prevLoader.getPrev() != null) {
                        prevLoader.getPrev().setNext(null);
                    }
                } else {
                    if (prevLoader.getPrev() != null) {
                        prevLoader.getPrev().setNext(prevLoader.getNext());
                    }
                    if (prevLoader.getNext() != null) {
                        prevLoader.getNext().setPrev(prevLoader.getPrev());
                    }
                }
                prevLoader.setPrev(null);
                prevLoader.setNext(null);
            }
            // reset depends only on frozen, not on whether the loader was found in the chain.
            if (frozen) {
                loader.reset();
            }
        } else if (w != null) {
            // Forwards to the owning waterfall, so detachLoader or promoteLoader can take a loader
            // that belongs to another waterfall.
            w.removeLoader(loader, frozen);
        } else if (loader.getPrev() != null || loader.getNext() != null) {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long costTime = System.currentTimeMillis() - timer;
        if (costTime > 1708420016424L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Leaves the choice to AdLoaderSelector.loadBestLoader, scoped by this waterfall's spaceName
     * and config. The chain is not consulted.
     */
    public AdLoader findNextLoader(AdLoader currentLoader, boolean b) {
        long startTime = System.currentTimeMillis();
        AdLoader nextLoader = AdLoaderSelector.loadBestLoader(spaceName, config, currentLoader, b);
        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708420016424L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextLoader;
    }

    public boolean isEmpty() {
        long ts = System.currentTimeMillis();
        boolean empty = this.head == null;
        long dur = System.currentTimeMillis() - ts;
        if (dur > 1708420016424L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    /**
     * Walks the chain from head and returns false at the first loader that fails isLoaderValid.
     * Loaders already seen are tracked in a HashSet, so a repeat is detected through AdLoader's
     * equals and hashCode. On a repeat, the chain up to the repeated loader is traced, the link is
     * cut, and the whole logBuffer is reported with code 1. An empty chain yields true.
     */
    public boolean checkChainValid() {
        long spend = System.currentTimeMillis();
        AdLoader current = this.head;
        Set<AdLoader> visited = new HashSet<>();
        boolean valid = true;
        while (current != null) {
            if (!isLoaderValid(current)) {
                valid = false;
                break;
            }
            boolean contains = visited.contains(current);
            if (contains) {
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // logChain stops at the first point where the walk from head meets current, so
                // each loader in the trace appears once.
                logChain(this.head, current);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // cut the cycle before the repeated loader; the chain counts as valid afterwards
                AdLoader cycleLoader = current.getPrev();
                if (cycleLoader != null) {
                    cycleLoader.setNext(null);
                }
                EventReporter3.reportCodeAndMessage(1, logBuffer.toString());
                break;
            } else {
                visited.add(current);
            }
            current = current.getNext();
        }
        long elapsed = System.currentTimeMillis() - spend;
        if (elapsed > 1708420016424L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * Validity comes from AdLoader.isValid alone; this waterfall adds no checks of its own.
     */
    public boolean isLoaderValid(AdLoader loader) {
        long ts = System.currentTimeMillis();
        boolean valid = loader.isValid();
        long dur = System.currentTimeMillis() - ts;
        if (dur > 1708420016424L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * Subclass hook; no caller in this class.
     */
    public abstract boolean isAvailable();

    /**
     * Returns the first loader, counting from head, whose finished flag is false. It returns null
     * for an empty chain or when every loader has finished.
     */
    public AdLoader getFirstAvailable() {
        long ts = System.currentTimeMillis();
        AdLoader firstAvailable = this.head;
        while (true) {
            if (firstAvailable != null) {
                if (firstAvailable.finished) {
                    firstAvailable = firstAvailable.getNext();
                } else {
                    break;
                }
            } else {
                firstAvailable = null;
                break;
            }
        }
        long dur = System.currentTimeMillis() - ts;
        if (dur > 1708420016424L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstAvailable;
    }

    /**
     * Subclass hook that displays the ad for the given activity.
     */
    public abstract void showAd(Activity activity, int i);

    /**
     * Leaves the choice to config.selectLoader, passing both flags through unchanged.
     */
    public AdLoader pollLoader(boolean keepOrder, boolean refresh) {
        long ts = System.currentTimeMillis();
        AdLoader nextLoader = config.selectLoader(keepOrder, refresh);
        long dur = System.currentTimeMillis() - ts;
        if (dur > 1708420016424L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextLoader;
    }

    public AdLoadController2 getConfig() {
        long elapsedTime = System.currentTimeMillis();
        AdLoadController2 controller = this.config;
        long duration = System.currentTimeMillis() - elapsedTime;
        if (duration > 1708420016424L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return controller;
    }

    public boolean isReady() {
        long ts = System.currentTimeMillis();
        boolean readyState = ready;
        long dur = System.currentTimeMillis() - ts;
        if (dur > 1708420016424L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readyState;
    }

    /**
     * The adKey parameter hides the field: the argument goes first, the waterfall's own adKey
     * second, then refresh, all passed to config.createLoader.
     */
    public AdLoader getLoaderById(String adKey, int refresh) {
        long elapsedTime = System.currentTimeMillis();
        AdLoader loader = config.createLoader(adKey, this.adKey, refresh);
        long duration = System.currentTimeMillis() - elapsedTime;
        if (duration > 1708420016424L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public boolean isLogging() {
        long ts = System.currentTimeMillis();
        boolean logStatus = logging;
        long dur = System.currentTimeMillis() - ts;
        if (dur > 1708420016424L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logStatus;
    }

    /**
     * True only when the controller reports this waterfall's adKey as a loaded position.
     */
    public boolean hasResult() {
        long startTime = System.currentTimeMillis();
        boolean exists = false;
        if (getConfig() != null && getConfig().isPositionLoaded(adKey)) {
            exists = true;
        }
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1708420016424L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exists;
    }

    /**
     * Calls pollLoader with attachTail as keepOrder and refresh fixed to false.
     */
    public AdLoader getNextLoader(boolean attachTail) {
        long startTime = System.currentTimeMillis();
        AdLoader nextLoader = pollLoader(attachTail, false);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016424L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextLoader;
    }

    /**
     * Subclass hook called by runLoad right after a loader is marked started.
     */
    public abstract void onLoadStart(AdLoader loader);

    /**
     * Empties the chain as seen by isEmpty by dropping head. With releaseHead, the old head's
     * release is called first. Tail and the dropped loaders' own links are left as they were. A
     * following appendLoader begins a new chain because it tests head.
     */
    public void clearHead(boolean releaseHead) {
        long startTime = System.currentTimeMillis();
        AdLoader head = this.head;
        if (head == null) {
            long inner = System.currentTimeMillis() - startTime;
            if (inner > 1708420016424L) {
                System.out.println(inner + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (releaseHead) {
            head.release();
        }
        this.head = null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016424L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends loader names from start onward and stops after end is written, or at the end of the
     * chain if end is never reached.
     */
    public void logChain(AdLoader start, AdLoader end) {
        long springTimer = System.currentTimeMillis();
        AdLoader currentLoader = start;
        while (currentLoader != null) {
            logBuffer.append(currentLoader.getName());
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            currentLoader = currentLoader == end ? null : currentLoader.getNext();
        }
        long deltaTime = System.currentTimeMillis() - springTimer;
        if (deltaTime > 1708420016424L) {
            System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPlacementName() {
        long elapsedTime = System.currentTimeMillis();
        String space = spaceName;
        long duration = System.currentTimeMillis() - elapsedTime;
        if (duration > 1708420016424L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return space;
    }

    /**
     * Adds a loader at the tail, binds it to this waterfall and stores its position as its index.
     * While head is non-null, tail must also be non-null. Example: with three loaders already
     * linked, the new loader gets index 3.
     */
    public void appendLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getOrder())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (head == null) {
            head = adLoader;
        } else {
            tail.setNext(adLoader);
            adLoader.setPrev(tail);
        }
        tail = adLoader;
        adLoader.attach(this);
        // indexOf walks from head, so this costs one pass over the chain; it runs after linking so
        // the count includes the new loader.
        adLoader.setIndex(indexOf(adLoader));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016424L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isInitialized() {
        long elapsed = System.currentTimeMillis();
        boolean initState = initialized;
        long deltaTime = System.currentTimeMillis() - elapsed;
        if (deltaTime > 1708420016424L) {
            System.out.println(deltaTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return initState;
    }

    /**
     * Tells whether every loader in front of targetLoader has already been passed over: each must
     * be finished and must not hold an unexpired ad. Example: orders 1, 2, 3 with target 3, where
     * 1 and 2 finished without an ad, gives true. If loader 1 still holds an unexpired ad, it
     * gives false. The walk also ends with true once the next loader is null or has a higher order
     * than the target. The chain must be non-empty unless the target is null, because head is
     * dereferenced.
     */
    public boolean canReachLoader(AdLoader targetLoader) {
        long startNano = System.currentTimeMillis();
        AdLoader currentLoader = this.head;
        boolean canReach = true;
        while (true) {
            if (currentLoader != targetLoader) {
                if (!currentLoader.finished) {
                    canReach = false;
                    break;
                }
                if (currentLoader.hasAd && !currentLoader.expired) {
                    canReach = false;
                    break;
                }
                currentLoader = currentLoader.getNext();
                if (currentLoader == null || currentLoader.getOrder() > targetLoader.getOrder()) {
                    break;
                }
            } else {
                break;
            }
        }
        long duration = System.currentTimeMillis() - startNano;
        if (duration > 1708420016424L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canReach;
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int priorityValue = priority;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016424L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priorityValue;
    }

    /**
     * Makes newHead the only node by pointing both ends at it. Loaders in the previous chain are
     * neither unlinked nor reset. A loader with no owning waterfall goes through detachLoader
     * first and is then attached here. A loader owned by another waterfall is installed without
     * being attached.
     */
    public void setHead(AdLoader newHead) {
        long startTime = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        head = newHead;
        tail = newHead;
        if (newHead.getWaterfall() == null) {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // newHead has no owner, so removeLoader only notes any leftover links in logBuffer and
            // does not reset it. The following lines restore head and tail and bind the loader.
            detachLoader(newHead);
            head = newHead;
            tail = newHead;
            newHead.attach(this);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016424L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getLastUpdateTime() {
        long springTime = System.currentTimeMillis();
        long timestamp = lastUpdateTime;
        long duration = System.currentTimeMillis() - springTime;
        if (duration > 1708420016424L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    /**
     * Accepts only a parent of exactly the same runtime class; a subclass or superclass instance
     * throws IllegalArgumentException, and a null argument fails at getClass.
     */
    public void setParent(AdWaterfall parent) {
        long startTime = System.currentTimeMillis();
        if (parent.getClass() != this.getClass()) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016424L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        this.parent = parent;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016424L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The current loader comes from the subclass through findCurrent(false), so what counts as
     * head here is defined by the subclass and may not be the chain's first node.
     */
    public boolean isHead(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdLoader current = findCurrent(false);
        boolean result = current != null && current == adLoader;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016424L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLastUpdateTime(long updateTime) {
        long startTime = System.currentTimeMillis();
        this.lastUpdateTime = updateTime;
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1708420016424L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Among the loaders that hold an ad, returns the one with the highest eCPM, breaking ties by
     * higher level and then higher order. Because the comparisons are strict, a full tie keeps the
     * earlier entry. Example: A with eCPM 2.0, level 1, order 5 and B with eCPM 2.0, level 1,
     * order 7 gives B. It returns null for a null or empty list, or when no loader has an ad.
     */
    public AdLoader pickBest(List<AdLoader> loaders) {
        long springTime = System.currentTimeMillis();
        if (loaders == null || loaders.size() == 0) {
            long delta = System.currentTimeMillis() - springTime;
            if (delta > 1708420016424L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader bestLoader = null;
        for (AdLoader candidate : loaders) {
            if (candidate.hasAd) {
                if (bestLoader == null || bestLoader.getEcpm() < candidate.getEcpm() || (bestLoader.getEcpm() == candidate.getEcpm() && (bestLoader.getLevel() < candidate.getLevel() || bestLoader.getLevel() == candidate.getLevel() && bestLoader.getOrder() < candidate.getOrder()))) {
                    bestLoader = candidate;
                }
            }
        }
        long elapsedTime = System.currentTimeMillis() - springTime;
        if (elapsedTime > 1708420016424L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    /**
     * Registers the loader with config under the given controller name; detached loaders are
     * handed back this way in fetchAndFill.
     */
    public void saveLoader(String controllerName, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        config.registerLoader(controllerName, loader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016424L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts runLoad to the main thread through ThreadDispatcher and returns before the loader
     * starts.
     */
    public void scheduleLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        ThreadDispatcher.runOnMainThread(() -> AdWaterfall.this.runLoad(adLoader), false);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708420016424L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns how many links lie between head and target, or -1 for an empty chain. A target that
     * is not in the chain gets the chain length, so A-B-C gives 2 for C and 3 for an absent
     * loader.
     */
    public int indexOf(AdLoader target) {
        long iterStart = System.currentTimeMillis();
        AdLoader current = this.head;
        if (current == null) {
            long elapsed = System.currentTimeMillis() - iterStart;
            if (elapsed > 1708420016424L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        int idx = 0;
        while (current != null && current != target) {
            current = current.getNext();
            idx++;
        }
        long totalElapsed = System.currentTimeMillis() - iterStart;
        if (totalElapsed > 1708420016424L) {
            System.out.println(totalElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return idx;
    }

    /**
     * Adds the loader's name and order to the trace, then unlinks it. betting is passed as frozen,
     * so true also resets the loader.
     */
    public void logAndRemove(AdLoader adLoader, boolean betting) {
        long timestamp = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getOrder())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        removeLoader(adLoader, betting);
        long diff = System.currentTimeMillis() - timestamp;
        if (diff > 1708420016424L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Derives price statistics from a source-to-price map and turns them into per-source
     * TileLocator results. Negative prices are skipped for the statistics. maxPrice is the largest
     * other price, and defaultKey is the first key that raises it. avgPrice is their mean, or 0
     * when they sum to zero. Example: {a:1.0, b:3.0, c:-1.0} gives maxPrice 3.0, defaultKey b and
     * avgPrice 2.0. The caller's map is changed by the added average entry.
     */
    public void distributePrices(Map<String, Double> originalMap, AdWaterfall prevLayer) {
        long startTime = System.currentTimeMillis();
        String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoadController2.ManagerProxy adHelper = new AdLoadController2.ManagerProxy(config);
        double maxPrice;
        TileLocator.LookupResult picked;
        double avgPrice;
        Map<String, TileLocator.LookupResult> resultDict;
        if (originalMap.size() > 0) {
            resultDict = new HashMap<>();
            maxPrice = 0.0D;
            double sum = 0.0D;
            int validCount = 0;
            for (Map.Entry<String, Double> entry : originalMap.entrySet()) {
                double price = entry.getValue().doubleValue();
                String key = entry.getKey();
                if (price < 0.0D) {
                    continue;
                }
                validCount++;
                if (maxPrice < price) {
                    defaultKey = key;
                    maxPrice = price;
                }
                sum += price;
            }
            if (sum > 0.0D) {
                avgPrice = sum / validCount;
            } else {
                avgPrice = 0.0D;
            }
            originalMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), avgPrice);
            picked = null;
            // The second pass covers every entry, including negative prices and the added average
            // entry. Lookups run only when prevLayer is non-null; otherwise each key maps to null.
            for (Map.Entry<String, Double> entry : originalMap.entrySet()) {
                String key = entry.getKey();
                String strategy;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                    strategy = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    strategy = key;
                }
                TileLocator.LookupResult tlResult;
                if (prevLayer != null) {
                    double price = entry.getValue().doubleValue();
                    boolean noPrice;
                    // A negative price is replaced with maxPrice for the lookup, and the resulting
                    // entry is marked so that its detail names defaultKey.
                    if (price < 0.0D) {
                        noPrice = true;
                        price = maxPrice;
                    } else {
                        noPrice = false;
                    }
                    LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupKey
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    tlResult = TileLocator.lookup(loadMode, groupKey, capacity, price, key);
                    // picked takes the first non-null result in the map's iteration order until
                    // the defaultKey entry is reached, which always overrides it, even with null.
                    if (picked == null || key.equals(defaultKey)) {
                        picked = tlResult;
                    }
                    if (tlResult == null) {
                        LogUtil.warn(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A failed lookup asks AdConfig2 to request an ad for the previous layer's
                        // placement, and the key is stored with a null result.
                        AdConfig2.getInstance().requestAd(prevLayer.getPlacementName());
                    } else {
                        // Each successful result carries the shared statistics: maxPrice as start,
                        // avgPrice as end and defaultKey as title. It is then handed to the
                        // ManagerProxy around config.
                        tlResult.start = maxPrice;
                        tlResult.end = avgPrice;
                        tlResult.title = defaultKey;
                        if (noPrice) {
                            tlResult.detail = defaultKey;
                        }
                        LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + tlResult.describe());
                        adHelper.handleError(tlResult);
                    }
                } else {
                    tlResult = null;
                }
                resultDict.put(key, tlResult);
            }
            // Only a waterfall with priority 0 pushes results onto its loaders. A loader whose
            // source has no result, including a null one, gets a new result built from the group
            // key and the statistics.
            if (priority == 0) {
                for (AdLoader cursor = this.head; cursor != null; cursor = cursor.getNext()) {
                    TileLocator.LookupResult looked = resultDict.get(cursor.getSourceName());
                    if (looked == null) {
                        looked = TileLocator.LookupResult.create(groupKey, maxPrice, avgPrice, defaultKey);
                    }
                    cursor.setResult(looked, null);
                }
            }
        } else {
            avgPrice = 0.0D;
            picked = null;
            resultDict = null;
            maxPrice = 0.0D;
        }
        resultMap = resultDict;
        // Ensures a non-null result reaches prepareRequestWithConfig, including when the map was
        // empty and every statistic is zero.
        if (picked == null) {
            picked = TileLocator.LookupResult.create(groupKey, maxPrice, avgPrice, defaultKey);
        }
        if (getConfig() != null) {
            getConfig().prepareRequestWithConfig(adKey, picked);
        }
        // Shares resultDict with prevLayer and each of its parents. The type check runs after
        // moving up, so prevLayer itself never gets adResult; only its ancestors that are
        // AbstractAdLoader2 do.
        AdWaterfall temp = prevLayer;
        while (temp != null) {
            temp.resultMap = resultDict;
            temp = temp.parent;
            if (temp instanceof AbstractAdLoader2) {
                ((AbstractAdLoader2) temp).adResult = picked;
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016425L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addObserver(Observer observer) {
        long time = System.currentTimeMillis();
        long impactDuration = System.currentTimeMillis() - time;
        if (impactDuration > 1708420016424L) {
            System.out.println(impactDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFilled() {
        long ts = System.currentTimeMillis();
        boolean filled = this.filled;
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1708420016424L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filled;
    }

    /**
     * Subclass hook called by loadAndReport right after a loader is marked started.
     */
    public abstract void onLoaderReady(AdLoader adLoader);

    /**
     * Subclass hook that checkAndLoad calls on a root waterfall whose chain passed
     * checkChainValid.
     */
    public abstract void onExhausted();

    /**
     * Subclass hook that picks the current loader. isHead passes false and pollHead passes true.
     */
    public abstract AdLoader findCurrent(boolean frozen);

    /**
     * The loader argument is not read; the effect is one increment of the controller's request
     * count for this waterfall's adKey.
     */
    public void removeResult(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        getConfig().incrementRequestCount(adKey);
        long timeDiff = System.currentTimeMillis() - startTime;
        if (timeDiff > 1708420016424L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks this waterfall cancelled and drops its listener, then cancels each ancestor in turn
     * through parent. Waterfalls below this one are not touched.
     */
    public void cancel() {
        long startTime = System.currentTimeMillis();
        cancelled = true;
        listener = null;
        AdWaterfall current = parent;
        if (current != null) {
            current.cancel();
        }
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1708420016424L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdChainState getErrorInfo() {
        long startTime = System.currentTimeMillis();
        long durationMillis = System.currentTimeMillis() - startTime;
        if (durationMillis > 1708420016424L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public AdWaterfall getParentWaterfall() {
        long timeStart = System.currentTimeMillis();
        AdWaterfall current = parent;
        long duration = System.currentTimeMillis() - timeStart;
        if (duration > 1708420016424L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Posts loadAndReport to the main thread through ThreadDispatcher, so the start itself runs on
     * the main thread.
     */
    public void loadInBackground(AdLoader loader) {
        long current = System.currentTimeMillis();
        ThreadDispatcher.runOnMainThread(() -> AdWaterfall.this.loadAndReport(loader), false);
        long delta = System.currentTimeMillis() - current;
        if (delta > 1708420016424L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves a loader to the front of this chain. A loader already at the head only gets a trace
     * entry. Otherwise it is unlinked without reset, possibly from another waterfall, and placed
     * before the old head. Example: promoting C in A-B-C gives C-A-B, with tail moved to B by the
     * removal. Only C's stored index is refreshed, to 0; the other loaders keep the indices they
     * had.
     */
    public void promoteLoader(AdLoader loader) {
        long currentTime = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getOrder())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loader == head) {
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1708420016424L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logAndRemove(loader, false);
        if (head != null) {
            head.setPrev(loader);
            loader.setNext(head);
            // If the old head has no successor, it is the only remaining node, so it also becomes
            // the tail.
            if (head.getNext() == null) {
                tail = head;
            }
        } else {
            loader.setPrev(null);
            loader.setNext(null);
            tail = loader;
        }
        head = loader;
        loader.attach(this);
        loader.setIndex(indexOf(loader));
        long time = System.currentTimeMillis() - currentTime;
        if (time > 1708420016424L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the record to the listener's onAdShowFailed; after cancel the listener is null and
     * the record is dropped.
     */
    public void reportEvent(AdRecord record) {
        long timer = System.currentTimeMillis();
        if (listener == null) {
            long diff = System.currentTimeMillis() - timer;
            if (diff > 1708420016424L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        listener.onAdShowFailed(record);
        long totalElapsed = System.currentTimeMillis() - timer;
        if (totalElapsed > 1708420016424L) {
            System.out.println(totalElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as isHead's lookup but asks findCurrent with true.
     */
    public AdLoader pollHead() {
        long timestamp = System.currentTimeMillis();
        AdLoader current = findCurrent(true);
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1708420016424L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Unlinks the loader and resets it, through logAndRemove with betting set to true.
     */
    public void detachLoader(AdLoader adLoader) {
        long timer = System.currentTimeMillis();
        logAndRemove(adLoader, true);
        long duration = System.currentTimeMillis() - timer;
        if (duration > 1708420016424L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs only on a root waterfall. If the chain passes checkChainValid, onExhausted is called; a
     * cycle that was cut still counts as passing. An invalid loader stops the call.
     */
    public void checkAndLoad() {
        long start = System.currentTimeMillis();
        if (parent != null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016424L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (checkChainValid()) {
            LogUtil.debugAll(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onExhausted();
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1708420016424L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdKey() {
        long mark = System.currentTimeMillis();
        String keyName = adKey;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1708420016424L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return keyName;
    }

    /**
     * Leaves the choice to AdLoaderSelector.pickLoaderPair, scoped by spaceName and config, with
     * its last flag fixed to false.
     */
    public AdLoader[] getLoaders(AdLoader adLoader, boolean b) {
        long startTime = System.currentTimeMillis();
        AdLoader[] loaders = AdLoaderSelector.pickLoaderPair(spaceName, config, adLoader, b, false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016424L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Subclass hooks for teardown and load completion; neither is called in this class.
     */
    public abstract void onDestroy();

    public abstract void onLoadComplete();

    /**
     * Counts nodes from head. The walk ends only on an acyclic chain, and checkChainValid is the
     * method here that cuts cycles.
     */
    public int countLoaders() {
        long timeStart = System.currentTimeMillis();
        AdLoader current = this.head;
        int total = 0;
        while (current != null) {
            current = current.getNext();
            total++;
        }
        long duration = System.currentTimeMillis() - timeStart;
        if (duration > 1708420016424L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return total;
    }

    /**
     * Tries to fill this waterfall from a shared pool and returns true only when it installs a
     * loader as the new head. It returns false when config is missing or not ready. A pooled
     * loader owned by another controller is taken when there is no reference loader, or when the
     * reference loader's eCPM is lower than the pooled one's. When the pool has nothing, a builder
     * loader is polled instead, if the bottom pool allows this position and there is no reference
     * loader.
     */
    public boolean fetchAndFill(AdLoader referenceLoader) {
        long funcStart = System.currentTimeMillis();
        if (config != null) {
            if (!config.isReady()) {
                LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - funcStart;
                if (elapsed > 1708420016424L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            AdLoader remoteLoader = AdLoaderPool.getDefaultPlacement().fetchLoader(config.getPositionId2(), config.getPositionId(), config.getTag2(), false);
            if (remoteLoader != null) {
                // A pooled loader that already belongs to this config gives nothing new, so only
                // that fact is logged and false is returned.
                if (remoteLoader.getController() != config) {
                    LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (referenceLoader == null) {
                        // The loader installed is the one returned by this getLoader call, not the
                        // remoteLoader that was compared; if getLoader gives null, the method
                        // falls through to false.
                        AdLoader fallback = AdLoaderPool.getDefaultPlacement().getLoader(config.getPositionId2(), config.getPositionId(), config.getTag2());
                        if (fallback != null) {
                            LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setHead(fallback);
                            filled = true;
                            long elapsed = System.currentTimeMillis() - funcStart;
                            if (elapsed > 1708420016424L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    } else if (referenceLoader.getEcpm() < remoteLoader.getEcpm()) {
                        LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdLoader fallback = AdLoaderPool.getDefaultPlacement().getLoader(config.getPositionId2(), config.getPositionId(), config.getTag2());
                        if (fallback != null) {
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The outbid reference loader is unlinked and reset, registered back
                            // with config under controllerName, and its own controller copies its
                            // config, all before the pooled loader replaces the chain.
                            detachLoader(referenceLoader);
                            saveLoader(controllerName, referenceLoader);
                            if (referenceLoader.getController() != null) {
                                referenceLoader.getController().copyLoaderConfig(referenceLoader.getRequestKey(), referenceLoader);
                            }
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setHead(fallback);
                            long timer = System.currentTimeMillis() - funcStart;
                            if (timer > 1708420016424L) {
                                System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                } else {
                    LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The builder path depends on BottomAdPoolManager allowing this position. When it
                // is refused, only a debug line naming the position is logged.
                boolean canUseBuilder = BottomAdPoolManager.getInstance().isAdAllowed(config.getPositionId(), AdConfigCache3.getPositionConfig(config.getPositionId()));
                if (referenceLoader == null && canUseBuilder) {
                    LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader builderLoader = AdLoaderPool.getDefaultBuilder().pollLoader(config.getIndexText());
                    if (builderLoader != null) {
                        LogUtil.infoLog(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + builderLoader.getName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + builderLoader.getAlias());
                        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        setHead(builderLoader);
                        filled = true;
                        long l = System.currentTimeMillis() - funcStart;
                        if (l > 1708420016424L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else if (!canUseBuilder) {
                    LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long timeEnd = System.currentTimeMillis() - funcStart;
        if (timeEnd > 1708420016424L) {
            System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Always sends an AdRecord with code 515 to the listener, which does nothing once cancelled.
     * For a non-null loader it also reports code 515 with the loader's position config and
     * config's loader config.
     */
    public void reportLoadError(AdLoader loader) {
        long funcStart = System.currentTimeMillis();
        AdRecord event = new AdRecord();
        event.setValue(515);
        event.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportEvent(event);
        if (loader == null) {
            long diff = System.currentTimeMillis() - funcStart;
            if (diff > 1708420016424L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        EventReporter3.reportWithCode(loader.getPositionConfig(), config != null ? config.getLoaderConfig() : null, 515, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long span = System.currentTimeMillis() - funcStart;
        if (span > 1708420016424L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isDisabled() {
        long time = System.currentTimeMillis();
        boolean status = disabled;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1708420016424L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return status;
    }

    /**
     * True when every loader has finished without an ad, and also for an empty chain. Unlike
     * canReachLoader, an expired ad still counts as holding an ad here.
     */
    public boolean isAllLoaded() {
        long time = System.currentTimeMillis();
        AdLoader current = this.head;
        while (current != null) {
            if (!current.finished) {
                long diff = System.currentTimeMillis() - time;
                if (diff > 1708420016424L) {
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (current.hasAd) {
                long lastDiff = System.currentTimeMillis() - time;
                if (lastDiff > 1708420016424L) {
                    System.out.println(lastDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            current = current.getNext();
        }
        long totalElapsed = System.currentTimeMillis() - time;
        if (totalElapsed > 1708420016424L) {
            System.out.println(totalElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public int getCapacity() {
        long ts = System.currentTimeMillis();
        int capacityValue = capacity;
        long diff = System.currentTimeMillis() - ts;
        if (diff > 1708420016424L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return capacityValue;
    }

    /**
     * Orders two loaders by eCPM, then level, then order, and returns only 1 or -1 for two
     * non-null loaders; a tie on all three keys gives -1, not 0. A non-null loader ranks above
     * null, and two nulls give 0. Example: equal eCPM with levels 3 and 2 gives 1.
     */
    public int compareLoaders(AdLoader left, AdLoader right) {
        long startTime = System.currentTimeMillis();
        int result;
        if (left != null && right != null) {
            if (left.getEcpm() == right.getEcpm()) {
                if (left.getLevel() == right.getLevel()) {
                    result = left.getOrder() > right.getOrder() ? 1 : -1;
                } else {
                    result = left.getLevel() > right.getLevel() ? 1 : -1;
                }
            } else {
                result = left.getEcpm() > right.getEcpm() ? 1 : -1;
            }
        } else if (left != null && right == null) {
            result = 1;
        } else if (left == null && right != null) {
            result = -1;
        } else {
            result = 0;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016424L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
