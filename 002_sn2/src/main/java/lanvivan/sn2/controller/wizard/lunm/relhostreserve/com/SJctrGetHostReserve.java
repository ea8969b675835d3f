/*
 * Wraps a LUNMgetHostReserved_IN request in the RMI get-kind base class, so a host reservation
 * fetch can be handed to the model layer as a get kind.
 */
package lanvivan.sn2.controller.wizard.lunm.relhostreserve.com;

import lanvivan.serverux.dataimpl.LUNMgetHostReserved_IN;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * ホスト予約を取得するためのRMI用データ保持
 */
public class SJctrGetHostReserve extends SJmoGetThroughRmiData {

	public SJctrGetHostReserve( LUNMgetHostReserved_IN in ) {
		super((SanRmiInputInterface) in); // RMI の入力データ LUNMgetHostReserved_IN を保持する
	}

}
