/*
 * Builds the apply step for deleting iSCSI paths. setApplyData takes the selected path list from
 * the confirmation data and sets the function key. getSetList wraps the single request built from
 * that state in a list, and getLeadTime estimates the duration from the number of paths.
 * setApplyData must run first, because getLeadTime reads applyInfo.size().
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.deleteiscsipaths;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.rmi.SanRequest;

import java.util.ArrayList;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrOperationIscsiPathBaseAC;

/**
 * iSCSIパス削除操作のアクティベーションコントローラ
 *
 */
public class SJctrDeleteIscsiPathsAC extends SJctrOperationIscsiPathBaseAC {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 3825333258097173949L;
	
	/**
	 * アクティベーションデータの設定を行う
	 * 
	 * @param confirmData 確認画面で入力されたデータ
	 */
	public void setApplyData(SJctrDeleteIscsiPathsConfirmData confirmData) {
		// iSCSIパス削除操作で使用するデータを設定する
		this.applyInfo = confirmData.getIscsiPathList();
		// Functionキーの設定
		functionKey = "iSCSIdeleteiScsiPaths";
	}
	
	/**
	 * API実行する際のパラメータを作成し
	 * 「ArrayList」に「SanRequest」をセットして返す。
	 * 
	 * @return ArrayList<?>
	 */
	public ArrayList<?> getSetList() {
		// Capacity is one because exactly one SanRequest is added per apply.
		ArrayList<Object> applyList = new ArrayList<Object>(1);
		try {
			// リクエスト生成
			SanRequest request = setRequestParam();
			// リクエストをリストに追加
			applyList.add(request);
			return applyList;
		} catch (SanDataException sdEx) {
			// Key-Valueからリクエストの生成に失敗した場合は、処理異常とする
			SJctrLogUty.error("SJctrDeleteIscsiPathsAC", "getSetList",
					"The error occurred during request parameter generation processing of Key-Value." + sdEx.getMessage());
			// A SanDataException from building the request is logged, then rethrown as the
			// SJcException built from error codes 12, 22 and 107001, which getSetList throws
			// without declaring it.
			SJctrError err = new SJctrError(12, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
	}

	/**
	 * リードタイムの算出。
	 * 
	 * @return リードタイム
	 */
	public int getLeadTime() {
		// 算出された設定時間
		int leadTime = SJctrIscsiUtility.getLeadTime(applyInfo.size(), 450.0, 1100.0);
		// The result depends only on how many paths were selected; the weights 450.0 and 1100.0
		// are passed through to SJctrIscsiUtility.getLeadTime.
		return leadTime;
	}

}
