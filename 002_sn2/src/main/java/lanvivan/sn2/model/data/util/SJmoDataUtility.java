/*
 * Helpers for turning RMI response objects into model data and for copying model data.
 * makeModelObject picks a model class by the runtime type of its argument, and it hands
 * SanResponse key-value responses to a private parser that supports one response id. alDeepCopy
 * and arrayDeepCopy copy model objects through clone((byte) 0); they treat bad elements
 * differently, one dropping them and the other leaving null in place. The remaining static methods
 * copy byte arrays, test bit masks, unpack int arrays into a BitSet with either bit order, and
 * unbox Integer lists. All methods are static and share no state.
 */
package lanvivan.sn2.model.data.util;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import lanvivan.serverux.dataimpl.CVSgetDVInfo;
import lanvivan.serverux.dataimpl.CVSgetPGEncryptionInfoEx;
import lanvivan.serverux.dataimpl.DKCgetScatteredPGInfo;
import lanvivan.serverux.dataimpl.MRCFgetPairInfEx;
import lanvivan.serverux.dataimpl.MRCFgetPairLdev;
import lanvivan.serverux.dataimpl.RJiPGInfoDetail2;
import lanvivan.serverux.dataimpl.RJiPGLDEVIndex;
import lanvivan.serverux.dataimpl.RJiVDEVInfoDetail;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoFb4Pg;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoFbPgVdevInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoPgVerifyStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevDvInfo;
import lanvivan.sn2.model.data.volume.SJmoVdevIndex;

/**
 * RJiからのデータのモデルデータ化を行う。
 */
