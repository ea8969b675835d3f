/*
 * Builds a list of MPPCB/CMPK pairs from an RMI composition record, where entry i combines the
 * MPPCB cluster, number and name at index i with the CMPK cluster, number and name at the same
 * index. Six parallel arrays must all have the same length: the two cluster arrays plus the number
 * and name arrays of each part. SJmoMPPCBMPCompositionInfoUtility.checkRmiDataLength checks this.
 * When either part is null or the lengths differ, the method logs and returns an empty list. A
 * null input throws the exception from SJmoUtility.getException.
 */
package lanvivan.sn2.model.data.util;

import java.util.ArrayList;

import lanvivan.serverux.data.HIHsmCMPKCompositionInfo;
import lanvivan.serverux.data.HIHsmMPPCBCMPKCompositionInfo;
import lanvivan.serverux.data.HIHsmMPPCBCompositionInfo;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.monitor.SJmoCMPKCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoMPPCBCMPKCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoMPPCBCompositionInfo;

/**
 * MPPCB-CMPK構成情報ユーティリティクラスです。<BR>
 */
public class SJmoMPPCBCMPKCompositionInfoUtility {

    /**
     * MPPCB-CMPK構成情報オブジェクト格納リストを生成します。<BR>
     * @param rmiData RMI MPPCB-CMPK構成情報
     * @return MPPCB-CMPK構成情報オブジェクト格納リスト
     */
    public static ArrayList<SJmoMPPCBCMPKCompositionInfo> makeMPPCBCMPKCompositionInfo(
                        HIHsmMPPCBCMPKCompositionInfo rmiData) {
        ArrayList<SJmoMPPCBCMPKCompositionInfo> mppcbCmpkCoInf
                        = new ArrayList<SJmoMPPCBCMPKCompositionInfo>();

        if (null != rmiData) {
            SJmoMPPCBCompositionInfo tmpMppcb = null;
            SJmoCMPKCompositionInfo tmpCmpk = null;
            SJmoMPPCBCMPKCompositionInfo tmpMppcbCmpk = null;
            HIHsmMPPCBCompositionInfo rmiDataMppcb = rmiData.getMppcb();
            HIHsmCMPKCompositionInfo rmiDataCmpk = rmiData.getCmpk();

            // Both parts are required because each output entry holds one of each; if either is
            // missing, nothing is built.
            if (null != rmiDataMppcb && null != rmiDataCmpk) {

                //RMIデータより配列サイズを取得する。
                int[] length = new int[]{rmiData.getCmpkCluster().length,
                                         rmiDataCmpk.getNumber().length,
                                         rmiDataCmpk.getName().length,
                                         rmiData.getMppcbCluster().length,
                                         rmiDataMppcb.getNumber().length,
                                         rmiDataMppcb.getName().length,
                                         };

                //配列サイズのチェック
                boolean lengthCheck = SJmoMPPCBMPCompositionInfoUtility.checkRmiDataLength(length);

                // Because all six lengths match, indexing the MPPCB arrays with the CMPK-based
                // loop counter cannot overrun. For example, lengths 2, 2, 2, 2, 2 and 1 fail here,
                // and the list stays empty.
                if (lengthCheck) {
                    for (int iObjCnt = 0; iObjCnt < rmiData.getCmpkCluster().length; iObjCnt++) {
                        // New objects are created on each iteration so that the entries in the
                        // list share no state.
                        tmpMppcb = new SJmoMPPCBCompositionInfo();
                        //MPPCB構成情報
                        tmpMppcb.setCluster(rmiData.getMppcbCluster(iObjCnt));
                        tmpMppcb.setNumber(rmiDataMppcb.getNumber(iObjCnt));
                        tmpMppcb.setName(rmiDataMppcb.getName(iObjCnt));
                        //CMPK構成情報
                        tmpCmpk = new SJmoCMPKCompositionInfo();
                        tmpCmpk.setCluster(rmiData.getCmpkCluster(iObjCnt));
                        tmpCmpk.setNumber(rmiDataCmpk.getNumber(iObjCnt));
                        tmpCmpk.setName(rmiDataCmpk.getName(iObjCnt));

                        tmpMppcbCmpk = new SJmoMPPCBCMPKCompositionInfo();
                        tmpMppcbCmpk.setMppcb(tmpMppcb);
                        tmpMppcbCmpk.setCmpk(tmpCmpk);

                        mppcbCmpkCoInf.add(tmpMppcbCmpk);
                    }
                } else {
                    // Logging uses the class's simple name, so the tag follows any rename of the
                    // class.
                    SJmoUtility.putLogDetail(SJmoMPPCBCMPKCompositionInfoUtility.class.getSimpleName(),
                                             "makeMPPCBCMPKCompositionInfo",
                                             "The array length is not equal.");
                }
            } else {
                //レスポンスデータからデータ取得できない場合、ログを残し、処理続行
                SJmoUtility.putLogDetail(SJmoMPPCBCMPKCompositionInfoUtility.class.getSimpleName(),
                                         "makeMPPCBCMPKCompositionInfo", "The array element is illegal.");
            }
        } else {
            throw SJmoUtility.getException(201, 23, 107000,
                                           SJmoMPPCBCMPKCompositionInfoUtility.class.getSimpleName(),
                                           "makeMPPCBCMPKCompositionInfo");
        }

        return mppcbCmpkCoInf;
    }

}
