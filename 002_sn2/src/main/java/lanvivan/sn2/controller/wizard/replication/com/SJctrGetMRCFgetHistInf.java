/*
 * Get-kind for the operation history. Its only work is passing the input to SJmoGetThroughRmiData
 * cast as SanRmiInputInterface; a non-implementing input throws ClassCastException.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.serverux.dataimpl.MrcGetHistInf_Input;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * ローカルレプリケーションの操作履歴を取得する取得種別。<br>
 * 入力データ {@link MrcGetHistInf_Input} を持ち、キャッシュせずに装置から直接取得します。
 */
public class SJctrGetMRCFgetHistInf extends SJmoGetThroughRmiData {

	/**
	 * @param input 入力データ
	 */
	public SJctrGetMRCFgetHistInf(MrcGetHistInf_Input input) {
		super((SanRmiInputInterface) input);
	}
}
