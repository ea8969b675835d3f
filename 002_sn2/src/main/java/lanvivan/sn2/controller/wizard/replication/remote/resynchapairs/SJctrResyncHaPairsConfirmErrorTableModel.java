/*
 * Extends the generic error table with the list of local volume details. The confirm controller
 * sets that list from the confirm data right after creating the table.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resynchapairs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * HAペアResyncエラー一覧情報クラスです。
 *
 */
public class SJctrResyncHaPairsConfirmErrorTableModel extends SJctrErrorTableModel {
    /**
     * ローカルボリューム情報(ロック対象)
     */
    private List<SJmoLdevDetail> confirmLdevDetails = null;
    /**
     * confirmLdevDetailsを取得します。<br>
     *
     * @return confirmLdevDetails ConfirmLdevDetails
     */
    public List<SJmoLdevDetail> getConfirmLdevDetails() {
        // Stays null until setConfirmLdevDetails is called.
        return confirmLdevDetails;
    }
    /**
     * confirmLdevDetailsを設定します。<br>
     *
     * @param _confirmLdevDetails 設定するconfirmLdevDetails
     */
    public void setConfirmLdevDetails(List<SJmoLdevDetail> _confirmLdevDetails) {
        confirmLdevDetails = _confirmLdevDetails;
    }
}
