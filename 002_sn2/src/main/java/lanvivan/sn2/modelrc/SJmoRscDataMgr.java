/*
 * Keeps a pending set of storage-model changes, one container per kind, and lets callers add items
 * to it, withdraw them, read them back and reset it. Two maps share the state: m_KeySet turns a
 * model class into a string key, and m_Diffdata holds under that key an array, a list or a wrapper
 * object that initMap creates empty. Registering and rejecting follow the same path: copy every
 * container out with a makeEditData method, route each incoming item by its runtime class to an
 * editDiffData method, then store every container back with a putDiffData method. getDiffData
 * builds fresh result lists for the requested connector kinds, and clearDiffData restores the
 * empty state.
 */
package lanvivan.sn2.modelrc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetCuLdevIdInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevLdevInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.sn2.modelrc.util.SJmoRscLbaComparator;

/**
 * 差分情報管理のクラス
 *
 */
public class SJmoRscDataMgr {

    /**
     * Pending data per kind, keyed by the class name of a connector-kind class. initMap stores a
     * container under each of its thirteen keys, and the value type differs by kind (fixed-size
     * array, ArrayList or wrapper object), so every reader must cast to exactly the type the
     * matching put method or initMap wrote.
     */
    private HashMap<String, Object> m_Diffdata = new HashMap<String, Object>();
    /**
     * Maps each model class that can appear in a diff to its key in m_Diffdata; getDataKey reads
     * it, and a class not listed here yields null.
     */
    private HashMap<Class, String> m_KeySet = new HashMap<Class, String>();

    /**
     * コンストラクタ
     */
    public SJmoRscDataMgr() {
        // Both maps must be filled before any other method runs, because every makeEditData and
        // putDiffData method looks up its container and dereferences it with no null check.
        initMap();
    }

    /**
     * 差分情報登録<br>
     * 差分情報を登録する<br>
     *
     * @param lsDiff 差分情報
     * @throws SJmoException
     */
    @SuppressWarnings("unchecked")
	public void registDiffData( List lsDiff ) throws SJmoException {
        SJmoUtility.putLogDetail("SJmoRscMgr",
                                "registDiffData",
                                "Start");

        // Any failure other than an SJmoException, such as a ClassCastException on a container or
        // an index past the end of a fixed-size array, is logged and replaced by a new
        // SJmoException in the handler below.
        try {
            // A null list only writes a log line and returns normally; nothing in either map
            // changes.
            if (null != lsDiff ) {
                // All thirteen working containers are taken before the loop and stored back only
                // after it, so one container per kind collects every item of this call. The
                // makeEditData methods copy references, not elements, so for LDEV, SSID, pool,
                // CLPR, inner PG and PDEV a counter change on a matched entry alters the object
                // held in m_Diffdata at once, while added or removed entries appear only at the
                // put step.
                SJmoLdevDetail[] ldevDtlListDeep = makeEditDataLdev();
                ArrayList ssidDtlListDeep = makeEditDataSsid();
                SJmoPoolDetail[] poolDtlListDeep = makeEditDataPool();
                ArrayList pgInfListDeep = makeEditDataPg();
                ArrayList pathGrpListDeep = makeEditDataExPathGrp();
                ArrayList lunDtlListDeep = makeEditDataLun();
                ArrayList hostGrpListDeep = makeEditDataHostGrp();
                ArrayList alVdevDetail = makeEditDataVdevDetail();
                // This array is whatever the stored wrapper returns; makeEditDataLocalReplication
                // makes no copy of its own, unlike the other kinds.
                SJmoLocalReplicationPairVolInfo[] localPair =
                        makeEditDataLocalReplication();
                SJmoClprInfo[] clprListDeep = makeEditDataClpr();
                List<SJmoIscsiTargetInfo> iscsiTgListDeep =
                        makeEditDataIscsiTarget();
                ArrayList alInnnerPg = makeEditDataInnerPg();
                ArrayList alPdev = makeEditDataPdev();

                // lsDiff is read as three nested levels: an outer List, inner Lists, and
                // ArrayLists of model objects. An outer element that is not a List is skipped
                // without a log line, while an inner element that is not an ArrayList is logged
                // and skipped; processing then continues with the next element.
                for ( int iList1Cnt = 0; iList1Cnt < lsDiff.size(); iList1Cnt++ ) {
                    Object obj1 = lsDiff.get( iList1Cnt );
                    if ( null != obj1 && obj1 instanceof List ) {
                        List objList = (List) obj1;

                        for ( int iList2Cnt = 0; iList2Cnt < objList.size(); iList2Cnt++ ) {
                            Object obj2 = objList.get( iList2Cnt );
                            if ( null != obj2 && obj2 instanceof ArrayList ) {
                                ArrayList aryList = (ArrayList) obj2;

                                for ( int iAryListCnt = 0; iAryListCnt < aryList.size(); iAryListCnt++ ) {

                                    Object aryObj = aryList.get( iAryListCnt );
                                    if ( null != aryObj ) {
                                        // Dispatch is by runtime class and the first matching
                                        // instanceof wins, so an object whose class extends more
                                        // than one listed model class goes to the earliest check.
                                        // Passing true makes each editDiffData method add the item
                                        // or count it up.
                                        if ( aryObj instanceof SJmoLdevDetail ) {
                                            SJmoLdevDetail ldevDtl =
                                                    (SJmoLdevDetail) aryObj;
                                            editDiffDataLdev( ldevDtl,
                                                    ldevDtlListDeep,
                                                    true );
                                        } else if ( aryObj instanceof SJmoSsidDetail ) {
                                            SJmoSsidDetail ssidDtl =
                                                    (SJmoSsidDetail) aryObj;
                                            editDiffDataSsid( ssidDtl,
                                                    ssidDtlListDeep,
                                                    true );
                                        } else if ( aryObj instanceof SJmoPoolDetail ) {
                                            SJmoPoolDetail poolDtl =
                                                    (SJmoPoolDetail) aryObj;
                                            editDiffDataPool( poolDtl,
                                                    poolDtlListDeep,
                                                    true );
                                        } else if ( aryObj instanceof SJmoExDPgInfo ) {
                                            SJmoExDPgInfo pgInf =
                                                    (SJmoExDPgInfo) aryObj;
                                            editDiffDataPg( pgInf,
                                                    pgInfListDeep,
                                                    true );
                                        } else if ( aryObj instanceof SJmoExdPathGroupInfo ) {
                                            SJmoExdPathGroupInfo pathGrp =
                                                    (SJmoExdPathGroupInfo) aryObj;
                                            editDiffDataExPathGrp( pathGrp,
                                                    pathGrpListDeep,
                                                    true );
                                        } else if ( aryObj instanceof SJmoPortLunDetail ) {
                                            SJmoPortLunDetail lunDtl =
                                                    (SJmoPortLunDetail) aryObj;
                                            editDiffDataLun( lunDtl,
                                                    lunDtlListDeep,
                                                    true );
                                        } else if ( aryObj instanceof SJmoHostGroupInfo ) {
                                            SJmoHostGroupInfo hostGrp =
                                                    (SJmoHostGroupInfo) aryObj;
                                            editDiffDataHostGrp( hostGrp,
                                                    hostGrpListDeep,
                                                    true );
                                        } else if ( aryObj instanceof SJmoVdevDetail ) {
                                            SJmoVdevDetail vdev =
                                                    (SJmoVdevDetail) aryObj;
                                            editDiffDataVdevDetail( vdev,
                                                    alVdevDetail,
                                                    true );
                                        } else if ( aryObj instanceof SJmoLocalReplicationPairVolInfo ) {
                                            SJmoLocalReplicationPairVolInfo pairInfo =
                                                    (SJmoLocalReplicationPairVolInfo) aryObj;
                                            editDiffDataLocalReplication( pairInfo,
                                                    localPair,
                                                    true );
                                        } else if ( aryObj instanceof SJmoClprInfo ) {
                                            SJmoClprInfo clprInfo =
                                                    (SJmoClprInfo)aryObj;
                                            editDiffDataClpr( clprInfo,
                                                    clprListDeep,
                                                    true);
                                        } else if ( aryObj instanceof SJmoIscsiTargetInfo ) {
                                            SJmoIscsiTargetInfo iscsiTarget =
                                                    (SJmoIscsiTargetInfo)aryObj;
                                            editDiffDataIscsiTarget( iscsiTarget,
                                                    iscsiTgListDeep,
                                                    true );
                                        } else if ( aryObj instanceof SJmoPgDetail ) {
                                            SJmoPgDetail pgDetail =
                                                    (SJmoPgDetail)aryObj;
                                            editDiffDataInnerPg( pgDetail,
                                                    alInnnerPg,
                                                    true );
                                        } else if ( aryObj instanceof SJmoPdevDetail ) {
                                            SJmoPdevDetail pdevDetail =
                                                    (SJmoPdevDetail)aryObj;
                                            editDiffDataPdev( pdevDetail,
                                                    alPdev,
                                                    true );
                                        } else {
                                            // An object of any other class is logged and ignored,
                                            // and the remaining objects of the list are still
                                            // processed.
                                            SJmoUtility.putLogDetail("SJmoRscDataMgr",
                                                    "registDiffData",
                                                    "Parameter ListData is Class Error");
                                        }
                                    } else {
                                        SJmoUtility.putLogDetail("SJmoRscDataMgr",
                                                "registDiffData",
                                                "Parameter ListData is null");
                                    }
                                }
                            } else {
                                SJmoUtility.putLogDetail("SJmoRscDataMgr",
                                        "registDiffData",
                                        "Parameter ListData is Class Error");
                            }
                        }
                    }
                }

                // The write-back starts only after the whole loop has finished, so an exception
                // inside the loop leaves every rebuilt container unstored; only in-place counter
                // changes on entries already in the map remain.
                putDiffDataLdev( ldevDtlListDeep );
                putDiffDataSsid( ssidDtlListDeep );
                putDiffDataPool( poolDtlListDeep );
                putDiffDataPg( pgInfListDeep );
                putDiffDataExPathGrp( pathGrpListDeep );
                putDiffDataLun( lunDtlListDeep );
                putDiffDataHostGrp( hostGrpListDeep );
                // putDiffDataVdevDetail deep-copies the working list before storing it, unlike
                // most other put methods, which store the working container itself.
                putDiffDataVdevDetail(alVdevDetail );
                putDiffDataLocalReplication( localPair );
                putDiffDataClpr(clprListDeep);
                putDiffDataIscsiTarget(iscsiTgListDeep);
                putDiffDataInnnerPg( alInnnerPg );
                putDiffDataPdev( alPdev );
            } else {
                SJmoUtility.putLogDetail("SJmoRscDataMgr", "registDiffData",
                                        "Parameter is null");
            }
        } catch(SJmoException moExp){
            // An SJmoException raised inside is passed on unchanged, so the generic handler below
            // does not wrap it a second time.
            throw moExp;
        } catch( Exception exp ) {
            SJmoUtility.putLogDetail("SJmoRscDataMgr",
                                "registDiffData",
                                "registDiffData catch Exception:" + exp.toString());
            // The three numbers are fixed codes for SJmoUtility.getException; all four public
            // methods that convert exceptions here pass the same three values, so the method name
            // string is what tells the failures apart.
            SJmoException moExp = SJmoUtility.getException(
                201,
                23,
                107003,
                "SJmoRscDataMgr",
                "registDiffData");
            throw moExp;
        }
        SJmoUtility.putLogDetail("SJmoRscMgr",
                                "registDiffData",
                                "End");
    }

