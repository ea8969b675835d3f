/*
 * Local LUN column for the Universal Replicator create-pairs table. It reuses the TC column's
 * number and model-data handling and changes only where the LUN ID comes from, so both of those
 * parent methods pick up this value.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateUniversalReplicatorPairVolInfo;

/**
 * ＵＲ複製ペア作成テーブルのＬＵＮフィールド名称を定義。
 */
public class SJctrLocalLunIdColumnFromCreateUrPairVolInfo extends
            SJctrLocalLunIdColumnFromCreateTcPairVolInfo {

	/**
	 * コンストラクタ
	 * 
	 * @param key カラムID
	 */
    public SJctrLocalLunIdColumnFromCreateUrPairVolInfo(String key) {
        super(key);
    }

    /**
     * ポートのローカルＬＵＮ ＩＤを返す。
     * 
     * @param index table key object.
     * @return ＬＵＮＩＤ。
     */
    @Override
    protected short getLunId(Object index) {
    	// index <- SJctrCreateUniversalReplicatorPairVolInfo
    	SJctrCreateUniversalReplicatorPairVolInfo urPair =
    	            (SJctrCreateUniversalReplicatorPairVolInfo)index;
    	// Reads the ILUN of the P-VOL LU path. If that value exceeds 32767, narrowing to short
    	// keeps only the low 16 bits; for example, 40000 becomes -25536.
    	return (short)urPair.getPVolLuPath().getLuPath().getILUN();
    }
}
