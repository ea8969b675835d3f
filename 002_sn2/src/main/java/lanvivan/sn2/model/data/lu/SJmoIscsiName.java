/*
 * Represents one iSCSI initiator name on a port, with an optional nickname and a list of iSCSI
 * target indexes. Construction reads "Name", and optionally "NickName", from a SanObject. A null
 * source or a SanDataException is turned into the exception from SJmoUtility.getException. The
 * port index key followed by the iSCSI name serves as both the text form and the sort key. clone
 * gives the copy its own target list.
 */
package lanvivan.sn2.model.data.lu;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;

import java.util.ArrayList;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * iSCSI name information<br>
 */
public class SJmoIscsiName extends SJmoPortIndex implements SJmoData_IF, 
    SJmoKeyValueDefine_IF {

    /**
     * SerialVersionUID
     */
    private static final long serialVersionUID = -6377475492100466923L;

    /**
     * iSCSIName<br>
     */
    private String strIscsiName = "";

    /**
     * iSCSI nickname<br>
     */
    private String strIscsiNickName = "";

    /**
     *  iScsi Target<br>
     */
    private ArrayList<SJmoIscsiTargetIndex> alIscsiTargets = 
        new ArrayList<SJmoIscsiTargetIndex>();
    
    /**
     * Leaves name and nickname as "" and the target list empty, for callers that use the setters.
     */
    public SJmoIscsiName() {
        
    }
    
    /**
     * iSCSINAME<br>
     * 
     * @param portId port id
     * @param rmiIscsiNameInfo iSCSINAME
     */
    public SJmoIscsiName(short portId, SanObject rmiIscsiNameInfo) {
        // Delegates with true, so the nickname is read as well.
        this(portId, rmiIscsiNameInfo, true);
    }

    /**
     * iSCSINAME<br>
     * 
     * @param portId port id
     * @param rmiIscsiNameInfo iSCSINAME
     * @param isHostNameSet true: the nickname is read as well<br>
     *                      false: the nickname is not read<br>
     */
    public SJmoIscsiName(short portId, SanObject rmiIscsiNameInfo, 
        boolean isHostNameSet) {
        
        // A missing source object is rejected before any field is assigned. The constructor
        // declares no checked exception, so the returned exception must be unchecked.
        if (null == rmiIscsiNameInfo) {
            throw SJmoUtility.getException(
                201, 23, 107000, 
                "SJmoIscsiName", "SJmoIscsiName");
        } else {
            try {
                this.sPort         = portId;
                this.strIscsiName  = rmiIscsiNameInfo.getString("Name");
                
                // When false, "NickName" is never requested, so its absence from the SanObject
                // cannot fail construction and the nickname stays "".
                if (isHostNameSet) {
                    this.strIscsiNickName = 
                        rmiIscsiNameInfo.getString("NickName");
                }
            } catch (SanDataException sdEx) {
                // A failure reading either key ends construction with the same exception as a null
                // source.
                throw SJmoUtility.getException(
                    201, 23, 107000, 
                    "SJmoIscsiName", "SJmoIscsiName");
            }
        }
    }
    
    /**
     * @return strIscsiName iSCSI<br>
     */
    public String getStrIscsiName() {
        return strIscsiName;
    }

    /**
     * @return strIscsiNickName <br>
     */
    public String getStrIscsiNickName() {
        return strIscsiNickName;
    }
    
    /**
     * iScsi Target<br>
     * 
     * @return alIscsiTargets <br>
     */
    public ArrayList<SJmoIscsiTargetIndex> getAlIscsiTargets() {
        return alIscsiTargets;
    }

    /**
     * @param strIscsiName iSCSI<br>
     */
    public void setStrIscsiName(String strIscsiName) {
        this.strIscsiName = strIscsiName;
    }

    /**
     * @param strIscsiNickName <br>
     */
    public void setStrIscsiNickName(String strIscsiNickName) {
        this.strIscsiNickName = strIscsiNickName;
    }

    /**
     * iScsi Target<br>
     * 
     * @param alIscsiTargets <br>
     */
    public void setAlIscsiTargets(ArrayList<SJmoIscsiTargetIndex> 
        alIscsiTargets) {
        this.alIscsiTargets = alIscsiTargets;
    }
    
    /**
     * @return boolean<br>
     */
    @Override
    public boolean isNumKey() {
        return false;
    }

    /**
     * [port index key + iSCSI name]<br>
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Port index key from SJmoPortIndex with the iSCSI name appended, so two names on one port
        // differ only in the name part.
        return super.getIndexKey() + this.strIscsiName;
    }

    /**
     * [port index key + iSCSI name]<br>
     * {@inheritDoc}
     */
    @Override
    public int compareTo(Object keyObj) {
        // Text comparison of the two toString results. keyObj must be non-null; only its toString
        // is used, so any type is accepted.
        return this.toString().compareTo(keyObj.toString());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        
        SJmoIscsiName retObj = (SJmoIscsiName) super.clone();
        // The copy from super.clone() would share the target list, so it is given the list
        // returned by alDeepCopy instead.
        retObj.setAlIscsiTargets(SJmoDataUtility.<SJmoIscsiTargetIndex>
            alDeepCopy(retObj.getAlIscsiTargets()));
        
        return retObj;
    }

    /**
     * {@inheritDoc}
     */ 
    @Override
    public Object clone(byte byDataMode) throws CloneNotSupportedException { 
        SJmoModelData_Base retObj = (SJmoModelData_Base) this.clone(); 
        // The mode is set on the copy only; this object keeps its own mode.
        retObj.setIDataMode(byDataMode); 
        return retObj; 
    }
}