    /**
     * 差分情報取消<br>
     * 差分情報を取り消す<br>
     *
     * @param lsDiff 差分情報
     * @throws SJmoException
     */
    @SuppressWarnings("unchecked")
    public void rejectDiffData( List lsDiff ) throws SJmoException {
        SJmoUtility.putLogDetail("SJmoRscMgr",
                                "rejectDiffData",
                                "Start");
        try {
            // Same flow as registDiffData, but every editDiffData call gets false, which counts a
            // matching entry down or removes it; an item with no stored match is ignored.
            if (null != lsDiff ) {
                SJmoLdevDetail[] ldevDtlListDeep = makeEditDataLdev();
                ArrayList ssidDtlListDeep = makeEditDataSsid();
                SJmoPoolDetail[] poolDtlListDeep = makeEditDataPool();
                ArrayList pgInfListDeep = makeEditDataPg();
                ArrayList pathGrpListDeep = makeEditDataExPathGrp();
                ArrayList lunDtlListDeep = makeEditDataLun();
                ArrayList hostGrpListDeep = makeEditDataHostGrp();
                ArrayList vdevList =  makeEditDataVdevDetail();
                SJmoLocalReplicationPairVolInfo[] localPair =
                    makeEditDataLocalReplication();
                SJmoClprInfo[] clprListDeep = makeEditDataClpr();
                List<SJmoIscsiTargetInfo> iscsiTgListDeep =
                    makeEditDataIscsiTarget();
                ArrayList alInnnerPg = makeEditDataInnerPg();
                ArrayList alPdev = makeEditDataPdev();


                // The nesting rules match registration: outer non-List elements are skipped
                // silently, inner non-ArrayList elements are logged, and null model objects are
                // logged and skipped.
                for ( int iList1Cnt = 0; iList1Cnt < lsDiff.size(); iList1Cnt++ ) {
                    Object obj1 = lsDiff.get( iList1Cnt );
                    if ( null != obj1 && obj1 instanceof List ) {
                        List objList = (List) obj1;

                        for ( int iList2Cnt = 0; iList2Cnt < objList.size(); iList2Cnt++ ) {
                            Object obj2 = objList.get( iList2Cnt );
                            if ( null != obj2 && obj2 instanceof ArrayList ) {
                                ArrayList aryList = (ArrayList) obj2;

                                for ( int iAryListCnt = 0; iAryListCnt < aryList.size(); iAryListCnt++ ) {

                                    Object aryObj = aryList.get( iAryListCnt );
                                    if ( null != aryObj ) {
                                        if ( aryObj instanceof SJmoLdevDetail ) {
                                            SJmoLdevDetail ldevDtl =
                                                    (SJmoLdevDetail) aryObj;
                                            editDiffDataLdev( ldevDtl,
                                                    ldevDtlListDeep,
                                                    false );
                                        } else if ( aryObj instanceof SJmoSsidDetail ) {
                                            SJmoSsidDetail ssidDtl =
                                                    (SJmoSsidDetail) aryObj;
                                            editDiffDataSsid( ssidDtl,
                                                    ssidDtlListDeep,
                                                    false );
                                        } else if ( aryObj instanceof SJmoPoolDetail ) {
                                            SJmoPoolDetail poolDtl =
                                                    (SJmoPoolDetail) aryObj;
                                            editDiffDataPool( poolDtl,
                                                    poolDtlListDeep,
                                                    false );
                                        } else if ( aryObj instanceof SJmoExDPgInfo ) {
                                            SJmoExDPgInfo pgInf =
                                                    (SJmoExDPgInfo) aryObj;
                                            editDiffDataPg( pgInf,
                                                    pgInfListDeep,
                                                    false );
                                        } else if ( aryObj instanceof SJmoExdPathGroupInfo ) {
                                            SJmoExdPathGroupInfo pathGrp =
                                                    (SJmoExdPathGroupInfo) aryObj;
                                            editDiffDataExPathGrp( pathGrp,
                                                    pathGrpListDeep,
                                                    false );
                                        } else if ( aryObj instanceof SJmoPortLunDetail ) {
                                            SJmoPortLunDetail lunDtl =
                                                    (SJmoPortLunDetail) aryObj;
                                            editDiffDataLun( lunDtl,
                                                    lunDtlListDeep,
                                                    false );
                                        } else if ( aryObj instanceof SJmoHostGroupInfo ) {
                                            SJmoHostGroupInfo hostGrp =
                                                    (SJmoHostGroupInfo) aryObj;
                                            editDiffDataHostGrp( hostGrp,
                                                    hostGrpListDeep,
                                                    false );
                                        } else if ( aryObj instanceof SJmoVdevDetail ) {
                                            SJmoVdevDetail vdev =
                                                    (SJmoVdevDetail)aryObj;
                                            // Virtual LDEV entries are not counted; withdrawal
                                            // removes each LDEV record of the item that is found
                                            // in the stored entry, and drops the entry once none
                                            // remain.
                                            editDiffDataVdevDetail( vdev, vdevList,false );
                                        } else if ( aryObj instanceof SJmoLocalReplicationPairVolInfo ) {
                                            SJmoLocalReplicationPairVolInfo pairInfo =
                                                    (SJmoLocalReplicationPairVolInfo)aryObj;
                                            editDiffDataLocalReplication(pairInfo,
                                                    localPair,
                                                    false);
                                        } else if ( aryObj instanceof SJmoClprInfo ) {
                                            SJmoClprInfo clprInfo =
                                                    (SJmoClprInfo)aryObj;
                                            editDiffDataClpr( clprInfo,
                                                    clprListDeep,
                                                    false );
                                        } else if ( aryObj instanceof SJmoIscsiTargetInfo ) {
                                            SJmoIscsiTargetInfo iscsiTarget =
                                                    (SJmoIscsiTargetInfo)aryObj;
                                            editDiffDataIscsiTarget( iscsiTarget,
                                                    iscsiTgListDeep,
                                                    false );
                                        } else if ( aryObj instanceof SJmoPgDetail ) {
                                            SJmoPgDetail pgDetail =
                                                    (SJmoPgDetail)aryObj;
                                            editDiffDataInnerPg( pgDetail,
                                                    alInnnerPg,
                                                    false );
                                        } else if ( aryObj instanceof SJmoPdevDetail ) {
                                            SJmoPdevDetail pdevDetail =
                                                    (SJmoPdevDetail)aryObj;
                                            editDiffDataPdev( pdevDetail,
                                                    alPdev,
                                                    false );
                                        } else {
                                            SJmoUtility.putLogDetail("SJmoRscDataMgr",
                                                    "rejectDiffData",
                                                    "Parameter ListData is Class Error");
                                        }
                                    } else {
                                        SJmoUtility.putLogDetail("SJmoRscDataMgr",
                                                "rejectDiffData",
                                                "Parameter ListData is null");
                                    }
                                }
                            } else {
                                SJmoUtility.putLogDetail("SJmoRscDataMgr",
                                        "rejectDiffData",
                                        "Parameter ListData is Class Error");
                            }
                        }
                    }
                }

                // Every container is written back, including kinds that got no item in this call,
                // so the virtual LDEV and local replication containers are copied again even when
                // nothing changed.
                putDiffDataLdev( ldevDtlListDeep );
                putDiffDataSsid( ssidDtlListDeep );
                putDiffDataPool( poolDtlListDeep );
                putDiffDataPg( pgInfListDeep );
                putDiffDataExPathGrp( pathGrpListDeep );
                putDiffDataLun( lunDtlListDeep );
                putDiffDataHostGrp( hostGrpListDeep );
                putDiffDataVdevDetail( vdevList );
                putDiffDataLocalReplication( localPair );
                putDiffDataClpr(clprListDeep);
                putDiffDataIscsiTarget( iscsiTgListDeep);
                putDiffDataInnnerPg( alInnnerPg);
                putDiffDataPdev( alPdev );
            } else {
                SJmoUtility.putLogDetail("SJmoRscDataMgr", "rejectDiffData",
                                        "Parameter is null");
            }
        } catch (SJmoException moExp){
            throw moExp;
        } catch( Exception exp ) {
            SJmoUtility.putLogDetail("SJmoRscDataMgr",
                                "rejectDiffData",
                                "rejectDiffData catch Exception:" + exp.toString());
            SJmoException moExp = SJmoUtility.getException(
                201,
                23,
                107003,
                "SJmoRscDataMgr",
                "rejectDiffData");
            throw moExp;
        }

        SJmoUtility.putLogDetail("SJmoRscMgr",
                                "rejectDiffData",
                                "End");
    }

