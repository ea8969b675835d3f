/*
 * Plans new LU paths for a LUN-mapping wizard step: each target LDEV is given a free LUN on every
 * selected Fibre host group or iSCSI target. makeDataModel reads the wizard cache (target LDEVs,
 * targets, defined port LUNs, port details, a resource-utility object). It builds one check column
 * per target in the table model, stores the planned paths per port under "KEY_CREATE_LU_PATH" and
 * registers them as reservations. Message listeners open the LDEV name and LUN ID dialogs and
 * merge their results back into the cache and columns. checkEndData, createConfirmData and the
 * CHANGE_LU listener read "KEY_CREATE_LU_PATH", so makeDataModel has to run before them.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.cvs.comdialog.changeldevsetting.SJctrChangeLDEVNameData;
import lanvivan.sn2.controller.wizard.cvs.comdialog.changeldevsetting.SJctrChangeLDEVSettingDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLuPathLdevIndex;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHGIndex;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.comdialog.changelunid.SJctrChangeLunIdDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilLun;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLun;

/**
 * The constructor registers the table and footer models and the message listeners. Every later
 * method finds the table again through KEY_TABLE.
 */
public class SJctrMapLunsDC extends SJctrWizardDataController {

    /**
     * Display identifier handed to the wizard base constructor.
     */
    private static final int DISP_ID = 16781571;

    /**
     * Guidance key that getDispName resolves under the "LUNM" category to get the screen title.
     */
    static final String GUID_TITLE = "DISP_ML3_TITLE";

    /**
     * Guidance key for a MessageFormat pattern. makeDataModel fills it with the number of targets
     * to label the LUN ID column group.
     */
    static final String GUID_MSGFMT_SETOFPATH = "LUN_SET_OF_PATH";

    /**
     * Key under which initDataModel registers the table model and every other method looks it up
     * again.
     */
    private static final String KEY_TABLE = "COM_TABLE";

    /**
     * Largest number of Fibre host groups checkStartData accepts. getSelectColumnMap also uses it
     * to size its log buffer.
     */
    public static final int MAX_SELECT_HG = 64;

    /**
     * Largest number of iSCSI targets checkStartData accepts when the target list is not Fibre.
     */
    public static final int MAX_SELECT_IT = 64;

    /**
     * Manage-data key holding the port type string. makeDataModel stores "2" for host group
     * targets and "5" when it falls back to the iSCSI target list.
     */
    public static final String KEY_PTTYPE = "COM_PTTYPE";

    /**
     * Notifications handled by initListener. CHANGE_LDEV opens the LDEV name dialog, and CHANGE_LU
     * opens the LUN ID dialog for the selected columns.
     */
    public enum MAP_LUNS_MSG implements SJctrNotifyState {
        CHANGE_LDEV,
        CHANGE_LU
    }

    /**
     * initDataModel runs before initListener, so the table is registered before any listener can
     * look it up.
     */
    public SJctrMapLunsDC() throws SJcException {
        super(DISP_ID);
        initDataModel();
        initListener();
    }

    @Override
    public boolean checkEndData() {
        List<SJctrError> errorList = new ArrayList<SJctrError>();

        List<?> list = getCache("KEY_CREATE_LU_PATH");
        if (list == null || list.size() <= 0) {
            logUty.putlog("checkEndData", "There is no Create PortLunInfo.");
            SJctrError error = new SJctrError(
                          10
                        , 22
                        , 107001);
            throw error.createException();
        } else {
            logUty.putlog("checkEndData", "Create PortLunInfo = " + list.size());
            List portDetailList = (List) getCache(SJctrMapLUNsSubWizard.KEY_PORT_DETAIL);
            List<SJctrPortHostGroupTableKey> targetHg = (List<SJctrPortHostGroupTableKey>) getCache("KEY_TARGET_HG_INFO");
            // An empty host group list means the wizard works on iSCSI targets, so that list is
            // checked instead.
            if ( 0 == targetHg.size() ) {
                targetHg = (List<SJctrPortHostGroupTableKey>) getCache("KEY_TARGET_IT_INFO");
            }
            SJctrComUtility comUtil = getComUtility();
            SJctrPortUtility portUtil = comUtil.getPortUtility();
            // This controller is passed along with the port details and the target list.
            portUtil.checkPortSecurityMsg(portDetailList, targetHg, this);

        }
        return errorList.size() == 0;

    }

    @Override
    public boolean checkStartData() {
        List<SJctrError> errorList = new ArrayList<SJctrError>();

        List<?> list = getCache("KEY_TARGET_HG_INFO");
        if ( null == list || 0 == list.size() ) {
            list = getCache("KEY_TARGET_IT_INFO");
            if ( null == list || 0 == list.size() ) {
            	logUty.putlog("checkStartData", "There is no Target PortHostGroup.");
	            SJctrError error = new SJctrError(
	                      10
	                    , 22
                        , 107001);
	            throw error.createException();
            }
        }

        // Only the first entry is tested for isFibre. The result picks MAX_SELECT_HG or
        // MAX_SELECT_IT.
        SJctrPortHostGroupTableKey ptHgKey = (SJctrPortHostGroupTableKey)list.get(0);
        if (ptHgKey.isFibre()) {
	        int size = list.size();
	        if (0 >= size || size > MAX_SELECT_HG) {
	        	logUty.putlog("checkStartData", "Target PortHostGroup range error = " + size );
	        	String[] msgArg = new String[1];
	        	msgArg[0] = Integer.toString(MAX_SELECT_HG);
                SJctrError error = new SJctrError(
                          10
                        , 22
                        , 105091
                );
                SJcException ex = error.createException();
                // The limit is attached as the message argument so the error text can show it.
                ex.getMsg().setMsg_argument(msgArg);
                throw ex;            	
	        }
        } else {
	        int size = list.size();
	        if (0 >= size || size > MAX_SELECT_IT) {
	        	logUty.putlog("checkStartData", "Target PortIscsiTarget range error = " + size );
	        	String[] msgArg = new String[1];
	        	msgArg[0] = Integer.toString(MAX_SELECT_IT);
                SJctrError error = new SJctrError(
                          10
                        , 22
                        , SJctrMapLUNsSubWizard.MSG_SEL_IT_OVER
                );
                SJcException ex = error.createException();
                ex.getMsg().setMsg_argument(msgArg);
                throw ex;            	
	        }        	
        }
        logUty.putlog("checkStartData", "Target PortHostGroup = " + list.size());
        return errorList.size() == 0;
    }

