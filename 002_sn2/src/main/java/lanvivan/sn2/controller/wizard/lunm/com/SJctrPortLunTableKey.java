/*
 * Row key for a list table that pairs port LU info with one LU path. Sorting and display rely only
 * on the path's port, host group and LUN; the port LU info is carried along for readers.
 */
package lanvivan.sn2.controller.wizard.lunm.com;

import java.io.Serializable;

import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;

/**
 * ポートと LU パスの組を表すリスト表の行キー。<br>
 * ポート、ホストグループ、LUN の順に比較します。
 */
public class SJctrPortLunTableKey implements Comparable, Serializable {

	private static final long serialVersionUID = 1L;

	private SJmoPortLunInfo portLunInfo;
	private SJmoPortLunDetail portLunDetail;

	/**
	 *********************************************
	 * コンストラクター
	 *********************************************
	 * @param portLunInfo ポート LU 情報
	 * @param portLunDetail LU パス
	 */
	public SJctrPortLunTableKey(SJmoPortLunInfo portLunInfo, SJmoPortLunDetail portLunDetail) {
		this.portLunInfo = portLunInfo;
		this.portLunDetail = portLunDetail;
	}

	/**
	 * ポート LU 情報を返す
	 */
	public SJmoPortLunInfo getPortLunInfo() {
		return portLunInfo;
	}

	/**
	 * LU パスを返す
	 */
	public SJmoPortLunDetail getPortLunDetail() {
		return portLunDetail;
	}

	@Override
	public int compareTo(Object keyObj) {
		SJmoPortLunDetail other = ((SJctrPortLunTableKey) keyObj).getPortLunDetail();
		// Ordering ignores portLunInfo, so two keys with the same path compare as 0 even when
		// their port LU info differs.
		int ret = portLunDetail.getSPort() - other.getSPort();
		if (ret == 0) {
			ret = portLunDetail.getSHostGroup() - other.getSHostGroup();
		}
		if (ret == 0) {
			ret = portLunDetail.getSLUN() - other.getSLUN();
		}
		return ret;
	}

	@Override
	public String toString() {
		// The parts are joined with dashes and are not padded, for example "1-2-3". This text is
		// for display only and does not sort like compareTo.
		return portLunDetail.getSPort() + "-" + portLunDetail.getSHostGroup() + "-" + portLunDetail.getSLUN();
	}
}
