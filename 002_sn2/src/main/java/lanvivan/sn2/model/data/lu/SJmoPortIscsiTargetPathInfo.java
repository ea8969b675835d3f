/*
 * Holds the iSCSI target paths of one port, each an SJmoIscsiTargetPathInfo, with the port taken
 * from SJmoPortIndex. The list is exposed by reference through its getter and setter. Cloning
 * swaps in the list that SJmoDataUtility.alDeepCopy returns.
 */
package lanvivan.sn2.model.data.lu;

import java.util.ArrayList;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;

/**
 * １ポート単位のIscsiTargetPath一覧
 */
public class SJmoPortIscsiTargetPathInfo extends SJmoPortIndex implements SJmoData_IF{
    private static final long serialVersionUID = -7105600154801589851L;
    
    /** ポート単位のIscsiTargetPath一覧 */
    private ArrayList<SJmoIscsiTargetPathInfo> alPortIscsiTargetPath = new ArrayList<SJmoIscsiTargetPathInfo>();
    
    public ArrayList<SJmoIscsiTargetPathInfo> getAlPortIscsiTargetPath() {
        return alPortIscsiTargetPath;
    }

    public void setAlPortIscsiTargetPath(ArrayList<SJmoIscsiTargetPathInfo> alPortIscsiTargetPath) {
        this.alPortIscsiTargetPath = alPortIscsiTargetPath;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        SJmoPortIscsiTargetPathInfo retObj = (SJmoPortIscsiTargetPathInfo) super.clone();

        // The reference copied by super.clone() would otherwise be the same list this object
        // holds, so changes through either would show in both.
        retObj.setAlPortIscsiTargetPath(SJmoDataUtility.alDeepCopy(retObj.getAlPortIscsiTargetPath()));

        return retObj;
    }

    @Override
    public Object clone(byte byDataMode) throws CloneNotSupportedException {
        // Delegates to clone() so the path list copy is made, then applies the requested data mode
        // to the copy; this object's mode is left as it was.
        SJmoModelData_Base retObj = (SJmoModelData_Base)this.clone();
        retObj.setIDataMode(byDataMode);
        return retObj;
    }
}
