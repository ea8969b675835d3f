/*
 * Builds the display data for a remote replication pair properties screen, with at most two pair
 * summaries, each stored as strings in its own child data model. makeModelDirect queues the direct
 * data requests, and makeDataObject reads the cached RMI pair detail list. makeSummary sorts the
 * given remote volumes by mirror ID, matches each one to an RMI pair, and hands both to
 * setPairSummary, which looks up the virtual LDEV and DKC and fills the child model.
 * makeDataObject must run before makeSummary, because rmiPairList stays null until then.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairprops;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lanvivan.serverux.dataimpl.HURget1PairDetail;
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
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMvboxIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

public class SJctrUrViewPairPropertiesDetailDataModel  extends SJctrSimpleDataModel{

	/**
	 * Child models are created here, after super(), so setPairSummary can always fetch them by
	 * key.
	 */
	public SJctrUrViewPairPropertiesDetailDataModel() {
		super();
		initDataModel();
	}

	/**
	 * Both children always exist; COM_PAIR2_INF stays empty when makeSummary gets only one remote
	 * volume.
	 */
	private void initDataModel(){
		addDataModel(
				  "COM_PAIR1_INF"
				, new SJctrSimpleDataModel()
		);
		addDataModel(
				   "COM_PAIR2_INF"
				, new SJctrSimpleDataModel()
		);
	}

	@Override
	protected void makeModelDirect(){
		// The parent's requests are queued first, and this method appends its own after them.
		super.makeModelDirect();

		{
			SJmoGetKind_IF en = new SJmoGetLdevDetail();
			// Every request below is built the same way, with a null range and an empty
			// search-term list; only the kind object differs.
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> list = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(
					en,
					range,
					list
			);
			directList.add( new SJctrGetDirectWrapper( direct) );
		}

		{
			SJmoGetKind_IF en = new SJmoGetLdevNicknameInfo();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> list = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(
					en,
					range,
					list
			);
			directList.add( new SJctrGetDirectWrapper( direct) );
		}

		{
			SJmoGetKind_IF en = new SJmoGetClprInfo();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> list = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(
					en,
					range,
					list
			);
			directList.add( new SJctrGetDirectWrapper( direct) );
		}

		{
			SJmoGetKind_IF en = new SJmoGetLdevLuseInfo();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> list = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(
					en,
					range,
					list
			);
			directList.add( new SJctrGetDirectWrapper( direct) );
		}

		{
			SJmoGetKind_IF en = new SJmoGetPortLunInfo();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> list = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(
					en,
					range,
					list
			);
			directList.add( new SJctrGetDirectWrapper( direct) );
		}

		{
			SJmoGetKind_IF en = new SJmoGetRemoteReplicationMRCUInfoMgr();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> list = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(
					en,
					range,
					list
			);
			directList.add( new SJctrGetDirectWrapper( direct) );
		}

		{
			SJmoGetKind_IF en = new SJmoGetHUVMVirtualLdev();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> list = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(
					en,
					range,
					list
			);
			directList.add( new SJctrGetDirectWrapper( direct) );
		}

		{
			SJmoGetKind_IF en = new SJmoGetHUVMVirtualDkc();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> list = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(
					en,
					range,
					list
			);
			directList.add( new SJctrGetDirectWrapper( direct) );
		}
	}

	@Override
	public void makeDataObject() {
		// The cache entry keyed by the SJctrGetHurPairDetail class is cast to a list of pair
		// details. makeSummary passes it unchanged to the matching utility.
		rmiPairList = (List<HURget1PairDetail>) getDataController().getProxy().getCache(SJctrGetHurPairDetail.class);
	}

	/**
	 * Holds null until makeDataObject runs.
	 */
	private List<HURget1PairDetail> rmiPairList = null;
	/**
	 * ペア情報概要画面表示用のデータモデルを作成します
	 * @param remoteVolList 総括情報として表示するRemote Volume List
	 * 					ペアの組み合わせが2つあるなら、要素数は2つとなります。
	 */
	public void makeSummary( final List<SJmoUniversalReplicatorPairVolInfo> remoteVolList){

		// An empty list raises the same error triple used by every failure in this class. A null
		// list fails earlier, with a NullPointerException at size().
		if(remoteVolList.size() == 0){
			//例外
			logUty.putlog("makeSummary", "size of Remote Volume List is zero.");
			SJctrError err = new SJctrError(
					  210
					, 22
					, 107001
			);
			SJcException exp = err.createException();
			throw exp;
		}

		//ミラーIDの小さい順にソート
		Collections.sort(remoteVolList, new Comparator<Object>() {
			@Override
			public int compare(final Object obj0, final Object obj1) {
				// The difference is negative when obj0 has the smaller mirror ID, so the sort is
				// ascending and reorders the caller's list in place. For example, with mirror IDs
				// 2 and 0, the ID 0 volume moves to index 0 and fills COM_PAIR1_INF.
				int ret =
					   ((SJmoUniversalReplicatorPairVolInfo)obj0).getMirrorId()
					 -  ((SJmoUniversalReplicatorPairVolInfo)obj1).getMirrorId()
				;
				return ret;
			}
	      });

		//RMI Pair情報の取出
		HURget1PairDetail rmiPair1 = null;
		SJmoUniversalReplicatorPairVolInfo remoteVol1 = remoteVolList.get(0);
		// The first sorted volume must match an RMI pair, or the whole summary is aborted before
		// any field is set.
		rmiPair1 = SJctrRemoteReplicationUtility.getRmiPairRelatedModelPair(
					rmiPairList,
					remoteVol1
		);
		if(rmiPair1 == null){
			logUty.putlog("makeSummary", "First RMI Pair Information  is null." );
			SJctrError err = new SJctrError(
					  210
					, 22
					, 107001
			);
			SJcException exp = err.createException();
			throw exp;
		}
		setPairSummary(
				"COM_PAIR1_INF",
				rmiPair1,
				remoteVol1
		);

		// Only the first two sorted volumes are used; any further entries are ignored.
		if(remoteVolList.size() > 1){
			//2つ目が存在しているなら準備
			SJmoUniversalReplicatorPairVolInfo remoteVol2 = remoteVolList.get(1);
			HURget1PairDetail rmiPair2 = SJctrRemoteReplicationUtility.getRmiPairRelatedModelPair(
					rmiPairList,
					remoteVol2
			);
			// If the second match fails, COM_PAIR1_INF has already been filled when the exception
			// is thrown.
			if(rmiPair2 == null){
				logUty.putlog("makeSummary", "Second RMI Pair Information is null." );
				SJctrError err = new SJctrError(
						  210
						, 22
						, 107001
				);
				SJcException exp = err.createException();
				throw exp;
			}
			setPairSummary(
					"COM_PAIR2_INF",
					rmiPair2,
					remoteVol2
			);
		}
	}

	/**
	 * RMIペア情報画面概要1つ分を構築します
	 * @param pairInfoKey key of the pair data model
	 * @param rmiPairInfo RMI Pair Information
	 * @param remoteVol Remote Volume
	 */
	private void setPairSummary(
			  String pairInfoKey
			, final HURget1PairDetail rmiPairInfo
			, final SJmoUniversalReplicatorPairVolInfo remoteVol
	){
		// makeSummary has already checked for null, so this repeats the guard for any other
		// caller.
		if(null == rmiPairInfo){
			//異常でなのでログを残す
			logUty.putlog("setPairSummary", "RMI Pair Information is null." );
			SJctrError err = new SJctrError(
					  210
					, 22
					, 107001
			);
			SJcException exp = err.createException();
			throw exp;
		}

		//VDKC情報を構築
		SJmoHUVMVirtualLdev huvmVirtualLdev = null;
		{
			List<SJmoHUVMVirtualLdev> huvmVirtualLdevList = SJctrRemoteReplicationUtility.getSJmoHUVMVirtualLdev(
					getDataController()
			);
			SJmoReplicationPairVolInfo localVol = SJctrRemoteReplicationUtility.getLocalVolume(remoteVol);
			if(localVol != null){
				// binarySearch without a comparator needs the list sorted in the elements' natural
				// order relative to the key. A negative result means no match, so huvmVirtualLdev
				// stays null.
				int targetLdev = Collections.binarySearch( huvmVirtualLdevList, localVol);
				if(0 <= targetLdev){
					huvmVirtualLdev = huvmVirtualLdevList.get(targetLdev);
				}
			}
		}
		SJmoHUVMVirtualDkc huvmVirtualDkc = null;
		// The DKC lookup needs both a found virtual LDEV and its vbox index. Otherwise
		// huvmVirtualDkc stays null, and null is what the local display methods receive.
		if(huvmVirtualLdev != null){
			List<SJmoHUVMVirtualDkc> huvmVirtualDkcList = SJctrRemoteReplicationUtility.getSJmoHUVMVirtualDkc(
					getDataController()
			);
			SJmoHUVMvboxIndex vBoxIndex = huvmVirtualLdev.getVBoxIndex();
			if(vBoxIndex != null){
				int targetDkc = Collections.binarySearch( huvmVirtualDkcList, vBoxIndex);
				if(0 <= targetDkc){
					huvmVirtualDkc = huvmVirtualDkcList.get(targetDkc);
				}
			}
		}

		// The key must be one of the two registered in initDataModel, or the cast receives
		// whatever getDataModel returns for an unknown key.
		SJctrSimpleDataModel pairDataModel
			= (SJctrSimpleDataModel)getDataModel(pairInfoKey);
		SJctrRemoteReplicationUtility remoteUty = getComUtility().getRemoteReplicationUtility();
		SJctrRsgUtility rsgUty = getComUtility().getRsgUtility();
		SJctrLdevUtility ldevUty = getComUtility().getLdevUtility();

		// Copy Status
		{
			// Copy status, CTG ID, sub status, error level, copy priority and CFW come from
			// remoteVol. Reverse resync, secondary-volume write and the times come from the RMI
			// pair.
			String statusStr = remoteUty.getUrCopyStatusString(remoteVol, true);
			pairDataModel.getManageData().setData(
					"COM_STATUS",
					statusStr
			);
		}

		// URCTGID
		{
			String ctgStr = remoteUty.getUrCtgIdString(remoteVol);
			pairDataModel.getManageData().setData(
					"COM_CTG_ID",
					ctgStr
			);
		}

		// Sub Status
		{
			String subStatusStr = remoteUty.getSubStatusString(remoteVol);
			pairDataModel.getManageData().setData(
					"COM_SUB_STATUS",
					subStatusStr
			);
		}

		// Reverse Resync
		{
			String reverseResyncStr = remoteUty.getReverseResyncStr(rmiPairInfo.reverseResync);
			pairDataModel.getManageData().setData(
					"COM_REVERSE_RESYNC",
					reverseResyncStr
			);
		}

		// Error Level
		{
			String errLvStr = remoteUty.getErrorLevelString(remoteVol);
			pairDataModel.getManageData().setData(
					"COM_ERROR_LEVEL",
					errLvStr
			);
		}

		// Secondary Volume Write
		{
			String svolWritten = remoteUty.getSecondaryVolumeWritten(rmiPairInfo);
			pairDataModel.getManageData().setData(
					"COM_SECONDARY_VOLUME_WRITTEN",
					svolWritten
			);
		}

		// Initial Copy Priority
		{
			String initialCopyPriority = remoteUty.getUrCopyPriorityString(remoteVol);
			pairDataModel.getManageData().setData(
					"COM_INITIAL_COPY_PRIORITY",
					initialCopyPriority
			);
		}

		// Paired Time
		{
			// Paired time and last update time both go through convertRmiTime, each reading its
			// own field of the RMI pair.
			String pairedTime = SJctrRemoteReplicationUtility.convertRmiTime(rmiPairInfo.establishedTime);
			pairDataModel.getManageData().setData(
					"COM_PAIRED_TIME",
					pairedTime
			);
		}

		// Last Update Time
		{
			String updateTime = SJctrRemoteReplicationUtility.convertRmiTime(rmiPairInfo.updateTime);
			pairDataModel.getManageData().setData(
					"COM_LAST_UPDATE_TIME",
					updateTime
			);
		}

		// Pair Copy Time
        {
        	String copyTime = SJctrRemoteReplicationUtility.getCopyTimeStringUR(rmiPairInfo);
        	pairDataModel.getManageData().setData(
        			"COM_PAIR_COPY_TIME",
					copyTime
        	);
        }

		// Consistency Time
		{
			// The consistency time depends on timerKind, which getTimerTypeString below also uses.
			String ctTime = SJctrRemoteReplicationUtility.convertConsistencyTime(
					rmiPairInfo.timerKind,
					rmiPairInfo.ct
			);
			pairDataModel.getManageData().setData(
					"COM_CONSISTENCY_TIME",
					ctTime
			);
		}

		// Timer Type
		{
			String timerType = remoteUty.getTimerTypeString(
					remoteVol,
					rmiPairInfo.timerKind
			);
			pairDataModel.getManageData().setData(
					"COM_TIMER_TYPE",
					timerType
			);
		}

		// CFW
		{
			String cfw = remoteUty.getCfwString(remoteVol);
			pairDataModel.getManageData().setData(
					"COM_CFW",
					cfw
			);
		}


		// Local virtual fields are filled only for the first pair. The == compares references,
		// which matches here because makeSummary passes the same interned literal.
		if(pairInfoKey == "COM_PAIR1_INF"){
			// Local VDKC
			{
				// These four local values are built from the lookups above and may receive null
				// when no virtual LDEV or DKC was found.
				String localVdkc = rsgUty.toDispStringVssModelSerialNo(huvmVirtualDkc);
				pairDataModel.getManageData().setData(
						"COM_LOCAL_VDKC",
						localVdkc
				);
			}
			// Local VLDEV ID
			{
				String localVldevId = rsgUty.toDispStringVssLdevID(
						huvmVirtualLdev,
						ldevUty
				);
				pairDataModel.getManageData().setData(
						"COM_LOCAL_VLDEV_ID",
						localVldevId
				);
			}
			// Local Device Name
			{
				String localDeviceName = rsgUty.toDispStringVssDeviceName(
						huvmVirtualLdev,
						ldevUty
				);
				pairDataModel.getManageData().setData(
						"COM_LOCAL_DEVICE_NAME",
						localDeviceName
				);
			}
			// Local VSSID
			{
				String localVssid = rsgUty.toDispStringVssSsid(huvmVirtualLdev);
				pairDataModel.getManageData().setData(
						"COM_LOCAL_VSSID",
						localVssid
				);
			}
		}

		// Remote VDKC
		{
			// The remote virtual fields are set for both pairs, using only remoteVol and the LDEV
			// utility.
			String remoteVdkc = remoteUty.getVssModelSNString(remoteVol);
			pairDataModel.getManageData().setData(
					"COM_REMOTE_VDKC",
					remoteVdkc
			);
		}

		// Remote VLDEV ID
		{
			String remoteVldevId = remoteUty.getVirtualPairLDEVString(
					remoteVol,
					ldevUty
			);
			pairDataModel.getManageData().setData(
					"COM_REMOTE_VLDEV_ID",
					remoteVldevId
			);
		}
	}
}
