/*
 * Builds the dialog that lists, per iSCSI port, which remote iSCSI names logged in to which
 * targets and with what status. getModelDirect registers one RMI request for iSCSI information,
 * and checkConstructData reads the response cached under that request's kind class. It turns each
 * port's login history into one row per name-and-target pair, sorts the rows and hands them to the
 * table model. Target names come from a sorted per-port target list searched by binary search, and
 * nicknames from a name-to-nickname map; missing matches yield empty strings. A missing response
 * fails with code 107001, and data or logic errors fail with 107002.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.viewloginiscsinamestatus;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiNameWithAliasComparator;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameInfoIncludeLoginStatus;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

public class SJctrViewLoginIscsiNameStatusDC extends SJctrDialogDataController {

	/**
	 * Identifier handed to the superclass constructor.
	 */
	private static final int DISP_ID = 34664537;
	
	/**
	 * Key under which the table model is registered and later fetched in checkConstructData; both
	 * uses must match.
	 */
	private static final String KEY_TABLE = "COM_TABLE";
	
	
	public SJctrViewLoginIscsiNameStatusDC() {
		super(DISP_ID);
		
		initDataModel();
	}
	
	/**
	 * Runs from the constructor, so the table model already exists when checkConstructData looks
	 * it up by KEY_TABLE.
	 */
	private void initDataModel(){
		
		final SJctrViewLoginIscsiNamesTableModel table =
				new SJctrViewLoginIscsiNamesTableModel();
		addDataObjectModel(KEY_TABLE, table);
		
		// 閉じるボタンのフッター
		addDataObjectModel( "COM_FOOTER", 
				new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}
	
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds one direct fetch to the superclass's set, with a null range and an empty filter
		// list.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		SJmoGetAgent modelAgent = getOwner().getModelAgent();
		SanRequest sanRequest =  createLUNMreadAllPortiScsiInfoExSanRequest(modelAgent);
		
		// This kind class is also the cache key that getSanResponse reads back, so changing it
		// here breaks the lookup there.
		SJmoGetKind_IF kind = new SJctrGetThroughRmiDataViewLoginIscsiName(sanRequest);
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		
		set.add(new SJctrGetDirectWrapper(direct));
		return set;
	}
	
	
	@Override
	public boolean checkConstructData() {
		
		try {
			/*
			 * SanResponse を取得
			 */
			SanResponse sanResponse = getSanResponse();
			
			// An error response stops construction before any row is built.
			if (SJctrIscsiUtility.hasErrorSanResponse(sanResponse)) {

				SJctrLogUty.error(getClass().getSimpleName(), "checkConstructData", "An error has occurred.");
				throw SJctrIscsiUtility.createExceptionKeyValueError(sanResponse);
			}

			/*
			 * SanResponse から iScsiPorts の配列を取得
			 */
			SanList iScsiPortList = sanResponse.getList("iScsiPorts");
			
			/*
			 * SJctrIscsiNameInfoIncludeLoginStatus のリストを取得
			 */
			List<SJctrIscsiNameInfoIncludeLoginStatus> basicDataList =
			      getBasicDataList(iScsiPortList);
			
			/*
			 * SJctrViewLoginIscsiNamesTableModel にデータをセット
			 */
			SJctrViewLoginIscsiNamesTableModel loginTable = (SJctrViewLoginIscsiNamesTableModel)getDataObjectModel(KEY_TABLE);
			
			// 並び替え
			Collections.sort(basicDataList, new SJctrIscsiNameWithAliasComparator());
			
			// Rows are sorted with the name-with-alias comparator before being handed over, so the
			// table receives them in that order rather than in port order.
			loginTable.setBasicDataList(basicDataList);
			
		} catch (SJcException exp) {
			
			// Logic errors are converted with code 107002; data errors in the next branch are
			// logged and replaced by a new exception with the same code.
			throw SJctrIscsiUtility.convIscsiLogicErrorException(
					exp,
					107002);
			
		} catch (SanDataException e) {
			
			SJctrLogUty.error(getClass().getSimpleName(), "checkConstructData", e.getMessage());
			throw SJctrIscsiUtility.makeException(107002);
		}
		
		// Reached only when every step succeeded; each failure path throws instead of returning
		// false.
		return true;
	}
	
	/**
	 * Walks every port in the response. For each port it builds that port's sorted target list and
	 * nickname map, then appends one row per login-history entry and target. Rows from all ports
	 * end up in a single list in port order, and an empty port list yields an empty list.
	 */
	private List<SJctrIscsiNameInfoIncludeLoginStatus>  getBasicDataList(	SanList iScsiPortList) throws SanDataException {
		
		List<SJctrIscsiNameInfoIncludeLoginStatus> basicDataList = new ArrayList<SJctrIscsiNameInfoIncludeLoginStatus>();
		
		for (SanObject iScsiPort : iScsiPortList) {
			
			/*
			 * ポート番号を取得
			 */
			short portId = (short)iScsiPort.getInt("Id");
			
			/*
			 * iSCSIターゲット一覧
			 */
			// iSCSIPort から iScsiTargets の配列を取得
			SanList iScsiTargetList = iScsiPort.getList("iScsiTargets");
			
			// iScsiTargets を SJmoIscsiTargetInfo のソートされたリストに
			List<SJmoIscsiTargetInfo> iScsiTargetInfoList = getSortedIscsiTargetInfoList(iScsiTargetList,portId);
			
			// iSCSIPort からリモート iScsiName の配列を取得 (SanList)
			SanList remoteiScsiNameList = iScsiPort.getList("RemoteiScsiNames");
			// iScsiNames を 名前:ニックネーム の HashMap に変換
			Map<String, String> remoteiScsiNamesNickNameMap = getRemoteiScsiNamesNickNameMap(remoteiScsiNameList);
			
			// iSCSIPort からログイン履歴の配列を取得
			SanList loginHistoryiScsiNameList = iScsiPort.getList("LoginiScsiNamesHistory");

			// The target list and nickname map are rebuilt for each port, so target ids and names
			// are only looked up within their own port.
			basicDataList.addAll(getLoginHistoryBasicDataList(
					portId,
					loginHistoryiScsiNameList,
					iScsiTargetInfoList,
					remoteiScsiNamesNickNameMap
					));
			
		}
		
		return basicDataList;
	}
	
	/**
	 * Produces one row per logged-in name and target pair. For example, a history entry whose
	 * target list has three targets gives three rows, each with the same name and nickname but its
	 * own target info and that target's login status.
	 */
	private List<SJctrIscsiNameInfoIncludeLoginStatus> getLoginHistoryBasicDataList(
			short portId,
			SanList loginHistoryiScsiNameList,
			List<SJmoIscsiTargetInfo> iScsiTargetInfoList,
			Map<String, String> remoteiScsiNamesNickNameMap) throws SanDataException {
		List<SJctrIscsiNameInfoIncludeLoginStatus> basicDataList = new ArrayList<SJctrIscsiNameInfoIncludeLoginStatus>();
		
		// One search key is reused for every lookup: its port stays fixed, and only its target id
		// changes per iteration. It is compared by the same natural ordering used to sort the
		// target list.
		SJmoIscsiTargetInfo keyTargetInfo = new SJmoIscsiTargetInfo();
		keyTargetInfo.setSPort(portId);
		
		for (SanObject loginHistory : loginHistoryiScsiNameList) {
			
			SanList loginHistoryiScsiTargetList = loginHistory.getList("iScsiTargets");
			
			for (SanObject iScsiTargetInLogin : loginHistoryiScsiTargetList) {
					
				// iSCSITargetId を取得
				short loginHistoryTargetId = (short)iScsiTargetInLogin.getInt("Id");
				
				/*
				 *  ターゲット一覧から iSCSITargetId と一致する SJmoIscsiTargetInfo (iSCSIターゲット名称とエイリアス)を取得
				 */
				keyTargetInfo.setSIscsiTarget(loginHistoryTargetId);
				SJmoIscsiTargetInfo iscsiTargetInfo = getIscsiTargetsInfo(iScsiTargetInfoList, keyTargetInfo);
				
				// 一致する SJmoIscsiTargetInfo が見つからない場合は名称を空にして作成
				if (iscsiTargetInfo == null) {
					
					// The fallback keeps the port and target id, so the row still identifies which
					// target was logged in to.
					iscsiTargetInfo = new SJmoIscsiTargetInfo();
					iscsiTargetInfo.setSPort(portId);
					iscsiTargetInfo.setStrIscsiTargetName("");
					iscsiTargetInfo.setStrIscsiTargetAlias("");
					iscsiTargetInfo.setSIscsiTarget(loginHistoryTargetId);
				}
				
				// LoginHistory から name フィールドを取得
				String loginHistoryiScsiName = loginHistory.getString("Name");
				
				/* 
				 * リモート iSCSI 名称 name をもとに hbaName を取得
				 */
				String hbaName = remoteiScsiNamesNickNameMap.get(loginHistoryiScsiName);
				
				// 一致する hbaName がない場合空文字に
				if (hbaName == null) {
					
					hbaName = "";
				}
				/*
				 *  "COM_COL_HBA_ISCSI_NAME"のModel(名称とニックネーム)をセット
				 */
				SJmoIscsiName iscsiName = new SJmoIscsiName();
				// The same name string that served as the nickname-map key is stored here, so name
				// and nickname stay paired.
				iscsiName.setStrIscsiName(loginHistoryiScsiName);
				iscsiName.setStrIscsiNickName(hbaName);
				iscsiName.setSPort(portId);
				
				// LoginiScsiName から LoginStatus フィールドを取得
				boolean loginStatus = iScsiTargetInLogin.getBoolean("LoginStatus");
				
				// 特定した IscsiTargetInfo を基にデータ作成
				SJctrIscsiNameInfoIncludeLoginStatus iscsiNameInfoIncludeLoginStatus
					= new SJctrIscsiNameInfoIncludeLoginStatus(iscsiName,iscsiTargetInfo,loginStatus);
				
				basicDataList.add(iscsiNameInfoIncludeLoginStatus);
			}
		}
		
		return basicDataList;
	}

	/**
	 * Binary search over the sorted target list. A negative index means no entry compares equal to
	 * the key, and null is returned. The list must be sorted by the ordering that binarySearch
	 * uses, which getSortedIscsiTargetInfoList provides. If several entries compare equal, any one
	 * of them may be returned.
	 */
	private SJmoIscsiTargetInfo getIscsiTargetsInfo(
			List<SJmoIscsiTargetInfo> iScsiTargetInfoList,
			SJmoIscsiTargetInfo keyTargetInfo) throws SanDataException {
		
		SJmoIscsiTargetInfo targetInfo = null;
		
		int index = Collections.binarySearch(iScsiTargetInfoList, keyTargetInfo);
		
		if (index >= 0) {
			targetInfo = iScsiTargetInfoList.get(index);
		}
		return targetInfo;
	}

	/**
	 * Maps each remote name to its nickname. When a name appears twice, the later entry overwrites
	 * the earlier one, and an empty list gives an empty map.
	 */
	private Map<String, String> getRemoteiScsiNamesNickNameMap(SanList iScsiNames) throws SanDataException {
		
		Map<String, String> retMap = new HashMap<String, String>();

		for (SanObject iScsiName : iScsiNames) {

			retMap.put(iScsiName.getString("Name"), iScsiName.getString("NickName"));
		}
		
		return retMap;
	}
	
	/**
	 * iScsiTargets の配列からソートされた SJmoIscsiTargetInfo の List を作成して返却する.  
	 * @param iScsiTargetsList iScsiTargets の配列
	 * @param portId ポート番号
	 * @return ソートされた SJmoIscsiTargetInfo の List
	 * @throws SanDataException
	 */
	private List<SJmoIscsiTargetInfo> getSortedIscsiTargetInfoList(SanList iScsiTargetsList, short portId) throws SanDataException {
		
		List<SJmoIscsiTargetInfo> retList = new ArrayList<SJmoIscsiTargetInfo>();
		
		for (SanObject iScsiTarget : iScsiTargetsList) {
			
			// iSCSITargetをModelに
			SJmoIscsiTargetInfo iscsiModel = new SJmoIscsiTargetInfo();
			iscsiModel.setSPort(portId);
			// Ids are narrowed to short here just as login-history target ids are, so lookups
			// compare values of the same width.
			iscsiModel.setSIscsiTarget((short)iScsiTarget.getInt("Id"));
			iscsiModel.setStrIscsiTargetName(iScsiTarget.getString("Name"));
			iscsiModel.setStrIscsiTargetAlias(iScsiTarget.getString("Alias"));
			
			retList.add(iscsiModel);
		}
		
		// Sorting by natural order is what allows the binary search in getIscsiTargetsInfo;
		// without it, lookups could miss existing targets.
		Collections.sort(retList);
		
		return retList;

	}
	
	/**
	 * The request is created by operation name on the agent, and no parameters are added to it
	 * here.
	 */
	private SanRequest createLUNMreadAllPortiScsiInfoExSanRequest(SJmoGetAgent modelAgent) {
		// 以下の処理でSanRequest を作成します。
		SanRequest sanRequest =  modelAgent.newRequest("LUNMreadAllPortiScsiInfoEx");
		return sanRequest;
	}
	
	/**
	 * キャッシュから SanResponse を取得する.
	 * @return SanResponse
	 */
	private SanResponse getSanResponse() {
		// キャッシュを利用して以下の処理でSanResponseを取得します。
		List<SanResponse> rmiDataList = (List<SanResponse>)getCache(SJctrGetThroughRmiDataViewLoginIscsiName.class);
		// Only the first cached response is used. An absent or empty cache and a null first entry
		// both fail with code 107001, unlike parsing errors, which use 107002.
		if( (rmiDataList == null) || (rmiDataList.size() == 0) ) {
			SJctrLogUty.error(getClass().getSimpleName(), "getSanResponse", "SanResponse list is null.");
			throw SJctrIscsiUtility.makeException(107001);
		}
		final SanResponse rmiObj = rmiDataList.get(0);
		if(rmiObj == null) {
			SJctrLogUty.error(getClass().getSimpleName(), "getSanResponse", "SanResponse object is null.");
			throw SJctrIscsiUtility.makeException(107001);
		}
		return rmiObj;
	}
}
