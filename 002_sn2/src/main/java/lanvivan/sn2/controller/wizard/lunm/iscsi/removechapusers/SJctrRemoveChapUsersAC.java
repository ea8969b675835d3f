/*
 * Builds the server request that deletes the selected CHAP users from their iSCSI targets.
 * setApplyData takes the user-and-target pairs from the confirm data. getSetList wraps them in a
 * single "LUNMdeleteiScsiRemoteUsers" request that the parameter setter fills.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.removechapusers;

import com.elbelio.lanvivan.rmi.SanRequest;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrKeyValueSetterForChapUserWithTgInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrOperationChapUserBaseAc;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;

/**
 * 認証ユーザー（ポートに紐づく）削除 SanServer操作クラス
 */
public class SJctrRemoveChapUsersAC extends SJctrOperationChapUserBaseAc {
	private static final long serialVersionUID = 7709492127603660161L;

	/**
	 * 認証ユーザーリスト
	 */
	private List<SJctrChapUserWithTgInfo> chapUserList = new ArrayList<>();

	/**
	 * SanServerへ変更処理を指示するためのデータを設定する。
	 */
	void setApplyData(SJctrRemoveChapUsersConfirmData confirmData) {
		// iApplySize becomes the number of user-and-target pairs, not the number of distinct
		// users.
		chapUserList = confirmData.getChapUserList();
		iApplySize = chapUserList.size();
	}

	@Override
	public ArrayList<Object> getSetList() {
		ArrayList<Object> applyList = new ArrayList<>(1);
		try {

			SJdsSupplierAgent supplier = SJdsSupplierMgr.getSupplierMgr().getAgent();
			SanRequest request = supplier.newRequest("LUNMdeleteiScsiRemoteUsers");

			SJctrKeyValueSetterForChapUserWithTgInfo paramSetter = new SJctrKeyValueSetterForChapUserWithTgInfo();
			// All pairs go into one request rather than one request per user.
			paramSetter.setRequestParam(request, chapUserList);

			applyList.add(request);
		}catch(Exception e) {
			// On any exception the error is only logged, and the list is returned without a
			// request.
			SJctrLogUty.error(title, "getSetList", "The error occurred during request parameter generation processing of Key-Value." + e.getMessage());
		}
		return applyList;
	}

}
