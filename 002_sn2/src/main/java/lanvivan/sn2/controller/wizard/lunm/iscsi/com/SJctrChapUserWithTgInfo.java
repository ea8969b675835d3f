/*
 * Pairs a CHAP user with an iSCSI target, for rows and request building where the same user
 * appears once per target. compareTo orders pairs by port, then target number, then user name.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import java.io.Serializable;

import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * CHAP ユーザと、それを設定する iSCSI ターゲットの組。<br>
 * ポート、iSCSI ターゲット番号、ユーザ名の順に比較します(エラーの照合にも使います)。
 */
public class SJctrChapUserWithTgInfo implements Comparable<Object>, Serializable {

	private static final long serialVersionUID = 1L;

	/** CHAP ユーザ */
	private final SJmoChapUserInfo chapUserInfo;
	/** iSCSI ターゲット */
	private final SJmoIscsiTargetInfo iscsiTargetInfo;

	/**
	 * コンストラクタ
	 * @param chapUserInfo CHAP ユーザ
	 * @param iscsiTargetInfo iSCSI ターゲット
	 */
	public SJctrChapUserWithTgInfo(SJmoChapUserInfo chapUserInfo, SJmoIscsiTargetInfo iscsiTargetInfo) {
		this.chapUserInfo = chapUserInfo;
		this.iscsiTargetInfo = iscsiTargetInfo;
	}

	public SJmoChapUserInfo getChapUserInfo() {
		return chapUserInfo;
	}

	public SJmoIscsiTargetInfo getIscsiTargetInfo() {
		return iscsiTargetInfo;
	}

	/**
	 * iSCSI ターゲットのポートを取得します(iSCSI ターゲットはポートのインデックスを含みます)。
	 */
	public SJmoPortIndex getPortIndex() {
		// The target object itself is returned, since SJmoIscsiTargetInfo is usable as an
		// SJmoPortIndex.
		return iscsiTargetInfo;
	}

	@Override
	public int compareTo(Object keyObj) {
		// Comparing with anything other than this class throws ClassCastException.
		SJctrChapUserWithTgInfo other = (SJctrChapUserWithTgInfo) keyObj;
		// Port numbers are subtracted; for example, port 2 against port 5 gives -3, so the first
		// pair sorts earlier.
		int ret = iscsiTargetInfo.getSPort() - other.iscsiTargetInfo.getSPort();
		if (ret == 0) {
			ret = iscsiTargetInfo.getSIscsiTarget() - other.iscsiTargetInfo.getSIscsiTarget();
		}
		if (ret == 0) {
			// String.valueOf turns a null user name into "null", so null names compare instead of
			// throwing.
			ret = String.valueOf(chapUserInfo.getStrUserName()).compareTo(String.valueOf(other.chapUserInfo.getStrUserName()));
		}
		return ret;
	}

	@Override
	public String toString() {
		// The key setter uses only the target's toString to group users per target.
		return iscsiTargetInfo.toString() + ":" + chapUserInfo.getStrUserName();
	}
}
