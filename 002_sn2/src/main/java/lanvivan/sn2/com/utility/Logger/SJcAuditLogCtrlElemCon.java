package lanvivan.sn2.com.utility.Logger;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrAuditLogData;
import lanvivan.sn2.controller.com.SJctrUserController;

/**
 * 操作コントローラー（画面の操作）の監査ログ出力情報。<br>
 * 明細の行（{@link SJctrAuditLogData}）と、フッタ（件数の見出しの画面ID・部品ID）を持つ。
 * 見出しの文言は出力時にユーザコントローラーのガイダンスから引く。
 */
public class SJcAuditLogCtrlElemCon extends SJcAuditLogElemCon {

    /** ユーザコントローラー */
    private SJctrUserController userController = null;

    /** 明細 */
    private List<SJctrAuditLogData> adtDetailList = new ArrayList<SJctrAuditLogData>(0);

    /** フッタ（[0]:画面ID [1]:部品ID） */
    private List<String> footer = new ArrayList<String>(2);

    public SJctrUserController getUserController() {
        return userController;
    }

    public void setUserController(SJctrUserController userController) {
        this.userController = userController;
    }

    /**
     * 明細に1行加える。
     * @param detail 行
     */
    public void setAdtDetailList(SJctrAuditLogData detail) {
        this.adtDetailList.add(detail);
    }

    /**
     * 明細を置き換える。
     * @param detailList 行のリスト
     */
    public void setAdtDetailList(List<SJctrAuditLogData> detailList) {
        this.adtDetailList = detailList;
    }

    public List<SJctrAuditLogData> getAdtDetailList() {
        return adtDetailList;
    }

    /**
     * 明細の見出しのキー（先頭行のキー）。明細が空の場合は空。
     * @return 見出しのキー
     */
    public List<String> getAdtHeader() {
        if (adtDetailList.isEmpty()) {
            return new ArrayList<String>(0);
        }
        return adtDetailList.get(0).getKeys();
    }

    /**
     * 明細の見出しの画面ID（先頭行の画面ID）。明細が空の場合は空。
     * @return 見出しの画面ID
     */
    public List<String> getAdtScrId() {
        if (adtDetailList.isEmpty()) {
            return new ArrayList<String>(0);
        }
        return adtDetailList.get(0).getScrIds();
    }

    /**
     * フッタ（件数の見出し）を設定する。
     * @param scrId 画面ID
     * @param partsId 部品ID
     */
    public void setFooter(String scrId, String partsId) {
        footer = new ArrayList<String>(2);
        footer.add(scrId);
        footer.add(partsId);
    }

    /** @return フッタ（[0]:画面ID [1]:部品ID） */
    public List<String> getFooter() {
        return footer;
    }
}
