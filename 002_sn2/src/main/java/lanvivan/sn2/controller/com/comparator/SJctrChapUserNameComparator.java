/*
 * Orders CHAP users by a text key built from each entry and compared lexicographically. Users
 * bound to a target and new CHAP users each get their own key layout, and both layouts start with
 * the port in hex, so entries group by port before name. Any other type throws ClassCastException.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserInfoIncludeNewChap;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;

/**
 * CHAPユーザ名(CHAPユーザ名+ユーザSEQ+ターゲット名+ポートID）でコンペアするクラスです。<br>
 *
 */
public class SJctrChapUserNameComparator implements Comparator<Object> {
	/** ポートIDの文字数 */
	private final int PORT_ID_LENGTH = 8;

	/**
	 * CHAPユーザ名でコンペアします
	 * @param o1 CHAPユーザ
	 * @param o2 CHAPユーザ
	 * @return 比較結果
	 */
	public int compare(final Object o1, final Object o2) {

		final String comp1 = getCompString(o1);
		final String comp2 = getCompString(o2);

		// This is plain String order, so it is case-sensitive and digits sort before letters.
		return comp1.compareTo(comp2);

	}

	/***
	 * コンペアするための文字列を生成して返します。
	 * @param obj CHAPユーザ
	 * @return コンペアするための文字列
	 */
	private String getCompString(Object obj) {
		String ret = "";
		
		final StringBuilder buf =  new StringBuilder();
		if (obj instanceof SJctrChapUserWithTgInfo) {
			// ユーザがiSCSIターゲットに紐づいている場合
			SJctrChapUserWithTgInfo chapUserWithTgInfo = (SJctrChapUserWithTgInfo)obj;
			short portId = chapUserWithTgInfo.getPortIndex().getSPort();
			// The key for a user bound to a target is the port in hex, then the user name, then
			// the iSCSI target alias; no sequence number is part of it.
			buf.append(SJctrComUtility.toHexString(portId, 2, true));
			buf.append(chapUserWithTgInfo.getChapUserInfo().getStrUserName());
			buf.append(chapUserWithTgInfo.getIscsiTargetInfo().getStrIscsiTargetAlias());
			ret = buf.toString();
		} else if (obj instanceof SJctrChapUserInfoIncludeNewChap) {
			// 新規CHAPユーザの場合
			SJctrChapUserInfoIncludeNewChap includeNewChapInfo = (SJctrChapUserInfoIncludeNewChap)obj;
			short portId = includeNewChapInfo.getSPort();
			buf.append(SJctrComUtility.toHexString(portId, PORT_ID_LENGTH, true));
			buf.append(includeNewChapInfo.getStrUserName());
			// The key for a new CHAP user ends with the sequence number instead of a target alias,
			// so users with the same name on one port are told apart by it.
			buf.append(includeNewChapInfo.getUserSeqNo());
			ret = buf.toString();
		} else {
			throw new ClassCastException(obj.getClass().toString());
		}
		return ret;
	}
}
