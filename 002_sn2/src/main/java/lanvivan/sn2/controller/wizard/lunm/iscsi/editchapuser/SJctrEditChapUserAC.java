/*
 * Builds the one request that applies the edited CHAP users. setApplyData must run before
 * getSetList: it takes the edited user list from the confirmation data and records its size in the
 * inherited iApplySize. getSetList creates a single LUNMupdateiScsiRemoteUsers request and fills
 * it with a key-value setter. The setter's overridden setPortSubParam adds one RemoteiScsiUsers
 * entry for each apply info it is given. hasApplyResult reports that there is no apply result.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.editchapuser;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrKeyValueSetterForChapUserWithTgInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrOperationUpdateChapUserBaseAc;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;

/**
 * Edit CHAP User実行アクションコントローラークラスです。
 */
public class SJctrEditChapUserAC extends
							SJctrOperationUpdateChapUserBaseAc{
	/** Serial version UID */
	private static final long serialVersionUID = -6249063893784491209L;

	/** CHAPユーザー情報リスト */
	private List<SJctrEditChapUserApplyInfo> applyInfoList = new ArrayList<SJctrEditChapUserApplyInfo>();


	/**
	 * 適用データをセットします。
	 *
	 * @param confirmData
	 *            確定データ
	 */
	void setApplyData(SJctrEditChapUserConfirmData confirmData){
		// This stores a reference to the confirmation data's own list, so the action and the
		// confirmation data share one list object.
		this.applyInfoList = confirmData.getEditNewChapUserInfoList();
		this.iApplySize = this.applyInfoList.size();
	}


	@Override
	public ArrayList<?> getSetList() {
		// The capacity is 1 because exactly one request is added before the list is returned.
		ArrayList<SanRequest> applyList = new ArrayList<SanRequest>(1);

		SJdsSupplierAgent supplierAgent
			= SJdsSupplierMgr.getSupplierMgr().getAgent();
		SanRequest sanRequest
			= supplierAgent.newRequest("LUNMupdateiScsiRemoteUsers");

		//構成情報リクエストパラメータセッター
		SJctrKeyValueSetterForChapUserWithTgInfo paramSetter
			= new SJctrKeyValueSetterForChapUserWithTgInfo() {
				@Override
				protected void setPortSubParam(
										SanObject reqPortObj,
										Object portInfo)
											throws SanDataException{
					SanList reqChapUserList
								= reqPortObj.getList("RemoteiScsiUsers");
					// An existing RemoteiScsiUsers list on the port object is reused, so every
					// user for that port is appended to the same list.
					if(reqChapUserList == null) {
						reqChapUserList = reqPortObj.newList("RemoteiScsiUsers");
					}
					SJctrEditChapUserApplyInfo applyInfo
									= (SJctrEditChapUserApplyInfo) portInfo;

					String oldChapUserName = applyInfo.getOldChapUserName();
					String newChapUserName = applyInfo.getStrUserName();
					String newSecret = applyInfo.getStrSecret();

					SanObject reqChapUserObj
								= reqChapUserList.addObj();
					// UserId always carries the old name, which identifies the user being edited.
					// ChangeUserId is added only when the name was edited, so an entry with only a
					// secret change has no ChangeUserId.
					reqChapUserObj.putString("UserId", oldChapUserName);
					if(applyInfo.isEditChapUserName()){
						reqChapUserObj.putString("ChangeUserId", newChapUserName);
					}
					// A zero-length secret is left out, so the entry then carries only the user id
					// fields.
					if(newSecret.length() != 0){
						reqChapUserObj.putString("Secret", newSecret);
					}
				}
			};

		// On a key-value error the failure is logged and thrown, so no request is sent.
		try {
			paramSetter.setRequestParam(sanRequest, this.applyInfoList);
		}catch(SanDataException sdEx){
			SJctrLogUty.error("SJctrEditChapUserAC",
								"getSetList",
								"The error occurred during request "
								+ "parameter generation processing of Key-Value."
								+ sdEx.getMessage());
			// getSetList declares no checked exceptions, so the exception built here is unchecked
			// and reaches the caller instead of a request list.
			throw SJctrIscsiUtility.makeException(107001);
		}
		applyList.add(sanRequest);
		return applyList;
	}

	@Override
	public boolean hasApplyResult() {
		return false;
	}

}
