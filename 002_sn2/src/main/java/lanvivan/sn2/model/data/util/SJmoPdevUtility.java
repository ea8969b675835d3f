/*
 * Wraps each non-null RMI physical device entry in an SJmoPdevDetail and returns them in input
 * order in a raw ArrayList, so callers must cast the elements back. Null elements are logged by
 * index and skipped, and a null input array throws the exception from SJmoUtility.getException.
 */
package lanvivan.sn2.model.data.util;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_DKCgetPDEVInfoEntry2;
import lanvivan.serverux.dataimpl.DKCgetPDEVInfoEntry2;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;

/**
 * 物理デバイスユーティリティクラスです。<BR>
 */
public class SJmoPdevUtility {

    /**
     * 物理デバイス情報クラスのリストを生成します。<BR>
     * RMI物理デバイス情報配列(EntryClass)より相互参照型リストを生成します。<BR>
     * @param rmiData RMI物理デバイス情報配列
     * @return デバイスリスト
     * @throws SJmoException
     */
    public static ArrayList makeAlPdevDetail(Robj_interface_DKCgetPDEVInfoEntry2[] rmiData) throws SJmoException {

        ArrayList  alPdevDtl= new ArrayList();

        if (null != rmiData) {
            for (int iObjCnt = 0; iObjCnt < rmiData.length; iObjCnt++) {
                if (null != rmiData[iObjCnt]) {
                    // The cast through Object turns the interface reference into the
                    // implementation class, and an element of any other implementation throws
                    // ClassCastException here.
                    SJmoPdevDetail pdevTmp = new SJmoPdevDetail((DKCgetPDEVInfoEntry2)(Object)rmiData[iObjCnt]);
                    alPdevDtl.add(pdevTmp);
                } else {
                    SJmoUtility.putLog("The array element is illegal. Array element number = [" + iObjCnt + "] : makeAlPdevDetail");
                }
            }
        } else {
            throw SJmoUtility.getException(201, 23, 107000, "SJmoPdevUtility", "makeAlPdevDetail");
        }
        return alPdevDtl;
    }

}
