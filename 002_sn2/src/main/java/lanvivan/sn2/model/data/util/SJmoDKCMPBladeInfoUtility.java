/*
 * Converts RMI DKC/MP blade configuration data and RMI power data into model objects.
 * makeDKCMPBladeInfo walks the DKC array and, inside each DKC, its MP blade array. It copies each
 * blade's fields into a model blade, attaches the blades to a model DKC and collects all DKCs
 * under one aggregate object. Null DKC entries, null blades and a null blade array are logged and
 * skipped, so the rest of the data is still converted. makePowerInfo copies one power record into
 * a one-element list. Both methods throw when given a null input.
 */
package lanvivan.sn2.model.data.util;

import java.util.ArrayList;

import lanvivan.serverux.data.MNTallDkcInfo;
import lanvivan.serverux.data.MNTdkcInfo;
import lanvivan.serverux.data.MNTmpBladeInfo;
import lanvivan.serverux.dataimpl.RJiPowerInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.ownership.SJmoAllDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoMPBladeInfo;
import lanvivan.sn2.model.data.ownership.SJmoPowerInfo;

/**
  * DKC-MP Bladeコンフィグレーション情報クラス作成ユーティリティ
 */
public class SJmoDKCMPBladeInfoUtility {

 
 
   /********************************************************************************************************************
    * DKC-MP Bladeコンフィグレーション情報にオブジェクトを作成する<br>
    * @param rmiData RMIデータ(DKC-MP Bladeコンフィグレーション情報)
    * @return DKC-MP Bladeコンフィグレーション情報
    * @throws SJmoException
    ********************************************************************************************************************/
   public static ArrayList<SJmoAllDKCInfo> makeDKCMPBladeInfo(MNTallDkcInfo rmiData) throws SJmoException {

      // Holds at most one element: the single aggregate that carries every converted DKC.
      ArrayList<SJmoAllDKCInfo> mpBladeInf = new ArrayList<SJmoAllDKCInfo>();

      if(null != rmiData) {

         // Created once before the loop so every DKC converted below lands in the same aggregate.
         SJmoAllDKCInfo tmpMpBlade = new SJmoAllDKCInfo();

         //1．DKC-MP Bladeコンフィグレーション情報の分配ループ
         //1.1. DKCの数だけループ
         //  RMIデータ(DKC情報)をRMI->モデルへデータ変換する
         //1.2. MP Bladeの数だけループ
         //  RMIデータ(MP Blade情報）をRMI->モデルへデータ変換する
         //2．変換したMP Blade情報をDKC情報へ設定する
         //3. 変換したDKC情報をモデルクラス(DKC-MP Bladeコンフィグレーション情報)へ設定する
         //4.ArrayList<SJmoAllDKCInfo>にモデルクラス(DKC-MP Bladeコンフィグレーション情報)を設定

         MNTdkcInfo[] mntDkc = rmiData.getDkcInf();

         // If the DKC array itself is null, the aggregate is never added and the returned list is
         // empty.
         if(null != mntDkc) {
            for(int iDkcCnt = 0; iDkcCnt < mntDkc.length; iDkcCnt++ ) {

               // A null DKC entry is logged with its index and skipped; later entries are still
               // converted.
               if(null != mntDkc[iDkcCnt]) {

                  SJmoDKCInfo tmpDkc = new SJmoDKCInfo();
                  tmpDkc.setDKCNo(mntDkc[iDkcCnt].getIDkcNo());

                  MNTmpBladeInfo[] rmiDataMp = mntDkc[iDkcCnt].getMpBlade();

                  // When the blade array is null the DKC is still added below, but it gets no
                  // blades from this call.
                  if(null != rmiDataMp) {

                     for(int iMpCnt = 0; iMpCnt < rmiDataMp.length; iMpCnt++ ) {

                        if(null != rmiDataMp[iMpCnt]) {

                           SJmoMPBladeInfo  tmpMp = new SJmoMPBladeInfo();

                           tmpMp.setMpBladeId(              rmiDataMp[iMpCnt].getIMpBladeId() );
                           tmpMp.setMpBladeName(            rmiDataMp[iMpCnt].getStrMpBladeName() );
                           tmpMp.setClusterId(              rmiDataMp[iMpCnt].getIClusterId() );
                           tmpMp.setFixedMpStat(            rmiDataMp[iMpCnt].getIFixedMpStat() );
                           tmpMp.setMpBladeStatus(          rmiDataMp[iMpCnt].getIMpBladeStatus() );
                           tmpMp.setMpBladeIdOfMpu(         rmiDataMp[iMpCnt].getIMpBladeIdOfMpu()  );

                           // Blades are appended in array order; a null blade is logged with its
                           // index and left out, so positions in the model list can differ from
                           // the RMI array.
                           tmpDkc.getMPBladeInfo().add(tmpMp);

                        }
                        else {
                           SJmoUtility.putLogDetail("SJmoDKCMPBladeInfoUtility", "makeDKCMPBladeInfo", "The array element is illegal. MNTmpBladeInfo array element number = [" + iMpCnt + "] : makeDKCMPBladeInfo");
                        }
                     }
                  }
                  else {
                     SJmoUtility.putLogDetail("SJmoDKCMPBladeInfoUtility", "makeDKCMPBladeInfo", "The array element is illegal. MNTmpBladeInfo array : makeDKCMPBladeInf" );
                  }

                  // The DKC is added whether or not any of its blades were converted.
                  tmpMpBlade.getDKCInfo().add(tmpDkc);

               }
               else {
                  SJmoUtility.putLogDetail("SJmoDKCMPBladeInfoUtility", "makeDKCMPBladeInfo", "The array element is illegal. MNTdkcInfo array element number = [" + iDkcCnt + "] : makeDKCMPBladeInfo");
               }
            }
            // Added after the loop even if every DKC was skipped. For example, DKC array [A, null,
            // B] yields one aggregate holding A and B, and an empty array yields one aggregate
            // holding no DKCs.
            mpBladeInf.add(tmpMpBlade);
         }
         else {
            SJmoUtility.putLogDetail("SJmoDKCMPBladeInfoUtility", "makeDKCMPBladeInfo", "The array element is illegal. MNTdkcInfo array  : makeDKCMPBladeInfo" );
         }
      }
      else {
         throw SJmoUtility.getException(201
                                        ,23
                                        ,107000
                                        ,"SJmoDKCMPBladeInfoUtility"
                                        ,"makeDKCMPBladeInfo");
      }

      return mpBladeInf;
   }