public class SJmoDataUtility {


/**
 * RMIDATAを元にモデルデータを生成する。\n
 *
 * @param orgObj RMIから取得したデータ\n
 * @return オブジェクトモデルデータ
 * @exception SJmoException モデルデータ生成失敗 \n
 */
public static Object makeModelObject(Object orgObj) throws SJmoException {

    // Stays null unless one of the type tests below matches; null at the end means the type is
    // unsupported.
    Object retObj = null; //戻りオブジェクト

    if(null != orgObj) {

        //ArrayList->モデルデータ変換
        if(orgObj instanceof ArrayList) {
            SJmoFbPgVdevInfo vdInf = new SJmoFbPgVdevInfo();
            // The list must be non-empty and its first element an SJmoVdevIndex, because FB4 and
            // PG are taken from element 0.
            SJmoVdevIndex vdIdx = (SJmoVdevIndex)((ArrayList)orgObj).get(0);

            vdInf.setFB4(vdIdx.getFB4());
            vdInf.setPG(vdIdx.getPG());
            // The list itself is stored in the result, not a copy.
            vdInf.setAlVdevInfo((ArrayList)orgObj);

            retObj = vdInf;
        }

        //RJiPGInfoDetail2
        if(orgObj instanceof RJiPGInfoDetail2) {
            retObj = new SJmoPgDetail((RJiPGInfoDetail2)orgObj);
        }

        //DKCgetScatteredPGInfo
        if(orgObj instanceof DKCgetScatteredPGInfo) {
            retObj =new SJmoPgScatteredInfo((DKCgetScatteredPGInfo)orgObj);
        }

        //PGLDEVIndex->SJmoPgLdevInfo
        if(orgObj instanceof RJiPGLDEVIndex) {
            retObj = new SJmoPgLdevInfo((RJiPGLDEVIndex)orgObj);
        }

        //CVSgetPGEncryptionInfoEx->SJmoPgEncryptionInfo
        if(orgObj instanceof CVSgetPGEncryptionInfoEx) {
            retObj = new SJmoPgEncryptionInfo((CVSgetPGEncryptionInfoEx)orgObj);
        }

        //VDEVInfoDetail->SJmoVdevDetail
        if(orgObj instanceof RJiVDEVInfoDetail) {
            retObj = new SJmoVdevDetail((RJiVDEVInfoDetail)orgObj);
        }

        //CVSgetDVInfo->SJmoVdevDvInfo
        if(orgObj instanceof CVSgetDVInfo) {
            retObj = new SJmoVdevDvInfo((CVSgetDVInfo)orgObj);
        }

        // 仮想ボリューム-FB4変換
        if(orgObj instanceof SJmoRenewMappedExdVolPg) {
            // SJmoRenewMappedExdVolPg comes from this package; only its m_MapExd field is passed
            // on.
            retObj = new SJmoExdVolumeInfoFb4Pg(((SJmoRenewMappedExdVolPg)orgObj).m_MapExd);
        }

        // MRCFgetPairLdev->SJmoLocalReplicationPairVolInfo
        if(orgObj instanceof MRCFgetPairLdev) {
            retObj = new SJmoLocalReplicationPairVolInfo((MRCFgetPairLdev)orgObj);
        }

        // MRCFgetPairInfEx->SJmoLocalReplicationPairVolInfo
        if(orgObj instanceof MRCFgetPairInfEx) {
            retObj = new SJmoLocalReplicationPairVolInfo((MRCFgetPairInfEx)orgObj);
        }

        // SanResponse配下のKeyValueクラスのものはここで処理
        if(orgObj instanceof SanResponse) {
           // The tests are separate ifs, not else-if, so if an object matched more than one type
           // the last match would win.
           retObj = makeModelObjForKeyValue((SanResponse)orgObj);
        }

        // An object of no listed type leaves retObj null and is reported as an exception.
        if(null == retObj) {
            throw SJmoUtility.getException(201,23,107000,"SJmoDataUtility","makeModelObject");
        }
    }
    else {
        throw SJmoUtility.getException(201,23,107000,"SJmoDataUtility","makeModelObject");
    }

    return retObj;
}



/************************************************************************************************************************
 * ArrayListを元に深いコピーをする。\n
 *
 * @param alSrc コピー元ArrayList\n
 * @return コピーされたArrayList
 * @exception SJmoException モデルデータ生成失敗 \n
 */

public static ArrayList alDeepCopy(ArrayList alSrc) throws SJmoException {
   // Raw list because elements of any SJmoModelData_Base subclass are copied.
   ArrayList alRet = new ArrayList(); //戻りオブジェクト
   Object retObj;

   if(null != alSrc) {
      //alSrcの要素分ループ
      for(int iCnt = 0; iCnt < alSrc.size() ; iCnt++ ){
         // Null and non-model elements are logged and dropped, so the result can be shorter than
         // the source and later elements shift to lower indexes.
         if(null != alSrc.get(iCnt) && alSrc.get(iCnt) instanceof SJmoModelData_Base) {
            //alSrcの要素オブジェクトをクローンし、戻す
            try {
               retObj = ((SJmoModelData_Base)alSrc.get(iCnt)).clone((byte) 0) ;
               alRet.add(retObj);
            }
            catch(Exception exp) {
               // A failed clone is logged and the element dropped; the loop continues with the
               // next element.
               SJmoUtility.putLogDetail("SJmoDataUtility","makeAlDeepCopy","It fails in the copy of the element.");
            }
         }
         else{
            SJmoUtility.putLogDetail("SJmoDataUtility","makeAlDeepCopy","The element is illegal.");
         }



      }//for文終端
   }
   else {
      throw SJmoUtility.getException(201,23,107000,"SJmoDataUtility","makeAlDeepCopy");
   }

   return alRet;
}


/************************************************************************************************************************
 * 配列を元にコピーする。\n
 *
 * @param srcArray コピー元配列\n
 * @return コピーされた配列
 * @exception SJmoException モデルデータ生成失敗 \n
 */

public static SJmoDataIndex_IF[] arrayDeepCopy(SJmoDataIndex_IF[] srcArray) throws SJmoException {
   SJmoDataIndex_IF[] retArray = null; //戻りオブジェクト

   if(null != srcArray) {
      // Same length as the source, so every copied element keeps its index.
      retArray = new SJmoDataIndex_IF[srcArray.length];
      for(int iCnt = 0; iCnt < srcArray.length ; iCnt++ ) {
         if(null != srcArray[iCnt]) {
            try {
               // Null source slots stay null; a failed clone, including a non-SJmoModelData_Base
               // element failing the cast, is caught and also leaves null in that slot.
               retArray[iCnt] = (SJmoDataIndex_IF)((SJmoModelData_Base)srcArray[iCnt]).clone((byte) 0);
            }
            catch(Exception exp) {
               SJmoUtility.putLogDetail("SJmoDataUtility","arrayDeepCopy","It fails in the copy of the element.");
            }
         }
      }
   }
   else {
      throw SJmoUtility.getException(201,23,107000,"SJmoDataUtility","arrayObjClone");
   }

   return retArray;
}

/************************************************************************************************************************
 * バイト配列を元にコピーする。\n
 *
 * @param srcArray コピー元配列\n
 * @return コピーされたバイト配列
 * @exception SJmoException モデルデータ生成失敗 \n
 */

public static byte[] byteArrayDeepCopy(byte[] srcArray) {
   byte[] retArray = null; //戻りオブジェクト

   if(null != srcArray) {
      // Plain element-by-element copy; an empty source gives an empty array.
      retArray = new byte[srcArray.length];
      for(int iCnt = 0; iCnt < srcArray.length ; iCnt++ ) {
            retArray[iCnt] = srcArray[iCnt];
      }
   }
   else {
      throw SJmoUtility.getException(201,23,107000,"SJmoDataUtility","byteArrayDeepCopy");
   }

   return retArray;
}




/**
 * 指定したビットがON状態になっているかを確認する。\n
 * 
 * @param ichkValue 特定ビット
 * @param iSrcValue チェックビットを含むINT値
 * @return 指定したビットがすべてONの場合true
 */
public static boolean chkAllBitOn(int ichkValue, int iSrcValue){
    boolean bRet = false;
    
    // True only when every bit of ichkValue is set in iSrcValue. Example: check 0x5 against 0x7
    // gives 0x5 & 0x7 = 0x5, so true; against 0x4 gives 0x4, so false. A check value of 0 always
    // yields true.
    if((ichkValue & iSrcValue) == ichkValue){
        bRet = true;
    }
    return bRet;
}




/********************************************************************************************************************************
 * INT値をBitSetに変換する\n
 * 
 * @param iSrcValue int値
 * @return bitSet
 */
public static BitSet makeIntToBitSet(int iSrcValue){
    // Uses left-first order, so bit index 0 of the result is the value's most significant bit.
    return makeIntArrayToBitSet(new int[]{iSrcValue}, false);
}





/**
 * intの配列を、Bitに置き換える。\n
 * false:([int配列][0]L  [1]L  [2]L  [3]L  [4]L--------------------->[H]]となる\n
 * true:([int配列][0]H  [1]H  [2]H  [3]H  [4]H<---------------------[L]]となる\n
 * 
 * [00000000-00000000-00000000-00000000-00000000-・・・-00000000]\n
 *       A        B        C        D        E
 *  A:int配列の0番目->0の位置
 *  B:int配列の1番目->32の位置
 *  C:int配列の2番目->64の位置
 *  D:int配列の3番目->96の位置
 *  E:int配列の4番目->128の位置
 * 
 * @param iSrcArray 変換対象となるINT配列
 * @param bRight 右から(true)、左から(false)のいずれか
 * @return bitSet
 */
public static BitSet makeIntArrayToBitSet(int[] iSrcArray, boolean bRight){

    int iSrcValue = 0;
    boolean bBit = false;

    if(iSrcArray == null){
        SJmoUtility.putLogDetail(SJmoDataUtility.class.getSimpleName(), "makeIntArrayToBitSet", "Parameter is invalid.");
        // A null array is logged and gives an empty BitSet instead of an exception.
        return new BitSet();
    }

    //int配列から32 * 要素数分のBitSetを作成し、展開する
    BitSet retBitSet = new BitSet(32 * iSrcArray.length);

    //int配列の要素分ループ
    for(int iArrIdx = 0; iArrIdx < iSrcArray.length; iArrIdx++){
        // Element k fills BitSet indexes 32k through 32k+31.
        iSrcValue = (iSrcArray[iArrIdx]);

        //32bit分のループ
        for(int iBitCnt = 0 ; iBitCnt < 32; iBitCnt++){

            // With bRight the value is shifted right, so index 0 is the least significant bit: 0x1
            // sets index 0. Otherwise the value is shifted left and bit 31 is tested (the shift
            // binds before the &), so index 0 is the most significant bit: 0x80000000 sets index 0
            // and 0x1 sets index 31.
            if(bRight){
                //iSrcArrayの右からBitCnt位置ON/OFF判定
                bBit = ((iSrcValue >> iBitCnt) & 0x1 ) != 0;
            }
            else{
                //iSrcArrayの左からBitCnt位置ON/OFF判定
                bBit = (iSrcValue << iBitCnt & 0x80000000) != 0;
            }

            //判定結果に応じてBitSetへON/OFFする。
            retBitSet.set(iBitCnt + (32 * iArrIdx), bBit);
        }
    }

    // For input {0x1, 0x1} in left-first mode, indexes 31 and 63 are set.
    return retBitSet;
}    





/*****************************************************************************************************************************************
 * int List -> IntArrayにキャストする\n
 * 
 * @param alList 変換元のIntegerリスト
 * @return alList.size個のint配列（alListがnullの場合null）
 */
public static int[] intArrayCast(List<Integer> alList){
    
    int[] ialList = null; 
    
    if(alList != null){
        // A null list gives null, not an empty array.
        ialList = new int[alList.size()];
        for(int iCnt=0; iCnt < alList.size(); iCnt++){
            // Each element is auto-unboxed, so the list must not contain null.
            ialList[iCnt] = alList.get(iCnt);
        }
    }
    
    return ialList;
}


/*****************************************************************************************************************************************
 * SanResponseクラス配下のKeyValueクラスのレスポンスを持つRMIデータを解析して、
 * 対応するモデルクラスに変換する。
 * 
 * @param sanRes レスポンス(KeyValueクラス所持)
 * @return モデルクラス（モデルクラスに変換済みのKeyValue）
 * @throws SJmoException
 */
private static Object makeModelObjForKeyValue(SanResponse sanRes){
   Object retObj = null;

   try {
      if (sanRes == null){
         throw SJmoUtility.getException(201,23,107000,"SJmoDataUtility","makeModelObjForKeyValue");
      }
      // Only this response id is supported; its payload is read from the object named
      // VerifyProgressInfo.
      if ("MNTgetVerifyProgressInfo".equals(sanRes.id())){
         SanObject sanObj = sanRes.getObj("VerifyProgressInfo");
         retObj = new SJmoPgVerifyStatusInfo(sanObj);
      }
      else {
         // 未対応のレスポンス
         SJmoUtility.putLog("[SJmoDataUtility][makeModelObjForKeyValue]SanResponse.id is "+sanRes.id());
         // Any other id is logged and reported with the same codes as an unsupported type in
         // makeModelObject.
         throw SJmoUtility.getException(201,23,107000,"SJmoDataUtility","makeModelObjForKeyValue");
      }
   } catch (SanDataException sde) {
      SJmoUtility.putLog("[SJmoDataUtility][makeModelObjForKeyValue]SanDataException occurred. [code:"+sde.getCode()+"]"+sde.getMessage());
      // A data access failure from the response is logged with its code and message, then reported
      // with the same shared error codes.
      throw SJmoUtility.getException(201,23,107000,"SJmoDataUtility","makeModelObjForKeyValue");
   }

   return retObj;
}


}
