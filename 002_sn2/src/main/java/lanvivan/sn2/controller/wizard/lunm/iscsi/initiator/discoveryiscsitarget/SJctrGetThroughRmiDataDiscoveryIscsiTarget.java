/*
 * Holds a prebuilt SanRequest in a get-kind type, so discovery can be handed to code that accepts
 * SJmoGetThroughRmiData.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.discoveryiscsitarget;

import com.elbelio.lanvivan.rmi.SanRequest;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * iSCSI ターゲットの検出(Discovery)要求を、取得の流れでそのまま装置へ送るためのデータ種別。
 */
public class SJctrGetThroughRmiDataDiscoveryIscsiTarget extends SJmoGetThroughRmiData {

	/**
	 * @param request 検出要求
	 */
	public SJctrGetThroughRmiDataDiscoveryIscsiTarget(SanRequest request) {
		super(request);
	}
}
