/*
 * Implements the wizard step that disconnects external physical paths, starting from a path list
 * the sub-wizard puts in the cache. getModelDirect requests nine model kinds. checkStartData
 * checks the incoming selection. checkConstructData reads the fetched managers back through
 * checkModelData and checks each selected path for existence, a single port kind, a known target
 * port and resource-group usability, then raises an error dialog that lists the failures.
 * checkEndData expands the selection by initiator port or by target WWN, following
 * byTargetDataModel, checks the expanded paths again and caches confirmation data. checkModelData
 * fills the manager fields and unusable lists that checkEndData reads, so checkConstructData must
 * run before checkEndData.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmWizardDataController;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPhysicalPathManager;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathStatusInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathStatusInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

public class SJctrDiscnctExtPathsDC extends SJctrUvmWizardDataController
{
	/**
	 * Screen ID used by the no-argument constructor; a subclass can pass another ID through the
	 * int constructor.
	 */
	private static final int DISP_ID = 0x01101001;
	
	/**
	 * Key under which initDataModel registers byTargetDataModel; it is protected so subclasses can
	 * use the same key.
	 */
	protected static final String KEY_DISCONNECTINFO = "COM_DISCONNECTINFO";
	/**
	 * Key of the table model read from the parent wizard's data controller; that table goes to the
	 * error dialog controller together with the error rows.
	 */
	private static final String KEY_TABLE = "COM_TABLE";

	public final static String TITLE = "DISP_DI100S_TITLE";
	
	/**
	 * Paths the caller selected, taken from the cache in checkConstructData. The field is null
	 * until then and is the input to both the validation and the expansion in
	 * getTargetPhysicalPathList.
	 */
	List<SJmoExdPhysicalPathInfo> exdPhysicalPathList = null;
	/**
	 * Manager lists filled from the cache by checkModelData. The checks read only their first
	 * element, while createConfirmData passes several of the lists on whole.
	 */
	List<SJmoExdPhysicalPathInfoMgr> exdPhysicalPathMgrList = null;
	List<SJmoExdTargetPortInfoMgr> exdTargetPortMgrList = null;
	List<SJmoExdPathGroupInfoMgr> exdPathGrpMgrList = null;
	List<SJmoExdSubsystemInfoMgr> exdSubsystemMgrList = null;
	List<SJmoExdProfileInfoMgr> exdProfileMgrList = null;
	List<SJmoPortDetail> portDetailList = null;
	List<SJmoExdPathStatusInfoMgr> exdPathStatusMgrList = null;
	/**
	 * First volume manager and the resource-group helper built from the first resource-group
	 * record; both are set at the end of checkModelData.
	 */
	SJmoExdVolumeInfoMgr exdVolMgr = null;
	SJctrResourceGroupUtility rsgUtil = null;

	//RSG関連
	protected List<SJmoPortIndex> unUsablePortList = Collections.emptyList();
	/**
	 * This list and the port list above hold the parity groups and ports the resource-group helper
	 * reports as unusable. Collections.binarySearch needs them sorted in the natural ordering of
	 * their index types. While they keep their empty defaults, every path passes both isUsable
	 * checks.
	 */
	protected List<SJmoPgIndex> unUsablePgList = Collections.emptyList();

	/**
	 * Holds the user's choice between expanding by ports and expanding by WWNs; created in
	 * initDataModel.
	 */
	private SJctrByTargetDataModel byTargetDataModel = null;
	//MSGID
	public static int RESULT_NORMAL = 0;
	/**
	 * Message IDs given to SJctrError. RESULT_NORMAL means no error and is also the starting code
	 * of error objects that are filled in later. The _PATH2 and _WWN2 codes are used only in
	 * getTargetPhysicalPathList, chosen by the expansion mode; the plain RSGPORT and RSGPG codes
	 * are used only by checkRsg.
	 */
	public static int DISCNCTEXTPATHS_NOT_FOUND_PARAM = 0x0001A1F9;
	public static int DISCNCTEXTPATHS_NOT_FOUND_MODEL = 0x0001A20A;
	public static int DISCNCTEXTPATHS_NOT_EQUIP_PATH = 0x0001A01E;
	public static int DISCNCTEXTPATHS_NOT_EQUIP_TARGET = 0x0001A020;
	public static int DISCNCTEXTPATHS_UNUSABLE_RSGPORT = 0x00019B33;
	public static int DISCNCTEXTPATHS_UNUSABLE_RSGPG = 0x00019B3B;
	public static int DISCNCTEXTPATHS_UNUSABLE_RSGPORT_WWN2 = 0x00019B39;
	public static int DISCNCTEXTPATHS_UNUSABLE_RSGPG_WWN2 = 0x00019B3A;
	public static int DISCNCTEXTPATHS_UNUSABLE_RSGPORT_PATH2 = 0x00019B3C;
	public static int DISCNCTEXTPATHS_UNUSABLE_RSGPG_PATH2 = 0x00019B3D;
	public static int DISCNCTEXTPATHS_SELECT_PORT_KIND_MIX = 0x0003215D;
	
	/**
	 * Delegates with the default screen ID.
	 */
	public SJctrDiscnctExtPathsDC() throws SJcException
	{
		this( DISP_ID );
	}

	public SJctrDiscnctExtPathsDC( int aDispID ) throws SJcException
	{
		super( aDispID );

		// Registers the data models, then the path manager, once the base controller is built.
		initDataModel();
		initManager();
	}

	@Override
	public String getDispName()
	{
		// Title text comes from the guidance resources, looked up under the "UVM" group with the
		// TITLE key.
		return getComUtility().getGuidance( "UVM", TITLE );
	}

	/**
	 * Registers the selection model and a new footer model. makeDataModel fetches the footer back
	 * with the same "COM_FOOTER" string, so the two keys must match.
	 */
	protected void initDataModel()
	{
		byTargetDataModel = new SJctrByTargetDataModel();
		addDataObjectModel( KEY_DISCONNECTINFO, byTargetDataModel );
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	@Override
	public void makeDataModel()
	{
		super.makeDataModel();

		SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel("COM_FOOTER");
		// The cast depends on initDataModel having registered an SJctrFooterDataModel under this
		// key.
		SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		//  ラジオボタンが変更された場合はエラーチェックを行わずに Finishボタン有効化・無効化を行う
		finishButton.setChangeCheck(false);

	}

	/**
	 * Rejects a missing, empty or mixed selection before any model data is read. Every element
	 * must be an SJmoExdPhysicalPathInfo, so for example [path, path, other object] fails with
	 * NOT_FOUND_PARAM. Failure is thrown as SJcException; the method returns true on success and
	 * never returns false.
	 */
	@Override
	public boolean checkStartData()
	{
		boolean ret = true;

		int errorCode = RESULT_NORMAL;
		List<?> targetList = getCache(SJctrDiscnctExtPathsSubWizard.DISCNCT_EXT_PATHS_DATA );
		if( targetList == null || targetList.size() == 0 )
		{
			errorCode = DISCNCTEXTPATHS_NOT_FOUND_PARAM;
		}
		else
		{
			for( Object targetObj : targetList )
			{
				if ( ! (targetObj instanceof SJmoExdPhysicalPathInfo ))
				{
					errorCode = DISCNCTEXTPATHS_NOT_FOUND_PARAM;
				}
			}
		}

		if( errorCode != RESULT_NORMAL )
		{

			SJctrError err = new SJctrError(
					6,
					22,
					errorCode
					);
			SJcException exp = err.createException();
			throw exp;
		}
		return ret;
	}

	@Override
	public boolean checkConstructData()
	{
		boolean ret = true;
		List<?> dat = (List<?>) getCache(SJctrDiscnctExtPathsSubWizard.DISCNCT_EXT_PATHS_DATA );
		// The cast is unchecked; checkStartData is what verified the element types.
		exdPhysicalPathList = (List<SJmoExdPhysicalPathInfo>)dat;

		//モデルデータの取得
		checkModelData();

		// checkModelData either fills every manager field or throws. The lists read with get(0)
		// below were all checked to be non-empty there.
		SJctrDataController parentDC = this.getWizardWindow().getParentDC();
		SJctrTableDataModel parentTbl = (SJctrTableDataModel) parentDC.getDataObjectModel(KEY_TABLE);

		// エラーデータ
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(exdPhysicalPathList.size());
		// Every selected path's ID must still resolve in the first physical-path manager, and an
		// empty manager marks every path missing. Each miss adds a NOT_EQUIP_PATH row and clears
		// ret, but the loop goes on so that all misses are listed.
		SJmoExdPhysicalPathInfoMgr physicalPathMgr = exdPhysicalPathMgrList.get(0);
		//イニシエーター種別チェック
		Set<Boolean> chkPortKindSet = new HashSet<Boolean>();
		for( SJmoExdPhysicalPathInfo exdPhysicalPath : exdPhysicalPathList )
		{
			//外部パス存在チェック
			boolean result = true;
			if( physicalPathMgr.getAlExdPhysicalPathInfo().size() == 0 )
			{
				result = false;
			}
			else
			{
				int exdPhysicalPathId =  exdPhysicalPath.getRmiExdPhysicalPathInfo().getId();
				SJmoExdPhysicalPathInfo moExdPhysicalPath = physicalPathMgr.getExdPhysicalPathInfo(exdPhysicalPathId);
				if( moExdPhysicalPath == null )
				{
					result = false;
				}
			}

			if( !result )
			{
				ret = false;
				SJctrError errInfo = new SJctrError(
						6,
						22,
						DISCNCTEXTPATHS_NOT_EQUIP_PATH
						);
				SJctrErrorColumnData errData = new SJctrErrorColumnData(exdPhysicalPath,errInfo);
				errList.add(errData);
			}

			// A port kind is recorded only when port details for the path are found; paths without
			// details add nothing to the set.
			SJmoPortDetail portDtl = SJctrExtUtility.getPortDtlFromPhysicalPathInfo(exdPhysicalPath, portDetailList);
			if( portDtl != null ){
				chkPortKindSet.add(SJctrPortUtility.isIscsiPort(portDtl));
			}
		}

		//ポート種別チェック
		if( chkPortKindSet.size() != 1 ){
			// The set holds isIscsiPort results, so its size is 1 only when every found port has
			// the same kind. Mixed kinds give {true, false}, size 2; no found details give size 0.
			// Both cases throw at once, and any rows collected above are not shown.
			SJctrError errInfo = new SJctrError(
					6,
					22,
					DISCNCTEXTPATHS_SELECT_PORT_KIND_MIX
					);
			SJcException exp = errInfo.createException();
			throw exp;
		}
		//WWN存在チェック
		if( ret )
		{
			// Runs only when every path exists. Each path's target port ID must resolve in the
			// first target-port manager, and misses are collected as NOT_EQUIP_TARGET rows.
			SJmoExdTargetPortInfoMgr targetPortMgr = exdTargetPortMgrList.get(0);
			for( SJmoExdPhysicalPathInfo exdPhysicalPath : exdPhysicalPathList )
			{
				boolean result = true;

				if( targetPortMgr.getAlExdTargetPortInfo().size() == 0 )
				{
					result = false;
				}
				else
				{
					int wwnId = exdPhysicalPath.getRmiExdPhysicalPathInfo().referTargetPortId();
					SJmoExdTargetPortInfo moExdTargetPortInfo = targetPortMgr.getExdTargetPortInfo(wwnId);
					if( moExdTargetPortInfo == null )
					{
						result = false;
					}
				}

				if( !result )
				{
					ret = false;
					SJctrError errInfo = new SJctrError(
							6,
							22,
							DISCNCTEXTPATHS_NOT_EQUIP_TARGET
							);
					SJctrErrorColumnData errData = new SJctrErrorColumnData(exdPhysicalPath,errInfo);
					errList.add(errData);
				}
			}
		}

		//RSGチェック
		if( ret )
		{
			// Runs only when the earlier checks passed. Each path gets its own error object
			// starting at the normal code, and checkRsg overwrites that code on failure. A fresh
			// object is needed because each error row keeps the object it was given.
			SJmoExdPathGroupInfoMgr pathGrpMgr = exdPathGrpMgrList.get(0);
			List<SJmoExdPathGroupInfo> pathGrpList = pathGrpMgr.getAlExdPathGroupInfo();
			for( SJmoExdPhysicalPathInfo exdPhysicalPath : exdPhysicalPathList )
			{
				SJctrError errInfo = new SJctrError(
						6,
						22,
						RESULT_NORMAL
						);

				if( !checkRsg(
						exdPhysicalPath,
						exdVolMgr,
						pathGrpList,
						rsgUtil,
						errInfo))
				{
					ret = false;
					SJctrErrorColumnData errData = new SJctrErrorColumnData(exdPhysicalPath,errInfo);
					errList.add(errData);
				}
			}
		}


		// エラーがあれば、エラー画面付きの例外を送出して終了
		if( !ret )
		{
			// Creates the error dialog controller and hands it the parent table and every
			// collected row. The exception comes from the representative error the controller
			// picks for argument 5, and the dialog is attached to it through setErrDisp.
			SJctrRelatedDispDataObject rel = createDialog( SJctrErrorDataController.class, null );
			SJctrErrorDataController errDc = (SJctrErrorDataController)getOwner().getDataController(rel);
			errDc.setParameter( parentTbl, errList );

			SJctrError representErrorInfo=errDc.getRepresentativeError(errList,5);
			SJcException exp=representErrorInfo.createException();
			exp.setErrDisp(rel);

			throw exp;
		}

		return ret;
	}

	/**
	 * 処理に必要なモデルデータを取得し、存在をチェックする。
	 */
	protected void checkModelData()
	{
		// Reads the cached model lists in a fixed order and stops at the first one that is null or
		// empty, logging only that one. Any miss throws NOT_FOUND_MODEL. The nine kinds read here
		// match the nine requests in getModelDirect.
		boolean result = true;

		// These defaults are replaced before use, because the code after the chain is reached only
		// when every read succeeded.
		List<SJmoExdVolumeInfoMgr> exdVolMgrList = Collections.emptyList();
		List<?> rsgInfoList = Collections.emptyList();

		exdPhysicalPathMgrList = (List<SJmoExdPhysicalPathInfoMgr> )getCache(SJmoGetExdPhysicalPathInfoMgr.class);
		if (exdPhysicalPathMgrList == null || exdPhysicalPathMgrList.isEmpty() )
		{
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkModelData", "SJmoExdPhysicalPathInfoMgr is null or Empty." );
			result = false;
		}
		else
		{
				exdTargetPortMgrList = (List<SJmoExdTargetPortInfoMgr> )getCache(SJmoGetExdTargetPortInfoMgr.class);
				if (exdTargetPortMgrList == null || exdTargetPortMgrList.isEmpty() )
				{
					SJctrLogUty.warn(this.getClass().getSimpleName(), "checkModelData", "SJmoExdTargetPortInfoMgr is null or Empty." );
					result = false;
				}
				else
				{
					exdPathGrpMgrList = (List<SJmoExdPathGroupInfoMgr> )getCache(SJmoGetExdPathGroupInfoMgr.class);
					if (exdPathGrpMgrList == null || exdPathGrpMgrList.isEmpty() )
					{
						SJctrLogUty.warn(this.getClass().getSimpleName(), "checkModelData", "SJmoExdPathGroupInfoMgr is null or Empty." );
						result = false;
					}
					else
					{
						exdSubsystemMgrList = (List<SJmoExdSubsystemInfoMgr> )getCache(SJmoGetExdSubsystemInfoMgr.class);
						if (exdSubsystemMgrList == null || exdSubsystemMgrList.isEmpty() )
						{
							SJctrLogUty.warn(this.getClass().getSimpleName(), "checkModelData", "SJmoExdSubsystemInfoMgr is null or Empty." );
							result = false;
						}
						else
						{
							exdProfileMgrList = (List<SJmoExdProfileInfoMgr> )getCache(SJmoGetExdProfileInfoMgr.class);
							if (exdProfileMgrList == null || exdProfileMgrList.isEmpty() )
							{
								SJctrLogUty.warn(this.getClass().getSimpleName(), "checkModelData", "SJmoExdProfileInfoMgr is null or Empty." );
								result = false;
							}
							else
							{
								portDetailList = (List<SJmoPortDetail> )getCache(SJmoGetPortDetail.class);
								// Unlike the other lists, port details only have to be non-null.
								// An empty list passes here, but checkConstructData then records
								// no port kinds and throws the port-kind mix error.
								if (portDetailList == null)
								{
									SJctrLogUty.warn(this.getClass().getSimpleName(), "checkModelData", "SJmoPortDetail is null or Empty." );
									result = false;
								}
								else
								{
									exdPathStatusMgrList = (List<SJmoExdPathStatusInfoMgr> )getCache(SJmoGetExdPathStatusInfoMgr.class);
									if (exdPathStatusMgrList == null || exdPathStatusMgrList.isEmpty() )
									{
										SJctrLogUty.warn(this.getClass().getSimpleName(), "checkModelData", "SJmoExdPathStatusInfoMgr is null or Empty." );
										result = false;
									}
									else
									{
										//ボリューム情報
										exdVolMgrList = (List<SJmoExdVolumeInfoMgr>) getCache(SJmoGetExdVolumeInfoMgr.class);
										if (exdVolMgrList == null || exdVolMgrList.size() == 0 )
										{
											SJctrLogUty.warn(this.getClass().getSimpleName(), "checkModelData", "SJmoExdVolumeInfoMgr is null or Empty." );
											result = false;
										}
										else
										{
											//RSGデータ
											rsgInfoList = (List<?>)getCache(SJmoGetRSGgetAllRsgs.class);
											if(rsgInfoList == null || rsgInfoList.size() == 0)
											{
												SJctrLogUty.warn(this.getClass().getSimpleName(), "checkModelData", "SJmoRSGgetAllRsgs is null or Empty.");
												result = false;
											}
										}
									}
								}
							}
						}
					}
				}
		}
		if (!result)
		{
			SJctrError err = new SJctrError(
					6,
					22,
					DISCNCTEXTPATHS_NOT_FOUND_MODEL
					);
			SJcException exp = err.createException();
			throw exp;
		}

		// With every list present, takes the first volume manager, builds the helper from the
		// first resource-group record and derives the unusable port and parity-group lists.
		exdVolMgr = exdVolMgrList.get(0);
		rsgUtil = new SJctrResourceGroupUtility(getOwner(), (SJmoRSGgetAllRsgs)rsgInfoList.get(0));
		unUsablePortList = SJctrExtUtility.getImpossibleExdPortList(exdPhysicalPathMgrList.get(0), rsgUtil);
		unUsablePgList = SJctrExtUtility.getImpossibleExdPgList(exdVolMgr,rsgUtil);

	}

	/**
	 * Always returns true; failures come out as exceptions from getTargetPhysicalPathList.
	 */
	@Override
	public boolean checkEndData()
	{
		boolean ret = true;
		List<SJmoExdPhysicalPathInfo> targetPhysicalPathInfoList= getTargetPhysicalPathList();

		createConfirmData(targetPhysicalPathInfoList);

		return ret;
	}

	//切断対象のパスのリストを取得する
	protected List<SJmoExdPhysicalPathInfo> getTargetPhysicalPathList()
	{
		// Expands the selection by the chosen mode, then checks resource-group usability of every
		// resulting path and throws on the first failing one.
		List<SJmoExdPhysicalPathInfo> targetPhysicalPathInfoList = Collections.emptyList();
		//ターゲットの状態
		if( byTargetDataModel.isSelectPorts() )
		{
			targetPhysicalPathInfoList = getPhysicalPathInfoByPorts( exdPhysicalPathList );
		}
		else if( byTargetDataModel.isSelectWwns() )
		{
			targetPhysicalPathInfoList = getPhysicalPathInfoByWwns( exdPhysicalPathList );
		}
		else
		{
			// With neither option selected the list is empty, so nothing is checked and the
			// confirmation data carries no paths.
			targetPhysicalPathInfoList = new ArrayList<SJmoExdPhysicalPathInfo>(0);
		}

		//RSGチェック
		SJmoExdPathGroupInfoMgr pathGrpMgr = exdPathGrpMgrList.get(0);
		List<SJmoExdPathGroupInfo> pathGrpList = pathGrpMgr.getAlExdPathGroupInfo();
		// One error object is enough here because the first failure throws straight away.
		SJctrError errInfo = new SJctrError(
				6,
				22,
				RESULT_NORMAL
				);

		// The expanded list can hold paths the user did not select, which checkConstructData never
		// checked. The port check runs before the parity-group check. For example, a path on an
		// unusable port gives RSGPORT_PATH2 in ports mode and RSGPORT_WWN2 in WWN mode.
		for(SJmoExdPhysicalPathInfo physicalPath : targetPhysicalPathInfoList)
		{
			if (byTargetDataModel.isSelectPorts() )
			{
				if( !isUsablePhysicalPathAtPort(physicalPath, rsgUtil) )
				{
					errInfo.setError(DISCNCTEXTPATHS_UNUSABLE_RSGPORT_PATH2);
					SJcException exp = errInfo.createException();
					throw exp;
				}
				if( !isUsablePhysicalPathAtExtVol(physicalPath, exdVolMgr, pathGrpList, rsgUtil))
				{
					errInfo.setError(DISCNCTEXTPATHS_UNUSABLE_RSGPG_PATH2);
					SJcException exp = errInfo.createException();
					throw exp;
				}

			}
			else
			{

				if( !isUsablePhysicalPathAtPort(physicalPath, rsgUtil) )
				{
					errInfo.setError(DISCNCTEXTPATHS_UNUSABLE_RSGPORT_WWN2);
					SJcException exp = errInfo.createException();
					throw exp;
				}

				if( !isUsablePhysicalPathAtExtVol(physicalPath, exdVolMgr, pathGrpList, rsgUtil))
				{
					errInfo.setError(DISCNCTEXTPATHS_UNUSABLE_RSGPG_WWN2);
					SJcException exp = errInfo.createException();
					throw exp;
				}
			}
		}

		return targetPhysicalPathInfoList;
	}

	/**
	 * 確認データモデルを作成
	 * @param targetPhysicalPathInfoList 対象の外部パス情報リスト
	 */
	protected void createConfirmData(List<SJmoExdPhysicalPathInfo> targetPhysicalPathInfoList)
	{

		// Bundles the expanded paths with the subsystem, profile and target-port managers and the
		// port details. The bundle is cached as a single-element list under its own class key.
		SJctrMainteExtPathsConfirmData confirmData = new SJctrMainteExtPathsConfirmData();

		confirmData.setExdPhysicalPathInfo(targetPhysicalPathInfoList);
		confirmData.setExdSubsystemInfoMgr(exdSubsystemMgrList);
		confirmData.setExdProfileInfoMgr(exdProfileMgrList);
		confirmData.setExdTargetPortInfoMgr(exdTargetPortMgrList);
		confirmData.setPortDetail(portDetailList);

		List<SJctrMainteExtPathsConfirmData> confirmDataList = new ArrayList<SJctrMainteExtPathsConfirmData>();
		confirmDataList.add( confirmData );

		putCache( SJctrMainteExtPathsConfirmData.class, confirmDataList );
	}

	/**
	 * Returns every path on each initiator port that the selection uses, adding each port's paths
	 * only once. For selected paths on ports 3, 3 and 5, the result is all paths of port 3
	 * followed by all paths of port 5, and the second port-3 entry adds nothing.
	 */
	protected List<SJmoExdPhysicalPathInfo>  getPhysicalPathInfoByPorts(
			List<SJmoExdPhysicalPathInfo> physicalPathinfoList)
	{

		HashSet<Integer> port = new HashSet<Integer>(physicalPathinfoList.size());
		List<SJmoExdPhysicalPathInfo> retList =  new ArrayList<SJmoExdPhysicalPathInfo>();
		SJmoExdPhysicalPathInfoMgr	physicalPathMgr = exdPhysicalPathMgrList.get(0);

		for(SJmoExdPhysicalPathInfo pathInfo : physicalPathinfoList)
		{
			int portId = pathInfo.getRmiExdPhysicalPathInfo().referInitiatorPortId();
			List<SJmoExdPhysicalPathInfo> getList = physicalPathMgr.getAlPhysicalPathInfoOfInitiatorPortId(portId);

			if(!port.contains(portId))
			{
				retList.addAll(getList);
			}
			port.add(portId);
		}
		return retList;
	}

	/**
	 * Works like getPhysicalPathInfoByPorts but groups by target port ID. For selected paths on
	 * WWN IDs 7 and 7, only one copy of WWN 7's paths is returned.
	 */
	private List<SJmoExdPhysicalPathInfo>  getPhysicalPathInfoByWwns(
			List<SJmoExdPhysicalPathInfo> physicalPathinfoList)
	{

		HashSet<Integer> wwn = new HashSet<Integer>(physicalPathinfoList.size());
		List<SJmoExdPhysicalPathInfo> retList =  new ArrayList<SJmoExdPhysicalPathInfo>();
		SJmoExdPhysicalPathInfoMgr	physicalPathMgr = exdPhysicalPathMgrList.get(0);

		for(SJmoExdPhysicalPathInfo pathInfo : physicalPathinfoList)
		{
			int wwnId = pathInfo.getRmiExdPhysicalPathInfo().referTargetPortId();
			List<SJmoExdPhysicalPathInfo> getList = physicalPathMgr.getAlPhysicalPathInfoOfTargetPortId(wwnId);

			if(!wwn.contains(wwnId))
			{
				retList.addAll(getList);
			}
			wwn.add(wwnId);
		}
		return retList;
	}


	/**
	 * Managerを登録
	 */
	private void initManager()
	{
		// Registers the physical-path manager class with the base controller.
		addManager(SJctrPhysicalPathManager.class);
	}

	/**
	 * ModelDirect を返却するメソッド。
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect()
	{
		// Adds one request per model kind to the base set, each with a null range and an empty
		// filter list. These kinds are the cache entries checkModelData reads back, so a new model
		// dependency needs both a request here and a check there.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		//ポートリスト取得
		SJmoGetKind_IF portDetailKind = new SJmoGetPortDetail();
		SJmoGetRange_IF portDetailRange = null;
		ArrayList<SJmoSearchTerm_IF> portDetailFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect portDetailDirect = new SJmoGetDirect(portDetailKind, portDetailRange, portDetailFilterList);
		set.add(new SJctrGetDirectWrapper(portDetailDirect));

		SJmoGetKind_IF targetPortMgrKind = new SJmoGetExdTargetPortInfoMgr();
		SJmoGetRange_IF targetPortMgrRange = null;
		ArrayList<SJmoSearchTerm_IF> targetPortMgrFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect targetPortMgrDirect = new SJmoGetDirect(targetPortMgrKind, targetPortMgrRange, targetPortMgrFilterList);
		set.add(new SJctrGetDirectWrapper(targetPortMgrDirect));

		SJmoGetKind_IF physicalPathMgrKind = new SJmoGetExdPhysicalPathInfoMgr();
		SJmoGetRange_IF physicalPathMgrRange = null;
		ArrayList<SJmoSearchTerm_IF> physicalPathMgrFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect physicalPathMgrDirect = new SJmoGetDirect(physicalPathMgrKind, physicalPathMgrRange, physicalPathMgrFilterList);
		set.add(new SJctrGetDirectWrapper(physicalPathMgrDirect));

		SJmoGetKind_IF pathGrpMgrKind = new SJmoGetExdPathGroupInfoMgr();
		SJmoGetRange_IF pathGrpMgrRange = null;
		ArrayList<SJmoSearchTerm_IF> pathGrpMgrFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect pathGrpMgrDirect = new SJmoGetDirect(pathGrpMgrKind, pathGrpMgrRange, pathGrpMgrFilterList);
		set.add(new SJctrGetDirectWrapper(pathGrpMgrDirect));

		SJmoGetKind_IF subsystemMgrKind = new SJmoGetExdSubsystemInfoMgr();
		SJmoGetRange_IF subsystemMgrRange = null;
		ArrayList<SJmoSearchTerm_IF> subsystemMgrFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect subsystemMgrDirect = new SJmoGetDirect(subsystemMgrKind, subsystemMgrRange, subsystemMgrFilterList);
		set.add(new SJctrGetDirectWrapper(subsystemMgrDirect));

		SJmoGetKind_IF profileMgrKind = new SJmoGetExdProfileInfoMgr();
		SJmoGetRange_IF profileMgrRange = null;
		ArrayList<SJmoSearchTerm_IF> profileMgrFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect profileMgrDirect = new SJmoGetDirect(profileMgrKind, profileMgrRange, profileMgrFilterList);
		set.add(new SJctrGetDirectWrapper(profileMgrDirect));

		SJmoGetKind_IF pathStatusMgrKind = new SJmoGetExdPathStatusInfoMgr();
		SJmoGetRange_IF pathStatusMgrRange = null;
		ArrayList<SJmoSearchTerm_IF> pathStatusMgrFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect pathStatusMgrDirect = new SJmoGetDirect(pathStatusMgrKind, pathStatusMgrRange, pathStatusMgrFilterList);
		set.add(new SJctrGetDirectWrapper(pathStatusMgrDirect));

		SJmoGetKind_IF volMgrKind = new SJmoGetExdVolumeInfoMgr();
		SJmoGetRange_IF volMgrRange = null;
		ArrayList<SJmoSearchTerm_IF> volMgrFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect volMgrDirect = new SJmoGetDirect(volMgrKind, volMgrRange, volMgrFilterList);
		set.add(new SJctrGetDirectWrapper(volMgrDirect));

		SJmoGetKind_IF rsgKind = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF rsgRange = null;
		ArrayList<SJmoSearchTerm_IF> rsgFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect rsgDirect = new SJmoGetDirect(rsgKind, rsgRange, rsgFilterList);
		set.add(new SJctrGetDirectWrapper(rsgDirect));

		return set;
	}
	
	/**
	 * Returns false at the first failing check and records one code per path. The port check comes
	 * first, and the parity-group check runs only if the port check passes.
	 */
	private boolean checkRsg(
			SJmoExdPhysicalPathInfo physicalPath,
			SJmoExdVolumeInfoMgr exdVolMgr,
			List<SJmoExdPathGroupInfo> pathGrpList,
			SJctrResourceGroupUtility rsgUtil,
			SJctrError errInfo
			)
	{
		boolean result = true;

		if( !isUsablePhysicalPathAtPort(physicalPath, rsgUtil) )
		{
			result = false;
			errInfo.setError(DISCNCTEXTPATHS_UNUSABLE_RSGPORT);
		}
		else if( !isUsablePhysicalPathAtExtVol(physicalPath, exdVolMgr, pathGrpList, rsgUtil))
		{
			result =false;
			errInfo.setError(DISCNCTEXTPATHS_UNUSABLE_RSGPG);
		}

		return result;
	}

	/**
	 * A path is unusable when its initiator port is in unUsablePortList. The probe index carries
	 * only that port ID, narrowed to short, so a match depends on how SJmoPortIndex compares. With
	 * an empty list, the lookup is skipped.
	 */
	boolean isUsablePhysicalPathAtPort(
			SJmoExdPhysicalPathInfo physicalPath,
			SJctrResourceGroupUtility rsgUtil)
	{
		boolean result = true;

		if( !unUsablePortList.isEmpty() )
		{
			SJmoPortIndex portIndex = new SJmoPortIndex();
			//イニシエータポートID
			portIndex.setSPort((short)physicalPath.getRmiExdPhysicalPathInfo().referInitiatorPortId());
			if ( Collections.binarySearch(unUsablePortList, portIndex) >= 0 )
			{
				result = false;
			}
		}
		return result;
	}

	/**
	 * A path is unusable when any volume in any path group containing it belongs to a parity group
	 * in unUsablePgList, keyed by FB4 and PG. With an empty list, the path is usable without any
	 * lookups.
	 */
	boolean isUsablePhysicalPathAtExtVol(
			SJmoExdPhysicalPathInfo physicalPath,
			SJmoExdVolumeInfoMgr exdVolMgr,
			List<SJmoExdPathGroupInfo> pathGrpList,
			SJctrResourceGroupUtility rsgUtil
			)
	{
		boolean result = true;

		if (!unUsablePgList.isEmpty() )
		{
			SJctrExtUtility extUtil = getComUtility().getExtUtility();
			int physicalPathId = physicalPath.getRmiExdPhysicalPathInfo().getId();
			List<SJmoExdPathGroupInfo> pathGrpphysicalPathList = extUtil.getPathGroupListPhysicalPath(pathGrpList, physicalPathId);
			for(SJmoExdPathGroupInfo pathgrp : pathGrpphysicalPathList)
			{
				int pathGrpId = pathgrp.getRmiExdPathGroupInfo().getPathGroupID();
				SJmoExdVolumeInfoOnPathGroup exdVolonPathGrp = exdVolMgr.getExdVolumeInfoOnPathGroup(pathGrpId);
				List<SJmoExdVolumeInfo> exdVolInfoList = exdVolonPathGrp.getAlExdVolumeInfo();
				for(SJmoExdVolumeInfo exdVol : exdVolInfoList)
				{
					int fb4 = exdVol.getRmiExdVolumeInfo().getIFB4();
					int pg = exdVol.getRmiExdVolumeInfo().getIPG();
					SJmoPgIndex pgIndex = new SJmoPgIndex();
					pgIndex.setFB4(fb4);
					pgIndex.setPG(pg);
					// A hit ends the scan of this group's volumes. Later path groups are still
					// visited, but nothing sets result back to true.
					if( Collections.binarySearch(unUsablePgList, pgIndex) >= 0)
					{
						result = false;
						break;
					}

					if( !result )break;
				}
			}
		}
		return result;
	}
}
