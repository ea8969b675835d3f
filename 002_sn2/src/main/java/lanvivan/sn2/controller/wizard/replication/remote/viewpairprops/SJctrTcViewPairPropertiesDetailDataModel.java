/*
 * Builds the detail view of a single TrueCopy pair. makeModelDirect queues nine fetch requests in
 * directList: pair volumes, LDEV detail, nicknames, CLPR, LUSE, port/LUN, MRCU and the HUVM
 * virtual LDEV and DKC lists. makeDataObject then reads the cached RMI pair-detail list into
 * rmiPairList, so it must run before makeSummary. makeSummary matches the given pair to its RMI
 * entry and finds its virtual LDEV and virtual DKC by binary search. It then writes one display
 * string per property into the manage data under "COM_" keys.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairprops;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.serverux.dataimpl.RMCPget1PairDetail;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMvboxIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 *
 * TrueCopy Pair一覧取得コントローラDataModel
 *
 */
public class SJctrTcViewPairPropertiesDetailDataModel extends SJctrSimpleDataModel {
	/** Update Type Sync */
    private static final int UPDATE_TYPE_SYNC = 0;

    /** RMI Pair List */
    private List<RMCPget1PairDetail> rmiPairList = null;

    /**
     * 表示一覧データ取得処理を行う
     */
    @Override
    protected void makeModelDirect() {
    	// The superclass step runs first. Each request below is then appended to directList in its
    	// numbered order.
    	super.makeModelDirect();

		//
		// 1.SJmoGetTrueCopyPairVolInfoMgr
		//

		// オブジェクト（SJmo），範囲（SJmo），フィルタ（SJmo）を生成
		SJmoGetKind_IF tcPairVolInfoKind = new SJmoGetTrueCopyPairVolInfoMgr();
		// The range is left null and the filter list empty, so this request carries no range or
		// search term; the eight requests below are built the same way.
		SJmoGetRange_IF tcPairVolInfoRange = null;
		// A fresh filter list is made for each request, so no two Direct objects share one.
		ArrayList<SJmoSearchTerm_IF> tcPairVolInfoFilterList = new ArrayList<SJmoSearchTerm_IF>();

		// 以上の構成要素でDirectを生成
		SJmoGetDirect tcPairVolInfoDirect = new SJmoGetDirect(tcPairVolInfoKind,
				tcPairVolInfoRange, tcPairVolInfoFilterList);

		// オーダーリストにDirectを格納
		directList.add(new SJctrGetDirectWrapper(tcPairVolInfoDirect));

		//
		// 2.SJmoGetLdevDetail
		//

		// オブジェクト（SJmo），範囲（SJmo），フィルタ（SJmo）を生成
		SJmoGetKind_IF ldevDetailKind = new SJmoGetLdevDetail();
		// Same null range and empty filter list as the pair-volume request above.
		SJmoGetRange_IF ldevDetailRange = null;
		ArrayList<SJmoSearchTerm_IF> ldevDetailFilterList = new ArrayList<SJmoSearchTerm_IF>();

		// 以上の構成要素でDirectを生成
		SJmoGetDirect ldevDetailDirect = new SJmoGetDirect(ldevDetailKind,
				ldevDetailRange, ldevDetailFilterList);

		// オーダーリストにDirectを格納
		directList.add(new SJctrGetDirectWrapper(ldevDetailDirect));

		//
		// 3.SJmoGetLdevNicknameInfo
		//

		// オブジェクト（SJmo），範囲（SJmo），フィルタ（SJmo）を生成
		SJmoGetKind_IF ldevNicknameKind = new SJmoGetLdevNicknameInfo();
		// Nickname data is requested with no range and no filter, like the rest.
		SJmoGetRange_IF ldevNicknameRange = null;
		ArrayList<SJmoSearchTerm_IF> ldevNicknameFilterList = new ArrayList<SJmoSearchTerm_IF>();

		// 以上の構成要素でDirectを生成
		SJmoGetDirect ldevNicknameDirect = new SJmoGetDirect(ldevNicknameKind,
				ldevNicknameRange, ldevNicknameFilterList);

		// オーダーリストにDirectを格納
		directList.add(new SJctrGetDirectWrapper(ldevNicknameDirect));


		//
		// 4.SJmoGetClprInfo
		//

		// オブジェクト（SJmo），範囲（SJmo），フィルタ（SJmo）を生成
		SJmoGetKind_IF clprInfoKind = new SJmoGetClprInfo();
		// The CLPR request also uses a null range and an empty filter list.
		SJmoGetRange_IF clprInfoRange = null;
		ArrayList<SJmoSearchTerm_IF> clprInfoFilterList = new ArrayList<SJmoSearchTerm_IF>();

		// 以上の構成要素でDirectを生成
		SJmoGetDirect clprInfoDirect = new SJmoGetDirect(clprInfoKind,
				clprInfoRange, clprInfoFilterList);

		// オーダーリストにDirectを格納
		directList.add(new SJctrGetDirectWrapper(clprInfoDirect));

		//
		// 5.SJmoGetLdevLuseInfo
		//

		// オブジェクト（SJmo），範囲（SJmo），フィルタ（SJmo）を生成
		SJmoGetKind_IF ldevLuseKind = new SJmoGetLdevLuseInfo();
		// The LUSE request also uses a null range and an empty filter list.
		SJmoGetRange_IF ldevLuseRange = null;
		ArrayList<SJmoSearchTerm_IF> ldevLuseFilterList = new ArrayList<SJmoSearchTerm_IF>();

		// 以上の構成要素でDirectを生成
		SJmoGetDirect ldevLuseDirect = new SJmoGetDirect(ldevLuseKind,
				ldevLuseRange, ldevLuseFilterList);

		// オーダーリストにDirectを格納
		directList.add(new SJctrGetDirectWrapper(ldevLuseDirect));

        //
        // 6.SJmoGetPortLunInfo
        //

        // オブジェクト（SJmo），範囲（SJmo），フィルタ（SJmo）を生成
        SJmoGetKind_IF portLunKind = new SJmoGetPortLunInfo();
        // The port/LUN request also uses a null range and an empty filter list.
        SJmoGetRange_IF portLunRange = null;
        ArrayList<SJmoSearchTerm_IF> portLunFilterList = new ArrayList<SJmoSearchTerm_IF>();

        // 以上の構成要素でDirectを生成
        SJmoGetDirect portLunDirect = new SJmoGetDirect(portLunKind,
                portLunRange, portLunFilterList);

        // オーダーリストにDirectを格納
        directList.add(new SJctrGetDirectWrapper(portLunDirect));

		//
		// 7.SJmoGetRemoteReplicationMRCUInfoMgr
		//

		// オブジェクト（SJmo），範囲（SJmo），フィルタ（SJmo）を生成
		SJmoGetKind_IF mrcuInfoKind = new SJmoGetRemoteReplicationMRCUInfoMgr();
		// The MRCU request also uses a null range and an empty filter list.
		SJmoGetRange_IF mrcuInfoRange = null;
		ArrayList<SJmoSearchTerm_IF> mrcuInfoFilterList = new ArrayList<SJmoSearchTerm_IF>();

		// 以上の構成要素でDirectを生成
		SJmoGetDirect mrcuInfoDirect = new SJmoGetDirect(mrcuInfoKind,
				mrcuInfoRange, mrcuInfoFilterList);

		// オーダーリストにDirectを格納
		directList.add(new SJctrGetDirectWrapper(mrcuInfoDirect));

		//
		// 8.SJmoGetHUVMVirtualLdev
		//

		// オブジェクト（SJmo），範囲（SJmo），フィルタ（SJmo）を生成
		SJmoGetKind_IF huvmVirtualLdevKind = new SJmoGetHUVMVirtualLdev();
		// The HUVM virtual LDEV list is fetched here. makeSummary later reads it back through
		// getSJmoHUVMVirtualLdev.
		SJmoGetRange_IF huvmVirtualLdevRange = null;
		ArrayList<SJmoSearchTerm_IF> huvmVirtualLdevFilterList = new ArrayList<SJmoSearchTerm_IF>();

		// 以上の構成要素でDirectを生成
		SJmoGetDirect huvmVirtualLdevDirect = new SJmoGetDirect(huvmVirtualLdevKind,
				huvmVirtualLdevRange, huvmVirtualLdevFilterList);

		// オーダーリストにDirectを格納
		directList.add(new SJctrGetDirectWrapper(huvmVirtualLdevDirect));

		//
		// 9.SJmoGetHUVMVirtualDkc
		//

		// オブジェクト（SJmo），範囲（SJmo），フィルタ（SJmo）を生成
		SJmoGetKind_IF huvmVirtualDkcKind = new SJmoGetHUVMVirtualDkc();
		// The HUVM virtual DKC list is fetched here. makeSummary reads it back only when a virtual
		// LDEV matched.
		SJmoGetRange_IF huvmVirtualDkcRange = null;
		ArrayList<SJmoSearchTerm_IF> huvmVirtualDkcFilterList = new ArrayList<SJmoSearchTerm_IF>();

		// 以上の構成要素でDirectを生成
		SJmoGetDirect huvmVirtualDkcDirect = new SJmoGetDirect(huvmVirtualDkcKind,
				huvmVirtualDkcRange, huvmVirtualDkcFilterList);

		// オーダーリストにDirectを格納
		directList.add(new SJctrGetDirectWrapper(huvmVirtualDkcDirect));

	}


