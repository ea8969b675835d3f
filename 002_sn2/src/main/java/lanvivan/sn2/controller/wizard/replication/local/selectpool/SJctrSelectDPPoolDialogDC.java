/*
 * Pool selection dialog that replaces the base kind-equality test with its own filter: a pool is
 * listed only if its kind byte is 2 or 8 and SJctrReplicationUtility also reports it as a DP pool.
 */
package lanvivan.sn2.controller.wizard.replication.local.selectpool;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * 概要：DP-Poolを選択するダイアログのコントローラクラス
 * 
 */
public class SJctrSelectDPPoolDialogDC extends SJctrSelectQSPoolDialogDC {
	
	/** クラスコンストラクタ */
	public SJctrSelectDPPoolDialogDC() throws SJcException {
		super();
	}
	
	/**
	 * (overrid)isDispPoolKind
	 *  プールの種類からDP-Poolかどうか判断する。
	 * @param poolDetail
	 * 	プールの詳細情報
	 * @return 表示すべきプールか<br>
	 * 		true プールの種類が2または8で、DP-Poolである。<br>
	 * 		false それ以外である。<br>
	 */
	@Override
	public boolean isDispPoolKind(SJmoPoolDetail poolDetail) {
		boolean bRtn = true;

		byte byPoolKind = poolDetail.getPoolKind();
		// poolKind = 2,8のみ許可する
		if(byPoolKind != ( byte )8 && byPoolKind != ( byte )2){
			return false;
		}

		//DP-Poolかどうか判定
		if ( SJctrReplicationUtility.isDPPool(poolDetail) == false) {
			return false;
		}
		return bRtn;
	}
}
