/*
 * Builds the data for drawing the port images of the Port Condition screen. makeDataModel gives
 * each port a condition icon id from the resource index and LED status lists, groups the ports by
 * CHA location, and records a port kind per CHA, with an extra bit set for iSCSI copper ports.
 * makeChaInfo then turns these groups into a list that follows a given CHA name order: once for
 * the regular CHA names and, when a CHBB is present, once more for the CHBB names.
 * setCreateImageData must be called first; the two lookup lists must be sorted for
 * Collections.binarySearch.
 */
package lanvivan.sn2.controller.topwindow.portcondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrIconDefine;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.data.device.SJmoChaDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * ポートコンディション部分のポートイメージを作成のデータモデル
 */
public class SJctrPortImageDataModel extends SJctrSimpleDataModel {
    /** CHA */
    public static final String KEY_CHA = "COM_CHA";
    /** ポート名称 */
    public static final String KEY_PORT_NAME = "COM_PORT_NAME";
    /** ポート状態 */
    public static final String KEY_CONDITION = "COM_CONDITION";
    /** CHA名称 */
    public static final String KEY_CHA_NAME  = "COM_CHA_NAME";
    /** CHA種別 ( HM Only ) */
    public static final String KEY_CHA_TYPE  = "COM_CHA_TYPE";
    /** ポート状態 ( RM Only ) */
    public static final String KEY_PORT_CONDITION  = "COM_PORT_CONDITION";


    /** CHBB Option情報 */
    public static final String KEY_EX_CHASSIS_LIST  = "COM_EX_CHASSIS_LIST";

    /** ExCHASSIS種別 */
    public static final String KEY_EX_CHASSIS_TYPE  = "COM_EX_CHASSIS_TYPE";


    /** 銅線ポート種別 */
    private static final int PORT_KIND_COPPER = 65536;

    /** ExCHASSIS種別 : CHBB */
    public static final Integer EX_CHASSIS_TYPE_CHBB = Integer.valueOf(1);

    /**
     * All of these stay null until setCreateImageData runs; makeDataModel needs every one except
     * chaDetailList, which isiSCSICopper checks for null itself.
     */
    private List<SJmoPortDetail> portDetailList = null;
    private List<SJmoPortIndex> resourcePortIndexList = null;
    private List<SJctrDKCKgetPortLEDStatusInfo> portLEDInfoList = null;
    private List<String> CHANameList = null;
    private SJctrPortConditionMgr portConditionMgr = null;
    /** CHA情報詳細リスト */
    private List<SJmoChaDetail> chaDetailList = null;

