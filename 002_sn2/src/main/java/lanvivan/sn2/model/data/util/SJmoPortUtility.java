/*
 * Converts port records, received as interface-typed arrays or as SanResponse objects, into lists
 * of port model objects, and finds ports in such lists by port ID. makeAlPortDetail first builds
 * the port detail list in input order. It then attaches three kinds of iSCSI data to matching
 * ports through getPortInfoByPortId, which wraps the ID in an SJmoPortIndex and binary-searches
 * the list. The search needs the list sorted in SJmoPortIndex order, so the port detail input has
 * to arrive in that order. The attribute, FC-SP and FCoE makers each wrap non-null elements one by
 * one, and a null input array raises an exception from SJmoUtility.getException.
 */
package lanvivan.sn2.model.data.util;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_RJiFcoePortInfo;
import lanvivan.common.Robj_interface_RJiPortAttributeInfoDetail;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.serverux.dataimpl.LUNMgetAuthUserInfoFCSP;
import lanvivan.serverux.dataimpl.RJiPortAttributeInfoDetail;
import lanvivan.serverux.dataimpl.RJiPortInfoDetail;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortFcoeInfo;
import lanvivan.sn2.model.data.device.SJmoPortFcspInfo;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * ポートに関するユーティリティクラス
 */
public class SJmoPortUtility implements SJmoKeyValueDefine_IF
{

    /**
     * Returns ports in rmiData's order, with null elements logged and left out. iSCSI data is
     * attached only when all three responses are non-null; otherwise ports come back without it.
     */
    public static ArrayList<SJmoPortDetail> makeAlPortDetail(
            Robj_interface_RJiPortInfoDetail[] rmiData, SanResponse iscsiPortData,
            SanResponse iscsiPortCurData, SanResponse iscsiPortInitiatorData)
            throws SJmoException
    {
        ArrayList<SJmoPortDetail> alPortDtl = new ArrayList<SJmoPortDetail>();

        if (null != rmiData)
        {
            for (int iObjCnt = 0; iObjCnt < rmiData.length; iObjCnt++)
            {
                if (null != rmiData[iObjCnt])
                {
                    // The cast through Object turns the interface-typed element into
                    // RJiPortInfoDetail; an element of another class fails with
                    // ClassCastException.
                    SJmoPortDetail portTmp = new SJmoPortDetail((RJiPortInfoDetail)(Object)rmiData[iObjCnt]);
                    alPortDtl.add(portTmp);
                }
                else
                {
                    SJmoUtility.putLog("The array element is illegal. Array element number = ["
                            + iObjCnt + "] : " + "makeAlPortDetail");
                }
            }

            // iSCSIポート情報（設定値・現在値・イニシエータ）をセットする
            if ((iscsiPortData != null) && (iscsiPortCurData != null)
                    && (iscsiPortInitiatorData != null))
            {
                // Each of the three passes reads the "iScsiPorts" list and matches entries to
                // ports by their "Id" value narrowed to short. Entries with no matching port are
                // ignored.
                try
                {
                    // Lookups binary-search alPortDtl, so the ports built above must already be in
                    // ascending SJmoPortIndex order.
                    SanList iscsiPortList = iscsiPortData.getList("iScsiPorts");
                    for (SanObject iscsiPortInfo : iscsiPortList)
                    {
                        SJmoPortDetail portDetail = (SJmoPortDetail)getPortInfoByPortId(
                                alPortDtl, (short)iscsiPortInfo.getInt("Id"));
                        if (portDetail != null)
                        {
                            portDetail.setIscsiPortData(iscsiPortInfo);
                        }
                    }

                    SanList iscsiPortCurList = iscsiPortCurData.getList("iScsiPorts");
                    for (SanObject iscsiPortCurInfo : iscsiPortCurList)
                    {
                        SJmoPortDetail portDetail = (SJmoPortDetail)getPortInfoByPortId(
                                alPortDtl, (short)iscsiPortCurInfo.getInt("Id"));
                        if (portDetail != null)
                        {
                            portDetail.setIscsiPortCurrentData(iscsiPortCurInfo);
                        }
                    }

                    SanList iscsiPortInitiatorList = iscsiPortInitiatorData
                            .getList("iScsiPorts");
                    for (SanObject iscsiPortIniInfo : iscsiPortInitiatorList)
                    {
                        SJmoPortDetail portDetail = (SJmoPortDetail)getPortInfoByPortId(
                                alPortDtl, (short)iscsiPortIniInfo.getInt("Id"));
                        if (portDetail != null)
                        {
                            portDetail.setIscsiPortInitiatorData(iscsiPortIniInfo);
                        }
                    }
                }
                catch (SanDataException sdEx)
                {
                    // A SanDataException from reading any list or Id in the three passes becomes
                    // an SJmoException that does not carry the original, and the partly updated
                    // list is not returned.
                    throw SJmoUtility.getException(201, 23, 107000, SJmoPortUtility.class
                            .getSimpleName(), "makeAlPortDetail");
                }
            }
            return alPortDtl;
        }
        else
        {
            // A null rmiData throws even when the iSCSI responses are present.
            throw SJmoUtility.getException(201, 23, 107000, SJmoPortUtility.class
                    .getSimpleName(), "makeAlPortDetail");
        }
    }

