/*
 * Extends the port index with a short port name, a PK location and a DKC number, all set through
 * the single constructor. The DKC number defaults to -1 until set. The controller compares it with
 * DKC 0 to decide which table a port belongs to.
 */
package lanvivan.sn2.controller.topwindow.portcondition;

import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * ポート情報を追加した情報
 *
 */
public class SJctrPortConditionInfo extends SJmoPortIndex {

	/** Serial Version ID */
	private static final long serialVersionUID = 9029083312234415623L;

	/** ショート・ポートName */
	private String strShortPortName = null;

	/** PKのLocation情報 */
	private String strPKLocation = null;

	/** DKC情報 */
	private short sDKCNum = -1;

	public void setStrShortPortName(String strShortPortName) {
		this.strShortPortName = strShortPortName;
	}

	public String getStrShortPortName() {
		return strShortPortName;
	}

	public void setStrPKLocation(String strPKLocation) {
		this.strPKLocation = strPKLocation;
	}

	public String getStrPKLocation() {
		return strPKLocation;
	}

	public void setSDKCNum(short sDKCNum) {
		this.sDKCNum = sDKCNum;
	}

	public short getSDKCNum() {
		return sDKCNum;
	}

	/**
	 * The port id is stored through the inherited setSPort setter, after the implicit no-argument
	 * superclass constructor has run.
	 */
	public SJctrPortConditionInfo(short sPortId, String strShortPortName, String strPKLocation, short sDKCNum) {
		// スーパークラスへ渡す
		this.setSPort(sPortId);

		this.setStrShortPortName(strShortPortName);
		this.setStrPKLocation(strPKLocation);
		this.setSDKCNum(sDKCNum);
	}

}
