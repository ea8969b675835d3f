/*
 * Flattens an RMI MAINPCB composition record into a list of MAINPK entries, pairing the cluster,
 * number and name found at the same index of three parallel arrays. The lengths are first compared
 * with SJmoMPPCBMPCompositionInfoUtility.checkRmiDataLength. A length mismatch or a missing MAINPK
 * part is logged and yields an empty list rather than an exception. Only a null input throws.
 */
package lanvivan.sn2.model.data.util;

import java.util.ArrayList;

import lanvivan.serverux.data.HIHsmMAINPCBCompositionInfo;
import lanvivan.serverux.data.HIHsmMAINPKCompositionInfo;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.monitor.SJmoMAINPKCompositionInfo;

/**
 * MAINPK構成情報ユーティリティクラスです。<BR>
 */
public class SJmoMAINPKCompositionInfoUtility {

    /**
     * MAINPK構成情報オブジェクト格納リストを生成します。<BR>
     * @param rmiData RMI MAINPCB構成情報
     * @return MAINPK構成情報オブジェクト格納リスト
     */
    public static ArrayList<SJmoMAINPKCompositionInfo> makeMAINPKCompositionInfo(
                        HIHsmMAINPCBCompositionInfo rmiData) {
        ArrayList<SJmoMAINPKCompositionInfo> mainpkInf = new ArrayList<SJmoMAINPKCompositionInfo>();

        if (null != rmiData) {
            SJmoMAINPKCompositionInfo tmpMainpk = null;

            HIHsmMAINPKCompositionInfo rmiDataMainpk = rmiData.getMainpk();

            if (null != rmiDataMainpk) {

                //RMIデータより配列サイズを取得する。
                int[] length = new int[]{rmiData.getMainpkCluster().length,
                                         rmiDataMainpk.getNumber().length,
                                         rmiDataMainpk.getName().length
                                         };

                //配列サイズのチェック
                boolean lengthCheck = SJmoMPPCBMPCompositionInfoUtility.checkRmiDataLength(length);

                // Equal lengths keep the index loop below in range for all three arrays. For
                // example, lengths 4, 4 and 3 fail the check, and no entry is built.
                if (lengthCheck) {
                    for (int iObjCnt = 0; iObjCnt < rmiData.getMainpkCluster().length; iObjCnt++) {

                        tmpMainpk = new SJmoMAINPKCompositionInfo();

                        tmpMainpk.setCluster(rmiData.getMainpkCluster(iObjCnt));
                        tmpMainpk.setNumber(rmiDataMainpk.getNumber(iObjCnt));
                        tmpMainpk.setName(rmiDataMainpk.getName(iObjCnt));
                        mainpkInf.add(tmpMainpk);
                    }
                } else {
                    // No partial result is built in this case, so the caller receives the empty
                    // list.
                    SJmoUtility.putLogDetail("SJmoMAINPKCompositionInfoUtility",
                                             "makeMAINPKCompositionInfo",
                                             "The array length is not equal.");
                }
            } else {
                //レスポンスデータからデータ取得できない場合、ログを残し、処理続行
                SJmoUtility.putLogDetail("SJmoMAINPKCompositionInfoUtility",
                                         "makeMAINPKCompositionInfo", "The array element is illegal.");
            }
        } else {
            throw SJmoUtility.getException(201, 23, 107000, "SJmoMAINPKCompositionInfoUtility",
                                               "makeMAINPKCompositionInfo");
        }

        // The list keeps the source index order, one entry per index.
        return mainpkInf;
    }

}
