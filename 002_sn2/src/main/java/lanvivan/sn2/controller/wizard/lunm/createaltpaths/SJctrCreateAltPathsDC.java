/*
 * Drives a wizard that copies an existing host group or iSCSI target, with its LUNs, onto further
 * ports. checkStartData fills orginPortIndex and one of orginHostGroupIndex or
 * orginIscsiTargetIndex from the cache, and later steps branch on which is set. checkConstructData
 * validates that origin, records the LDEV virtual box index, fills the resource group combo and
 * resets the target list under "KEY_TARGET_PORT_INFO". The ADD and REMOVE buttons move ports,
 * filtered by the check methods, between two tables. A create method then clones the origin per
 * target port with a new free ID and caches confirmation data. Most lookups binary-search cached
 * lists, which must stay sorted.
 */
package lanvivan.sn2.controller.wizard.lunm.createaltpaths;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiNameComparator;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.comparator.SJctrWwnComparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilHostGrp;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilIscsiTarget;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.huvm.SJmoHUVMvboxIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.modelrc.util.SJmoRscUtil;
import lanvivan.sn2.modelrc.util.SJmoRscUtilHostGrp;
import lanvivan.sn2.modelrc.util.SJmoRscUtilIscsiTarget;

/**
 * 代替パス追加ウィザードの DataController
 */
public class SJctrCreateAltPathsDC extends SJctrWizardDataController {

	/**
	 * Guidance key that getDispName looks up under the "LUNM" category to build the wizard title.
	 */
	public static final String TITLE = "DISP_DI14S_TITLE";

    /** 画面ID */
    protected static final int DISP_ID = 17826113;

	// OBJECT KEYS
	public static final String KEY_TABLE_AVAILABLE = "COM_TABLE_AVAILABLE";
	/**
	 * Keys under which initDataModel registers the available-ports and selected-ports table
	 * models; the check methods and button actions fetch the tables back by these keys.
	 */
	public static final String KEY_TABLE_SELECTED = "COM_TABLE_SELECTED";

	/**
	 * KEY_ADD and KEY_REMOVE name the button models whose listeners call addAction and
	 * removeAction; KEY_CONBOBOX names the resource group combo model that checkConstructData
	 * fills.
	 */
	public static final String KEY_ADD = "COM_ADD";
	public static final String KEY_REMOVE = "COM_REMOVE";
	public static final String KEY_CONBOBOX = "COM_RSGNAME";

	/**
	 * Key under which makeDataModel publishes ptType in the manage data.
	 */
	public static final String KEY_PTTYPE = "COM_PTTYPE";

	/**
	 * Stays "-1" until checkStartData sets "2" for a host group origin or "5" for an iSCSI target
	 * origin; makeDataModel copies whatever value it holds at that moment.
	 */
	private String ptType = "-1";

	// CACHE KEY
	public static final Class<?> KEY_CLASS_SELECT_HOST_GROUP = SJctrCreateAltPathsSelectHG.class;
	/**
	 * The class objects double as cache keys: the two select keys hold the origin rows chosen
	 * before the wizard opened, read by checkStartData, and the two util keys hold lists whose
	 * first element is the resource utility the create methods use and then store back.
	 */
	public static final Class<?> KEY_CLASS_SELECT_ISCSI_TARGET = SJctrCreateAltPathsSelectIT.class;
	public static final Class<?> KEY_CLASS_HG_UTIL = SJmoGetRscUtilHostGrp.class;
	public static final Class<?> KEY_CLASS_IT_UTIL = SJmoGetRscUtilIscsiTarget.class;

	/**
	 * Combo model fetched in checkConstructData; until then it is null, so addAction, removeAction
	 * and the host group and iSCSI target filters, which all read its selection, need
	 * checkConstructData to have run first.
	 */
	SJctrRsgDataModel rsgDataModel = null;
	// LDEVのVirtualBOXIndex
	private SJmoHUVMvboxIndex ldev_VBoxIndex = null;

	// セレクトしたポートのRSGを保持
	private Map<Short, Integer> portSelectRsgMap = Collections.emptyMap();

	// Original HostGroup not found
	private static final int FAILD_SEARCH_HG_ID = -1;

	// エラーコード
	public static int CREATEALTPATHS_ERR1 = 107001;
	/**
	 * Message codes passed as the third argument of SJctrError(10, 22, code); each check builds
	 * the error and throws the exception it creates.
	 */
	public static int CREATEALTPATHS_ERR2 = 106501;
	public static int CREATEALTPATHS_ERR3 = 106502;
	public static int CREATEALTPATHS_ERR4 = 208004;
	public static int CREATEALTPATHS_ERR5 = 105052;
	public static int CREATEALTPATHS_ERR6 = 107003;
	public static int CREATEALTPATHS_ERR7 = 105297;
	public static int CREATEALTPATHS_ERR8 = 107002;
	public static int CREATEALTPATHS_ERR9 = 105298;
	public static int CREATEALTPATHS_ERR_PORT_ATTR = 105093;
	public static int CREATEALTPATHS_ERR_SysRSG_HG = 205164;
	public static int CREATEALTPATHS_ERR_vPort = 205166;

