/*
 * Key for a port and host-group pair that orders by port and then host group. Equality and hash
 * use the same two fields, so equal keys match in hash-based maps as well as in sorted
 * collections.
 */
package lanvivan.sn2.controller.wizard.lunm.com;

import java.io.Serializable;

/**
 * ポートとホストグループ(iSCSI ターゲット)を特定するキー。<br>
 * ポート番号、ホストグループ番号の順に比較します。Map のキーにも使われるため、
 * equals/hashCode も同じ値で判定します。
 */
public class SJctrPortHGIndex implements Comparable, Serializable {

	private static final long serialVersionUID = 1L;

	/** ポート番号 */
	protected short sPort = -1;
	/** ホストグループ番号(iSCSI ターゲット番号) */
	protected short sHostGroup = -1;

	public SJctrPortHGIndex() {
	}

	public SJctrPortHGIndex(short sPort, short sHostGroup) {
		this.sPort = sPort;
		this.sHostGroup = sHostGroup;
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

	public void setIndex(short sPort, short sHostGroup) {
		setPort(sPort);
		setHostGroup(sHostGroup);
	}

	/**
	 * 比較(ポート、ホストグループの順)
	 */
	@Override
	public int compareTo(Object keyObj) {
		SJctrPortHGIndex index = (SJctrPortHGIndex) keyObj;
		// The int subtraction of two shorts cannot overflow, so the sign of the result gives the
		// order.
		int ret = this.sPort - index.sPort;
		if (0 == ret) {
			ret = this.sHostGroup - index.sHostGroup;
		}
		return ret;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SJctrPortHGIndex)) {
			return false;
		}
		SJctrPortHGIndex index = (SJctrPortHGIndex) obj;
		// Matches compareTo: two keys are equal exactly when compareTo would return 0.
		return sPort == index.sPort && sHostGroup == index.sHostGroup;
	}

	@Override
	public int hashCode() {
		// Packs the port into the upper 16 bits and the host group into the lower 16 bits. For
		// example, port 1 and host group 2 give 0x00010002 = 65538. The mask stops a negative host
		// group such as the default -1 from sign-extending over the port bits.
		return (sPort << 16) | (sHostGroup & 0xFFFF);
	}

	@Override
	public String toString() {
		return "port=" + sPort + ", hostGroup=" + sHostGroup;
	}
}
