package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha.SJctrCreateHaPairVolInfo;

/**
 * HA複製ペア作成テーブルにＬＵＮフィールド名称を定義。
 */
public class SJctrLocalLunIdColumnFromCreateHaPairVolInfo extends
                SJctrLocalLunIdColumnFromCreateTcPairVolInfo {

    /**
     * コンストラクタ
     * 
     * @param key フルパス名称。
     */
    public SJctrLocalLunIdColumnFromCreateHaPairVolInfo(String key) {
        super(key);
    }
    
    /**
     * ポートのローカルLUN IDを返す。
     * 
     * @param index table key object.
     * @return ＬＵＮ ＩＤ。
     */
    @Override
    protected short getLunId(Object index) {
    	// index <- SJctrCreateHaPairVolInfo
    	SJctrCreateHaPairVolInfo pairInfo =
    	            (SJctrCreateHaPairVolInfo)index;

    	// HA create rows take the LUN from their LUN detail (SLUN), not from a local LUN ID field.
    	return pairInfo.getLunDetail().getSLUN();
	}

}
