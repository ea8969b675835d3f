/*
 * Flattens a three-level RMI DRRHM structure into one flat list of model records: clusters, then
 * the main package at each cluster position, then the DRR groups under that package, then each
 * entry in a group. Each output record repeats the cluster, the owning main package's name and
 * number, and the entry's own name and number. At every level the parallel arrays are passed to
 * the shared length check first. A failure, or a null element, is logged and skips only that
 * branch, so records from the other branches are still returned. A null top-level input throws.
 */
package lanvivan.sn2.model.data.util;

import java.util.ArrayList;

import lanvivan.serverux.data.HIHsmDRRHMCompositionInfo;
import lanvivan.serverux.data.HIHsmDRRHMPKCompositionInfo;
import lanvivan.serverux.data.HIHsmMAINPKDRRHMCompositionInfo;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.monitor.SJmoDRRHMCompositionInfo;

/**
 * Stateless holder for the static conversion method below.
 */
public class SJmoDRRHMCompositionInfoUtility {




/**
 * DRRHM Composition情報にオブジェクトを作成する。\n
 *
 * @param rmiData RMIデータ（DRRHM Composition情報）\n
 * @return オブジェクトデータ（DRRHM Composition情報）
 */
public static ArrayList<SJmoDRRHMCompositionInfo> makeDRRHMCompositionInfo(HIHsmMAINPKDRRHMCompositionInfo rmiData) {

    // Records from every branch that passes its checks are appended here, so the result can be
    // partial.
    ArrayList<SJmoDRRHMCompositionInfo> drrHmCoInf = new ArrayList<SJmoDRRHMCompositionInfo>();

    if(null != rmiData) {

        //CLUSTER配列の長さを確認
        boolean lengthCheck =
            SJmoMPPCBMPCompositionInfoUtility.checkRmiDataLength(
                new int[]{ rmiData.getCluster().length
                          ,rmiData.getMainpk().length }
            );

        // If the cluster and main package arrays fail the check, nothing is converted and an empty
        // list is returned.
        if(lengthCheck) {

            //1．DRRHM Composition情報の分配ループ
            //分配したオブジェクトをリストに入れる

            //1-1．CLUSTER分配ループ
            //mainpk分配ループ
            //1-1-1.DRRHMCompositionInfo分配ループ
            //1-1-1.DRRHMCompositionInfo変換。モデル配列へ設定

            for(int iClCnt = 0; iClCnt < rmiData.getCluster().length; iClCnt++ ) {

                // The main package array is indexed by cluster position, so entry i belongs to
                // cluster i.
                HIHsmDRRHMPKCompositionInfo rmiDataMainpk = rmiData.getMainpk(iClCnt);

                if(null != rmiDataMainpk) {

                    // The check reassigns lengthCheck, so each main package is judged only on its
                    // own drr, name and number arrays.
                    lengthCheck =
                        SJmoMPPCBMPCompositionInfoUtility.checkRmiDataLength(
                            new int[]{ rmiDataMainpk.getDrr().length
                                      ,rmiDataMainpk.getName().length
                                      ,rmiDataMainpk.getNumber().length }
                        );

                    if(lengthCheck) {

                        // iMainpkCnt indexes this package's drr, name and number arrays together,
                        // so the name and number at position k describe DRR group k.
                        for(int iMainpkCnt = 0; iMainpkCnt < rmiDataMainpk.getDrr().length; iMainpkCnt++) {

                            HIHsmDRRHMCompositionInfo rmiDataDrr = rmiDataMainpk.getDrr(iMainpkCnt);

                            if(null != rmiDataDrr) {

                                lengthCheck =
                                    SJmoMPPCBMPCompositionInfoUtility.checkRmiDataLength(
                                        new int[]{ rmiDataDrr.getName().length
                                                  ,rmiDataDrr.getNumber().length }
                                    );

                                if(lengthCheck) {

                                    // The number array's length bounds this loop; the name array
                                    // was checked against it just above.
                                    for(int iDrrCnt = 0; iDrrCnt < rmiDataDrr.getNumber().length; iDrrCnt++) {

                                        SJmoDRRHMCompositionInfo tmpDrr = new SJmoDRRHMCompositionInfo();

                                        // Example: cluster 0 with DRR groups of 3 and 1 entries
                                        // gives 4 records, each carrying cluster 0 and its group's
                                        // package name and number.
                                        tmpDrr.setCluster(rmiData.getCluster(iClCnt));
                                        tmpDrr.setMainpkName(rmiDataMainpk.getName(iMainpkCnt));
                                        tmpDrr.setMainpkNumber(rmiDataMainpk.getNumber(iMainpkCnt));

                                        tmpDrr.setName(rmiDataDrr.getName(iDrrCnt));
                                        tmpDrr.setNumber(rmiDataDrr.getNumber(iDrrCnt));

                                        drrHmCoInf.add(tmpDrr);

                                    }
                                }
                                else{
                                    // The logged index is the DRR group position inside the
                                    // current main package, not the cluster position.
                                    SJmoUtility.putLogDetail("SJmoDRRHMCompositionInfoUtility", "makeDRRHMCompositionInfo", "The array length is not equal.DRRHMCompositionInfo array element number = [" + iMainpkCnt + "]");
                                }
                            }
                            else {
                                SJmoUtility.putLogDetail("SJmoDRRHMCompositionInfoUtility", "makeDRRHMCompositionInfo", "The array element is illegal. DRRHMCompositionInfo array element number = [" + iMainpkCnt + "]");
                            }
                        }

                    }
                    else{
                        SJmoUtility.putLogDetail("SJmoDRRHMCompositionInfoUtility", "makeDRRHMCompositionInfo", "The array length is not equal.DRRHMPKCompositionInfo array element number = [" + iClCnt + "]");
                    }
                }
                else {
                    SJmoUtility.putLogDetail("SJmoDRRHMCompositionInfoUtility", "makeDRRHMCompositionInfo", "The array element is illegal. DRRHMPKCompositionInfo array element number = [" + iClCnt + "]");
                }

            }
        }
        else {
            SJmoUtility.putLogDetail("SJmoDRRHMCompositionInfoUtility", "makeDRRHMCompositionInfo", "The array length is not equal.");
        }
    }
    else {
        // Only a null top-level input throws; all deeper problems are logged instead.
        throw SJmoUtility.getException(201,23,107000,"SJmoDRRHMCompositionInfoUtility","makeDRRHMCompositionInfo");
    }

    return drrHmCoInf;
}




}
