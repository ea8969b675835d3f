/*
 * Applies the add-external-volumes operation in one or two requests and turns the replies into
 * error results. setApplyData must run first to store the volumes, path rows, managers, LDEV map
 * and name list. getSetList builds one EXDsetAddVolumeForEXD_IN from them, with every volume given
 * the same path and target port arrays. applyStart sends it, and only if every volume reports
 * result 0 does it send an RJiRESOURCEsetName request naming the mapped LDEVs. setApplyResult then
 * builds one SJctrAddExtVolError per affected volume plus a single summary error, and getLeadTime
 * estimates duration from the volume count and the map size.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDAddVolumeForEXD;
import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDLDEVInfoDetail;
import lanvivan.serverux.dataimpl.EXDPhysicalPath;
import lanvivan.serverux.dataimpl.EXDTargetPort;
import lanvivan.serverux.dataimpl.EXDsetAddVolumeForEXD_IN;
import lanvivan.serverux.dataimpl.EXDsetAddVolumeForEXD_OUT;
import lanvivan.serverux.dataimpl.RJiRESOURCEsetName_IN;
import lanvivan.serverux.dataimpl.RJiRESOURCEsetName_OUT;
import lanvivan.serverux.dataimpl.RJiResourceName;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * RESULT_NORMAL marks success, RESULT_INVALID_DATA a missing or unexpected reply,
 * RESULT_REPRESENT_ERROR a summary when volumes end with different codes, and
 * RESULT_SETLDEVNAME_NOTEXECUTED that LDEV naming did not run.
 */
public class SJctrAddExtVolsAC extends SJctrApplyController {
	//非同期処理での成功返却値
	static final int RESULT_NORMAL = 0;
	//非同期処理での実処理失敗返却値
	static final int RESULT_REPRESENT_ERROR = 106039;
	// 入力パラメータデータ不正
	static final int RESULT_INVALID_DATA = 107001;
	//デバイス名付与未実行
	static final int RESULT_SETLDEVNAME_NOTEXECUTED = 105262;
	//設定データ
	private List<SJmoExdVolumeInfo> exdVolList;
	/**
	 * Each row supplies one physical path and its target port. The subsystem comes from the first
	 * row's path group only, so the list must be non-empty.
	 */
	private List<SJctrExdPathGroupPhysicalPathInfoTableKey> exdPathList;
	private SJmoExdTargetPortInfoMgr targetPortMgr;
	private SJmoExdSubsystemInfoMgr subsystemMgr;
	/**
	 * Keyed by each volume's identity2 string. A volume with no entry gets no mapped LDEV, and
	 * every listed LDEV has its ownership set to its volume's before sending.
	 */
	private Map<String,List<EXDLDEVInfoDetail>> ldevMap;
	/**
	 * Sorted in place by applyStart so that Collections.binarySearch can find each mapped LDEV's
	 * nickname. Every mapped LDEV must be present, as a negative search index makes get throw,
	 * which sends the apply into the catch.
	 */
	private List<SJmoLdevNicknameInfo> ldevNameList;
	//デバイス名付与処理結果
	private int setLdevNameResult;
	//ライセンス容量超過
	public static final int ERC_LICENSED_CAPACITY_OVER = 0x00DCD8;
	//DKCライセンス容量超過
	public static final int ERC_DKC_LICENSED_CAPACITY_OVER = 0x00DCBB;
	//サブパラメータエラー
	public static final int SUBPARAMETER_ERROR = 0x0104ED;
	//結果情報保持
	List<SJctrError> resultData = null;

