package lanvivan.sn2.controller.wizard.pbtsm.com;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import lanvivan.common.Robj_interface_POOLIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.POOLIndex;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation3;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation3_IN;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation3_OUT;
import lanvivan.serverux.dataimpl.POOLgetPagesEachPolicy;
import lanvivan.serverux.dataimpl.POOLgetPagesEachPolicyInfo;
import lanvivan.serverux.dataimpl.POOLgetPagesEachPolicy_IN;
import lanvivan.serverux.dataimpl.POOLgetPagesEachPolicy_OUT;
import lanvivan.serverux.dataimpl.POOLgetPbTSMFrequencyDistributionEachLane_OUT;
import lanvivan.serverux.dataimpl.POOLgetPbTSMFrequencyDistributionInfo;
import lanvivan.serverux.dataimpl.POOLgetPbTSMFrequencyDistributionInfo2;
import lanvivan.serverux.dataimpl.POOLgetPbTSMFrequencyDistributionInfoEachLane;
import lanvivan.serverux.dataimpl.TierInfoAtCurrent;
import lanvivan.serverux.dataimpl.TierInfoPerPbTSMMonitor;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.pbtsm.tierproperty.SJctrGetPbTSMFrequencyDistributionEachLaneInfo;
import lanvivan.sn2.controller.wizard.pbtsm.tierproperty.SJctrPbTSMFrequencyDistributionInfo;
import lanvivan.sn2.controller.wizard.pbtsm.tierproperty.SJctrPoolGetAouVolRelationInfo;
import lanvivan.sn2.controller.wizard.pbtsm.tierproperty.SJctrPoolGetPagesEachPolicyInfo;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPbTSMFrequencyDistributionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/********************************************************************************
* GUI process related to the Controller
* <p>
* This is the common class that used by the Controller related to PBTSM.
*******************************************************************************/
public class SJctrPbTsmUtility {

	/*------------------------------*/
	//Parameter
	/*------------------------------*/
	/*--------*/
	// Class name
	/*--------*/
	private static final String className = "SJctrPbTsmUtility";


	/*--------*/
	// Parameter name key
	/*--------*/
	// Parameter name of data of Tier Property transitions screen 
	public static final String KEY_PBTSM_TIER_INFO = "COM_PBTSM_TIER_INFO";

	// The current firmware version of the target storage device (9.1)
	public static final int DISP_ID_V_9_1 = 2305;
	// The current firmware version of the target storage device (9.3)
	public static final int DISP_ID_V_9_3 = 2307;
	// The current firmware version of the target storage device (6.1)
	public static final int DISP_ID_V_6_1 = 1537;

	// Index of Succession information Value index of the source of the Tier Property of Pool after transition
	public static final int INDEX_OF_SUCCESSION_INFO_DISP		= 0;
	// Index of Succession information Pool ID After a transition in the HTI Pool ID index for 
	public static final int INDEX_OF_SUCCESSION_INFO_POOL_ID	= 1;
	// Index of Succession information Succession selected Vvol after the transition index for the VVOL ID of a 
	public static final int INDEX_OF_SUCCESSION_INFO_VVOL_ID	= 2;

	/*
	 * for logger
	 * FUNC : Tier Property
	 * MODULE: Controller
	 */
	private static final int FUNC_TIER_PROPERTY = 204;
	private static final int MODULE_CTR = 22;

	/*------------------------------*/
	//message ID of Log
	/*------------------------------*/

	// Logic error (level 7)
	public static final int ERR_LOGIC_ERROR_LV7  = 107001;
	// For the Model and Proxy exception
	public static final int ERR_LOGIC_ERROR_LV5  = 107002;

	// Pool is not a PBTSM pool
	public static final int ERR_NOT_PBTSM_POOL   = 105241;
	// VVOL is not a PBTSM VVOL
	public static final int ERR_NOT_PBTSM_VVOL   = 105242;

	// Failed to obtain pool number or Pool ID does not exist
	public static final int ERR_POOL_VVOL_INFO_INVALID = 105247;
	// The selected pool is not DPP
	public static final int ERR_NOT_DP_POOL = 105486;

	/*------------------------------*/
	// key list of model data
	/*------------------------------*/

	/*--------*/
	//Selection object toggle button
	/*--------*/
	public static final String KEY_SELECT_OBJECT_TOGGLE_BUTTON = "COM_SELECT_OBJECT_TOGGLE_BUTTON";
	public static final String KEY_ENTIRE_POOL = "COM_ENTIRE_POOL";
	public static final String KEY_TIERING_POLICY = "COM_TIERING_POLICY";

	/*--------*/
	//for "Tiering Policy" combo box
	/*--------*/
	public static final String KEY_TIERING_POLICY_PULLDOWNLIST = "COM_TIERING_POLICY_PULLDOWNLIST";

