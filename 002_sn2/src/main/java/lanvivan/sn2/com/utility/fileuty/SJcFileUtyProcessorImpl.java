/*
 * Maps path strings to files on the local file system and keeps the special-directory entries so
 * getDirInfo can find the entry that covers a path. getSJcFile returns a wrapper over java.io.File
 * whatever those entries say. The private wrapper passes each query to File, returns an empty
 * array when a listing fails, and deletes recursively without following symbolic links.
 */
package lanvivan.sn2.com.utility.fileuty;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.utility.fileuty.inf.SJcFileInterface;
import lanvivan.sn2.com.utility.fileuty.inf.SJcFileUtyProcessor;

/**
 * ファイルI/Oユーティリティのプロセッサ実装。<br>
 * 特殊ディレクトリの設定を保持し、パスをファイルシステム上のファイルとして扱う。<br>
 * メモリ上ディレクトリ（dirType 1）も、このJVMではファイルシステム上のディレクトリとして扱う。
 */
public class SJcFileUtyProcessorImpl implements SJcFileUtyProcessor {

    /** 特殊ディレクトリ設定 */
    private List<SJcFileUtyDirInfo> dirList;

    public SJcFileUtyProcessorImpl(List<SJcFileUtyDirInfo> dirList) {
        // A null list becomes an empty one, so getDirInfo then returns null for every path instead
        // of failing.
        this.dirList = (dirList == null) ? new ArrayList<SJcFileUtyDirInfo>() : dirList;
    }

    /**
     * 指定パスを含む特殊ディレクトリ設定を返す。
     * @param path 絶対パス
     * @return 設定（該当なしは null）
     */
    public SJcFileUtyDirInfo getDirInfo(String path) {
        for (SJcFileUtyDirInfo info : dirList) {
            // An entry matches its own path or anything below it: /a/b matches /a/b and /a/b/c but
            // not /a/bc. The first match in list order wins, so list a nested entry before its
            // parent.
            if (path.equals(info.getPath()) || path.startsWith(info.getPath() + File.separator)) {
                return info;
            }
        }
        return null;
    }

    @Override
    public SJcFileInterface getSJcFile(String path) {
        // The directory entries play no part here; any path, existing or not, gets a disk-backed
        // wrapper.
        return new SJcDiskFile(new File(path));
    }

    /**
     * ファイルシステム上のファイル。
     */
    private static class SJcDiskFile implements SJcFileInterface {
        private final File file;

        SJcDiskFile(File file) {
            this.file = file;
        }

        public String getPath() {
            return file.getPath();
        }

        public boolean exists() {
            return file.exists();
        }

        public boolean isDirectory() {
            return file.isDirectory();
        }

        public long lastModified() {
            return file.lastModified();
        }

        public SJcFileInterface[] listFiles() {
            File[] files = file.listFiles();
            // File.listFiles gives null for a non-directory or a failed read, and both become an
            // empty array.
            if (files == null) {
                return new SJcFileInterface[0];
            }
            SJcFileInterface[] ret = new SJcFileInterface[files.length];
            for (int i = 0; i < files.length; i++) {
                ret[i] = new SJcDiskFile(files[i]);
            }
            return ret;
        }

        public boolean delete() {
            return file.delete();
        }

        public boolean deleteAll() {
            return deleteAll(file);
        }

        private static boolean deleteAll(File f) {
            // A symbolic link is not descended into, so only the link itself is removed and its
            // target's contents stay.
            File[] children = Files.isSymbolicLink(f.toPath()) ? null : f.listFiles();
            if (children != null) {
                for (File c : children) {
                    deleteAll(c);
                }
            }
            // The result reports only whether this file or directory itself was deleted; failures
            // on children are not returned.
            return f.delete();
        }
    }
}
