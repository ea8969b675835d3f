/*
 * Holds the iSCSI names that belong to one port, keyed by the port from SJmoPortIndex. The list is
 * exposed directly, and cloning gives the copy a list from SJmoDataUtility.alDeepCopy.
 */
package lanvivan.sn2.model.data.lu;

import java.util.ArrayList;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;

public class SJmoPortIscsiNameInfo extends SJmoPortIndex implements SJmoData_IF{
    private static final long serialVersionUID = 2727276132936870006L;

    /** ポート単位のIscsi名一覧 */
    private ArrayList<SJmoIscsiName> alPortIscsiName = new ArrayList<SJmoIscsiName>();

    public ArrayList<SJmoIscsiName> getAlPortIscsiName() {
        return alPortIscsiName;
    }

    public void setAlPortIscsiName(ArrayList<SJmoIscsiName> alPortIscsiName) {
        this.alPortIscsiName = alPortIscsiName;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        SJmoPortIscsiNameInfo retObj = (SJmoPortIscsiNameInfo) super.clone();

        // super.clone() leaves the copy pointing at this object's list; the reference is replaced
        // here with the list alDeepCopy returns.
        retObj.setAlPortIscsiName(SJmoDataUtility.alDeepCopy(retObj.getAlPortIscsiName()));

        return retObj;
    }

    @Override
    public Object clone(byte byDataMode) throws CloneNotSupportedException {
        // Calls the overriding clone() above, so the list copy is included, and changes the data
        // mode of the copy alone.
        SJmoModelData_Base retObj = (SJmoModelData_Base)this.clone();
        retObj.setIDataMode(byDataMode);
        return retObj;
    }
}
