/*
 * Holds the logged-in iSCSI names of one port, sharing the SJmoIscsiName element type with the
 * plain iSCSI name list. The port identity comes from SJmoPortIndex. Cloning gives the copy the
 * list from SJmoDataUtility.alDeepCopy.
 */
package lanvivan.sn2.model.data.lu;

import java.util.ArrayList;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;

/**
 * １ポート単位のログインiSCSI名 一覧
 */
public class SJmoPortLoginIscsiNameInfo extends SJmoPortIndex implements SJmoData_IF{
    private static final long serialVersionUID = -7484801812876711433L;
    
    /** ポート単位ログインiSCSI名 一覧 */
    private ArrayList<SJmoIscsiName> alPortIscsiName = new ArrayList<SJmoIscsiName>();

    public ArrayList<SJmoIscsiName> getAlPortIscsiName() {
        return alPortIscsiName;
    }

    public void setAlPortIscsiName(ArrayList<SJmoIscsiName> alPortIscsiName) {
        this.alPortIscsiName = alPortIscsiName;
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        SJmoPortLoginIscsiNameInfo retObj = (SJmoPortLoginIscsiNameInfo) super.clone();
        
        // Replaces the list reference that super.clone() carried over, so the clone does not keep
        // this object's list.
        retObj.setAlPortIscsiName(SJmoDataUtility.alDeepCopy(retObj.getAlPortIscsiName()));
        
        return retObj;
    }

    @Override
    public Object clone(byte byDataMode) throws CloneNotSupportedException {
        // Routes through this class's clone() so the name list copy happens, then sets the given
        // data mode on the returned object only.
        SJmoModelData_Base retObj = (SJmoModelData_Base)this.clone();
        retObj.setIDataMode(byDataMode);
        return retObj;
    }
}
