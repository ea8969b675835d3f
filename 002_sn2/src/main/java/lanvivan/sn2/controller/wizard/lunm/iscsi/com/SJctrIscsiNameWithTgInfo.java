/*
 * Pairs an iSCSI name with the iSCSI target it is registered on. It uses the same ordering scheme
 * as the CHAP user pair: port, then target number, then the iSCSI name string.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import java.io.Serializable;

import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * iSCSI ネーム(ホスト)と、それを登録する iSCSI ターゲットの組。<br>
 * ポート、iSCSI ターゲット番号、iSCSI ネームの順に比較します(エラーの照合にも使います)。
 */
public class SJctrIscsiNameWithTgInfo implements Comparable<Object>, Serializable {

	private static final long serialVersionUID = 1L;

	/** iSCSI ネーム */
	private final SJmoIscsiName iscsiNameInfo;
	/** iSCSI ターゲット */
	private final SJmoIscsiTargetInfo iscsiTargetInfo;

	/**
	 * コンストラクタ
	 * @param iscsiNameInfo iSCSI ネーム
	 * @param iscsiTargetInfo iSCSI ターゲット
	 */
	public SJctrIscsiNameWithTgInfo(SJmoIscsiName iscsiNameInfo, SJmoIscsiTargetInfo iscsiTargetInfo) {
		this.iscsiNameInfo = iscsiNameInfo;
		this.iscsiTargetInfo = iscsiTargetInfo;
	}

	public SJmoIscsiName getIscsiNameInfo() {
		return iscsiNameInfo;
	}

	public SJmoIscsiTargetInfo getIscsiTargetInfo() {
		return iscsiTargetInfo;
	}

	/**
	 * iSCSI ターゲットのポートを取得します(iSCSI ターゲットはポートのインデックスを含みます)。
	 */
	public SJmoPortIndex getPortIndex() {
		// The target object itself serves as the port index.
		return iscsiTargetInfo;
	}

	@Override
	public int compareTo(Object keyObj) {
		// A non-matching argument type throws ClassCastException.
		SJctrIscsiNameWithTgInfo other = (SJctrIscsiNameWithTgInfo) keyObj;
		// For example, ports equal and targets 3 and 1 give 0 and then 2, so this pair sorts after
		// the other.
		int ret = iscsiTargetInfo.getSPort() - other.iscsiTargetInfo.getSPort();
		if (ret == 0) {
			ret = iscsiTargetInfo.getSIscsiTarget() - other.iscsiTargetInfo.getSIscsiTarget();
		}
		if (ret == 0) {
			// Null names become "null" through String.valueOf, so the comparison never
			// dereferences null.
			ret = String.valueOf(iscsiNameInfo.getStrIscsiName()).compareTo(String.valueOf(other.iscsiNameInfo.getStrIscsiName()));
		}
		return ret;
	}

	@Override
	public String toString() {
		// The text is the target's toString, a colon, then the name, which makes it usable as a
		// readable key.
		return iscsiTargetInfo.toString() + ":" + iscsiNameInfo.getStrIscsiName();
	}
}