	/**
	 * Registers the data models first, then replaces the immutable empty map with a HashMap sized
	 * for PORT_MAX ports, because addAction puts into portSelectRsgMap and Collections.emptyMap()
	 * rejects puts.
	 */
	public SJctrCreateAltPathsDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
		// ポートとRSG選択の情報を保持
		portSelectRsgMap = new HashMap<Short, Integer>(SJctrPortUtility.PORT_MAX);
	}

	/**
	 * Origin of the copy, set by checkStartData: orginPortIndex holds the selected row object
	 * itself, and whichever of the other two is non-null decides whether later steps follow the
	 * host group or the iSCSI target path.
	 */
	SJmoPortIndex orginPortIndex = null;
	SJmoHostGroupInfo orginHostGroupIndex = null;
	SJmoIscsiTargetInfo orginIscsiTargetIndex = null;

    /**
     *
     * 本ウィザードのチェック処理
     *  LUNパス追加ウィザードが実行可能かチェックします。
     *  想定しない LUNパス情報が取得された場合には例外を送出し、
     *  ウィザードへの遷移をしません。
     * @return true ウィザード実行可能
     * @exception SJcException データ取得失敗の場合
     */
    @Override
    public boolean checkStartData() {
        // クラスの取得
		Object portObj = null;
		SJctrCreateAltPathsSelectHG selectHostGroup = null;
		SJctrCreateAltPathsSelectIT selectIscsiTarget = null;
		Object hostObj = null;
        // The host group list takes precedence: when it holds at least one element the iSCSI list
        // is not looked at, and only when both are null or empty does ERR1 end the check.
        List<?> targetList = (List<?>) getCache(KEY_CLASS_SELECT_HOST_GROUP);
        List<?> iscsiTargetList = (List<?>) getCache(KEY_CLASS_SELECT_ISCSI_TARGET);
        if (targetList == null || targetList.size() == 0) {
        	if (iscsiTargetList == null || iscsiTargetList.size() == 0) {
        	    SJctrError err = new SJctrError(10, 22, CREATEALTPATHS_ERR1);
        	    SJcException exp = err.createException();
        	    throw exp;
        	}
        }

        // Every malformed selection, whether a wrong element type or an empty inner list, is
        // reported with the same ERR1 code rather than surfacing later as a ClassCastException or
        // IndexOutOfBoundsException.
        if (targetList != null && targetList.size() != 0) {
			portObj = targetList.get(0);
        	// クラス型チェック
        	if (!(portObj instanceof SJctrCreateAltPathsSelectHG)) {
        	    SJctrError err = new SJctrError(10, 22, CREATEALTPATHS_ERR1);
        	    SJcException exp = err.createException();
        	    throw exp;
        	}

        	// Selectedのポートはひとつだけなので必ず最初を見る
        	selectHostGroup = (SJctrCreateAltPathsSelectHG)portObj;
        	if (selectHostGroup.getAlPortHostGroup().size() == 0) {
        	    SJctrError err = new SJctrError(10, 22, CREATEALTPATHS_ERR1);
        	    SJcException exp = err.createException();
        	    throw exp;
        	}

        	// PortHostgroupListを取得する。
        	//（Rangeで1要素しか含まないはずなので）最初の要素を見ればいい
        	hostObj = selectHostGroup.getAlPortHostGroup().get(0);
        	if (!(hostObj instanceof SJmoHostGroupInfo)) {
        	    SJctrError err = new SJctrError(10, 22, CREATEALTPATHS_ERR1);
        	    SJcException exp = err.createException();
        	    throw exp;
        	}

    		// The selection object itself becomes the port key, so later binarySearch calls
    		// compare cached port lists against it; ptType "2" records a host group origin.
    		orginPortIndex = selectHostGroup;
    		orginHostGroupIndex = (SJmoHostGroupInfo)hostObj;
    		ptType = String.valueOf(2);
        }
        else {
			// Reaching here means the host group list is null or empty, so the first check
			// guarantees the iSCSI list has at least one element.
			portObj = iscsiTargetList.get(0);
			// クラス型チェック
			if (!(portObj instanceof SJctrCreateAltPathsSelectIT) && !(portObj instanceof SJmoPortIscsiTargetInfo)) {
        	    SJctrError err = new SJctrError(10, 22, CREATEALTPATHS_ERR1);
        	    SJcException exp = err.createException();
        	    throw exp;
        	}

			// Selectedのポートはひとつだけなので必ず最初を見る
			if (portObj instanceof SJctrCreateAltPathsSelectIT) {
				selectIscsiTarget = (SJctrCreateAltPathsSelectIT)portObj;
			} else 	{
				// A plain SJmoPortIscsiTargetInfo from the cache is wrapped into a new
				// SJctrCreateAltPathsSelectIT holding its target list and port number, so both
				// accepted element types continue as the same type.
				selectIscsiTarget = new SJctrCreateAltPathsSelectIT();
				selectIscsiTarget.setAlPortIscsiTarget(((SJmoPortIscsiTargetInfo)portObj).getAlPortIscsiTarget());
				selectIscsiTarget.setSPort(((SJmoPortIscsiTargetInfo)portObj).getSPort());
			}
			if (selectIscsiTarget.getAlPortIscsiTarget().size() == 0) {
				SJctrError err = new SJctrError(10, 22, CREATEALTPATHS_ERR1);
				SJcException exp = err.createException();
				throw exp;
			}

			// PortIscsiTargetListを取得する。
			//（Rangeで1要素しか含まないはずなので）最初の要素を見ればいい
			hostObj = selectIscsiTarget.getAlPortIscsiTarget().get(0);
			if (!(hostObj instanceof SJmoIscsiTargetInfo)) {
				SJctrError err = new SJctrError(10, 22, CREATEALTPATHS_ERR1);
				SJcException exp = err.createException();
				throw exp;
			}

			orginPortIndex = selectIscsiTarget;
			orginIscsiTargetIndex = (SJmoIscsiTargetInfo)hostObj;
			// ptType "5" marks an iSCSI target origin for makeDataModel.
			ptType = String.valueOf(5);
        }

		// Success returns true; every failure above leaves the method by exception instead of
		// returning false.
		return true;
	}

	/**
	 * Builds an LDEV key from the LDKC, CU and LDEV numbers of a LUN entry; checkConstructData
	 * uses it for resource group lookups and for the binary search in the guard information list.
	 */
	SJmoLdevIndex createSearchKeyLdevIndex(SJmoPortLunDetail lunDetail) {
		SJmoLdevIndex result = new SJmoLdevIndex();
		result.setSLdkc(lunDetail.getSLDKC());
		result.setSCu(lunDetail.getSCU());
		result.setSLdev(lunDetail.getSLDEV());

		return result;
	}

    /**
     * 本ウィザードのウィザード処理チェック
     * @return true ウィザード実行可能
     * @exception SJcException データ取得失敗の場合
     */
    @Override
    public boolean checkConstructData() {

        // 各種データの取得
		List rsgDetailList = (List)getCache(SJmoGetRSGgetAllRsgs.class);
		// Only the first cached element is used to build the resource group utility; a null or
		// empty list throws ERR8.
		if (rsgDetailList == null || rsgDetailList.size() == 0) {
			SJctrError err = new SJctrError(10, 22, CREATEALTPATHS_ERR8);
			SJcException exp = err.createException();
			throw exp;
		}
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(), (SJmoRSGgetAllRsgs)rsgDetailList.get(0));

		// 選択した PortHostGroup Index が定期データのどこに存在するかチェックする。
		// 検索キーとして orginPortIndexを渡す。
		List portDetailList = (List)getCache(SJmoGetPortDetail.class);
		// The cached port details must be sorted compatibly with port index comparison for
		// binarySearch; a negative result means the origin port is not present in the current data
		// and throws ERR2.
		int portIndex = Collections.binarySearch(portDetailList, orginPortIndex);
		if (portIndex < 0) {
			SJctrError err = new SJctrError(10, 22, CREATEALTPATHS_ERR2);
			SJcException exp = err.createException();
			throw exp;
		}
		// portDetail is used further down only for the HNAS user port test on host group origins.
		SJmoPortDetail portDetail = (SJmoPortDetail)portDetailList.get(portIndex);

		SJmoPortHostGroupInfo portHostGroupInfo = null;
		List portHostGroupInfoList = (List)getCache(SJmoGetPortHostGroupInfo.class);
		SJmoPortIscsiTargetInfo portIscsiTargetInfo = null;
		List portIscsiTargetList = (List)getCache(SJmoGetPortIscsiTargetInfo.class);

		boolean bPortCosolidationHmo = false;
		if (orginHostGroupIndex != null) {
			int portHostGroupIndex = Collections.binarySearch(portHostGroupInfoList, orginPortIndex);
			if (portHostGroupIndex < 0) {
				SJctrError err = new SJctrError(10, 22, CREATEALTPATHS_ERR2);
				SJcException exp = err.createException();
				throw exp;
			}
			portHostGroupInfo = (SJmoPortHostGroupInfo)portHostGroupInfoList.get(portHostGroupIndex);

			// 選択した PortHostGroup Index が定期データのどこに存在するかチェックする。
			ArrayList hostGroupList = portHostGroupInfo.getAlPortHostGroup();
			// The origin is matched by host group number alone; ERR3 means that number does not
			// exist on the port in the current data.
			SJmoHostGroupInfo hostGroupInfo = searchHostGroup(hostGroupList, orginHostGroupIndex);
			if (hostGroupInfo == null) {
				SJctrError err = new SJctrError(10, 22, CREATEALTPATHS_ERR3);
				SJcException exp = err.createException();
				throw exp;
			}

			// orgin port に HMO:88 の setting がないか見る
			BitSet bsOrgHmo = hostGroupInfo.getBtOption();
			// Bit 88 of the origin's option set is the HMO 88 setting; when it is set,
			// ldev_VBoxIndex is not captured in the LUN loop below and stays null, which leaves
			// the virtual box filters in the ID searches switched off.
			bPortCosolidationHmo = bsOrgHmo.get(88);
		} else if (orginIscsiTargetIndex != null) {
			int portIscsiTargetIndex = Collections.binarySearch(portIscsiTargetList, orginPortIndex);
			if (portIscsiTargetIndex < 0) {
				SJctrError err = new SJctrError(10, 22, CREATEALTPATHS_ERR2);
				SJcException exp = err.createException();
				throw exp;
			}
			portIscsiTargetInfo = (SJmoPortIscsiTargetInfo)portIscsiTargetList.get(portIscsiTargetIndex);

			// 選択した PortIscsiTarget Index が定期データのどこに存在するかチェックする。
			ArrayList itList = portIscsiTargetInfo.getAlPortIscsiTarget();
			// iSCSI targets are matched by alias rather than by ID, and a missing target throws
			// code 206521.
			SJmoIscsiTargetInfo itInfo = searchIscsiTarget(itList, orginIscsiTargetIndex);
			if (itInfo == null) {
				SJctrError err = new SJctrError(10, 22, 206521);
				SJcException exp = err.createException();
				throw exp;
			}

			// orgin port に HMO:88 の setting がないか見る
			BitSet bsOrgHmo = itInfo.getBtOption();
			bPortCosolidationHmo = bsOrgHmo.get(88);
		}

		// MENUデータ情報をlistに詰め込む
		ArrayList<SJmoPortIndex> selectPort = new ArrayList<SJmoPortIndex>();
		// Reuses the available-ports attribute filter on a one-port list: an empty result means
		// the origin port has no attribute entry or a kind other than 3, 4 or 9, and throws
		// ERR_PORT_ATTR.
		selectPort.add(orginPortIndex);
		// ポートチェック処理（分離）
		List<?> validPortList = checkPortAttribute(selectPort);
		if (validPortList.isEmpty()) {
			SJctrError err = new SJctrError(10, 22, CREATEALTPATHS_ERR_PORT_ATTR);
			SJcException exp = err.createException();
			throw exp;
		}

		// リソースグループチェック
		int errCode = 0;
		// The host group tests run in order, so only the first failure is reported: ERR7 when
		// isRsgHostGroupIndex rejects the index, otherwise ERR_SysRSG_HG when the group lies in a
		// system resource group, otherwise ERR_vPort when the origin port is an HNAS user port.
		if (orginHostGroupIndex != null) {
			SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
			hgIndex.setSPort(orginHostGroupIndex.getSPort());
			hgIndex.setSHostGroup(orginHostGroupIndex.getSHostGroup());
			if (!SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil)) {
				errCode = CREATEALTPATHS_ERR7;
			} else {
				// 現RSGの選択可否確認
				if (rsgUtil.isSelRscHgInSysRsg(hgIndex)) {
					errCode = CREATEALTPATHS_ERR_SysRSG_HG;
				}
				// vPort配下のHostGroup選択チェック
				else if (SJctrPortUtility.isHnasUserPort(portDetail)) {
					errCode = CREATEALTPATHS_ERR_vPort;
				}
			}
		}
		else if (orginIscsiTargetIndex != null) {
			// The iSCSI origin is checked through a host group index carrying the target ID in the
			// host group slot, and only the ERR7 test applies to it.
			SJmoHostGroupIndex itIndex = new SJmoHostGroupIndex();
			itIndex.setSPort(orginIscsiTargetIndex.getSPort());
			itIndex.setSHostGroup(orginIscsiTargetIndex.getSIscsiTarget());
			if (!SJctrPortUtility.isRsgHostGroupIndex(itIndex, rsgUtil)) {
				errCode = CREATEALTPATHS_ERR7;
			}
		}
		if (errCode != 0) {
			SJctrError err = new SJctrError(10, 22, errCode);
			SJcException exp = err.createException();
			throw exp;
		}

		// When the origin port has no LUN entry the whole LDEV check is skipped; otherwise the
		// LUNs listed under the origin host group or target ID are checked one by one.
		List portLunList = (List)getCache(SJmoGetPortLunInfo.class);
		List ldevGuardList = (List)getCache(SJmoGetLdevGuardInfo.class);
		int portLunIndex = Collections.binarySearch(portLunList, orginPortIndex);
		if (portLunIndex >= 0) {
			SJmoPortLunInfo portLunInfo = (SJmoPortLunInfo)portLunList.get(portLunIndex);
			List hostGroupLunList = null;
			if (orginHostGroupIndex != null) {
		    	hostGroupLunList = portLunInfo.getAlHostGroupLun(orginHostGroupIndex.getSHostGroup());
			} else {
				hostGroupLunList = portLunInfo.getAlHostGroupLun(orginIscsiTargetIndex.getSIscsiTarget());
			}
			for (Object lunDetailObj : hostGroupLunList) {
				SJmoPortLunDetail lunDetail = (SJmoPortLunDetail)lunDetailObj;
				SJmoLdevIndex ldevIndex = createSearchKeyLdevIndex(lunDetail);
				// HMO:88 が設定されていない場合、LDEVのRSGのVBoxIndexを一度だけ取得する
				if (ldev_VBoxIndex == null && !bPortCosolidationHmo) {
					// Captured from the first LUN that reaches this point and kept in the field,
					// so a second pass through this method keeps the earlier value; later ID
					// searches compare host group virtual boxes against it.
					SJmoRSGInfo rsgInfo = rsgUtil.getRsgFromLdev(ldevIndex).getRsgInfo();
					ldev_VBoxIndex = rsgInfo.getVboxIndex();
				}

				// Ldev RSG抽出可否チェック
				int rsgId = rsgUtil.getRsgId(ldevIndex);
				// Each LDEV's resource group must pass chkResourceGroup; the first one that does
				// not is logged with its ID and throws ERR9.
				boolean rsgLdevFlg = SJctrPortUtility.chkResourceGroup(rsgId, rsgUtil);
				if (!rsgLdevFlg) {
					SJctrLogUty.info(getClass().getSimpleName(), "checkConstructData",
							"Extract Impossible Ldev RSG ID = " + rsgId);
	    			SJctrError err = new SJctrError(10, 22, CREATEALTPATHS_ERR9);
	    			SJcException exp = err.createException();
	    			throw exp;
				}

				// T10PIをサポートしていない機種のVolume情報があるかないか
				int ldevGuardIndex = Collections.binarySearch(ldevGuardList, ldevIndex);
				// LDEVs without guard information are skipped; ldevGuardList must be sorted for
				// binarySearch against LDEV keys.
				if (ldevGuardIndex < 0) {
					continue;
				}
				SJmoLdevGuardInfo ldevGuardInfo = (SJmoLdevGuardInfo)ldevGuardList.get(ldevGuardIndex);
				// ldevGuardStatus & ~0x7f keeps only the sign bit of the byte, giving -128 when
				// the top bit is set and 0 otherwise; bit value 8 is then tested. For 0x88 (byte
				// -120) both tests pass and ERR4 is thrown; for 0x08 the first result is 0 and the
				// LDEV is skipped.
				byte ldevGuardStatus = ldevGuardInfo.getByLdevGuardStatus();

				// T10PIの設定確認
				if ((ldevGuardStatus & ~0x7f) != -128) {
					continue;
				}
				if ((ldevGuardStatus & 8) != 8) {
					continue;
				}
				SJctrError err = new SJctrError(10, 22, CREATEALTPATHS_ERR4);
				SJcException exp = err.createException();
				throw exp;
			}
		}
		// This check runs for iSCSI origins too, so the host group resource utility must be cached
		// before either path can start.
		List<SJmoRscUtilHostGrp> hgUtilList = (List<SJmoRscUtilHostGrp>)getCache(KEY_CLASS_HG_UTIL);
		if (hgUtilList == null || hgUtilList.size() == 0) {
			SJctrError err = new SJctrError(10, 22, CREATEALTPATHS_ERR6);
			SJcException exp = err.createException();
			throw exp;
		}

		// リソースグループコンボボックスの情報を取得する。
		rsgDataModel = (SJctrRsgDataModel) getDataObjectModel(KEY_CONBOBOX);
		// ラベル表記とRSG IDの対応を作成する
		Map<String, Integer> rsgConboMap = getRsgConboData(rsgUtil, rsgDetailList);
		// RSG ID順に並べ替えてコンボボックスを作成する
		createRsgConboBox(rsgConboMap);

		// ターゲット検索用ポートテーブル作る
		List<SJmoPortDetail> targetList = new ArrayList<SJmoPortDetail>();
		// A fresh empty target list replaces any earlier selection each time this check runs;
		// addAction, removeAction, checkEndData and the create methods all read it and rely on it
		// existing.
		putCache("KEY_TARGET_PORT_INFO", targetList);

		return true;
	}

	/**
	 * Maps each non-system resource group's display label to its ID; two groups yielding the same
	 * label keep only the later ID, and the HashMap itself carries no order.
	 */
	private Map<String, Integer> getRsgConboData(SJctrResourceGroupUtility rsgUtil, List<SJmoRSGgetAllRsgs> rsgDetailList) {

		Map<String, Integer> resultMap = new HashMap<String, Integer>();
		List<SJmoRSGgetRsg> rsgList = rsgUtil.extractRsg();
		SJctrComUtility comUtil = getComUtility();
		for (SJmoRSGgetRsg rsg : rsgList) {
			SJmoRSGInfo rsgInfo = rsg.getRsgInfo();
			if (SJctrRsgUtility.isSysRsg(rsgInfo)) {
				continue;
			}

			// コンボボックスの表示文字列を生成する。
			int rsgId = rsgInfo.getRsgId();
			String conboStr = SJctrRsgUtility.toRsgIdDisplay(comUtil, rsgInfo);
			resultMap.put(conboStr, rsgId);
		}

		return resultMap;
	}

	/**
	 * RSGコンボボックスの生成
	 * @param rsgConboMap
	 */
	private void createRsgConboBox(Map<String, Integer> rsgConboMap) {
		// rsgの並べ替えを行う。
		List<Map.Entry<String, Integer>> entries = new ArrayList<Map.Entry<String, Integer>>(rsgConboMap.entrySet());
		// Sorts by ID ascending because the HashMap iterates in no defined order: labels mapped to
		// 7, 2 and 5 are listed as 2, 5, 7.
		Collections.sort(entries, new Comparator() {
				@Override
				public int compare(Object rsgMap1, Object rsgMap2) {
					@SuppressWarnings("unchecked")
					Map.Entry<String, Integer> rsg1 = (Map.Entry<String, Integer>)rsgMap1;
					@SuppressWarnings("unchecked")
					Map.Entry<String, Integer> rsg2 = (Map.Entry<String, Integer>)rsgMap2;
		            return ((Integer)rsg1.getValue()).compareTo((Integer)rsg2.getValue());
		        }
		});

		// RSGコンボボックスの生成
		rsgDataModel.addItem("Any");

		// The "Any" entry is added before this loop and selected at the end, so it heads the list
		// and is the initial selection; the other labels follow in ID order.
		for (Map.Entry<String, Integer> entry : entries) {
			rsgDataModel.addItem(entry.getKey());
		}
		// The label-to-ID map is handed to the model; the filters read the selection back through
		// getSelectionRsgId and treat -1 as no restriction.
		rsgDataModel.setRsgMap(rsgConboMap);
		rsgDataModel.setSelection("Any");
	}

	 /**
     * 本ウィザードの実行処理直前のチェック
     * @return true ウィザード実行可能
     * @exception SJcException データ取得失敗の場合
     */
	@Override
	public boolean checkEndData() {
		// ターゲットポートが選択されているかチェック。
		List<?> selectedList = (List<?>)getCache("KEY_TARGET_PORT_INFO");
		// Relies on checkConstructData having stored the list; an empty selection throws ERR5 so
		// the wizard cannot run without a target port.
		if (selectedList.size() == 0) {
			SJctrError err = new SJctrError(10, 22, CREATEALTPATHS_ERR5);
			SJcException exp = err.createException();
			throw exp;
		}

		// 選択ポートのセキュリティチェック
		SJctrComUtility comUtil = getComUtility();
		SJctrPortUtility portUtil = comUtil.getPortUtility();
		// The selected port list and this controller go to the port utility's security message
		// check before the method reports success.
		portUtil.checkPortSecurityMsg(selectedList, this);

		return true;
	}

	/**
	 *  実行処理データ生成
	 *  GUIデータを元にWSでの実行処理が必要なデータの整形をします。
	 *  本処理は、ホストグループを選択されたポート数の分だけ作成します。
	 */
	public void createAltPathsData() {


		// 各種データの取得
		List rsgDetailList = (List)getCache(SJmoGetRSGgetAllRsgs.class);
		// Missing resource group data here throws ERR6, not the ERR8 used during the earlier
		// checks.
		if (rsgDetailList == null || rsgDetailList.size() == 0) {
		    SJctrError err = new SJctrError(10, 22, CREATEALTPATHS_ERR6);
		    SJcException exp = err.createException();
		    throw exp;
		}
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(), (SJmoRSGgetAllRsgs)rsgDetailList.get(0));

		// 選択されたターゲットポートの取得
		List<?> selectedList = (List<?>)getCache("KEY_TARGET_PORT_INFO");

		// 元となるHostGroup情報を取得する。
		List portHostGroupList = (List)getCache(SJmoGetPortHostGroupInfo.class);
		SJmoHostGroupInfo orginHostGroupInfo = null;

		// The origin host group is looked up again in the current cache by number, so the clone
		// below reflects the latest data rather than the object saved by checkStartData.
		int index = Collections.binarySearch(portHostGroupList, orginPortIndex);
		if (index >= 0) {
			// PortHostGroupListから元のHostGroup情報を検索する。
			SJmoPortHostGroupInfo orginPortHostGroupInfo = (SJmoPortHostGroupInfo)portHostGroupList.get(index);
			orginHostGroupInfo = searchHostGroup(orginPortHostGroupInfo.getAlPortHostGroup(), orginHostGroupIndex);
		}
		List<SJctrCreateAltPathsPortHGInfo> createPortHostList = new ArrayList<SJctrCreateAltPathsPortHGInfo>(selectedList.size());
		// A missing origin or empty selection does not throw: an empty list is stored under the
		// confirmation key and the method returns, so the caller finds no confirmation data.
		if (orginHostGroupInfo == null || selectedList.size() == 0) {
			getLogUty().putlog("createAltPathsData", "Original HostGroup not found");
			putCache(SJctrCreateAltPathsConfirmData.class, new ArrayList());
			return;
		}

		// リソースユーティリティをリセットする。
		resetRscUtil();
		// リソースユーティリティの取得
		List<SJmoRscUtilHostGrp> hgUtilList = (List<SJmoRscUtilHostGrp>)getCache(KEY_CLASS_HG_UTIL);
		// クラスはひとつしか作っていない前提のため、先頭のみ取得
		SJmoRscUtilHostGrp rscHG = null;
		// Same empty-result exit when no host group resource utility is cached; only its first
		// element is used.
		if (hgUtilList == null || hgUtilList.size() == 0) {
			getLogUty().putlog("createAltPathsData", "Resource Utility not found");
			putCache(SJctrCreateAltPathsConfirmData.class, new ArrayList());
			return;
		}
		rscHG = (SJmoRscUtilHostGrp)hgUtilList.get(0);

		// Collects every new host group for the reservation; the utility's reserved data is
		// cleared just before the loop and replaced with this list after it.
		List<SJmoHostGroupInfo> rscAddHGList = new ArrayList<SJmoHostGroupInfo>(selectedList.size());
		// 追加領域のクリア
		rscHG.clearRsvData();

		// 選択されたポート一覧からひとつずつHostGroupを作り出す。
		for(Object selectedPortObj : selectedList) {
			SJmoPortDetail selectedPort = (SJmoPortDetail) selectedPortObj;
			getLogUty().putlog("createAltPathsData", "port:" + selectedPort.getSPort(), null, 10000);
			SJctrCreateAltPathsPortHGInfo createPortHost = new SJctrCreateAltPathsPortHGInfo();
			createPortHost.setSPort(selectedPort.getSPort());

			SJmoHostGroupInfo createHostGroupInfo = null;
			try {
				// Each target port gets its own clone of the origin; a port whose clone fails is
				// logged and left out of every result list.
				createHostGroupInfo = (SJmoHostGroupInfo)orginHostGroupInfo.clone();
			} catch (CloneNotSupportedException e) {
				getLogUty().putlog("createAltPathsData", "HostGroupInfo clone fail", e, 40000);
				continue;
			}

			// A negative ID means no usable host group number exists on that port, and the port is
			// dropped here without a further message.
			short newHostGroupID = getNewHostGroupID(selectedPort, rscHG, rsgUtil);
			if (newHostGroupID < 0) {
    			continue;
			}

			getLogUty().putlog("createAltPathsData", "new hostGroupID:" + newHostGroupID, null, 10000);
			// The clone takes the new ID, the target port number and data mode 2, and the same
			// object goes both into the port's one-element host group list and into the
			// reservation list.
			createHostGroupInfo.setSHostGroup(newHostGroupID);
			ArrayList hostGroupList = new ArrayList();
			hostGroupList.add(createHostGroupInfo);
			createPortHost.setAlPortHostGroup(hostGroupList);
			createHostGroupInfo.setSPort(selectedPort.getSPort());
			createHostGroupInfo.setIDataMode(2);
			rscAddHGList.add(createHostGroupInfo);

			createPortHostList.add(createPortHost);
		}

		// 領域追加
		List<List<SJmoHostGroupInfo>> addHGList = new ArrayList<List<SJmoHostGroupInfo>>();
		addHGList.add(rscAddHGList);
		// The reservation is stored as a list holding one list of all new host groups.
		rscHG.setRsvData(addHGList);

		// Sorted by the entries' own ordering before being placed in the confirmation data.
		Collections.sort(createPortHostList);

		// ドメインLUN情報の作成する。
		List<SJctrCreateAltPathsPortLunInfo> createPortLunList = new ArrayList<SJctrCreateAltPathsPortLunInfo>(1);

		// 新しいLUN情報を作り出す。
		SJctrCreateAltPathsPortLunInfo createPortLunInfo = new SJctrCreateAltPathsPortLunInfo();
		// One LUN entry describes the origin port and the LUNs under the origin host group; if
		// setAlPortLun throws, the failure is only logged and the entry keeps whatever LUN list it
		// already had.
		createPortLunInfo.setSPort(orginPortIndex.getSPort());

		List portLunList = (List)getCache(SJmoGetPortLunInfo.class);
		int lunIndex = Collections.binarySearch(portLunList, orginPortIndex);
		if (lunIndex >= 0) {
			SJmoPortLunInfo orginPortLunInfo = null;
			// PortLunListから元のHostGroup情報を検索する。
			orginPortLunInfo = (SJmoPortLunInfo)portLunList.get(lunIndex);

			// HostGroupID以下にLdev情報がセットされるため、HostGroupIDからListの取得をする。
			ArrayList orginLunList = orginPortLunInfo.getAlHostGroupLun(orginHostGroupInfo.getSHostGroup());
			try {
				createPortLunInfo.setAlPortLun(orginLunList);
			} catch (SJmoException e) {
				// 設定に失敗した場合はログ出力のみ行う。
				getLogUty().putlog("createAltPathsData", "set LunDetailList", e, 40000);
			}
		}
		createPortLunList.add(createPortLunInfo);

		// ポート情報の抜き出し
		List portDetailList = (List)getCache(SJmoGetPortDetail.class);
		List<SJmoPortDetail> confirmPortDetailList = new ArrayList<SJmoPortDetail>(createPortHostList.size());
		for (SJctrCreateAltPathsPortHGInfo createPortHost : createPortHostList) {
			// Each new entry is used directly as the search key in the port detail list; ports not
			// found there are left out of the confirmation port list.
			int portIndex = Collections.binarySearch(portDetailList, createPortHost);
			if (portIndex < 0) {
				continue;
			}
			SJmoPortDetail portDetail = (SJmoPortDetail)portDetailList.get(portIndex);
			confirmPortDetailList.add(portDetail);
		}
		Collections.sort(confirmPortDetailList);

		// Portの属性情報を取得
		List portAttList = (List)getCache(SJmoGetPortAttributeInfo.class);
		List<SJmoPortAttributeInfo> confirmPortAttList = new ArrayList<SJmoPortAttributeInfo>(createPortHostList.size());
		for (SJctrCreateAltPathsPortHGInfo createPortHost : createPortHostList) {
			int portIndex = Collections.binarySearch(portAttList, createPortHost);
			if (portIndex < 0) {
				continue;
			}
			SJmoPortAttributeInfo portAtt = (SJmoPortAttributeInfo)portAttList.get(portIndex);
			confirmPortAttList.add(portAtt);
		}
		Collections.sort(confirmPortAttList);

		// Ldev詳細情報の抜き出し
		List ldevDetailList = (List)getCache(SJmoGetLdevDetail.class);
		List luseInfoList = (List)getCache(SJmoGetLdevLuseInfo.class);
		ArrayList orginLunList = createPortLunInfo.getAlPortLun();
		List<SJmoLdevDetail> confirmLdevDetailList = new ArrayList<SJmoLdevDetail>(orginLunList.size());
		for (Object lunDetailObj : orginLunList) {
			SJmoPortLunDetail lunDetail = (SJmoPortLunDetail)lunDetailObj;
			// SJmoPortLunDetailのLDKC,CU,LDEVにより、
			// LdevDetailListから適切なLdevDetailを選択する。
			SJmoLdevIndex ldev = new SJmoLdevDetail();
			// A new SJmoLdevDetail with only its index fields set serves as the search key against
			// the cached details.
			ldev.setLdevIndex(lunDetail.getSLDKC(), lunDetail.getSCU(), lunDetail.getSLDEV());
			// ldev情報を取得する
			int ldevIndex = Collections.binarySearch(ldevDetailList, ldev);
			if (ldevIndex < 0) {
				continue;
			}
			SJmoLdevDetail ldevDetail = (SJmoLdevDetail)ldevDetailList.get(ldevIndex);
			SJmoLdevDetail createLdevDetail = null;
			try {
				createLdevDetail = (SJmoLdevDetail)ldevDetail.clone();
			} catch (Exception e) {
				getLogUty().putlog("createAltPathsData", "SJmoLdevDetail clone fail", e, 20000);
				continue;
			}
			// LUパス本数にポート数を加算する。
			int luPathNumber = createLdevDetail.getILUPathNumber();
			// Every copied LDEV gains one path per port that actually got a new host group: an
			// LDEV with 2 paths and 3 created ports shows 5. Ports dropped earlier do not count,
			// since the size of createPortHostList is used rather than the selection size.
			luPathNumber += createPortHostList.size();
			createLdevDetail.setILUPathNumber(luPathNumber);
			confirmLdevDetailList.add(createLdevDetail);
		}
		Collections.sort(confirmLdevDetailList);

		// Ldevニックネーム情報の抜き出し
		List ldevNickList = (List)getCache(SJmoGetLdevNicknameInfo.class);
		orginLunList = createPortLunInfo.getAlPortLun();
		List<SJmoLdevNicknameInfo> confirmLdevNickList = new ArrayList<SJmoLdevNicknameInfo>(orginLunList.size());
		for (Object lunDetailObj : orginLunList) {
			SJmoPortLunDetail lunDetail = (SJmoPortLunDetail)lunDetailObj;
			// SJmoPortLunDetailのLDKC,CU,LDEVにより、
			// ニックネーム一覧から適切な情報を選択する。
			SJmoLdevIndex ldev = new SJmoLdevNicknameInfo();
			ldev.setLdevIndex(lunDetail.getSLDKC(), lunDetail.getSCU(), lunDetail.getSLDEV());
			// ldevニックネーム情報を取得する
			int ldevIndex = Collections.binarySearch(ldevNickList, ldev);
			// Nickname copies are collected the same way; LDEVs without a nickname entry are
			// simply absent from the list.
			if (ldevIndex < 0) {
				continue;
			}
			SJmoLdevNicknameInfo ldevNickname = (SJmoLdevNicknameInfo)ldevNickList.get(ldevIndex);
			SJmoLdevNicknameInfo createLdevNick = null;
			try {
				createLdevNick = (SJmoLdevNicknameInfo)ldevNickname.clone();
			} catch (Exception e) {
				getLogUty().putlog("createAltPathsData", "SJmoLdevNicknameInfo clone fail", e, 20000);
				continue;
			}
			confirmLdevNickList.add(createLdevNick);
		}
		Collections.sort(confirmLdevNickList);

    	// Joins the copied LDEV details with LUSE information looked up in the full cached LDEV
    	// and LUSE lists.
    	List<SJctrLdevDetailLUSEInfo> confirmLdevDetailLuseList = SJctrLdevUtility.getLdevDetailLUListSEInfoList(confirmLdevDetailList, ldevDetailList, luseInfoList);

		SJctrCreateAltPathsConfirmData confirmData = new SJctrCreateAltPathsConfirmData();
		confirmData.setPortHGList(createPortHostList);
		confirmData.setPortLunList(createPortLunList);
		confirmData.setPortDetailList(confirmPortDetailList);
		confirmData.setPortAttributeList(confirmPortAttList);
		confirmData.setLdevDetailList(confirmLdevDetailLuseList);
		confirmData.setLdevNickList(confirmLdevNickList);
		confirmData.setAllRsgList(rsgDetailList);

		List<SJmoRscUtil> rscDataList = new ArrayList<SJmoRscUtil>();
		rscDataList.add(rscHG);
		// The utility holding the new reservations is stored back under the host group util key,
		// and the confirmation data is cached as a one-element list.
		putCache(KEY_CLASS_HG_UTIL, rscDataList);
		List<SJctrCreateAltPathsConfirmData> confirmDataList = new ArrayList<SJctrCreateAltPathsConfirmData>();
		confirmDataList.add(confirmData);
		putCache(SJctrCreateAltPathsConfirmData.class, confirmDataList);
	}
	/**
	 *  実行処理データ生成(iSCSI target)
	 *  GUIデータを元にWSでの実行処理が必要なデータの整形をします。
	 *  本処理は、ターゲットを選択されたポート数の分だけ作成します。
	 */
	public void createAltIscsiPathsData() {


		// 各種データの取得
		List rsgDetailList = (List)getCache(SJmoGetRSGgetAllRsgs.class);
		if (rsgDetailList == null || rsgDetailList.size() == 0) {
		    SJctrError err = new SJctrError(10, 22, CREATEALTPATHS_ERR6);
		    SJcException exp = err.createException();
		    throw exp;
		}
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(), (SJmoRSGgetAllRsgs)rsgDetailList.get(0));

		// ターゲットポートが選択されているかチェック。
		List<?> selectedList = (List<?>)getCache("KEY_TARGET_PORT_INFO");
		// This variant rejects a null as well as an empty selection and checks it before looking
		// up the origin, returning an empty confirmation list in both cases.
		if (selectedList == null || selectedList.size() == 0) {
			getLogUty().putlog("createAltPathsData", "Selected ports is nothing.");
			putCache(SJctrCreateAltPathsConfirmData.class, new ArrayList());
			return;
		}

		// 元となるIscsiTarget情報を取得する。
		List portIscsiTargetList = (List)getCache(SJmoGetPortIscsiTargetInfo.class);
		SJmoIscsiTargetInfo orginIscsiTargetInfo = null;

		// The origin target is found again by alias in the current iSCSI target list, not by the
		// ID saved at start.
		int index = Collections.binarySearch(portIscsiTargetList, orginPortIndex);
		if (index >= 0) {
			// PortIscsiTargetListから元のIscsiTarget情報を検索する。
			SJmoPortIscsiTargetInfo orginPortIscsiTargetInfo = (SJmoPortIscsiTargetInfo)portIscsiTargetList.get(index);
			orginIscsiTargetInfo = searchIscsiTarget(orginPortIscsiTargetInfo.getAlPortIscsiTarget(), orginIscsiTargetIndex);
		}
		if (orginIscsiTargetInfo == null) {
			getLogUty().putlog("createAltPathsData", "Original IscsiTarget not found.");
			putCache(SJctrCreateAltPathsConfirmData.class, new ArrayList());
			return;
		}
		List<SJctrCreateAltPathsPortITInfo> createPortIscsiList = new ArrayList<SJctrCreateAltPathsPortITInfo>(selectedList.size());

		// リソースユーティリティをリセットする。
		resetRscUtil();

		// リソースユーティリティの取得
		List<SJmoRscUtilIscsiTarget> itUtilList = (List<SJmoRscUtilIscsiTarget>)getCache(KEY_CLASS_IT_UTIL);
		// クラスはひとつしか作っていない前提のため、先頭のみ取得
		SJmoRscUtilIscsiTarget rscIT = null;
		// Uses the iSCSI target resource utility instead of the host group one; the same
		// empty-result exit applies when it is missing.
		if (itUtilList == null || itUtilList.size() == 0) {
			getLogUty().putlog("createAltPathsData", "Resource Utility not found");
			putCache(SJctrCreateAltPathsConfirmData.class, new ArrayList());
			return;
		}
		rscIT = (SJmoRscUtilIscsiTarget)itUtilList.get(0);

		List<SJmoIscsiTargetInfo> rscAddITList = new ArrayList<SJmoIscsiTargetInfo>(selectedList.size());
		// 追加領域のクリア
		rscIT.clearRsvData();

		// 選択されたポート一覧からひとつずつIscsiTargetを作り出す。
		for(Object selectedPortObj : selectedList) {
			SJmoPortDetail selectedPort = (SJmoPortDetail) selectedPortObj;
			getLogUty().putlog("createAltPathsData", "port:" + selectedPort.getSPort(), null, 10000);
			SJctrCreateAltPathsPortITInfo createPortIscsi = new SJctrCreateAltPathsPortITInfo();
			createPortIscsi.setSPort(selectedPort.getSPort());

			SJmoIscsiTargetInfo createIscsiTargetInfo = null;
			try {
				createIscsiTargetInfo = (SJmoIscsiTargetInfo)orginIscsiTargetInfo.clone();
			} catch (CloneNotSupportedException e) {
				getLogUty().putlog("createAltPathsData", "IscsiTargetInfo clone fail", e, 40000);
				continue;
			}

			// getNewIscsiTargetID checks only the resource group and the utility's ID check, so no
			// virtual box or per-port resource group filter applies to iSCSI targets.
			short newIscsiTargetID = getNewIscsiTargetID(selectedPort, rscIT, rsgUtil);
			if (newIscsiTargetID < 0) {
				continue;
			}

			getLogUty().putlog("createAltPathsData", "new IscsiTargetID:" + newIscsiTargetID, null, 10000);
			createIscsiTargetInfo.setSIscsiTarget(newIscsiTargetID);
			ArrayList iscsiTargetList = new ArrayList();
			iscsiTargetList.add(createIscsiTargetInfo);
			createPortIscsi.setAlPortIscsiTarget(iscsiTargetList);
			createIscsiTargetInfo.setSPort(selectedPort.getSPort());
			createIscsiTargetInfo.setIDataMode(2);
			rscAddITList.add(createIscsiTargetInfo);

			createPortIscsiList.add(createPortIscsi);
		}

		// 領域追加
		List<List<SJmoIscsiTargetInfo>> addITList = new ArrayList<List<SJmoIscsiTargetInfo>>();
		addITList.add(rscAddITList);
		rscIT.setRsvData(addITList);

		Collections.sort(createPortIscsiList);

		// ドメインLUN情報の作成する。
		List<SJctrCreateAltPathsPortLunInfo> createPortLunList = new ArrayList<SJctrCreateAltPathsPortLunInfo>(1);

		// 新しいLUN情報を作り出す。
		SJctrCreateAltPathsPortLunInfo createPortLunInfo = new SJctrCreateAltPathsPortLunInfo();
		createPortLunInfo.setSPort(orginPortIndex.getSPort());

		List portLunList = (List)getCache(SJmoGetPortLunInfo.class);
		int lunIndex = Collections.binarySearch(portLunList, orginPortIndex);
		if (lunIndex >= 0) {
			SJmoPortLunInfo orginPortLunInfo = null;
			// PortLunListから元のIscsiTarget情報を検索する。
			orginPortLunInfo = (SJmoPortLunInfo)portLunList.get(lunIndex);

			// IscsiTargetID以下にLdev情報がセットされるため、IscsiTargetIDからListの取得をする。
			ArrayList orginLunList = orginPortLunInfo.getAlHostGroupLun(orginIscsiTargetInfo.getSIscsiTarget());
			try {
				createPortLunInfo.setAlPortLun(orginLunList);
			} catch (SJmoException e) {
				// 設定に失敗した場合はログ出力のみ行う。
				getLogUty().putlog("createAltPathsData", "set LunDetailList", e, 40000);
			}
		}
		createPortLunList.add(createPortLunInfo);

		// ポート情報の抜き出し
		List portDetailList = (List)getCache(SJmoGetPortDetail.class);
		List<SJmoPortDetail> confirmPortDetailList = new ArrayList<SJmoPortDetail>(createPortIscsiList.size());
		for (SJctrCreateAltPathsPortITInfo createPortIscsi : createPortIscsiList) {
			int portIndex = Collections.binarySearch(portDetailList, createPortIscsi);
			if (portIndex < 0) {
				continue;
			}
			SJmoPortDetail portDetail = (SJmoPortDetail)portDetailList.get(portIndex);
			confirmPortDetailList.add(portDetail);
		}
		Collections.sort(confirmPortDetailList);

		// Portの属性情報を取得
		List portAttList = (List)getCache(SJmoGetPortAttributeInfo.class);
		List<SJmoPortAttributeInfo> confirmPortAttList = new ArrayList<SJmoPortAttributeInfo>(createPortIscsiList.size());
		for (SJctrCreateAltPathsPortITInfo createPortIscsi : createPortIscsiList) {
			int portIndex = Collections.binarySearch(portAttList, createPortIscsi);
			if (portIndex < 0) {
				continue;
			}
			SJmoPortAttributeInfo portAtt = (SJmoPortAttributeInfo)portAttList.get(portIndex);
			confirmPortAttList.add(portAtt);
		}
		Collections.sort(confirmPortAttList);

		// Ldev詳細情報の抜き出し
		List ldevDetailList = (List)getCache(SJmoGetLdevDetail.class);
		List luseInfoList = (List)getCache(SJmoGetLdevLuseInfo.class);
		ArrayList orginLunList = createPortLunInfo.getAlPortLun();
		List<SJmoLdevDetail> confirmLdevDetailList = new ArrayList<SJmoLdevDetail>(orginLunList.size());
		for (Object lunDetailObj : orginLunList) {
			SJmoPortLunDetail lunDetail = (SJmoPortLunDetail)lunDetailObj;
			// SJmoPortLunDetailのLDKC,CU,LDEVにより、
			// LdevDetailListから適切なLdevDetailを選択する。
			SJmoLdevIndex ldev = new SJmoLdevDetail();
			ldev.setLdevIndex(lunDetail.getSLDKC(), lunDetail.getSCU(), lunDetail.getSLDEV());
			// ldev情報を取得する
			int ldevIndex = Collections.binarySearch(ldevDetailList, ldev);
			if (ldevIndex < 0) {
				continue;
			}
			SJmoLdevDetail ldevDetail = (SJmoLdevDetail)ldevDetailList.get(ldevIndex);
			SJmoLdevDetail createLdevDetail = null;
			try {
				createLdevDetail = (SJmoLdevDetail)ldevDetail.clone();
			} catch (Exception e) {
				getLogUty().putlog("createAltPathsData", "SJmoLdevDetail clone fail", e, 20000);
				continue;
			}
			// LUパス本数にポート数を加算する。
			int luPathNumber = createLdevDetail.getILUPathNumber();
			// Path counts grow by the number of ports that received a new target, as in the host
			// group variant.
			luPathNumber += createPortIscsiList.size();
			createLdevDetail.setILUPathNumber(luPathNumber);
			confirmLdevDetailList.add(createLdevDetail);
		}
		Collections.sort(confirmLdevDetailList);

		// Ldevニックネーム情報の抜き出し
		List ldevNickList = (List)getCache(SJmoGetLdevNicknameInfo.class);
		orginLunList = createPortLunInfo.getAlPortLun();
		List<SJmoLdevNicknameInfo> confirmLdevNickList = new ArrayList<SJmoLdevNicknameInfo>(orginLunList.size());
		for (Object lunDetailObj : orginLunList) {
			SJmoPortLunDetail lunDetail = (SJmoPortLunDetail)lunDetailObj;
			// SJmoPortLunDetailのLDKC,CU,LDEVにより、
			// ニックネーム一覧から適切な情報を選択する。
			SJmoLdevIndex ldev = new SJmoLdevNicknameInfo();
			ldev.setLdevIndex(lunDetail.getSLDKC(), lunDetail.getSCU(), lunDetail.getSLDEV());
			// ldevニックネーム情報を取得する
			int ldevIndex = Collections.binarySearch(ldevNickList, ldev);
			if (ldevIndex < 0) {
				continue;
			}
			SJmoLdevNicknameInfo ldevNickname = (SJmoLdevNicknameInfo)ldevNickList.get(ldevIndex);
			SJmoLdevNicknameInfo createLdevNick = null;
			try {
				createLdevNick = (SJmoLdevNicknameInfo)ldevNickname.clone();
			} catch (Exception e) {
				getLogUty().putlog("createAltPathsData", "SJmoLdevNicknameInfo clone fail", e, 20000);
				continue;
			}
			confirmLdevNickList.add(createLdevNick);
		}
		Collections.sort(confirmLdevNickList);

    	List<SJctrLdevDetailLUSEInfo> confirmLdevDetailLuseList = SJctrLdevUtility.getLdevDetailLUListSEInfoList(confirmLdevDetailList, ldevDetailList, luseInfoList);

		SJctrCreateAltPathsConfirmData confirmData = new SJctrCreateAltPathsConfirmData();
		confirmData.setPortITList(createPortIscsiList);
		confirmData.setPortLunList(createPortLunList);
		confirmData.setPortDetailList(confirmPortDetailList);
		confirmData.setPortAttributeList(confirmPortAttList);
		confirmData.setLdevDetailList(confirmLdevDetailLuseList);
		confirmData.setLdevNickList(confirmLdevNickList);
		confirmData.setAllRsgList(rsgDetailList);

		List<SJmoRscUtil> rscDataList = new ArrayList<SJmoRscUtil>();
		rscDataList.add(rscIT);
		// The iSCSI utility goes back under KEY_CLASS_IT_UTIL, leaving the host group utility
		// entry untouched.
		putCache(KEY_CLASS_IT_UTIL, rscDataList);
		List<SJctrCreateAltPathsConfirmData> confirmDataList = new ArrayList<SJctrCreateAltPathsConfirmData>();
		confirmDataList.add(confirmData);
		putCache(SJctrCreateAltPathsConfirmData.class, confirmDataList);
	}

	/**
	 * Finds the lowest unused host group number on a port that passes every filter, or -1. Used
	 * numbers become set bits and nextClearBit jumps to the next free one; a free number is
	 * rejected when the port's recorded resource group differs from its own, when chkResourceGroup
	 * fails, when it lies in a system group, when chkHostGrpID returns non-zero, or, with
	 * ldev_VBoxIndex set, when its group's virtual box differs. Example: used 0, 1 and 3 with 2
	 * rejected tries 4 next. A port absent from the host group list also yields -1.
	 */
	short getNewHostGroupID(SJmoPortDetail portDetail, SJmoRscUtilHostGrp rscutilhg, SJctrResourceGroupUtility rsgUtil) {
		List portHostGroupList = (List)getCache(SJmoGetPortHostGroupInfo.class);
		BitSet hostGroupIDSet = new BitSet(SJctrPortUtility.PORT_HOSTGROUP_MAX);
		int index = Collections.binarySearch(portHostGroupList, portDetail);
		SJmoPortHostGroupInfo portHostGroup = null;

		if (index >= 0) {
			// PortHostGroupListから該当ポートのHostGroup情報を検索する。
			portHostGroup = (SJmoPortHostGroupInfo)portHostGroupList.get(index);

			// HostGroupの一覧からビットを立てる。
			for (Object hostGroupInfoObj : portHostGroup.getAlPortHostGroup()) {
				SJmoHostGroupInfo hostGroupInfo = (SJmoHostGroupInfo)hostGroupInfoObj;
				hostGroupIDSet.set(hostGroupInfo.getSHostGroup());
			}
			// 新たに登録可能なHostGroupIDが発見されるまで回す。
			int newHostGroupID = 0;

			// リソースユーティリティのチェック結果
			int chkHgId = 3;

			short sPort = portDetail.getSPort();
			boolean loopFlg = false;

			SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();

			// Holds the resource group recorded by addAction for this port; when no entry exists
			// or the recorded value is -1, the per-port restriction is lifted.
			int selectRsg = -1;
	    	// 予め選択していたポートのRSGの選択状態を取得する。
			Integer getValue = portSelectRsgMap.get(sPort);
			if (getValue != null) {
				selectRsg = getValue;
			}

			while(!loopFlg && newHostGroupID < SJctrPortUtility.PORT_HOSTGROUP_MAX) {
				newHostGroupID = (short) hostGroupIDSet.nextClearBit(newHostGroupID);

				// 未使用のHostGroupIDが見つかった。
				if (newHostGroupID < SJctrPortUtility.PORT_HOSTGROUP_MAX) {
					hgIndex.setSPort(sPort);
					hgIndex.setSHostGroup((short) newHostGroupID);
					int rsgId = rsgUtil.getRsgId(hgIndex);

					if (selectRsg != -1 && rsgId != selectRsg) {
						loopFlg = false;
					} else {
						loopFlg = SJctrPortUtility.chkResourceGroup(rsgId, rsgUtil) && !rsgUtil.isSelRscHgInSysRsg(hgIndex);
						chkHgId = rscutilhg.chkHostGrpID(portHostGroup.getSPort(), (short) newHostGroupID);

						// A non-zero result from chkHostGrpID rejects the number even when the
						// resource group tests pass.
						loopFlg &= (chkHgId == 0);
						// Ldevが仮想BOXに紐付いている場合
						if (loopFlg && ldev_VBoxIndex != null) {
							SJmoRSGgetRsg hg_rsgGetInfo = rsgUtil.getRsgFromHg(hgIndex);
							// HostGroupのRSGが取得できない場合
							if (hg_rsgGetInfo == null) {
								loopFlg = false;
							} else {
								// 選択可能なのはLdevと同じvboxのhostgroupのみ
								SJmoHUVMvboxIndex vVoxIndex = hg_rsgGetInfo.getRsgInfo().getVboxIndex();
								loopFlg &= ldev_VBoxIndex.compareTo(vVoxIndex) == 0;
							}
						}
					}
					// Rejected numbers advance by one so nextClearBit searches past them instead
					// of returning the same bit again.
					if (!loopFlg) {
						newHostGroupID++;
					}

				}
			}

			// 登録可能なIDが見つからずに終わった場合、このPortに対して新規HostGroupの追加は不可ということになる。
			if (newHostGroupID >= SJctrPortUtility.PORT_HOSTGROUP_MAX) {
				// Reaching PORT_HOSTGROUP_MAX means every free number was rejected; this is logged
				// and turned into -1.
				getLogUty().putlog("getNewHostGroupID", "Port=" + portDetail.getSPort() + " : HostGroup Limit Exceeded :" + newHostGroupID, null, 30000);
				newHostGroupID = -1;
			}
			return (short) newHostGroupID;
		}
		return -1;
	}

	/**
	 * Same search for iSCSI target numbers, but a free number only has to pass chkResourceGroup
	 * and have chkIscsiTargetID return 0; there is no per-port, system group or virtual box
	 * filter. A port without an entry in the iSCSI target list yields -1, as does one whose
	 * numbers are all used or rejected.
	 */
	short getNewIscsiTargetID(SJmoPortDetail portDetail, SJmoRscUtilIscsiTarget rscUtilIt, SJctrResourceGroupUtility rsgUtil) {
		List portIscsiTargetList = (List)getCache(SJmoGetPortIscsiTargetInfo.class);
		BitSet iscsiTargetIDSet = new BitSet(SJctrPortUtility.PORT_ISCSITARGET_MAX);
		int index = Collections.binarySearch(portIscsiTargetList, portDetail);
		SJmoPortIscsiTargetInfo portIscsiTarget = null;

		if (index >= 0) {
			// PortIscsiTargetListから該当ポートのIscsiTarget情報を検索する。
			portIscsiTarget = (SJmoPortIscsiTargetInfo)portIscsiTargetList.get(index);

			// IscsiTargetの一覧からビットを立てる。
			for (Object iscsiTargetInfoObj : portIscsiTarget.getAlPortIscsiTarget()) {
				SJmoIscsiTargetInfo iscsiTargetInfo = (SJmoIscsiTargetInfo)iscsiTargetInfoObj;
				iscsiTargetIDSet.set(iscsiTargetInfo.getSIscsiTarget());
			}
			// 新たに登録可能なIscsiTargetIDが発見されるまで回す。
			int newIscsiTargetID = 0;

			// リソースユーティリティのチェック結果
			int chkItId = 3;

			short sPort = portDetail.getSPort();
			boolean loopFlg = false;
			SJmoIscsiTargetIndex itIndex = new SJmoIscsiTargetIndex();

			while(!loopFlg && newIscsiTargetID < SJctrPortUtility.PORT_ISCSITARGET_MAX) {
				// nextClearBit returns the first unused number at or after the current one, so
				// used numbers are never tried.
				newIscsiTargetID = (short) iscsiTargetIDSet.nextClearBit(newIscsiTargetID);

				// 未使用のIscsiTargetIDが見つかった。
				if (newIscsiTargetID < SJctrPortUtility.PORT_ISCSITARGET_MAX) {
					itIndex.setSPort(sPort);
					itIndex.setSIscsiTarget((short) newIscsiTargetID);
					int rsgId = rsgUtil.getRsgId(itIndex);
					loopFlg = SJctrPortUtility.chkResourceGroup(rsgId, rsgUtil);
					chkItId = rscUtilIt.chkIscsiTargetID(portIscsiTarget.getSPort(), (short) newIscsiTargetID);

					loopFlg &= (chkItId == 0);
					if (!loopFlg) {
						newIscsiTargetID++;
					}

				}
			}

			// 登録可能なIDが見つからずに終わった場合、このPortに対して新規IscsiTargetの追加は不可ということになる。
			if (newIscsiTargetID >= SJctrPortUtility.PORT_ISCSITARGET_MAX) {
				getLogUty().putlog("getNewIscsiTargetID", "Port=" + portDetail.getSPort() + " : IscsiTarget Limit Exceeded :" + newIscsiTargetID, null, 30000);
				newIscsiTargetID = -1;
			}
			return (short) newIscsiTargetID;
		}
		return -1;

	}


    /**
     * タイトルを表示
     * @return 文字列
     */
    @Override
    public String getDispName(){
		// Title text is looked up from the guidance resources with TITLE as key.
		String dispName = getComUtility().getGuidance("LUNM", TITLE);
    	return dispName;
    }

	/**
	 * データモデルの初期化
	 */
	private void initDataModel() {

		// シンプルデータモデル作成 RSG コンボボックス
		addDataObjectModel(KEY_CONBOBOX, new SJctrRsgDataModel());

		// テーブルデータモデル作成
		addDataObjectModel(KEY_TABLE_AVAILABLE, new SJctrCreateAltPathsAvailablePortsTableModel());
		// 選択済みポートのテーブル
		addDataObjectModel(KEY_TABLE_SELECTED, new SJctrCreateAltPathsSelectedPortsTableModel());

		// フッター用データモデル
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());

		// ボタン用データモデル
		// ADD ボタン処理
		SJctrButtonDataModel add = new SJctrButtonDataModel() {
			{
				// The anonymous button models register their listener in an instance initializer;
				// ADD calls addAction and REMOVE calls removeAction on this controller.
				setReceiveOnly();
				addItemSelectListener(new SJctrItemSelectListener() {
					@Override
					public void selectChanged(SJctrItemSelectEvent<?> event) {
						SJctrCreateAltPathsDC.this.addAction();
					}
				});
			}
		};
		addDataObjectModel(KEY_ADD, add);

		// REMOVE ボタン処理
		SJctrButtonDataModel remove = new SJctrButtonDataModel() {
			{
				setReceiveOnly();
				addItemSelectListener(new SJctrItemSelectListener() {
					@Override
					public void selectChanged(SJctrItemSelectEvent<?> event) {
						SJctrCreateAltPathsDC.this.removeAction();
					}
				});
			}
		};
		addDataObjectModel(KEY_REMOVE, remove);
		// シンプルデータモデル
		addDataObjectModel("COM_DIRECT", new SJctrSimpleDataModel() {
			{
				setReceiveOnly();
			}

			// Appends this controller's createModelDirect requests to the inherited list, so the
			// requests built there are part of what this model returns.
			@Override
			public List<SJctrGetDirectWrapper> createModelDirect() {

				List<SJctrGetDirectWrapper> directList = super.createModelDirect();

				SJctrCreateAltPathsDC dc = (SJctrCreateAltPathsDC)getDataController();
				List<SJctrGetDirectWrapper> dcDirectList = dc.createModelDirect();
				directList.addAll(dcDirectList);

				return directList;
			}

		});

	}

	@Override
	public void makeDataModel() {
		// Stores ptType after the superclass has built the models, so the value set by
		// checkStartData reaches the manage data under KEY_PTTYPE.
		super.makeDataModel();

		SJctrDataObject mgrData = getManageData();
		mgrData.setData(KEY_PTTYPE, ptType);
	}

	/**
	 * ADDボタンのアクションを行います。
	 * Available PortからSelected Portに選択されたPortを移動します。
	 */
	private void addAction() {

		// Availableテーブルから選択されたポートを取り出す。
		SJctrTableDataModel avaliableTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_AVAILABLE);
		// The chosen rows are taken out of the available table; the combo's current resource group
		// is recorded for each of those ports, and getNewHostGroupID later restricts that port's
		// new ID to it.
		List<?> list = avaliableTable.removeSelectedRowData();

		// セレクトされたポートにRSGを保持する
		int selectRsg = rsgDataModel.getSelectionRsgId();
		for (Object selData : list) {
			SJmoPortDetail portDtl = (SJmoPortDetail)selData;
			portSelectRsgMap.put(portDtl.getSPort(), selectRsg);
		}

		SJctrTableDataModel selectedTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED);
		selectedTable.addRowDataTop(list);

		// ターゲットセレクト用ポート一覧を更新
		List<SJmoPortDetail> okList = (List<SJmoPortDetail>)list;
		// The removed-rows list itself is extended with the current targets and sorted before
		// becoming the new target list, because removeAction binary-searches it.
		List<SJmoPortDetail> targetList = (List<SJmoPortDetail>)getCache("KEY_TARGET_PORT_INFO");
		okList.addAll(targetList);
		Collections.sort(okList);
		putCache("KEY_TARGET_PORT_INFO", okList);

		updateFooter();
	}

	/**
	 * REMOVEボタンのアクションを行います。
	 * Selected PortからAvailable Portに選択されたPortを移動します。
	 * ただし、選択可能なHostGroupまたはIscsiTargetが無いポートはAvailable側に戻しません。
	 */
	private void removeAction() {

    	SJctrTableDataModel selectedTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED);
		// Selected rows leave the selected table first; the resource group utility built next is
		// needed to judge whether each port can go back to the available table.
		List<?> selectlist = selectedTable.removeSelectedRowData();
		// RSG抽出のために、各種データの取得
		List rsgDetailList = (List)getCache(SJmoGetRSGgetAllRsgs.class);
		if (rsgDetailList == null || rsgDetailList.size() == 0) {
		    SJctrError err = new SJctrError(10, 22, CREATEALTPATHS_ERR6);
		    SJcException exp = err.createException();
		    throw exp;
		}
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(), (SJmoRSGgetAllRsgs)rsgDetailList.get(0));

		List<SJmoPortDetail> list = new ArrayList<SJmoPortDetail>(selectlist.size());
		for(Object selectData : selectlist) {

    		// 一つのポートが少なくとも一つのHostGroupを選択することが可能であるかを判断し、
    		// 選択可能な場合のみ、Available側のテーブルにポートを戻す。
			boolean rsgFlg = getRemoveHgId((SJmoPortDetail)selectData, rsgUtil);

			// A port returns to the available table only if a usable host group or iSCSI target
			// number is found under the current combo selection; otherwise it leaves both tables.
			// Its recorded resource group is dropped either way.
			boolean rsgItFlg = getRemoveItId((SJmoPortDetail)selectData, rsgUtil);
			if (rsgFlg || rsgItFlg) {
    			list.add((SJmoPortDetail)selectData);
			}

			// ポートのRSG選択状態を削除する
			SJmoPortDetail portDtl = (SJmoPortDetail)selectData;
			portSelectRsgMap.remove(portDtl.getSPort());

		}
		SJctrTableDataModel avaliableTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_AVAILABLE);
		avaliableTable.addRowDataTop(list);

		// ターゲットセレクト用ポート一覧を更新
		List<SJmoPortDetail> delList = (List<SJmoPortDetail>)selectlist;
		// The target list is copied, and each removed port is found by binary search, which works
		// because addAction kept the list sorted and removals keep it sorted; ports not found are
		// only logged.
		List<SJmoPortDetail> targetList = new ArrayList<SJmoPortDetail>((List<SJmoPortDetail>)getCache("KEY_TARGET_PORT_INFO"));

		Collections.sort(delList);
		// 後ろから順に削除する
		for (int i = delList.size() - 1; i >= 0; i--) {
			SJmoPortDetail key = delList.get(i);
			int index = Collections.binarySearch(targetList, key);
			if (index >= 0) {
				targetList.remove(index);
			} else {
				logUty.putlog("REMOVE Action", "Not found from cache list: " + key);
			}
		}
		putCache("KEY_TARGET_PORT_INFO", targetList);

		updateFooter();
	}


	/**
	 * 必要となるシンプルデータモデルを作成する。
	 */
	public List<SJctrGetDirectWrapper> createModelDirect() {

		// Builds eleven data requests, each with no range and an empty filter list: port details,
		// attributes, host groups, LUNs, LDEV guard, detail, LUSE and nickname information, all
		// resource groups, iSCSI targets and the iSCSI target resource utility. The COM_DIRECT
		// model appends this list to its own.
		List<SJctrGetDirectWrapper> directList = new ArrayList<SJctrGetDirectWrapper>();


		// ポートの一覧画面用
		SJmoGetKind_IF kind = new SJmoGetPortDetail();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList=new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind , range , filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

		// ポートの属性を取得するモデル
		SJmoGetKind_IF kind1 = new SJmoGetPortAttributeInfo();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1=new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1 , range1 , filterList1);
		directList.add(new SJctrGetDirectWrapper(direct1));

		// ポートに紐付くHostGroup一覧モデル のrange, filter, kindを入れる。
		SJmoGetKind_IF kind2 = new SJmoGetPortHostGroupInfo();
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2=new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2 , range2 , filterList2);
		directList.add(new SJctrGetDirectWrapper(direct2));

		// ポートに紐付くドメインLun一覧モデル(SJmoPortLunInfo) のrange, filter, kindを入れる。
		SJmoGetKind_IF kind3 = new SJmoGetPortLunInfo();
		SJmoGetRange_IF range3 = null;
		ArrayList<SJmoSearchTerm_IF> filterList3=new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3 , range3 , filterList3);
		directList.add(new SJctrGetDirectWrapper(direct3));

		// LDEVのT10PIチェック用GuardInfoを取得する。
		SJmoGetKind_IF kind4 = new SJmoGetLdevGuardInfo();
		SJmoGetRange_IF range4 = null;
		ArrayList<SJmoSearchTerm_IF> filterList4=new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct4 = new SJmoGetDirect(kind4 , range4 , filterList4);
		directList.add(new SJctrGetDirectWrapper(direct4));

		// LDEVの詳細情報を取得する。
		SJmoGetKind_IF kind5 = new SJmoGetLdevDetail();
		SJmoGetRange_IF range5 = null;
		ArrayList<SJmoSearchTerm_IF> filterList5=new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct5 = new SJmoGetDirect(kind5 , range5 , filterList5);
		directList.add(new SJctrGetDirectWrapper(direct5));

		// LUSE情報
		SJmoGetKind_IF kind6 = new SJmoGetLdevLuseInfo();
		SJmoGetRange_IF range6 = null;
		ArrayList<SJmoSearchTerm_IF> filterList6=new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct6 = new SJmoGetDirect(kind6 , range6 , filterList6);
		directList.add(new SJctrGetDirectWrapper(direct6));

		// LDEVニックネーム情報
		SJmoGetKind_IF kind7 = new SJmoGetLdevNicknameInfo();
		SJmoGetRange_IF range7 = null;
		ArrayList<SJmoSearchTerm_IF> filterList7=new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct7 = new SJmoGetDirect(kind7 , range7 , filterList7);
		directList.add(new SJctrGetDirectWrapper(direct7));

		// RSG情報を取得
		SJmoGetKind_IF kind8 = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range8 = null;
		List<SJmoSearchTerm_IF> filterList8 = Collections.emptyList();
		SJmoGetDirect direct8 = new SJmoGetDirect(kind8, range8, filterList8);
		directList.add(new SJctrGetDirectWrapper(direct8));

		// ポートに紐付くIscsiTarget一覧モデル のrange, filter, kindを入れる。
		SJmoGetKind_IF kind9 = new SJmoGetPortIscsiTargetInfo();
		SJmoGetRange_IF range9 = null;
		List<SJmoSearchTerm_IF> filterList9 = Collections.emptyList();
		SJmoGetDirect direct9 = new SJmoGetDirect(kind9 , range9 , filterList9);
		directList.add(new SJctrGetDirectWrapper(direct9));

		// IscsiTargetリソースユーティリティの取得
		SJmoGetKind_IF kind10 = new SJmoGetRscUtilIscsiTarget();
		SJmoGetRange_IF range10 = null;
		List<SJmoSearchTerm_IF> filterList10 = Collections.emptyList();
		SJmoGetDirect direct10 = new SJmoGetDirect(kind10 , range10 , filterList10);
		directList.add(new SJctrGetDirectWrapper(direct10));

		return directList;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect(){

		// The host group resource utility is requested here, added to the inherited set, rather
		// than among the createModelDirect requests; checkConstructData throws ERR6 when it is
		// missing.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// 更新キューに入れるモデルの作成
		// HostGroupリソースユーティリティの取得
		SJmoGetKind_IF kind = new SJmoGetRscUtilHostGrp();
		SJmoGetRange_IF range = null;
		List<SJmoSearchTerm_IF> filterList = Collections.emptyList();
		SJmoGetDirect direct = new SJmoGetDirect(kind , range , filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		return set;
	}

	/*
	 * HostGroup IDが一致するHostGroup情報を検索する。
	 * @param hostGroupList HostGroup一覧
	 * @param key 検索キー
	 * @return SJmoHostGroupInfo
	 */
	static SJmoHostGroupInfo searchHostGroup(List hostGroupList, SJmoHostGroupInfo key) {
		// Linear scan returning the first entry whose host group number equals the key's, or null;
		// no other field of the key is compared.
		SJmoHostGroupInfo result = null;
		for (Object hostGroupInfoObj : hostGroupList) {
			SJmoHostGroupInfo hgInfo = (SJmoHostGroupInfo)hostGroupInfoObj;
			if (hgInfo.getSHostGroup() == key.getSHostGroup()) {
				result = hgInfo;
				break;
			}
		}
		return result;
	}
	/*
	 * IscsiTargetエイリアスが一致するIscsiTarget情報を検索する。
	 * @param iscsiTargetList IscsiTarget一覧
	 * @param key 検索キー
	 * @return SJmoIscsiTargetInfo
	 */
	static SJmoIscsiTargetInfo searchIscsiTarget(List iscsiTargetList, SJmoIscsiTargetInfo key) {
		// Returns the first target whose alias equals the key's, or null; an element with a null
		// alias throws NullPointerException.
		SJmoIscsiTargetInfo result = null;
		for (Object hostGroupInfoObj : iscsiTargetList) {
			SJmoIscsiTargetInfo itInfo = (SJmoIscsiTargetInfo)hostGroupInfoObj;
			if (itInfo.getStrIscsiTargetAlias().equals(key.getStrIscsiTargetAlias())) {
				result = itInfo;
				break;
			}
		}
		return result;
	}

	/*
	 * Cache情報をもとに
	 * テーブル表示用のデータを生成する。
	 */
	ArrayList<Object> getAvailableTableData() {

		// 元のLUNPathがある場合
		List portHostGroupList = (List)getCache(SJmoGetPortHostGroupInfo.class);
		// Host group path only: returns an empty list, with a log line, when host group data is
		// missing or the origin port or host group is not found.
		if (portHostGroupList == null || portHostGroupList.size() == 0) {
			getLogUty().putlog("getAvailableTableData", "SJmoGetPortHostGroupInfo is empty");
			return new ArrayList<Object>();
		}

		int index = Collections.binarySearch(portHostGroupList, orginPortIndex);
		if (index < 0) {
			getLogUty().putlog("getAvailableTableData", "OriginalPort not found:Port=" + orginPortIndex.getSPort());
			return new ArrayList<Object>();
		}

		// PortHostGroupListから元のHostGroup情報を検索する。
		SJmoPortHostGroupInfo orginPortHostGroupInfo = (SJmoPortHostGroupInfo)portHostGroupList.get(index);
		SJmoHostGroupInfo orginHostGroupInfo = searchHostGroup(orginPortHostGroupInfo.getAlPortHostGroup(), orginHostGroupIndex);
		if (orginHostGroupInfo == null) {
			getLogUty().putlog("getAvailableTableData",
					"OriginalHostGroup not found:Port=" + orginPortIndex.getSPort() + ",HostGroup=" + orginHostGroupIndex.getSHostGroup());
			return new ArrayList<Object>();
		}

		List portDetailList = (List)getCache(SJmoGetPortDetail.class);

		ArrayList<Object> retList = new ArrayList<Object>(portDetailList);
		// Works on a copy so the in-place filters never alter the cached list. The filters then
		// remove, in order, the origin port, iSCSI ports, ports with the wrong attribute kind,
		// ports that cannot take the host group, ports over the LUN limit, ports already selected,
		// HNAS user ports and, for T10PI LDEVs, ports without T10PI mode.
		retList = checkPort(retList, orginPortIndex);
		// iSCSIポートを除く
		retList = checkIscsiPort(retList);
		retList = checkPortAttribute(retList);
		retList = checkPortHostGroup(retList, orginPortIndex, orginHostGroupInfo);
		retList = checkPortLuPath(retList, orginPortIndex, orginHostGroupInfo);
		retList = checkSelectPort(retList);
		retList = checkHnasUserPort(retList);
		retList = checkLDEV(retList, orginPortIndex, orginHostGroupInfo);
		return retList;

	}

	/*
	 * Cache情報をもとに
	 * Iscsiターゲットのテーブル表示用のデータを生成する。
	 */
	ArrayList<Object> getAvailableIscsiTableData() {

		// 選択対象元のLUNPathがある場合
		List portIscsiTargetList = (List)getCache(SJmoGetPortIscsiTargetInfo.class);
		if (portIscsiTargetList == null || portIscsiTargetList.size() == 0) {
			getLogUty().putlog("getAvailableTableData", "SJmoGetPortIscsiTargetInfo is empty");
			return new ArrayList<Object>();
		}

		// Returns an empty list with a log line when the origin port or target is not found.
		int index = Collections.binarySearch(portIscsiTargetList, orginPortIndex);
		if (index < 0) {
			getLogUty().putlog("getAvailableTableData", "OriginalPort not found:Port=" + orginPortIndex.getSPort());
			return new ArrayList<Object>();
		}

		// PortIscsiTargetListから元のIscsiTarget情報を検索する。
		SJmoPortIscsiTargetInfo orginPortIscsiTargetInfo = (SJmoPortIscsiTargetInfo)portIscsiTargetList.get(index);
		SJmoIscsiTargetInfo orginIscsiTargetInfo = searchIscsiTarget(orginPortIscsiTargetInfo.getAlPortIscsiTarget(), orginIscsiTargetIndex);
		if (orginIscsiTargetInfo == null) {
			getLogUty().putlog("getAvailableTableData",
					"OriginalIscsiTarget not found:Port=" + orginPortIndex.getSPort() + ",IscsiTarget=" + orginIscsiTargetIndex.getSIscsiTarget());
			return new ArrayList<Object>();
		}

		List portDetailList = (List)getCache(SJmoGetPortDetail.class);

		ArrayList<Object> retList = new ArrayList<Object>(portDetailList);
		retList = checkPort(retList, orginPortIndex);
		// Keeps only port kind 5 here, the kind checkIscsiPort removes on the host group path; no
		// HNAS user port or T10PI filter follows in this chain.
		retList = checkNonIscsiPort(retList);
		retList = checkPortAttribute(retList);
		retList = checkPortIscsiTarget(retList, orginPortIndex, orginIscsiTargetInfo);
		// IscsiTarget IDをHostGroup IDとしてLUパスチェックに渡す
		SJmoHostGroupInfo hgInfo = new SJmoHostGroupInfo();
		hgInfo.setSHostGroup(orginIscsiTargetInfo.getSIscsiTarget());
		retList = checkPortLuPath(retList, orginPortIndex, hgInfo);
		retList = checkSelectPort(retList);
		return retList;

	}

	/**
	 * 選択したPortのPortIndexと一致するモノを削除する。
	 * @param portDetailList チェック対象のListクラス(個別Portデータ)
	 * @param orginPortIndex 選択したポートインデックス
	 * @return 検索結果から選択したポートを削除した物
	 */
	ArrayList checkPort(ArrayList portDetailList, SJmoPortIndex orginPortIndex) {
		// Copies the list and removes the single entry found by binary search; the input must be
		// sorted, and an absent origin leaves the copy unchanged.
		ArrayList result = new ArrayList(portDetailList);
		int index = Collections.binarySearch(result, orginPortIndex);
		if (index >= 0) {
			result.remove(index);
		}
		return result;
	}

	/**
	 * ポート種別コードをチェックし、iSCSIで無ければ、
	 * 表示対象から削除する
	 * @param retList チェック対象のListクラス(個別Portデータ)
	 * @return 検索結果からiSCSIでないポートを除いた物
	 */
	ArrayList checkNonIscsiPort(ArrayList retList) {
		// Edits the passed list in place, walking from the end so a removal never shifts an
		// element that is still to be visited.
		for (int index = retList.size() - 1; index >= 0; index--) {
			byte portKindNo = ((SJmoPortDetail)retList.get(index)).getByPortKindNo();
			if (portKindNo != 5) {
				retList.remove(index);
			}
		}
		return retList;
	}

	/**
	 * Portの属性が対象の種別(3, 4, 9)かチェックする。
	 * 対象外の場合、または属性情報が存在しない場合は対象のポートを削除する。
	 *
	 * @param portDetailList チェック対象のListクラス(個別Portデータ)
	 * @return 検索結果から条件にかからない物を除いた物
	 */
	ArrayList checkPortAttribute(ArrayList portDetailList) {

		// Builds a new list of ports whose attribute entry exists and has kind 3, 4 or 9; the
		// attribute list must be sorted for binarySearch against port details.
		ArrayList result = new ArrayList(portDetailList.size());
		List portAttributeList = (List)getCache(SJmoGetPortAttributeInfo.class);
		for (Object portDetailObj : portDetailList) {
			int index = Collections.binarySearch(portAttributeList, portDetailObj);
			if (index < 0) {
				continue;
			}
			SJmoPortAttributeInfo portAttribute = (SJmoPortAttributeInfo)portAttributeList.get(index);
			byte portKind = portAttribute.getByPortKind();
			if (portKind != 3 && portKind != 4 && portKind != 9) {
				continue;
			}
			result.add(portDetailObj);
		}
		return result;
	}

	/**
	 * 選択したポートからiSCSIポートを削除する。
	 * (FCとしてターゲットLUNパスを選択したときに使用する)
	 * @param retList チェック対象のListクラス(個別Portデータ)
	 * @return 検索結果からiSCSIポートを除いた物
	 */
	ArrayList checkIscsiPort(ArrayList retList) {
		// In place and back to front like checkNonIscsiPort, but removes the kind 5 ports instead
		// of keeping them.
		for (int index = retList.size() - 1; index >= 0; index--) {
			byte portKindNo = ((SJmoPortDetail)retList.get(index)).getByPortKindNo();
			if (portKindNo == 5) {
				retList.remove(index);
			}
		}
		return retList;
	}

	/**
	 * 選択したlistから vPort を除く。
	 * @param retList チェック対象のListクラス(個別Portデータ)
	 * @return 検索結果からvPortを除いた物
	 */
	ArrayList checkHnasUserPort(ArrayList retList) {
		// Drops every port SJctrPortUtility.isHnasUserPort accepts, again in place from the end.
		for (int index = retList.size() - 1; index >= 0; index--) {
			SJmoPortDetail portDetail = (SJmoPortDetail)retList.get(index);
			if (SJctrPortUtility.isHnasUserPort(portDetail)) {
				retList.remove(index);
			}
		}
		return retList;
	}

	/**
	 * 元のHostGroupのLDEVにT10PIが有効なものが含まれる場合、
	 * T10PIモードが有効なポートのみを残す。
	 * @param portDetailList チェック対象のListクラス(個別Portデータ)
	 * @param orginPortIndex 選択したポートインデックス
	 * @param orginHostGroupInfo 比較対象のHostGroup
	 * @return 検索結果から条件にかからない物を除いた物
	 */
	ArrayList checkLDEV(ArrayList portDetailList, SJmoPortIndex orginPortIndex, SJmoHostGroupInfo orginHostGroupInfo) {

		// When any origin LDEV has T10PI set, the result holds only ports whose T10PI mode is 1;
		// otherwise the input list itself is returned.
		ArrayList result = new ArrayList(portDetailList.size());
		List portLunList = (List)getCache(SJmoGetPortLunInfo.class);
		List orginLunList = null;
		SJmoPortLunInfo orginPortLunInfo = null;
		int lunIndex = Collections.binarySearch(portLunList, orginPortIndex);
		if (lunIndex >= 0) {
			// PortLunListから元のHostGroup情報を検索する。
			orginPortLunInfo = (SJmoPortLunInfo)portLunList.get(lunIndex);
			// HostGroupID以下にLdev情報がセットされるため、HostGroupIDからListの取得をする。
			short sHostGroup = orginHostGroupInfo.getSHostGroup();

			orginLunList = orginPortLunInfo.getAlHostGroupLun(sHostGroup);
		} else {
			orginLunList = new ArrayList();
		}

		boolean t10piEnable = false;
		List ldevDetailList = (List)getCache(SJmoGetLdevDetail.class);
		SJctrLdevIndexComparator ldevComp = new SJctrLdevIndexComparator();
		for(Object lun : orginLunList){
			// LUN entries are compared with LDEV details through SJctrLdevIndexComparator, and the
			// scan stops at the first T10PI LDEV; LUNs without detail entries are ignored.
			int lunIndex1 = Collections.binarySearch(ldevDetailList, lun, ldevComp);
			if (lunIndex1 < 0) {
				continue;
			}
			SJmoLdevDetail ldevDetail = (SJmoLdevDetail)ldevDetailList.get(lunIndex1);
			boolean t10pi = ldevDetail.getBT10pi();
			if (t10pi) {
				t10piEnable = true;
				break;
			}
		}

		if (t10piEnable) {
			for (Object portDetailObj : portDetailList) {
				int t10piMode = ((SJmoPortDetail)portDetailObj).getIT10Pi();
				if (t10piMode != 1) {
					continue;
				}
				result.add(portDetailObj);
			}
		} else {
			result = portDetailList;
		}
		return result;
	}

	/**
	 * WWN_COMPALATER orders WWNs by SJctrWwnComparator; WWNNAME_COMPALATER orders them by nickname
	 * with String.compareTo, so nicknames must be non-null.
	 */
	static Comparator WWN_COMPALATER = new SJctrWwnComparator();
	static Comparator WWNNAME_COMPALATER = new Comparator() {
		@Override
		public int compare(Object o1, Object o2) {
			int result = 0;
			SJmoWwn wwn1 = (SJmoWwn)o1;
			SJmoWwn wwn2 = (SJmoWwn)o2;
			result = wwn1.getStrWWNNickName().compareTo(wwn2.getStrWWNNickName());
			return result;
		}
	};

	/**
	 * 選択したPortのHostGroupと比較対象のHostGroupが重複するかチェックする。
	 * @param portDetailList チェック対象のListクラス(個別Portデータ)
	 * @param orginPortIndex 選択したポートインデックス
	 * @param orginHostGroupInfo 比較対象のHostGroup
	 * @return 検索結果から条件にかからない物を除いた物
	 */
	ArrayList checkPortHostGroup(ArrayList portDetailList, SJmoPortIndex orginPortIndex, SJmoHostGroupInfo orginHostGroupInfo) {

		// Keeps ports that can take a copy of the origin host group. A port with host group data
		// needs room for another group, a free number passing the resource group, system group,
		// combo and virtual box filters, and no group with the origin's nickname; every port must
		// then stay within PORT_WWN_MAX WWNs and share no WWN and no non-empty WWN nickname with
		// the origin.
		ArrayList result = new ArrayList(portDetailList.size());
		List portHostGroupList = (List)getCache(SJmoGetPortHostGroupInfo.class);
		// Two copies of the origin WWNs, sorted by WWN and by nickname, drive the narrowing
		// searches at the end of the loop.
		List orginWwnList = new ArrayList(orginHostGroupInfo.getAlHostGroupWwn());
		Collections.sort(orginWwnList, WWN_COMPALATER);
		List orginWwnNameList = new ArrayList(orginHostGroupInfo.getAlHostGroupWwn());
		Collections.sort(orginWwnNameList, WWNNAME_COMPALATER);

		// RSGチェックに使用するユーティリティ取得
		List rsgDetailList = (List)getCache(SJmoGetRSGgetAllRsgs.class);
		if (rsgDetailList == null || rsgDetailList.size() == 0) {
		    SJctrError err = new SJctrError(10, 22, CREATEALTPATHS_ERR8);
		    SJcException exp = err.createException();
		    throw exp;
		}
		// RSGチェック
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(), (SJmoRSGgetAllRsgs)rsgDetailList.get(0));
		// 検索対象ポートの既存HG情報IDリスト
		BitSet hgIdSet = new BitSet(SJctrPortUtility.PORT_HOSTGROUP_MAX);

		// A port without a host group entry skips straight to the WWN checks with an empty WWN
		// list, so it passes unless the origin alone exceeds the WWN limit.
		for (Object portDetailObj : portDetailList) {
			ArrayList<SJmoWwn> portWwnList = new ArrayList(SJctrPortUtility.PORT_WWN_MAX);
			int index = Collections.binarySearch(portHostGroupList, portDetailObj);

			// ポートにホストグループが存在する。
			if (index >= 0) {
				SJmoPortHostGroupInfo portHostGroupInfo = (SJmoPortHostGroupInfo)portHostGroupList.get(index);
				boolean equalsFlg = false;

				List hostGroupList = portHostGroupInfo.getAlPortHostGroup();

				// 既存のホストグループが既にMAX数に達している場合は以降のチェックをせず対象外とする
				if(hostGroupList.size() >= SJctrPortUtility.PORT_HOSTGROUP_MAX) {
					continue;
				}

				// HostGroupの一覧からビットを立てる。
				hgIdSet.clear();
				// hgIdSet is shared across ports, so it is cleared before this port's numbers are
				// marked.
				for (Object hostGroupInfoObj : hostGroupList) {
					SJmoHostGroupInfo hgInfo = (SJmoHostGroupInfo)hostGroupInfoObj;
					hgIdSet.set(hgInfo.getSHostGroup());
				}

				// RSGチェックを実施し対象ポートにRSGに選択可能な
				// 未使用のHostGroupIDが存在するかチェックする
				short sHostgr = 0;
				SJmoPortDetail ptDetail = (SJmoPortDetail) portDetailObj;
				short sPort = ptDetail.getSPort();

				boolean rsgConboFlg = rsgDataModel.getSelectionRsgId() != -1;
				boolean loopFlg = false;
				SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
				// Searches free numbers from 0 upward until one passes all filters; when
				// nextClearBit reaches the limit, continue re-tests the loop condition and leaves
				// sHostgr at or above PORT_HOSTGROUP_MAX. Example: with 0 and 1 used and 2 in a
				// group other than the combo selection, the search moves to 3.
				while(sHostgr < SJctrPortUtility.PORT_HOSTGROUP_MAX) {
					sHostgr = (short) hgIdSet.nextClearBit(sHostgr);

					// 未使用のHostGroupIDが見つからない場合
					if (sHostgr >= SJctrPortUtility.PORT_HOSTGROUP_MAX) {
						continue;
					}
					hgIndex.setSHostGroup(sHostgr);
					hgIndex.setSPort(sPort);
					int rsgId = rsgUtil.getRsgId(hgIndex);
					boolean rsgFlg = SJctrPortUtility.chkResourceGroup(rsgId, rsgUtil);
					if (rsgFlg) {
						boolean sysRsgFlg = rsgUtil.isSelRscHgInSysRsg(hgIndex);
						// システムRSG配下のHostGroupは選択不可
						if (sysRsgFlg) {
							rsgFlg = false;
						}
					}

					// まずはRSGが選択可能ならOK
					loopFlg = rsgFlg;
					// 画面上でRSG選択を行っている場合は、選択したデータのみにフィルターする。
					if (rsgConboFlg) {
						// With a specific group chosen in the combo, numbers from other groups are
						// skipped even if otherwise selectable.
						loopFlg &= rsgDataModel.getSelectionRsgId() == rsgId;
					}
					// Ldevのあるvboxに紐づくhostgroupのみを選択可能とする。

					if (ldev_VBoxIndex != null && loopFlg) {
						SJmoRSGgetRsg hg_rsgGetInfo = rsgUtil.getRsgFromHg(hgIndex);
						// HostGroupのRSGが取得できない場合
						if (hg_rsgGetInfo == null) {
							loopFlg = false;
						} else {
							// 選択可能なのはLdevと同じvboxのhostgroupのみ
							SJmoHUVMvboxIndex vVoxIndex = hg_rsgGetInfo.getRsgInfo().getVboxIndex();
							// With ldev_VBoxIndex set, a number whose group cannot be read or
							// belongs to another virtual box is skipped.
							loopFlg &= ldev_VBoxIndex.compareTo(vVoxIndex) == 0;
						}
					}

					// フィルター通過できれば選択可能とする。
					if (loopFlg) {
						break;
					}
					sHostgr++;
				}

				// 選択可能なHostGroupが対象ポートに存在しない場合は対象外とする。
				if (sHostgr >= SJctrPortUtility.PORT_HOSTGROUP_MAX) {
					continue;
				}

				// 対象ポートのホストグループに既にAlternatePathの作成対象のホストグループの
				// ホストグループ名が存在している場合は対象外とする。
				for (Object hostGroupInfoObj : hostGroupList) {
					SJmoHostGroupInfo hostGroupInfo = (SJmoHostGroupInfo)hostGroupInfoObj;
					String hostGroupName = hostGroupInfo.getStrHostgroupNickName();
					String orginHostGroupName = orginHostGroupInfo.getStrHostgroupNickName();
					if (hostGroupName.equals(orginHostGroupName)) {
						equalsFlg = true;
						break;
					}
					// 対象ポートのホストグループのWWN情報を取得する
					portWwnList.addAll(hostGroupInfo.getAlHostGroupWwn());
				}

				// 対象データが既に存在していた場合は対象外とする
				if (equalsFlg) {
					continue;
				}

			}

			// 判断対象のポートのWWN数と既存のWWN数を足した値がMAX数を超える場合は
			// 以降の判断をせず対象外とする
			int portWwnSize = orginWwnList.size();
			// Example: 3 origin WWNs and PORT_WWN_MAX - 2 port WWNs give PORT_WWN_MAX + 1 and
			// exclude the port; a sum equal to the limit still passes.
			portWwnSize += portWwnList.size();
			if (portWwnSize > SJctrPortUtility.PORT_WWN_MAX) {
				continue;
			}

			// 元のHostGroupのWWNが対象ポートで使用されていないかチェックする。
			// 存在する場合は対象外とする
			Collections.sort(portWwnList, WWN_COMPALATER);
			// Both lists are sorted by WWN, so each origin WWN is searched only in the part of the
			// port list at or after the previous insertion point; once that point reaches the end
			// no later origin WWN can match. Example: port [B, D], origin [A, C]: A misses at 0, C
			// misses at 1, leaving [D].
			boolean equalsFlg = false;
			List subPortWwnList = portWwnList;
			for (Object wwnObj : orginWwnList) {
				int index1 = Collections.binarySearch(subPortWwnList, wwnObj, WWN_COMPALATER);
				if (index1 >= 0) {
					equalsFlg = true;
					break;
				}
				int fromIndex = -(index1 + 1);
				if (fromIndex >= subPortWwnList.size()) {
					break;
				}
				subPortWwnList = subPortWwnList.subList(fromIndex, subPortWwnList.size());
			}
			if (equalsFlg) {
				continue;
			}

			// WWNNickNameについてもチェックする。
			// 空白だったらスキップする。
			List subPortWwnNameList = new ArrayList(portWwnList);
			// Nicknames get the same narrowing search over a copy of the port WWNs sorted by
			// nickname; origin WWNs with an empty nickname are skipped so blank names never count
			// as duplicates.
			Collections.sort(subPortWwnNameList, WWNNAME_COMPALATER);
			boolean nameEqualsFlg = false;
			for (Object wwnObj : orginWwnNameList) {
				SJmoWwn wwn = (SJmoWwn)wwnObj;
				if (wwn.getStrWWNNickName().equals("")) {
					continue;
				}
				int index1 = Collections.binarySearch(subPortWwnNameList, wwnObj, WWNNAME_COMPALATER);
				if (index1 >= 0) {
					nameEqualsFlg = true;
					break;
				}
				int fromIndex = -(index1 + 1);
				if (fromIndex >= subPortWwnNameList.size()) {
					break;
				}
				subPortWwnNameList = subPortWwnNameList.subList(fromIndex, subPortWwnNameList.size());
			}
			if (nameEqualsFlg) {
				continue;
			}

			result.add(portDetailObj);
		}
		return result;
	}

	/**
	 * Counterparts for iSCSI names: ordered by SJctrIscsiNameComparator and by iSCSI nickname,
	 * which must be non-null.
	 */
	static Comparator ISCSINAME_COMPALATER = new SJctrIscsiNameComparator();
	static Comparator ISCSINICKNAME_COMPALATER = new Comparator() {
		@Override
		public int compare(Object o1, Object o2) {
			int result = 0;
			SJmoIscsiName wwn1 = (SJmoIscsiName) o1;
			SJmoIscsiName wwn2 = (SJmoIscsiName) o2;
			result = wwn1.getStrIscsiNickName().compareTo(wwn2.getStrIscsiNickName());
			return result;
		}
	};

	/**
	 * 選択したPortのIscsiTargetと比較対象のIscsiTargetが重複するかチェックする。
	 * @param portDetailList チェック対象のListクラス(個別Portデータ)
	 * @param orginPortIndex 選択したポートインデックス
	 * @param orginIscsiTargetInfo 比較対象のIscsiTarget
	 * @return 検索結果から条件にかからない物を除いた物
	 */
	ArrayList checkPortIscsiTarget(ArrayList portDetailList, SJmoPortIndex orginPortIndex, SJmoIscsiTargetInfo orginIscsiTargetInfo) {

		// Same structure as checkPortHostGroup for iSCSI targets: room for another target, a free
		// number passing chkResourceGroup and the combo filter, no target with the origin's alias,
		// the PORT_ISCSINAME_MAX limit and no shared iSCSI name or non-empty nickname. It applies
		// no system group or virtual box filter.
		ArrayList result = new ArrayList(portDetailList.size());
		List portIscsiTargetList = (List)getCache(SJmoGetPortIscsiTargetInfo.class);
		List orginIscsiNameList = new ArrayList(orginIscsiTargetInfo.getAlIscsiName());
		Collections.sort(orginIscsiNameList, ISCSINAME_COMPALATER);
		List orginIscsiNickNameList = new ArrayList(orginIscsiTargetInfo.getAlIscsiName());
		Collections.sort(orginIscsiNickNameList, ISCSINICKNAME_COMPALATER);

		// RSGチェックに使用するユーティリティ取得
		List rsgDetailList = (List)getCache(SJmoGetRSGgetAllRsgs.class);
		if (rsgDetailList == null || rsgDetailList.size() == 0) {
		    SJctrError err = new SJctrError(10, 22, CREATEALTPATHS_ERR8);
		    SJcException exp = err.createException();
		    throw exp;
		}
		// RSGチェック
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(), (SJmoRSGgetAllRsgs)rsgDetailList.get(0));
		// 検索対象ポートの既存IT情報IDリスト
		BitSet itIdSet = new BitSet(SJctrPortUtility.PORT_ISCSITARGET_MAX);

		for (Object portDetailObj : portDetailList) {
			ArrayList<SJmoIscsiName> portIscsiNameList = new ArrayList(SJctrPortUtility.PORT_ISCSINAME_MAX);
			int index = Collections.binarySearch(portIscsiTargetList, portDetailObj);

			// ポートにIscsiTargetが存在する。
			if (index >= 0) {
				SJmoPortIscsiTargetInfo portIscsiTargetInfo = (SJmoPortIscsiTargetInfo)portIscsiTargetList.get(index);
				boolean equalsFlg = false;

				List iscsiTargetList = portIscsiTargetInfo.getAlPortIscsiTarget();

				// 既存のターゲットが既にMAX数に達している場合は以降のチェックをせず対象外とする
				if(iscsiTargetList.size() >= SJctrPortUtility.PORT_ISCSITARGET_MAX) {
					continue;
				}

				// IscsiTargetの一覧からビットを立てる。
				itIdSet.clear();
				for (Object iscsiTargetInfoObj : iscsiTargetList) {
					SJmoIscsiTargetInfo hgInfo = (SJmoIscsiTargetInfo)iscsiTargetInfoObj;
					itIdSet.set(hgInfo.getSIscsiTarget());
				}

				// RSGチェックを実施し対象ポートにRSGに選択可能な
				// 未使用のIscsiTarget IDが存在するかチェックする
				short sIscsiTrgt = 0;
				SJmoPortDetail ptDetail = (SJmoPortDetail) portDetailObj;
				short sPort = ptDetail.getSPort();

				boolean rsgConboFlg = rsgDataModel.getSelectionRsgId() != -1;
				boolean loopFlg = false;
				// The free target number is put in a host group index's host group slot for the
				// resource group lookup.
				SJmoHostGroupIndex itIndex = new SJmoHostGroupIndex();
				while(sIscsiTrgt < SJctrPortUtility.PORT_ISCSITARGET_MAX) {
					sIscsiTrgt = (short) itIdSet.nextClearBit(sIscsiTrgt);

					// 未使用のIscsiTarget IDが見つからない場合
					if (sIscsiTrgt >= SJctrPortUtility.PORT_ISCSITARGET_MAX) {
						continue;
					}
					itIndex.setSHostGroup(sIscsiTrgt);
					itIndex.setSPort(sPort);
					int rsgId = rsgUtil.getRsgId(itIndex);

					// まずはRSGが選択可能ならOK
					loopFlg = SJctrPortUtility.chkResourceGroup(rsgId, rsgUtil);
					// 画面上でRSG選択を行っている場合は、選択したデータのみにフィルターする。
					if (rsgConboFlg) {
						loopFlg &= rsgDataModel.getSelectionRsgId() == rsgId;
					}

					// フィルター通過できれば選択可能とする。
					if (loopFlg) {
						break;
					}
					sIscsiTrgt++;
				}

				// 選択可能なIscsiTargetが対象ポートに存在しない場合は対象外とする。
				if (sIscsiTrgt >= SJctrPortUtility.PORT_ISCSITARGET_MAX) {
					continue;
				}

				// 対象ポートに既に作成対象のIscsiTargetと
				// 同じエイリアスが存在している場合は対象外とする。
				for (Object iscsiTargetInfoObj : iscsiTargetList) {
					// The first target with the origin's alias excludes the port; the targets
					// before it contribute their iSCSI names.
					SJmoIscsiTargetInfo iscsiTargetInfo = (SJmoIscsiTargetInfo)iscsiTargetInfoObj;
					String iscsiTargetAlias = iscsiTargetInfo.getStrIscsiTargetAlias();
					String orginIscsiTargetAlias = orginIscsiTargetInfo.getStrIscsiTargetAlias();
					if (iscsiTargetAlias.equals(orginIscsiTargetAlias)) {
						equalsFlg = true;
						break;
					}
					// 対象ポートのIscsiTargetのIscsiName情報を取得する
					portIscsiNameList.addAll(iscsiTargetInfo.getAlIscsiName());
				}

				// 対象データが既に存在していた場合は対象外とする
				if (equalsFlg) {
					continue;
				}

			}

			// 判断対象のポートのIscsiName数と既存のIscsiName数を足した値がMAX数を超える場合は
			// 以降の判断をせず対象外とする
			int portIscsiNameSize = orginIscsiNameList.size();
			portIscsiNameSize += portIscsiNameList.size();
			if (portIscsiNameSize > SJctrPortUtility.PORT_ISCSINAME_MAX) {
				continue;
			}

			// 元のIscsiTargetのIscsiNameが対象ポートで使用されていないかチェックする。
			// 存在する場合は対象外とする
			Collections.sort(portIscsiNameList, ISCSINAME_COMPALATER);
			// Same insertion-point narrowing as the WWN check, over iSCSI names sorted by
			// SJctrIscsiNameComparator.
			boolean equalsFlg = false;
			List subPortIscsiNameList = portIscsiNameList;
			for (Object iscsiNameObj : orginIscsiNameList) {
				int index1 = Collections.binarySearch(subPortIscsiNameList, iscsiNameObj, ISCSINAME_COMPALATER);
				if (index1 >= 0) {
					equalsFlg = true;
					break;
				}
				int fromIndex = -(index1 + 1);
				if (fromIndex >= subPortIscsiNameList.size()) {
					break;
				}
				subPortIscsiNameList = subPortIscsiNameList.subList(fromIndex, subPortIscsiNameList.size());
			}
			if (equalsFlg) {
				continue;
			}

			// IscsiNickNameについてもチェックする。
			// 空白だったらスキップする。
			List subPortIscsiNickNameList = new ArrayList(portIscsiNameList);
			Collections.sort(subPortIscsiNickNameList, ISCSINICKNAME_COMPALATER);
			boolean nameEqualsFlg = false;
			for (Object iscsiNameObj : orginIscsiNickNameList) {
				SJmoIscsiName iscsiName = (SJmoIscsiName)iscsiNameObj;
				if (iscsiName.getStrIscsiNickName().equals("")) {
					continue;
				}
				int index1 = Collections.binarySearch(subPortIscsiNickNameList, iscsiNameObj, ISCSINICKNAME_COMPALATER);
				if (index1 >= 0) {
					nameEqualsFlg = true;
					break;
				}
				int fromIndex = -(index1 + 1);
				if (fromIndex >= subPortIscsiNickNameList.size()) {
					break;
				}
				subPortIscsiNickNameList = subPortIscsiNickNameList.subList(fromIndex, subPortIscsiNickNameList.size());
			}
			if (nameEqualsFlg) {
				continue;
			}

			result.add(portDetailObj);
		}
		return result;
	}

	/**
	 * 対象ポートの既存LUN数と元のHostGroupのLUN数の合計が上限を超えないかチェックする。
	 * @param portDetailList チェック対象のListクラス(個別Portデータ)
	 * @param orginPortIndex 選択したポートインデックス
	 * @param orginHostGroupInfo 比較対象のHostGroup
	 * @return 検索結果から上限を超えるポートを除いた物
	 */
	ArrayList checkPortLuPath(ArrayList portDetailList, SJmoPortIndex orginPortIndex, SJmoHostGroupInfo orginHostGroupInfo) {
		// Originalのポートから選択されたHostGroupIDをもとにLUN一覧をあつめる。
		ArrayList result = new ArrayList(portDetailList.size());
		// Adds the origin group's LUN count to the candidate port's whole LUN list from
		// getAlPortLun and compares with PORT_LUN_MAX. Example: a port at PORT_LUN_MAX - 5 fails
		// for an origin with 6 LUNs and passes with 5. A port or origin absent from the LUN list
		// counts as 0.
		List portLunList = (List)getCache(SJmoGetPortLunInfo.class);
		List orginLunList = null;
		SJmoPortLunInfo orginPortLunInfo = null;
		int lunIndex = Collections.binarySearch(portLunList, orginPortIndex);
		if (lunIndex >= 0) {
			// PortLunListから元のHostGroup情報を検索する。
			orginPortLunInfo = (SJmoPortLunInfo)portLunList.get(lunIndex);
			// HostGroupID以下にLdev情報がセットされるため、HostGroupIDからListの取得をする。
			short sHostGroup = orginHostGroupInfo.getSHostGroup();
			orginLunList = orginPortLunInfo.getAlHostGroupLun(sHostGroup);
		} else {
			orginLunList = new ArrayList();
		}


		// そして対象のポートを順にみていく。
		// ドメインLunListから該当ポートのLun情報を検索する。
		for (Object portDetailObj : portDetailList) {
			List lunList = null;
			int index = Collections.binarySearch(portLunList, portDetailObj);
			if (index >= 0) {
				SJmoPortLunInfo portLunInfo = (SJmoPortLunInfo)portLunList.get(index);
				lunList = portLunInfo.getAlPortLun();
			} else {
				lunList = new ArrayList();
			}

			// 足した結果が上限を超す場合は当該ポートについては AlternatePathの作成対象外とする。
			int lunSize = lunList.size();
			lunSize += orginLunList.size();
			if (lunSize > SJctrPortUtility.PORT_LUN_MAX) {
				continue;
			}

			result.add(portDetailObj);
		}
		return result;
	}

	/**
	 * 選択済みのポートに対象のポートが含まれるかチェックし、含まれていた場合は選択対象外とする
	 *
	 * @param portDetailList チェック対象のListクラス(個別Portデータ)
	 * @return 選択済みのポートを除いた物
	 */
	ArrayList checkSelectPort(ArrayList portDetailList) {

		// Removes already-selected ports from the passed list in place, one binary search per
		// selected row, so the list must be sorted; with nothing selected the list comes back
		// untouched.
		SJctrTableDataModel selectedTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED);
		List<?> selectList = selectedTable.getAllRowData();

		if (selectList == null || selectList.size() == 0) {
			return portDetailList;
		}

		for (Object selectData : selectList) {
			int lunIndex = Collections.binarySearch(portDetailList, selectData);
			if (lunIndex >= 0) {
				portDetailList.remove(lunIndex);
			}
		}
		return portDetailList;
	}

	/**
	 *  選択したPortとRSGの組み合わせにおいて、LUNパス構成変更可能な（RSGに選択可能かつ、
	 *  Portに未使用のHostGroupID）がある場合、trueを返し表示に加える。
	 *  いずれか不可能な場合は表示対象外とする。
	 */
	boolean getRemoveHgId(SJmoPortDetail portDetail, SJctrResourceGroupUtility rsgUtil) {

		// True when the port has a free host group number whose resource group passes
		// chkResourceGroup, matches ldev_VBoxIndex's virtual box when that is set, and equals the
		// combo selection when one is chosen. Unlike getNewHostGroupID it skips the system group
		// and reservation checks and uses the current combo instead of the port's recorded group;
		// a port without host group data gives false.
		boolean result = false;
		List portHostGroupList = (List)getCache(SJmoGetPortHostGroupInfo.class);
		BitSet hostGroupIDSet = new BitSet(SJctrPortUtility.PORT_HOSTGROUP_MAX);
		int index = Collections.binarySearch(portHostGroupList, portDetail);
		SJmoPortHostGroupInfo portHostGroup = null;

		if (index >= 0) {
			// PortHostGroupListから該当ポートのHostGroup情報を検索する。
			portHostGroup = (SJmoPortHostGroupInfo)portHostGroupList.get(index);

			// HostGroupの一覧からビットを立てる。
			for (Object hostGroupInfoObj : portHostGroup.getAlPortHostGroup()) {
				SJmoHostGroupInfo hostGroupInfo = (SJmoHostGroupInfo)hostGroupInfoObj;
				hostGroupIDSet.set(hostGroupInfo.getSHostGroup());
			}
			// 新たに登録可能なHostGroupIDが発見されるまで回す。
			int newHostGroupID = 0;

			int chkHgId = 3;
			short sPort = portDetail.getSPort();
			SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();

			// anyFlg is true when a specific group is selected, that is when the selection is not
			// -1, and then restricts the result to that group.
			int rsgConboData = rsgDataModel.getSelectionRsgId();
			// RSGコンボでANYを選択時はすべてのRSGを抽出する。
			// 選択している場合は、そのRSGに属するホストグループだけを抽出する。
			boolean anyFlg = rsgConboData != -1;
			while(!result && newHostGroupID < SJctrPortUtility.PORT_HOSTGROUP_MAX) {
				newHostGroupID = (short) hostGroupIDSet.nextClearBit(newHostGroupID);

				// 未使用のHostGroupIDが見つかった。
				if (newHostGroupID < SJctrPortUtility.PORT_HOSTGROUP_MAX) {
					hgIndex.setSPort(sPort);
					hgIndex.setSHostGroup((short) newHostGroupID);
					int rsgId = rsgUtil.getRsgId(hgIndex);
					result = SJctrPortUtility.chkResourceGroup(rsgId, rsgUtil);
					if (ldev_VBoxIndex != null && result) {
						SJmoRSGgetRsg hg_rsgGetInfo = rsgUtil.getRsgFromHg(hgIndex);
						// HostGroupのRSGが取得できない場合
						if (hg_rsgGetInfo == null) {
							result = false;
						} else {
							// 選択可能なのはLdevと同じvboxのhostgroupのみ
							SJmoHUVMvboxIndex vVoxIndex = hg_rsgGetInfo.getRsgInfo().getVboxIndex();
							result &= ldev_VBoxIndex.compareTo(vVoxIndex) == 0;
						}
					}

					// コンボボックスでRSGIDの抽出条件選択が行われている場合は、その結果に絞り込む処理を実行する。
					if (anyFlg) {
						result &= rsgId == rsgConboData;
					}

					// A failed number is stepped past so nextClearBit finds the next free one; the
					// loop ends on success or at the limit.
					if (!result) {
						newHostGroupID++;
					}
				}
			}
		}
		return result;
	}


	/**
	 * Same test for iSCSI target numbers on the port, with the number placed in a host group index
	 * for the resource group and virtual box lookups; a port without iSCSI target data gives
	 * false.
	 */
	boolean getRemoveItId(SJmoPortDetail portDetail, SJctrResourceGroupUtility rsgUtil) {

		boolean result = false;
		List portIscsiTargetList = (List)getCache(SJmoGetPortIscsiTargetInfo.class);
		BitSet iscsiTargetIDSet = new BitSet(SJctrPortUtility.PORT_ISCSITARGET_MAX);
		int index = Collections.binarySearch(portIscsiTargetList, portDetail);
		SJmoPortIscsiTargetInfo portIscsiTarget = null;

		if (index >= 0) {
			// PortIscsiTargetListから該当ポートのIscsiTarget情報を検索する。
			portIscsiTarget = (SJmoPortIscsiTargetInfo)portIscsiTargetList.get(index);

			// IscsiTargetの一覧からビットを立てる。
			for (SJmoIscsiTargetInfo iscsiTargetInfoObj : portIscsiTarget.getAlPortIscsiTarget()) {
				iscsiTargetIDSet.set(iscsiTargetInfoObj.getSIscsiTarget());
			}
			// 新たに登録可能なIscsiTargetIDが発見されるまで回す。
			int newIscsiTargetID = 0;

			int chkItId = 3;
			short sPort = portDetail.getSPort();
			SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();

			int rsgConboData = rsgDataModel.getSelectionRsgId();
			// RSGコンボでANYを選択時はすべてのRSGを抽出する。
			// 選択している場合は、そのRSGに属するものだけを抽出する。
			boolean anyFlg = rsgConboData != -1;
			while(!result && newIscsiTargetID < SJctrPortUtility.PORT_ISCSITARGET_MAX) {
				newIscsiTargetID = (short) iscsiTargetIDSet.nextClearBit(newIscsiTargetID);

				// 未使用のIscsiTargetIDが見つかった。
				if (newIscsiTargetID < SJctrPortUtility.PORT_ISCSITARGET_MAX) {
					hgIndex.setSPort(sPort);
					hgIndex.setSHostGroup((short) newIscsiTargetID);
					int rsgId = rsgUtil.getRsgId(hgIndex);
					result = SJctrPortUtility.chkResourceGroup(rsgId, rsgUtil);
					if (ldev_VBoxIndex != null && result) {
						SJmoRSGgetRsg hg_rsgGetInfo = rsgUtil.getRsgFromHg(hgIndex);
						// RSGが取得できない場合
						if (hg_rsgGetInfo == null) {
							result = false;
						} else {
							// 選択可能なのはLdevと同じvboxのものみ
							SJmoHUVMvboxIndex vVoxIndex = hg_rsgGetInfo.getRsgInfo().getVboxIndex();
							result &= ldev_VBoxIndex.compareTo(vVoxIndex) == 0;
						}
					}

					// コンボボックスでRSGIDの抽出条件選択が行われている場合は、その結果に絞り込む処理を実行する。
					if (anyFlg) {
						result &= rsgId == rsgConboData;
					}

					if (!result) {
						newIscsiTargetID++;
					}
				}
			}
		}
		return result;
	}
}
