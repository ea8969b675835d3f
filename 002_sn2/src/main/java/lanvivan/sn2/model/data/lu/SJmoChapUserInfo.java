/*
 * Holds one iSCSI CHAP user for a port: the user name, the secret and a list of iSCSI target
 * indexes. The constructor reads the name and secret from a SanObject. It turns a null object or a
 * SanDataException into the exception from SJmoUtility.getException. The secret only reaches the
 * field through setStrSecret, which encrypts it, and getStrSecret decrypts it, so the field holds
 * ciphertext or a null/empty value. Identity and ordering come from the port index key followed by
 * the user name.
 */
package lanvivan.sn2.model.data.lu;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;

import java.util.ArrayList;

import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * iSCSI CHAP user information<br>
 */
public class SJmoChapUserInfo extends SJmoPortIndex implements SJmoData_IF, 
    SJmoKeyValueDefine_IF {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 5926957846583854478L;

    /**
     * CHAP user name<br>
     */
    private String strUserName = "";

    /**
     * CHAP secret, held encrypted<br>
     */
    private String strSecret = "";

    /**
     * iScsi Target list<br>
     */
    private ArrayList<SJmoIscsiTargetIndex> alIscsiTargets = 
        new ArrayList<SJmoIscsiTargetIndex>();
    
    public SJmoChapUserInfo() {
    }
    
    /**
     * CHAP user information<br>
     * 
     * @param portId     port id
     * @param rmiChapUserInfo   CHAP user data
     */
    public SJmoChapUserInfo(short portId, SanObject rmiChapUserInfo) {
        
        // A missing source object is rejected before any field is touched. The constructor
        // declares no checked exception, so what getException returns must be unchecked.
        if (null == rmiChapUserInfo) {
            throw SJmoUtility.getException(
                201, 23, 107000, 
                "SJmoChapUserInfo", "SJmoChapUserInfo");
        } else {
            try {
                this.sPort        = portId;
                this.strUserName  = rmiChapUserInfo.getString("UserId");
                // Routed through setStrSecret rather than assigned, so the secret read from the
                // SanObject is kept encrypted from the start.
                this.setStrSecret(rmiChapUserInfo.getString("Secret"));
            } catch (SanDataException sdEx) {
                // A failed getString for either key ends construction with the same exception as a
                // null source. sPort may already be assigned by then, but the object is never
                // handed back.
                throw SJmoUtility.getException(
                    201, 23, 107000, 
                    "SJmoChapUserInfo", "SJmoChapUserInfo");
            }
        }
    }
    
    /**
     * @return strUserName <br>
     */
    public String getStrUserName() {
        return strUserName;
    }

    /**
     * @return strSecret decrypted<br>
     */
    public String getStrSecret() {
        // Only a non-empty value is decrypted. Null and "" come back unchanged, matching
        // setStrSecret, which never encrypts them.
        if (null != this.strSecret && 0 != this.strSecret.length()) 
        {
            return SJcSecureUty.decryptStrToStr(this.strSecret);
        } else {
            return this.strSecret;
        }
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
     * @param strUserName <br>
     */
    public void setStrUserName(String strUserName) {
        this.strUserName = strUserName;
    }

    /**
     * Stores the secret encrypted<br>
     * 
     * @param strSecret <br>
     */
    public void setStrSecret(String strSecret) {
        if (null != strSecret && 0 != strSecret.length()) 
        {
            this.strSecret = SJcSecureUty.encryptStrToStr(strSecret);
        } else {
            this.strSecret = strSecret;
        }
    }


    /**
     * iScsi Target<br>
     * 
     * @param alIscsiTargets <br>
     */
    public void setAlIscsiTargets(ArrayList<SJmoIscsiTargetIndex> alIscsiTargets) {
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
     * [port index key + user name]<br>
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Port index key from SJmoPortIndex with the user name appended, so two users on one port
        // differ only in the name part.
        return super.getIndexKey() + this.strUserName;
    }
    
    /**
     * [port index key + user name]<br>
     * {@inheritDoc}
     */
    @Override
    public int compareTo(Object keyObj) {
        // Compares the two toString texts. keyObj must be non-null; any type is accepted because
        // only its toString is used.
        return this.toString().compareTo(keyObj.toString());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        SJmoChapUserInfo retObj = (SJmoChapUserInfo) super.clone();
        // The copy from super.clone() would share this object's target list, so it is given the
        // list returned by alDeepCopy instead.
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
