/*
 * Carries one port's LED state next to the port index inherited from SJmoPortIndex; the
 * constructor copies the LED status and port number from a DKCgetAllPortLEDStatus record.
 */
package lanvivan.sn2.controller.topwindow.portcondition;

import lanvivan.serverux.dataimpl.DKCgetAllPortLEDStatus;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/** ポートのLED情報.<br>
 * <p>
 */
public class SJctrDKCKgetPortLEDStatusInfo extends SJmoPortIndex {
	private static final long serialVersionUID = -6301302436195651739L;
	private int nLEDStatus = 0;

	/**
	 * コンストラクタ.<br>
	 * @param portLEDStatusInfo ポートのLED状態を含むクラス
	 */
	public SJctrDKCKgetPortLEDStatusInfo(DKCgetAllPortLEDStatus portLEDStatusInfo){

		setPortLEDStatus(portLEDStatusInfo.nLEDStatus);
		// The port number is narrowed to short by the cast, so values outside the short range
		// wrap.
		setSPort((short)portLEDStatusInfo.nPortNumber);
	}

	/**
	 * ポートのLED情報設定.<br>
	 *
	 * @param iLEDStatus LED状態
	 */
	public void setPortLEDStatus(int iLEDStatus) {
		nLEDStatus = iLEDStatus;
	}

	/**
	 * LED状態を取得するための情報.<br>
	 *
	 * @return ポートのLED状態
	 */
	public int  getPortLEDStatus(){
		return nLEDStatus;
	}
}
