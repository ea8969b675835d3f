/*
 * Wraps a target-port discovery input so it can be issued as an RMI get request through
 * SJmoGetThroughRmiData.
 */
package lanvivan.sn2.controller.wizard.uvm.com;

import lanvivan.serverux.dataimpl.EXDgetDiscoveryTargetPort_IN;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * 外部ストレージのターゲットポートを探索する取得種別。<br>
 * 入力データ {@link EXDgetDiscoveryTargetPort_IN} を持ち、キャッシュせずに装置から直接取得します。
 */
public class SJctrGetExdDiscoveryTargetPort extends SJmoGetThroughRmiData {

	/**
	 * @param input 入力データ
	 */
	public SJctrGetExdDiscoveryTargetPort(EXDgetDiscoveryTargetPort_IN input) {
		// The cast matches the superclass constructor and fails at run time if the input does not
		// implement SanRmiInputInterface.
		super((SanRmiInputInterface) input);
	}
}