    @Override
    public void makeDataModel() {
        // Maps each CHA location name to its ports' condition maps, kept in the order of
        // portDetailList.
        HashMap<String, List<HashMap<String, Object>>> CHAMap = new HashMap<String, List<HashMap<String,Object>>>();
        // One kind per CHA: each port overwrites the entry, so the last port of a CHA sets the
        // value used later.
        HashMap<String, Integer> portKindMap = new HashMap<String, Integer>();

        for (SJmoPortDetail portDetail : portDetailList) {
            // The icon id stays 0 when the port is in the resource list but has no LED entry.
            int portConditionIconId = 0;

            int resourcePortIndex = Collections.binarySearch(resourcePortIndexList, portDetail);
            if (resourcePortIndex >= 0) {
                int portLEDIndex = Collections.binarySearch(portLEDInfoList, portDetail);
                if (portLEDIndex >= 0) {
                    SJctrDKCKgetPortLEDStatusInfo portLEDInfo = portLEDInfoList.get(portLEDIndex);
                    portConditionIconId = SJctrPortUtility.getPortConditionlIcon(portLEDInfo);
                }
            }
            else {
                /* Resource List に存在しなければ NotInstalled */
                portConditionIconId = SJctrIconDefine.ICON_ST_NOT_AVAILABLE ;
            }

            // The location string is the grouping key, and it must match the names in CHANameList
            // or the CHBB name list for the CHA to appear.
            String sCHAName = portConditionMgr.getPortConditionInfo(portDetail).getStrPKLocation();
            String portShortName = portConditionMgr.getPortConditionInfo(portDetail).getStrShortPortName();
            HashMap<String, Object> portConditionMap = new HashMap<String, Object>();
            portConditionMap.put(KEY_PORT_NAME, portShortName);
            portConditionMap.put(KEY_CONDITION,  portConditionIconId);

            /* ポート種別 */
            int portKindNo = portDetail.getByPortKindNo();
            // OR-ing in 65536 sets bit 16, above the byte range, so the original kind is kept in
            // the low byte: kind 5 becomes 65541, and byteValue() in makeChaInfo gives back 5.
            if ( isiSCSICopper( portDetail.getSPort() ) == true ) {
                /* 銅線    */
                portKindNo |= PORT_KIND_COPPER ;
            }
            portKindMap.put(sCHAName, portKindNo);

            List<HashMap<String, Object>> portConditionMapList = null;
            // Creates the CHA's list on its first port and appends to it for every later port.
            if (CHAMap.get(sCHAName) == null) {
                portConditionMapList = new ArrayList<HashMap<String, Object>>();
                portConditionMapList.add(portConditionMap);
                CHAMap.put(sCHAName, portConditionMapList);
            }
            else {
                portConditionMapList = CHAMap.get(sCHAName);
                portConditionMapList.add(portConditionMap);
            }
        }
        /*--------------------------------*/
        /* 通常CHA用のマップを作成         */
        /*--------------------------------*/
        List<HashMap<String,Object>> imageDataMapList = makeChaInfo( CHAMap, portKindMap, CHANameList ) ;
        // Entry i of this list belongs to CHANameList entry i, and is null where that CHA has no
        // ports.
        SJctrDataObject imageData = getManageData();
        imageData.setData(KEY_CHA, imageDataMapList);
        /*--------------------------------*/
        /* CHBBのマップを作成             */
        /*--------------------------------*/
        ArrayList<Integer> exChassisTypeList = new ArrayList<Integer>();        /* ExChassis種別類 */
        ArrayList<List<String>>   exChassisChaList    = new ArrayList<List<String>>();  /* CHB情報リスト   */

        // Only a CHBB adds an extra chassis, so the extra chassis list has at most one entry.
        boolean hasCHBB = SJctrPortUtility.hasCHBB(chaDetailList);
        if( hasCHBB == true ){
            exChassisTypeList.add(EX_CHASSIS_TYPE_CHBB) ;
            exChassisChaList   .add(SJctrPortConditionMgr.CHBB_CHANAME_LIST);
        }

        // KEY_EX_CHASSIS_LIST is set only when an extra chassis exists; otherwise the key is never
        // written.
        if ( exChassisChaList.size() > 0 ) {
           List<HashMap<String,Object>> exChassisImageList = new ArrayList<HashMap<String,Object>>() ;
           // exChassisTypeList and exChassisChaList are parallel, and the same index gives one
           // chassis's type and its CHA names.
           for ( int xi = 0 ; xi < exChassisChaList.size() ; xi++ ) {
               List<String> exChaNameList  = exChassisChaList.get(xi) ;
               int          exChassisType  = exChassisTypeList.get(xi).intValue() ;
               // The same CHAMap is reused, so any CHA whose name appears in both name lists is
               // shown in both outputs.
               List<HashMap<String,Object>> chaChassisImage = makeChaInfo( CHAMap, portKindMap, exChaNameList ) ;

               HashMap<String,Object> chaChassisMap = new HashMap<String,Object>() ;
               chaChassisMap.put( KEY_EX_CHASSIS_TYPE , Integer.valueOf(exChassisType) ) ;
               chaChassisMap.put( KEY_CHA             , chaChassisImage) ;
               exChassisImageList.add(chaChassisMap) ;
           }
           imageData.setData(KEY_EX_CHASSIS_LIST, exChassisImageList );
        }
    }
    /*----------------------------------------------------------------------------------*/
    /*     指定されたCHA種別群をマップ                                                  */
    /*----------------------------------------------------------------------------------*/
    private List<HashMap<String, Object>> makeChaInfo(HashMap<String, List<HashMap<String, Object>>> CHAMap, HashMap<String, Integer> portKindMap, List<String> chaNameList) {
        // One entry per requested name, in the requested order, so positions line up with the name
        // list.
        List<HashMap<String, Object>> imageDataMapList = new ArrayList<HashMap<String,Object>>(chaNameList.size());
        for (String CHAName : chaNameList) {
            List<HashMap<String, Object>> portConditionMapList = CHAMap.get(CHAName);
            if (portConditionMapList != null) {
                HashMap<String, Object> CHADataMap = new HashMap<String, Object>();
                // In HM mode the CHA map carries the stored port kind, including the copper bit,
                // instead of the CHA name.
                if ( SJctrDataController.isHM() == true ) {
                    // HM の場合はCHA名称ではなくCHA種別を設定する
                    CHADataMap.put(KEY_CHA_TYPE, portKindMap.get(CHAName));
                }
                else {
                    CHADataMap.put(KEY_CHA_NAME, CHAName);
                }

                /*---------------------------------------*/
                /* HNAS Item は ポート情報無し           */
                /*---------------------------------------*/
                Integer kind = portKindMap.get(CHAName);
                byte portKind = kind.byteValue();
                // HNAS CHAs get no KEY_PORT_CONDITION entry, so only the CHA name or type is
                // present for them.
                if ( SJctrPortUtility.isHnasPort( portKind ) == true ) {
                    // HNASの場合ポート情報はない
                } else {
                    CHADataMap.put(KEY_PORT_CONDITION, portConditionMapList);
                }
                imageDataMapList.add(CHADataMap);
            }
            else {
                // A null keeps the position of a CHA name that has no ports.
                imageDataMapList.add(null);
            }
        }

        return imageDataMapList ;
    }