	/**
	 * Builds a single request holding one EXDAddVolumeForEXD per volume. The path and target port
	 * arrays are built once and the same arrays are set on every volume; for example, 2 path rows
	 * and 3 volumes give two-element arrays shared by three entries.
	 */
	@Override
	public ArrayList<?> getSetList() {
		ArrayList<EXDsetAddVolumeForEXD_IN> applyList = null;
		//入力データ生成処理
		EXDsetAddVolumeForEXD_IN input = new EXDsetAddVolumeForEXD_IN();
		//パスグループの所属するサブシステムID
		SJmoExdPathGroupInfo pathGroup = exdPathList.get(0).getPathGroupInfo();
		// The subsystem ID is read from the first row's path group only.
		int subsystemID = pathGroup.getRmiExdPathGroupInfo().referSubsystemID();
		SJmoExdSubsystemInfo subsystemInfo = subsystemMgr.getExdSubsystemInfo(subsystemID);
		
		EXDPhysicalPath[] rmiPathList = new EXDPhysicalPath[exdPathList.size()];
		EXDTargetPort[] rmiTargetPortList = new EXDTargetPort[exdPathList.size()];
		
		for(int path = 0; path < exdPathList.size(); path++){
			SJctrExdPathGroupPhysicalPathInfoTableKey exdPath = exdPathList.get(path);
			SJmoExdPhysicalPathInfo physicalPath = exdPath.getPhysicalPathInfo();
			EXDPhysicalPath rmiPhysicalPath = physicalPath.getRmiExdPhysicalPathInfo();
			//PortID(subsystemID + targetportID)
			int targetPortId = rmiPhysicalPath.referTargetPortId();
			SJmoExdTargetPortInfo targetPortInfo = targetPortMgr.getExdTargetPortInfo(targetPortId);
			EXDTargetPort rmiTargetPort = targetPortInfo.getRmiExdTargetPortInfo();
			rmiPathList[path] = rmiPhysicalPath;
			rmiTargetPortList[path] = rmiTargetPort;
		}
		
		
		for(SJmoExdVolumeInfo exdVol : exdVolList){
			//LDID情報生成
			EXDAddVolumeForEXD addVol = new EXDAddVolumeForEXD();
			//サブシステム情報設定
			addVol.setSubsystem(subsystemInfo.getRmiExdSubsystemInfo());
			//外部ボリューム設定
			EXDExternalVolume rmiVolume = exdVol.getRmiExdVolumeInfo();
			addVol.setPGInfo(rmiVolume);
			//LPGLBASZ
			long volumeSize = rmiVolume.getExternalDeviceInfo().getVolumeSize();
			// LPGLBASZ is set from the device's volume size on the volume object passed to
			// setPGInfo.
			rmiVolume.setLPGLBASize(volumeSize);
			//物理パス設定
			addVol.setPhysicalPath(rmiPathList);
			//ポート設定
			addVol.setTargetPort(rmiTargetPortList);
			//マッピングLDEV
			String identity2 = exdVol.getRmiExdVolumeInfo().getExternalDeviceInfo().getIdentity2();
			List<EXDLDEVInfoDetail> mapLdevList = ldevMap.get(identity2);
			if(mapLdevList != null){
				for(EXDLDEVInfoDetail mapLdev : mapLdevList){
					// Each mapped LDEV takes its volume's ownership, and setLdev is called once
					// per LDEV.
					mapLdev.setOwnership(rmiVolume.getOwnership());
					addVol.setLdev(mapLdev);
				}
			}
			// setAddVolume is called once per volume on the same input object.
			input.setAddVolume(addVol);
		}
		// The apply list always has exactly one element: the combined request.
		applyList = new ArrayList<EXDsetAddVolumeForEXD_IN>(1);
		applyList.add(input);
				
		return applyList;
	}

	/**
	 * Runs the add request and, only on full success, the naming request, both under the same lock
	 * ID. A null supplier throws before any state changes. The return after setApplyResult skips
	 * the fallback error below. Any exception from building or sending is logged and parsed into
	 * the error instead.
	 */
	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		if(supplier == null) {
			throw new NullPointerException();
		}
		Object resultObject = null;
		Object setNameResultObject = null;

