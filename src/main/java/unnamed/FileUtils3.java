/*
 * Static helpers for files and storage on Android: path string slicing, creating and deleting
 * files and folders, copying streams, assets and files, reading and writing text, gzip and zip
 * handling, storage sizes, MediaStore entries and size formatting. Most methods stand alone, but
 * some chain: overwriteTextInStorage and appendTextInStorage go through writeTextToStorage to
 * writeTextToExternalStorage; the MediaStore reader and writer resolve their entry through
 * getDownloadsUri; copyFileContents uses writeStreamToFile; readFileToString uses
 * readStreamToString and copyChars; and getFolderSize and getFileSize recurse through each other.
 * Most methods time themselves and print the elapsed milliseconds only above a fixed threshold.
 * The only shared state is three static strings decoded once at class load.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils3 {
    /**
     * Put between path segments by writeTextToExternalStorage and readExternalFile. It is decoded
     * once at class load, so every path built from it uses the same value for the life of the
     * process.
     */
    public final static String pathSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The only value isNotStoredValue compares against. It is private and no method here reassigns
     * it, though it is not final.
     */
    private static String expectedValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String placeholderText = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Deletes a marker file, whose name comes from StringDecoder, inside path if that file exists.
     * The boolean from File.delete is not checked, so a refused delete passes without notice; the
     * catch only sees thrown exceptions such as SecurityException.
     */
    public static void deleteNoMediaFile(String path) {
        // Start stamp for the elapsed-time pattern repeated across the class: at each exit the
        // difference is printed with a decoded suffix, but only when it is above the constant
        // threshold.
        long st = System.currentTimeMillis();
        File nomedia = new File(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The exists check skips the delete call when no marker is present, so calling this twice
        // is harmless.
        if (nomedia.exists()) {
            try {
                nomedia.delete();
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }

        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016262L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Plain holder returned by getStorageInfo. Both fields are in bytes, each computed as a block
     * count times the block size.
     */
    public static class StorageInfo
    {
        public long totalBytes;
        public long availableBytes;
    }

    /**
     * Returns sizes for the external storage root only when the current storage state equals a
     * decoded string; otherwise it returns null. A StatFs IllegalArgumentException also leads to
     * null. Example: 1,000,000 blocks of 4096 bytes give totalBytes 4,096,000,000, and 250,000
     * available blocks give availableBytes 1,024,000,000.
     */
    public static StorageInfo getStorageInfo(){
        long st = System.currentTimeMillis();
        String state = Environment.getExternalStorageState();
        if (state.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            File externalStorage = Environment.getExternalStorageDirectory();

            try {
                StatFs fs = new StatFs(externalStorage.getPath());
                // All three counts are held in long, so the byte products below are computed in
                // long and do not wrap the way an int product would for volumes over 2 GB.
                long count = fs.getBlockCount();
                long size = fs.getBlockSize();
                long availableBlocks = fs.getAvailableBlocks();
                fs.getFreeBlocks();

                StorageInfo storageInfo = new StorageInfo();
                storageInfo.totalBytes = count * size;
                storageInfo.availableBytes = availableBlocks * size;

                long dt = System.currentTimeMillis() - st;
                if (dt > 1708420016262L)
                	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

                return storageInfo;
            }
            catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        }

        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016262L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

        return null;
    }

    /**
     * The decoded string is the receiver of equals, so a null state from Environment would give
     * false instead of throwing.
     */
    public static boolean isExternalStorageMounted(){
        long st = System.currentTimeMillis();
        String state = StringDecoder.decode(new byte[]{},new byte[]{});
        String external = Environment.getExternalStorageState();
        boolean flag = state.equals(external);

        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016262L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

        return flag;
    }

    /**
     * Returns the external storage root as a path string, with no check that the storage is
     * mounted; pair it with isExternalStorageMounted when that matters.
     */
    public static String getExternalStoragePath()
    {
        long st = System.currentTimeMillis();
        String path = Environment.getExternalStorageDirectory().getPath();

        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016262L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

        return path;
    }
    
    /**
     * Returns true only when the path is non-null, not blank after trimming, exists, and
     * File.delete succeeds. A missing file gives false, not true. A directory path is accepted,
     * but File.delete then succeeds only when the directory is empty.
     */
    public static boolean deleteFile(String filePath) {
    	long st = System.currentTimeMillis();
        boolean ret = false;
        // The trim makes an all-whitespace path count as empty, so "  " returns false without
        // touching the file system.
        if (filePath != null && !"".equals(filePath.trim())) {
            File file = new File(filePath);
            if (file.exists()) {
                ret = file.delete();
            }
        }

        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016262L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

        return ret;
    }

    /**
     * Cuts the path at its last dot. With no dot it returns the empty string, not the input.
     * Example: "a/b.tar.gz" gives "a/b.tar", and "readme" gives "". The last dot can sit in a
     * folder name: "dir.v2/file" gives "dir". A null path throws NullPointerException.
     */
    public static String removeExtension(String path) {
        long st = System.currentTimeMillis();
        int dot = path.lastIndexOf('.');
		String ret = "";
        if (dot != -1) {
            ret = path.substring(0, dot);
            long dt = System.currentTimeMillis() - st;
            if (dt > 1708420016262L)
            	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            return ret;
        }
        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016262L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
		return ret;
    }

    /**
     * Unlike removeExtension, this returns the input unchanged when it is null, empty or has no
     * dot. Example: "photo.jpg" gives "photo", "photo" gives "photo", and "" gives "".
     */
    public static String removeExtensionSafe(String path)
    {
        long st = System.currentTimeMillis();
        if (path == null || path.length() <= 0) {
            long dt = System.currentTimeMillis() - st;
            if (dt > 1708420016263L)
            	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

            return path;
        }

        int lastIndexOf = path.lastIndexOf('.');
        // lastIndexOf returns -1 when there is no dot, so the first test is the no-dot case.
        if (lastIndexOf <= -1 || lastIndexOf >= path.length()) {
            long dt = System.currentTimeMillis() - st;
            if (dt > 1708420016263L)
            	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

            return path;
        }

        String ret = path.substring(0, lastIndexOf);

        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016263L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

        return ret;
    }

    /**
     * Single entry point for overwriteTextInStorage and appendTextInStorage. It routes every write
     * to writeTextToExternalStorage, which receives context but does not read it.
     */
    private static boolean writeTextToStorage(Context context, String fileName, String text, boolean append, String lineSeparator){
        long st = System.currentTimeMillis();
        boolean ret = writeTextToExternalStorage(context, fileName, text, append, lineSeparator);

        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016263L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

        return ret;
    }

    /**
     * Builds the path as external root, pathSeparator, a decoded folder name, pathSeparator, then
     * fileName. It creates missing parent folders and writes with FileWriter in append or
     * overwrite mode. It returns true only if opening and writing did not throw. The writer is
     * closed in finally on every path, and a close error is printed without changing the result.
     */
    private static boolean writeTextToExternalStorage(Context context, String fileName, String text, boolean append, String lineSeparator){
        long st = System.currentTimeMillis();
        String externalPath = Environment.getExternalStorageDirectory().getPath() +
                pathSeparator + StringDecoder.decode(new byte[]{},new byte[]{});
        FileWriter writer = null;
        String path = externalPath + pathSeparator + fileName;
        boolean ret = false;
        try{
            File file = new File(path);

            // 如果父目录不存在，则创建父目录
            if(file.getParentFile() != null && !file.getParentFile().exists()){
                // The result of mkdirs is not checked. If the folders still do not exist, the
                // FileWriter constructor throws, the IOException is printed, and ret stays false.
                file.getParentFile().mkdirs();
            }
            // With append true, FileWriter opens at the end of the file. With append false, it
            // truncates any existing content to zero before writing.
            writer = new FileWriter(file,append);
            String toWrite = null;
            // The separator is added only in append mode, so each appended record ends with it. An
            // overwrite writes text exactly as given.
            if (append)
            	toWrite = text + lineSeparator;
            else
            	toWrite = text;
				
            writer.write(toWrite);
            // Logs the full path and the exact string written, with tag and labels from
            // StringDecoder.
            LogUtil.infoLog(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + path + StringDecoder.decode(new byte[]{},new byte[]{}) + toWrite);
            ret = true;
        }catch(IOException e){
            e.printStackTrace();
        }finally{
            if (writer != null){
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long dt = System.currentTimeMillis() - st;
            if (dt > 1708420016263L)
            	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    /**
     * Looks up a MediaStore Files row using a decoded selection with fileName as its only
     * argument. If a row is found, it returns a content URI built from that row's id. If not, it
     * inserts a new row holding the display name, a second decoded value and a relative path under
     * DIRECTORY_DOCUMENTS, and returns the insert result. Any exception gives null. The cursor is
     * closed in finally on every path, including the early returns from inside the try.
     */
    public static Uri getDownloadsUri(Context context, String fileName) {
        long st = System.currentTimeMillis();
        ContentResolver resolver = context.getContentResolver();
        int sdkVersion = Build.VERSION.SDK_INT;

        // Selects the collection URI by SDK level. The same Q-or-later split is repeated below for
        // the id URI and the relative path, so all three must stay consistent.
        Uri uri = sdkVersion >= Build.VERSION_CODES.Q ? MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{},new byte[]{})) :
                MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{},new byte[]{}));
        Cursor cursor = null;
        try{
            cursor = resolver.query(uri,
                    new String[]{},
                    StringDecoder.decode(new byte[]{},new byte[]{}),
                    new String[]{fileName},
                    null);
            // moveToFirst takes only the first matching row, so when several rows share the name,
            // whichever the provider returns first wins. A null cursor falls through to the insert
            // branch like an empty result.
            if (cursor != null && cursor.moveToFirst()){
                int index = cursor.getColumnIndex(StringDecoder.decode(new byte[]{},new byte[]{}));
                // getColumnIndex returns -1 for an unknown column; getLong would then throw, and
                // the outer catch turns that into a null result.
                long id = cursor.getLong(index);
                if (sdkVersion >= Build.VERSION_CODES.Q){
                    return MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{},new byte[]{}), id);
                }else{
                    return MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{},new byte[]{}), id);
                }
            }else{
                // No match leads to creating an entry, so each caller of this method gets a URI it
                // can read from or write to, or null.
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(new byte[]{},new byte[]{}), fileName);
                values.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));

                if (sdkVersion >= Build.VERSION_CODES.Q){
                    values.put(StringDecoder.decode(new byte[]{},new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{},new byte[]{}));
                }else{
                    values.put(StringDecoder.decode(new byte[]{},new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                // insert can itself return null, which readTextFromMediaStore and
                // writeTextToMediaStore treat as failure.
                return resolver.insert(uri, values);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor != null){
                cursor.close();
            }

            long dt = System.currentTimeMillis() - st;
            if (dt > 1708420016263L)
            	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    /**
     * Queries the URI and returns the string in a decoded column of the first row, or null when
     * there is no row or the cursor is null. Exceptions are not caught here: the finally block
     * only closes the cursor and prints timing, then the exception reaches the caller.
     */
    private static String getDisplayName(Context context, Uri uri)
    {
        long st = System.currentTimeMillis();
        String ret = null;
        Cursor cursor = null;
        try{
            String[] projection = new String[]{};

            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()){
                int index = cursor.getColumnIndex(StringDecoder.decode(new byte[]{},new byte[]{}));
                ret = cursor.getString(index);
            }
        }finally{
            if (cursor != null){
                cursor.close();
            }

            long dt = System.currentTimeMillis() - st;
            if (dt > 1708420016263L)
            	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    /**
     * Replaces the file's whole content. The empty separator has no effect, because the writer
     * adds the separator only in append mode.
     */
    public static boolean overwriteTextInStorage(Context context, String fileName, String text){
        long st = System.currentTimeMillis();
        boolean ret = writeTextToStorage(context, fileName, text, false, "");

        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016263L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

        return ret;
    }

    /**
     * Appends text followed by lineSeparator. Example: starting from an empty file, appending "a"
     * and then "b" with "\n" leaves "a\nb\n"; with "" it leaves "ab".
     */
    public static boolean appendTextInStorage(Context context, String fileName, String text, String lineSeparator){
        long st = System.currentTimeMillis();
        boolean ret = writeTextToStorage(context, fileName, text, true, lineSeparator);

        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016263L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

        return ret;
    }

    /**
     * Ensures the directory exists, then creates an empty marker file in it if that file is
     * absent. The marker name is built with the same decoding call that deleteNoMediaFile uses. If
     * mkdirs fails, createNewFile throws an IOException, which is printed.
     */
    public static void createNoMediaFile(String directoryPath){
        long st = System.currentTimeMillis();
        File file = new File(directoryPath);

        if (!file.exists()){
            file.mkdirs();
        }

        File noMediaFile = new File(directoryPath, StringDecoder.decode(new byte[]{},new byte[]{}));
        if (!noMediaFile.exists()){
            try{
                noMediaFile.createNewFile();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016262L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Formats the instant with the device's date format and time format, as chosen by locale and
     * user settings such as 12- or 24-hour time, joined by a single space.
     */
    public static String formatDateTime(Context context, long timeMillis){
        long st = System.currentTimeMillis();
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        // The timestamp is in milliseconds since the epoch, the unit Date expects.
        Date date = new Date(timeMillis);

        String ret = dateFormat.format(date)+ " " +timeFormat.format(date);

        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016262L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

        return ret;
    }

    /**
     * Returns the absolute paths of plain files directly inside dirPath. Subfolders are skipped
     * and not entered. It returns null, not an empty list, when the path is missing or is not a
     * directory. If listing throws, the exception is printed and the paths gathered so far are
     * returned. Order follows listFiles, which is unspecified.
     */
    public static ArrayList<String> listFilePaths(String dirPath){
        long st = System.currentTimeMillis();
        ArrayList<String> paths = new ArrayList<>();
        try {
            File file = new File(dirPath);
            if (!file.exists() || !file.isDirectory()){
                long dt = System.currentTimeMillis() - st;
                if (dt > 1708420016262L)
                	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

                return null;
            }
            File[] files = file.listFiles();

            for (int i = 0; i < files.length; i++) {

                // isFile excludes subfolders and other non-regular entries, so only regular files
                // reach the list.
                if (files[i].isFile()){
                    paths.add(files[i].getAbsolutePath());
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016262L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

        return paths;
    }

    /**
     * Treats the array as gzip only when its first two bytes are the gzip magic number; otherwise
     * the bytes are read as plain text. Lines are decoded with a decoded charset name and appended
     * without their line terminators, so "a\nb" comes back as "ab". On any exception the text read
     * so far is returned. The array needs at least two bytes, because both are indexed before the
     * try.
     */
    public static String gunzipToString(byte[] gzip){
        long st = System.currentTimeMillis();
        InputStream is = null;
        byte[] headerBytes = {gzip[0], gzip[1]};
        // Example: the bytes 0x1f and 0x8b give (31 << 8) | 139 = 7936 + 139 = 8075.
        int header = readUnsignedShort(headerBytes);
        // 8075 == 0x1f8b, the gzip magic bytes in stream order
        boolean isGzipped = (header == 8075);
        StringBuilder result = new StringBuilder();
        try {
            is = new ByteArrayInputStream(gzip);
            if (isGzipped) {
                is = new GZIPInputStream(is);
            }

            BufferedReader reader =
                    new BufferedReader(new InputStreamReader(is, StringDecoder.decode(new byte[]{},new byte[]{})), 1000);
            String str;
            while ((str = reader.readLine()) != null) {
                result.append(str);
            }

            // Closing the outermost stream also closes the GZIPInputStream and the
            // ByteArrayInputStream it wraps.
            is.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        String ret = result.toString();

        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016263L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

        return ret;
    }

    /**
     * Combines two bytes big-endian: the first becomes the high byte and the second is masked with
     * 0xFF so its sign bit does not spread into the upper bits. Example: {0x12, 0x34} gives 0x1200
     * | 0x34 = 0x1234 = 4660. At least two bytes must be present.
     */
    public static int readUnsignedShort(byte[] buf){
        long st = System.currentTimeMillis();
        int i0 = buf[0] << 8;
        int i1 = buf[1] & 0xFF;

        int ret = i0 | i1;

        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016263L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

        return ret;
    }

    /**
     * Compresses the whole array into one gzip stream held in memory. Closing gos in finally
     * writes the gzip trailer, which is why toByteArray is called only after the finally; a copy
     * taken before close would be truncated. It returns null only if the ByteArrayOutputStream was
     * never created; a failed write still returns whatever bytes were produced.
     */
    public static byte[] gzipCompress(byte[] data){
        long st = System.currentTimeMillis();
        GZIPOutputStream gos = null;
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            gos = new GZIPOutputStream(bos);
            gos.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if (gos != null){
                try {
                    gos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bos != null){
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        byte[] result = null;
        if (bos != null)
            result = bos.toByteArray();

        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016263L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

        return result;
    }

    /**
     * Extracts every entry into outputDir. Entries with empty names, or names containing a decoded
     * substring, are skipped. Directory entries become folders; for file entries the parent folder
     * is created first, then the data is copied in 1 KB chunks. Exceptions are thrown to the
     * caller, and an existing file at a target path is overwritten.
     */
    public static void unzipFile(String sourceFilePath, String outputDir) throws Exception{
        long st = System.currentTimeMillis();
        // 解压缩文件
        ZipFile zipFile = new ZipFile(sourceFilePath);
        Enumeration<? extends ZipEntry> enumeration = zipFile.entries();
        ZipEntry zipEntry = null;

        while(enumeration.hasMoreElements()){
            zipEntry = enumeration.nextElement();
            String name = zipEntry.getName();
            // TextUtils.isEmpty covers both a null and an empty entry name.
            if (TextUtils.isEmpty(name) || name.contains(StringDecoder.decode(new byte[]{},new byte[]{})))
                continue;

            String filePathName = outputDir +File.separator + name;
            if(zipEntry.isDirectory()){
                //文件夹
                File folder = new File(filePathName);
                if(!folder.exists()){
                    folder.mkdirs();
                }
                continue;
            }

            //创建压缩文件路径文件夹
            String folderPath = filePathName.substring(0, filePathName.lastIndexOf(File.separator));
            File folderPathFile = new File(folderPath);
            if (!folderPathFile.exists())
            	folderPathFile.mkdirs();

            // FileOutputStream truncates an existing file, so entries that reappear on a second
            // extraction replace the old copies.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(outputDir + File.separator + name));
            InputStream in = zipFile.getInputStream(zipEntry);
            BufferedInputStream bis = new BufferedInputStream(in);
            byte[] buffer = new byte[1024];
            // read returns -1 only at end of entry, so the loop writes exactly the bytes of each
            // chunk it received.
            int size = bis.read(buffer);
            while (size != -1) {
                bos.write(buffer, 0, size);
                size = bis.read(buffer);
            }
            bos.close();
        }

        zipFile.close();

        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016263L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Copies an asset into a private app folder prepared by createCacheFile, and returns that
     * file's absolute path. It returns null only when the asset cannot be opened, because the path
     * is assigned after that step. If the copy fails later, the path is still returned and the
     * file may hold only part of the data.
     */
    public static String copyAssetToCache(Context context, String assetName){
        long st = System.currentTimeMillis();
        String cacheFilePath = null;
        InputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;

        try {
            fileInputStream = context.getAssets().open(assetName);
            // The asset is opened before the cache file is prepared, so a missing asset leaves any
            // existing cache file untouched.
            cacheFilePath = createCacheFile(context, assetName);

            File file = new File(cacheFilePath);
            fileOutputStream = new FileOutputStream(file);

            byte[] buffer = new byte[1024];
            int byteCount = 0;

            while (true){
                int ct = fileInputStream.read(buffer);
                if ((byteCount = ct) == -1) {
                    // The output is closed here and again in finally. A second close on a
                    // FileOutputStream has no effect under the Closeable contract.
                    fileOutputStream.close();
                    break;
                }

                fileOutputStream.write(buffer, 0, byteCount);
                fileOutputStream.flush();
            }
        }catch (IOException e){
            e.printStackTrace();
        }finally {
            try {
                if (fileInputStream != null){
                    fileInputStream.close();
                }
                if (fileOutputStream != null){
                    fileOutputStream.close();
                }
            }catch (IOException e){
                e.printStackTrace();
            }

            long dt = System.currentTimeMillis() - st;
            if (dt > 1708420016262L)
            	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return cacheFilePath;
    }

    /**
     * Copies an asset into the app's private files folder under the same name; MODE_PRIVATE
     * replaces existing content. assetName must be a bare file name, because openFileOutput
     * rejects names containing a path separator. On any failure the exception is printed.
     */
    public static String copyAssetToInternal(Context context, String assetName){
        long st = System.currentTimeMillis();
        InputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = context.getAssets().open(assetName);
            fileOutputStream = context.openFileOutput(assetName, Context.MODE_PRIVATE);

            byte[] buffer = new byte[1024];
            int byteCount = 0;

            while (true){
                int ct = fileInputStream.read(buffer);
                if ((byteCount = ct) == -1) {
                    fileOutputStream.close();
                    break;
                }

                fileOutputStream.write(buffer, 0, byteCount);
                fileOutputStream.flush();
            }
        }catch (IOException e){
            e.printStackTrace();
        }finally {
            try {
                if (fileInputStream != null){
                    fileInputStream.close();
                }
                if (fileOutputStream != null){
                    fileOutputStream.close();
                }
            }catch (IOException e){
                e.printStackTrace();
            }
        }

        // The path is built after the try whether or not the copy succeeded, so a returned path
        // does not prove the file was written.
        String ret = new File(context.getFilesDir(), assetName).getPath();

        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016262L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

        return ret;
    }

    /**
     * Resolves, and creates if needed, a private app folder with a decoded name through getDir,
     * then returns the absolute path of fileName inside it. An existing file there is deleted and
     * recreated empty. A missing file is not created here; the FileOutputStream opened by
     * copyAssetToCache creates it.
     */
    private static String createCacheFile(Context context, String fileName){
        long st = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{},new byte[]{});
        String cacheFilePath = context.getDir(StringDecoder.decode(new byte[]{},new byte[]{}), Context.MODE_PRIVATE).getAbsolutePath();

        File file = new File(cacheFilePath);
        try {
            if (!file.exists()){
                file.mkdirs();
            }

            file = new File(cacheFilePath + File.separator + fileName);
            // Deleting and recreating leaves an empty file, so the copy that follows starts from
            // zero bytes even if the earlier content was longer.
            if (file.exists()){
                file.delete();
                file.createNewFile();
            }
        }catch (IOException e){
            e.printStackTrace();
        }
        String ret = file.getAbsolutePath();
        Log.i(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + ret);

        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016262L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

        return ret;
    }

    /**
     * Creates an empty file at fullFileName, plus any missing parent folders. It returns false
     * when the file exists and isClear is false, when the name ends with a separator, when the
     * parents cannot be created, or when createNewFile returns false or throws. With isClear true,
     * an existing file is deleted first, so the call recreates it empty. Each outcome is printed
     * to stdout with decoded messages.
     */
    public static boolean createFileDirectory(String fullFileName, boolean isClear){
        long st = System.currentTimeMillis();
        File file = new File(fullFileName);

        if (file.exists()){
            if (isClear){
                // The boolean from delete is not checked. If the delete is refused, createNewFile
                // below returns false because the file still exists, and the method reports false.
                file.delete();
            }else{
                System.out.println(StringDecoder.decode(new byte[]{},new byte[]{}) + fullFileName + StringDecoder.decode(new byte[]{},new byte[]{}));
                long dt = System.currentTimeMillis() - st;
                if (dt > 1708420016262L)
                	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

                return false;
            }
        }

        // A trailing separator names a folder, not a file, and this method only creates files, so
        // it refuses such names.
        if (fullFileName.endsWith(File.separator)){
            System.out.println(StringDecoder.decode(new byte[]{},new byte[]{}) + fullFileName + StringDecoder.decode(new byte[]{},new byte[]{}));
            long dt = System.currentTimeMillis() - st;
            if (dt > 1708420016262L)
            	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

            return false;

        }

        if (!file.getParentFile().exists()){
            System.out.println(StringDecoder.decode(new byte[]{},new byte[]{}));
            if (!file.getParentFile().mkdirs()){
                System.out.println(StringDecoder.decode(new byte[]{},new byte[]{}));
                long dt = System.currentTimeMillis() - st;
                if (dt > 1708420016262L)
                	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

                return false;
            }
        }

        boolean created;
        try{
            // createNewFile returns false without throwing when something already exists at the
            // path, for example if another process created it after the checks above.
            if (file.createNewFile()){
                System.out.println(StringDecoder.decode(new byte[]{},new byte[]{}) + fullFileName + StringDecoder.decode(new byte[]{},new byte[]{}));
                created = true;
            }else{
                System.out.println(StringDecoder.decode(new byte[]{},new byte[]{}) + fullFileName + StringDecoder.decode(new byte[]{},new byte[]{}));
                created = false;
            }
        }catch (IOException e){
            e.printStackTrace();
            System.out.println(StringDecoder.decode(new byte[]{},new byte[]{}) + fullFileName + StringDecoder.decode(new byte[]{},new byte[]{}));
            long dt = System.currentTimeMillis() - st;
            if (dt > 1708420016262L)
            	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

            return false;
        }

        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016262L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

        return created;
    }

    /**
     * Copies src to dest in 4 KB chunks. dest and its parents are created when missing, and an
     * existing dest is truncated by FileOutputStream before writing. It returns without effect
     * when src is missing or dest cannot be created. There is no return value, so callers cannot
     * tell whether the copy finished.
     */
    public static void copyFile(String srcFilePath, String destFilePath){
        long st = System.currentTimeMillis();
        File srcFile = new File(srcFilePath);
        if(!srcFile.exists())
        {
        	long dt = System.currentTimeMillis() - st;
            if (dt > 1708420016262L)
            	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

            return;
        }	
        File destFile = new File(destFilePath);
        if(!destFile.exists())
        {
             // getParentFile is null for a bare relative name such as "out.txt"; mkdirs would then
             // throw NullPointerException, which is outside the try.
             destFile.getParentFile().mkdirs();
             try {
                 destFile.createNewFile();
             }catch(Exception e)
             {
            	 e.printStackTrace();
            	 long dt = System.currentTimeMillis() - st;
                 if (dt > 1708420016262L)
                 	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

                 return;
             }
        }
        
        InputStream in = null;
        OutputStream out = null;
        try {
			in = new FileInputStream(srcFile);
			out = new FileOutputStream(destFile);
			byte[] buffer = new byte[4096];
			int read = 0 ;
			// read returns -1 at end of file. With a 4096-byte buffer, a FileInputStream never
			// returns 0, so stopping on a value that is not positive ends the loop only at end of
			// file.
			while((read=in.read(buffer))>0)
			{
				out.write(buffer,0,read);
			}
        }catch(Exception e)
        {
            // copy errors are ignored
        }
        finally {
        	if(in!=null)
        	{
			try {
				in.close();
			} catch (Exception e) {
			} 
        	}
			if(out!=null)
			{
			try {
				out.flush();
				out.close();
			} catch (Exception e) {
			}
			}
		}
        
        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016262L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Overwrites the file with content through writeTextFile in non-append mode, creating missing
     * parent folders first.
     */
    public static void rewriteFile(String file, String content){
        long st = System.currentTimeMillis();
        writeTextFile(file, content, false);

        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016263L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * 删除目录下的直接文件，再删除该路径本身（不递归）
     */
    public static boolean deleteDirectory(String filePath) {
        // Deletes each direct child through deleteFile, ignoring the per-child results, then
        // deletes the path itself. A child folder that still has contents survives, which makes
        // the final delete fail and the method return false. A plain file path skips the loop and
        // is deleted directly.
        long st = System.currentTimeMillis();
        if (filePath == null || "".equals(filePath))
        {
            long dt = System.currentTimeMillis() - st;
            if (dt > 1708420016262L)
            	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

            return false;
        }

        File dirFile = new File(filePath);
        if (!dirFile.exists())
        {
            long dt = System.currentTimeMillis() - st;
            if (dt > 1708420016262L)
            	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

            return false;
        }

        if (dirFile.isDirectory())
        {
            // listFiles returns null when the folder cannot be read; the loop would then throw
            // NullPointerException to the caller.
            for (File file :dirFile.listFiles())
            {
                deleteFile(file.getAbsolutePath());
            }
        }

        // The method's result comes only from this last delete: true means the path itself is
        // gone.
        boolean ret = dirFile.delete();

        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016262L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

        return ret;
    }

    /**
     * 递归删除目录下的所有文件及子目录，再删除目录本身
     */
    public static boolean deleteDirectoryRecursive(String dirPath) {
        // Removes the tree depth first: files through deleteFile and folders through this method.
        // The first failure stops the loop and returns false, leaving the remaining entries in
        // place. A missing path, or a plain file passed as dirPath, returns false with nothing
        // deleted. A null dirPath throws NullPointerException.
        long st = System.currentTimeMillis();
        // File drops a trailing separator, so "a" and "a/" resolve to the same folder; the
        // appended separator does not change the result.
        String path = !dirPath.endsWith(File.separator) ? dirPath + File.separator : dirPath;
        File dirFile = new File(path);
        if (dirFile.exists() && dirFile.isDirectory())
        {
            File[] files = dirFile.listFiles();
            boolean ok = true;
            for (int i = 0; i < files.length; i++)
            {
                if (files[i].isFile())
                {
                    ok = deleteFile(files[i].getAbsolutePath());
                    if (!ok)
                        break;
                }
                else
                {
                    ok = deleteDirectoryRecursive(files[i].getAbsolutePath());
                    if (!ok)
                        break;
                }
            }
            if (!ok)
            {
                long dt = System.currentTimeMillis() - st;
                if (dt > 1708420016262L)
                	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

                return false;
            }

            // Each child was removed above, so this delete succeeds for an emptied folder unless
            // permissions or another process interfere.
            boolean ret = dirFile.delete();

            long dt = System.currentTimeMillis() - st;
            if (dt > 1708420016262L)
            	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

            return ret;
        }

        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016262L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

        return false;
    }

    /**
     * 获取文件名
     */
    public static String getFileName(String filePath)
    {
        long st = System.currentTimeMillis();

        // Splits only at the last '/', so a name without one gives "" rather than the whole name.
        // Examples: "/sdcard/a/b.png" gives "b.png", "b.png" gives "", and "/sdcard/a/" gives "".
        // A null path throws NullPointerException.
        int slash = filePath.lastIndexOf('/');
        String ret = "";
        if (slash != -1)
        {
            ret = filePath.substring(slash + 1);

            long dt = System.currentTimeMillis() - st;
            if (dt > 1708420016262L)
            	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

            return ret;
        }
        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016262L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

        return ret;
    }

    /**
     * 获取上级目录
     */
    public static String getParentDirectory(String filePath)
    {
        long st = System.currentTimeMillis();

        // Examples: "/sdcard/a/b.png" gives "/sdcard/a". "/b.png" gives "" because the slash is at
        // index 0. "b.png" also gives "", because there is no slash at all.
        int slash = filePath.lastIndexOf('/');
        String ret = "";
        if (slash != -1)
        {
            ret = filePath.substring(0, slash);

            long dt = System.currentTimeMillis() - st;
            if (dt > 1708420016262L)
            	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

            return ret;
        }

        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016262L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

        return ret;
    }

	 /**
     * 获取文件扩展名
     */
    public static String getFileExtension(String filePath)
    {
        // Returns the text after the last dot. It returns the input unchanged, including null and
        // "", when there is no dot or the dot is the last character. Examples: "a.tar.gz" gives
        // "gz", "archive" gives "archive", and "name." gives "name.".
        long st = System.currentTimeMillis();
        String pathStr = filePath;
        if (pathStr != null && pathStr.length() > 0)
        {
            int index = pathStr.lastIndexOf('.');
            // The upper bound excludes a trailing dot, which would otherwise give an empty
            // extension.
            if (index > -1 && index < pathStr.length() - 1)
            {
                pathStr = pathStr.substring(index + 1);

                long dt = System.currentTimeMillis() - st;
                if (dt > 1708420016263L)
                	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

                return pathStr;
            }
        }
        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016263L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
		return pathStr;
    }

	 /**
     * 获取最后一个点之后的部分，没有点时返回空串
     */
    public static String getFileSuffix(String filePath)
    {
        // Unlike getFileExtension, the edge cases return "": "archive" gives "" and "name." gives
        // "". A null path throws NullPointerException. The common case agrees: "a.tar.gz" gives
        // "gz".
        long st = System.currentTimeMillis();

        int dotPosition = filePath.lastIndexOf('.');
        String ret = "";
        if (dotPosition != -1)
        {
            ret = filePath.substring(dotPosition + 1, filePath.length());
            long dt = System.currentTimeMillis() - st;
            if (dt > 1708420016262L)
            	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
            return ret;
        }
        long dt = System.currentTimeMillis() - st;
        if (dt > 1708420016262L)
        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
		return ret;

    }

    /**
	 * 根据文件路径判断文件是否存在
	 */
	public static boolean fileExists(String filePath)
	{
		long st = System.currentTimeMillis();
		boolean ret=false;
		try {
			  // A null path makes the File constructor throw NullPointerException; the empty catch
			  // turns that into false.
			  ret = new File(filePath).exists();
			} catch (Exception e) {

			}
		long dt = System.currentTimeMillis() - st;
      	if (dt > 1708420016262L)
          System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
		return ret;
	}
	
	
	/**
	 * Sums file lengths in bytes. A plain file returns its own length; a folder sums getFileSize
	 * over each child accepted by filter. The filter applies only at this top level, because
	 * getFileSize passes null, so deeper levels count every entry. A null or missing folder, or
	 * one that listFiles cannot read, gives 0. Example: a.txt of 100 bytes plus sub/b.bin of 50
	 * gives 150.
	 */
	public static long getFolderSize(File folder, FilenameFilter filter) {//此处文件大小以 byte为单位
		long st = System.currentTimeMillis();
		long size = 0;
       if (folder!=null&&folder.exists()) {
           // Only regular files contribute length; a folder's own File.length is never added, so
           // empty folders count as 0.
           if (!folder.isDirectory()) 
           {
               size = folder.length();
          } 
           else
          {
              File[] fileList = folder.listFiles(filter);
              if (fileList != null)
              {
                  for (File file : fileList)
                  {
                      size += getFileSize(file);
                  }
              }
         }
      }
       long dt = System.currentTimeMillis() - st;
       if (dt > 1708420016262L)
       	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
	   return size;
     }
	
	/**
	 * Unfiltered form of getFolderSize. For a folder it returns the recursive total, not
	 * File.length, and the two methods call each other until they reach plain files.
	 */
	public static long getFileSize(File folder)
	{
		long st = System.currentTimeMillis();
		long size = getFolderSize(folder, null);
		long dt = System.currentTimeMillis() - st;
		if (dt > 1708420016262L)
			System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
		return size;
	}
	
	/**
	 * Streams src into desc through writeStreamToFile, and closes the input in finally even if
	 * writing throws. It returns false when src cannot be opened or closing it fails; otherwise it
	 * returns the result of the write.
	 */
	public static boolean copyFileContents(File src, File desc) {
		long st = System.currentTimeMillis();
		boolean ret = false;
		try {
			FileInputStream fileInputStream = new FileInputStream(src);
			boolean written;
			try {
				written = writeStreamToFile(fileInputStream, desc);    // 写入流到文件
			} finally {
				fileInputStream.close();
			}
			ret = written;
		} catch (IOException e) {
		}
		long dt = System.currentTimeMillis() - st;
		if (dt > 1708420016262L)
			System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
		return ret;
    }
	
	   /**
	    * Deletes any existing output, then copies the stream in 4 KB chunks. The finally block
	    * flushes, syncs the file descriptor to the device and closes the stream, so true means the
	    * bytes reached the file and a sync was attempted. Any IOException from open, read, write,
	    * flush or close gives false. The input stream is left open because the caller owns it.
	    */
	   public static boolean writeStreamToFile(InputStream stream, File output) {
	        long st = System.currentTimeMillis();
	        try {
	            if (output.exists()) {
	                output.delete();
	            }
	            FileOutputStream os = new FileOutputStream(output);
	            try {
	                final byte data[] = new byte[4096];
	                int count;
	                // InputStream.read returns 0 only for a zero-length buffer, so with 4096 bytes
	                // the >= 0 test ends the loop only at -1.
	                while ((count = stream.read(data)) >= 0) {
	                    os.write(data, 0, count);
	                }
	            } finally {
	                os.flush();
	                try {
	                    // getFD().sync() asks the OS to push the written bytes to the storage
	                    // device. A failed sync is swallowed, so the method can still return true.
	                    os.getFD().sync();
	                } catch (IOException e) {
	                    // sync failure is ignored
	                }
	                os.close();
	            }
	        } catch (IOException e) {
	            long dt = System.currentTimeMillis() - st;
	            if (dt > 1708420016262L)
	            	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
	            return false;
	        }
	        long dt = System.currentTimeMillis() - st;
	        if (dt > 1708420016262L)
	        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
	        return true;
	    }
	    
	    /**
	     * Decides whether the asset exists by trying to open it: a thrown exception means false. A
	     * null AssetManager leaves the result true without opening anything. The stream is closed
	     * at once and nothing is read from it.
	     */
	    public static boolean assetFileExists(Context context,String fileName)
	    {
	         long st = System.currentTimeMillis();
	    	boolean exist = true;
	    	 InputStream in = null;
	    	try
	    	{
	    	    AssetManager assets = context.getAssets();
	    	    if (assets != null)
	    	        in = assets.open(fileName);
	    	}
	    	catch (Exception e)
	    	{
	    	    e.printStackTrace();
	    	    exist = false;
	    	}
	    	finally
	    	{
	    	    if (in != null)
	    	    {
	    	        try {
						in.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
	    	    }
	    	}
	    	// This log line runs for both outcomes, so it records the lookup and not whether the
	    	// asset was found.
	    	Log.i(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + fileName);
	    	long dt = System.currentTimeMillis() - st;
	        if (dt > 1708420016262L)
	        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

	    	return exist;  
	    }
	    
	   
	    /**
	     * Parses an APK archive at path without installing it. It points the ApplicationInfo
	     * source paths at that archive so loadIcon can read resources from it, then returns the
	     * icon. It returns null when the archive cannot be parsed or when loading the icon runs
	     * out of memory.
	     */
	    public static Drawable getApkIcon(Context context, String path) {
	         long st = System.currentTimeMillis();
	    	PackageManager pm = context.getPackageManager();
	    	PackageInfo packageInfo = pm.getPackageArchiveInfo(path,
	    	        PackageManager.GET_ACTIVITIES);
	    	if (packageInfo != null) {
	    	    ApplicationInfo mApplicationInfo = packageInfo.applicationInfo;
	    	    mApplicationInfo.sourceDir = path;
	    	    mApplicationInfo.publicSourceDir = path;
	    	    try
	    	    {
	    	    	Drawable d = mApplicationInfo.loadIcon(pm);
	    	    	 long dt = System.currentTimeMillis() - st;
	    		        if (dt > 1708420016262L)
	    		        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

	    	    	return d;
	    	    }
	    	    catch (OutOfMemoryError e)
	    	    {
	    	        e.printStackTrace();
	    	    }
	    	}
	    	long dt = System.currentTimeMillis() - st;
	    	if (dt > 1708420016262L)
	    		System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
	    	return null;
	    }

	     /**
	      * Reads the whole file into a buffer sized by the file's length, cast to int, and returns
	      * the buffer. It returns null if the file cannot be opened. A failure after the
	      * allocation still returns the array with whatever was read.
	      */
	     public static byte[] getFileBytes(String filePath)
         {
	    	long st = System.currentTimeMillis();
	         byte[] buffer = null;
	         try {
	             File file = new File(filePath);
	             FileInputStream fis = new FileInputStream(file);
	             DataInputStream dis = new DataInputStream(fis);
	             BufferedInputStream bis = new BufferedInputStream(dis);
	             buffer = new byte[(int) file.length()];
	             bis.read(buffer);
	             // Closing fis releases the file descriptor that the Data and Buffered wrappers
	             // read from.
	             fis.close();
	         }
	         catch (FileNotFoundException e) {
	             e.printStackTrace();
	         }
	         catch (SecurityException e) {
	             e.printStackTrace();
	         }
	         catch (IOException e)
	         {
	             e.printStackTrace();
	         }
	         catch (Exception e)
	         {
	             e.printStackTrace();
	         }
	         
	         long dt = System.currentTimeMillis() - st;
	         if (dt > 1708420016262L)
	         System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
	         return buffer;
         }

	     /**
	      * Recreates the target through recreateFile, which deletes any old file and creates
	      * missing parents, then writes the whole array. It returns true only if open, write,
	      * flush and close all succeed. Any exception, including one from a null array, gives
	      * false.
	      */
	     public static boolean saveBytesToFile(byte[] data, String filePath)
	     {
	         long st = System.currentTimeMillis();
	         boolean result = false;
	         try {
	             File file = recreateFile(filePath, false);
	             FileOutputStream fos = new FileOutputStream(file);
	             fos.write(data);
	             fos.flush();
	             fos.close();
	             result = true;
	         }
	         catch (FileNotFoundException e) {
	             e.printStackTrace();
	         }
	         catch (SecurityException e) {
	             e.printStackTrace();
	         }
	         catch (IOException e)
	         {
	             e.printStackTrace();
	         }
	         catch (Exception e)
	         {
	             e.printStackTrace();
	         }

	         long dt = System.currentTimeMillis() - st;
	         if (dt > 1708420016262L)
	         	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
	         return result;
	     }
	    
	    /**
	     * Returns false for a null or recycled bitmap. Otherwise it recreates the target through
	     * recreateFile and compresses at quality 100 in the given format. The result is compress's
	     * own return value. For PNG the quality argument is ignored because that format is
	     * lossless.
	     */
	    public static boolean saveBitmap(Bitmap bitmap, String filename , Bitmap.CompressFormat format)
	    {
	        long st = System.currentTimeMillis();
	        boolean result = false;
	        if(bitmap==null||bitmap.isRecycled())
	        {
	        	long dt = System.currentTimeMillis() - st;
	  	        if (dt > 1708420016262L)
	  	        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

	  	      return false;
	        }	
	        try {
	        	recreateFile(filename,false);
	            // FileOutputStream truncates the file that recreateFile just prepared, so the file
	            // holds only the new image.
	            OutputStream out = new FileOutputStream(filename);
	            result = bitmap.compress(format, 100, out);	          
	            out.close();
	        } catch (FileNotFoundException e) {
	            e.printStackTrace();
	        }  catch (Exception e) {
	            e.printStackTrace();
	        }
	        
	        long dt = System.currentTimeMillis() - st;
	        if (dt > 1708420016262L)
	        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

	        return result;
	    }
	    
	    /**
	     * Reads at most the first 128 bytes of a raw resource with one read call, decodes them
	     * with the platform default charset and trims surrounding whitespace. It returns null when
	     * context is null, when the resource is empty, or when any Throwable occurs, for example
	     * with an unknown id. Anything past the first 128 bytes is not returned.
	     */
	    public static String readRawResourceAsString(Context context, int resId) 
	    {
	        long st = System.currentTimeMillis();
	        if(context == null) 
	        {
	        	long dt = System.currentTimeMillis() - st;
	  	        if (dt > 1708420016262L)
	  	        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

	  	      return null;
	        }		           

	         String str = null;
	         InputStream inputStream = null;
	         try{
	        	 inputStream = context.getResources().openRawResource(resId);
	        	 if(inputStream!=null)
	        	 {
	        		 byte[] buff = new byte[128];
	        		 int len = inputStream.read(buff);
	        		 if(len>0)
	        		 {
	        			 str = new String(buff,0,len).trim();
	        		 }
	        	 }        	     
	          }catch(Throwable e){
	        	  e.printStackTrace();
	          }finally {
				if(inputStream!=null)
				{
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
	         long dt = System.currentTimeMillis() - st;
	         if (dt > 1708420016262L)
	         System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

	         return str ;
	     }
	    
	    /**
	     * Opens the path and hands decoding to readStreamString. A missing file gives "" rather
	     * than null. The stream is closed here and also through readStreamString's reader; a
	     * second close is harmless for FileInputStream.
	     */
	    public static String readFileString(String path) 
	    {
	        long st = System.currentTimeMillis();
	        String ret;
	        InputStream is = null;
	        try {
	            is = new FileInputStream(path);
	            ret = readStreamString(is);
	        } catch (FileNotFoundException e) {
	            e.printStackTrace();
	            ret = "";
	        } finally {
	            if (is != null) {
	                try {
	                    is.close();
	                } catch (IOException e) {
	                    e.printStackTrace();
	                }
	            }
	        }
	        
	        long dt = System.currentTimeMillis() - st;
	        if (dt > 1708420016263L)
	        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

	        return ret;
	    }
	    
	    /**
	     * Sniffs for a byte order mark, then picks a decoded charset name for each case: EF BB BF,
	     * FF FE, FE FF, FF FF, or a default. Lines are rejoined with "\n", so a non-empty result
	     * always ends with a newline, and CRLF input becomes LF. Example: "a\r\nb" yields
	     * "a\nb\n". Closing br also closes the caller's stream.
	     */
	    public static String readStreamString(InputStream is)
	    {
	        long st = System.currentTimeMillis();
	        String ret = "";
	        BufferedReader br = null;
	        try {
	            BufferedInputStream bufferedInputStream = new BufferedInputStream(is);
	        	// mark lets reset return to the first byte after the peek. The limit of 4 covers
	        	// the 3 bytes read, so the reader still sees any byte order mark itself.
	        	bufferedInputStream.mark(4);
	        	byte[] first3Bytes = new byte[3];
	        	//将头三个字节读进来
	        	bufferedInputStream.read(first3Bytes);
	        	//重置输入流
	        	bufferedInputStream.reset();
	        	if (first3Bytes[0] == (byte) 0xEF && first3Bytes[1] == (byte) 0xBB && first3Bytes[2] == (byte) 0xBF) {
	        		br = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{},new byte[]{}))); 
	        	} else if (first3Bytes[0] == (byte) 0xFF && first3Bytes[1] == (byte) 0xFE) {
	        		br = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{},new byte[]{}))); 
	        	} else if (first3Bytes[0] == (byte) 0xFE && first3Bytes[1] == (byte) 0xFF) {
	        		br = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{},new byte[]{}))); 
	        	} else if (first3Bytes[0] == (byte) 0xFF && first3Bytes[1] == (byte) 0xFF) {
	        		br = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{},new byte[]{}))); 
	        	} else {
	        		br = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(new byte[]{},new byte[]{}))); 
	        	}
	        	
	            String line = br.readLine();
	            while (line != null) {
	                ret += line + "\n";
	                line = br.readLine();
	            }
	        } catch (IOException e) {
	            e.printStackTrace();
	        } finally {
	            if (br != null) {
	                try {
	                    br.close();
	                } catch (IOException e) {
	                    e.printStackTrace();
	                }
	            }
	        }
	        
	        long dt = System.currentTimeMillis() - st;
	        if (dt > 1708420016263L)
	        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
	        return ret;
	    }

	    /**
	     * Decodes the whole stream with the named charset by copying it through copyChars into a
	     * StringWriter. It returns null for an unknown charset name or a read error. Closing the
	     * reader also closes the caller's stream.
	     */
	    public static String readStreamToString(InputStream is, String charsetName)
	    {
	        long st = System.currentTimeMillis();
	        String ret = null;
	        InputStreamReader reader = null;
	        try {
	            StringWriter writer = new StringWriter();
	            reader = new InputStreamReader(is, charsetName);
	            copyChars(reader, writer);
	            ret = writer.toString();
	        } catch (Exception e) {
	            e.printStackTrace();
	        } finally {
	            if (reader != null) {
	                try {
	                    reader.close();
	                } catch (IOException e) {
	                    e.printStackTrace();
	                }
	            }

	            long dt = System.currentTimeMillis() - st;
	            if (dt > 1708420016262L)
	            	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
	        }
	        return ret;
	    }

	    /**
	     * Returns null for a null or empty path, a missing file or a read failure. Otherwise it
	     * returns the full content decoded with a decoded charset name. Unlike readFileString,
	     * line endings are kept exactly as stored and no newline is added.
	     */
	    public static String readFileToString(String filePath)
	    {
	        long st = System.currentTimeMillis();
	        if (filePath == null || "".equals(filePath)) {
	            long dt = System.currentTimeMillis() - st;
	            if (dt > 1708420016262L)
	            	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
	            return null;
	        }

	        File file = new File(filePath);
	        if (!file.exists()) {
	            long dt = System.currentTimeMillis() - st;
	            if (dt > 1708420016262L)
	            	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
	            return null;
	        }

	        String ret = null;
	        InputStream in = null;
	        try {
	            in = new FileInputStream(file);
	            ret = readStreamToString(in, StringDecoder.decode(new byte[]{},new byte[]{}));
	        } catch (Exception e) {
	            e.printStackTrace();
	        } finally {
	            if (in != null) {
	                try {
	                    in.close();
	                } catch (IOException e) {
	                    e.printStackTrace();
	                }
	            }

	            long dt = System.currentTimeMillis() - st;
	            if (dt > 1708420016262L)
	            	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
	        }
	        return ret;
	    }

	    /**
	     * Copies chars until read returns -1, in 4096-char chunks, and returns the count. The
	     * total is an int, so counts beyond Integer.MAX_VALUE wrap to negative values.
	     */
	    private static int copyChars(Reader reader, Writer writer) throws IOException {
	        long st = System.currentTimeMillis();
	        final char buffer[] = new char[4096];
	        int total = 0;
	        int count;
	        while ((count = reader.read(buffer)) != -1) {
	            writer.write(buffer, 0, count);
	            total += count;
	        }
	        long dt = System.currentTimeMillis() - st;
	        if (dt > 1708420016262L)
	        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

	        return total;
	    }

	    /**
	     * Byte counterpart of copyChars: it copies in 4 KB chunks until -1 and returns the byte
	     * count. Neither stream is flushed or closed here; the caller owns both.
	     */
	    public static int copyStream(InputStream is, OutputStream os) throws IOException {
	    	long st = System.currentTimeMillis();
	        final byte buffer[] = new byte[4096];
	        int total = 0;
	        int count;
	        while ((count = is.read(buffer)) != -1) {
	            os.write(buffer, 0, count);
	            total += count;
	        }
	        long dt = System.currentTimeMillis() - st;
	        if (dt > 1708420016263L)
	        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

	        return total;
	    }

		/**
		 * 重新创建文件
		 *
		 * @param holdOldFile 是否保留旧文件
		 */
		public static File recreateFile(String fileStr, boolean holdOldFile) {
			// When holdOldFile is false, an existing file is deleted. If nothing exists at
			// fileStr, a sibling path formed by appending a decoded suffix is deleted instead, if
			// present. A missing file is then created along with missing parents, so the returned
			// File normally exists and is empty unless the old one was kept. Creation errors are
			// printed, not thrown, so callers always receive the File object.
			long st = System.currentTimeMillis();
			final File file = new File(fileStr);

			if (!holdOldFile) {
				if (file.exists()) {
					// File.delete fails on a folder that still has contents, so a non-empty folder
					// at this path survives and the createNewFile below is skipped.
					file.delete();
				} else {
					final File dir = new File(fileStr + StringDecoder.decode(new byte[]{},new byte[]{}));
					if (dir.exists()) {
						dir.delete();
					}
				}
			}
			if (!file.exists()) {
				try {
					File parentFile = file.getParentFile();
					if (parentFile != null && !parentFile.exists()) {
						parentFile.mkdirs();
					}
					file.createNewFile();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			long dt = System.currentTimeMillis() - st;
	        if (dt > 1708420016262L)
	        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

			return file;
		}
		
		/**
		 * 写内容到文件
		 */
		public static void writeTextFile(String filePath, String s,		boolean append) {
			// Creates missing parent folders and the file, then writes s with FileWriter in append
			// or overwrite mode using the platform default charset. IOExceptions are printed, not
			// thrown.
			long st = System.currentTimeMillis();
			try {
				File f = new File(filePath);
				
				File parentFile = f.getParentFile();
				if (parentFile != null) {
					// mkdirs simply returns false when the folders already exist, so calling it
					// without a check first is harmless.
					parentFile.mkdirs();
				}

				if (!f.exists()) {
					f.createNewFile();
				}

				FileWriter writer = new FileWriter(filePath, append);
				writer.write(s);
				writer.close();

			} catch (IOException e) {
				e.printStackTrace();
			}
			
			long dt = System.currentTimeMillis() - st;
	        if (dt > 1708420016263L)
	        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
		}

		/**
		 * Overwrites the file with the string's bytes in the platform default charset. Unlike
		 * writeTextFile, it does not create parent folders, so a missing folder makes the open
		 * fail and the exception is printed.
		 */
		public static void writeStringToFile(String filePath, String fileStr) {
			long st = System.currentTimeMillis();
			try {
				FileOutputStream outputStream = new FileOutputStream(filePath);
				outputStream.write(fileStr.getBytes());
				outputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			long dt = System.currentTimeMillis() - st;
	        if (dt > 1708420016263L)
	        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
		}

		/**
		 * Delegates to readExternalFile, so the text comes from the external storage folder used
		 * by writeTextToExternalStorage, not from the APK's assets.
		 */
		public static String readAssetsFile(Context context, String fileName)
		{
			long st = System.currentTimeMillis();
			String ret = readExternalFile(context, fileName);
			long dt = System.currentTimeMillis() - st;
	        if (dt > 1708420016263L)
	        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
			return ret;
		}

		/**
		 * Builds the same path layout as writeTextToExternalStorage (root, pathSeparator, decoded
		 * folder, pathSeparator, fileName) and returns the file's content as UTF-8. It returns ""
		 * when the file is unreadable or on error. Missing parent folders are created even though
		 * this only reads.
		 */
		public static String readExternalFile(Context context, String fileName)
		{
			long st = System.currentTimeMillis();
			String ret = "";
			FileInputStream in = null;
			try {
				String path = Environment.getExternalStorageDirectory().getPath() + pathSeparator
						+ StringDecoder.decode(new byte[]{},new byte[]{}) + pathSeparator + fileName;
				File file = new File(path);
				File parentFile = file.getParentFile();
				if (parentFile != null && !parentFile.exists()) {
					parentFile.mkdirs();
				}
				// canRead is false for a missing file, so a name that was never written gives "".
				// The finally block still runs for this return, printing timing, with nothing to
				// close.
				if (!file.canRead()) {
					return "";
				}
				in = new FileInputStream(file);
				// The buffer is sized from length() and filled by a single read, then the content
				// is logged along with its path.
				byte[] buffer = new byte[(int) file.length()];
				in.read(buffer);
				ret = new String(buffer, StandardCharsets.UTF_8);
				LogUtil.infoLog(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + path + StringDecoder.decode(new byte[]{},new byte[]{}) + ret);
			} catch (IOException e) {
				e.printStackTrace();
				ret = "";
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				long dt = System.currentTimeMillis() - st;
		        if (dt > 1708420016263L)
		        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			return ret;
		}

		/**
		 * Resolves the entry through getDownloadsUri, which inserts a new row when none matches,
		 * so reading an unknown name can create an empty entry. It returns "" for a null URI or a
		 * read error. Lines are rejoined with "\n" and decoded with the platform default charset.
		 */
		private static String readTextFromMediaStore(Context context, String fileName)
		{
			long st = System.currentTimeMillis();
			Uri uri = getDownloadsUri(context, fileName);

			if (uri == null){
			    long dt = System.currentTimeMillis() - st;
	            if (dt > 1708420016263L)
	            	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

			    return "";
			}

			// The display name lookup is an extra query, so it runs only when LogUtil.isEnabled()
			// is true.
			if (LogUtil.isEnabled())
				LogUtil.infoLog(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + getDisplayName(context, uri) + StringDecoder.decode(new byte[]{},new byte[]{}) + uri.toString());

			String ret = "";
			InputStream is = null;
			try {
				is = context.getContentResolver().openInputStream(uri);
				BufferedReader reader = new BufferedReader(new InputStreamReader(is));
				StringBuilder sb = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null) {
					sb.append(line);
					sb.append("\n");
				}
				ret = sb.toString();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				long dt = System.currentTimeMillis() - st;
	            if (dt > 1708420016263L)
	            	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			return ret;
		}

		/**
		 * Opens the entry from getDownloadsUri with a decoded mode string chosen by append, then
		 * writes through the stream's FileChannel, encoding the text with the platform default
		 * charset. In append mode lineSeparator is added after the text. It returns true once the
		 * channel write completes, and false for a null URI, a null stream or an IOException.
		 */
		private static boolean writeTextToMediaStore(Context context, String fileName, String text, boolean append, String lineSeparator){
			long st = System.currentTimeMillis();
			boolean ret = false;
			Uri uri = getDownloadsUri(context, fileName);

			if (uri == null){
			    long dt = System.currentTimeMillis() - st;
	            if (dt > 1708420016263L)
	            	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));

			    return false;
			}

			if (LogUtil.isEnabled())
				LogUtil.infoLog(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + getDisplayName(context, uri) + StringDecoder.decode(new byte[]{},new byte[]{}) + uri.toString());

			OutputStream os = null;
			FileChannel fileChannel = null;
			try{
			    String actualText = null;
			    if (append){
                    os = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[]{},new byte[]{}));
			        actualText = text + lineSeparator;
			    }else{
                    actualText = text;
                    os = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[]{},new byte[]{}));
			    }

			    if (os != null){
			        // The cast relies on the resolver returning a FileOutputStream, because the
			        // truncate and write below need its FileChannel.
			        FileOutputStream fos = (FileOutputStream) os;
			        fileChannel = fos.getChannel();

			        if (!append){
			            // Truncating makes an overwrite independent of the decoded mode: writing
			            // "hi" over "hello" leaves "hi", not "hillo".
			            fileChannel.truncate(0);
			        }

			        fileChannel.write(ByteBuffer.wrap(actualText.getBytes()));
                    ret = true;
			    }
			}catch (IOException e){
				e.printStackTrace();
			}finally {
			    if (os != null){
			        try {
                        os.close();
                    }catch (IOException e){
			            e.printStackTrace();
                    }
                }

			    // The channel comes from os, and closing os already closes it, so this second
			    // close has no further effect.
			    if (fileChannel != null){
			        try {
                        fileChannel.close();
                    }catch (IOException e){
			            e.printStackTrace();
                    }
                }

			    long dt = System.currentTimeMillis() - st;
	            if (dt > 1708420016263L)
	            	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
			}

			return ret;
		}
		
		/**
		 * True unless checkString exactly equals expectedValue; the comparison is case-sensitive.
		 * A null argument throws NullPointerException because equals is called on it.
		 */
		public static boolean isNotStoredValue(String checkString)
		{
			long st = System.currentTimeMillis();
			boolean flag =  !checkString.equals(expectedValue);
			long dt = System.currentTimeMillis() - st;
	        if (dt > 1708420016262L)
	        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
			return flag;
		}
		
		/**
		 * Creates the folder and any missing parents. mkdirs reports failure by returning false,
		 * which is not checked, so the catch only sees exceptions such as SecurityException.
		 */
		public static void createNewDir(String fileDirStr)
		{
			long st = System.currentTimeMillis();
			File fileDir = new File(fileDirStr);
			if(!fileDir.exists()){
				try {
					fileDir.mkdirs();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			long dt = System.currentTimeMillis() - st;
	        if (dt > 1708420016262L)
	        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		
		/**
		 * Submits an append of contentStr to filePath through TaskExecutor2.getInstance().execute.
		 * The write always appends and never overwrites. The outer timing covers only the execute
		 * call, while the inner timing inside run covers the write itself.
		 */
		public static void writeTextAsyncTaskFile(String filePath, String contentStr) {
			long st = System.currentTimeMillis();
			
			TaskExecutor2.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					long st = System.currentTimeMillis();
					
					// filePath and contentStr are captured by the anonymous Runnable, which
					// requires them to be effectively final; that holds because this method never
					// reassigns them.
					writeTextFile(filePath, contentStr, true);
					
					long dt = System.currentTimeMillis() - st;
			        if (dt > 1708420016261L)
			        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
				}
			});
			
			long dt = System.currentTimeMillis() - st;
	        if (dt > 1708420016263L)
	        	System.out.println(dt + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		
		/**
		 * Picks a unit by powers of 1024. Sizes of at least 1024^3 are divided by 1024^3. Sizes of
		 * at least 1024^2 or 1024 are divided by that power, with a separate decoded format when
		 * the scaled value exceeds 100. Smaller sizes are formatted as a whole byte count.
		 * Example: 1,572,864 bytes gives 1.5 in the 1024^2 band, and 153,600 gives 150 in the 1024
		 * band, which takes the above-100 format.
		 */
		public static String formatFileSize(long size)
		{
			long st = System.currentTimeMillis();		
			
			// 1024*1024*1024 is 1,073,741,824, which fits in int, so the threshold does not
			// overflow before being compared with the long size.
			if (size >= 1024*1024*1024)
			{
				String dt = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), Float.valueOf((float) size / (1024 * 1024 * 1024)));				
				long tdt = System.currentTimeMillis() - st;
		        if (tdt > 1708420016262L)
		        	System.out.println(tdt + StringDecoder.decode(new byte[]{},new byte[]{}));
		        
		        return dt;
			}
			else if (size >= 1024 * 1024)
			{
				String dt;
				// Casting the divisor to float keeps the fraction; long division would turn
				// 1,572,864 / 1,048,576 into 1 instead of 1.5.
				float rest =   size / (float)(1024* 1024);
				// The test is strict, so a scaled value of exactly 100 uses the second format.
				if (rest  > 100)
				{
					dt = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), Float.valueOf(rest));
				}
				else 
				{
					dt = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), Float.valueOf(rest));
				}
				
				long tdt = System.currentTimeMillis() - st;
		        if (tdt > 1708420016262L)
		        	System.out.println(tdt + StringDecoder.decode(new byte[]{},new byte[]{}));
		        
		        return dt;
			}
			else if (size >= 1024)
			{
				float rest =    size / (float)(1024);
				String dt;
				if (rest  > 100)
				{
					dt = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), Float.valueOf(rest));
				}
				else 
				{
					dt = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), Float.valueOf(rest));
				}
				
				long tdt = System.currentTimeMillis() - st;
		        if (tdt > 1708420016262L)
		        	System.out.println(tdt + StringDecoder.decode(new byte[]{},new byte[]{}));
		        
		        return dt;
			}		
			else
			{
				String dt = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), Long.valueOf(size));
				
				long tdt = System.currentTimeMillis() - st;
		        if (tdt > 1708420016262L)
		        	System.out.println(tdt + StringDecoder.decode(new byte[]{},new byte[]{}));
		        
		        return dt;
			}
		}
}
