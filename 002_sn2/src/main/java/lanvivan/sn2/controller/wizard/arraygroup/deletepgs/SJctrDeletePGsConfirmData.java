/*
 * Serializable holder for the list of parity group details that the delete wizard caches as its
 * confirmation data; the list is stored and returned by reference, with no copy.
 */
package lanvivan.sn2.controller.wizard.arraygroup.deletepgs;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;

/**
 * Parity Group の削除で使用する確認データクラス.
 */
public class SJctrDeletePGsConfirmData implements Serializable {

    private static final long serialVersionUID = 8001483931321919386L;
    
    private List<SJctrPGDetail> pgDetailList;
    
    /**
     * 各パリティグループ詳細を取得します.
     * @return パリティグループ詳細リスト
     */
    public List<SJctrPGDetail> getPgDetailList() {
        return pgDetailList;
    }

    /**
     * パリティグループ詳細リストを設定します.
     * @param pgDetails パリティグループ詳細リスト
     */
    public void setPgDetails(List<SJctrPGDetail> pgDetails) {
        // Pairs with getPgDetailList even though the setter name is different.
        this.pgDetailList = pgDetails;
    }
}
