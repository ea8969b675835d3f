/*
 * Pairs a port-to-host-group record with one host group record and gives the pair a text identity,
 * "port-hostgroup". That text drives both toString and compareTo, so instances sort and compare by
 * it.
 */
package lanvivan.sn2.controller.topwindow.port;

import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;

/**
 * ポート-ホストグループ対応情報を扱う
 *
 */
public class SJctrPortHostGroupInfo implements Comparable {
	private SJmoPortHostGroupInfo portHostGroupInfo;
	private SJmoHostGroupInfo hostGroupInfo;
	private String objName = null;

	/**
	 * コンストラクタ
	 * @param ptHgInfo ポートホストグループ情報オブジェクト
	 * @param hgInfo ホストグループ情報オブジェクト
	 */
	public SJctrPortHostGroupInfo (
			SJmoPortHostGroupInfo ptHgInfo,
			SJmoHostGroupInfo hgInfo
			){
		portHostGroupInfo = ptHgInfo;
		hostGroupInfo = hgInfo;
	}

	/**
	 * ポートホストグループ情報オブジェクトを返す
	 * @return ポートホストグループ情報オブジェクト
	 */
	public SJmoPortHostGroupInfo getPortHostGroupInfo() {
		return portHostGroupInfo;
	}

	/**
	 * ホストグループ情報オブジェクトを返す
	 * @return ホストグループ情報オブジェクト
	 */
	public SJmoHostGroupInfo getHostGroupInfo() {
		return hostGroupInfo;
	}

	/**
	 * Comparableのメソッド<br>
	 * this.toString() と keyObj.toString() を文字列として比較した結果を返す。
	 */
	@Override
	public int compareTo(Object keyObj) {
		// Object型からのキャスト
		SJctrPortHostGroupInfo obj = (SJctrPortHostGroupInfo)keyObj;
		// The comparison is by string, not by number, so "10-1" sorts before "2-1".
		return this.toString().compareTo(obj.toString());
	}

	/**
	 * 一意に識別可能なstrを設定
	 */
	@Override
	public String toString() {
		// The text is built once and cached, e.g. port 3 with host group 12 gives "3-12"; the
		// fields never change after construction, so the cache stays valid.
		if (objName == null){
			objName =
				(Short.toString(portHostGroupInfo.getSPort())) + "-" +
				(Short.toString(hostGroupInfo.getSHostGroup()));
		}
		return objName;
	}
}
