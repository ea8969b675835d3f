/*
 * Applies iSCSI name and nickname changes for a set of iSCSI ports and collects a per-name result.
 * setApplyList must be called first, and the order of names in iscsiNameList must match the order
 * in which applyStart walks the ports, targets and names. applyStart builds two parallel requests
 * and sends the nickname request before the name request. Each response is merged by
 * getMapPortError into a shared port-to-name error map, and the first response with a nonzero root
 * error becomes the representative error. setApplyResult then turns the map into one result per
 * original name.
 */
package lanvivan.sn2.controller.wizard.lunm.edithostiscsi;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationError;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * <p>Title:[SN SJctrEditHostIscsiAC]</p>
 * <br>[機能] ホスト名を編集モデルを介して変更するクラス
 */
public class SJctrEditHostIscsiAC extends SJctrApplyController implements SJmoKeyValueDefine_IF {

	/**
	 * Current names, matched by position in applyStart and by port and name in setApplyResult.
	 */
	List<SJmoIscsiName> iscsiNameList = new ArrayList<SJmoIscsiName> ();

	/**
	 *ターゲットiSCSIネームキーリスト(iSCSIポートTP)
	 */
	public List<SJmoPortIscsiTargetInfo> portHgKey;

	/**
	 *ネームキー(iSCSIポートTP)
	 */
	String newIscsiName = "?";


	// Map<ポートID,MAP<iSCSI名,Error クラス>>
	private Map<Short, Map<String, SJctrError>> portHostErrorMap = null;
	// 代表エラー
	protected SJctrError representativeError = null;

	/**
	 * Stays null until setApplyResult finds a non-empty error map, so hasApplyResult reports false
	 * until then.
	 */
	List<SJctrError> resultData = null;
	SanResponse result = null;

	/**
	 * LUNM一括設定リードタイム（秒）
	 */
	private static final int LUNM_BASE_TIME = 30;

	/**
	 * LUNM一括設定リードタイム（基数）（秒/LUN）
	 */
	private static final double COEFFICIENT = 0.003;

	/**
	 * [名　称] setApplyList
	 * <br>[機　能]反映情報を設定する
	 * <br>[説　明]
	 * <br>[備　考]
	 * @param iscsiNameList iSCSI名リスト
	 * @param portHgKeyList ターゲットiSCSIネームキーリスト
	 */
	public void setApplyList(List<SJmoIscsiName> iscsiNameList,List<SJmoPortIscsiTargetInfo> portHgKeyList){
		// applyStart iterates portHgKey, so this must be called before it.
		this.iscsiNameList = iscsiNameList;
		this.portHgKey = portHgKeyList;
	}

	/**
	 * [名  称] getSetList
	 * <br>[機  能] 反映情報を返す
	 * <br>[解  説] 
	 * <br>[備  考] ネットワークエラーとリード処理キャンセルチェックのために使用
	 * @return 反映情報リスト
	 */
	@Override
	public ArrayList<?> getSetList(){
		// Always empty, so getLeadTime works with a size of 0.
		ArrayList<Object> applyList = new ArrayList<Object>(1);
		return applyList;
	}