   /********************************************************************************************************************
    * DKC-電力状態モデルデータ作成<br>
    * @param rmiData RMIデータ(DKC-電力状態)
    * @return モデルデータ作成(DKC-電力状態)
    * @throws SJmoException
    ********************************************************************************************************************/
   public static ArrayList<SJmoPowerInfo> makePowerInfo(RJiPowerInfo rmiData) throws SJmoException {

      // Sized for the single record this method produces.
      ArrayList<SJmoPowerInfo> powerInfList= new ArrayList<SJmoPowerInfo>(1);

      if(null != rmiData) {

         SJmoPowerInfo  powerInf =new SJmoPowerInfo();

         // The five values are copied one to one with no conversion.
         powerInf.setPower(rmiData.getPower());
         powerInf.setTempDKC0CL1(rmiData.getDKC0CL1());
         powerInf.setTempDKC0CL2(rmiData.getDKC0CL2());
         powerInf.setTempDKC1CL1(rmiData.getDKC1CL1());
         powerInf.setTempDKC1CL2(rmiData.getDKC1CL2());

         powerInfList.add(powerInf);
      }
      else {
         // Null input throws with the same error codes as makeDKCMPBladeInfo, tagged with this
         // method's name.
         throw SJmoUtility.getException(201
                                        ,23
                                        ,107000
                                        ,"SJmoDKCMPBladeInfoUtility"
                                        ,"makePowerInfo");
      }

      return powerInfList;

   }




}
