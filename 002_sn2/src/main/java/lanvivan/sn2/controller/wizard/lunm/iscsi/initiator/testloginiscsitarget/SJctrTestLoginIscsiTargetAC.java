/*
 * Turns the test-login confirm data into one device request. setApplyData copies the confirmed
 * path list into the inherited applyInfo and sets functionKey to the test-login function.
 * getSetList calls the inherited setRequestParam once and wraps the result in a one-element list.
 * A SanDataException while the request is built is logged and rethrown as error 107001.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.testloginiscsitarget;

import java.util.ArrayList;

import com.elbelio.lanvivan.data.SanDataException;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrOperationIscsiPathBaseAC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.deleteiscsipaths.SJctrDeleteIscsiPathsConfirmData;

/**
 * 既存の iSCSI パスでリモート iSCSI ターゲットへテストログインするアクティベーションコントローラ。
 * <p>
 * 基底クラスが作成・削除・ユーザ更新以外のキーに作る形(ローカルポート(と仮想ポート)、IpType とアドレス、
 * リモートターゲット名のみ。Function、TCP ポート番号、iScsiUser は付けない)でリクエストを 1 つ作ります。
 */
public class SJctrTestLoginIscsiTargetAC extends SJctrOperationIscsiPathBaseAC {

	/** serialVersionUID */
	private static final long serialVersionUID = 5021734470169820154L;

	/**
	 * 装置の関数ID: 選んだ値(呼び出し側に定めるものはない)。iSCSIdiscoverRemoteiScsiTargets 等と同じ系統の名前。
	 */
	public static final String FUNCTION_TEST_LOGIN = "iSCSItestLoginRemoteiScsiTargets";

	/**
	 * アクティベーションデータの設定を行う
	 *
	 * @param confirmData 確認画面のデータ(テストログインするパス)
	 */
	public void setApplyData(SJctrDeleteIscsiPathsConfirmData confirmData) {
		// Only the path list is taken from the shared delete-path confirm data type.
		this.applyInfo = confirmData.getIscsiPathList();
		this.functionKey = FUNCTION_TEST_LOGIN;
	}

	@Override
	public ArrayList<?> getSetList() {
		ArrayList<Object> applyList = new ArrayList<Object>(1);
		try {
			// All confirmed paths go into a single request object rather than one per path.
			applyList.add(setRequestParam());
			return applyList;
		} catch (SanDataException sdEx) {
			SJctrLogUty.error("SJctrTestLoginIscsiTargetAC", "getSetList",
					"The error occurred during request parameter generation processing of Key-Value." + sdEx.getMessage());
			throw SJctrIscsiUtility.makeException(107001);
		}
	}
}