	/*--------*/
	//for PBTSM Frequency Distribution of Entire Pool data
	/*--------*/
	public static final String KEY_PBTSM_ENTIRE_POOL_DATA = "COM_PBTSM_ENTIRE_POOL_DATA";

	/*--------*/
	//for PBTSM Frequency Distribution of Tiering Policy data
	/*--------*/
	public static final String KEY_PBTSM_TIERING_POLICY_DATA = "COM_PBTSM_TIERING_POLICY_DATA";

	/*--------*/
	//for PBTSM Pages of Each Tiering Policy data
	/*--------*/
	public static final String KEY_PBTSM_PAGE_TIERING_POLICY_DATA = "COM_PBTSM_PAGE_TIERING_POLICY_DATA";

	/*--------*/
	//According to POOL
	/*--------*/
	//データ管理Key
	public static final String KEY_AOU_VOL_RELATION_DATA = "COM_AOU_VOL_RELATION_DATA";

	/**
	 * Tier monitor times are shown at minute precision in this pattern.
	 */
	public static final String STR_DATE_FORMAT = "yyyy/MM/dd HH:mm";
	private static final String STR_GMT = "GMT";
	
	/**
	 * These negative values are sentinels for a tier I/O count that is absent or not usable. Real
	 * counts are zero or greater.
	 */
	public static final long TIER_IO_PER_HOUR_INVALID	= -1;
	public static final long TIER_IO_PER_HOUR_ILLEGAL	= -2;

	/**
	 * This is the pool ID value that the AOU relation RMI reports for a volume that is not a
	 * target.
	 */
	private static final int AOU_VOL_ERROR_VAL = -1;

	// Error value of Pool name(ID)
	private static final String INVALID_POOLNAMEID = "?(?)";
	// When you want to Pool name(ID) format
	private static final String FORMAT_POOLNAMEID = "%s(%d)";
	
	// Error value of Tiering Policy name
	private static final String INVALID_POLICYNAME = "?(?)";
	// When you want to Tiering Policy name format
	private static final String FORMAT_POLICYNAME = "%s(%d)";


	/*------------------------------*/
	//error dialog method
	/*------------------------------*/
	/********************************************************************************
	* Generate an error dialog, throws an exception
	* <p>
	* @param iFault Error message ID
	*******************************************************************************/
	public static void SJctrErrorDialog(int iFault) {
		// This method never returns normally. It builds the exception with the Tier Property
		// function and Controller module codes and throws it, so callers can treat the code after
		// a call as unreachable.
		SJctrError  error = null;
		SJcException exception = null;
		// get the controller exception
		error = new SJctrError(FUNC_TIER_PROPERTY, MODULE_CTR, iFault);
		exception = error.createException();
		throw exception;
	}


	/*------------------------------*/
	//The name and Pool ID in the case of arranged in the format of the method
	/*------------------------------*/

	//get Bean class and return Pool name, Pool id for display.
	public static String getPoolNameId(SJmoPoolNameInfo poolNameInfo) {
		// A null bean gives "?(?)". A null name gives "?(id)", for example "?(5)".
		String	strRet = INVALID_POOLNAMEID;
		if(null != poolNameInfo) {
			int	sPoolId = poolNameInfo.getPoolId();
			String	strPoolName = poolNameInfo.getStrName();
			if(null == strPoolName) {
				strPoolName = "?";
			}
			strRet = String.format(FORMAT_POOLNAMEID, strPoolName, sPoolId);
		}
		return strRet;
	}

	//Get Bean class and return LDEV Name for display.
	public static String getLdevName(SJmoLdevNicknameInfo ldevNickNameInfo) {
		// A null bean or a null nickname both show as "?".
		String	strRet = "?";
		if(null != ldevNickNameInfo) {
			String	strNickname = ldevNickNameInfo.getStrNickname();
			if(null != strNickname) {
				strRet = strNickname;
			}
		}
		return strRet;
	}

	//get Bean class and return Policy name, Pool id for display.
	public static String getTieringPolicyNameLabel(SJmoPoolTieringPolicy policy) {
		String	strRet = SJctrPbTsmUtility.INVALID_POLICYNAME;
		if(null != policy) {
			short	sPolicyId = policy.getPolicyId();
			String	strPolicyName = policy.getStrPolicyName();
			if(null == strPolicyName) {
				strPolicyName = "?";
			}
			// The short policy ID is boxed for %d. Example: name "Level1" and ID 1 give
			// "Level1(1)".
			strRet = String.format(SJctrPbTsmUtility.FORMAT_POLICYNAME, strPolicyName, sPolicyId);
		}
		return strRet;
	}

	/*------------------------------*/
	//Capacity-related method
	/*------------------------------*/

