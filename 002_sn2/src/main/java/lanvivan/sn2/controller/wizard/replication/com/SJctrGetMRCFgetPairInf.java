/*
 * Get-kind for local pair information. The input is cast to SanRmiInputInterface and passed to
 * SJmoGetThroughRmiData, which holds it. Nothing else is stored here.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.serverux.dataimpl.MrcGetPairInf_Input;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * ローカルレプリケーションのペア情報を取得する取得種別。<br>
 * 入力データ {@link MrcGetPairInf_Input} を持ち、キャッシュせずに装置から直接取得します。
 */
public class SJctrGetMRCFgetPairInf extends SJmoGetThroughRmiData {

	/**
	 * @param input 入力データ
	 */
	public SJctrGetMRCFgetPairInf(MrcGetPairInf_Input input) {
		super((SanRmiInputInterface) input);
	}
}
