package lanvivan.sn2.controller.wizard.report.deletereport;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.topwindow.report.SJctrReportInfoData;

/**
 * <br>[機  能] レポート削除の確認画面データ
 * <br>[解  説]
 * <br>[備  考]
 *
 */
public class SJctrDeleteReportConfirmData implements Serializable {

    /** レポート情報*/
    List<SJctrReportInfoData> reportInfoList = null;


    /**
     * <br>[機  能] レポート情報リストを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @return レポート情報リスト
     */
    public List<SJctrReportInfoData> getReportInfoDataList() {
        // May return null if the list was never set.
        return reportInfoList;
     }

    /**
     * <br>[機  能] レポート情報リストをセットする
     * <br>[解  説]
     * <br>[備  考]
     * @param reportInfoList レポート情報リスト
     */
    public void setReportInfoDataList(List<SJctrReportInfoData> reportInfoList) {
        // Stores the caller's list object as given.
        this.reportInfoList = reportInfoList;
    }
}
