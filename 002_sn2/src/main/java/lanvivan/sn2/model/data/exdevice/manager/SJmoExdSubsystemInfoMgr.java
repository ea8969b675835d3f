/*
 * Keeps a list of external-device subsystem objects and finds one by subsystem ID. The caller's
 * list is held as given and rejected with an SJmoException when null. It is sorted in place once
 * so that lookups by binary search work, and an ID with no element yields null.
 */
package lanvivan.sn2.model.data.exdevice.manager;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;

public class SJmoExdSubsystemInfoMgr extends SJmoModelData_Base {

    static final long    serialVersionUID = 7753276122511315987L;

    private ArrayList    alExdSubsystemInfo = new ArrayList();

    /**
     * コンストラクタ. 
     * @param alExdSubsystemInfo1 The ArrayList which the SJmoExdSubsystemInfo objects are added.
     * @throws SJmoException
     */
    public SJmoExdSubsystemInfoMgr(ArrayList alExdSubsystemInfo1) throws SJmoException {
        if (null != alExdSubsystemInfo1) {
            alExdSubsystemInfo = alExdSubsystemInfo1;
        }
        else {
            throw SJmoUtility.getException(201, 23
                    ,107000, "SJmoExdSubsystemInfoMgr", "SJmoExdSubsystemInfoMgr constructor.");
        }
        // This sort is what makes each later binarySearch valid, so anything added through the
        // getter must keep this order for lookups to find it.
        Collections.sort(alExdSubsystemInfo);
    }

    /**
     * @return はモデルが持つALを示す。
     */
    public ArrayList getAlExdSubsystemInfo() {
        return alExdSubsystemInfo;
    }

    /**
     * External Device Subsystem IDを指定してExternalDeviceSubsystemObjectを返す。
     * @param iSubsystemId External Device Subsystem IDを指定する。
     * @return ExternalDeviceSubsystemObjectを返す。認識されていないサブシステムのIDを指定した場合はnull。
     */
    public SJmoExdSubsystemInfo getExdSubsystemInfo(int iSubsystemId) {

        SJmoExdSubsystemInfo exdSubsystemInf = null;
        // The key is an Integer, so the elements' compareTo must order against it. Any negative
        // result means not found; for example, an ID below every entry gives -1.
        int iInsertPoint = Collections.binarySearch(alExdSubsystemInfo, Integer.valueOf(iSubsystemId));
        if (0 <= iInsertPoint) {
            exdSubsystemInf = (SJmoExdSubsystemInfo)alExdSubsystemInfo.get(iInsertPoint);
        }
        return exdSubsystemInf;
    }
}