    /**
     * Keeps the caller's references as they are; chaDetailList is also read by isiSCSICopper while
     * makeDataModel runs.
     */
    public void setCreateImageData(List<SJmoPortDetail> portDetailList, List<SJmoPortIndex> resourcePortIndexList
    , List<SJctrDKCKgetPortLEDStatusInfo> portLEDInfoList, List<String> CHANameList, SJctrPortConditionMgr portConditionMgr
    , List<SJmoChaDetail> chaDetailList) {
        this.portDetailList = portDetailList;
        this.resourcePortIndexList = resourcePortIndexList;
        this.portLEDInfoList = portLEDInfoList;
        this.CHANameList = CHANameList;
        this.portConditionMgr = portConditionMgr;
        this.chaDetailList = chaDetailList;
    }

    /****************************************************************************************************************/
    /*              CHA LM ポートが iSCSI Copper か否かを返す                                                        */
    /*     return value                             … true : iSCSI Copper false … それ以外                          */
    /*     args      sPortID                        … ポート番号                                                    */
    /****************************************************************************************************************/
    boolean isiSCSICopper( short sPortId ) {
        // Stays false unless a matching CHA detail has package type 121.
        boolean                ret	        = false ;           /* 戻り値 */
        short                  sCHAClusterNumber ;             /* CHAクラスタNo */
        short                  sCHANumber ;                    /* CHA No */

        // With no CHA details, every port is treated as non-copper and a warning is logged each
        // time.
        if( (chaDetailList == null) || (chaDetailList.isEmpty() == true) ) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "isiSCSICopper", "SJmoChaDetail List is null or size 0");
            return ret ;
        }

        /*---------------------------------------*/
        /* ＣＨＡ クラスタ NO. ＣＨＡ NO を求める */
        /*---------------------------------------*/
        sCHAClusterNumber = SJctrPortUtility.getPortToCluster(sPortId);
        // The port number is split into cluster number and CHA number, and both must match a CHA
        // detail.
        sCHANumber        = SJctrPortUtility.getPortToCHANumber(sPortId);

        /*--------------------------------------*/
        /* 該当するＣＨＡ情報を求めて パッケージ種別 判定 */
        /*--------------------------------------*/
        for ( SJmoChaDetail chaDetail : chaDetailList ) {
            // Only the first CHA detail matching both numbers decides; the loop stops there.
            if(    (chaDetail.getSCHAClusterNumber() == sCHAClusterNumber)
                    && (chaDetail.getSCHANumber()        == sCHANumber       ))	{
                ret = ( chaDetail.getByCHAPackageType() == 121  )	;
                break ;
            }
        }
        return ret ;
    }

}