	/********************************************************************************
	* Translate the GUI format of the capacity
	* 
	* @param  SJctrComUtility util
	* @param  lCapacity capacity in KB
	* @param  unit display unit
	* @return GUI format actual capacity of Tier
	*******************************************************************************/
	public static String getTierCapacity(SJctrComUtility util, long lCapacity, SJctrCapacityUtility.UNIT unit){
		SJctrCapacityUtility capUtil = util.getCapacityUtility(); 
		// Block unit conversion
		long lBlock = capUtil.valueOf(lCapacity, SJctrCapacityUtility.UNIT.KB);
		// The actual capacity of the Tier
		String strCapacity = capUtil.toString(lBlock, unit);
		return strCapacity;
	}

	//Initialize the Tier data
	public static void initializeTierData(SJctrSimpleDataModel dataModel, String key, String value) {
		// Exactly three tiers are assumed. The keys become key+"1" through key+"3".
		for(int iTier = 0; iTier < 3; iTier++){
			dataModel.getManageData().setData(key + String.valueOf(iTier + 1), value);
		}
	}

	//If Tier does not exist, guidance data of being set.
	public static void makeUnmountedTierData(SJctrSimpleDataModel dataModel, String key, String value) {
		SJmoPoolDetail poolDetail = getPoolDetail(dataModel.getDataController());
		// Tiers from the pool's tier count up to 3 get the placeholder. Example: 2 mounted tiers
		// fill only key+"3". A count of 3 or more writes nothing.
		int numTier = poolDetail.getAlTierInfo().size();
		// Less than 3 line loop
		for(int iTier = numTier; iTier < 3 ; iTier++) {
			// Set the index string
			dataModel.getManageData().setData(key + String.valueOf(iTier + 1), value);
		}
	}

	//If Tier does not exist, guidance data of being set.
	public static void makeUnmountedTierRmiData(TierInfoPerPbTSMMonitor[] tierInfo, SJctrSimpleDataModel dataModel, String key, String value) {
		String strFuncName = "makeUnmountedTierRmiData";

		// A null or empty array is only logged and writes no placeholders, unlike an array with 1
		// or 2 tiers.
		if(null != tierInfo && 0 < tierInfo.length) {
			// Less than 3 line loop
			for(int iTier = tierInfo.length; iTier < 3 ; iTier++) {
				// Set the index string
				dataModel.getManageData().setData(key + String.valueOf(iTier + 1), value);
			}
		} else {
			SJctrLogUty.warn(className, strFuncName, "tierInfo is null or size zero");
		}
	}

	//If Tier does not exist, guidance data of being set.
	public static void makeUnmountedTierRmiData(TierInfoAtCurrent[] tierInfoAtCurrent, SJctrSimpleDataModel dataModel, String key, String value) {
		String strFuncName = "makeUnmountedTierRmiData";

		// A null or empty array is only logged, so the slots for all three tiers are left
		// unchanged.
		if(null != tierInfoAtCurrent && 0 < tierInfoAtCurrent.length) {
			// Less than 3 line loop
			for(int iTier = tierInfoAtCurrent.length; iTier < 3 ; iTier++) {
				// Set the index string
				dataModel.getManageData().setData(key + String.valueOf(iTier + 1), value);
			}
		} else {
			SJctrLogUty.warn(className, strFuncName, "tierInfoAtCurrent is null or size zero");
		}
	}

	/*------------------------------*/
	//Transitions screen data acquisition method
	/*------------------------------*/

	/********************************************************************************
	* Transitions screen acquisition to Screen ID method parameters
	* <p>
	* @param SJctrDataController ctrl the data controller
	* @return screenID of transition screen source
	*******************************************************************************/
	public static int getAgencyScreenId(SJctrDataController ctrl){
		// The value at index 0 must be an Integer. Unboxing it to the int return type throws on
		// any other type.
		return (Integer)viewTierPropertiesParameter(ctrl,INDEX_OF_SUCCESSION_INFO_DISP);
	}

	/********************************************************************************
	* Acquisition transition screen for Pool ID method parameters
	* <p>
	* @param SJctrDataController ctrl the data controller
	* @return Pool ID to be transmitted to Proxy
	*******************************************************************************/
	public static SJmoPoolIndex getPoolIndex(SJctrDataController ctrl){
		// The value at index 1 must be an SJmoPoolIndex. Otherwise the cast throws
		// ClassCastException.
		SJmoPoolIndex poolIndex = (SJmoPoolIndex)viewTierPropertiesParameter(ctrl,INDEX_OF_SUCCESSION_INFO_POOL_ID);
		return poolIndex;
	}