    /**
     * 差分情報取得<br>
     * 差分情報を取得する<br>
     * @param diffKind 接続部種別
     * @return 差分情報
     * @throws SJmoException
     */
    @SuppressWarnings("unchecked")
	public List getDiffData( SJmoGetKind_IF[] diffKind ) throws SJmoException {
        SJmoUtility.putLogDetail("SJmoRscMgr",
                                "getDiffData",
                                "Start");
        try {
            // One result entry is added per recognized, non-null kind, in the order of diffKind.
            // Null entries, unknown classes and SJmoGetCuLdevIdInfo add nothing, so result
            // positions need not match diffKind positions; for example the kinds LdevDetail,
            // CuLdevIdInfo, PoolDetail give a two-element result.
            List retDiffData = new ArrayList();
            // A null array yields an empty list, not null, after a log line.
            if ( null != diffKind ) {
                for ( int iListCnt = 0; iListCnt < diffKind.length; iListCnt++ ) {
                    Object obj = diffKind[iListCnt];

                    if ( null != obj ) {
                        if ( obj instanceof SJmoGetLdevDetail ) {
                            String strDiffDataKey = getDataKey( SJmoLdevDetail.class );
                            SJmoLdevDetail[] ldevDtlList = (SJmoLdevDetail[]) m_Diffdata.get(
                                                    strDiffDataKey );
                            ArrayList ldevDtlListDeep = new ArrayList();
                            // Empty slots of the fixed-size LDEV array are skipped, so the result
                            // holds only occupied slots, in slot order.
                            for ( int iLdevCnt = 0; iLdevCnt < ldevDtlList.length; iLdevCnt++ ) {
                                if ( null != ldevDtlList[iLdevCnt] ) {
                                    ldevDtlListDeep.add( ldevDtlList[iLdevCnt] );
                                }
                            }
                            retDiffData.add( ldevDtlListDeep );
                        } else if ( obj instanceof SJmoGetSsidDetail ) {
                            String strDiffDataKey = getDataKey( SJmoSsidDetail.class );
                            ArrayList ssidDtlList =
                                    (ArrayList) m_Diffdata.get(strDiffDataKey);
                            ArrayList ssidDtlListDeep = new ArrayList();
                            // The list is new but holds the stored element objects themselves, so
                            // a caller changing an element also changes the pending diff.
                            for ( int iSsidCnt = 0; iSsidCnt < ssidDtlList.size(); iSsidCnt++ ) {
                                ssidDtlListDeep.add( ssidDtlList.get( iSsidCnt ) );
                            }
                            retDiffData.add( ssidDtlListDeep );
                        } else if ( obj instanceof SJmoGetPoolDetail ) {
                            String strDiffDataKey = getDataKey( SJmoPoolDetail.class );
                            SJmoPoolDetail[] poolDtlList =
                                    (SJmoPoolDetail[]) m_Diffdata.get( strDiffDataKey );
                            ArrayList poolDtlListDeep = new ArrayList();
                            for ( int iPoolCnt = 0; iPoolCnt < poolDtlList.length; iPoolCnt++ ) {
                                if ( null != poolDtlList[iPoolCnt] ) {
                                    poolDtlListDeep.add( poolDtlList[iPoolCnt] );
                                }
                            }
                            retDiffData.add( poolDtlListDeep );
                        } else if ( obj instanceof SJmoGetExDVirtualPgInfo ) {
                            String strDiffDataKey = getDataKey( SJmoExDPgInfo.class );
                            SJmoExDVirtualPgInfo virPgInf =
                                    (SJmoExDVirtualPgInfo) m_Diffdata.get( strDiffDataKey );
                            // The stored value is a wrapper object; its inner list is copied
                            // element by element into the result.
                            ArrayList pgInfList = virPgInf.getAlVpgForExd();
                            ArrayList pgInfListDeep = new ArrayList();
                            for ( int iPgCnt = 0; iPgCnt < pgInfList.size(); iPgCnt++ ) {
                                pgInfListDeep.add( pgInfList.get( iPgCnt ) );
                            }
                            retDiffData.add( pgInfListDeep );
                        } else if ( obj instanceof SJmoGetExdPathGroupInfoMgr ) {
                            String strDiffDataKey = getDataKey( SJmoExdPathGroupInfo.class );
                            SJmoExdPathGroupInfoMgr pathGrpMgr =
                                    (SJmoExdPathGroupInfoMgr) m_Diffdata.get( strDiffDataKey );
                            ArrayList pathGrpList = pathGrpMgr.getAlExdPathGroupInfo();
                            ArrayList pathGrpListDeep = new ArrayList();
                            for ( int iPathGrpCnt = 0; iPathGrpCnt < pathGrpList.size(); iPathGrpCnt++ ) {
                                pathGrpListDeep.add( pathGrpList.get( iPathGrpCnt ) );
                            }
                            retDiffData.add( pathGrpListDeep );
                        } else if ( obj instanceof SJmoGetPortLunInfo ) {
                            String strDiffDataKey = getDataKey( SJmoPortLunDetail.class );
                            SJmoPortLunInfo[] lunInfList =
                                    (SJmoPortLunInfo[]) m_Diffdata.get( strDiffDataKey );
                            ArrayList lunDtlListDeep = new ArrayList();
                            // Per-port entries are flattened into one list in port order; a null
                            // port slot contributes nothing.
                            for ( int iPtLunCnt = 0; iPtLunCnt < lunInfList.length; iPtLunCnt++ ) {
                                ArrayList lunDtlList = new ArrayList();
                                if ( null != lunInfList[iPtLunCnt] ) {
                                    lunDtlList =
                                        lunInfList[iPtLunCnt].getAlPortLun();
                                }
                                for ( int iLunCnt = 0; iLunCnt < lunDtlList.size(); iLunCnt++ ) {
                                    lunDtlListDeep.add( lunDtlList.get( iLunCnt ) );
                                }
                            }
                            retDiffData.add( lunDtlListDeep );
                        } else if ( obj instanceof SJmoGetPortHostGroupInfo ) {
                            String strDiffDataKey = getDataKey( SJmoHostGroupInfo.class );
                            SJmoPortHostGroupInfo[] ptHostGrpList =
                                    (SJmoPortHostGroupInfo[]) m_Diffdata.get( strDiffDataKey );
                            ArrayList hostGrpListDeep = new ArrayList();
                            for ( int iPtHostGrpCnt = 0; iPtHostGrpCnt < ptHostGrpList.length; iPtHostGrpCnt++ ) {
                                ArrayList hostGrpList = new ArrayList();
                                if ( null != ptHostGrpList[iPtHostGrpCnt] ) {
                                    hostGrpList = ptHostGrpList[iPtHostGrpCnt].getAlPortHostGroup();
                                }
                                for ( int iHostGrpCnt = 0; iHostGrpCnt < hostGrpList.size(); iHostGrpCnt++ ) {
                                    hostGrpListDeep.add( hostGrpList.get( iHostGrpCnt ) );
                                }
                            }
                            retDiffData.add( hostGrpListDeep );
                        } else if (obj instanceof SJmoGetVdevDetail) {
                            // Looked up by the connector class name directly; initMap stores the
                            // vdev list under that same string, which is also what
                            // getDataKey(SJmoVdevDetail.class) returns.
                            ArrayList alVdev = (ArrayList) m_Diffdata.get(
                                    SJmoGetVdevDetail.class.getName());
                            ArrayList alVdevDeep = new ArrayList();
                            for (int iVdevCnt = 0; iVdevCnt < alVdev.size(); iVdevCnt++) {
                                // Each virtual LDEV is cloned and given a deep copy of its LDEV
                                // list, so the caller cannot alter the stored entries through the
                                // result.
                                SJmoVdevDetail vdevSrc = (SJmoVdevDetail) alVdev.get(iVdevCnt);
                                ArrayList alVdevLdevDeep = new ArrayList();
                                ArrayList alVdevLdevSrc = vdevSrc.getAlVdevLdev();
                                alVdevLdevDeep = SJmoDataUtility.alDeepCopy(alVdevLdevSrc);
                                SJmoVdevDetail vdevDeep = (SJmoVdevDetail) vdevSrc.clone();
                                vdevDeep.setAlVdevLdev(alVdevLdevDeep);
                                alVdevDeep.add(vdevDeep);
                            }
                            retDiffData.add( alVdevDeep );
                        } else if ( obj instanceof SJmoGetCuLdevIdInfo ) {
                            //処理なし
                        } else if ( obj instanceof SJmoGetLocalReplicationPairVolInfoMgr ) {
                            // The result for this kind is a one-element list holding a new wrapper
                            // built around the pair array of the stored wrapper.
                            ArrayList alPair = new ArrayList();
                            SJmoLocalReplicationPairVolInfoMgr baseMgr =
                                    (SJmoLocalReplicationPairVolInfoMgr)
                                    m_Diffdata.get( SJmoGetLocalReplicationPairVolInfoMgr.class.getName() );
                            SJmoLocalReplicationPairVolInfo[] pairVol =
                                    baseMgr.getLocalReplicationPairVolInfoList();
                            SJmoLocalReplicationPairVolInfoMgr retMgr =
                                    new SJmoLocalReplicationPairVolInfoMgr(pairVol);
                            alPair.add(retMgr);
                            retDiffData.add( alPair );
                        } else if (obj instanceof SJmoGetClprInfo) {
                            String strDiffDataKey = getDataKey(SJmoClprInfo.class);
                            SJmoClprInfo[] clprInfList =
                                    (SJmoClprInfo[]) m_Diffdata.get(strDiffDataKey);
                            ArrayList clprInfListDeep = new ArrayList();
                            // Each non-null CLPR entry is cloned, so unlike most kinds here the
                            // result elements are separate objects from the stored ones.
                            for(SJmoClprInfo clprInf:clprInfList) {
                                if ( null != clprInf ) {
                                    clprInfListDeep.add(clprInf.clone());
                                }
                            }
                            retDiffData.add(clprInfListDeep);
                        } else if( obj instanceof SJmoGetPortIscsiTargetInfo ) {
                            // These three kinds reuse the makeEditData methods, which already
                            // build new containers from the stored data.
                            retDiffData.add(makeEditDataIscsiTarget());
                        } else if( obj instanceof SJmoGetPgDetail ) {
                            retDiffData.add( makeEditDataInnerPg() );
                        } else if( obj instanceof SJmoGetPdevDetail ) {
                            retDiffData.add( makeEditDataPdev() );
                        } else {
                            SJmoUtility.putLogDetail("SJmoRscDataMgr",
                                    "getDiffData",
                                    "Parameter ListData is Class Error");
                        }
                    } else {
                        SJmoUtility.putLogDetail("SJmoRscDataMgr",
                                                "getDiffData",
                                                "Parameter ListData is null");
                    }
                }
            } else {
                SJmoUtility.putLogDetail("SJmoRscDataMgr",
                                            "getDiffData",
                                            "Parameter is null");
            }
            SJmoUtility.putLogDetail("SJmoRscMgr",
                                    "getDiffData",
                                    "End");
            return retDiffData;
        } catch(SJmoException moExp){
            throw moExp;
        } catch( Exception exp ) {
            SJmoUtility.putLogDetail("SJmoRscDataMgr",
                                "getDiffData",
                                "getDiffData catch Exception:" + exp.toString());
            SJmoException moExp = SJmoUtility.getException(
                201,
                23,
                107003,
                "SJmoRscDataMgr",
                "getDiffData");
            throw moExp;
        }
    }

    /**
     * 差分情報初期化<br>
     * 差分情報を初期化する<br>
     * @throws SJmoException
     */
    public void clearDiffData() throws SJmoException {
        SJmoUtility.putLogDetail("SJmoRscMgr",
                                "clearDiffData",
                                "Start");
        try {
            // Rebuilding both maps discards all pending data. Only Exception is caught because
            // initMap declares no checked exception.
            initMap();
        } catch( Exception exp ) {
            SJmoUtility.putLogDetail("SJmoRscDataMgr",
                                "clearDiffData",
                                "clearDiffData catch Exception:" + exp.toString());
            SJmoException moExp = SJmoUtility.getException(
                201,
                23,
                107003,
                "SJmoRscDataMgr",
                "clearDiffData");
            throw moExp;
        }
        SJmoUtility.putLogDetail("SJmoRscMgr",
                                "clearDiffData",
                                "End");
    }

    /**
     * Keyの取得<br>
     * 差分情報用キーを取得する<br>
     * @param modelCls モデルクラス
     * @return 差分情報キー名
     */
    public String getDataKey( Class modelCls ) {
        // Returns null for a class that initMap did not put into m_KeySet; passing that null on to
        // m_Diffdata.get returns null, since HashMap accepts a null key, and the caller then fails
        // when it dereferences the result.
        String strDataLKey = m_KeySet.get( modelCls );
        return strDataLKey;
    }

    /**
     * ボリューム情報需要対応<br>
     * ボリューム情報を返す<br>
     * @return ボリューム情報
     */
    private SJmoLdevDetail[] makeEditDataLdev() {

        // The slot array is copied with its nulls and positions kept, because editDiffDataLdev
        // addresses slots by LDEV index; the elements are the same objects as in the map.
        String strDiffDataKeyLdev = getDataKey( SJmoLdevDetail.class );

        SJmoLdevDetail[] ldevDtlList =
                (SJmoLdevDetail[]) m_Diffdata.get( strDiffDataKeyLdev );
        SJmoLdevDetail[] ldevDtlListDeep = new SJmoLdevDetail[ldevDtlList.length];
        for ( int iLdevCnt = 0; iLdevCnt < ldevDtlList.length; iLdevCnt++ ) {
            ldevDtlListDeep[iLdevCnt] = ldevDtlList[iLdevCnt];
        }
        return ldevDtlListDeep;
    }

    /**
     * SSIDDetail情報需要対応<br>
     * SSIDDetail情報を返す<br>
     * @return SSIDDetail情報
     */
    @SuppressWarnings("unchecked")
	private ArrayList makeEditDataSsid() {

        String strDiffDataKeySsid = getDataKey( SJmoSsidDetail.class );

        ArrayList ssidDtlList =
                (ArrayList) m_Diffdata.get( strDiffDataKeySsid );
        // A new list lets editDiffDataSsid sort, add and remove without touching the stored list
        // until putDiffDataSsid replaces it.
        ArrayList ssidDtlListDeep = new ArrayList();
        for ( int iSsidCnt = 0; iSsidCnt < ssidDtlList.size(); iSsidCnt++ ) {
            ssidDtlListDeep.add( ssidDtlList.get( iSsidCnt ) );
        }
        return ssidDtlListDeep;
    }

    /**
     * プール情報需要対応<br>
     * プール情報を返す<br>
     * @return プール情報
     */
    private SJmoPoolDetail[] makeEditDataPool() {

        String strDiffDataKeyPool = getDataKey( SJmoPoolDetail.class );

        SJmoPoolDetail[] poolDtlList =
                (SJmoPoolDetail[]) m_Diffdata.get( strDiffDataKeyPool );
        // Copied slot for slot, so editDiffDataPool can set or clear slots by pool ID without
        // changing the stored array before putDiffDataPool runs.
        SJmoPoolDetail[] poolDtlListDeep = new SJmoPoolDetail[poolDtlList.length];
        for ( int iPoolCnt = 0; iPoolCnt < poolDtlList.length; iPoolCnt++ ) {
            poolDtlListDeep[iPoolCnt] = poolDtlList[iPoolCnt];
        }
        return poolDtlListDeep;
    }

