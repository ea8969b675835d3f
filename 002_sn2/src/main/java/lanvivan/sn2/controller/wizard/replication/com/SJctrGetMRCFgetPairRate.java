/*
 * Get-kind for the pair match rate. It keeps no state of its own and only passes its input, cast
 * as SanRmiInputInterface, to the superclass.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.serverux.dataimpl.MRCFgetPairRate_IN;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * ローカルレプリケーションのペアの一致率を取得する取得種別。<br>
 * 入力データ {@link MRCFgetPairRate_IN} を持ち、キャッシュせずに装置から直接取得します。
 */
public class SJctrGetMRCFgetPairRate extends SJmoGetThroughRmiData {

	/**
	 * @param input 入力データ
	 */
	public SJctrGetMRCFgetPairRate(MRCFgetPairRate_IN input) {
		super((SanRmiInputInterface) input);
	}
}