	/********************************************************************************
	* Transitions screen acquisition to VVOL ID method parameters
	* <p>
	* @param SJctrDataController ctrl the data controller
	* @return VVOL ID
	*******************************************************************************/
	public static SJmoLdevIndex getLdevIndex(SJctrDataController ctrl){
		// The value at index 2 must be an SJmoLdevIndex. Otherwise the cast throws
		// ClassCastException.
		SJmoLdevIndex ldevIndex = (SJmoLdevIndex)viewTierPropertiesParameter(ctrl,INDEX_OF_SUCCESSION_INFO_VVOL_ID);
		return ldevIndex;
	}

	/********************************************************************************
	* Pool information are not obtained from his Proxy
	* <p>
	* @param SJctrDataController ctrl the data controller
	* @return Pool information class
	*******************************************************************************/
	public static SJmoPoolDetail getPoolDetail(SJctrDataController ctrl) {
		SJmoPoolIndex poolIndex = getPoolIndex(ctrl);
		// The pool index from the transition parameters is the search key into the cached
		// SJmoGetPoolDetail list. A pool missing from that cache ends in an error dialog
		// exception.
		return (SJmoPoolDetail)getCtrlCacheModelData(ctrl, SJmoGetPoolDetail.class, poolIndex);
	}

	/********************************************************************************
	* Get the data from Proxy
	* 
	* @param SJctrDataController ctrl
	* @return Get data from Proxy
	*******************************************************************************/
	private static Object viewTierPropertiesParameter(SJctrDataController ctrl ,int index){
		String strFuncName = "viewTierPropertiesParameter";
		// Parameter check
		if(null == ctrl) {
			SJctrLogUty.warn(className, strFuncName ,"ctrl is null");
			SJctrErrorDialog(ERR_LOGIC_ERROR_LV5);
		}

		// Get the necessary data from the Proxy(Succession Information)
		List<?> tierParamInfoList = (List<?>)ctrl.getProxy().getCache(KEY_PBTSM_TIER_INFO);

		// Proxy data acquisition confirmation
		if(null == tierParamInfoList){
			SJctrLogUty.warn(className, strFuncName ,"tierParamInfoList is null");
			SJctrErrorDialog(ERR_LOGIC_ERROR_LV5);
		}

		// The list index is one of the INDEX_OF_SUCCESSION_INFO_ constants. The list stored under
		// KEY_PBTSM_TIER_INFO must hold the screen ID, the pool index and the LDEV index at
		// positions 0, 1 and 2. A shorter list makes get throw IndexOutOfBoundsException.
		Object ret = tierParamInfoList.get(index);

		// Cast success confirmation
		if(null == ret) {
			SJctrLogUty.warn(className, strFuncName ,"return is null");
			SJctrErrorDialog(ERR_LOGIC_ERROR_LV5);
		}
		return ret;
	}

	/********************************************************************************
	* Acquired from Proxy cache information
	* 
	* @param SJctrDataController ctrl the data controller
	* @param Class cls class type
	* @param SJmoModelData_Base key key
	* @return Data of being acquired
	*******************************************************************************/
	public static SJmoModelData_Base getCtrlCacheModelData(SJctrDataController ctrl, Class<?> cls, SJmoModelData_Base key) {
		String strFuncName = "getCtrlCacheModelData";
		// The call source and condition data variables that you want to return
		SJmoModelData_Base retModel = null;

		// Parameter check
		if(null == ctrl || null == cls || null == key) {
			SJctrLogUty.warn(className, strFuncName ,"parameter is null");
			SJctrErrorDialog(ERR_LOGIC_ERROR_LV5);
		}

		// Get the data from Proxy
		List<SJmoModelData_Base> modelList = (List<SJmoModelData_Base>)ctrl.getProxy().getCache(cls);
		// The cached list is sorted in place before the binary search, because binarySearch only
		// gives a defined result on a list sorted by the same natural ordering. The sort reorders
		// the list held in the Proxy cache for every later reader.
		if(null != modelList && 0 < modelList.size()) {
			// ソート実行
			Collections.sort(modelList);
			// Get index
			int idx = Collections.binarySearch(modelList, key);
			// A negative index means the key is not in the list, which is reported as invalid pool
			// or VVOL information rather than as a logic error.
			if(0 <= idx) {
				retModel = modelList.get(idx);
			} else {
				// SJctrErrorDialog always throws, so control leaves here and the caller gets an
				// exception, not a null result.
				SJctrErrorDialog(ERR_POOL_VVOL_INFO_INVALID);
				SJctrLogUty.warn(className, strFuncName, "idx is zero");
			}
		} else {
			SJctrErrorDialog(ERR_LOGIC_ERROR_LV5);
			SJctrLogUty.warn(className, strFuncName, "modelList is null or size zero");
		}
		// This last check covers a list entry that is itself null. The earlier branches have
		// already thrown.
		if(null == retModel) {
			SJctrLogUty.warn(className, strFuncName ,"return is null");
			SJctrErrorDialog(ERR_LOGIC_ERROR_LV5);
		}
		return retModel;
	}


