/*
 * Holds the array-length check shared by the composition utilities and builds the MPPCB-MP
 * composition from a nested RMI record. The builder walks clusters, then the MPPCB entries of each
 * cluster, then the MP entries under each MPPCB. It adds to two flat lists inside one
 * SJmoMPPCBMPCompositionInfo, and each MP entry carries its owning MPPCB number as the link
 * between the lists. Length checks run at every level before any indexing. Null elements are
 * logged and skipped, while any length mismatch logs and returns an empty list, discarding
 * everything gathered so far.
 */
package lanvivan.sn2.model.data.util;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_HIHsmMPCompositionInfo;
import lanvivan.common.Robj_interface_HIHsmMPPCBCompositionInfo;
import lanvivan.serverux.data.HIHsmMPPCBMPCompositionInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.monitor.SJmoMPCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoMPPCBCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoMPPCBMPCompositionInfo;

/**
 * MPPCB-MP構成情報ユーティリティクラスです。<BR>
 */
public class SJmoMPPCBMPCompositionInfoUtility {

    /**
     * RMIデータの配列サイズのチェックを行う。<BR>
     * @param rmiDataLength RMIデータ配列格納データ
     * @return 全ての配列サイズが一致する場合true
     */
    public static boolean checkRmiDataLength(int[] rmiDataLength) {
        // Returns true only when the array is non-empty and every length equals the first one. For
        // {4, 4, 4} it returns true, and for {4, 4, 3} the comparison at index 2 sets false. For
        // {} it returns false, so an empty length list never counts as consistent.
        boolean result = true;

        if (rmiDataLength.length > 0) {
            for (int idx = 1; idx < rmiDataLength.length; idx++) {
                if (rmiDataLength[0] != rmiDataLength[idx]) {
                    result = false;
                }
            }
        } else {
            result = false;
        }

        return result;
    }

