/*
 * Backs up a file into timestamped folders under the external storage backup directory and copies
 * it back on request, with helpers for deleting, existence checks and toasts. fileOldBackup checks
 * the source on the calling thread, copies it on a new worker thread, and posts the outcome
 * through the static myHandler. The handler stores the source and backup paths in the static
 * fields originalFilePath and backupFilePath before calling the caller's callback. changeOldFile
 * reads those fields, so it acts on the most recently delivered backup. All copies go through
 * writeFile, which reads the source into one byte array and rewrites the target.
 */
package com.fenmevo.tool;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.ebookdroid.pdfdroid.analysis.FileUtils;

//文件类工具
public class AztFileUtils {
    // 备份目录，每次调用时按当前存储状态生成
    private static String backupDir() {
        // Built fresh on each call from getSDPath, so it follows the current mount state;
        // fileCopy, reductionFile and deletepdfcacheFile use this folder directly, while
        // fileOldBackup adds a timestamp folder beneath it.
        return AztFileUtils.getSDPath()+"/AnySign/backup";
    }

    //被替换的文件路径
    public static String originalFilePath;
    //备份文件路径
    public static String backupFilePath;

    //复制文件方法
    private static boolean fileCopy( String originFilePath,String newFilePath) throws IOException {
        //判断源文件是否存在
        if(fileExists(originFilePath) == false){
            // A missing source returns false before the backup directory is touched.
            return false;
        }
        //获取文件名
        File f = new File(originFilePath);
        // The caller's newFilePath is overwritten below, so the target is always the backup
        // directory plus the source's file name, e.g. /x/doc.pdf copies to <backup>/doc.pdf.
        String filename = f.getName();
        //拼接新的文件路径
        newFilePath = AztFileUtils.backupDir()+"/"+filename;
        //写文件给新的路径
        return AztFileUtils.writeFile(originFilePath,newFilePath);
    }

    //文件是否存在
    public static boolean fileExists(String path) {
        File f = new File(path);
        return f.exists();
    }

    //让被替换的文件恢复成原来的文件
    private static boolean reductionFile( String originFilePath) {

        //源文件不存在
        if(fileExists(originFilePath) == false){
            return false;
        }
        //备份目录不存在
        if(fileExists(backupDir()) == false){
            // The backup is looked up directly in the backup directory, not in the timestamped
            // subfolders that fileOldBackup writes.
            return false;
        }
        //获取文件名
        File f = new File(originFilePath);
        String filename = f.getName();
        //拼接备份文件的路径
        String backupPath = backupDir()+"/"+filename;
        //源文件被替换了备份文件不存在
        if(fileExists(backupPath) == false){
            return false;
        }

        return AztFileUtils.writeFile(backupPath,originFilePath);
    }

    //删除pdf备份
    public static void deletepdfcacheFile() {
        File deleteFile = new File(backupDir());
        // Removes the whole backup tree, including every timestamped backup, so a later
        // changeOldFile finds no backup file and returns false.
        AztFileUtils.deleteDir(deleteFile);
    }

