/*
 * Holds the CHAP user entries of one port, with the port identity coming from SJmoPortIndex; the
 * list is exposed directly through its getter and setter.
 */
package lanvivan.sn2.model.data.lu;

import java.util.ArrayList;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;

/**
 * ポート単位CHAPユーザ情報クラス
 */
public class SJmoPortChapUserInfo extends SJmoPortIndex implements SJmoData_IF {
    private static final long serialVersionUID = -617777035023028946L;
    
    /** ポート単位CHAPユーザ一覧 */
    private ArrayList<SJmoChapUserInfo> alPortChapUser = new ArrayList<SJmoChapUserInfo>();

    public ArrayList<SJmoChapUserInfo> getAlPortChapUser() {
        return alPortChapUser;
    }

    public void setAlPortChapUser(ArrayList<SJmoChapUserInfo> alPortChapUser) {
        this.alPortChapUser = alPortChapUser;
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        SJmoPortChapUserInfo retObj = (SJmoPortChapUserInfo) super.clone();

        // Replaces the list reference carried over by super.clone() with what
        // SJmoDataUtility.alDeepCopy returns for it, so the copy does not keep the original's list
        // object.
        retObj.setAlPortChapUser(SJmoDataUtility.alDeepCopy(retObj.getAlPortChapUser()));
        
        return retObj;
    }

    @Override
    public Object clone(byte byDataMode) throws CloneNotSupportedException {
        // Goes through this class's clone() so the list copy also happens, then sets the data mode
        // on the copy only.
        SJmoModelData_Base retObj = (SJmoModelData_Base)this.clone();
        retObj.setIDataMode(byDataMode);
        return retObj;
    }
}
