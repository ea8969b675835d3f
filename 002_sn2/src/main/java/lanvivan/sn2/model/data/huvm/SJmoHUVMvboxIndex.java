package lanvivan.sn2.model.data.huvm;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;

/**
 * <p>
 * SJmoHUVMvboxIndex is the data class of SJmoHUVMvboxIndex
 * </p>
 * <p>
 * SJmoHUVMvboxIndex is for HUVM.<br>
 * HUVM can book two or more storage device(DKC) in one resource group, and one resource group can be divided 
 * into two or more virtual partial resource group.<br>
 * This object is "virtual DKC number" of the DKC.
 * </p>
 */
public class SJmoHUVMvboxIndex extends SJmoModelData_Base implements SJmoDataIndex_IF {

    private static final long serialVersionUID = 689730762741281983L;

    /**
     * Vbox ID<br>
     * 0 - 7 : Valid<br>
     * 8 - 65535 : Reserved<br>
     * 65536 - 0xFFFFFFFF(4294967295) : Invalid
     */
    protected int iVboxId = -1;

    /**
     * Vbox ID Key.
     */
    protected String strVboxIndexKey = "";

    /**
     * The getter method of iVboxId.
     * @return the value of iVboxId
     */
    public int getIVboxId() {
        return iVboxId;
    }

    /**
     * The setter method of iVboxId.
     * @param iVirtualDkcIndex the iVboxId to set
     */
    public void setIVboxId(int iVirtualDkcIndex) {
        this.iVboxId = iVirtualDkcIndex;
        // Clears the cached key so the next getIndexKey call rebuilds it from the new ID.
        this.strVboxIndexKey = "";
    }

    /*
     * Get the unique key of this object.
     * @return strVboxIndexKey : Unique key string.
     */
    @Override
    public String getIndexKey() {
        // An empty string means the key is not yet cached. An invalid ID makes makeIndexKey return
        // "", so it is rebuilt on every call.
        if (0 == this.strVboxIndexKey.length()) {
            this.strVboxIndexKey = makeIndexKey();
        }
        return strVboxIndexKey;
    }

    /* (non-Javadoc)
     * Check the key whether numeric type.
     * <p>This method is used for implementing Comparable-interface.</p>
     * @see lanvivan.sn2.model.data.inf.SJmoDataIndex_IF#isNumKey()
     * @return boolean : true : This data class index parameter is Numeric.
     *
     */
    @Override
    public boolean isNumKey() {
        boolean bRet = true;
        return bRet;
    }

    /**
     * Check the parameter range.\n
     * @return boolean : true : This data class index parameter is value range.
     */
    @Override
    public boolean isValidIndex() {
        // Only 0 to 7 counts as valid; the reserved range and the default -1 both fail.
        boolean bRet = true;

        // iVirtualIndex : 0 - 7 : Valid
        //                 8 - 65535 : Reserved
        //                 65536 - 0xFFFFFFFF(4294967295) : Invalid
        if(this.iVboxId < 0 ||
           7 < this.iVboxId) {
            bRet = false;
        }
        return bRet;
    }

    /*
     * make key.
     * <p>Create key string</p>
     * @return String : key string
     */
    @Override
    public String makeIndexKey() {
        String strRet = "";
        if (this.isValidIndex()) {
            // The key is the ID in hex with width 2, so for example 5 becomes "05".
            strRet = SJmoUtility.itoh(this.getIndex(),
                    2);
        }
        return strRet;
    }

    /*
     * the method that responds to compareTo.
     * <p>This method is used for implementing Comparable-interface.</p>
     * @param Object : object.
     * <p>
     * negative : this key is less than next object.<br>
     * 0 : this key is equal to next object.<br>
     * positive : this key is greater than next object.<br>
     * </p>
     */
    @Override
    public int compareTo(Object o) {
        int ret = -1;
        if (o instanceof SJmoHUVMvboxIndex) {
            // Subtracting IDs cannot overflow for valid 0 to 7 values; other index types are
            // compared by their string form.
            ret = (getIndex() - ((SJmoHUVMvboxIndex) o).getIndex());
        } else {
            // Against non-vbox objects, the key string is compared with o.toString(), so a null o
            // throws here.
            ret = this.getIndexKey().compareTo(o.toString());
        }
        return ret;
    }

    /**
     * Get index string.
     * @return getIndexKey()
     */
    @Override
    public String toString() {
        return getIndexKey();
    }

    /**
     * Return serial ID. Numeric key data is return.
     *
     * @return int
     */
    @Override
    public int getIndex() {
        return getIVboxId();
    }


}