	/********************************************************************************
	* Get the PBTSM-related information from Proxy of HTI condition RMI
	* <p>
	* @param SJctrDataController ctrl the data controller
	* @return PBTSM-related information
	*******************************************************************************/
	public static POOLgetPbTSMFrequencyDistributionInfo[] getRmiPbtsmInfo(SJctrDataController ctrl) {
		// Get the data from Proxy
		List<? extends SJmoThroughRmiData> rmiList = (List<? extends SJmoThroughRmiData>)ctrl.getProxy().getCache(SJmoGetPbTSMFrequencyDistributionInfo.class);
		// Only the first cached RMI entry is used, and its payload must be a frequency
		// distribution array. There is no check for a null or empty list here, so an absent cache
		// entry fails with a runtime exception.
		POOLgetPbTSMFrequencyDistributionInfo[] pbtsmInfoList = (POOLgetPbTSMFrequencyDistributionInfo[])rmiList.get(0).getObjRmi();
		return pbtsmInfoList;
	}

	/********************************************************************************
	* Get the PBTSM-related information of each lane that was acquired from the Proxy HTI condition RMI
	* <p>
	* @param SJctrDataController ctrl the data controller
	* @return PBTSM-related information
	*******************************************************************************/
	public static POOLgetPbTSMFrequencyDistributionInfoEachLane[] getRmiPbtsmInfoEachLane(SJctrDataController ctrl) {
		// Get the data from Proxy
		List<? extends SJmoThroughRmiData> rmiList = (List<? extends SJmoThroughRmiData>)ctrl.getProxy().getCache(SJctrGetPbTSMFrequencyDistributionEachLaneInfo.class);
		POOLgetPbTSMFrequencyDistributionEachLane_OUT eachLane = (POOLgetPbTSMFrequencyDistributionEachLane_OUT)rmiList.get(0).getObjRmi();
		POOLgetPbTSMFrequencyDistributionInfo2[] info2List = (POOLgetPbTSMFrequencyDistributionInfo2[])eachLane.getDataObject();
		// Only the first info2 element is read. An empty array throws
		// ArrayIndexOutOfBoundsException.
		POOLgetPbTSMFrequencyDistributionInfo2 info2 = info2List[0];

		POOLgetPbTSMFrequencyDistributionInfoEachLane[] pbtsmInfoList = (POOLgetPbTSMFrequencyDistributionInfoEachLane[])info2.getPbTSMFrequencyDistributionInfo();
		return pbtsmInfoList;
	}

	/********************************************************************************
	* Get the data from Confirmation screen RMI
	* <p>
	* @param SJctrDataController ctrl the data controller
	* @return Confirmation screen data
	*******************************************************************************/
	public static POOLgetPagesEachPolicyInfo[] getRmiPagesEachPolicyInfo(SJctrDataController ctrl) {
		String strFuncName = "getRmiPagesEachPolicyInfo";
		// Get Pool ID
		SJmoPoolIndex poolIndex = getPoolIndex(ctrl);
		
		// Parameters
		POOLgetPagesEachPolicy_IN input;
		// RMI Pool ID data
		POOLIndex rmiPoolIndex;
		// Supplier Manager
		SJdsSupplierMgr supMgr;
		// Provider
		SJdsSupplierAgent m_supAgnt;
		// The data after RMI acquisition
		POOLgetPagesEachPolicyInfo[] pagesEachPolicyInfoList = null;
		
		// The generation of the parameters
		input = new POOLgetPagesEachPolicy_IN();
		// POOL ID of the Host
		rmiPoolIndex = new POOLIndex();
		// The RMI pool index holds a short, so the pool ID is narrowed. An ID above
		// Short.MAX_VALUE would wrap to a negative value.
		rmiPoolIndex.setSPoolId((short)poolIndex.getPoolId());
		POOLIndex[] arrayRmiPoolIndex = new POOLIndex[1];
		arrayRmiPoolIndex[0] = rmiPoolIndex;
		// The request carries exactly one pool, so only element 0 of the response is read below.
		input.setPoolInfo((Robj_interface_POOLIndex[])arrayRmiPoolIndex);

		supMgr = SJdsSupplierMgr.getSupplierMgr();
		// Get the Supplier
		m_supAgnt = supMgr.getAgent();
		try {
			POOLgetPagesEachPolicy_OUT output = (POOLgetPagesEachPolicy_OUT)m_supAgnt.getDataInf(input, false);
			if(null != output) {
				POOLgetPagesEachPolicy[] pagesEachPolicyList = (POOLgetPagesEachPolicy[])output.getDataObject();
				if(null != pagesEachPolicyList && 0 < pagesEachPolicyList.length) {
					pagesEachPolicyInfoList = (POOLgetPagesEachPolicyInfo[])pagesEachPolicyList[0].getObjPolicyPagesInfo();
				} else {
					SJctrLogUty.warn(className, strFuncName, "pagesEachPolicyList is null or size zero");
				}
			} else {
				SJctrLogUty.warn(className, strFuncName, "RmiData is null or size zero");
			}
		} catch ( SJdsSupplierException e ) {
			SJctrLogUty.warn(className, strFuncName, "RmiData is not able to acquire from Supplier");
		}
		return pagesEachPolicyInfoList;
	}

