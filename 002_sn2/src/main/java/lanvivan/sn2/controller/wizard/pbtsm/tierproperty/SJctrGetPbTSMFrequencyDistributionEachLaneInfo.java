/*
 * Passes the request unchanged to SJmoGetThroughRmiData and adds no fields or behavior of its own,
 * so it serves only as a separate type.
 */
package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import lanvivan.serverux.dataimpl.SanRmiInputInterface;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * 階層プロパティ画面で、レーンごとの頻度分布(POOLgetPbTSMFrequencyDistributionEachLane)を
 * 取得の流れでそのまま装置へ要求するためのデータ種別。結果はこのクラス名でキャッシュされます。
 */
public class SJctrGetPbTSMFrequencyDistributionEachLaneInfo extends SJmoGetThroughRmiData {

	/**
	 * @param input 取得要求(対象のプール、VVOL)
	 */
	public SJctrGetPbTSMFrequencyDistributionEachLaneInfo(SanRmiInputInterface input) {
		super(input);
	}
}
