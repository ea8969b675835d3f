/*
 * Extends the external path confirmation data with a list of iSCSI target paths, kept alongside
 * the inherited lists.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

/**
* 外部パスメンテナンスによる接続パスの切断・再接続の確認画面内で表示する項目に必要なデータを保持するデータ領域クラス。
*/
public class SJctrMainteExtiSCSIPathsConfirmData extends SJctrMainteExtPathsConfirmData {
	/**
	 * Starts as an immutable empty list instead of null, so a read before any set gives zero
	 * entries, but the setter can still store null.
	 */
	private List<SJmoPortIscsiTargetPathInfo> mPortiSCSITargetPathInfoList = Collections.emptyList(); // iSCSIターゲットパス情報のリスト

	/**
	* iSCSIターゲットパス情報のリストを設定します。
	*
	* @param portiSCSITargetPathInfoList iSCSIターゲットパス情報のリスト
	*/
	public void setPortiSCSITargetPathInfo(List<SJmoPortIscsiTargetPathInfo> portiSCSITargetPathInfoList) {
		mPortiSCSITargetPathInfoList = portiSCSITargetPathInfoList;
	}

	/**
	* iSCSIターゲットパス情報のリストを取得します。
	*
	* @return iSCSIターゲットパス情報のリスト
	*/
	public List<SJmoPortIscsiTargetPathInfo> getPortiSCSITargetPathInfo() {
		return mPortiSCSITargetPathInfoList;
	}
}