    /**
     * MPPCB-MP構成情報オブジェクト格納リストを生成します。<BR>
     * @param rmiData RMI MPPCB-MP構成情報
     * @return MPPCB-MP構成情報オブジェクト格納リスト
     * @throws SJmoException
     */
    public static ArrayList<SJmoMPPCBMPCompositionInfo> makeMPPCBMPCompositionInfo(
                        HIHsmMPPCBMPCompositionInfo rmiData) throws SJmoException {
        ArrayList<SJmoMPPCBMPCompositionInfo> mppcbMpCoInf = new ArrayList<SJmoMPPCBMPCompositionInfo>();

        if (null != rmiData) {
            Robj_interface_HIHsmMPPCBCompositionInfo rmiDataMppcb = null;
            Robj_interface_HIHsmMPCompositionInfo rmiDataMp = null;
            // One composition object collects the results for all clusters. It is added to the
            // result only at the end, so an early return leaves the list empty, and a completed
            // run leaves exactly one element.
            SJmoMPPCBMPCompositionInfo tmpMppcbMp = new SJmoMPPCBMPCompositionInfo();

            //RMIデータより配列サイズを取得する。
            boolean mppcbLengthCheck = false;
            int[] mppcbLength = new int[]{rmiData.getCluster().length,
                                          rmiData.getMPPCB().length,
                                          };

            //配列サイズのチェック1(MPPCBComposition間のチェック)
            mppcbLengthCheck = checkRmiDataLength(mppcbLength);

            // Each cluster index must have a matching MPPCB element, so getCluster(i) and
            // getMPPCB(i) describe the same cluster.
            if (mppcbLengthCheck) {

                for (int iMppcbCnt = 0; iMppcbCnt < rmiData.getCluster().length; iMppcbCnt++) {

                    rmiDataMppcb = rmiData.getMPPCB(iMppcbCnt);

                    if (null != rmiDataMppcb) {

                        boolean mpLengthCheck = false;
                        // The MP array is indexed by the same counter as the number and name
                        // arrays. All three must match before the inner loop uses
                        // getNumber().length as its bound.
                        int[] mpLength = new int[]{rmiDataMppcb.getMP().length,
                                                   rmiDataMppcb.getNumber().length,
                                                   rmiDataMppcb.getName().length,
                                                   };

                        //配列サイズのチェック2(MPPCBCompositionとMPComposition間のチェック)
                        mpLengthCheck = checkRmiDataLength(mpLength);

                        if (mpLengthCheck) {

                            for (int iMpCnt = 0; iMpCnt < rmiDataMppcb.getNumber().length; iMpCnt++) {
                                SJmoMPPCBCompositionInfo tmpMppcb = new SJmoMPPCBCompositionInfo();

                                tmpMppcb.setCluster(rmiData.getCluster(iMppcbCnt));
                                tmpMppcb.setNumber(rmiDataMppcb.getNumber(iMpCnt));
                                tmpMppcb.setName(rmiDataMppcb.getName(iMpCnt));

                                // The MPPCB entry is recorded even if its MP element turns out to
                                // be null below.
                                tmpMppcbMp.getMppcb().add(tmpMppcb);

                                // This fetches again the same MPPCB element already held in
                                // rmiDataMppcb.
                                rmiDataMp = rmiData.getMPPCB(iMppcbCnt).getMP(iMpCnt);

                                if (null != rmiDataMp) {

                                    boolean objLengthCheck = false;
                                    int[] objLength = new int[]{rmiDataMp.getNumber().length,
                                                                rmiDataMp.getName().length,
                                                                };

                                    //配列サイズのチェック(MP間のチェック)
                                    objLengthCheck = checkRmiDataLength(objLength);

                                    if (objLengthCheck) {

                                        for (int iObjCnt = 0; iObjCnt < rmiDataMp.getNumber().length; iObjCnt++) {
                                            SJmoMPCompositionInfo tmpMp = new SJmoMPCompositionInfo();

                                            tmpMp.setCluster(rmiData.getCluster(iMppcbCnt));
                                            tmpMp.setNumber(rmiDataMp.getNumber(iObjCnt));
                                            tmpMp.setName(rmiDataMp.getName(iObjCnt));
                                            // The owning MPPCB number links each MP entry back to
                                            // the MPPCB entry added above, since both lists are
                                            // flat. For example, take MPPCB numbers 10 and 11,
                                            // each holding two MPs. The MPPCB list gets two
                                            // entries, and the MP list gets four, two tagged 10
                                            // and two tagged 11.
                                            tmpMp.setMppcbNum(rmiDataMppcb.getNumber(iMpCnt));

                                            tmpMppcbMp.getMp().add(tmpMp);
                                        }
                                    } else {
                                        SJmoUtility.putLogDetail("SJmoMPPCBMPCompositionInfoUtility",
                                                                 "makeMPPCBMPCompositionInfo",
                                                                 "The array length is not equal. MPComposition array element number = ["
                                                                 + iMpCnt + "]");
                                        // A mismatch at MP level aborts the whole build. Entries
                                        // already added to the composition object are dropped,
                                        // because that object is never added to the list.
                                        return mppcbMpCoInf;
                                    }
                                } else {
                                    //レスポンスデータからデータ取得できない場合、ログを残し、処理続行
                                    SJmoUtility.putLogDetail("SJmoMPPCBMPCompositionInfoUtility",
                                                             "makeMPPCBMPCompositionInfo",
                                                             "The array element is illegal. MPComposition array element number = ["
                                                             + iMpCnt + "]");
                                }
                            } //for
                        } else {
                            SJmoUtility.putLogDetail("SJmoMPPCBMPCompositionInfoUtility",
                                                     "makeMPPCBMPCompositionInfo",
                                                     "The array length is not equal. MPPCBComposition array element number = ["
                                                     + iMppcbCnt + "]");
                            // The same abort rule applies to a mismatch inside one MPPCB element.
                            return mppcbMpCoInf;
                        }
                    } else {
                        //レスポンスデータからデータ取得できない場合、ログを残し、処理続行
                        SJmoUtility.putLogDetail("SJmoMPPCBMPCompositionInfoUtility",
                                                 "makeMPPCBMPCompositionInfo",
                                                 "The array element is illegal. MPPCBComposition array element number = ["
                                                 + iMppcbCnt + "]");
                    }
                } //for
            } else {
                SJmoUtility.putLogDetail("SJmoMPPCBMPCompositionInfoUtility",
                                         "makeMPPCBMPCompositionInfo",
                                         "The array length is not equal.");
                return mppcbMpCoInf;
            }

            mppcbMpCoInf.add(tmpMppcbMp);
        } else {
            throw SJmoUtility.getException(201, 23, 107000, "SJmoMPPCBMPCompositionInfoUtility",
                                           "makeMPPCBMPCompositionInfo");
        }

        return mppcbMpCoInf;
    }

}
