/*
 * Converts the array carried by a MonitorInfoArray into a list of all-port WWN entries, one per
 * non-null element in source order, and copies each element's port ID into its entry. Null
 * elements are logged and skipped, and a null wrapper throws the exception from
 * SJmoUtility.getException.
 */
package lanvivan.sn2.model.data.util;

import java.util.ArrayList;

import lanvivan.serverux.data.MonitorInfoArray;
import lanvivan.serverux.data.PPCAllPortWWNInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.monitor.SJmoPPCALLPortWWNInfo;

/**
 * ALLPortWWN情報ユーティリティクラスです。<BR>
 */
public class SJmoPPCALLPortWWNInfoUtility {

    /**
     * ALLPortWWN情報オブジェクト格納リストを生成します。<BR>
     * @param rmiData RMI ALLPortWWN情報
     * @return ALLPortWWN情報オブジェクト格納リスト
     * @throws SJmoException
     */
    public static ArrayList<SJmoPPCALLPortWWNInfo> makePPCALLPortWWNInfo(
                        MonitorInfoArray rmiData) throws SJmoException {
        ArrayList<SJmoPPCALLPortWWNInfo> ppcAllPortWwnInf = new ArrayList<SJmoPPCALLPortWWNInfo>();

        if (null != rmiData) {
            // The wrapped array must be a PPCAllPortWWNInfo array; otherwise this cast throws
            // ClassCastException.
            PPCAllPortWWNInfo[] chgData = (PPCAllPortWWNInfo[]) rmiData.get();
            SJmoPPCALLPortWWNInfo tmpPpcAllPort = null;

            for (int iAllPortCnt = 0; iAllPortCnt < chgData.length; iAllPortCnt++) {
                if (null != chgData[iAllPortCnt]) {
                    tmpPpcAllPort = new SJmoPPCALLPortWWNInfo(chgData[iAllPortCnt]);

                    // ポートIDの設定
                    tmpPpcAllPort.setSPort((short)chgData[iAllPortCnt].getPortID());
                    // The port ID was narrowed to short just above, which keeps only its low 16
                    // bits, so a port ID of 70000 would become 4464.
                    ppcAllPortWwnInf.add(tmpPpcAllPort);
                } else {
                    SJmoUtility.putLogDetail("SJmoPPCALLPortWWNInfoUtility",
                                           "SJmoPPCALLPortWWNInfo", "The array element is illegal."
                                            + " Array element number = [" + iAllPortCnt + "]");
                }
            }
        } else {
            throw SJmoUtility.getException(201, 23, 107000, "SJmoPPCALLPortWWNInfoUtility",
                                            "makePPCALLPortWWNInfoUtility");
        }

        return ppcAllPortWwnInf;
    }

}
