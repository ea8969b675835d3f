/*
 * Holds external-device target port objects and offers two lookups: a binary search for one port
 * by WWN ID, and a linear scan for all ports of a subsystem. The ArrayList constructor sorts the
 * caller's list in place and throws an SJmoException on null. The List constructor copies first
 * and then delegates, so the caller's list keeps its order. Neither lookup throws: a missing WWN
 * ID gives null, and a subsystem with no port gives an empty list.
 */
package lanvivan.sn2.model.data.exdevice.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDTargetPort;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;

public class SJmoExdTargetPortInfoMgr extends SJmoModelData_Base {

    static final long    serialVersionUID = -6481399209119172544L;

    private ArrayList    alExdTargetPortInfo = new ArrayList();

    /**
     * コンストラクタ. 
     * @param alExdTargetPortInfo1 The ArrayList which the SJmoExdTargetPortInfo objects are added.
     * @throws SJmoException
     */
    public SJmoExdTargetPortInfoMgr(ArrayList alExdTargetPortInfo1) throws SJmoException {
        if (null != alExdTargetPortInfo1) {
            alExdTargetPortInfo = alExdTargetPortInfo1;
        }
        else {
            throw SJmoUtility.getException(201, 23
                    ,107000, "SJmoExdTargetPortInfoMgr", "SJmoExdTargetPortInfoMgr constructor.");
        }
        // Must run before any getExdTargetPortInfo call, since binarySearch assumes ascending
        // order.
        Collections.sort(alExdTargetPortInfo);
    }

    /**
     * コンストラクタ (Listから). 
     * @param lExdTargetPortInfo1 The List which the SJmoExdTargetPortInfo objects are added.
     * @throws SJmoException
     */
    public SJmoExdTargetPortInfoMgr(List lExdTargetPortInfo1) throws SJmoException {
        // A null argument is passed on as null, so the ArrayList constructor throws its usual
        // exception. Otherwise a new ArrayList is built, so the sort does not reorder the caller's
        // list.
        this((null == lExdTargetPortInfo1) ? null : new ArrayList(lExdTargetPortInfo1));
    }

    /**
     * @return はモデルが持つALを示す。
     */
    public ArrayList getAlExdTargetPortInfo() {
        return alExdTargetPortInfo;
    }

    /**
     * External Device Target Port WWN IDを指定してExternalDeviceTargetPortObjectを返す。
     * @param iWwnId External Device Target Port WWN IDを指定する。
     * @return ExternalDeviceTargetPortObjectを返す。認識されていないTargetPortID(WWN)を指定した場合はnull。
     */
    public SJmoExdTargetPortInfo getExdTargetPortInfo(int iWwnId) {

        SJmoExdTargetPortInfo exdTargetPortInf = null;
        // The elements' compareTo must accept an Integer key, and a negative result means no port
        // has this WWN ID.
        int iInsertPoint = Collections.binarySearch(alExdTargetPortInfo, Integer.valueOf(iWwnId));
        if (0 <= iInsertPoint) {
            exdTargetPortInf = (SJmoExdTargetPortInfo)alExdTargetPortInfo.get(iInsertPoint);
        }
        return exdTargetPortInf;
    }

    /**
     * SubsytemIdに紐付いているTargetPortInformationオブジェクトが入ったArrayListを返す。検索範囲はTargetPortのみ。
     * @param iSubsystemId ExdSybsystemId
     * @return TargetPortInformationオブジェクトが入ったArrayList。
     */
    public ArrayList getAlTargetPortInfoOfSubsystemId(int iSubsystemId) {

        ArrayList alRet = new ArrayList();
        // Scans every entry instead of using binary search, because the list is sorted by the key
        // used in getExdTargetPortInfo, not by subsystem ID. Matches come out in list order.
        for (int iAlCnt = 0; iAlCnt < alExdTargetPortInfo.size(); iAlCnt++) {
            Object chkObj = alExdTargetPortInfo.get(iAlCnt);
            // Entries that are null or of another type are logged with their index and skipped,
            // instead of failing the whole search.
            if ((null != chkObj) && ((chkObj instanceof SJmoExdTargetPortInfo))) {
                EXDTargetPort chkRmiData = ((SJmoExdTargetPortInfo)chkObj).getRmiExdTargetPortInfo();
                // A port with no RMI data cannot be matched to a subsystem, so it is logged and
                // left out of the result.
                if (null != chkRmiData) {
                    if (chkRmiData.referSubsystemId() == iSubsystemId) {
                        alRet.add(chkObj);
                    }
                }
                else {
                    SJmoUtility.putLogDetail("SJmoExdTargetPortInfoMgr", "getAlTargetPortInfoOfSubsystemId", "The RMI data isilligal. ArrayList index is " + iAlCnt);
                }
            }
            else {
                SJmoUtility.putLogDetail("SJmoExdTargetPortInfoMgr", "getAlTargetPortInfoOfSubsystemId", "The data acquired from ArrayList is illigal. ArrayList Index is " + iAlCnt);
            }
        }
        return alRet;
    }
}
