/*
 * Get-kind for TI P-VOL pair information per MU number. The constructor casts its input to
 * SanRmiInputInterface and hands it to SJmoGetThroughRmiData.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.serverux.dataimpl.MRCFgetTiPvolMuPairInfo_IN;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * TI P-VOLのMU番号ごとのペア情報を取得する取得種別。<br>
 * 入力データ {@link MRCFgetTiPvolMuPairInfo_IN} を持ち、キャッシュせずに装置から直接取得します。
 */
public class SJctrGetMRCFgetTiPvolMuParam extends SJmoGetThroughRmiData {

	/**
	 * @param input 入力データ
	 */
	public SJctrGetMRCFgetTiPvolMuParam(MRCFgetTiPvolMuPairInfo_IN input) {
		super((SanRmiInputInterface) input);
	}
}
