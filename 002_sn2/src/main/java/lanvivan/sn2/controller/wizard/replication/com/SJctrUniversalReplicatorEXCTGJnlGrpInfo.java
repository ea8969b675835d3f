/*
 * Holds an extended consistency group ID with its journal group and builds a single string key
 * from both, used for display and for ordering. compareTo compares these keys as strings, so the
 * argument can be any object whose toString gives a comparable string.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.io.Serializable;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;

public class SJctrUniversalReplicatorEXCTGJnlGrpInfo implements Serializable, Comparable<Object>
{
    private static final long serialVersionUID = 5959118935122975662L;

    /**
     * Stays -1 until set, and toString still formats it whenever a journal is present.
     */
    private int         exctgid        = -1;

    private SJmoUniversalReplicatorEXCTGJnlGrp exctgJnl = null;

    public SJctrUniversalReplicatorEXCTGJnlGrpInfo(){
    }

    public SJctrUniversalReplicatorEXCTGJnlGrpInfo(int exctgid, SJmoUniversalReplicatorEXCTGJnlGrp exctgJnl)
    {
        this.exctgid = exctgid;
        this.exctgJnl = exctgJnl;
    }

    public int getExctgid(){
        return exctgid;
    }

    public void setExctgid(int exctgid){
        this.exctgid = exctgid;
    }

    public SJmoUniversalReplicatorEXCTGJnlGrp getExctgJnl(){
        return exctgJnl;
    }

    public void setExctgJnl(SJmoUniversalReplicatorEXCTGJnlGrp exctgJnl){
        this.exctgJnl = exctgJnl;
    }

    public String toString()
    {
        // With no journal the key is empty. Empty strings sort before any non-empty key, so such
        // objects come first and compare equal to each other.
        String objName = "";

        if (null != exctgJnl)
        {
            // The key is built in order from the ID and the model ID, each passed to toHexString
            // with width 2, then the serial number parsed as an int and passed to
            // toPaddingZeroString with 6, then the journal's own string. A serial that is not a
            // decimal integer makes Integer.parseInt throw NumberFormatException.
            objName = SJctrComUtility.toHexString(exctgid, 2, true)
                    + SJctrComUtility.toHexString(exctgJnl.getModelId(), 2, true)
                    + SJctrComUtility.toPaddingZeroString(Integer.parseInt(exctgJnl.getSN()), 6)
                    + exctgJnl.toString();
        }

        return objName;
    }

    public int compareTo(Object keyObj){
        return this.toString().compareTo(keyObj.toString());
    }
}