    @Override
    public boolean checkConstructData() {
        boolean ret = true;

        List<SJmoRscUtilLun> rscUtilLun = (List<SJmoRscUtilLun>) getCache(SJctrMapLUNsSubWizard.KEY_LUN_UTIL_DATA);
        if (rscUtilLun == null || rscUtilLun.size() == 0) {
            logUty.putlog("checkConstructData", "SJmoRscUtilLun is not Found.");
            SJctrError error = new SJctrError(
                  10
                , 22
                , 107002);
            throw error.createException();
        } else {
            logUty.putlog("checkConstructData", "SJmoRscUtilLun = " + rscUtilLun.size());
        }

        return ret;
    }

    /**
     * Builds the confirm data from cached lists and stores it as a one-element list under
     * KEY_MAP_LUNS_DATA. Lookups use Collections.binarySearch, so the LUSE, LDEV detail and port
     * detail lists must be sorted in the order their elements' compareTo defines. If they are not,
     * entries are silently reported as not found.
     */
    public SJctrMapLunsData createConfirmData() {
        SJctrMapLunsData mapLunsData = new SJctrMapLunsData();

        List targetLdev = (List)getCache("KEY_TARGET_LDEV_INFO");
        List luseInfoList = (List)getCache(SJctrMapLUNsSubWizard.KEY_LDEV_LUSE);
        List<SJmoLdevLuseInfo> subLuseInfoList = new ArrayList<SJmoLdevLuseInfo>(targetLdev.size());
        for (Iterator ldevi=targetLdev.iterator(); ldevi.hasNext();) {
            SJmoLdevDetail detail = (SJmoLdevDetail)ldevi.next();
            // Searches the LUSE list with an LDEV detail as the key, so the lookup depends on how
            // those elements compare with each other. A miss is only logged at debug level, and
            // that LDEV gets no LUSE entry.
            int index =Collections.binarySearch(luseInfoList, detail);
            if (index >= 0) {
                SJmoLdevLuseInfo data = (SJmoLdevLuseInfo)luseInfoList.get(index);
                subLuseInfoList.add(data);
            } else {
                SJctrLogUty.debug("SJctrMapLunsDC","createConfirmData","Not found LdevLuseInfo: " + detail);
            }
        }

        mapLunsData.setLdevLuseInfo(subLuseInfoList);

        List ldevDetailList = (List)getCache(SJctrMapLUNsSubWizard.KEY_LDEV_INFO);
        List<SJmoLdevDetail> subLdevDetailList = new ArrayList<SJmoLdevDetail>(ldevDetailList.size());
        // Starts from every target LDEV, then adds the detail of each LDEV listed in the matched
        // LUSE infos. A member that is absent from the LDEV detail list is logged and left out.
        subLdevDetailList.addAll(targetLdev);
        for (Iterator usei=subLuseInfoList.iterator(); usei.hasNext();) {
            SJmoLdevLuseInfo luseInfo = (SJmoLdevLuseInfo)usei.next();
            for(Iterator luseLdevi=luseInfo.getAlLUSELdevIndex().iterator(); luseLdevi.hasNext();) {
                SJmoLdevIndex ldevIndex = (SJmoLdevIndex)luseLdevi.next();
                int index = Collections.binarySearch(ldevDetailList, ldevIndex);                
                if (index >= 0) {
                    SJmoLdevDetail data = (SJmoLdevDetail)ldevDetailList.get(index);
                    subLdevDetailList.add(data);
                } else {
                    logUty.putlog("createConfirmData","Not found from LdevDetail list: " + ldevIndex);
                }
            }
        }

        // Sorted after the LUSE members are appended, so targets and members come out in one
        // natural order.
        Collections.sort(subLdevDetailList);
        mapLunsData.setLdevDetail(subLdevDetailList);

        List ldevNicknameList = (List)getCache("KEY_TARGET_LDEV_NICKNAME");
        // Each list is copied into a new ArrayList before sorting, so the cached list keeps its
        // own order.
        List<SJmoLdevNicknameInfo> subLdevNicknameList = new ArrayList<SJmoLdevNicknameInfo>(ldevNicknameList.size());
        subLdevNicknameList.addAll(ldevNicknameList);
        Collections.sort(subLdevNicknameList);
        mapLunsData.setLdevNicknameInfo(subLdevNicknameList);
        
        // This list exists only after the LDEV name dialog has returned. Until then null is passed
        // on to the confirm data.
        List ldevNicknameList1 = (List)getCache("KEY_UPDATE_LDEV_NICKNAME");
        List<SJmoLdevNicknameInfo> updLdevNicknameList;
        if (ldevNicknameList1 != null) {
            updLdevNicknameList = new ArrayList<SJmoLdevNicknameInfo>(ldevNicknameList1.size());
            updLdevNicknameList.addAll(ldevNicknameList1);
            Collections.sort(updLdevNicknameList);
        } else {
            updLdevNicknameList = null;
        }
        mapLunsData.setUpdLdevNicknameInfo(updLdevNicknameList);
        
        List poolNameList = (List)getCache(SJctrMapLUNsSubWizard.KEY_POOL_NAME);
        List<SJmoPoolNameInfo> subPoolNameList = new ArrayList<SJmoPoolNameInfo>(poolNameList.size());
        subPoolNameList.addAll(poolNameList);
        Collections.sort(subPoolNameList);
        mapLunsData.setPoolNameInfo(subPoolNameList);
        
        List ldevQsList = (List)getCache(SJctrMapLunsData.KEY_POOL_QS);
        List<SJmoLocalReplicationPairVolInfo> confirmLdevQsList = new ArrayList<SJmoLocalReplicationPairVolInfo>(ldevQsList.size());
        confirmLdevQsList.addAll(ldevQsList);
        Collections.sort(confirmLdevQsList);
        mapLunsData.setPoolQsInfo(confirmLdevQsList);
        
        List HDPRelationList = (List)getCache(SJctrMapLUNsSubWizard.KEY_HDPR);
        List<SJmoHDPRelation> hdprList = new ArrayList<SJmoHDPRelation>(HDPRelationList.size());
        hdprList.addAll(HDPRelationList);
        Collections.sort(hdprList);
        mapLunsData.setHdprInfo(hdprList);

        // Same fallback as checkStartData: the iSCSI target list is used when the host group list
        // is null or empty.
        List<SJctrPortHostGroupTableKey> targetHg = (List<SJctrPortHostGroupTableKey>)getCache("KEY_TARGET_HG_INFO");
        if ( null == targetHg || targetHg.size() < 1 ) {
            targetHg = (List<SJctrPortHostGroupTableKey>)getCache("KEY_TARGET_IT_INFO");
        }
        mapLunsData.setPortHostGroup(targetHg);

        List portDetailList = (List)getCache(SJctrMapLUNsSubWizard.KEY_PORT_DETAIL);
        List<SJmoPortDetail> subPortDetailList = new ArrayList<SJmoPortDetail>(portDetailList.size());
        // -1 makes the first target always trigger a lookup. Only a repeat of the immediately
        // preceding port is skipped. For example, targets on ports 0, 0, 1 give two lookups and
        // two port details.
        int port = -1;
        for (Iterator targeti=targetHg.iterator(); targeti.hasNext();) {
            SJctrPortHostGroupTableKey tableKey = (SJctrPortHostGroupTableKey)targeti.next();
            SJmoPortIndex portIndex = null;
            // A Fibre key gives its port host group info and an iSCSI key its port iSCSI target
            // info. Both serve as the SJmoPortIndex search key.
            if (tableKey.isFibre()) {
                portIndex = tableKey.getPortHostGroupInfo();
            } else {
                portIndex = tableKey.getPortIscsiTargetInfo();
            }
            int tableKeyPort = portIndex.getSPort();
            if (tableKeyPort == port) {
                continue;
            }
            port = tableKeyPort;
            int index = Collections.binarySearch(portDetailList, portIndex);
            if (index >= 0) {
                SJmoPortDetail data = (SJmoPortDetail)portDetailList.get(index);
                subPortDetailList.add(data);
            } else {
                logUty.putlog("createConfirmData","Not found from PortDetail list: " + portIndex);
            }
        }
        mapLunsData.setPortDetail(subPortDetailList);

        // The planned paths from makeDataModel or updateCreateLuPath are handed over as the same
        // cached list object.
        List<SJmoPortLunInfo> createLunInfoList = (List<SJmoPortLunInfo>)getCache("KEY_CREATE_LU_PATH");
        mapLunsData.setPortLunInfo(createLunInfoList);

        List<SJctrMapLunsData> list = new ArrayList<SJctrMapLunsData>(1);
        list.add(mapLunsData);
        // Stored as a list because the cache holds lists, even for this single object.
        putCache(SJctrMapLUNsSubWizard.KEY_MAP_LUNS_DATA, list);

        return mapLunsData;
    }