	/**
	 * 反映処理本体
	 * @param supplier SJdsSupplierAgent
	 */
	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {

		// supplierがnull ⇒異常に落ちる
		if(null == supplier){
			SJctrLogUty.info(title, "applyStart", "SJdsSupplierAgent is null.");
			// This is thrown before the try block, so it reaches the caller instead of being
			// turned into an error by setError.
			throw SJctrIscsiUtility.makeException(107001);
		}

		try{

			SJctrLogUty.info(title, "applyStart", "make SanTequest.");
			// RequestName
			SanRequest requestIscsiNameData = supplier.newRequest("LUNMupdateiScsiName");		// iSCSI名更新
			SanRequest requestNickNameData = supplier.newRequest("LUNMupdateiScsiNickName");	// iSCSI名ニックネーム更新
			// List
			SanList reqPortList = requestIscsiNameData.newList("iScsiPorts");
			SanList reqPortNickList = requestNickNameData.newList("iScsiPorts");

			int index = 0;
			for(SJmoPortIscsiTargetInfo portIscsiTarget : portHgKey){
				SJctrLogUty.info(title, "applyStart", "inner loop iScsiPorts.");
				// Object
				SanObject portsParam = reqPortList.addObj();
				SanObject portsNickParam = reqPortNickList.addObj();
				// Key, Value
				portsParam.putInt("Id", portIscsiTarget.getSPort());
				portsNickParam.putInt("Id", portIscsiTarget.getSPort());
				// List
				SanList iScsiNames = portsParam.newList("RemoteiScsiNames");
				SanList iScsiNickNames = portsNickParam.newList("RemoteiScsiNames");

				for(SJmoIscsiTargetInfo iscsiTarget : portIscsiTarget.getAlPortIscsiTarget()){
					SJctrLogUty.info(title, "applyStart", "inner loop RemoteiScsiNames.");
					// The index runs on across all ports and targets, so the names are matched
					// position by position against iscsiNameList in order. If the targets hold
					// more names than the list holds, get throws.

					for(SJmoIscsiName addHostsData : iscsiTarget.getAlIscsiName()){
						SJctrLogUty.info(title, "applyStart", "inner loop RemoteiScsiNames.");
						// Object
						SanObject iscsiNameParam = iScsiNames.addObj();
						// Key, Value
						iscsiNameParam.putString("Name", iscsiNameList.get(index).getStrIscsiName());
						iscsiNameParam.putString("ChangeName", addHostsData.getStrIscsiName());
						// Log output
						SJctrLogUty.info(title, "applyStart", "iScsiNameParam - Name   : " + iscsiNameList.get(index).getStrIscsiName());
						SJctrLogUty.info(title, "applyStart", "iScsiNameParam - Change : " + addHostsData.getStrIscsiName());

						// Object
						SanObject iscsiNickNameParam = iScsiNickNames.addObj();
						// Key, Value
						iscsiNickNameParam.putString("Name", iscsiNameList.get(index).getStrIscsiName());
						iscsiNickNameParam.putString("NickName", addHostsData.getStrIscsiNickName());
						// Log output
						SJctrLogUty.info(title, "applyStart", "iScsiNickNameParam - Name     : " + iscsiNameList.get(index).getStrIscsiName());
						SJctrLogUty.info(title, "applyStart", "iScsiNickNameParam - Nickname : " + addHostsData.getStrIscsiNickName());

						index++;
					}
				}
			}

			//リクエストリスト
			ArrayList<SanRequest> nickNameApplyList = new ArrayList<SanRequest>(1);
			nickNameApplyList.add(requestNickNameData);

			//SanResponseのArrayListが返される
			SJctrLogUty.info(title, "applyStart", "Apply Start!! (LUNMupdateiScsiNickName)");
			// If this apply or its parsing throws, the catch blocks below run and the name request
			// is never sent.
			Object nickNameResultObject = supplier.applyStart(getLockId(),nickNameApplyList);
			SJctrLogUty.info(title, "applyStart", "Apply End!! (LUNMupdateiScsiNickName)");
			getMapPortError(nickNameResultObject);

			//リクエストリスト
			ArrayList<SanRequest> applyList = new ArrayList<SanRequest>(1);
			applyList.add(requestIscsiNameData);

			//SanResponseのArrayListが返される
			SJctrLogUty.info(title, "applyStart", "Apply Start!! (LUNMupdateiScsiName)");
			Object resultObject = supplier.applyStart(getLockId(),applyList);
			SJctrLogUty.info(title, "applyStart", "Apply End!! (LUNMupdateiScsiName)");
			// On this second merge, entries the nickname response already marked with a nonzero
			// error are kept, and entries marked with zero are overwritten.
			getMapPortError(resultObject);

			// 反映完了
			setApplyResult();

		}catch(SJcException se){
			// エラー
			SJctrLogUty.error(title, "applyStart", "SJcException occurred. "+ se.getMessage());
			// Also catches the 107001 exception that getMapPortError raises when a result is not a
			// SanResponse.
			SJctrError error = SJctrError.parseError(se);
			setError(error);

		}catch(SanDataException sdEx){
			// Exception(KeyValue関連)
			SJctrLogUty.error(title, "applyStart", "The Key-Value interfacd error occurred. " + sdEx.getMessage());
			SJctrError error = SJctrError.parseError(sdEx);
			setError(error);

		}catch(Exception e){
			// 何れのExceptionにも該当しない場合
			SJctrLogUty.info(title, "applyStart", "exception", e);
			SJctrError error = SJctrError.parseError(e);
			setError(error);
		}
	}