	/********************************************************************************
	* Get the data from Proxy AOU
	* <p>
	* @param SJctrDataController ctrl the data controller
	* @return RMI object
	*******************************************************************************/
	public static POOLgetAOUVolRelation3 getRmiAOUVolRelation(SJctrDataController ctrl) {
		String strFuncName = "getRmiAOUVolRelation";

		// Get VVOL ID
		SJmoLdevIndex ldevIndex = getLdevIndex(ctrl);

		// RMI needed when calling Parameters
		RJiLDEVIndex[] rmiargs = new RJiLDEVIndex[1];
		RJiLDEVIndex rmiarg = new RJiLDEVIndex();
		// The LDKC number is always 0, and only CU and LDEV come from the selected volume.
		rmiarg.setSLDKC((short)0);
		rmiarg.setSCU(ldevIndex.getSCu());
		rmiarg.setSLDEV(ldevIndex.getSLdev());
		rmiargs[0] = rmiarg;
		
		// Supplier settings
		SJdsSupplierMgr supMgr = SJdsSupplierMgr.getSupplierMgr();
		// Get the Supplier
		SJdsSupplierAgent m_supAgnt = supMgr.getAgent();

		// When creating the INPUT
		POOLgetAOUVolRelation3_IN input = new POOLgetAOUVolRelation3_IN();
		// Set the parameters
		input.setLdevInfo(rmiargs);
		// RMI call
		POOLgetAOUVolRelation3_OUT output = (POOLgetAOUVolRelation3_OUT)m_supAgnt.getDataInf(input, false);

		POOLgetAOUVolRelation3 aouVolRelation = null;
		// RMI for response acquisition data existence check
		if(output != null) {
			POOLgetAOUVolRelation3[] aouVolRelationList = (POOLgetAOUVolRelation3[])output.getDataObject();
			if(null != aouVolRelationList && 0 < aouVolRelationList.length) {
				aouVolRelation = aouVolRelationList[0];

				// Value of the RMI array data null-check
				if(aouVolRelation != null) {
					// Poolidnu_aouvolrel: -1 for VVOL(speed up AOU) except the target
					if(AOU_VOL_ERROR_VAL == aouVolRelation.getSPoolId()) {
						SJctrLogUty.warn(className, strFuncName, "Pool ID of aouVolRelation is illegal");
						SJctrErrorDialog(ERR_POOL_VVOL_INFO_INVALID);
					}
				} else {
					SJctrLogUty.warn(className, strFuncName, "aouVolRelation is null");
				}
			} else {
				SJctrLogUty.warn(className, strFuncName, "aouVolRelationList is null or size zero");
			}
		} else {
			SJctrLogUty.warn(className, strFuncName, "RmiData is null");
		}
		// This result is null when the response, its array or its first element is missing. Those
		// cases are only logged.
		return aouVolRelation;
	}

	/********************************************************************************
	* Transitions screen PBTSM-related information get the information from the Proxy
	* <p>
	* @param SJctrDataController ctrl the data controller
	* @return Tiering PBTSM-related information
	*******************************************************************************/
	public static SJctrPbTSMFrequencyDistributionInfo getPbtsmInfo(SJctrDataController ctrl) {
		// PBTSM Frequency Distribution (Ctr Version) 
		SJctrPbTSMFrequencyDistributionInfo pbtsmInfo = null;
		// Selection object toggle button
		SJctrRadioButtonGroupDataModel toggle = (SJctrRadioButtonGroupDataModel)ctrl.getDataObjectModel(KEY_SELECT_OBJECT_TOGGLE_BUTTON);
		String selectToggle = toggle.getSelect();
		// "Tiering Policy" if selected Temporary Action
		if(KEY_TIERING_POLICY.equals(selectToggle)) {
			pbtsmInfo = getPbtsmInfoTieringPolicyData(ctrl);
		} else { // "Entire Pool" or unknown if selected
			pbtsmInfo = getPbtsmInfoEntirePoolData(ctrl);
		}
		return pbtsmInfo;
	}

