package lanvivan.sn2.com.utility.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 操作コントローラーの監査ログ出力情報（多階層形式）。<br>
 * {@link #setLog(String)} で今の項目に行を加え、{@link #addStratum()} で項目を閉じる（次の行は新しい項目）。
 * 見出し（"Header"）・フッタ（"Footer"）は {@link #setTitleData(String, String)} で設定する。
 */
public class SJcAuditLogCtrlMultiStratumFormElemCon extends SJcAuditLogElemCon {

    /** 見出し・フッタ */
    private Map<String, String> titleData = new HashMap<String, String>();

    /** 項目 */
    private List<SJcAuditLogCtrlMultiStratumLogData> logList = new ArrayList<SJcAuditLogCtrlMultiStratumLogData>();

    /** 今の項目 */
    private SJcAuditLogCtrlMultiStratumLogData current = null;

    /** 今の階層 */
    private int stratumLevel = 1;

    /**
     * 今の項目に行を加える（項目が無ければ作る）。
     * @param log 行
     */
    public void setLog(String log) {
        if (current == null) {
            current = new SJcAuditLogCtrlMultiStratumLogData();
            current.setStratumLevel(stratumLevel);
            logList.add(current);
        }
        current.addInfo(log);
    }

    /**
     * 今の項目を閉じる。
     */
    public void addStratum() {
        current = null;
    }

    /**
     * 以後の項目の階層を設定する（1 が基本）。
     * @param level 階層
     */
    public void setStratumLevel(int level) {
        this.stratumLevel = level;
        this.current = null;
    }

    public List<SJcAuditLogCtrlMultiStratumLogData> getLogList() {
        return logList;
    }

    public Map<String, String> getTitleData() {
        return titleData;
    }

    /**
     * 見出しまたはフッタを設定する。
     * @param key "Header" または "Footer"
     * @param value 文字列
     */
    public void setTitleData(String key, String value) {
        titleData.put(key, value);
    }
}
