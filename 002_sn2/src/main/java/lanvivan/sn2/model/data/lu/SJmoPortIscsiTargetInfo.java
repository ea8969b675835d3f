/*
 * Holds the iSCSI targets of one port, with the port identity inherited from SJmoPortIndex. Getter
 * and setter pass the list reference straight through, and clone replaces it with
 * SJmoDataUtility.alDeepCopy's result.
 */
package lanvivan.sn2.model.data.lu;

import java.util.ArrayList;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;

public class SJmoPortIscsiTargetInfo extends SJmoPortIndex implements SJmoData_IF{
    private static final long serialVersionUID = 5804675681341375441L;
    
    /** ポート単位iSCSIターゲット一覧 */
    private ArrayList<SJmoIscsiTargetInfo> alPortIscsiTarget = new ArrayList<SJmoIscsiTargetInfo>();

    // メソッド(iSCSI)
    public ArrayList<SJmoIscsiTargetInfo> getAlPortIscsiTarget() {
        return alPortIscsiTarget;
    }

    public void setAlPortIscsiTarget(ArrayList<SJmoIscsiTargetInfo> alPortIscsiTarget) {
        this.alPortIscsiTarget = alPortIscsiTarget;
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        SJmoPortIscsiTargetInfo retObj = (SJmoPortIscsiTargetInfo) super.clone();

        // Without this step the clone would keep the same list reference that super.clone() took
        // over from this object.
        retObj.setAlPortIscsiTarget(SJmoDataUtility.alDeepCopy(retObj.getAlPortIscsiTarget()));

        return retObj;
    }

    @Override
    public Object clone(byte byDataMode) throws CloneNotSupportedException {
        // Uses this class's clone() rather than the inherited one, so the target list is copied
        // before the data mode is set on the new object.
        SJmoModelData_Base retObj = (SJmoModelData_Base)this.clone();
        retObj.setIDataMode(byDataMode);
        return retObj;
    }
}