	/********************************************************************************
	* Get data of "Entire Pool"
	* <p>
	* @param SJctrDataController ctrl the data controller
	* @return PBTSM-related information
	*******************************************************************************/
	public static SJctrPbTSMFrequencyDistributionInfo getPbtsmInfoEntirePoolData(SJctrDataController ctrl) {
		String strFuncName = "getPbtsmInfoEntirePoolData";
		// PBTSM Frequency Distribution of Entire Pool (Ctr Version) 
		SJctrPbTSMFrequencyDistributionInfo pbtsmInfo = null;
		List<SJctrPbTSMFrequencyDistributionInfo> pbtsmInfoList = (List<SJctrPbTSMFrequencyDistributionInfo>)ctrl.getProxy().getCache(KEY_PBTSM_ENTIRE_POOL_DATA);
		if(null != pbtsmInfoList && 0 < pbtsmInfoList.size()) {
			pbtsmInfo = pbtsmInfoList.get(0);
		} else {
			SJctrLogUty.warn(className, strFuncName, "pbtsmInfoList is null or size zero");
			// If there are no information in the data
			pbtsmInfo = new SJctrPbTSMFrequencyDistributionInfo();
		}
		return pbtsmInfo;
	}

	/********************************************************************************
	* Get data of each tiering policy
	* <p>
	* @param SJctrDataController ctrl the data controller
	* @return PBTSM-related information
	*******************************************************************************/
	public static SJctrPbTSMFrequencyDistributionInfo getPbtsmInfoTieringPolicyData(SJctrDataController ctrl) {
		String strFuncName = "getPbtsmInfoTieringPolicyData";
		// PBTSM Frequency Distribution of each tiering policy (Ctr Version) 
		SJctrPbTSMFrequencyDistributionInfo pbtsmInfo = null;
		// Key corresponding to each tiering policy
		SJctrComboBoxDataModel tieringPolicyPulldownList = (SJctrComboBoxDataModel)ctrl.getDataObjectModel(KEY_TIERING_POLICY_PULLDOWNLIST);
		// The combo box selection index is used directly as the list position. The cached policy
		// list must be in the same order as the pulldown entries, and an index of -1 or past the
		// end throws.
		int iTieringPolicyKey = tieringPolicyPulldownList.getSelectedIndex();

		List<SJctrPbTSMFrequencyDistributionInfo> pbtsmInfoList = (List<SJctrPbTSMFrequencyDistributionInfo>)ctrl.getProxy().getCache(KEY_PBTSM_TIERING_POLICY_DATA);
		if(null != pbtsmInfoList && 0 < pbtsmInfoList.size()) {
			pbtsmInfo = pbtsmInfoList.get(iTieringPolicyKey);
		} else {
			SJctrLogUty.warn(className, strFuncName, "pbtsmInfoList is null or size zero");
			// If there are no information in the data
			pbtsmInfo = new SJctrPbTSMFrequencyDistributionInfo();
		}
		return pbtsmInfo;
	}

	/********************************************************************************
	* Get data of page Of each tiering policy
	* <p>
	* @param SJctrDataController ctrl the data controller
	* @return PBTSM-related information
	*******************************************************************************/
	public static SJctrPoolGetPagesEachPolicyInfo getPagesEachPolicyInfo(SJctrDataController ctrl) {
		String strFuncName = "getPagesEachPolicyInfo";
		// Pages of each tiering policy (Ctr Version) 
		SJctrPoolGetPagesEachPolicyInfo pagesEachPolicyInfo = null;
		// Key corresponding to each tiering policy
		SJctrComboBoxDataModel tieringPolicyPulldownList = (SJctrComboBoxDataModel)ctrl.getDataObjectModel(KEY_TIERING_POLICY_PULLDOWNLIST);
		// The selection index maps to the list position in the same way as for the frequency
		// distribution, so the page list must follow the pulldown order.
		int iTieringPolicyKey = tieringPolicyPulldownList.getSelectedIndex();

		List<SJctrPoolGetPagesEachPolicyInfo> pagesEachPolicyList = (List<SJctrPoolGetPagesEachPolicyInfo>)ctrl.getProxy().getCache(KEY_PBTSM_PAGE_TIERING_POLICY_DATA);
		if(null != pagesEachPolicyList && 0 < pagesEachPolicyList.size()) {
			pagesEachPolicyInfo = pagesEachPolicyList.get(iTieringPolicyKey);
		} else {
			SJctrLogUty.warn(className, strFuncName, "pagesEachPolicyList is null or size zero");
			// If there are no information in the data
			pagesEachPolicyInfo = new SJctrPoolGetPagesEachPolicyInfo();
		}
		return pagesEachPolicyInfo;
	}

