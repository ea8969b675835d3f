/*
 * Builds the list of paired DKA and CMPK composition records from one RMI DKA-MPK composition
 * object. Six parallel arrays are read: cluster, number and name, each for the CMPK side and the
 * DKA side. The method first checks that neither part is missing and then passes all six lengths
 * to the shared length check in SJmoMPPCBMPCompositionInfoUtility. Only when both checks pass is
 * one record built per index. A null input raises an exception. Missing parts or a failed length
 * check are only logged, and the method then returns an empty list.
 */
package lanvivan.sn2.model.data.util;

import java.util.ArrayList;

import lanvivan.serverux.data.HIHsmCMPKCompositionInfo;
import lanvivan.serverux.data.HIHsmDKACMPKCompositionInfo;
import lanvivan.serverux.data.HIHsmDKACompositionInfo;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.monitor.SJmoCHADKACompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoCMPKCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoDKACMPKCompositionInfo;

/**
 * DKAC-MPK構成情報クラス作成ユーティリティ
 */
public class SJmoDKACMPKCompositionInfoUtility {










    /***********************************************************************************************
     * DKAC-MPK構成情報にオブジェクトを作成する。\n
     * @param rmiData RMIデータ（DKAC-MPK構成情報）
     * @return オブジェクトデータ（DKAC-MPK構成情報）
     */
    public static ArrayList<SJmoDKACMPKCompositionInfo> makeDKACMPKCompositionInfo(HIHsmDKACMPKCompositionInfo rmiData) {

        // Filled only on the success path, so callers get an empty list rather than null when the
        // input is present but unusable.
        ArrayList<SJmoDKACMPKCompositionInfo> dkaCmpkCoInf = new ArrayList<SJmoDKACMPKCompositionInfo>();
        
        if(null != rmiData) {
            
            HIHsmCMPKCompositionInfo rmiDataCmpk = rmiData.getCmpk();
            HIHsmDKACompositionInfo rmiDataDka = rmiData.getDka();

            // A missing DKA or CMPK part is logged and the method returns the empty list without
            // throwing, unlike a null rmiData.
            if(null == rmiDataDka || null == rmiDataCmpk) {
                SJmoUtility.putLogDetail(SJmoDKACMPKCompositionInfoUtility.class.getSimpleName(), "makeDKACMPKCompositionInfo", "The array element is illegal.");
            }
            else {

                // All six parallel arrays are checked together because the loop below reads every
                // one of them at the same index.
                boolean lengthCheck =
                    SJmoMPPCBMPCompositionInfoUtility.checkRmiDataLength(
                        new int[]{ rmiData.getCmpkCluster().length
                                  ,rmiDataCmpk.getNumber().length
                                  ,rmiDataCmpk.getName().length 
                                  ,rmiData.getDkaCluster().length
                                  ,rmiDataDka.getNumber().length
                                  ,rmiDataDka.getName().length
                        }
                    );
                
                if(lengthCheck) {
                    // The CMPK cluster count drives the loop, and the other five arrays are
                    // indexed at the same position. For example, two CMPK clusters give two
                    // records: record 0 pairs DKA cluster/number/name[0] with CMPK
                    // cluster/number/name[0].
                    for(int iObjCnt = 0; iObjCnt < rmiData.getCmpkCluster().length; iObjCnt++ ) {

                        SJmoCHADKACompositionInfo tmpChaDka = new SJmoCHADKACompositionInfo();
                        tmpChaDka.setCluster(rmiData.getDkaCluster(iObjCnt));
                        tmpChaDka.setNumber(rmiDataDka.getNumber(iObjCnt));
                        tmpChaDka.setName(rmiDataDka.getName(iObjCnt));
                        // Every DKA entry built here gets flag value 1.
                        tmpChaDka.setChadkaFlag(1);
                        
                        SJmoCMPKCompositionInfo tmpCmpk = new SJmoCMPKCompositionInfo();
                        tmpCmpk.setCluster(rmiData.getCmpkCluster(iObjCnt));
                        tmpCmpk.setNumber(rmiDataCmpk.getNumber(iObjCnt));
                        tmpCmpk.setName(rmiDataCmpk.getName(iObjCnt));

                        SJmoDKACMPKCompositionInfo tmpDkaCmpk = new SJmoDKACMPKCompositionInfo(); 
                        tmpDkaCmpk.setChadka(tmpChaDka);
                        tmpDkaCmpk.setCmpk(tmpCmpk);

                        dkaCmpkCoInf.add(tmpDkaCmpk);
                    }
                }
                else {
                    SJmoUtility.putLogDetail(SJmoDKACMPKCompositionInfoUtility.class.getSimpleName(), "makeDKACMPKCompositionInfo", "The array length is not equal.");
                }
            }
        }
        else {
            // A null input is reported as an exception with the shared error codes, not as an
            // empty list.
            throw SJmoUtility.getException(
                    201, 23
                    , 107000
                    , SJmoDKACMPKCompositionInfoUtility.class.getSimpleName(), "makeDKACMPKCompositionInfo");
        }
        return dkaCmpkCoInf;
    }
}
