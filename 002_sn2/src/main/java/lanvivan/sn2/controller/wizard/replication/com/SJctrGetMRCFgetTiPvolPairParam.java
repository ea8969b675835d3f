/*
 * Get-kind for TI P-VOL pair information. All behavior is inherited from SJmoGetThroughRmiData,
 * which receives the input cast as SanRmiInputInterface.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.serverux.dataimpl.MRCFgetTiPvolPairInfo_IN;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * TI P-VOLのペア情報を取得する取得種別。<br>
 * 入力データ {@link MRCFgetTiPvolPairInfo_IN} を持ち、キャッシュせずに装置から直接取得します。
 */
public class SJctrGetMRCFgetTiPvolPairParam extends SJmoGetThroughRmiData {

	/**
	 * @param input 入力データ
	 */
	public SJctrGetMRCFgetTiPvolPairParam(MRCFgetTiPvolPairInfo_IN input) {
		super((SanRmiInputInterface) input);
	}
}
