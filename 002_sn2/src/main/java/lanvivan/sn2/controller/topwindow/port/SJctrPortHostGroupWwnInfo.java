/*
 * Extends the port-host-group pair with a WWN record. Its text identity is the parent's
 * "port-hostgroup" string followed by the WWN display, so entries for the same host group are told
 * apart by WWN when sorted.
 */
package lanvivan.sn2.controller.topwindow.port;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * ポート-ホストグループ-WWN対応情報を扱う
 *
 */
public class SJctrPortHostGroupWwnInfo extends SJctrPortHostGroupInfo {
	private SJmoWwn wwnInfo;
	private String objName = null;

	/**
	 * コンストラクタ
	 * @param ptHgInfo ポートホストグループ情報オブジェクト
	 * @param hgInfo ホストグループ情報オブジェクト
	 * @param wwnInfo ワールドワイドネーム情報オブジェクト
	 */
	public SJctrPortHostGroupWwnInfo(
			SJmoPortHostGroupInfo ptHgInfo,
			SJmoHostGroupInfo hgInfo,
			SJmoWwn wwnInfo
			){
		super(ptHgInfo, hgInfo);
		this.wwnInfo = wwnInfo;
	}

	/**
	 * ワールドワイドネーム情報オブジェクトを返す
	 * @return ワールドワイドネーム情報オブジェクト
	 */
	public SJmoWwn getWwnInfo() {
		return wwnInfo;
	}

	/**
	 * Comparableのメソッド<br>
	 * this.toString() と keyObj.toString() を文字列として比較した結果を返す。
	 */
	@Override
	public int compareTo(Object keyObj) {
		// Object型からのキャスト
		SJctrPortHostGroupWwnInfo obj = (SJctrPortHostGroupWwnInfo)keyObj;
		// The cast requires the other object to be of this subclass; ordering is by the combined
		// text.
		return this.toString().compareTo(obj.toString());
	}

	/**
	 * 一意に識別可能なstrを設定
	 */
	@Override
	public String toString() {
		// Cached in this class's own objName, apart from the parent's; e.g. "3-12" is followed
		// directly by the WWN display text, with no separator between them.
		if (objName == null){
			objName =
				super.toString() +
				(SJctrComUtility.toWWNDisplay(wwnInfo));
		}
		return objName;
	}
}
