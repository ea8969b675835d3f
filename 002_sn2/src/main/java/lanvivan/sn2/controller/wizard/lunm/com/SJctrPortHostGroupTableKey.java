/*
 * Row key for a list table that holds either a fibre port and host-group pair or a port and
 * iSCSI-target pair, chosen by which constructor is used. bFibre records the choice, and the pair
 * for the other kind stays null. Ordering and display both come from one string built lazily from
 * the host group or iSCSI target info and then cached.
 */
package lanvivan.sn2.controller.wizard.lunm.com;

import java.io.Serializable;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

/**
 * ポートとホストグループ(ファイバー)、またはポートと iSCSI ターゲットの組を表すリスト表の行キー。<br>
 * どちらか一方の組だけが設定されます。
 */
public class SJctrPortHostGroupTableKey implements Comparable, Serializable {

	private static final long serialVersionUID = 1L;

	private SJmoPortHostGroupInfo portHostGroupInfo = null;
	private SJmoHostGroupInfo hostGroupInfo = null;
	private SJmoPortIscsiTargetInfo portIscsiTargetInfo = null;
	private SJmoIscsiTargetInfo iscsiTargetInfo = null;
	/**
	 * Cache for toString. It is filled on the first call and never rebuilt, so later changes to
	 * the wrapped info objects are not reflected.
	 */
	private String objName = null;
	/**
	 * コンストラクタで設定。true ならホストグループの組が設定され、iSCSI の組は null。
	 */
	protected boolean bFibre = true;

	/**
	 *********************************************
	 * コンストラクター
	 *********************************************
	 * @param ptHgInfo ポートホストグループ情報
	 * @param hgInfo ホストグループ情報
	 */
	public SJctrPortHostGroupTableKey(SJmoPortHostGroupInfo ptHgInfo, SJmoHostGroupInfo hgInfo) {
		// The fibre string is built from hgInfo, so hgInfo must not be null. ptHgInfo is only
		// returned by its getter.
		this.portHostGroupInfo = ptHgInfo;
		this.hostGroupInfo = hgInfo;
		bFibre = true;
	}

	/**
	 *********************************************
	 * コンストラクター(iSCSI ターゲット)
	 *********************************************
	 * @param ptItInfo ポート iSCSI ターゲット情報
	 * @param itInfo iSCSI ターゲット情報
	 */
	public SJctrPortHostGroupTableKey(SJmoPortIscsiTargetInfo ptItInfo, SJmoIscsiTargetInfo itInfo) {
		// The iSCSI string is built from itInfo, so itInfo must not be null.
		this.portIscsiTargetInfo = ptItInfo;
		this.iscsiTargetInfo = itInfo;
		bFibre = false;
	}

	/**
	 * ポートホストグループ情報を返す
	 */
	public SJmoPortHostGroupInfo getPortHostGroupInfo() {
		return portHostGroupInfo;
	}

	/**
	 * ホストグループ情報を返す
	 */
	public SJmoHostGroupInfo getHostGroupInfo() {
		return hostGroupInfo;
	}

	/**
	 * ポート iSCSI ターゲット情報を返す
	 */
	public SJmoPortIscsiTargetInfo getPortIscsiTargetInfo() {
		return portIscsiTargetInfo;
	}

	/**
	 * iSCSI ターゲット情報を返す
	 */
	public SJmoIscsiTargetInfo getIscsiTargetInfo() {
		return iscsiTargetInfo;
	}

	/**
	 * ファイバーなら true
	 */
	public boolean isFibre() {
		return bFibre;
	}

	@Override
	public int compareTo(Object keyObj) {
		// ポート番号(5桁)+ホストグループ番号(3桁)の表示名で比較します。
		SJctrPortHostGroupTableKey obj = (SJctrPortHostGroupTableKey) keyObj;
		// Both key kinds produce strings in the same port-then-number layout, so fibre and iSCSI
		// keys can be sorted together. Passing a non-key object throws ClassCastException.
		return toString().compareTo(obj.toString());
	}

	@Override
	public String toString() {
		if (objName == null) {
			if (bFibre) {
				// Only the host group info is read here; portHostGroupInfo plays no part in
				// ordering or display.
				objName = SJctrComUtility.toPaddingZeroString(hostGroupInfo.getSPort(), 5)
						+ SJctrComUtility.toPaddingZeroString(hostGroupInfo.getSHostGroup(), 3);
			} else {
				objName = SJctrComUtility.toPaddingZeroString(iscsiTargetInfo.getSPort(), 5)
						+ SJctrComUtility.toPaddingZeroString(iscsiTargetInfo.getSIscsiTarget(), 3);
			}
		}
		return objName;
	}
}
