/*
 * Holds the result of a PG expansion-rate check. The three codes given to the constructor go
 * straight to the SJctrError base. The warning-target PG detail is an extra field that stays null
 * until setWarningPgDetail is called, so callers of getWarningPgDetail must allow for null when no
 * warning detail was attached.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data;

import java.io.Serializable;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrWarningPgDetail;

/**
 * PGの拡張使用率チェック結果データ格納クラス
 * 
 */
public class SJctrCheckPgExpansionRateResult extends SJctrError implements
        Serializable {

    private static final long serialVersionUID = -6372664409682640966L;

    /* 警告対象のPGに関する情報 */
    private SJctrWarningPgDetail warningPgDetail = null;

    /**
     * コンストラクタ
     * 
     * @param InfNo
     * @param CMDNo
     * @param RetCode
     */
    public SJctrCheckPgExpansionRateResult(int InfNo, int CMDNo, int RetCode) {

        super(InfNo, CMDNo, RetCode);

    }

    /**
     * 警告対象のPG詳細データを取得
     * 
     * @return 警告対象のPG詳細データ
     */
    public SJctrWarningPgDetail getWarningPgDetail() {

        return warningPgDetail;

    }

    /**
     * 警告対象のPG詳細データをセット
     * 
     * @param detail
     *            警告対象のPG詳細データ
     */

    public void setWarningPgDetail(SJctrWarningPgDetail detail) {

        warningPgDetail = detail;

    }
}
