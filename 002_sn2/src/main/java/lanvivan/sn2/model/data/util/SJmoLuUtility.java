/*
 * Converts RMI arrays of LU path, host group and WWN records into fixed-size arrays indexed by
 * port number, with one builder method per record type. Each method allocates MAX_PORT_LDKC slots
 * and places each non-null record in the slot given by its port number. Null elements are logged
 * and skipped, and a null input array throws the exception built by SJmoUtility.getException.
 * Ports that receive no record stay null in the result, so callers must null-check slots.
 */
package lanvivan.sn2.model.data.util;

import lanvivan.common.Robj_interface_RJiHostGroupInfoDetail;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.serverux.dataimpl.LUNSgetWWNList;
import lanvivan.serverux.dataimpl.RJiHostGroupInfoDetail;
import lanvivan.serverux.dataimpl.RJiLUPathIndex;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortWwnInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * LUユーティリティクラスです。<BR>
 */
public class SJmoLuUtility {

    /**
     * 全ポートLU番号情報オブジェクトを生成します。<BR>
     * @param rmiData RMILU番号ポート情報
     * @return 全ポートLU番号情報オブジェクト格納配列
     * @throws SJmoException
     */
    public static SJmoDataIndex_IF[] makeAlPortLunInfo(Robj_interface_RJiLUPathIndex[] rmiData) throws SJmoException {

        // Slots are indexed directly by getSPort(), so each port number must lie in 0 to
        // MAX_PORT_LDKC-1, or the array access throws ArrayIndexOutOfBoundsException.
        SJmoDataIndex_IF[] portLunArray = new SJmoDataIndex_IF[SJmoDataMacro_IF.MAX_PORT_LDKC];

        if (null != rmiData) {
            for (int iObjCnt = 0; iObjCnt < rmiData.length; iObjCnt++) {
                if (null != rmiData[iObjCnt]) {
                    SJmoPortLunDetail lunTmp = new SJmoPortLunDetail((RJiLUPathIndex)rmiData[iObjCnt]);
                    // LU paths are grouped per port: the first record seen for a port creates the
                    // SJmoPortLunInfo, and every record, including that first one, is appended as
                    // a detail. For records on ports 3, 3 and 5, slot 3 holds one info with two
                    // details and slot 5 holds one info with one detail.
                    if (null == portLunArray[rmiData[iObjCnt].getSPort()]) {
                        portLunArray[rmiData[iObjCnt].getSPort()] = new SJmoPortLunInfo((RJiLUPathIndex)rmiData[iObjCnt]);
                    }
                    ((SJmoPortLunInfo)portLunArray[rmiData[iObjCnt].getSPort()]).getAlPortLun().add(lunTmp);
                } else {
                    // A null element is only logged, and the loop continues with the next index.
                    SJmoUtility.putLog("The array element is illegal. Array element number = [" + iObjCnt + "] : makeAlPortLunInfo");
                }
            }
        } else {
            throw SJmoUtility.getException(201, 23, 107000, "SJmoLuUtility", "makeAlPortLunInfo");
        }

        // Slots for ports that had no record are still null here.
        return portLunArray;
    }

    /**
     * 全ポートホストグループ情報オブジェクトを生成します。<BR>
     * @param rmiData RMIホストグループ情報
     * @return 全ポートホストグループ情報オブジェクト格納配列
     * @throws SJmoException
     */
    public static SJmoDataIndex_IF[] makeAlPortHostGroupInfo(Robj_interface_RJiHostGroupInfoDetail[] rmiData) throws SJmoException {

        SJmoDataIndex_IF[] portHtgArray = new SJmoDataIndex_IF[SJmoDataMacro_IF.MAX_PORT_LDKC];

        if (null != rmiData) {
            for (int iObjCnt = 0; iObjCnt < rmiData.length; iObjCnt++) {
                if (null != rmiData[iObjCnt]) {
                    SJmoPortHostGroupInfo portHtgTmp = new SJmoPortHostGroupInfo(
                                                               (RJiHostGroupInfoDetail)(Object)rmiData[iObjCnt]);
                    // Unlike the LU grouping above, a later record for the same port replaces the
                    // earlier one, so only the last host group seen for each port is kept.
                    portHtgArray[portHtgTmp.getSPort()] = portHtgTmp;
                } else {
                    SJmoUtility.putLog("The array element is illegal. Array element number = [" + iObjCnt + "] : makeAlPortHostGroupInfo");
                }
            }
        } else {
            throw SJmoUtility.getException(201, 23, 107000, "SJmoLuUtility", "makeAlPortHostGroupInfo");
        }

        return portHtgArray;
    }

    /**
     * 全ポートＷＷＮ情報オブジェクトを生成します。<BR>
     * @param rmiData RMIＷＷＮ情報配列
     * @return 全ポートＷＷＮ情報オブジェクト格納配列
     * @throws SJmoException
     */
    public static SJmoDataIndex_IF[] makeAlPortWwnInfo(LUNSgetWWNList[] rmiData) throws SJmoException {

        SJmoDataIndex_IF[] portWwnArray = new SJmoDataIndex_IF[SJmoDataMacro_IF.MAX_PORT_LDKC];

        if (null != rmiData) {
            for (int iObjCnt = 0; iObjCnt < rmiData.length; iObjCnt++) {
                if (null != rmiData[iObjCnt]) {
                    SJmoPortWwnInfo portWwnTmp = new SJmoPortWwnInfo((LUNSgetWWNList)rmiData[iObjCnt]);
                    // As with host groups, the last WWN record for a port overwrites any earlier
                    // one.
                    portWwnArray[portWwnTmp.getSPort()] = portWwnTmp;
                } else {
                    SJmoUtility.putLog("The array element is illegal. Array element number = [" + iObjCnt + "] : makeAlPortWwnInfo");
                }
            }
        } else {
            throw SJmoUtility.getException(201, 23, 107000, "SJmoLuUtility", "makeAlPortWwnInfo");
        }

        return portWwnArray;
    }

}