    /**
     * 拡張デバイス仮パリティグループ情報需要対応<br>
     * 拡張デバイス仮パリティグループ情報を返す<br>
     * @return 拡張デバイス仮パリティグループ情報
     */
    @SuppressWarnings("unchecked")
	private ArrayList makeEditDataPg() {

        String strDiffDataKeyPg = getDataKey( SJmoExDPgInfo.class );

        SJmoExDVirtualPgInfo virPgInf =
                (SJmoExDVirtualPgInfo) m_Diffdata.get( strDiffDataKeyPg );
        // Only the inner list of the stored wrapper is copied; the wrapper itself stays in the map
        // and is updated again by putDiffDataPg.
        ArrayList pgInfList = virPgInf.getAlVpgForExd();
        ArrayList pgInfListDeep = new ArrayList();
        for ( int iPgCnt = 0; iPgCnt < pgInfList.size(); iPgCnt++ ) {
            pgInfListDeep.add( pgInfList.get( iPgCnt ) );
        }
        return pgInfListDeep;
    }

    /**
     * 外部接続パスグループ情報需要対応<br>
     * 外部接続パスグループ情報を返す<br>
     * @return 外部接続パスグループ情報
     */
    @SuppressWarnings("unchecked")
	private ArrayList makeEditDataExPathGrp() {

        String strDiffDataKeyPathGrp = getDataKey( SJmoExdPathGroupInfo.class );

        SJmoExdPathGroupInfoMgr pathGrpMgr =
                (SJmoExdPathGroupInfoMgr) m_Diffdata.get( strDiffDataKeyPathGrp );
        // The stored wrapper is only read here; putDiffDataExPathGrp later replaces it with a new
        // wrapper around the edited list.
        ArrayList pathGrpList = pathGrpMgr.getAlExdPathGroupInfo();
        ArrayList pathGrpListDeep = new ArrayList();
        for ( int iPathGrpCnt = 0; iPathGrpCnt < pathGrpList.size(); iPathGrpCnt++ ) {
            pathGrpListDeep.add( pathGrpList.get( iPathGrpCnt ) );
        }
        return pathGrpListDeep;
    }

    /**
     * LUN情報需要対応<br>
     * LUN情報を返す<br>
     * @return LUN情報
     */
    @SuppressWarnings("unchecked")
	private ArrayList makeEditDataLun() {

        String strDiffDataKeyLun = getDataKey( SJmoPortLunDetail.class );

        SJmoPortLunInfo[] lunInfList =
                (SJmoPortLunInfo[]) m_Diffdata.get( strDiffDataKeyLun );
        // Flattens the per-port array into one list because editDiffDataLun searches all LUN
        // details together; putDiffDataLun later regroups them by port.
        ArrayList lunDtlListDeep = new ArrayList();
        for ( int iPtLunCnt = 0; iPtLunCnt < lunInfList.length; iPtLunCnt++ ) {
            ArrayList lunDtlList = new ArrayList();
            if ( null != lunInfList[iPtLunCnt] ) {
                lunDtlList =
                    lunInfList[iPtLunCnt].getAlPortLun();
            }
            for ( int iLunCnt = 0; iLunCnt < lunDtlList.size(); iLunCnt++ ) {
                lunDtlListDeep.add( lunDtlList.get( iLunCnt ) );
            }
        }
        return lunDtlListDeep;
    }

    /**
     * ホストグループ情報需要対応<br>
     * ホストグループ情報を返す<br>
     * @return ホストグループ情報
     */
    @SuppressWarnings("unchecked")
	private ArrayList makeEditDataHostGrp() {

        String strDiffDataKeyHostGrp = getDataKey( SJmoHostGroupInfo.class );

        SJmoPortHostGroupInfo[] ptHostGrpList =
                (SJmoPortHostGroupInfo[]) m_Diffdata.get( strDiffDataKeyHostGrp );
        // Flattened across ports for the same reason as the LUN data; putDiffDataHostGrp regroups
        // the entries by port when storing.
        ArrayList hostGrpListDeep = new ArrayList();
        for ( int iPtHostGrpCnt = 0; iPtHostGrpCnt < ptHostGrpList.length; iPtHostGrpCnt++ ) {
            ArrayList hostGrpList = new ArrayList();
            if ( null != ptHostGrpList[iPtHostGrpCnt] ) {
                hostGrpList = ptHostGrpList[iPtHostGrpCnt].getAlPortHostGroup();
            }
            for ( int iHostGrpCnt = 0; iHostGrpCnt < hostGrpList.size(); iHostGrpCnt++ ) {
                hostGrpListDeep.add( hostGrpList.get( iHostGrpCnt ) );
            }
        }
        return hostGrpListDeep;
    }

    /**
     * 仮想LDEV情報No需要対応<br>
     * 仮想LDEV情報を返す<br>
     * @return 仮想LDEV情報
     */
    @SuppressWarnings("unchecked")
	private ArrayList makeEditDataVdevDetail(){
        ArrayList alVdevRet = new ArrayList();
        // The copy keeps the stored order, which editDiffDataVdevDetail relies on because it runs
        // binarySearch without sorting first.
        ArrayList alVdev = (ArrayList)m_Diffdata.get(getDataKey(SJmoVdevDetail.class));
        for(int iVdevCnt = 0; iVdevCnt < alVdev.size(); iVdevCnt++){
            alVdevRet.add(alVdev.get(iVdevCnt));
        }
        return alVdevRet;
    }

    /**
     * ローカルレプリケーション情報需要対応<br>
     * ローカルレプリケーション情報を返す<br>
     * @return ローカルレプリケーション情報
     */
    private SJmoLocalReplicationPairVolInfo[] makeEditDataLocalReplication() {

        SJmoLocalReplicationPairVolInfoMgr baseMgr =
                (SJmoLocalReplicationPairVolInfoMgr)
                 m_Diffdata.get( getDataKey( SJmoLocalReplicationPairVolInfoMgr.class ) );

        // The wrapper's pair array is returned as the getter gives it, and
        // editDiffDataLocalReplication then writes into that array by LDEV index.
        SJmoLocalReplicationPairVolInfo[] pairVol =
            baseMgr.getLocalReplicationPairVolInfoList();

        return pairVol;
    }

    /**
     * CLPR情報需要対応<br>
     * CLPR情報を返す<br>
     * @return CLPR情報
     */
    private SJmoClprInfo[] makeEditDataClpr(){
        String strDiffDataKeyClpr = getDataKey(SJmoClprInfo.class);
        SJmoClprInfo[] clprInfList = (SJmoClprInfo[])m_Diffdata.get(strDiffDataKeyClpr);
        SJmoClprInfo[] retList = new SJmoClprInfo[clprInfList.length];
        // System.arraycopy keeps every slot, nulls included, at the same position, since
        // editDiffDataClpr indexes directly by CLPR number.
        System.arraycopy(clprInfList, 0, retList, 0, clprInfList.length);
        return retList;
    }

    /**
     * iSCSIターゲット情報需要対応<br>
     * iSCSIターゲット情報を返す<br>
     * @return iSCSIターゲット情報
     */
    private List<SJmoIscsiTargetInfo> makeEditDataIscsiTarget(){
        String strDiffDataKeyIscsiTg = getDataKey(SJmoIscsiTargetInfo.class);
        List<SJmoPortIscsiTargetInfo> ptIscsiTgList = (List<SJmoPortIscsiTargetInfo>)m_Diffdata.get(strDiffDataKeyIscsiTg);
        List<SJmoIscsiTargetInfo> iscsiTgList = new ArrayList<SJmoIscsiTargetInfo>();
        // putDiffDataIscsiTarget stores only ports that have at least one target, so each port
        // here adds one or more entries to the flat list.
        for(SJmoPortIscsiTargetInfo ptIscsiTgInfo:ptIscsiTgList){
            iscsiTgList.addAll(ptIscsiTgInfo.getAlPortIscsiTarget());
        }
        return iscsiTgList;
    }

    /**
     * IN用PG情報需要対応<br>
     * IN用PG情報を返す<br>
     * @return IN用PG情報
     */
    private ArrayList makeEditDataInnerPg() {
        ArrayList lsRet = new ArrayList();
        String strDiffDataKeyInnerPg = getDataKey( SJmoPgDetail.class );

        // A new list lets editDiffDataInnerPg sort and change membership without touching the
        // stored list before putDiffDataInnnerPg runs.
        ArrayList alPgDetail = (ArrayList)m_Diffdata.get( strDiffDataKeyInnerPg );
        for( int iCnt = 0; iCnt < alPgDetail.size(); iCnt++ ) {
            lsRet.add( alPgDetail.get( iCnt ) );
        }
        return lsRet;
    }

    /**
     * DEV情報需要対応<br>
     * DEV情報を返す<br>
     * @return DEV情報
     */
    private ArrayList makeEditDataPdev() {
        ArrayList lsRet = new ArrayList();
        String strDiffDataKeyPdev = getDataKey( SJmoPdevDetail.class );

        // Same copying as for the inner PG data; putDiffDataPdev stores the edited list back under
        // the PDEV key.
        ArrayList alPgDetail = (ArrayList)m_Diffdata.get( strDiffDataKeyPdev );
        for( int iCnt = 0; iCnt < alPgDetail.size(); iCnt++ ) {
            lsRet.add( alPgDetail.get( iCnt ) );
        }
        return lsRet;
    }


    /**
     * ボリューム情報差分登録<br>
     * ボリューム情報を登録する<br>
     * @param ldevDtlList ボリューム情報
     * @param ldevDtl 登録ボリューム情報
     * @param bRegRejFlg 登録取消フラグ
     * @return ボリューム情報
     */
    private SJmoLdevDetail[] editDiffDataLdev( SJmoLdevDetail ldevDtl,
            SJmoLdevDetail[] ldevDtlList, boolean bRegRejFlg ) {

        // Only data modes 2 and 3 are handled. addTaskFlg and delTaskFlg count mode 2 on SAddNum
        // and mode 3 on SModNum, and any other mode leaves the array as it was.
        if ( ( 2 == ldevDtl.getIDataMode() ) ||
             ( 3 == ldevDtl.getIDataMode() ) ) {

            // LDEVのインデックスを配列位置とする
            int iLdevID = ldevDtl.getIndex();
            // Masking keeps the low 16 bits, so the slot lies between 0 and 65535; for example an
            // index of 0x00010005 becomes slot 5. A slot beyond the length of the array built in
            // initMap throws, and the public caller turns that into an SJmoException.
            iLdevID &= 0x0000FFFF;

            // Registering into an occupied slot counts on the stored element, not on the incoming
            // object, so the first object registered for this LDEV stays in the slot.
            if ( null != ldevDtlList[iLdevID] ) {
                if ( bRegRejFlg ) {
                    addTaskFlg( ldevDtlList[iLdevID], ldevDtl.getIDataMode() );
                } else {
                    // Example: two mode-2 registrations give SAddNum 2; the first rejection leaves
                    // 1 and keeps the slot, the second drops it to 0, and with SModNum also 0 or
                    // less the slot is cleared.
                    delTaskFlg( ldevDtlList[iLdevID], ldevDtl.getIDataMode() );
                    // 訂正する状態でない場合はクリア
                    if ( ( 0 >= ldevDtlList[iLdevID].getSAddNum() )
                            && ( 0 >= ldevDtlList[iLdevID].getSModNum() ) ) {
                        ldevDtlList[iLdevID] = null;
                    }
                }
            } else {
                // Rejecting an LDEV that has no slot does nothing. A new entry has all three
                // counters reset before counting, so counters carried in by the caller do not
                // affect the count.
                if ( bRegRejFlg ) {
                    initTaskFlg( ldevDtl );
                    addTaskFlg( ldevDtl, ldevDtl.getIDataMode() );
                    ldevDtlList[iLdevID] = ldevDtl;
                }
            }
        }

        return ldevDtlList;
    }

