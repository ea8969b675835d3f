/*
 * Extends the port/target index with the full description of one iSCSI target. That covers name,
 * alias, host mode and option bits, CHAP authentication settings with an encrypted secret, and
 * lists of iSCSI names and CHAP users. Two loaders fill it from separate SanObjects.
 * setIscsiTgBaseInfo sets the identity and basic attributes, and setIscsiTgChapInfo sets the
 * authentication fields. Either can be called on its own, and each converts a null source or a
 * SanDataException into the exception from SJmoUtility.getException. Identity, key and ordering
 * come unchanged from SJmoIscsiTargetIndex. clone gives the copy its own BitSet and lists.
 */
package lanvivan.sn2.model.data.lu;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;

import java.util.ArrayList;
import java.util.BitSet;

import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * iSCSI target information<br>
 */
public class SJmoIscsiTargetInfo extends SJmoIscsiTargetIndex implements
        SJmoData_IF, SJmoKeyValueDefine_IF {

    /**
     * SerialVersionUID
     */
    private static final long serialVersionUID = 5029281821443292090L;

    /**
     * Target name<br>
     */
    private String strIscsiTargetName = "";

    /**
     * Target alias<br>
     */
    private String strIscsiTargetAlias = "";

    /**
     * Host mode<br>
     */
    private int iHostMode = -1;

    /**
     * Host mode options<br>
     */
    private BitSet btOption = new BitSet(64);

    /**
     * User authentication switch<br>
     */
    private int iUserAuthentSwitch = -1;

    /**
     * Authentication mode<br>
     */
    private int iAuthentMode = -1;

    /**
     * Target user name<br>
     */
    private String strTargetUserName = "";

    /**
     * Target secret, held encrypted<br>
     */
    private String strTargetSecret = "";

    /**
     * iSCSI names<br>
     */
    private ArrayList<SJmoIscsiName> alIscsiName = new ArrayList<SJmoIscsiName>();

    /**
     * iSCSI CHAP users<br>
     */
    private ArrayList<SJmoChapUserInfo> alUserInfo = new ArrayList<SJmoChapUserInfo>();

    
    /**
     * @return strIscsiTargetName <br>
     */
    public String getStrIscsiTargetName() {
        return strIscsiTargetName;
    }

    /**
     * @return strIscsiTargetAlias <br>
     */
    public String getStrIscsiTargetAlias() {
        return strIscsiTargetAlias;
    }

    /**
     * @return iHostMode <br>
     */
    public int getIHostMode() {
        return iHostMode;
    }

    /**
     * @return btOption <br>
     */
    public BitSet getBtOption() {
        return btOption;
    }

    /**
     * @return iUserAuthentSwitch <br>
     */
    public int getiUserAuthentSwitch() {
        return iUserAuthentSwitch;
    }

    /**
     * @return iAuthentMode <br>
     */
    public int getiAuthentMode() {
        return iAuthentMode;
    }

    /**
     * @return strTargetUserName <br>
     */
    public String getStrTargetUserName() {
        return strTargetUserName;
    }

    /**
     * @return strTargetSecret decrypted<br>
     */
    public String getStrTargetSecret() {
        
        // Only a non-empty stored value is decrypted. Null and "" are returned as stored, matching
        // setStrTargetSecret, which never encrypts them.
        if (null != this.strTargetSecret && 0 != this.strTargetSecret.length()) 
        {
            return SJcSecureUty.decryptStrToStr(this.strTargetSecret);
        } else {
            return this.strTargetSecret;
        }
    }

    /**
     * iSCSI<br>
     * 
     * @return alIscsiName <br>
     */
    public ArrayList<SJmoIscsiName> getAlIscsiName() {
        return alIscsiName;
    }

    /**
     * iSCSI<br>
     * 
     * @return alUserInfo <br>
     */
    public ArrayList<SJmoChapUserInfo> getAlUserInfo() {
        return alUserInfo;
    }

    /**
     * @param strIscsiTargetName <br>
     */
    public void setStrIscsiTargetName(String strIscsiTargetName) {
        this.strIscsiTargetName = strIscsiTargetName;
    }

    /**
     * @param strIscsiTargetAlias <br>
     */
    public void setStrIscsiTargetAlias(String strIscsiTargetAlias) {
        this.strIscsiTargetAlias = strIscsiTargetAlias;
    }

    /**
     * @param iHostMode <br>
     */
    public void setIHostMode(int iHostMode) {
        this.iHostMode = iHostMode;
    }

    /**
     * @param btOption <br>
     */
    public void setBtOption(BitSet btOption) {
        this.btOption = btOption;
    }

    /**
     * @param iUserAuthentSwitch <br>
     */
    public void setiUserAuthentSwitch(int iUserAuthentSwitch) {
        this.iUserAuthentSwitch = iUserAuthentSwitch;
    }

    /**
     * @param iAuthentMode <br>
     */
    public void setiAuthentMode(int iAuthentMode) {
        this.iAuthentMode = iAuthentMode;
    }

    /**
     * @param strTargetUserName <br>
     */
    public void setStrTargetUserName(String strTargetUserName) {
        this.strTargetUserName = strTargetUserName;
    }

    /**
     * Stores the secret encrypted<br>
     * 
     * @param strTargetSecret <br>
     */
    public void setStrTargetSecret(String strTargetSecret) {
        // Every path that sets the secret, including setIscsiTgChapInfo, goes through here. The
        // field therefore holds ciphertext unless the value is null or empty.
        if (null != strTargetSecret && 0 != strTargetSecret.length()) 
        {
            this.strTargetSecret = SJcSecureUty.encryptStrToStr(strTargetSecret);
        } else {
            this.strTargetSecret = strTargetSecret;
        }
    }

    /**
     * iSCSI<br>
     * 
     * @param alIscsiName <br>
     */
    public void setAlIscsiName(ArrayList<SJmoIscsiName> alIscsiName) {
        this.alIscsiName = alIscsiName;
    }

    /**
     * iSCSI<br>
     * 
     * @param alUserInfo <br>
     */
    public void setAlUserInfo(ArrayList<SJmoChapUserInfo> alUserInfo) {
        this.alUserInfo = alUserInfo;
    }

    /**
     * iSCSI target base information<br>
     * 
     * @param portId port id
     * @param rmiIscsiTgInfo iSCSI
     */
    public void setIscsiTgBaseInfo(short portId, SanObject rmiIscsiTgInfo) {
        
        // The null check runs before any field is written, so a null source leaves the object
        // untouched.
        if (null == rmiIscsiTgInfo) {
            throw SJmoUtility.getException(
                    201, 23, 107000,
                    "SJmoIscsiTargetInfo", "setIscsiTgBaseInfo");
        } else {
            try {
                // Port and target id are written directly rather than through setSIscsiTarget.
                // That leaves strItgIndexKey as it is, and getIndexKey builds the key from these
                // values only while that cache is still empty.
                this.sPort              = portId;
                // getInt returns an int and the cast keeps its low 16 bits. Whether the value is
                // in range is checked later, by isValidIndex when the key is built.
                this.sIscsiTarget           = (short) rmiIscsiTgInfo.getInt(
                                                                        "Id");
                this.strIscsiTargetName     = rmiIscsiTgInfo.getString("Name");
                this.strIscsiTargetAlias    = rmiIscsiTgInfo.getString(
                                                                    "Alias");
                this.iHostMode          = rmiIscsiTgInfo.getInt("HostModeId");
                // The BitSet from the source replaces the default 64-bit set outright.
                this.btOption           = rmiIscsiTgInfo.getBitSet(
                                                                "HostModeOption");
            } catch (SanDataException sdEx) {
                // Fields read before the failing key keep their new values, so the object can be
                // partly updated when this exception is thrown.
                throw SJmoUtility.getException(
                        201, 23, 107000,
                        "SJmoIscsiTargetInfo", "setIscsiTgBaseInfo");
            }
        }
    }

    /**
     * iSCSI target CHAP information<br>
     * 
     * @param rmiIscsiTgChapInfo iSCSI
     */
    public void setIscsiTgChapInfo(SanObject rmiIscsiTgChapInfo) {
        
        if (null == rmiIscsiTgChapInfo) {
            throw SJmoUtility.getException(
                201, 23, 107000, 
                "SJmoIscsiTargetInfo", "setIscsiTgChapInfo");
        } else {
            try {
                // Touches only the authentication fields, so the identity and base attributes set
                // by setIscsiTgBaseInfo are preserved.
                this.iUserAuthentSwitch = 
                    rmiIscsiTgChapInfo.getInt("UserAuthSwitch");
                this.iAuthentMode   = rmiIscsiTgChapInfo.getInt("AuthMode");
                this.strTargetUserName = 
                    rmiIscsiTgChapInfo.getString("UserId");
                // Passing the secret through the setter stores it encrypted, unlike the plain
                // assignments above.
                this.setStrTargetSecret(
                    rmiIscsiTgChapInfo.getString("Secret"));
            } catch (SanDataException sdEx) {
                // As in the base loader, the fields assigned before the failing key remain set
                // when this exception is thrown.
                throw SJmoUtility.getException(
                    201, 23, 107000, 
                    "SJmoIscsiTargetInfo", "setIscsiTgChapInfo");
            }
        }
    }

    /**
     * {@inheritDoc}
     */ 
    @Override
    public Object clone() throws CloneNotSupportedException { 
        SJmoIscsiTargetInfo retObj = (SJmoIscsiTargetInfo) super.clone(); 
        // super.clone() leaves the copy sharing the option bits and both lists. The BitSet is
        // cloned from this object and each list is replaced by the result of alDeepCopy, so later
        // edits to one object do not reach the other.
        retObj.setBtOption((BitSet)this.btOption.clone());
        retObj.setAlUserInfo(SJmoDataUtility.<SJmoChapUserInfo>alDeepCopy(
            retObj.getAlUserInfo()));
        retObj.setAlIscsiName(SJmoDataUtility.<SJmoIscsiName>alDeepCopy(
            retObj.getAlIscsiName()));
        return retObj; 
    }

    /**
     * {@inheritDoc}
     */ 
    @Override
    public Object clone(byte byDataMode) throws CloneNotSupportedException { 
        // The mode is set on the copy only; this object keeps its own mode.
        SJmoModelData_Base retObj = (SJmoModelData_Base) this.clone(); 
        retObj.setIDataMode(byDataMode); 
        return retObj; 
    }
}
