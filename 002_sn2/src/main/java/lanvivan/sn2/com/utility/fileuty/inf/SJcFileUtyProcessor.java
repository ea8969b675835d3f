package lanvivan.sn2.com.utility.fileuty.inf;

/**
 * ファイルI/Oユーティリティのプロセッサ。<br>
 * パスから {@link SJcFileInterface} を取得する。
 */
public interface SJcFileUtyProcessor {

    /**
     * 指定パスのファイルを取得する。
     * @param path 絶対パス
     * @return ファイル
     */
    public SJcFileInterface getSJcFile(String path);
}