    /**
     * SSID情報差分登録<br>
     * SSID情報を登録する<br>
     * @param ssidDtlList SSID情報
     * @param ssidDtl 登録SSID情報
     * @param bRegRejFlg 登録取消フラグ
     * @return SSID情報
     */
    private ArrayList editDiffDataSsid( SJmoSsidDetail ssidDtl,
            ArrayList ssidDtlList, boolean bRegRejFlg ) {

        // Only mode 2 is handled. Sorting comes first because the register branch appends at the
        // end, which breaks the order binarySearch needs; matching uses the elements' natural
        // ordering, not identity.
        if ( 2 == ssidDtl.getIDataMode() ) {
            Collections.sort( ssidDtlList );
            int iSsidDtlIdx = Collections.binarySearch( ssidDtlList, ssidDtl );

            // Registering an SSID that is already present changes nothing, so repeated
            // registration does not raise the count; each rejection lowers it by one.
            if ( 0 <= iSsidDtlIdx ) {
                if ( !bRegRejFlg ) {
                    short sAddNum =
                            ((SJmoSsidDetail) ssidDtlList.get( iSsidDtlIdx )).getSAddNum();
                    sAddNum--;
                    // Example: a stored count of 1 drops to 0 on rejection and the entry is
                    // removed; a count of 3 drops to 2 and the entry stays.
                    if ( 0 >= sAddNum ) {
                        ssidDtlList.remove( iSsidDtlIdx );
                    } else {
                         ((SJmoSsidDetail) ssidDtlList.get( iSsidDtlIdx )).setSAddNum(sAddNum);
                    }
                }
            } else {
                if ( bRegRejFlg ) {
                    // The incoming object itself receives the count of 1 and becomes the stored
                    // entry.
                    ssidDtl.setSAddNum(( short ) 1);
                    ssidDtlList.add( ssidDtl );
                }
            }
        }

        return ssidDtlList;
    }

    /**
     * プール情報差分登録<br>
     * プール情報を登録する<br>
     * @param poolDtlList プール情報
     * @param poolDtl 登録プール情報
     * @param bRegRejFlg 登録取消フラグ
     * @return プール情報
     */
    private SJmoPoolDetail[] editDiffDataPool( SJmoPoolDetail poolDtl,
            SJmoPoolDetail[] poolDtlList, boolean bRegRejFlg ) {

        // Only mode 2 is handled. Slots are addressed by pool ID with no range check, so an ID
        // outside the array built in initMap throws ArrayIndexOutOfBoundsException, which the
        // public caller converts to an SJmoException.
        if ( 2 == poolDtl.getIDataMode() ) {

            int iPoolID = poolDtl.getPoolId();

            if ( null != poolDtlList[iPoolID] ) {
                // Counting follows the list kinds: registering into an occupied slot is a no-op,
                // and rejection counts down and clears the slot once the count reaches zero or
                // below.
                if ( !bRegRejFlg ) {
                    short sAddNum = poolDtlList[iPoolID].getSAddNum();
                    sAddNum--;

                    if ( 0 >= sAddNum ) {
                        poolDtlList[iPoolID] = null;
                    } else {
                        poolDtlList[iPoolID].setSAddNum(sAddNum);
                    }
                }
            } else {
                if ( bRegRejFlg ) {
                    poolDtl.setSAddNum(( short ) 1);
                    poolDtlList[iPoolID] = poolDtl;
                }
            }

        }

        return poolDtlList;
    }

    /**
     * 拡張デバイス仮パリティグループ情報差分登録<br>
     * 拡張デバイス仮パリティグループ情報を登録する<br>
     * @param pgInfList 拡張デバイス仮パリティグループ情報
     * @param pgInf 登録拡張デバイス仮パリティグループ情報
     * @param bRegRejFlg 登録取消フラグ
     * @return 拡張デバイス仮パリティグループ情報
     */
    private ArrayList editDiffDataPg( SJmoExDPgInfo pgInf, ArrayList pgInfList, boolean bRegRejFlg ) {

        // Same sort, search and count steps as editDiffDataSsid, here on the external parity-group
        // entries; the elements must be mutually comparable for sort and binarySearch to work.
        if ( 2 == pgInf.getIDataMode() ) {
            Collections.sort( pgInfList );
            int iPgInfIdx = Collections.binarySearch( pgInfList, pgInf );

            if ( 0 <= iPgInfIdx ) {
                if ( !bRegRejFlg ) {
                    short sAddNum =
                            ((SJmoExDPgInfo) pgInfList.get( iPgInfIdx )).getSAddNum();
                    sAddNum--;
                    if ( 0 >= sAddNum ) {
                        pgInfList.remove( iPgInfIdx );
                    } else {
                         ((SJmoExDPgInfo) pgInfList.get( iPgInfIdx )).setSAddNum(sAddNum);
                    }
                }
            } else {
                if ( bRegRejFlg ) {
                    pgInf.setSAddNum(( short ) 1);
                    pgInfList.add( pgInf );
                }
            }
        }

        return pgInfList;
    }

    /**
     * 外部接続パスグループ情報差分登録<br>
     * 外部接続パスグループ情報を登録する<br>
     * @param pathGrpList 外部接続パスグループ情報
     * @param pathGrp 登録外部接続パスグループ情報
     * @param bRegRejFlg 登録取消フラグ
     * @return 外部接続パスグループ情報
     */
    private ArrayList editDiffDataExPathGrp( SJmoExdPathGroupInfo pathGrp,
            ArrayList pathGrpList, boolean bRegRejFlg ) {

        // Same pattern again for external path groups: register adds a missing group with count 1,
        // reject counts an existing one down and removes it at zero.
        if ( 2 == pathGrp.getIDataMode() ) {
            Collections.sort( pathGrpList );
            int iPathGrpIdx = Collections.binarySearch( pathGrpList, pathGrp );

            if ( 0 <= iPathGrpIdx ) {
                if ( !bRegRejFlg ) {
                    short sAddNum =
                            ((SJmoExdPathGroupInfo) pathGrpList.get( iPathGrpIdx )).getSAddNum();
                    sAddNum--;
                    if ( 0 >= sAddNum ) {
                        pathGrpList.remove( iPathGrpIdx );
                    } else {
                         ((SJmoExdPathGroupInfo) pathGrpList.get( iPathGrpIdx )).setSAddNum(sAddNum);
                    }
                }
            } else {
                if ( bRegRejFlg ) {
                    pathGrp.setSAddNum(( short ) 1);
                    pathGrpList.add( pathGrp );
                }
            }
        }

        return pathGrpList;
    }

    /**
     * LUN情報差分登録<br>
     * LUN情報を登録する<br>
     * @param lunDtlList LUN情報
     * @param lunDtl 登録LUN情報
     * @param bRegRejFlg 登録取消フラグ
     * @return LUN情報
     */
    private ArrayList editDiffDataLun( SJmoPortLunDetail lunDtl,
            ArrayList lunDtlList, boolean bRegRejFlg ) {

        // LUN details from all ports are matched in one sorted list, so their natural ordering
        // must tell apart equal LUN numbers on different ports for the search to find the right
        // entry.
        if ( 2 == lunDtl.getIDataMode() ) {
            Collections.sort( lunDtlList );
            int iLunDtlIdx = Collections.binarySearch( lunDtlList, lunDtl );

            if ( 0 <= iLunDtlIdx ) {
                if ( !bRegRejFlg ) {
                    short sAddNum =
                            ((SJmoPortLunDetail) lunDtlList.get( iLunDtlIdx )).getSAddNum();
                    sAddNum--;
                    if ( 0 >= sAddNum ) {
                        lunDtlList.remove( iLunDtlIdx );
                    } else {
                        ((SJmoPortLunDetail) lunDtlList.get( iLunDtlIdx )).setSAddNum(sAddNum);
                    }
                }
            } else {
                if ( bRegRejFlg ) {
                    lunDtl.setSAddNum(( short ) 1);
                    lunDtlList.add( lunDtl );
                }
            }
        }

        return lunDtlList;
    }

    /**
     * ホストグループ情報差分登録<br>
     * ホストグループ情報を登録する<br>
     * @param hostGrpList ホストグループ情報
     * @param hostGrp 登録ホストグループ情報
     * @param bRegRejFlg 登録取消フラグ
     * @return ホストグループ情報
     */
    private ArrayList editDiffDataHostGrp( SJmoHostGroupInfo hostGrp,
            ArrayList hostGrpList, boolean bRegRejFlg ) {

        // Host groups of all ports are matched in one sorted list; an entry registered here is
        // appended unsorted and ordered again by the next call's sort.
        if ( 2 == hostGrp.getIDataMode() ) {
            Collections.sort( hostGrpList );
            int iHostGrpIdx = Collections.binarySearch( hostGrpList, hostGrp );

            if ( 0 <= iHostGrpIdx ) {
                if ( !bRegRejFlg ) {
                    short sAddNum =
                            ((SJmoHostGroupInfo) hostGrpList.get( iHostGrpIdx )).getSAddNum();
                    sAddNum--;
                    if ( 0 >= sAddNum ) {
                        hostGrpList.remove( iHostGrpIdx );
                    } else {
                        ((SJmoHostGroupInfo) hostGrpList.get( iHostGrpIdx )).setSAddNum(sAddNum);
                    }
                }
            } else {
                if ( bRegRejFlg ) {
                    hostGrp.setSAddNum(( short ) 1);
                    hostGrpList.add( hostGrp );
                }
            }
        }

        return hostGrpList;
    }

    /**
     * 仮想LDEV情報差分登録<br>
     * 仮想LDEV番号情報を登録する<br>
     * @param vdev 登録する仮想LDEV情報
     * @param alDiffVdev 差分情報の仮想LDEV情報
     * @param bRegRejFlg 登録/取り消しフラグ
     * @return ArrayList 差分情報の仮想LDEV情報
     */
    private ArrayList editDiffDataVdevDetail(SJmoVdevDetail vdev,
            ArrayList alDiffVdev, boolean bRegRejFlg){

        // No sort is done here; binarySearch relies on the list staying in natural order, which
        // holds because new entries are inserted at the search's insertion point, and the stored
        // list keeps the order in which putDiffDataVdevDetail was given it.
        int iVdevChk = Collections.binarySearch(alDiffVdev,vdev);
        //仮想LDEV#自体が存在しない場合
        if(0 > iVdevChk){
            //追加時の場合
            if(true == bRegRejFlg){
                //レコードが無い場合
                if(0 == alDiffVdev.size()){
                    alDiffVdev.add(vdev);
                }else{
                    //追加すべき場所を計算
                    int iSetIndex = (-1) * iVdevChk - 1;
                    // binarySearch returns -(insertion point) - 1 on a miss, so the index is
                    // recovered as -r - 1; for example r = -3 gives 2. For an empty list r is -1,
                    // giving 0, the same place the branch above uses.
                    alDiffVdev.add(iSetIndex,vdev);
                }
            }
        //仮想LDEV#が存在する場合
        }else{
            // For a virtual LDEV already present, its LDEV records are merged one by one, ordered
            // by SJmoRscLbaComparator rather than by natural order.
            ArrayList alVdevLdev = vdev.getAlVdevLdev();
            // This is the stored element's own list, so the inserts and removals below change that
            // element in place.
            ArrayList alDiffVdevLdev = ((SJmoVdevDetail)alDiffVdev.get(iVdevChk)).getAlVdevLdev();
            //仮想LDEVだけのレコードの場合に配列が無いので
            if(null == alDiffVdevLdev){
                alDiffVdevLdev = new ArrayList();
            }
            if(null != alVdevLdev){
                for(int iVdevLdevCnt = 0; iVdevLdevCnt < alVdevLdev.size(); iVdevLdevCnt++){
                    SJmoVdevLdevInfo vdevLdev = (SJmoVdevLdevInfo)alVdevLdev.get(iVdevLdevCnt);
                    // Register inserts only records not found and reject removes only records
                    // found, so repeating either call has no further effect.
                    int iVdevLdevChk = Collections.binarySearch(alDiffVdevLdev,vdevLdev,new SJmoRscLbaComparator());
                    //ArrayListの中にある場合
                    if(iVdevLdevChk >= 0){
                        //取り消しの場合
                        if(false == bRegRejFlg){
                            alDiffVdevLdev.remove(iVdevLdevChk);
                        }
                    }else{
                        //追加時の場合
                        if(true == bRegRejFlg){
                            int iSetIndex = (-1) * iVdevLdevChk - 1;
                            alDiffVdevLdev.add(iSetIndex,vdevLdev);
                        }
                    }
                }
            }
            //LDEV情報が無くなった場合は仮想LDEVごと削除、それ以外は再設定
            if(0 == alDiffVdevLdev.size()){
                // If no LDEV record remains after the merge, the whole virtual LDEV entry is
                // removed, whichever flag was passed.
                alDiffVdev.remove(iVdevChk);
            }else{
                ((SJmoVdevDetail)alDiffVdev.get(iVdevChk)).setAlVdevLdev(alDiffVdevLdev);
            }
        }
        return(alDiffVdev);
    }

