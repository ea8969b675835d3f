/*
 * Replaces only the display text of the inherited tier-info drive type column. It reads the
 * TierInfoSetOfPool at index 0 and returns what toAutoPoolConfDriveType gives for argument 2.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.autopoolcfg.SJcAutoPoolConfig;

/****************************************************
* ドライブ種別(RPM)クラス
*****************************************************/
public class SJctrDriveType2FromTierInfoColumn extends SJctrDriveTypeFromTierInfoColumn {
    /**
     * コンストラクタ
     **/
    public SJctrDriveType2FromTierInfoColumn(String key) {
        super(key);
    }

    /*
     * 表示用の文字列置換
     */
    @Override
    public String toDispString(List<?> dataList) {

        // ユーティリティ宣言
        SJctrPoolUtility poolUtl = this.getTable().getComUtility().getPoolUtility();

        // The "?" default is always replaced by the utility's result, so it never reaches the
        // caller; an empty list throws instead.
        String strRet = "?";

        // 対象データをこのクラスにセット
        SJcAutoPoolConfig.TierInfoSetOfPool tierInfoSetOfPool  = (SJcAutoPoolConfig.TierInfoSetOfPool)dataList.get(0);

        String strInfo2 = poolUtl.toAutoPoolConfDriveType(tierInfoSetOfPool, 2);
        strRet = strInfo2;

        return strRet;
    }
}
