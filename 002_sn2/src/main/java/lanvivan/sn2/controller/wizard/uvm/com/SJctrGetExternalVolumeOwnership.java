/*
 * Wraps an external-volume ownership input so it can be issued as an RMI get request through
 * SJmoGetThroughRmiData.
 */
package lanvivan.sn2.controller.wizard.uvm.com;

import lanvivan.serverux.dataimpl.EXDgetExternalVolumeOwnership_IN;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * 外部ボリュームのMPブレード(オーナー)情報を取得する取得種別。<br>
 * 入力データ {@link EXDgetExternalVolumeOwnership_IN} を持ち、キャッシュせずに装置から直接取得します。
 */
public class SJctrGetExternalVolumeOwnership extends SJmoGetThroughRmiData {

	/**
	 * @param input 入力データ
	 */
	public SJctrGetExternalVolumeOwnership(EXDgetExternalVolumeOwnership_IN input) {
		// As in the discovery get kinds, the cast only matches the superclass constructor's
		// parameter type.
		super((SanRmiInputInterface) input);
	}
}