    /**
     * ローカルレプリケーション情報差分登録<br>
     * ローカルレプリケーション情報を登録する<br>
     * @param targetVol 対象ペア情報
     * @param pairVol ローカルレプリケーション情報
     * @param bRegRejFlg true 登録/false 取消
     * @return ローカルレプリケーション情報
     */
    private SJmoLocalReplicationPairVolInfo[] editDiffDataLocalReplication(
            SJmoLocalReplicationPairVolInfo targetVol,
            SJmoLocalReplicationPairVolInfo[] pairVol,
            boolean bRegRejFlg ) {

        //配列の添字はLdev Index
        int iLdevIndex = targetVol.getIndex();

        //対象LDEVに既にペア情報がある場合
        if ( null != pairVol[iLdevIndex] ) {
            //登録の場合
            if ( bRegRejFlg ) {
                //SVolがある場合
                if ( targetVol.getAlSVolIndex().size() > 0 ) {
                    // Slots are addressed by getIndex() used as is, without the 16-bit mask
                    // editDiffDataLdev applies. Each incoming S-Vol not yet in the stored list is
                    // inserted at its sort position as a new SJmoLdevIndex carrying only ldkc, cu
                    // and ldev, so the stored list shares no index objects with the caller.
                    SJmoLocalReplicationPairVolInfo targetInf =
                            pairVol[iLdevIndex];
                    ArrayList alSvolInf = targetInf.getAlSVolIndex();
                    //ペア情報を存在するかを確認
                    for ( int iLdevCnt = 0; iLdevCnt < targetVol.getAlSVolIndex().size(); iLdevCnt++ ) {
                        SJmoLdevIndex sVol =
                                (SJmoLdevIndex) targetVol.getAlSVolIndex().get( iLdevCnt );
                        // binarySearch assumes the stored S-Vol list is sorted by the natural
                        // order of SJmoLdevIndex; inserting at -iIndex - 1 keeps that order.
                        int iIndex =
                                Collections.binarySearch( alSvolInf, sVol );
                        //ペア情報がない場合
                        if ( iIndex < 0 ) {
                            SJmoLdevIndex deepVol = new SJmoLdevIndex();
                            deepVol.setSLdkc( sVol.getSLdkc() );
                            deepVol.setSCu( sVol.getSCu() );
                            deepVol.setSLdev( sVol.getSLdev() );
                            //挿入位置を計算
                            int iPutIndex = -1 * iIndex - 1;
                            alSvolInf.add( iPutIndex, deepVol );
                        }
                    }
                    targetInf.setAlSVolIndex( alSvolInf );
                    pairVol[iLdevIndex] = targetInf;

                }
                //Pvolがある場合
                if ( targetVol.getPVolIndex() != null ) {
                    // When the item has a P-Vol, the incoming object replaces the stored one in
                    // the slot after receiving the stored S-Vol list merged with its own S-Vols,
                    // so the slot's P-Vol becomes the incoming one.
                    SJmoLocalReplicationPairVolInfo targetInf =
                            pairVol[iLdevIndex];
                    ArrayList alSvolInf = targetInf.getAlSVolIndex();
                    //ペア情報を存在するかを確認
                    for ( int iLdevCnt = 0; iLdevCnt < targetVol.getAlSVolIndex().size(); iLdevCnt++ ) {
                        SJmoLdevIndex sVol =
                                (SJmoLdevIndex) targetVol.getAlSVolIndex().get( iLdevCnt );
                        int iIndex =
                                Collections.binarySearch( alSvolInf, sVol );
                        //ペア情報がない場合
                        if ( iIndex < 0 ) {
                            SJmoLdevIndex deepVol = new SJmoLdevIndex();
                            deepVol.setSLdkc( sVol.getSLdkc() );
                            deepVol.setSCu( sVol.getSCu() );
                            deepVol.setSLdev( sVol.getSLdev() );
                            //挿入位置を計算
                            int iPutIndex = -1 * iIndex - 1;
                            alSvolInf.add( iPutIndex, deepVol );
                        }
                    }
                    targetVol.setAlSVolIndex( alSvolInf );
                    pairVol[iLdevIndex] = targetVol;
                }
            } else {
                // Rejection removes each matching S-Vol from the stored list; S-Vols of the item
                // that are not found are ignored.
                if ( targetVol.getAlSVolIndex().size() > 0 ) {
                    SJmoLocalReplicationPairVolInfo targetInf =
                            pairVol[iLdevIndex];
                    ArrayList alSvolInf = targetInf.getAlSVolIndex();
                    //ペア情報を存在するかを確認
                    for ( int iLdevCnt = 0; iLdevCnt < targetVol.getAlSVolIndex().size(); iLdevCnt++ ) {
                        SJmoLdevIndex sVol =
                                (SJmoLdevIndex) targetVol.getAlSVolIndex().get( iLdevCnt );
                        int iIndex =
                                Collections.binarySearch( alSvolInf, sVol );
                        //ペア情報がある場合
                        if ( iIndex >= 0 ) {
                            alSvolInf.remove( iIndex );
                        }
                    }
                    targetInf.setAlSVolIndex( alSvolInf );
                    pairVol[iLdevIndex] = targetInf;

                }
                //Pvolがある場合
                if ( targetVol.getPVolIndex() != null ) {
                    // Any P-Vol in the rejected item clears the stored P-Vol; the two values are
                    // not compared.
                    pairVol[iLdevIndex].setPVolIndex(null);
                }
                //PVol・SVolともに無くなった場合は当該要素をnullにする
                if ( null == pairVol[iLdevIndex].getPVolIndex()
                        && pairVol[iLdevIndex].getAlSVolIndex().size() == 0 ) {
                    // The slot is freed only when the stored P-Vol is null and no S-Vol remains.
                    pairVol[iLdevIndex] = null;
                }
            }
        } else {
            // Rejecting an item whose slot is empty does nothing.
            if ( bRegRejFlg ) {
                if ( targetVol.getAlSVolIndex() != null ) {
                    // The incoming object is stored with its S-Vol list replaced by fresh
                    // SJmoLdevIndex copies, so later inserts and removals on the stored list do
                    // not touch the caller's list.
                    ArrayList alDeep = new ArrayList();
                    for ( int iCnt = 0; iCnt < targetVol.getAlSVolIndex().size(); iCnt++ ) {
                        SJmoLdevIndex sVolSrc =
                                (SJmoLdevIndex) targetVol.getAlSVolIndex().get( iCnt );
                        SJmoLdevIndex sVolTarget = new SJmoLdevIndex();
                        sVolTarget.setSLdkc( sVolSrc.getSLdkc() );
                        sVolTarget.setSCu( sVolSrc.getSCu() );
                        sVolTarget.setSLdev( sVolSrc.getSLdev() );
                        alDeep.add( sVolTarget );
                    }
                    targetVol.setAlSVolIndex( alDeep );
                }
                pairVol[iLdevIndex] = targetVol;
            }
        }
        return (pairVol);
    }

    /**
     * CLPR情報差分登録<br>
     * CLPR情報を登録する<br>
     * @param clprInfList CLPR情報
     * @param clprInf 登録CLPR情報
     * @param bRegRejFlg 登録/取消フラグ
     * @return CLPR情報
     */
    private SJmoClprInfo[] editDiffDataClpr(SJmoClprInfo clprInf,
            SJmoClprInfo[] clprInfList,boolean bRegRejFlg){
        // Only mode 2 is handled. Slots are addressed by CLPR number and initMap makes the array
        // 32 long, so a number outside 0 to 31 throws and becomes an SJmoException in the public
        // caller.
        if (2 == clprInf.getIDataMode() ) {
            short sClpr = clprInf.getSClpr();

            if ( null != clprInfList[sClpr] ) {
                if (!bRegRejFlg) {
                    // As with pools, registering into an occupied slot is a no-op, and rejection
                    // counts down and clears the slot at zero or below; for example a count of 1
                    // clears on the first rejection.
                    short sAddNum = clprInfList[sClpr].getSAddNum();
                    sAddNum--;

                    if (0 >= sAddNum ) {
                        clprInfList[sClpr] = null;
                    } else {
                        clprInfList[sClpr].setSAddNum(sAddNum);
                    }
                }
            } else {
                if ( bRegRejFlg ) {
                    clprInf.setSAddNum(( short ) 1);
                    clprInfList[sClpr] = clprInf;
                }
            }
        }
        return clprInfList;
    }

    /**
     * iSCSIターゲット情報差分登録<br>
     * iSCSIターゲット情報を登録する<br>
     * @param iscsiTgList iSCSIターゲット情報
     * @param iscsiTg 登録iSCSIターゲット情報
     * @param bRegRejFlg 登録/取消フラグ
     * @return iSCSIターゲット情報
     */
    private List<SJmoIscsiTargetInfo> editDiffDataIscsiTarget(SJmoIscsiTargetInfo iscsiTg,
            List<SJmoIscsiTargetInfo> iscsiTgList,boolean bRegRejFlg){

        // Same sort, search and count steps as the other list kinds, on the flattened iSCSI
        // targets of all ports; the typed list lets get return the element without a cast.
        if( 2 == iscsiTg.getIDataMode() ){
            Collections.sort(iscsiTgList);
            int iIscsiTgIdx = Collections.binarySearch(iscsiTgList,iscsiTg);

            if( 0 <= iIscsiTgIdx ) {
                if(!bRegRejFlg){
                    short sAddNum = iscsiTgList.get(iIscsiTgIdx).getSAddNum();
                    sAddNum--;

                    if(0 >= sAddNum){
                        iscsiTgList.remove(iIscsiTgIdx);
                    } else {
                        iscsiTgList.get(iIscsiTgIdx).setSAddNum(sAddNum);
                    }
                }
            } else {
                if(bRegRejFlg){
                    iscsiTg.setSAddNum((short)1);
                    iscsiTgList.add(iscsiTg);
                }
            }
        }
        return iscsiTgList;
    }

    /**
     * IN用PG情報差分登録<br>
     * IN用PG情報を登録する<br>
     * @param pg IN用PG情報
     * @param alPgdetail 登録マップ
     * @param bRegRejFlg true:登録 false：取消
     * @return IN用PG情報
     */
    private ArrayList editDiffDataInnerPg( SJmoPgDetail pg,
            ArrayList alPgdetail, boolean bRegRejFlg ) {

        // Same pattern for inner parity groups: register appends a missing group with count 1,
        // reject counts an existing group down and removes it at zero.
        if ( 2 == pg.getIDataMode() ) {
            Collections.sort( alPgdetail );
            int iIndex = Collections.binarySearch( alPgdetail, pg );

            if ( 0 <= iIndex ) {
                if ( !bRegRejFlg ) {
                    short sAddNum =
                            ((SJmoPgDetail) alPgdetail.get( iIndex )).getSAddNum();
                    sAddNum--;
                    if ( 0 >= sAddNum ) {
                        alPgdetail.remove( iIndex );
                    } else {
                         ((SJmoPgDetail) alPgdetail.get( iIndex )).setSAddNum(sAddNum);
                    }
                }
            } else {
                if ( bRegRejFlg ) {
                    pg.setSAddNum(( short ) 1);
                    alPgdetail.add( pg );
                }
            }
        }

        return alPgdetail;
    }

