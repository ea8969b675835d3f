/*
 * Path data object that serves as the row class of the path tables. toString joins index key,
 * virtual port ID, IP address string and target name, and compareTo orders objects by comparing
 * those strings.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.addiscsipath;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * パス情報のデータオブジェクトのコントローラークラス
 *
 */
public class SJctrIscsiTargetPathInfo extends SJmoIscsiTargetPathInfo implements
		SJmoData_IF {

	private static final long serialVersionUID = 258664422280485513L;

	/**
	 * 表示用文字列の取得
	 */
	@Override
	public String toString() {
		return this.getIndexKey() + this.getIVirtualPortID()
				+ SJctrIscsiUtility.getIpAddressString(this)
				+ this.getStrTargetName();
	}

	/**
	 * @return 文字列表現同士の比較結果
	 */
	@Override
	public int compareTo(Object keyObj) {
		// A null argument throws NullPointerException.
		return this.toString().compareTo(keyObj.toString());
	}
}