    @Override
    public String getDispName() {

        return getComUtility().getGuidance("LUNM", GUID_TITLE);
    }

    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {

        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        SJmoGetKind_IF kind = new SJmoGetRscUtilLun();
        SJmoGetRange_IF range = null;
        List<SJmoSearchTerm_IF> filterList = Collections.emptyList();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

        set.add(new SJctrGetDirectWrapper(direct));

        SJmoGetKind_IF kind1 = new SJmoGetSnapshotVvolRelation();
        SJmoGetRange_IF range1 = null;
        List<SJmoSearchTerm_IF> filterList1 = Collections.emptyList();
        SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);

        set.add(new SJctrGetDirectWrapper(direct1));

        return set;
    }

    @Override
    public void makeDataModel() {

        List<SJmoLdevDetail> targetLdev = (List<SJmoLdevDetail>)getCache("KEY_TARGET_LDEV_INFO");
        List<SJctrPortHostGroupTableKey> targetHg = (List<SJctrPortHostGroupTableKey>)getCache("KEY_TARGET_HG_INFO");
        // The type starts as "2" and changes to "5" only when the host group list is null or empty
        // and the iSCSI list is used.
        String portType = Byte.toString((byte) 2);
        if (null == targetHg || 0 == targetHg.size()) {
            targetHg = (List<SJctrPortHostGroupTableKey>) getCache("KEY_TARGET_IT_INFO");
            portType = Byte.toString((byte) 5);
        }
        SJctrDataObject data = getManageData();
        data.setData(KEY_PTTYPE, portType);

        List defineLunList = (List)getCache(SJctrMapLUNsSubWizard.KEY_PORT_LUN);
        List portDetailList = (List)getCache(SJctrMapLUNsSubWizard.KEY_PORT_DETAIL);
        List<SJmoRscUtilLun> lunUtilList = (List<SJmoRscUtilLun>)getCache(SJctrMapLUNsSubWizard.KEY_LUN_UTIL_DATA);
        // Only the first resource-utility object is used. checkConstructData has already ensured
        // the list is not empty.
        SJmoRscUtilLun rscUtilLun = (SJmoRscUtilLun)lunUtilList.get(0);
        resetRscUtil();

        SJctrMapLunsTableModel table = (SJctrMapLunsTableModel)getDataObjectModel(KEY_TABLE);
        SJctrComUtility comUtil = getComUtility();
        SJctrPortUtility portUtil = comUtil.getPortUtility();
        String pattern = getComUtility().getGuidance("COMMON", GUID_MSGFMT_SETOFPATH);
        // For example, with three targets the pattern's {0} becomes 3 in the column group label.
        String label = MessageFormat.format(pattern, Integer.valueOf(targetHg.size()));
        table.setLunIdsColumnLabel(label);

        // Keyed by port, so several targets on one port share one SJmoPortLunInfo. The BitSet is
        // reused and cleared for each target.
        Map<Integer, SJmoPortLunInfo> portLunInfoMap = new HashMap<Integer, SJmoPortLunInfo>();
        BitSet bitSet = new BitSet();

        for (Iterator targeti=targetHg.iterator(); targeti.hasNext();) {
            // -1 means not yet taken. The value is copied from the first LUN already defined on
            // the host group, or set to 0 when the host group has none. Every new LUN on that host
            // group then gets the same value.
            byte asymmetricAccessState = -1;
            SJctrPortHostGroupTableKey tableKey = (SJctrPortHostGroupTableKey)targeti.next();
            // iSCSI targets follow the same LUN search in makeIscsiDataModel. Its column is added
            // here, and continue skips the Fibre code below.
            if (!tableKey.isFibre()) {
                SJctrLunIdCheckColumn column = makeIscsiDataModel(targetLdev, tableKey, defineLunList, portDetailList 
                       , table, portLunInfoMap, bitSet, rscUtilLun, comUtil, portUtil);
                table.addLunChildColumn(column);
                continue;
            }
            SJmoPortHostGroupInfo phgInfo = tableKey.getPortHostGroupInfo();
            short port = phgInfo.getSPort();
            SJmoHostGroupInfo hgInfo = tableKey.getHostGroupInfo();
            short hg = hgInfo.getSHostGroup();

            // Finds the port's defined LUN info by binary search, so the defined list must be
            // sorted by port. getAlHostGroupLun(hg) then narrows it to this host group.
            int index = Collections.binarySearch(defineLunList, phgInfo);

            List<SJmoPortLunDetail> defineHgLunList;

            if (index >= 0) {
                SJmoPortLunInfo defineLunInfo = (SJmoPortLunInfo)defineLunList.get(index);
                defineHgLunList = defineLunInfo.getAlHostGroupLun(hg);
            } else {
                defineHgLunList = Collections.emptyList();
            }
            // Cleared so LUNs from the previous target do not block this one. The set holds only
            // LUNs already defined on this host group.
            bitSet.clear();

            for(Iterator listi=defineHgLunList.iterator(); listi.hasNext();) {
                SJmoPortLunDetail lunDetail = (SJmoPortLunDetail)listi.next();
                bitSet.set(lunDetail.getSLUN());

                if ( -1 == asymmetricAccessState ) {
                    asymmetricAccessState = lunDetail.getByAsymmetricAccessState();
                }
            }
            if ( 0 == defineHgLunList.size() ) {
                asymmetricAccessState = (byte)0x00;
            }
            Integer portObj = (int)port;
            SJmoPortLunInfo createLunInfo = portLunInfoMap.get(portObj);

            if (createLunInfo == null) {
                createLunInfo = new SJmoPortLunInfo();
                createLunInfo.setSPort(port);
                portLunInfoMap.put(portObj, createLunInfo);
            }
            ArrayList<SJmoPortLunDetail> createLunList = createLunInfo.getAlPortLun();

            ArrayList<SJmoPortLunDetail> createHgLunList = new ArrayList<SJmoPortLunDetail>();
            // Starts at -1 so the first search begins at LUN 0. It is not reset between LDEVs, so
            // each LDEV gets a higher LUN than the one before. This is why newly chosen LUNs never
            // need to be added to the BitSet.
            int lun = -1;

            for (Iterator targetLdevi=targetLdev.iterator(); targetLdevi.hasNext();) {
                SJmoLdevDetail ldevDetail = (SJmoLdevDetail)targetLdevi.next();
                short ldkc = ldevDetail.getSLdkc();
                short cu = ldevDetail.getSCu();
                short ldev = ldevDetail.getSLdev();
                // take the next unused LUN until the resource check accepts it
                for (int chkHgId = 3; 0 != chkHgId; ) {
                    // The search skips defined LUNs. With 0, 1 and 3 defined and three LDEVs all
                    // accepted, the LUNs become 2, 4 and 5. chkHgId starts at 3 only to enter the
                    // loop. Any non-zero result from chkLunID moves on to the next free LUN.
                    lun = bitSet.nextClearBit(lun + 1);
                    // Reaching PORT_LUN_MAX means no acceptable LUN is left on this target, so the
                    // whole pass throws. "KEY_CREATE_LU_PATH" and the reservations are not
                    // updated, because they are written only after the loop.
                    if (lun >= SJctrPortUtility.PORT_LUN_MAX) {
                        logUty.putlog("makeDataModel", "LUN is Maximum Error(Consider to include Resouce Diff)!!!");
                        SJctrError error = new SJctrError(
                                            10
                                            , 22
                                            , 105207);
                        throw error.createException();
                    }
                    chkHgId = rscUtilLun.chkLunID(port, hg, (short)lun);
                }
                SJmoPortLunDetail lunDetail = new SJmoPortLunDetail();
                lunDetail.setSPort(port);
                lunDetail.setSHostGroup(hg);
                lunDetail.setSLUN((short) lun);
                lunDetail.setSLDKC(ldkc);
                lunDetail.setSCU(cu);
                lunDetail.setSLDEV(ldev);
                lunDetail.setByAsymmetricAccessState(asymmetricAccessState);
                // The same detail object goes into the per-port list for the cache and into the
                // per-target list for the column. Later LUN changes replace entries in each list
                // separately, which is why exitChangeLunIdDialog updates both.
                createLunList.add(lunDetail);
                // toSJmoPortLunDetail sets the same data mode, so changed entries keep it.
                lunDetail.setIDataMode(2);

                createHgLunList.add(lunDetail);
            }
            createLunInfo.setAlPortLun(createLunList);

            // Needs the port's detail to build the column label. A missing port detail throws and
            // ends the pass.
            int i = Collections.binarySearch(portDetailList, phgInfo);
            if (i < 0) {
                logUty.putlog("makeDataModel", "Not found from PortDetail list: " + phgInfo);
                SJctrError error = new SJctrError(
                                     10
                                   , 22
                                   , 106520);
                throw error.createException();
            }
            SJmoPortDetail portDetail = (SJmoPortDetail)portDetailList.get(i);
            StringBuilder buf = new StringBuilder();
            // The label is the port display name, the "SLASH" guidance text and the host group
            // nickname.
            buf.append(portUtil.toPortNameDisplay(portDetail));
            buf.append(comUtil.getGuidance("SLASH"));
            buf.append(hgInfo.getStrHostgroupNickName());
            String columnLabel = buf.toString();
            String columnKey = table.getNewColumnKey();

            SJctrLunIdCheckColumn column = new SJctrLunIdCheckColumn(columnKey, columnLabel, createHgLunList, true);
            // Decimal or other LUN ID notation follows the user session setting read by
            // isLunIdNotationDec.
            column.setBLunIdDec(isLunIdNotationDec());
            table.addLunChildColumn(column);
        }

        // Sorted by port so updateCreateLuPath and getPortLunInfo can binary-search it with an
        // SJmoPortIndex key.
        List<SJmoPortLunInfo> infoList = new ArrayList<SJmoPortLunInfo>(portLunInfoMap.values());

        Collections.sort(infoList);
        putCache("KEY_CREATE_LU_PATH", infoList);
        // Replaces the resource utility's reservations with every planned path and caches that
        // object again.
        setRscRsv(infoList, rscUtilLun);

        // The base model building runs only after the columns, the cache and the reservations are
        // set.
        super.makeDataModel();

    }

    
    /**
     * Runs the makeDataModel LUN search for one iSCSI target. It shares the caller's
     * portLunInfoMap and BitSet and returns the column without adding it to the table. It sets no
     * asymmetric access state, and it labels the column with the target alias.
     */
    private SJctrLunIdCheckColumn makeIscsiDataModel(List<SJmoLdevDetail> targetLdev, SJctrPortHostGroupTableKey tableKey,
                                                    List defineLunList, List portDetailList,
                                                    SJctrMapLunsTableModel table,
                                                    Map<Integer, SJmoPortLunInfo> portLunInfoMap,
                                                    BitSet bitSet, SJmoRscUtilLun rscUtilLun,
                                                    SJctrComUtility comUtil, SJctrPortUtility portUtil) {

        SJmoPortIscsiTargetInfo ptItInfo = tableKey.getPortIscsiTargetInfo();
        short port = ptItInfo.getSPort();
        SJmoIscsiTargetInfo itInfo = tableKey.getIscsiTargetInfo();
        short it = itInfo.getSIscsiTarget();

        int index = Collections.binarySearch(defineLunList, ptItInfo);

        List<SJmoPortLunDetail> defineItLunList;

        if (index >= 0) {
            SJmoPortLunInfo defineLunInfo = (SJmoPortLunInfo)defineLunList.get(index);
            // The iSCSI target number is passed where a host group number is expected to pick that
            // target's defined LUNs.
            defineItLunList = defineLunInfo.getAlHostGroupLun(it);
        } else {
            defineItLunList = Collections.emptyList();
        }
        // Cleared so LUNs marked for an earlier target do not block this target.
        bitSet.clear();

        for(Iterator listi=defineItLunList.iterator(); listi.hasNext();) {
            SJmoPortLunDetail lunDetail = (SJmoPortLunDetail)listi.next();
            bitSet.set(lunDetail.getSLUN());
        }
        Integer portObj = (int)port;
        SJmoPortLunInfo createLunInfo = portLunInfoMap.get(portObj);

        if (createLunInfo == null) {
            createLunInfo = new SJmoPortLunInfo();
            createLunInfo.setSPort(port);
            portLunInfoMap.put(portObj, createLunInfo);
        }
        ArrayList<SJmoPortLunDetail> createLunList = createLunInfo.getAlPortLun();

        ArrayList<SJmoPortLunDetail> createItLunList = new ArrayList<SJmoPortLunDetail>();
        // Starts at -1 and only grows, so each LDEV on this target gets a distinct, increasing
        // LUN.
        int lun = -1;

        for (Iterator targetLdevi=targetLdev.iterator(); targetLdevi.hasNext();) {
            SJmoLdevDetail ldevDetail = (SJmoLdevDetail)targetLdevi.next();

            short ldkc = ldevDetail.getSLdkc();
            short cu = ldevDetail.getSCu();
            short ldev = ldevDetail.getSLdev();

            // take the next unused LUN until the resource check accepts it
            for (int chkHgId = 3; 0 != chkHgId; ) {
                lun = bitSet.nextClearBit(lun + 1);
                // Running out of LUNs below PORT_LUN_MAX throws, which also ends the caller's pass
                // before anything is cached.
                if (lun >= SJctrPortUtility.PORT_LUN_MAX) {
                    logUty.putlog("makeDataModel", "LUN is Maximum Error(Consider to include Resouce Diff)!!!");
                    SJctrError error = new SJctrError(
                                        10
                                        , 22
                                        , 105207);
                    throw error.createException();
                }
                chkHgId = rscUtilLun.chkLunID(port, it, (short)lun);
            }
            SJmoPortLunDetail lunDetail = new SJmoPortLunDetail();
            lunDetail.setSPort(port);
            // The target number is stored in the host group field. SJctrPortHGIndex keys and the
            // comparators used later then handle both target kinds alike.
            lunDetail.setSHostGroup(it);
            lunDetail.setSLUN((short) lun);
            lunDetail.setSLDKC(ldkc);
            lunDetail.setSCU(cu);
            lunDetail.setSLDEV(ldev);
            createLunList.add(lunDetail);
            lunDetail.setIDataMode(2);

            createItLunList.add(lunDetail);
        }
        createLunInfo.setAlPortLun(createLunList);

        // Needs the port's detail for the column label. A missing port detail throws.
        int i = Collections.binarySearch(portDetailList, ptItInfo);
        if (i < 0) {
            logUty.putlog("makeDataModel", "Not found from PortDetail list: " + ptItInfo);
            SJctrError error = new SJctrError(
                                 10
                               , 22
                               , 106520);
            throw error.createException();
        }
        SJmoPortDetail portDetail = (SJmoPortDetail)portDetailList.get(i);
        StringBuilder buf = new StringBuilder();
        buf.append(portUtil.toPortNameDisplay(portDetail));
        buf.append(comUtil.getGuidance("SLASH"));
        buf.append(itInfo.getStrIscsiTargetAlias());
        String columnLabel = buf.toString();
        String columnKey = table.getNewColumnKey();

        SJctrLunIdCheckColumn column = new SJctrLunIdCheckColumn(columnKey, columnLabel, createItLunList, true);
        column.setBLunIdDec(isLunIdNotationDec());
        return column;
    }
    
    @Override
    public void rollback() {
        super.rollback();

        SJctrMapLunsTableModel table = (SJctrMapLunsTableModel)getDataObjectModel(KEY_TABLE);
        table.clearChildColumn();
    }

    private void initDataModel() {
        // The footer model is registered under "COM_FOOTER" next to the table.
        addDataObjectModel(KEY_TABLE, new SJctrMapLunsTableModel());
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());

    }

    private void initListener() {
        this.addMessageEventListener(MAP_LUNS_MSG.CHANGE_LDEV, new SJctrMessageEventListener() {
            // Opens the LDEV name dialog for the rows selected in the table.
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

                makeChangeLdevSetingDialog();
            }
        });

        this.addMessageEventListener(MAP_LUNS_MSG.CHANGE_LU, new SJctrMessageEventListener() {
            // Builds one path entry per selected column and selected row, plus the merged defined
            // and planned LUNs for each selected port. It then opens the LUN ID dialog with both.
            // When no column is selected, getSelectColumnMap throws before any dialog is made.
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

                Map<SJctrPortHGIndex, SJctrLunIdCheckColumn> columMap = getSelectColumnMap();
                List<SJctrLuPathLdevIndex> changeList = createSelectLunList(columMap.values());

                Map<String, List<?>> param = new HashMap<String, List<?>>();
                param.put(SJctrChangeLunIdDC.KEY_SELECTPATHLDEV.getName(), changeList);

                List<SJmoPortLunInfo> list = createPortLunInfo(columMap.keySet());
                param.put(SJctrMapLUNsSubWizard.KEY_PORT_LUN.getName(), list);

                SJctrRelatedDispDataObject related = createDialog(SJctrChangeLunIdDC.class, param);

                addUpdateDisp(related);
            }
        });

        this.addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrMessageEventListener() {
            // The listener fires on any dialog exit, so both handlers run. Each returns without
            // change when its own result key is missing or empty.
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

                @SuppressWarnings("unchecked")
                Map<String, List<?>> param = (Map<String, List<?>>)event.getNofifyObject();
                exitChangeLdevSetingDialog(param);
                exitChangeLunIdDialog(param);
            }
        });

    }

    /**
     * Returns the table's selected columns keyed by port and host group, and throws when none is
     * selected. It logs the pairs as "port-hostgroup" text. For example, (1,0) and (2,5) give
     * "1-0, 2-5".
     */
    private Map<SJctrPortHGIndex, SJctrLunIdCheckColumn> getSelectColumnMap() {
        SJctrMapLunsTableModel table = (SJctrMapLunsTableModel)getDataObjectModel(KEY_TABLE);
        Map<SJctrPortHGIndex, SJctrLunIdCheckColumn> selectMap = table.getSelectColumnMap();

        if (selectMap.isEmpty()) {
            logUty.putlog("getSelectColumnLunMap",
                    "The column has not been selected.");
            SJctrError error = new SJctrError(10,
                    22, 
                    105088);
            throw error.createException();

        }

        final int DATA_LENGTH = 9;
        // 9 characters times 64 gives an initial capacity of 576 characters.
        StringBuilder buf = new StringBuilder(DATA_LENGTH * MAX_SELECT_HG);
        for (SJctrPortHGIndex index : selectMap.keySet()) {
            buf.append(index.getPort());
            buf.append('-');
            buf.append(index.getHostGroup());
            buf.append(", ");
        }
        // The empty case has already thrown, so at least one trailing ", " is there to cut off.
        getLogUty().putlog("Select Port-HG: " + selectMap.size(), buf.substring(0, buf.length() - 2));
        return selectMap;
    }

    /**
     * Loops over columns on the outside and selected rows on the inside, so the result has columns
     * times rows entries. For example, 2 columns and 3 selected LDEVs give 6 entries. Any row
     * missing from a column throws.
     */
    private List<SJctrLuPathLdevIndex> createSelectLunList(Collection<SJctrLunIdCheckColumn> columnList) {
        SJctrLogUty logger = getLogUty();

        SJctrMapLunsTableModel table = (SJctrMapLunsTableModel)getDataObjectModel(KEY_TABLE);

        List<Object> selectList = table.getSelectedRowDataOrder();
        int selectLength = selectList.size();
        logger.putlog("getSelectLunList", "Select LDEV: " + selectLength);

        List<SJctrLuPathLdevIndex> retList = new ArrayList<SJctrLuPathLdevIndex>(columnList.size() * selectLength);

        for (SJctrLunIdCheckColumn column : columnList) {
            for (int i = 0; i < selectLength; i++) {
                Object key = selectList.get(i);
                SJmoPortLunDetail lunDetail = column.getPortLunDetail(key);
                if (lunDetail == null) {
                    getLogUty().putlog("getSelectLunList", "Not found from PortLunDetail list: " + key,
                            40000);
                    SJctrError error = new SJctrError(10, 22,
                            107002);
                    throw error.createException();
                }

                SJctrLuPathLdevIndex luPath = toSJctrLuPathLdevIndex(lunDetail);
                retList.add(luPath);
            }
        }
        logger.putlog("getSelectLunList", "Change LUN: " + retList.size());
        return retList;
    }

    private List<SJmoPortLunInfo> createPortLunInfo(Set<SJctrPortHGIndex> keySet) {

        // The TreeSet removes duplicate ports and keeps them ascending. Two selected host groups
        // on port 1 yield a single port 1 entry.
        Set<Short> portIdSet = new TreeSet<Short>();
        for (SJctrPortHGIndex index : keySet) {
            portIdSet.add(index.getPort());
        }
        List<SJmoPortLunInfo> retList = new ArrayList<SJmoPortLunInfo>(portIdSet.size());

        for (Short port : portIdSet) {

            SJmoPortLunInfo info = getPortLunInfo(port);
            retList.add(info);
        }
        return retList;
    }

    /**
     * For each selected row, taken as an SJmoLdevDetail, finds its nickname in a copy of the
     * cached nickname list. A found entry is cloned so the dialog edits its own object. A missing
     * one gets a new nickname info that carries only the LDEV index. The binary search needs the
     * cached list sorted.
     */
    private void makeChangeLdevSetingDialog() {

        SJctrChangeLDEVNameData data = new SJctrChangeLDEVNameData();
        SJctrMapLunsTableModel table = (SJctrMapLunsTableModel)getDataObjectModel(KEY_TABLE);
        List<Object> selectList = table.getSelectedRowDataOrder();
        List<Object> ldevNameList = new ArrayList<Object>();
        ldevNameList.addAll(selectList);

        List<SJmoLdevNicknameInfo> ldevNickList = new ArrayList<SJmoLdevNicknameInfo>();
        List<?> cacheList = getCache("KEY_TARGET_LDEV_NICKNAME");
        List targetLdevNickname = new ArrayList(cacheList);

        int ldevIndex;
        for (Iterator selecti=ldevNameList.iterator(); selecti.hasNext();) {
            Object selectObj = selecti.next();
            SJmoLdevDetail ldevDetail = (SJmoLdevDetail)selectObj;
            ldevIndex = Collections.binarySearch(targetLdevNickname, ldevDetail);

            SJmoLdevNicknameInfo ldevNickname;
            if (ldevIndex < 0) {
                ldevNickname = new SJmoLdevNicknameInfo();
                ldevNickname.setLdevIndex(ldevDetail.getSLdkc(), ldevDetail.getSCu(), ldevDetail.getSLdev());
            } else {
                SJmoLdevNicknameInfo ldevNick = (SJmoLdevNicknameInfo)targetLdevNickname.get(ldevIndex);
                try {
                    // A failed clone is reported as an error instead of letting the dialog edit
                    // the cached object.
                    ldevNickname = (SJmoLdevNicknameInfo)ldevNick.clone();
                } catch (CloneNotSupportedException e) {
                    logUty.putlog("makeChangeLdevSetingDialog", "clone(): " + ldevNick);
                    SJctrError error = new SJctrError(10, 22,
                            107002);
                    throw error.createException();
                }
            }
            ldevNickList.add(ldevNickname);
        }

        data.setLdevNameList(ldevNickList);
        List<SJctrChangeLDEVNameData> dataList = new ArrayList<SJctrChangeLDEVNameData>();
        dataList.add(data);

        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // The dialog reads its input under "CHANGE_LDEVNAME" as a one-element list of name data.
        param.put("CHANGE_LDEVNAME", dataList);

        SJctrRelatedDispDataObject related = createDialog(SJctrChangeLDEVSettingDC.class, param);

        addUpdateDisp(related);
    }

    @SuppressWarnings("unchecked")
    private void exitChangeLdevSetingDialog(Map<String, List<?>> param) {

        List<SJctrChangeLDEVNameData> changeLdevNameList = (List<SJctrChangeLDEVNameData>)param
                .get("KEY_DD12_DIALOG_OUT_LDEVNAME");

        if (null != changeLdevNameList && 0 != changeLdevNameList.size()) {

            SJctrChangeLDEVNameData nameData = changeLdevNameList.get(0);
            List ldevNickList = new ArrayList();
            ldevNickList.addAll(nameData.getLdevNameList());

            List<?> cacheList = getCache("KEY_TARGET_LDEV_NICKNAME");
            List LdevNicknameList = new ArrayList(cacheList);

            List<?> cacheUpdateList = getCache("KEY_UPDATE_LDEV_NICKNAME");
            if (cacheUpdateList == null) {
                cacheUpdateList = new ArrayList<SJmoLdevNicknameInfo>();
            }
            // Keyed by toString text, so a later nickname with the same text replaces an earlier
            // one. Repeated dialog runs therefore do not pile up entries.
            SortedMap<String, SJmoLdevNicknameInfo> updateNicknameMap = new TreeMap<String, SJmoLdevNicknameInfo>();
            for (Iterator updatei=((List<SJmoLdevNicknameInfo>)cacheUpdateList).iterator(); updatei.hasNext();) {
                SJmoLdevNicknameInfo ldevNicknameUpd = (SJmoLdevNicknameInfo)updatei.next();
                updateNicknameMap.put(ldevNicknameUpd.toString(), ldevNicknameUpd);
            }

            // Sorted first because the binary search below needs a sorted list.
            Collections.sort(LdevNicknameList);

            SJmoLdevNicknameInfo chgLdevNick;

            for (int i = ldevNickList.size() - 1; i >= 0; i--) {
                chgLdevNick = (SJmoLdevNicknameInfo)ldevNickList.get(i);
                int index = Collections.binarySearch(LdevNicknameList, chgLdevNick);
                if (index >= 0) {
                    // Removing and re-adding at the same index replaces the entry in place without
                    // shifting the others.
                    LdevNicknameList.remove(index);
                    LdevNicknameList.add(index, chgLdevNick);
                }
                // Recorded even when the LDEV is not found in the target list, so every returned
                // name reaches the update list.
                updateNicknameMap.put(chgLdevNick.toString(), chgLdevNick);
            }
            // Sorted again before caching so makeChangeLdevSetingDialog can binary-search the list
            // next time.
            Collections.sort(LdevNicknameList);
            putCache("KEY_TARGET_LDEV_NICKNAME", LdevNicknameList);

            List LdevNicknameUpdList = new ArrayList(updateNicknameMap.values());
            putCache("KEY_UPDATE_LDEV_NICKNAME", LdevNicknameUpdList);

            SJctrMapLunsTableModel table = (SJctrMapLunsTableModel) getDataObjectModel(KEY_TABLE);
            // The table takes over the updated model data before it redraws.
            table.setUpdateModelData();

            table.doRefresh();
        }
    }

    @SuppressWarnings("unchecked")
    private void exitChangeLunIdDialog(Map<String, List<?>> param) {
        List<SJctrLuPathLdevIndex> lunList = (List<SJctrLuPathLdevIndex>)param
                .get(SJctrChangeLunIdDC.KEY_CHANGELUNDATA.getName());
        if (null == lunList || lunList.isEmpty()) {
            return;
        }

        Map<SJctrPortHGIndex, List<SJmoPortLunDetail>> changeLunMap = createChangeLunData(lunList);

        updateCreateLuPath(changeLunMap);

        updateSelectColumnData(changeLunMap);
    }

    /**
     * Sorts the returned list in place, then starts a new group whenever port or host group
     * differs from the previous entry. Grouping is correct only if the sort keeps equal port and
     * host group pairs adjacent. For example, (1,0), (1,0), (2,3) give two keys holding 2 and 1
     * entries.
     */
    private Map<SJctrPortHGIndex, List<SJmoPortLunDetail>> createChangeLunData(List<SJctrLuPathLdevIndex> lunList) {

        Map<SJctrPortHGIndex, List<SJmoPortLunDetail>> retMap = new HashMap<SJctrPortHGIndex, List<SJmoPortLunDetail>>();
        Collections.sort(lunList);

        // Both start at -1 so the first entry opens a new group.
        short nowPort = -1;
        short nowHg = -1;
        List<SJmoPortLunDetail> nowList = Collections.emptyList();

        short port;
        short hg;
        SJctrPortHGIndex key;
        SJmoPortLunDetail changeInfo;
        for (SJctrLuPathLdevIndex lunInfo : lunList) {
            port = lunInfo.getPort();
            hg = lunInfo.getHostGroup();
            if (nowPort != port || nowHg != hg) {
                nowPort = port;
                nowHg = hg;
                key = new SJctrPortHGIndex();
                key.setPort(nowPort);
                key.setHostGroup(nowHg);

                nowList = new ArrayList<SJmoPortLunDetail>();
                retMap.put(key, nowList);
            }
            changeInfo = toSJmoPortLunDetail(lunInfo);
            nowList.add(changeInfo);
        }
        return retMap;
    }

    /**
     * Finds the cached info for each changed port by binary search. Its LUN list is sorted with
     * PORT_HG_LDEV_COMPARATOR, and each element that compares equal to a changed detail is
     * replaced by it. A missing port throws; a missing element is only logged. The outer list is
     * new, but the per-port infos and their LUN lists are changed in place. The result is then
     * cached again and used as the reservations.
     */
    private void updateCreateLuPath(Map<SJctrPortHGIndex, List<SJmoPortLunDetail>> changeLunMap) {

        List<SJmoPortLunInfo> infoList = new ArrayList<SJmoPortLunInfo>((List<SJmoPortLunInfo>)getCache("KEY_CREATE_LU_PATH"));

        SJmoPortIndex keyObj;
        SJmoPortLunInfo info;

        List<SJmoRscUtilLun> lunUtilList = (List<SJmoRscUtilLun>)getCache(SJctrMapLUNsSubWizard.KEY_LUN_UTIL_DATA);
        SJmoRscUtilLun rscUtilLun = (SJmoRscUtilLun) lunUtilList.get(0);
        // The reset comes before the reservations are rebuilt from the changed plan in setRscRsv.
        resetRscUtil();

        for (Entry<SJctrPortHGIndex, List<SJmoPortLunDetail>> entry : changeLunMap.entrySet()) {
            SJctrPortHGIndex portHgIndex = entry.getKey();
            keyObj = new SJmoPortIndex();
            keyObj.setSPort(portHgIndex.getPort());

            int index = Collections.binarySearch(infoList, keyObj);
            if (index >= 0) {
                info = infoList.get(index);
                ArrayList<SJmoPortLunDetail> createLunList = info.getAlPortLun();
                // Sorting with the same comparator is required before the binary search below. It
                // also leaves the cached per-port list in that order.
                Collections.sort(createLunList, SJctrLunIdCheckColumn.PORT_HG_LDEV_COMPARATOR);
                List<SJmoPortLunDetail> changeLunList = entry.getValue();
                int listSize = changeLunList.size();
                for (int i = 0; i < listSize; i++) {
                    SJmoPortLunDetail key = changeLunList.get(i);
                    int index1 = Collections.binarySearch(createLunList, key, SJctrLunIdCheckColumn.PORT_HG_LDEV_COMPARATOR);
                    if (index1 >= 0) {
                        createLunList.set(index1, key);
                    } else {
                        getLogUty().putlog("updateCreateLuPath", "Not found from Cache PortLunDetail list: " + key);
                    }
                }
            } else {
                getLogUty().putlog("updateCreateLuPath", "Not found from PortLunDetail list: " + keyObj,
                        40000);
                SJctrError error = new SJctrError(10, 22,
                        107002);
                throw error.createException();
            }
        }
        putCache("KEY_CREATE_LU_PATH", infoList);

        setRscRsv(infoList, rscUtilLun);

    }

    /**
     * Applies the same replacements to each changed column's LUN list, looked up in the table's
     * current selection map. The list is then sorted back with LDEV_COMPARATOR and only that
     * column is redrawn.
     */
    private void updateSelectColumnData(Map<SJctrPortHGIndex, List<SJmoPortLunDetail>> changeLunMap) {

        SJctrMapLunsTableModel table = (SJctrMapLunsTableModel)getDataObjectModel(KEY_TABLE);
        Map<SJctrPortHGIndex, SJctrLunIdCheckColumn> selectColumnMap = table.getSelectColumnMap();
        for (Entry<SJctrPortHGIndex, List<SJmoPortLunDetail>> entry : changeLunMap.entrySet()) {
            SJctrPortHGIndex portHgIndex = entry.getKey();
            SJctrLunIdCheckColumn selectColumn = selectColumnMap.get(portHgIndex);
            List<SJmoPortLunDetail> createLunList = selectColumn.getLunList();
            // The list is sorted by port, host group and LDEV only for the search. It is put back
            // in LDEV order afterward.
            Collections.sort(createLunList, SJctrLunIdCheckColumn.PORT_HG_LDEV_COMPARATOR);
            List<SJmoPortLunDetail> changeLunList = entry.getValue();
            int listSize = changeLunList.size();
            for (int i = 0; i < listSize; i++) {
                SJmoPortLunDetail key = changeLunList.get(i);
                int index = Collections.binarySearch(createLunList, key, SJctrLunIdCheckColumn.PORT_HG_LDEV_COMPARATOR);
                if (index >= 0) {
                    createLunList.set(index, key);
                } else {
                    getLogUty().putlog("updateSelectColumnData", "Not found from Cache PortLunDetail list: " + key);
                }
            }
            Collections.sort(createLunList, SJctrLunIdCheckColumn.LDEV_COMPARATOR);
            table.doRefresh(selectColumn.getMyFullPathKey());
        }
    }

    /**
     * Merges the planned LUNs from "KEY_CREATE_LU_PATH" and the defined LUNs from KEY_PORT_LUN for
     * one port into a returned info. That info is a clone of the defined entry, or a new one with
     * only the port set. Planned entries come first. For example, 2 planned and 5 defined give a
     * list of 7.
     */
    @SuppressWarnings("unchecked")
    private SJmoPortLunInfo getPortLunInfo(short port) {

        SJmoPortIndex keyObj = new SJmoPortIndex();
        keyObj.setSPort(port);

        List infoList = (List)getCache("KEY_CREATE_LU_PATH");
        int index = Collections.binarySearch(infoList, keyObj);
        List<SJmoPortLunDetail> createLunList;
        if (index >= 0) {
            SJmoPortLunInfo info = (SJmoPortLunInfo)infoList.get(index);
            createLunList = info.getAlPortLun();
        } else {
            createLunList = Collections.emptyList();
        }


        SJmoPortLunInfo copy = null;
        List infoList1 = (List)getCache(SJctrMapLUNsSubWizard.KEY_PORT_LUN);
        int index1 = Collections.binarySearch(infoList1, keyObj);
        List<SJmoPortLunDetail> defineLunList;
        if (index1 >= 0) {
            SJmoPortLunInfo info = (SJmoPortLunInfo)infoList1.get(index1);
            defineLunList = info.getAlPortLun();
            try {
                copy = (SJmoPortLunInfo)info.clone();
            } catch (CloneNotSupportedException e) {
                logUty.putlog("getPortLunInfo", "clone(): " + info);
                SJctrError error = new SJctrError(10, 22,
                        107002);
                throw error.createException();

            }
        } else {
            defineLunList = Collections.emptyList();
            copy = new SJmoPortLunInfo();
            copy.setSPort(port);
        }

        ArrayList<SJmoPortLunDetail> mixList = new ArrayList<SJmoPortLunDetail>(
                createLunList.size() + defineLunList.size());

        mixList.addAll(createLunList);
        mixList.addAll(defineLunList);

        // A new list is set on the copy, so the cached info's own list object is not given to the
        // dialog.
        copy.setAlPortLun(mixList);

        return copy;
    }

    /**
     * Copies port, host group, LUN and the LDEV index fields into the dialog's path index.
     */
    private SJctrLuPathLdevIndex toSJctrLuPathLdevIndex(SJmoPortLunDetail src) {

        SJctrLuPathLdevIndex ret = new SJctrLuPathLdevIndex(src.getSPort(), src.getSHostGroup(), src.getSLUN(),
                src.getSLDKC(), src.getSCU(), src.getSLDEV());

        return ret;
    }

    /**
     * Only the port, host group, LUN and LDEV fields and data mode 2 are set, the same mode
     * makeDataModel gives new entries.
     */
    private SJmoPortLunDetail toSJmoPortLunDetail(SJctrLuPathLdevIndex src) {

        SJmoPortLunDetail ret = new SJmoPortLunDetail();

        ret.setSPort(src.getPort());
        ret.setSHostGroup(src.getHostGroup());
        ret.setSLUN(src.getLun());
        ret.setSLDKC(src.getLdkc());
        ret.setSCU(src.getCu());
        ret.setSLDEV(src.getLdev());
        ret.setIDataMode(2);

        return ret;
    }

    /**
     * Clears the utility's reservations and flattens the planned details of all ports into one
     * list. That list is set as the only reservation group, and the utility is cached again as a
     * one-element list under KEY_LUN_UTIL_DATA.
     */
    private void setRscRsv(List<SJmoPortLunInfo> infoList, SJmoRscUtilLun rscUtilLun) {
        
        rscUtilLun.clearRsvData();
        List<SJmoPortLunDetail> createHgLunList = new ArrayList<SJmoPortLunDetail>();
        for (SJmoPortLunInfo lunInfo: infoList) {
            ArrayList<SJmoPortLunDetail> allPortLun = lunInfo.getAlPortLun();        
            createHgLunList.addAll(allPortLun);
       }
        List<List<SJmoPortLunDetail>> rsvList = new ArrayList<List<SJmoPortLunDetail>>();
        rsvList.add(createHgLunList);
        rscUtilLun.setRsvData(rsvList);
        
        List<SJmoRscUtilLun> rscUtilLunLst = new ArrayList<SJmoRscUtilLun>();
        rscUtilLunLst.add(rscUtilLun);
        putCache(SJctrMapLUNsSubWizard.KEY_LUN_UTIL_DATA, rscUtilLunLst);
    }

    /**
     * Reads the LUN ID notation setting from the owner's user session. New columns use it to show
     * IDs in decimal or not.
     */
    private boolean isLunIdNotationDec() {
        boolean bRet = false;

        SJbaseUserSessionInterface userSession = getOwner().getUserSession();
        bRet = SJctrPortUtility.isLunIdDecimal(userSession);

        return bRet;
    }

}