    /**
     * DEV情報差分登録<br>
     * DEV情報を登録する<br>
     * @param pdev デバイス情報
     * @param alPdevdetail 登録マップ
     * @param bRegRejFlg true:登録 false：取消
     * @return デバイス情報
     */
    private ArrayList editDiffDataPdev( SJmoPdevDetail pdev,
            ArrayList alPdevdetail, boolean bRegRejFlg ) {

        // Same pattern for physical devices; sort and binarySearch require the elements to be
        // mutually comparable.
        if ( 2 == pdev.getIDataMode() ) {
            Collections.sort( alPdevdetail );
            int iIndex = Collections.binarySearch( alPdevdetail, pdev );

            if ( 0 <= iIndex ) {
                if ( !bRegRejFlg ) {
                    short sAddNum =
                            ((SJmoPdevDetail) alPdevdetail.get( iIndex )).getSAddNum();
                    sAddNum--;
                    if ( 0 >= sAddNum ) {
                        alPdevdetail.remove( iIndex );
                    } else {
                         ((SJmoPdevDetail) alPdevdetail.get( iIndex )).setSAddNum(sAddNum);
                    }
                }
            } else {
                if ( bRegRejFlg ) {
                    pdev.setSAddNum(( short ) 1);
                    alPdevdetail.add( pdev );
                }
            }
        }

        return alPdevdetail;
    }

    /**
     * 差分情報保持マップにボリューム情報を登録 <br>
     * @param ldevDiffDataList 差分情報保持マップ
     */
    private void putDiffDataLdev( SJmoLdevDetail[] ldevDiffDataList ) {

        String strDiffDataKeyLdev = getDataKey( SJmoLdevDetail.class );

        // The edited array itself becomes the stored value, so the map keeps the working array
        // made by makeEditDataLdev.
        m_Diffdata.put( strDiffDataKeyLdev, ldevDiffDataList );
    }

    /**
     * 差分情報保持マップにSSID情報を登録 <br>
     * @param ssidDiffDataList 差分情報保持マップ
     */
    private void putDiffDataSsid( ArrayList ssidDiffDataList ) {

        String strDiffDataKeySsid = getDataKey( SJmoSsidDetail.class );

        // Stores the edited list, which may be left unsorted when the last item was appended.
        m_Diffdata.put( strDiffDataKeySsid, ssidDiffDataList );
    }

    /**
     * 差分情報保持マップにプール情報を登録 <br>
     * @param poolDiffDataList 差分情報保持マップ
     */
    private void putDiffDataPool( SJmoPoolDetail[] poolDiffDataList ) {

        String strDiffDataKeyPool = getDataKey( SJmoPoolDetail.class );

        // Stores the edited pool array, keeping the slot positions by pool ID.
        m_Diffdata.put( strDiffDataKeyPool, poolDiffDataList );
    }

    /**
     * 差分情報保持マップに拡張デバイス仮パリティグループ情報を登録 <br>
     * @param pgDiffDataList 差分情報保持マップ
     */
    @SuppressWarnings("unchecked")
	private void putDiffDataPg( ArrayList pgDiffDataList ) {

        String strDiffDataKeyPg = getDataKey( SJmoExDPgInfo.class );

        // The existing wrapper is kept and only its list is swapped, so any other state it holds
        // survives; the put stores the same object under the same key again.
        SJmoExDVirtualPgInfo virPgInf =
                (SJmoExDVirtualPgInfo) m_Diffdata.get( strDiffDataKeyPg );

        virPgInf.setAlVpgForExd(( ArrayList ) pgDiffDataList );
        m_Diffdata.put( strDiffDataKeyPg, virPgInf );
    }

    /**
     * 差分情報保持マップに外部接続パスグループ情報を登録 <br>
     * @param pathGrpDiffDataList 差分情報保持マップ
     */
    @SuppressWarnings("unchecked")
	private void putDiffDataExPathGrp( ArrayList pathGrpDiffDataList ) {

        String strDiffDataKeyPathGrp = getDataKey( SJmoExdPathGroupInfo.class );

        SJmoExdPathGroupInfoMgr pathGrpMgr =
                new SJmoExdPathGroupInfoMgr( (ArrayList) pathGrpDiffDataList );

        // Unlike the parity-group data, a new wrapper is built around the edited list and replaces
        // the old wrapper.
        m_Diffdata.put( strDiffDataKeyPathGrp, pathGrpMgr );
    }

    /**
     * 差分情報保持マップにLUN情報を登録 <br>
     * @param lunDiffDataList 差分情報保持マップ
     */
    @SuppressWarnings("unchecked")
	private void putDiffDataLun( ArrayList lunDiffDataList ) {

        String strDiffDataKeyLun = getDataKey( SJmoPortLunDetail.class );

        SJmoPortLunInfo[] lunInfList =
                (SJmoPortLunInfo[]) m_Diffdata.get( strDiffDataKeyLun );

        // The per-port array from the map is rebuilt in place: for each port number p from 0 to
        // length - 1, details whose getSPort equals p are moved out of the input list into that
        // port's entry.
        for ( short sPtLunCnt = 0; sPtLunCnt < lunInfList.length; sPtLunCnt++ ) {
            SJmoPortLunInfo lunInf = new SJmoPortLunInfo();
            lunInf.setSPort( sPtLunCnt );
            ArrayList lunDtlList = new ArrayList();
            for ( int iListCnt = 0; iListCnt < lunDiffDataList.size(); iListCnt++ ) {
                SJmoPortLunDetail lunDtl =
                        (SJmoPortLunDetail) lunDiffDataList.get( iListCnt );
                if ( sPtLunCnt == lunDtl.getSPort() ) {
                    lunDtlList.add( lunDtl );
                    // Removing shifts later items left, so the counter steps back to look at the
                    // same position again. Example: list [p1, p0, p0], port 0: the item at 1 is
                    // taken, the list becomes [p1, p0], the counter returns to 1 and that item is
                    // taken too.
                    lunDiffDataList.remove( iListCnt );
                    iListCnt--;
                }
            }
            // A port with no details gets null. Details whose port lies outside 0 to length - 1
            // are never moved, do not reach the map, and are all that remains in the input list.
            if ( 0 < lunDtlList.size() ) {
                lunInf.setAlPortLun( lunDtlList );
                lunInfList[sPtLunCnt] = lunInf;
            } else {
                lunInfList[sPtLunCnt] = null;
            }
        }

        m_Diffdata.put( strDiffDataKeyLun, lunInfList );
    }

    /**
     * 差分情報保持マップにホストグループ情報を登録 <br>
     * @param hostGrpDiffDataList 差分情報保持マップ
     */
    @SuppressWarnings("unchecked")
	private void putDiffDataHostGrp( ArrayList hostGrpDiffDataList ) {

        String strDiffDataKeyHostGrp = getDataKey( SJmoHostGroupInfo.class );

        SJmoPortHostGroupInfo[] ptHostGrpList =
                (SJmoPortHostGroupInfo[]) m_Diffdata.get( strDiffDataKeyHostGrp );

        // Same regrouping as for LUN details: host groups are moved out of the input list into a
        // new entry per port, and a port without groups gets null.
        for ( short sPtHostGrpCnt = 0; sPtHostGrpCnt < ptHostGrpList.length; sPtHostGrpCnt++ ) {
            SJmoPortHostGroupInfo ptHostGrpInf = new SJmoPortHostGroupInfo();
            ptHostGrpInf.setSPort( sPtHostGrpCnt );
            ArrayList hostGrpInfList = new ArrayList();
            for ( int iListCnt = 0; iListCnt < hostGrpDiffDataList.size(); iListCnt++ ) {
                SJmoHostGroupInfo hostGrpInf =
                        (SJmoHostGroupInfo) hostGrpDiffDataList.get( iListCnt );
                if ( sPtHostGrpCnt == hostGrpInf.getSPort() ) {
                    hostGrpInfList.add( hostGrpInf );
                    hostGrpDiffDataList.remove( iListCnt );
                    iListCnt--;
                }
            }
            if ( 0 < hostGrpInfList.size() ) {
                ptHostGrpInf.setAlPortHostGroup( hostGrpInfList );
                ptHostGrpList[sPtHostGrpCnt] = ptHostGrpInf;
            } else {
                ptHostGrpList[sPtHostGrpCnt] = null;
            }
        }

        m_Diffdata.put( strDiffDataKeyHostGrp, ptHostGrpList );
    }

    /**
     * 仮想LDEV情報差分情報登録<br>
     * 仮想LDEV情報を保持する。<br>
     * ArrayListの各要素はディープコピーしている為（要素の参照先が新しく作成したもうひとつのArrayListの要素が参照されている。）<br>
     * マップ上と引数のデータは同一ではない。
     * @param alVdevList 仮想LDEV情報
     * @throws Exception 例外
     */
    public void putDiffDataVdevDetail(ArrayList alVdevList) throws Exception{
        // Each virtual LDEV is cloned and its LDEV list deep-copied with
        // SJmoDataUtility.alDeepCopy, so the in-place edits editDiffDataVdevDetail makes on
        // working entries reach the map only through this copy. The method is public and passes on
        // any exception from the clone or the deep copy.
        ArrayList alVdevDeep = new ArrayList();
        for (int iVdevCnt = 0; iVdevCnt < alVdevList.size(); iVdevCnt++) {
            SJmoVdevDetail vdevSrc = (SJmoVdevDetail) alVdevList.get(iVdevCnt);
            ArrayList alVdevLdevDeep = new ArrayList();
            ArrayList alVdevLdevSrc = vdevSrc.getAlVdevLdev();
            alVdevLdevDeep = SJmoDataUtility.alDeepCopy(alVdevLdevSrc);
            SJmoVdevDetail vdevDeep = (SJmoVdevDetail) vdevSrc.clone();
            vdevDeep.setAlVdevLdev(alVdevLdevDeep);
            alVdevDeep.add(vdevDeep);
        }
        //マップに登録
        m_Diffdata.put(m_KeySet.get(SJmoVdevDetail.class), alVdevDeep);
    }

    /**
     * 差分情報保持マップにローカルレプリケーション情報を登録 <br>
     * @param pairVol ローカルレプリケーション情報
     * @throws Exception
     */
    private void putDiffDataLocalReplication(SJmoLocalReplicationPairVolInfo[] pairVol) throws Exception {

        // Each occupied slot is replaced by a clone whose P-Vol is a fresh SJmoLdevIndex and whose
        // S-Vol list is a new ArrayList; the S-Vol elements themselves are the same objects as
        // before.
        for ( int iVolCnt = 0; iVolCnt < pairVol.length; iVolCnt++ ) {
            SJmoLocalReplicationPairVolInfo pairVolInfo =
                    pairVol[iVolCnt];
            if ( null != pairVolInfo ) {
                if ( pairVolInfo.getPVolIndex() != null ) {
                    //PVolをコピー
                    SJmoLdevIndex pVol = new SJmoLdevIndex();
                    pVol.setSLdkc(
                            pairVolInfo.getPVolIndex().getSLdkc() );
                    pVol.setSCu(
                            pairVolInfo.getPVolIndex().getSCu() );
                    pVol.setSLdev(
                            pairVolInfo.getPVolIndex().getSLdev() );
                    // The fresh P-Vol is set on the original object before cloning, so that object
                    // also ends up holding the copy.
                    pairVolInfo.setPVolIndex( pVol );
                }
                SJmoLocalReplicationPairVolInfo deepPair =
                        (SJmoLocalReplicationPairVolInfo) pairVolInfo.clone();
                if ( deepPair.getAlSVolIndex() != null ) {
                    ArrayList alDeepSvolInf =
                            new ArrayList(
                            pairVolInfo.getAlSVolIndex() );
                    deepPair.setAlSVolIndex( alDeepSvolInf );
                }
                pairVol[iVolCnt] = deepPair;
            }
        }
        // The array, now holding the clones, is wrapped in a new manager that replaces the stored
        // one.
        SJmoLocalReplicationPairVolInfoMgr pairMgr =
                new SJmoLocalReplicationPairVolInfoMgr( pairVol );
        //差分情報マップに登録
        m_Diffdata.put(getDataKey(SJmoLocalReplicationPairVolInfoMgr.class),pairMgr);
    }

