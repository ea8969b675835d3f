/*
 * Builds the storage request that deletes CHAP initiator users from the ports chosen in the
 * confirmation step, and turns the per-port results into error entries. The sub-wizard hands in
 * the port list through setApplyData, so that call must come before getSetList. setDetailError
 * adds one SJctrIscsiOperationError per failed port to the inherited resultData. The confirm DC
 * later matches these errors back to its rows by port index.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.removeportchapusers;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationError;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrKeyValueSetterForPortIndex;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrOperationIscsiBaseAC;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * iSCSI イニシエータ CHAPユーザ削除の確認ウィザードの確認処理AC。<br>
 * 
 */
public class SJctrRemovePortChapUsersAC extends SJctrOperationIscsiBaseAC {

	/** シリアルバージョンID */
	private static final long serialVersionUID = 217183912454963478L;
	
	/** 削除対象情報 */
	private List<SJmoPortDetail> removePortsApplyInfo;

	/**
	 * コンストラクタ。
	 */
	public SJctrRemovePortChapUsersAC() {
		super();
		// Starts as an empty list, so the field is not null before setApplyData replaces it.
		removePortsApplyInfo = new ArrayList<SJmoPortDetail>();
	}
	
	/**
	 * 登録する設定データを取得します。<br>
	 * 削除対象ポートからCHAPユーザ削除のリクエストを生成する。<br>
	 * 
	 * @return 設定データ
	 */
	@Override
	public ArrayList<?> getSetList() {
	    ArrayList<SanRequest> applyList = new ArrayList<SanRequest>(1);
       	SJdsSupplierAgent supplierAgent = SJdsSupplierMgr.getSupplierMgr().getAgent();
		// A single request covers all ports; the setter below writes the port indexes into it as
		// key-value parameters.
		SanRequest sanRequest = supplierAgent.newRequest("iSCSIdeleteiScsiInitiatorUsers");
		SJctrKeyValueSetterForPortIndex paramSetter = new SJctrKeyValueSetterForPortIndex();
		// Key Valueを設定する
		try {
			paramSetter.setRequestParam(sanRequest, removePortsApplyInfo);
		} catch (SanDataException sdEx) {
			// A SanDataException from building the parameters is logged and rethrown as an
			// SJcException created from SJctrError, so callers see only the framework exception
			// type.
			SJctrLogUty.error("SJctrRemovePortChapUsersAC", "getSetList", "The error occurred during request parameter generation processing of Key-Value." + sdEx.getMessage());
			SJctrError err = new SJctrError(12, 22, 107001);
			SJcException exp = err.createException();	
		    throw exp;
		}
		applyList.add(sanRequest);
		return applyList;
	}

	/**
	 * 実行結果(Detail)からのエラー情報設定。<br>
	 * @param resultObject SanResponse
	 */
	@Override
	protected void setDetailError(SanResponse resultObject) throws SanDataException {
		try{
			SanList iScsiPortList = resultObject.getList("iScsiPorts");
			if (null == iScsiPortList) {
				SJctrLogUty.info(title, "setDetailError", "iScsiPortList is null.");
			}
			else {
				for (SanObject iScsiPort : iScsiPortList) {
					SanObject errInfo = iScsiPort.getObj("ErrorInfo");
					int[] errMsgId = errInfo.getIntArray("MessageId");
					// Only element 1 of MessageId decides whether the port is reported; the whole
					// array is kept in the error object.
					if(0 == errMsgId[1]){
						continue;	//ErrorTypeが「0」の場合はエラーなし
					}
					SJmoPortIndex portInfo = new SJmoPortIndex();
					// Only the port number from Id is set on the index, narrowed to short. This
					// index is the key the confirm DC binary-searches in its sorted port list.
					portInfo.setSPort((short) iScsiPort.getInt("Id"));
					SJctrIscsiOperationError iscsiError = new SJctrIscsiOperationError(errMsgId, portInfo);
					resultData.add(iscsiError);
				}
			}
		}catch(SanDataException e) {
			throw e;
		}
	}
	
	/**
	 * Reports a constant lead time of 4 for this operation.
	 */
	@Override
	public int getLeadTime() {
		return 4;
	}

	/**
	 * 確認情報を設定。
	 * 
	 * @param confirmData  CHAPユーザ削除確認データ 
	 */
	public void setApplyData(SJctrRemovePortChapUsersConfirmData confirmData) {
		// Keeps the same list object the confirm data returns, not a copy, so this AC and the
		// confirm data share one sorted port list.
		removePortsApplyInfo = confirmData.getRemovePortsList();
	}
}
