package lanvivan.sn2.com.utility.LogTask;

import java.io.File;
import java.util.TimerTask;

import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * ログクリーナー（SJcLogTaskManager がタイマーで定期実行する）。<br>
 * &lt;SN_DataPath&gt;/logs 配下で、最終更新から SN_Log_KeepDays 日（既定 30 日、0 以下は削除しない）
 * を過ぎたログファイルを削除し、空になったディレクトリを消す。
 */
public class SJcLogTask extends TimerTask {

    private static final String LOG_FUNCTION = "LogTask";
    private static final String LOG_TITLE = "SJcLogTask";

    /** 保持日数の既定値 */
    private static final int DEFAULT_KEEP_DAYS = 30;

    private static final long DAY_MS = 24L * 60L * 60L * 1000L;

    @Override
    public void run() {
        int keepDays = SJcEnvUty.getProperty2int("SN_Log_KeepDays", DEFAULT_KEEP_DAYS);
        if (keepDays <= 0) {
            return;
        }
        File logRoot = new File(SJcEnvUty.getSnDataPath(), "logs");
        long limit = System.currentTimeMillis() - keepDays * DAY_MS;
        int count = clean(logRoot, limit, logRoot);
        SJcLogUty.getLogger("SN_System.log").info(LOG_FUNCTION, LOG_TITLE, "run",
            "Deleted old log files. - count:" + count + ", keepDays:" + keepDays);
    }

    private int clean(File dir, long limit, File root) {
        int count = 0;
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                count += clean(f, limit, root);
            } else if (f.lastModified() < limit && f.delete()) {
                count++;
            }
        }
        String[] rest = dir.list();
        if (!dir.equals(root) && rest != null && rest.length == 0) {
            dir.delete();
        }
        return count;
    }
}