	/**
	 * データモデルを作成します。
	 */
	@Override
	public void makeDataObject() {
		// webRMI詳細情報
		rmiPairList = (List<RMCPget1PairDetail>)getDataController().
							getProxy().getCache(SJctrGetRmcp1PairDetailList.class);
	}


    /**
     * 保存用データモデルを作成します。WEB-RMIの一覧データをもとに、View表示用一覧データを作成します。
     * @param pairInfo TrueCopy Pair
     */
	public void makeSummary(SJmoTrueCopyPairVolInfo pairInfo) {
    	// A null pair is rejected before any lookup. It is logged and raised as an SJcException
    	// built from SJctrError.
    	if(null == pairInfo){
    		// The same method name is used as the log key for both failure paths.
    		final String methodName = "makeSummary";
    		logUty.putlog(methodName, "Pair Informaiton is null.");
            // SJctrErrorのインスタンス化
            SJctrError err = new SJctrError(210, 22, 107001);
            // SJcExceptionに変換
            SJcException exp = err.createException();
            // The method declares no throws clause, so this exception is unchecked and goes
            // straight to the caller.
            throw exp;
    	}

        // The RMI entry is matched from rmiPairList, which only makeDataObject fills.
        RMCPget1PairDetail rmiPair = SJctrRemoteReplicationUtility.
        	getRmiPairRelatedModelPair(rmiPairList, pairInfo);

    	// キャッシュに対応するRMIペアが存在しない場合はエラー
    	if(null == rmiPair){
    		// A pair with no matching RMI entry fails with the same error codes as a null pair, so
    		// a caller cannot tell the two apart by code.
    		final String methodName = "makeSummary";
    		logUty.putlog(methodName, "RMI Pair Information is null.");
            // SJctrErrorのインスタンス化
            SJctrError err = new SJctrError(210, 22, 107001);
            // SJcExceptionに変換
            SJcException exp = err.createException();
            // Nothing has been written to manage data yet, so neither failure leaves a partial
            // summary.
            throw exp;
    	}

        // This stays null unless the binary search below finds the local volume.
        SJmoHUVMVirtualLdev huvmVirtualLdev = null;
        List<SJmoHUVMVirtualLdev> huvmVirtualLdevList = SJctrRemoteReplicationUtility.getSJmoHUVMVirtualLdev(getDataController());

        // The local volume of the pair is the search key. If it is null, the virtual LDEV and DKC
        // both stay null.
        SJmoReplicationPairVolInfo localVol = SJctrRemoteReplicationUtility.getLocalVolumeForTcPair(pairInfo);
        if(localVol != null){
	        // Collections.binarySearch needs huvmVirtualLdevList sorted in an order that the
	        // volume key compares against. A miss returns a negative value: -(insertion point) -
	        // 1, for example -1 when the key would sort first.
	        int targetLdev = Collections.binarySearch(huvmVirtualLdevList, localVol);
	        // Only a non-negative index is a hit, so any miss leaves huvmVirtualLdev null.
	        if (0 <= targetLdev) {
	        	huvmVirtualLdev = huvmVirtualLdevList.get(targetLdev);
	        }
        }

    	SJmoHUVMVirtualDkc huvmVirtualDkc = null;

    	// The DKC is looked up only through a found virtual LDEV, by that LDEV's vBox index.
    	if (huvmVirtualLdev != null) {
            List<SJmoHUVMVirtualDkc> huvmVirtualDkcList = SJctrRemoteReplicationUtility.getSJmoHUVMVirtualDkc(getDataController());

            // A virtual LDEV with no vBox index leaves the DKC null.
            SJmoHUVMvboxIndex vBoxIndex = huvmVirtualLdev.getVBoxIndex();
            if(vBoxIndex != null){
	            // This is the same sorted-list binary search, now keyed by vBox index. A negative
	            // result means no DKC.
	            int targetDkc = Collections.binarySearch(huvmVirtualDkcList, vBoxIndex);
	            if (0 <= targetDkc) {
	            	huvmVirtualDkc = huvmVirtualDkcList.get(targetDkc);
	            }
            }
        }

        //utility GET
        SJctrRemoteReplicationUtility remoteUty = getComUtility().getRemoteReplicationUtility();
        // The RSG and LDEV helpers format the local virtual fields below.
        SJctrRsgUtility rsgUty = getComUtility().getRsgUtility();
        SJctrLdevUtility ldevUty = getComUtility().getLdevUtility();


    	// Status
        String statusStr = remoteUty.getTcCopyStatusString(pairInfo, true);
        // Each result is stored under a fixed COM_ key that the view reads.
        getManageData().setData("COM_STATUS", statusStr);

        // Update Type
        String updateType = "?";

        // CopyMode comes from the RMI entry. Only when it equals UPDATE_TYPE_SYNC (0) is the
        // update type derived from pairInfo; any other mode shows "?".
        if (rmiPair.CopyMode == UPDATE_TYPE_SYNC){

            updateType = remoteUty.getUpdateTypeString(pairInfo);

        }
        getManageData().setData("COM_UPDATE_TYPE", updateType);

        // CTG ID
        String ctgStr = remoteUty.getCtgIdString(pairInfo);
        getManageData().setData("COM_CTG_ID", ctgStr);

        // CTG Utilization

        String ctgUtilStr = remoteUty.getCtgUtilizationString(pairInfo);
        getManageData().setData("COM_CTG_UTILIZATION", ctgUtilStr);

        //Preserve Mirror Status
        String perserveMirrorStr = remoteUty.getPreserveMirrorStatus(pairInfo);
        getManageData().setData("COM_PRESERVE_MIRROR_STATUS", perserveMirrorStr);

        //Fence Level
        String fenceLevelStr = remoteUty.getFenceLevelString(pairInfo);
        getManageData().setData("COM_FENCE_LEVEL", fenceLevelStr);

        //Host I/O Time Stamp Transfer
        String hioStr = remoteUty.getTimeStampTranString(pairInfo);
        getManageData().setData("COM_HOST_IO_TIME_STAMP_TRANSFER", hioStr);

        //Secondary Volume Written
        String svolWritten = remoteUty.getSecondaryVolumeWritten(rmiPair);
        // Secondary Volume Written comes from the RMI entry, not from pairInfo.
        getManageData().setData("COM_SECONDARY_VOLUME_WRITTEN", svolWritten);

        //CopyPace
        String copyPaceStr = remoteUty.getCopyPaceString(pairInfo);
        // The unit is appended only to a real value. For example, "15" becomes "15 " followed by
        // the TRACKS guidance text, while "?" and "-" are stored as they are.
        if(!copyPaceStr.equals("?") && !copyPaceStr.equals("-")){
        	copyPaceStr += " " + getComUtility().getGuidance("TRACKS");
        }
        getManageData().setData("COM_COPY_PACE", copyPaceStr);

        //InitialCopyPriority
        String initialCopyPriority = remoteUty.getTcCopyPriorityString(pairInfo);
        getManageData().setData("COM_INITIAL_COPY_PRIORITY", initialCopyPriority);

        //Paired Time
        String pairedTime = SJctrRemoteReplicationUtility.convertRmiTime(rmiPair.PairCreateTime);
        // Paired time and last update time are both RMI timestamps converted by convertRmiTime.
        getManageData().setData("COM_PAIRED_TIME", pairedTime);

        // Last Update Time
        String updateTime = SJctrRemoteReplicationUtility.convertRmiTime(rmiPair.PairRenewTime);
        getManageData().setData("COM_LAST_UPDATE_TIME", updateTime);

        //Pair Copy Time
        String copyTime = SJctrRemoteReplicationUtility.getCopyTimeStringTC(rmiPair);
        // Copy time is also derived from the RMI entry.
        getManageData().setData("COM_PAIR_COPY_TIME", copyTime);

        //CFW Data
        String cfwDataStr = remoteUty.getCfwDataString(pairInfo);
        getManageData().setData("COM_CFW_DATA", cfwDataStr);

        //DFW to Secondary Volume
        String dfwStr = remoteUty.getDfwToSecondaryVolumeString(pairInfo);
        getManageData().setData("COM_DFW_TO_SECONDARY_VOLUME", dfwStr);

        //Local Vdkc
        String localVdkc = rsgUty.toDispStringVssModelSerialNo(huvmVirtualDkc);
        // huvmVirtualDkc may be null here when no virtual LDEV or DKC matched, and it is passed on
        // as is.
        getManageData().setData("COM_LOCAL_VDKC", localVdkc);

        //Local Vldev ID
        String localVldevId = rsgUty.toDispStringVssLdevID(huvmVirtualLdev, ldevUty);
        // huvmVirtualLdev may likewise be null when the local volume did not match.
        getManageData().setData("COM_LOCAL_VLDEV_ID", localVldevId);

        //Local Device Name
        String localDeviceName = rsgUty.toDispStringVssDeviceName(huvmVirtualLdev, ldevUty);
        getManageData().setData("COM_LOCAL_DEVICE_NAME", localDeviceName);

        //Local Vssid
        String localVssid = rsgUty.toDispStringVssSsid(huvmVirtualLdev);
        // The virtual SSID also comes from the local virtual LDEV lookup.
        getManageData().setData("COM_LOCAL_VSSID", localVssid);

        //Remote Vdkc
        String remoteVdkc = remoteUty.getVssModelSNString(pairInfo);
        // The remote virtual fields come from pairInfo itself, not from the HUVM lists used for
        // the local side.
        getManageData().setData("COM_REMOTE_VDKC", remoteVdkc);

        //Remote Vldev ID
        String remoteVldevId = remoteUty.getVirtualPairLDEVString(pairInfo, ldevUty);
        // The LDEV helper formats the remote virtual LDEV ID, as it does for the local one.
        getManageData().setData("COM_REMOTE_VLDEV_ID", remoteVldevId);

    }

}