	/**
	 * 返却すべきResult Data
	 * @return result data
	 */
	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}

	/**
	 * リードタイム（秒）を返す
	 * <br>30（基数） + {0.003（係数）× 反映情報数}
	 * <br>小数点の切り上げ
	 */
	@Override
	public int getLeadTime() {
		ArrayList<?> applylist = getSetList();
		// With the always-empty set list this is 30 + 0.003 × 0 = 30.0, and ceil gives 30; a size
		// of 1000 would give 33.
		double leadtime = LUNM_BASE_TIME + (COEFFICIENT * applylist.size());
		leadtime = Math.ceil(leadtime);
		return (int)leadtime;
	}


	/**
	 * 反映結果からエラーMapを生成する。
	 * @param resultObject 反映結果
	 * @throws SanDataException
	 */
	private void getMapPortError(Object resultObject) throws SanDataException {

		// iscsi 名
		String strName;

		if(!(resultObject instanceof SanResponse)){
			// キャストに失敗した場合は異常系生成処理を行う。
			SJcException error = SJctrIscsiUtility.makeException(107001);
			throw error;
		}
		SanResponse responseData = (SanResponse)resultObject;

		// Only the first response whose root second MessageId element is nonzero sets the
		// representative error; later responses never replace it.
		if (representativeError == null) {
			// ルート直下のErrorInfoを参照する
			SanObject repErrorInfo = responseData.getObj("ErrorInfo");
			int[] errMsgId = repErrorInfo.getIntArray("MessageId");
			if (0 != errMsgId[1]) {
				representativeError = new SJctrIscsiOperationError(errMsgId);
			}
		}

		SanList iScsiTargetList = responseData.getList("iScsiPorts");

		// Nothing per-name is recorded for this response, although the representative error may
		// already have been set above.
		if(iScsiTargetList == null){
			SJctrLogUty.error(title, "getMapPort", "No iScsiTargets.");
			return;
		}

		// The map is created once and shared by both responses, which is what lets the second
		// merge see the first one's errors.
		if(portHostErrorMap == null){
			portHostErrorMap = new HashMap<Short, Map<String, SJctrError>>(iScsiTargetList.size());
		}

		for(SanObject iScsiPort : iScsiTargetList){
			SanList iScsiNameList = iScsiPort.getList("RemoteiScsiNames");
			short portId = (short)iScsiPort.getInt("Id");
			Map<String, SJctrError> errorMap = portHostErrorMap.get(portId);
			if(errorMap == null){
				errorMap = new HashMap<String, SJctrError>(iScsiNameList.size());
				portHostErrorMap.put(portId, errorMap);
			}

			for(SanObject iScsiName : iScsiNameList){
				strName = iScsiName.getString("Name");
				SJctrError error = errorMap.get(strName);
				// 以前のリクエストでエラーが記録されている場合、エラーを優先して後勝ちしないように制御
				if(error != null && error.getError() != 0){
					continue;
				}else{
					// Entries are keyed by the response's "Name" value, which is the current name
					// sent in the request, not the new one.
					SanObject errInfo = iScsiName.getObj("ErrorInfo");
					int[] errMsgId = errInfo.getIntArray("MessageId");
					SJctrIscsiOperationError iscsiError = new SJctrIscsiOperationError(errMsgId);
					errorMap.put(strName, iscsiError);
				}
			}
		}
	}


	/**
	 * 反映処理後の結果を設定する。
	 */
	protected void setApplyResult() {
		// エラーコードのセット
		super.setApplyResult(null);
		// 代表エラーが存在する場合は代表エラーを設定
		if(representativeError != null){
			// A representative error overrides success as the overall error even when the per-name
			// results are all zero.
			setError(representativeError);
			// 代表エラーが存在していない場合は成功を設定
		}else{
			setError(SJctrIscsiUtility.makeError(0));
		}

		// If every response lacked a port list, the map is still null here and no result is set.
		if(portHostErrorMap != null && !portHostErrorMap.isEmpty()){
			// Builds one entry per original name, in iscsiNameList order, so the results line up
			// with the list passed to setApplyList.
			resultData = new ArrayList<SJctrError>(iscsiNameList.size());
			for(SJmoIscsiName iSCSINameInfo : iscsiNameList){
				Map<String, SJctrError> errorMap = portHostErrorMap.get(iSCSINameInfo.getSPort());
				String iSCSIName = iSCSINameInfo.getStrIscsiName();
				 SJctrError error = errorMap.get(iSCSIName);
				 resultData.add(error);
			}
		}
	}

	/**
	 * 反映結果が存在するかを返す。
	 * @return 反映結果有無
	 */
	@Override
	public boolean hasApplyResult() {
		boolean rtn = false;
		// True only when setApplyResult built at least one entry.
		if(resultData != null && resultData.size()>0){
			rtn = true;
		}
		return rtn;
	}

}
