/*
 * Turns one HIHsmFEIFPKMAINPKCompositionInfo into a list of FEPK–MAINPK pairs, one pair per index.
 * Entry i takes the i-th cluster, number and name on the FEPK side and the i-th of each on the
 * MAINPK side. A null input throws. A missing side or a failed length check only logs, and the
 * caller gets an empty list.
 */
package lanvivan.sn2.model.data.util;

import java.util.ArrayList;

import lanvivan.serverux.data.HIHsmFEIFPKCompositionInfo;
import lanvivan.serverux.data.HIHsmFEIFPKMAINPKCompositionInfo;
import lanvivan.serverux.data.HIHsmMAINPKCompositionInfo;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.monitor.SJmoFEIFPKCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoFEIFPKMAINPKCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoMAINPKCompositionInfo;

/**
 *
 * FepkとMainpkの関連図データ受け渡しユーティリティクラス
 *
 */
public class SJmoFEIFPKMAINPKCompositionInfoUtility {

    /**
     * ■概要
     *   HIHsmFEIFPKMAINPKCompositionInfoクラスをセットして、
     *   SJmoFEIFPKMAINPKCompositionInfoクラスのArrayListクラスを返す。
     *
     * @param rmiData HIHsmFEIFPKMAINPKCompositionInfoクラス
     *
     * @return SJmoFEIFPKMAINPKCompositionInfoのArrayListクラス
     *
     * @throws SJmoException
     *         Altair エラーコード <BR>
     *                    107000：不正なデータ
     */
    public static ArrayList<SJmoFEIFPKMAINPKCompositionInfo> makeFEIFPKMAINPKCompositionInfo(HIHsmFEIFPKMAINPKCompositionInfo rmiData) {

        // This list is returned on every path that does not throw, and it is empty when building
        // is skipped.
        ArrayList<SJmoFEIFPKMAINPKCompositionInfo> fepkMainpkInf = new ArrayList<SJmoFEIFPKMAINPKCompositionInfo>();

        //受け取ったデータの実体がnullならば、例外発行
        if(null != rmiData) {

        	// The cluster arrays come from rmiData, while the number and name arrays come from
        	// these two sub-objects. All six lengths go to
        	// SJmoMPPCBMPCompositionInfoUtility.checkRmiDataLength, and pairs are built only when
        	// it returns true.
        	HIHsmFEIFPKCompositionInfo rmiDataFepk = rmiData.getFepk();
        	HIHsmMAINPKCompositionInfo rmiDataMainpk = rmiData.getMainpk();

            // FEPKとMAINPKの情報がnullか判断
            if(null != rmiDataMainpk && null != rmiDataFepk){
            	// FEPKとMAINPKの配列の個数のあっているかどうかの判断
            	boolean lengthCheck = SJmoMPPCBMPCompositionInfoUtility.checkRmiDataLength(
            			new int[]{ rmiData.getFepkCluster().length,
            					   rmiDataFepk.getNumber().length,
            					   rmiDataFepk.getName().length,
                                   rmiData.getMainpkCluster().length,
                                   rmiDataMainpk.getNumber().length,
                                   rmiDataMainpk.getName().length,
            	} );

            	// 配列の個数があっていれば構築開始
            	if(lengthCheck){

            		// The loop bound is the FEPK cluster count, and the same index is used for all
            		// six arrays. Example: four clusters give four pairs.
            		for(int iObjCnt = 0; iObjCnt < rmiData.getFepkCluster().length; iObjCnt++){
            			// FEPKのRMIデータからSJmoFEIFPKCompositionInfoクラスを構築
            			SJmoFEIFPKCompositionInfo tmpFepk = new SJmoFEIFPKCompositionInfo();
            			// The indexed getter returns element iObjCnt of the FEPK cluster array
            			// checked above.
            			tmpFepk.setCluster(rmiData.getFepkCluster(iObjCnt));
            			tmpFepk.setNumber(rmiDataFepk.getNumber(iObjCnt));
            			tmpFepk.setName(rmiDataFepk.getName(iObjCnt));

            			// MAINPKのRMIデータからSJmoMAINPKCompositionInfoクラスを構築
            			SJmoMAINPKCompositionInfo tmpMainpk = new SJmoMAINPKCompositionInfo();
            			// The MAINPK side uses the same index as the FEPK side, so the pairing
            			// relies purely on array position.
            			tmpMainpk.setCluster(rmiData.getMainpkCluster(iObjCnt));
            			tmpMainpk.setNumber(rmiDataMainpk.getNumber(iObjCnt));
            			tmpMainpk.setName(rmiDataMainpk.getName(iObjCnt));

            			// tmpFepkとtmpMainpkをSJmoFEIFPKMAINPKCompositionInfoに格納
            			SJmoFEIFPKMAINPKCompositionInfo tmpFepkMaimpk = new SJmoFEIFPKMAINPKCompositionInfo();
            			// Each pair holds newly built FEPK and MAINPK objects, with no reference
            			// back to the RMI data.
            			tmpFepkMaimpk.setFepk(tmpFepk);
            			tmpFepkMaimpk.setMainpk(tmpMainpk);

            			// 返却するArrayListに追加
            			fepkMainpkInf.add(tmpFepkMaimpk);
            		}
            	}
                //配列長が等しくない場合
                else {
                    // Length mismatch is not an error to the caller: the empty list is still
                    // returned.
                    SJmoUtility.putLogDetail("SJmoFEIFPKMAINPKCompositionInfoUtility", "makeFEIFPKMAINPKCompositionInfo",
                        "The array length is not equal.");
                }
            }
            //配列要素が不正な場合
            else {
                // Reached when either the FEPK or the MAINPK object is null. The result is again
                // an empty list.
                SJmoUtility.putLogDetail("SJmoFEIFPKMAINPKCompositionInfoUtility", "makeFEIFPKMAINPKCompositionInfo",
                    "The array element is illegal.");
            }

        }
        //dataがnullの場合
        else {
            // Thrown without a throws clause on the method, which the language allows only because
            // SJmoException is unchecked. Code 107000 marks a null input.
            throw SJmoUtility.getException(201,
                                           23,
                                           107000,
                                           "SJmoFEIFPKMAINPKCompositionInfoUtility",
                                           "makeFEIFPKMAINPKCompositionInfo");
        }

        // SJmoFEIFPKMAINPKCompositionInfoのArrayListを返す
        return fepkMainpkInf;
    }
}