	/********************************************************************************
	* Get data of AOU-VOL relation
	* <p>
	* @param SJctrDataController ctrl the data controller
	* @return PBTSM-related information
	*******************************************************************************/
	public static SJctrPoolGetAouVolRelationInfo getAouVolRelationInfo(SJctrDataController ctrl) {
		String strFuncName = "getAouVolRelationInfo";
		// AOU-VOL relation (Ctr Version) 
		SJctrPoolGetAouVolRelationInfo aouVolRelationInfo = null;
		List<SJctrPoolGetAouVolRelationInfo> aouVolRelationInfoList = (List<SJctrPoolGetAouVolRelationInfo>)ctrl.getProxy().getCache(KEY_AOU_VOL_RELATION_DATA);
		if(null != aouVolRelationInfoList && 0 < aouVolRelationInfoList.size()) {
			aouVolRelationInfo = aouVolRelationInfoList.get(0);
		} else {
			SJctrLogUty.warn(className, strFuncName, "aouVolRelationInfoList is null or size zero");
			// If there are no information in the data
			aouVolRelationInfo = new SJctrPoolGetAouVolRelationInfo();
		}
		return aouVolRelationInfo;
	}

	/**
	 * Get a string which shows Time in GMT
	 * @param date Time data
	 * @return Time string of GMT
	 */
	public static String getGMTTimeString(Date date) {
		String strGmtTime = "?";
		String strFuncName = "getGMTTimeString";

		if(date != null) {
			long lTime = date.getTime();

			SJctrLogUty.info(className, strFuncName, "Date num is " + lTime);
			// Only a positive epoch time is formatted. Zero is shown as "-", and a negative time
			// or a null date leaves "?".
			if(lTime > 0) { // lTime is valid
				SimpleDateFormat sdf;
				try {
					// A new SimpleDateFormat is made on each call because that class keeps mutable
					// state. The zone is set to GMT so the text does not depend on the local time
					// zone of the client. Example: epoch 0 plus one hour formats as 1970/01/01
					// 01:00.
					sdf = new SimpleDateFormat(STR_DATE_FORMAT);
					sdf.setTimeZone(TimeZone.getTimeZone(STR_GMT));
					strGmtTime = sdf.format(lTime);

				} catch (IllegalArgumentException e) {
					SJctrLogUty.error(className, strFuncName, "Date is illegal.");
				}
			} else if (lTime == 0) {
				strGmtTime = "-";
			} else {
				SJctrLogUty.error(className, strFuncName, "Date is invalid.");
			}
		} else {
			SJctrLogUty.error(className, strFuncName, "Date is null.");
		}

		return strGmtTime;
	}
	
	/**
	 * Get Tier I/O per Hour Hit Rate
	 * @param tierIoPh Tier I/O per Hour
	 * @param totalIoPh whole Tier I/O per Hour
	 * @return Tier I/O per Hour Hit Rate
	 */
	public static long getTierHitRate(long tierIoPh, long totalIoPh) {
		long tierHitRate = 0;
		
		// When totalIoPh is zero or negative there is no division and the rate stays 0, so a pool
		// with no recorded I/O gives 0 for every tier.
		if(0 < totalIoPh) {
			// The multiplication is done in double before dividing, so a large tierIoPh times 100
			// does not overflow long, and the cast truncates toward zero. Example: tierIoPh 3,
			// totalIoPh 400 gives 0.75, which truncates to 0.
			double tmpHitRate = tierIoPh*(double)(100)/totalIoPh;
			tierHitRate = (long)tmpHitRate;
			// A tier with at least one I/O is never shown as 0 percent: the 0 from truncation is
			// raised to 1. A tier with no I/O stays at 0.
			if(1 <= tierIoPh && 0 == tierHitRate) {
				tierHitRate = 1;
			}
		}
		
		return tierHitRate;
	}
	
	/**
	 * Format Display Strings of Tier IOH
	 * @param util
	 * @param tierIoPh
	 * @param tierHitrate
	 * @return Display Strings of Tier IOH
	 */
	public static String formatIoPhHitRate(SJctrComUtility util, String tierIoPh, String tierHitrate) {
		String tierIoHitRateStr = "-";
		
		String strLeft = SJctrPbTsmGuidance.getPbTsmGuidanceStr(util, SJctrPbTsmGuidance.BRACKET_L_LEFT);
		String strRight = SJctrPbTsmGuidance.getPbTsmGuidanceStr(util, SJctrPbTsmGuidance.BRACKET_L_RIGHT);
		String strPercent = SJctrPbTsmGuidance.getPbTsmGuidanceStr(util, SJctrPbTsmGuidance.PERCENT);

		// The result has the form "<io> <left bracket><rate> <percent><right bracket>". The
		// bracket and percent symbols come from the guidance strings, so they follow the display
		// language.
		tierIoHitRateStr = tierIoPh + " " + strLeft + tierHitrate + " " + strPercent + strRight;
		return tierIoHitRateStr;
	}

}