		boolean addVolSuccess = true;
		try {
			// Reset on every run so that setApplyResult can tell whether naming was reached.
			setLdevNameResult = RESULT_SETLDEVNAME_NOTEXECUTED;
			ArrayList<?> setList = getSetList();
			SJctrLogUty.info(title, "applyStart", "Apply Start!! (EXDsetAddVolumeForEXD)");
			resultObject = supplier.applyStart(getLockId(),setList);
			SJctrLogUty.info(title, "applyStart", "Apply End!! (EXDsetAddVolumeForEXD)");
			
			int delegateErc = 0;
			// A null reply, or one of another type, leads to SJctrError(6, 22,
			// RESULT_INVALID_DATA) below.
			if(resultObject == null) {
				delegateErc = RESULT_INVALID_DATA;
			} else if(resultObject instanceof EXDsetAddVolumeForEXD_OUT) {
				EXDsetAddVolumeForEXD_OUT out = 
					(EXDsetAddVolumeForEXD_OUT)resultObject;
				EXDAddVolumeForEXD[] data = out.getAllAddVolumeForEXD();
				// An empty volume array also counts as invalid data.
				if(data.length > 0) {
				
					// デバイス名付与用のリストを生成
					ArrayList addList = new ArrayList();
					ArrayList<RJiResourceName> resourceNameList = new ArrayList<RJiResourceName>(data.length);
					// ソート
					Collections.sort(ldevNameList);
					// Stops at the first volume with a nonzero result; names gathered before it
					// are then never sent, since naming needs addVolSuccess.
					for(int index = 0; index < data.length; index++) {
						EXDAddVolumeForEXD addVolResult = data[index];
						if(addVolResult.getResult() != 0) {
							addVolSuccess = false;
							break;
						}
						String identity2 = addVolResult.getPGInfo().getExternalDeviceInfo().getIdentity2();
						List<EXDLDEVInfoDetail> mapLdevList = ldevMap.get(identity2);
						if(mapLdevList != null){
							// マッピングLDEVの名称を抽出
							for(EXDLDEVInfoDetail mapLdev : mapLdevList){
								SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
								ldevIndex.setLdevIndex(mapLdev.getSLDKC(), mapLdev.getSCU(), mapLdev.getSLDEV());
								// Relies on ldevNameList having been sorted just before this loop;
								// searching an unsorted list gives undefined positions.
								int search = Collections.binarySearch(ldevNameList, ldevIndex);
								String ldevName = ldevNameList.get(search).getStrNickname();
								RJiResourceName resourceName = new RJiResourceName();
								resourceName.setNumber(SJctrCVSUtility.getLdevNumber(ldevIndex));
								resourceName.setType(1);
								resourceName.setName(ldevName);
								resourceNameList.add(resourceName);
							}
						}
					}
					// 全部成功した場合のみ、デバイス名付与
					if(addVolSuccess) {
						// デバイス名付与APIのIDLを生成
						setLdevNameResult = RESULT_NORMAL;
						// Naming counts as run once all volumes succeed, even when no mapped LDEV
						// yields a name and no request is sent.
						if(resourceNameList.size() > 0) {
							RJiRESOURCEsetName_IN applyData = new RJiRESOURCEsetName_IN();
							RJiResourceName[] apply = new RJiResourceName[resourceNameList.size()];
							resourceNameList.toArray(apply);
							applyData.setResourceName(apply);
							addList.add(applyData);
							// デバイス名付与
							ArrayList<Object> applyList = new ArrayList<Object>(addList.size());
							applyList.addAll(addList);
							SJctrLogUty.info(title, "applyStart", "Apply Start!! (RJiRESOURCEsetName)");
							setNameResultObject = supplier.applyStart(getLockId(),applyList);
							SJctrLogUty.info(title, "applyStart", "Apply End!! (RJiRESOURCEsetName)");

							if(setNameResultObject == null) {
								delegateErc = RESULT_INVALID_DATA;
							} else if(setNameResultObject instanceof RJiRESOURCEsetName_OUT) {
								RJiRESOURCEsetName_OUT setNameOut = 
									(RJiRESOURCEsetName_OUT)setNameResultObject;
								// Keeps the first entry whose error[1] is nonzero. For example,
								// entries with error[1] values 0, 12 and 34 leave
								// setLdevNameResult at 12.
								for(int index = 0; index < setNameOut.result.length; index++) {
									int[] error = setNameOut.result[index].getError();
									if(error[1] != 0) {
										setLdevNameResult = error[1];
										break;
									}
								}
							}
						}
					}
					// Reached whenever the reply had volumes, whether or not all of them
					// succeeded; the per-volume errors are built there.
					setApplyResult(resultObject);
					return;
				} else {
					delegateErc = RESULT_INVALID_DATA;
				}
			}else {
				delegateErc = RESULT_INVALID_DATA;
			}
			// Only reached for a null, empty or unexpected add reply.
			setError(new SJctrError(6, 22, delegateErc));
		} catch(Exception e) {
			SJctrLogUty.info(title,"applyStart", "exception", e);
			SJctrError result = SJctrError.parseError(e);
	
			setError(result);  // 例外発生のAPI情報設定
		}
	}

	/**
	 * Builds per-volume errors and one summary error. A volume with a nonzero result gets (6, 5,
	 * result). A successful volume gets an entry only when naming did not succeed: (6, 22) if
	 * naming never ran, or (30, 5) with the naming code. Distinct codes are gathered in a set: an
	 * empty set gives RESULT_NORMAL, one code gives that code, and more than one gives
	 * RESULT_REPRESENT_ERROR.
	 */
	@Override
	protected void setApplyResult(Object resultObject) {
		int delegateErc = RESULT_NORMAL;
		int errfunc = 6;
		int errmodule = 22;

		if(resultObject == null) {
			delegateErc = RESULT_INVALID_DATA;
		} else if(resultObject instanceof EXDsetAddVolumeForEXD_OUT) {
			EXDsetAddVolumeForEXD_OUT out = 
				(EXDsetAddVolumeForEXD_OUT)resultObject;
			EXDAddVolumeForEXD[] data = out.getAllAddVolumeForEXD();
			if(data.length > 0) {
				HashSet<Integer> errSet = new HashSet<Integer>(data.length);
				resultData = new ArrayList<SJctrError>(data.length);
				for(int index = 0; index < data.length; index++) {
					EXDAddVolumeForEXD oneData = data[index];
					
					int addVolResult = oneData.getResult();
					// The key is built from the reply's FB4 and PG values, so each error can be
					// matched to its volume.
					SJmoPgIndex pgIndex = new SJmoPgIndex();
					pgIndex.setFB4(oneData.getPGInfo().getIFB4());
					pgIndex.setPG(oneData.getPGInfo().getIPG());
					if(addVolResult == RESULT_NORMAL) {
						// When an earlier volume failed, naming never ran, so every successful
						// volume also gets a NOTEXECUTED entry.
						if(setLdevNameResult != RESULT_NORMAL) {
							if(setLdevNameResult == RESULT_SETLDEVNAME_NOTEXECUTED) {
								SJctrAddExtVolError applyResult = new SJctrAddExtVolError(6, 22, setLdevNameResult, pgIndex);
								resultData.add(applyResult);
							}else {
								SJctrAddExtVolError applyResult = new SJctrAddExtVolError(30, 5, setLdevNameResult, pgIndex);
								resultData.add(applyResult);
							}
							
							errSet.add(Integer.valueOf(setLdevNameResult));
						}
					} else {
						SJctrAddExtVolError applyResult = new SJctrAddExtVolError(6, 5, addVolResult, pgIndex);
						resultData.add(applyResult);
						errSet.add(Integer.valueOf(addVolResult));
					}
				}
				if(errSet.size() == 0) {
					delegateErc = RESULT_NORMAL;
				} else if(errSet.size() == 1) {
					// The function is chosen from setLdevNameResult, not from the entry that
					// produced the code. Example: all volumes fail with X, so naming never ran,
					// giving (6, 5, X). All succeed and naming fails with Y, giving (30, 5, Y).
					if(setLdevNameResult == RESULT_SETLDEVNAME_NOTEXECUTED) {
						errfunc = 6;
						errmodule = 5;
					} else {
						errfunc = 30;
						errmodule = 5;
					}
					Object[] errArray = errSet.toArray();
					delegateErc = ((Integer)errArray[0]).intValue();
				} else {
					//ERC=106039 共通機能エラー
					errfunc = 201;
					delegateErc = RESULT_REPRESENT_ERROR;
				}
			} else {
				// An empty array or an unexpected reply gives (6, 22, RESULT_INVALID_DATA) and
				// leaves resultData unchanged.
				delegateErc = RESULT_INVALID_DATA;
			}
		} else {
			delegateErc = RESULT_INVALID_DATA;
		}
		SJctrError result = new SJctrError(errfunc, errmodule, delegateErc);
		setError(result);
		
	}

	/**
	 * Returns the list built by setApplyResult; it stays null until that has run with a non-empty
	 * reply.
	 */
	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}
	
	@Override
	public boolean hasApplyResult() {
		return true;
	}

	/**
	 * Adds 40 per started block of 800 volumes and 6 per started block of 2048 map keys. For
	 * example, 1000 volumes and 2049 keys give (1000/800+1)*40 = 80 plus 2*6 = 12, for 92.
	 * volumeTime adds a block even at exact multiples (800 volumes give 80), while an empty map
	 * adds 0.
	 */
	@Override
	public int getLeadTime() {
		int leadTime = 0;
		//外部ボリューム数による所要時間
		int volumeTime = (exdVolList.size() / 800 + 1) * 40;
		//LDEVマップのエントリ数による所要時間
		int ldevTime = 0;
		if(ldevMap.size() % 2048 == 0){
			ldevTime = (ldevMap.size()/2048) * 6;
		}else{
			ldevTime = (ldevMap.size()/2048 + 1) * 6;
		}
		
		leadTime = volumeTime + ldevTime;
		
		return leadTime;
	}
	
	/**
	 * set処理に必要な情報を設定する。<br>
	 * スレッド処理前に設定すること。<br>
	 * @param exdVolList			作成する外部ボリューム
	 * @param exdPathList			作成する外部パスグループ
	 * @param targetPortMgr			ターゲットポートマネージャー
	 * @param subsystemMgr			サブシステムマネージャー
	 * @param ldevMap				外部ボリュームの識別子ごとのマッピングLDEV
	 * @param ldevNameList			LDEVの名称リスト
	 */
	public void setApplyData(List<SJmoExdVolumeInfo> exdVolList, List<SJctrExdPathGroupPhysicalPathInfoTableKey> exdPathList,
		SJmoExdTargetPortInfoMgr targetPortMgr, SJmoExdSubsystemInfoMgr subsystemMgr,
		Map<String,List<EXDLDEVInfoDetail>> ldevMap, List<SJmoLdevNicknameInfo> ldevNameList ){
		
		// The lists and map are held by reference, so the in-place sort of ldevNameList in
		// applyStart is also seen by the caller's list.
		this.exdVolList = exdVolList;
		this.exdPathList = exdPathList;
		this.targetPortMgr = targetPortMgr;
		this.subsystemMgr = subsystemMgr;
		this.ldevMap = ldevMap;
		this.ldevNameList = ldevNameList;
	}

}
