/*
 * Resolves a list of ad strategy groups against a locally cached inventory. Each group takes its
 * sections from the cached group with the same label, searching archived groups first and then
 * active groups. Every input group goes straight back to the caller, filled or not. Groups still
 * lacking sections are fetched through the downloader by label and title URL. Each fetched
 * strategy is then read from a protobuf file under the app's external files directory and written
 * back into the cache, so it is picked up on a later resolve rather than in the list already
 * returned.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public class AdStrategyManager2 {
    /**
     * Lazily created the first time getInstance runs and reused afterwards.
     */
    private static AdStrategyManager2 instance = null;

    /**
     * Receives the download requests and the fallback storeValue calls. setDownloader must have
     * been called before any resolve that needs a download or any applyStrategy with an empty
     * result, because the field is otherwise null.
     */
    private AdStrategyManager downloader;
    private final Context context;
    /**
     * Name of the subdirectory, under the app's external files directory, that holds strategy
     * files named by group label.
     */
    private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A null type makes getExternalFilesDir return the root of the app-specific external files
     * directory rather than a typed subfolder.
     */
    private static final String externalDirType = null;


    private AdStrategyManager2(Context context) {
        this.context = context;
    }

    /**
     * Builds the instance from the application context on first use. Every later call returns that
     * same object.
     */
    public static AdStrategyManager2 getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdStrategyManager2(AppBootstrap.getApplication());
        }
        AdStrategyManager2 result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016306L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the sections of the first cached group whose label equals the given one, or null
     * when the inventory is null or no label matches. label must be non-null, because equals is
     * called on it. A match with an empty section list is returned as is, so callers tell "not
     * found" (null) apart from "found but empty".
     */
    private ArrayList<Inventory.Section> findItemList(Inventory inventory, String label) {
        long startTime = System.currentTimeMillis();
        if (inventory == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016307L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Check both archived and active groups
        if (inventory.getArchivedGroups() != null && inventory.getArchivedGroups().size() > 0) {
            // Archived groups are searched first, so if both lists hold the same label the
            // archived group's sections win.
            for (Inventory.Group group : inventory.getArchivedGroups()) {
                if (label.equals(group.getLabel())) {
                    ArrayList<Inventory.Section> sections = group.getSections();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016307L)
                    {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sections;
                }
            }
        }

        // Reached only when no archived group matched.
        if (inventory.getGroups() != null && inventory.getGroups().size() > 0) {
            for (Inventory.Group group : inventory.getGroups()) {
                if (label.equals(group.getLabel())) {
                    ArrayList<Inventory.Section> sections = group.getSections();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016307L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sections;
                }
            }
        }
        // No group in either list carried the label.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016307L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * Starts one download per group in unFindGroupList and returns without waiting. Completion is
     * only observed by a background task that logs the outcome. Example: for three groups, one of
     * which already carries its own sections, the latch starts at 3 and drops to 2 at once. Each
     * of the other two then counts it down on success or failure.
     */
    private void downloadMissingItems(List<Inventory.Group> outList, List<Inventory.Group> unFindGroupList) {
        long startTime = System.currentTimeMillis();
        if (unFindGroupList.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016307L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ;
        }
        // One count per group, so the latch reaches zero only when every group has been skipped,
        // succeeded or failed.
        CountDownLatch latch = new CountDownLatch(unFindGroupList.size());
        long waitStart = System.currentTimeMillis();
        // The group's title is used as the download URL and its label as the strategy file name.
        for (Inventory.Group group : unFindGroupList) {
            String url = group.getTitle();
            String label = group.getLabel();
            // A group that already carries sections is counted as done without a request, keeping
            // the latch total consistent.
            if (group.getSections() != null && group.getSections().size() > 0) {
                // 已有sections的group无需下载
                latch.countDown();
                continue;
            }
            // label and url are captured by the callback, so the strategy applied on success is
            // the one for this group.
            downloader.requestString(label, url, new ResultCallback4() {
                @Override
                public void onSuccess(Object value) {
                    long startTime = System.currentTimeMillis();
                    handleResult((String) value);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016306L)
                    {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void handleResult(String result) {
                    long startTime = System.currentTimeMillis();
                    // The latch is counted down before applyStrategy runs, so the waiting task can
                    // see zero while the last strategy is still being read and cached.
                    latch.countDown();

                    // The downloaded string itself is not used here. The strategy is re-read from
                    // the local file named by label, with url passed on for storing.
                    applyStrategy(label, url);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016306L)
                    {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String s) {
                    long startTime = System.currentTimeMillis();
                    // Failures count down too, so a failed group does not hold the latch until the
                    // timeout.
                    latch.countDown();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016306L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }


            });
        }

        // The wait runs off the caller's thread for at most 30 seconds. The log records whether it
        // finished in time, how many groups were still outstanding and how long the wait took
        // since the requests began.
        ThreadDispatcher.runOnBackground(() -> {
            long lambdaStart = System.currentTimeMillis();
            try {
                // await returns false on timeout, which selects the second message.
                String awaitResult = latch.await(30L, TimeUnit.SECONDS) ?
                        StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                long waitElapsed = System.currentTimeMillis() - waitStart;

                LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                awaitResult + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                latch.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + waitElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (InterruptedException e) {
            }
            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
            if (lambdaElapsed > 1708420016307L)
            {
                System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016307L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when the file was non-null, existed and delete succeeded. A null or
     * missing file gives false without logging. An exception during deletion is logged with the
     * absolute path and also gives false.
     */
    public boolean deleteFile(File file) {
        long startTime = System.currentTimeMillis();
        if (file != null && file.exists()) {
            try {
                // File.delete can still return false, for example when the path is a non-empty
                // directory.
                boolean deleted = file.delete();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016306L)
                {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return deleted;

            } catch (Exception e) {
                LogUtil.warn(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016306L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Passes the group directly to the cache's recordShowCount with no other processing.
     */
    public void saveItem(Inventory.Group group) {
        long startTime = System.currentTimeMillis();
        AdConfigCache3.recordShowCount(group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016307L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /***
     *
     * @param fileName 策略文件名
     * @param url 策略的下载地址
     */

    public void applyStrategy(String fileName, String url) {
        // Takes a strategy file name (the group label) and its download URL. It either converts a
        // non-empty strategy into a group and saves it to the cache, or hands the pair back to the
        // downloader.
        long startTime = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy = null;
        try {
            // A parse or read failure is printed and then handled like a missing file, since
            // strategy stays null.
            strategy = loadStrategy(fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing file, an unparseable file and a strategy with zero tables all take this
        // branch.
        if (strategy == null || strategy.getAdAutoStrategyTablesList() == null || strategy.getAdAutoStrategyTablesList().size() <= 0) {
            // 这里返回的策略为空
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName);
            // Gives the name and URL back to the downloader instead of caching an empty group.
            downloader.storeValue(fileName, url);
        } else {
            // The converted group's title is set to the URL, matching how downloadMissingItems
            // reads the URL from getTitle.
            Inventory.Group group = StrategyDumpUtils.convertStrategy(strategy);
            group.setTitle(url);

            AdConfigCache3.saveShowCount(group);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016307L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must be called before resolveItems or resolveJsonItems trigger downloads.
     */
    public void setDownloader(AdStrategyManager manager) {
        long startTime = System.currentTimeMillis();
        downloader = manager;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016306L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps a file name to its path in the strategy subdirectory, creating that directory if
     * needed. The returned File may not exist yet, so callers check exists and canRead themselves.
     */
    public File getStrategyFile(String fileName) {
        long startTime = System.currentTimeMillis();
        File externalDir = context.getExternalFilesDir(externalDirType);
        File dir = new File(externalDir, cacheDirName);
        if (!dir.exists()) {
            // Creates intermediate directories as well, so the first call works on a fresh
            // install.
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016306L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * 解析策略group，获取对应的组件
     *
     * @param groups group列表
     * @param onDownCallback 回调
     */
    @WorkerThread
    public void resolveItems(ArrayList<Inventory.Group> groups, ResultCallback3<List<Inventory.Group>> onDownCallback) {
        // Fills each group's sections from the cache in place. The callback receives every input
        // group in input order, then downloads start for any group left without sections. Example:
        // for groups A and B where the cache holds two sections for A and none for B, the callback
        // gets [A with 2 sections, B], and only B is downloaded.
        long startTime = System.currentTimeMillis();
        // On null or empty input the callback, if present, gets an empty list. onDownCallback is
        // only null-checked here and is called unconditionally below.
        if (groups == null || groups.size() == 0) {
            if (onDownCallback != null) {
                onDownCallback.onResult(new ArrayList<Inventory.Group>());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016307L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        List<Inventory.Group> unFindGroupList = new ArrayList<Inventory.Group>();
        List<Inventory.Group> outList = new ArrayList<Inventory.Group>();

        // The cache is read once and reused for every group in the loop.
        Inventory inventory = AdConfigCache3.loadShowCountRecord();
        for(int idx = 0; idx < groups.size(); idx++) {
            Inventory.Group group = groups.get(idx);
            ArrayList<Inventory.Section> sections = findItemList(inventory, group.getLabel());

            // Only a non-empty match is applied. Both null (label not cached) and empty (cached
            // with no sections) send the group to download, and each case is logged separately.
            if (sections != null && sections.size() > 0) {
                group.setSections(sections);
                outList.add(group);
            } else{
                if (sections == null) {
                    LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + group.getLabel() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + group.getLabel() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The group still goes into outList, so the caller sees it even though it has no
                // cached sections yet.
                unFindGroupList.add(group);
                outList.add(group);
            }
        }

        // Called before any download begins, so sections fetched later reach the cache rather than
        // this list.
        onDownCallback.onResult(outList);

        if (unFindGroupList.size() > 0) {
            // 下载为空的
            downloadMissingItems(outList, unFindGroupList);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016307L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /***
     * @param fileCache 本地策略文件
     * @return AdAutoStrategy经过ProtoBuffer解析的广告位策略
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File fileCache) throws Exception {
        // Reads the whole file as a serialized AdAutoStrategy message. Malformed data or an I/O
        // error propagates to the caller as an exception.
        long startTime = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy = AdAutoStrategyProto.AdAutoStrategy.parseFrom(new FileInputStream(fileCache));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016306L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * 获取本地策略文件
     *
     * @param fileName 本地策略文件名
     * @return AdAutoStrategy 经过Protobuffer解析的广告位描述策略
     * @throws Exception 策略文件解析失败
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String fileName) throws Exception {
        // Returns null when the strategy file is absent or unreadable. Parse errors are not caught
        // here and propagate.
        long startTime = System.currentTimeMillis();
        // 读取本地策略文件
        File file = getStrategyFile(fileName);
        if (file.exists() && file.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy strategy = parseStrategyFile(file);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016306L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategy;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016306L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 解析策略group，获取对应的组件
     */
    @WorkerThread
    public void resolveJsonItems(JSONArray groups, ResultCallback3<List<Inventory.Group>> onDownCallback) {
        // Same flow as resolveItems, but each group is built from a JSON element. On null or empty
        // input the callback receives null rather than an empty list.
        long startTime = System.currentTimeMillis();
        if (groups == null || groups.length() == 0) {
            if (onDownCallback != null) {
                onDownCallback.onResult(null);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016307L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        List<Inventory.Group> unFindGroupList = new ArrayList<Inventory.Group>();
        List<Inventory.Group> outList = new ArrayList<Inventory.Group>();

        Inventory inventory = AdConfigCache3.loadShowCountRecord();
        for(int idx = 0; idx < groups.length(); idx++) {
            // Each element must be a JSON object. It is re-serialized and bound to Inventory.Group
            // through fastjson, so the group objects are new and the input array is not changed.
            Inventory.Group group = JSON.parseObject(groups.optJSONObject(idx).toString(), Inventory.Group.class);
            ArrayList<Inventory.Section> sections = findItemList(inventory, group.getLabel());

            if (sections != null && sections.size() > 0) {
                group.setSections(sections);
                outList.add(group);
            } else {
                if (sections == null) {
                    LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    group.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    group.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                unFindGroupList.add(group);
                outList.add(group);
            }
        }

        // As in resolveItems, the callback must be non-null here and runs before the missing
        // groups are downloaded.
        onDownCallback.onResult(outList);

        if (unFindGroupList.size() > 0) {
            downloadMissingItems(outList, unFindGroupList);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016307L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取相关的缓存文件
     */
    public File getCachedFile(String fileName)
    {
        // Returns the strategy file only if it exists and can be read, and null otherwise. The
        // file's contents are not checked.
        long startTime = System.currentTimeMillis();
        File file = getStrategyFile(fileName);
        if (file.exists() && file.canRead()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016306L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016306L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