    /*
    吐司提示信息
     */
    public static void presentation(Context context, String Note){
        Toast toast = Toast.makeText(context, Note, Toast.LENGTH_LONG);
        //在屏幕中央显示
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    // 获取SD卡根目录路径，未挂载时返回null
    public static String getSDPath() {
        File sdcardDir = null;
        // 判断sdcard存在
        boolean sdcardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        // Only the MEDIA_MOUNTED state counts, so a read-only or absent card yields null.
        if (sdcardExist) {
            sdcardDir = Environment.getExternalStorageDirectory();
        }
        if (sdcardDir != null) {
            return sdcardDir.toString();
        } else {
            return null;
        }
    }

    //递归删除目录及其中的所有内容
    public static void deleteDir(File dir) {
        // Files are deleted at once; directories are emptied depth-first first, because
        // File.delete removes only empty directories.
        if (dir.isFile()) {
            dir.delete();
        } else {
            if (dir.exists()) {
                for (File file : dir.listFiles()) {
                    deleteDir(file);
                }
            }
        }
        // Removes the now-empty directory; for a plain file this is a second delete call whose
        // result is ignored.
        dir.delete();
    }

    /**
     * @param path1 读取文件的 路径
     * @param path2 写入的路径
     * @return 是否写入成功
     */
    public static boolean writeFile(String path1, String path2) {
        // The argument order flips here: the target path goes first and the source's bytes second.
        return writeFile(path2, FileUtils.getPDFFileData(new File(path1)));
    }

    public static boolean writeFile(String oldPdfFile, byte[] bytes) {
        try {

            // 逐级创建目标文件所在的目录
            String pathTemp = "";
            // For "/a/b/c.pdf" the split gives "", "a", "b", "c.pdf", and the loop creates "/",
            // "/a/" and "/a/b/", skipping the last element, the file name.
            String[] _newpaths = oldPdfFile.split("/");
            for (int i = 0; i < _newpaths.length - 1; i++) {
                pathTemp = pathTemp + _newpaths[i] + "/";
                File f = new File(pathTemp);
                if (!f.exists()) {
                    f.mkdirs();
                }
            }

            File f = new File(oldPdfFile);
            // FileOutputStream below truncates any existing content, so the target is replaced,
            // not appended to.
            if (!f.exists()) {
                f.createNewFile();
            }
            FileOutputStream out = null;
            BufferedOutputStream bos = null;
            try {
                File file = new File(oldPdfFile);
                out = new FileOutputStream(file);
                bos = new BufferedOutputStream(out);
                bos.write(bytes);
                bos.flush();
                // True is returned only after the flush; the finally block still closes both
                // streams.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (bos != null) {
                        bos.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached on any exception, for example null bytes making write throw.
        return false;
    }

    //备份原始文件
    public static void fileOldBackup(final String oldFilePath,final GetOldBackupResult getOldBackupResult) throws IOException {
        // The worker sends this callback along with the message, so each backup reports to its
        // own caller.
        //判断源文件是否存在

        if(fileExists(oldFilePath) == false){
            // A missing source is reported synchronously on the caller's thread, before any thread
            // starts, and leaves originalFilePath and backupFilePath unchanged.
            getOldBackupResult.onResult(false);
            return;
        }

        //新开线程备份
        new Thread() {
            @Override
            public void run() {
                File f = new File(oldFilePath);

                // For /x/doc.pdf this gives <backup>/<timestamp>/doc.pdf; two backups within the
                // same second share a folder, and the later one overwrites the earlier.
                String newPath = backupDir() + "/" + TimeUtils.getSystemTime() + "/" + f.getName();
                File file = new File(newPath);
                file.getParentFile().mkdirs();
                boolean result = writeFile(oldFilePath, newPath);
                // The result goes through myHandler so the callback runs on the handler's Looper
                // thread, not on this worker thread. The paths go with it, the backup path only
                // when the write succeeded.
                Message m = myHandler.obtainMessage();
                Bundle b = new Bundle();
                b.putBoolean("result", result);
                b.putString("originalFilePath", oldFilePath);
                b.putString("backupFilePath", result ? newPath : null);
                m.what = 1;
                m.obj = getOldBackupResult;
                m.setData(b);
                myHandler.sendMessage(m);//把封装的消息，发送给主线程处理
            }
        }.start();

        return;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that initializes this class, and
     * every backup result is handled on that thread.
     */
    static Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message m) {
            // Only what == 1, the code set by fileOldBackup, is handled; other messages are
            // ignored.
            if (m.what == 1) {
                Boolean result = m.getData().getBoolean("result");
                // Set just before the callback, so each caller finds its own backup here.
                originalFilePath = m.getData().getString("originalFilePath");
                backupFilePath = m.getData().getString("backupFilePath");
                ((GetOldBackupResult) m.obj).onResult(result);
            }
        }
    };

    public interface GetOldBackupResult{
        void onResult(Boolean outcome);
    }

    //恢复文件
    public static boolean changeOldFile() {
        //备份文件不存在
        if(backupFilePath == null || fileExists(backupFilePath) == false){
            // backupFilePath is null until a backup has been delivered, and also after a failed
            // one, since the worker then sends null.
            return false;
        }
        //源文件不存在
        if(fileExists(originalFilePath) == false){
            return false;
        }
        //源文件被替换了备份文件不存在
        if(fileExists(backupFilePath) == false){
            return false;
        }
        // Copies the backup's bytes over the original path, restoring the content saved by the
        // last delivered backup.
        return AztFileUtils.writeFile(backupFilePath, originalFilePath);
    }

    public static boolean isFileExist(String path) {
        File file = new File(path);
        return file.exists();
    }

    // 在指定目录下创建文件夹,例如CreatSDDir("aiiage/image1")
    public static File creatSDDir(String path) {
        File dir = new File(path);
        // mkdir creates only the last path segment; the File is returned whether or not creation
        // succeeded, e.g. when the parent is missing.
        dir.mkdir();
        return dir;
    }
}