    /**
     * 差分情報保持マップにCLPR情報を登録 <br>
     * @param clprDiffDataList 差分情報保持マップ
     */
    private void putDiffDataClpr(SJmoClprInfo[] clprDiffDataList) {
        String strDiffDataKeyClpr = getDataKey(SJmoClprInfo.class);
        m_Diffdata.put(strDiffDataKeyClpr,clprDiffDataList);
    }

    /**
     * 差分情報保持マップにiSCSIターゲット情報を登録 <br>
     * @param iscsiTgDiffDataList 差分情報保持マップ
     */
    private void putDiffDataIscsiTarget(List<SJmoIscsiTargetInfo> iscsiTgDiffDataList) {
        // A TreeMap groups targets by port with ports in ascending order; only ports that have at
        // least one target get an entry, unlike the fixed per-port arrays of LUN and host group.
        // Example: targets on ports 3, 1, 3 give two entries, port 1 with one target and port 3
        // with two in input order.
        Map< Short, List<SJmoIscsiTargetInfo> > correctMap = new TreeMap< Short, List<SJmoIscsiTargetInfo> >();
        for(SJmoIscsiTargetInfo iscsiTgInfo:iscsiTgDiffDataList){
            short portId = iscsiTgInfo.getSPort();

            List<SJmoIscsiTargetInfo> iscsiTgList = correctMap.get(portId);
            if(null == iscsiTgList){
                iscsiTgList = new ArrayList<SJmoIscsiTargetInfo>();
                correctMap.put(portId, iscsiTgList);
            }
            iscsiTgList.add(iscsiTgInfo);
        }
        List<SJmoPortIscsiTargetInfo> ptIscsiTgList = new ArrayList<SJmoPortIscsiTargetInfo>();
        for(Short portId:correctMap.keySet()){
            SJmoPortIscsiTargetInfo ptIscsiTg = new SJmoPortIscsiTargetInfo();
            ptIscsiTg.setSPort(portId);
            // The cast holds because every list in the map is created as an ArrayList a few lines
            // above.
            ptIscsiTg.setAlPortIscsiTarget((ArrayList) correctMap.get(portId));
            ptIscsiTgList.add(ptIscsiTg);
        }
        m_Diffdata.put(getDataKey(SJmoIscsiTargetInfo.class), ptIscsiTgList);
    }

    /**
     * 差分情報保持マップにIN用PG情報を登録 <br>
     * @param alPgDetail 差分情報保持マップ
     */
    private void putDiffDataInnnerPg( ArrayList alPgDetail ) {
        String strDiffDataKeyInPg = getDataKey( SJmoPgDetail.class );
        // Stores the edited inner PG list as is, in whatever order the last edit left it.
        m_Diffdata.put( strDiffDataKeyInPg, alPgDetail );
    }

    /**
     * 差分情報保持マップにDEV情報を登録 <br>
     * @param alPdevDetail 差分情報保持マップ
     */
    private void putDiffDataPdev( ArrayList alPdevDetail ) {
        String strDiffDataKeyPdev = getDataKey( SJmoPdevDetail.class );
        // Stores the edited PDEV list as is, under the key initMap set for SJmoPdevDetail.
        m_Diffdata.put( strDiffDataKeyPdev, alPdevDetail );
    }

    /**
     * 差分情報保持マップ初期化<br>
     * 管理情報格納マップを初期化し、Keyに外部接続部用クラス、Dataに空データで登録する。<br>
     */
    public void initMap() {
        // Both maps are cleared and refilled, so calling this also discards every pending entry;
        // the constructor and clearDiffData rely on this.
        m_KeySet.clear();
        // Registration routes items by model class, while getDiffData selects data by connector
        // kind; this table links each model class to the connector class name used as its storage
        // key.
        m_KeySet.put( SJmoLdevDetail.class, SJmoGetLdevDetail.class.getName() );
        m_KeySet.put( SJmoSsidDetail.class, SJmoGetSsidDetail.class.getName() );
        m_KeySet.put( SJmoPoolDetail.class, SJmoGetPoolDetail.class.getName() );
        m_KeySet.put(SJmoExDPgInfo.class, SJmoGetExDVirtualPgInfo.class.getName());
        m_KeySet.put(SJmoExdPathGroupInfo.class, SJmoGetExdPathGroupInfoMgr.class.getName());
        m_KeySet.put( SJmoPortLunDetail.class, SJmoGetPortLunInfo.class.getName() );
        m_KeySet.put( SJmoHostGroupInfo.class, SJmoGetPortHostGroupInfo.class.getName() );
        m_KeySet.put( SJmoVdevDetail.class,SJmoGetVdevDetail.class.getName());
        // Local replication is keyed by its manager class, while registration routes
        // SJmoLocalReplicationPairVolInfo items; makeEditDataLocalReplication and
        // putDiffDataLocalReplication look it up by this manager key.
        m_KeySet.put( SJmoLocalReplicationPairVolInfoMgr.class,SJmoGetLocalReplicationPairVolInfoMgr.class.getName());
        m_KeySet.put(SJmoClprInfo.class, SJmoGetClprInfo.class.getName());
        m_KeySet.put(SJmoIscsiTargetInfo.class, SJmoGetPortIscsiTargetInfo.class.getName());
        m_KeySet.put(SJmoPgDetail.class, SJmoGetPgDetail.class.getName());
        m_KeySet.put(SJmoPdevDetail.class, SJmoGetPdevDetail.class.getName());
        m_Diffdata.clear();

        //Table Ldev数 * CU数定義
        SJmoLdevDetail[] ldevDtlList = new SJmoLdevDetail[SJmoDataMacro_IF.CUMAX_LDKC * SJmoDataMacro_IF.MAX_LDEV_CU];
        // One slot per LDEV index, the size being the product of the two constants;
        // editDiffDataLdev writes at the masked index.
        m_Diffdata.put( SJmoGetLdevDetail.class.getName(), ldevDtlList );

        ArrayList ssidDtlList = new ArrayList();
        m_Diffdata.put( SJmoGetSsidDetail.class.getName(), ssidDtlList );

        //Table プール数分定義
        SJmoPoolDetail[] poolDtlList = new SJmoPoolDetail[SJmoDataMacro_IF.MAX_POOL_LDKC];
        // One slot per pool ID; editDiffDataPool and editDiffDataPool's callers index it directly
        // by getPoolId.
        m_Diffdata.put( SJmoGetPoolDetail.class.getName(), poolDtlList );

        SJmoExDVirtualPgInfo virPgInf = new SJmoExDVirtualPgInfo();
        m_Diffdata.put( SJmoGetExDVirtualPgInfo.class.getName(), virPgInf );

        SJmoExdPathGroupInfoMgr pathGrpMgr
                = new SJmoExdPathGroupInfoMgr( new ArrayList() );
        m_Diffdata.put( SJmoGetExdPathGroupInfoMgr.class.getName(),
                                                pathGrpMgr );

        // The LUN and host-group arrays share one per-port length, and putDiffDataLun and
        // putDiffDataHostGrp loop over exactly this length when regrouping.
        SJmoPortLunInfo[] lunInfList = new SJmoPortLunInfo[SJmoDataMacro_IF.MAX_PORT_LDKC];

        m_Diffdata.put( SJmoGetPortLunInfo.class.getName(), lunInfList );

        SJmoPortHostGroupInfo[] ptHostGrpInfList = new SJmoPortHostGroupInfo[SJmoDataMacro_IF.MAX_PORT_LDKC];
        m_Diffdata.put( SJmoGetPortHostGroupInfo.class.getName(), ptHostGrpInfList );

        @SuppressWarnings("unchecked")
		ArrayList<SJmoVdevDetail> alVdevDetailList = new ArrayList<SJmoVdevDetail>();
        m_Diffdata.put(SJmoGetVdevDetail.class.getName(),alVdevDetailList);

        //ローカルレプリケーションDefault領域作成
        SJmoLocalReplicationPairVolInfo[] pairInfo =
                new SJmoLocalReplicationPairVolInfo[
                SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];
        SJmoLocalReplicationPairVolInfoMgr pairMgr =
                new SJmoLocalReplicationPairVolInfoMgr( pairInfo );
        // The pair array has one slot per LDEV index, indexed by editDiffDataLocalReplication
        // through getIndex.
        m_Diffdata.put( SJmoGetLocalReplicationPairVolInfoMgr.class.getName(),
                pairMgr );

        // Thirty-two slots, indexed directly by CLPR number.
        SJmoClprInfo[] clprInfoList = new SJmoClprInfo[32];
        m_Diffdata.put(SJmoGetClprInfo.class.getName(), clprInfoList);

        List<SJmoPortIscsiTargetInfo> ptIscsiTgInfList = new ArrayList<SJmoPortIscsiTargetInfo>();
        // Starts with no port entries; putDiffDataIscsiTarget adds only ports that have targets.
        m_Diffdata.put( SJmoGetPortIscsiTargetInfo.class.getName(), ptIscsiTgInfList);

        //PG情報・DEV情報用の領域作成
        ArrayList alInnnerPg = new ArrayList();
        m_Diffdata.put( SJmoGetPgDetail.class.getName(), alInnnerPg );

        ArrayList alPdev = new ArrayList();
        m_Diffdata.put( SJmoGetPdevDetail.class.getName(), alPdev );
    }

    /**
     * 登録フラグ追加<br>
     * 差分情報に対して、フラグを追加する<br>
     * @param modelData 差分情報
     * @param iDataMode 操作モード
     */
    private void addTaskFlg( SJmoModelData_Base modelData, int iDataMode ) {
        // Counters are shorts, so the cast after adding wraps: 32767 + 1 becomes -32768. Modes
        // other than 2 and 3 change nothing.
        switch ( iDataMode ) {
            case 2:
                modelData.setSAddNum(( short ) ( modelData.getSAddNum() + 1 ) );
                break;
            case 3:
                modelData.setSModNum(( short ) ( modelData.getSModNum() + 1 ) );
                break;
            default:
                break;
        }
    }

    /**
     * 登録フラグクリア<br>
     * 差分情報に対して、フラグを削除する<br>
     * @param modelData 差分情報
     * @param iDataMode 操作モード
     */
    private void delTaskFlg( SJmoModelData_Base modelData, int iDataMode ) {
        // Decrements with the same narrowing cast, so -32768 - 1 becomes 32767; modes other than 2
        // and 3 change nothing.
        switch ( iDataMode ) {
            case 2:
                modelData.setSAddNum(( short ) ( modelData.getSAddNum() - 1 ) );
                break;
            case 3:
                modelData.setSModNum(( short ) ( modelData.getSModNum() - 1 ) );
                break;
            default:
                break;
        }
    }

    /**
     * 登録フラグ初期化<br>
     * 差分情報に対して、フラグを初期化する<br>
     * @param modelData 差分情報
     */
    private void initTaskFlg( SJmoModelData_Base modelData ) {
        // Resets all three counters, including SDelNum, which the counting methods of this class
        // never change.
        modelData.setSAddNum(( short ) 0 );
        modelData.setSModNum(( short ) 0 );
        modelData.setSDelNum(( short ) 0 );
    }

}
