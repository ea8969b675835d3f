/*
 * Sortable key for one LU path made of port, host group and LUN, each held as a short that starts
 * at -1 until it is set.
 */
package lanvivan.sn2.controller.wizard.lunm.com;

import java.io.Serializable;

/**
 * ポート・ホストグループ・LUN で LU パスを特定するキー。<br>
 * ポート、ホストグループ、LUN の順に比較します。
 */
public class SJctrPathIndex implements Comparable, Serializable {

	private static final long serialVersionUID = 1L;

	// パス格納用
	protected short sPort = -1;
	protected short sHostGroup = -1;
	protected short sLun = -1;

	public SJctrPathIndex() {
	}

	////////////////////////////////////////////////
	//アクセッサ
	public void setPort(short sPort) {
		this.sPort = sPort;
	}

	public short getPort() {
		return sPort;
	}

	public void setHostGroup(short sHostGroup) {
		this.sHostGroup = sHostGroup;
	}

	public short getHostGroup() {
		return sHostGroup;
	}

	public void setLun(short sLun) {
		this.sLun = sLun;
	}

	public short getLun() {
		return sLun;
	}

	public void setIndex(short sPort, short sHostGroup, short sLun) {
		setPort(sPort);
		setHostGroup(sHostGroup);
		setLun(sLun);
	}

	/**
	 * 比較(ポート、ホストグループ、LUN の順)
	 */
	@Override
	public int compareTo(Object keyObj) {
		SJctrPathIndex path = (SJctrPathIndex) keyObj;
		// The shorts are promoted to int before subtracting, so the difference cannot overflow.
		// For example, port 3 against port 5 gives -2 and ends the comparison. The host group and
		// LUN are only compared when the earlier fields are equal. Passing anything other than an
		// SJctrPathIndex throws ClassCastException.
		int ret = this.sPort - path.sPort;
		if (0 == ret) {
			ret = this.sHostGroup - path.sHostGroup;
		}
		if (0 == ret) {
			ret = this.sLun - path.sLun;
		}
		return ret;
	}

	@Override
	public String toString() {
		return "port=" + sPort + ", hostGroup=" + sHostGroup + ", lun=" + sLun;
	}
}