    /**
     * ポートテーブルを探索（ポートインデックス）
     * 
     * @param portInfoList
     *            ポートテーブル
     * @param portIndex
     *            検索用ポートインデックス
     * @return ポートテーブルから取得した、サーチキーと一致するポート、一致しなければnullを返す。
     */
    public static Object getPortInfoByPortIndex(List<? extends SJmoPortIndex> portInfoList,
            SJmoPortIndex portIndex)
    {
        Object retObj = null;
        // binarySearch relies on the list's ascending order under SJmoPortIndex comparison. On an
        // unsorted list its result is undefined, and a port that is present may be missed.
        int searchIndex = Collections.binarySearch(portInfoList,
                (SJmoPortIndex)portIndex);

        // A negative result means no match (it encodes the insertion point) and is turned into
        // null.
        if (searchIndex >= 0)
        {
            retObj = portInfoList.get(searchIndex);
        }

        return retObj;
    }

    /**
     * ポートテーブルを探索（ポートID）
     * 
     * @param portInfoList
     *            ポートテーブル
     * @param portId
     *            検索用ポートID
     * @return ポートテーブルから取得した、サーチキーと一致するポート、一致しなければnullを返す。
     */
    public static Object getPortInfoByPortId(List<? extends SJmoPortIndex> portInfoList,
            short portId)
    {
        // A new SJmoPortIndex holding only the given port ID is the search key. For example,
        // portId 5 finds the entry that compares equal to a key whose port is 5.
        SJmoPortIndex portIndex = new SJmoPortIndex();
        portIndex.setSPort(portId);

        return getPortInfoByPortIndex(portInfoList, portIndex);
    }

    /**
     * ポートアトリビュート リスト オブジェクト作成
     * 
     * @param rmiData
     *            Robj_interface_RJiPortAttributeInfoDetail[]
     * @return ArrayList<SJmoPortAttributeInfo> RJiPortAttributeInfoDetailからポートアトリビュートのリスト
     *         オブジェクトを生成。
     */
    public static ArrayList makeAlPortAttributeInfo(
            Robj_interface_RJiPortAttributeInfoDetail[] rmiData) throws SJmoException
    {
        // Raw ArrayList of SJmoPortAttributeInfo in rmiData order, with null elements logged and
        // skipped.
        ArrayList alPortAtrb = new ArrayList();

        if (null != rmiData)
        {
            for (int iObjCnt = 0; iObjCnt < rmiData.length; iObjCnt++)
            {
                if (null != rmiData[iObjCnt])
                {
                    SJmoPortAttributeInfo portAtrbTmp = new SJmoPortAttributeInfo(
                            (RJiPortAttributeInfoDetail)(Object)rmiData[iObjCnt]);
                    alPortAtrb.add(portAtrbTmp);
                }
                else
                {
                    SJmoUtility.putLog("The array element is illegal. Array element number = ["
                            + iObjCnt + "] : " + "makeAlPortAttributeInfo");
                }
            }
            return alPortAtrb;
        }
        else
        {
            throw SJmoUtility.getException(201, 23, 107000, SJmoPortUtility.class
                    .getSimpleName(), "makeAlPortAttributeInfo");
        }
    }

    /**
     * ポートFCSP リスト オブジェクト作成
     * 
     * @param rmiData
     *            LUNMgetAuthUserInfoFCSP[]
     * @return ArrayList<SJmoPortFcspInfo> LUNMgetAuthUserInfoFCSPからFCSPのリスト
     *         オブジェクトを生成。
     */
    public static ArrayList makeAlPortFcspInfo(LUNMgetAuthUserInfoFCSP[] rmiData)
            throws SJmoException
    {
        // Built the same way from LUNMgetAuthUserInfoFCSP records, which need no cast because the
        // parameter already has that class.
        ArrayList alPortFcsp = new ArrayList();

        if (null != rmiData)
        {
            for (int iObjCnt = 0; iObjCnt < rmiData.length; iObjCnt++)
            {
                if (null != rmiData[iObjCnt])
                {
                    SJmoPortFcspInfo portFcspTmp = new SJmoPortFcspInfo(rmiData[iObjCnt]);
                    alPortFcsp.add(portFcspTmp);
                }
                else
                {
                    SJmoUtility.putLog("The array element is illegal. Array element number = ["
                            + iObjCnt + "] : " + "makeAlPortFcspInfo");
                }
            }
            return alPortFcsp;
        }
        else
        {
            throw SJmoUtility.getException(201, 23, 107000, SJmoPortUtility.class
                    .getSimpleName(), "makeAlPortFcspInfo");
        }
    }

    /**
     * ポートFCOE リスト オブジェクト作成
     * 
     * @param rmiData
     *            Robj_interface_RJiFcoePortInfo[]
     * @return ArrayList<SJmoPortFcoeInfo> RJiFcoePortInfoからFCoEポート情報のリスト
     *         オブジェクトを生成。
     */
    public static ArrayList makeAllPortFcoeInfo(Robj_interface_RJiFcoePortInfo[] rmiData)
    {
        // Null elements are skipped without a log entry, unlike the other list makers here.
        ArrayList alPortFcoe = new ArrayList();

        if (null != rmiData)
        {
            for (int iObjCnt = 0; iObjCnt < rmiData.length; iObjCnt++)
            {
                if (null != rmiData[iObjCnt])
                {
                    SJmoPortFcoeInfo fcoeTmp = new SJmoPortFcoeInfo(rmiData[iObjCnt]);

                    alPortFcoe.add(fcoeTmp);
                }
            }
            return alPortFcoe;
        }
        else
        {
            throw SJmoUtility.getException(201, 23, 107000, SJmoPortUtility.class
                    .getSimpleName(), "makeAlPortFcspInfo");
        }
    }
}
