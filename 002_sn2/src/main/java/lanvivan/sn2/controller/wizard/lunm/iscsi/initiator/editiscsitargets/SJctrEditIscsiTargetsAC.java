/*
 * Builds the update request for remote target authentication on iSCSI paths. setApplyData must run
 * first: it stores the confirm data's path list as applyInfo and sets the function key. getSetList
 * then returns a list holding the single request that the parent's setRequestParam builds from
 * them.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.editiscsitargets;

import java.util.ArrayList;

import com.elbelio.lanvivan.data.SanDataException;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrOperationIscsiPathBaseAC;

/**
 * iSCSI パスのリモート iSCSI ターゲット認証情報を更新するアクティベーションコントローラ。
 * <p>
 * 基底クラスの "iSCSIupdateRemoteTargetUsers" の形(接続テスト付き、TCP ポート番号と
 * 認証情報 iScsiUser を付ける)でリクエストを 1 つ作ります。
 */
public class SJctrEditIscsiTargetsAC extends SJctrOperationIscsiPathBaseAC {

	/** serialVersionUID */
	private static final long serialVersionUID = -4208530271949711355L;

	/**
	 * アクティベーションデータの設定を行う
	 *
	 * @param confirmData 確認画面のデータ
	 */
	public void setApplyData(SJctrEditIscsiTargetsConfirmData confirmData) {
		this.applyInfo = confirmData.getIscsiPathList();
		this.functionKey = "iSCSIupdateRemoteTargetUsers";
	}

	@Override
	public ArrayList<?> getSetList() {
		ArrayList<Object> applyList = new ArrayList<Object>(1);
		try {
			applyList.add(setRequestParam());
			return applyList;
		} catch (SanDataException sdEx) {
			// A SanDataException during building is logged with its message and rethrown as error
			// 107001, so no list is returned.
			SJctrLogUty.error("SJctrEditIscsiTargetsAC", "getSetList",
					"The error occurred during request parameter generation processing of Key-Value." + sdEx.getMessage());
			throw SJctrIscsiUtility.makeException(107001);
		}
	}
}
