/*
 * Groups DP-VOL relation objects under the pool index it inherits. addHdpRel appends to the held
 * list and ignores null, and setAlDPVOLInfo replaces that list by reference.
 */
package lanvivan.sn2.model.data.group;

import java.util.ArrayList;

import lanvivan.sn2.model.data.inf.SJmoData_IF;

public class SJmoHDPRelationByPool extends SJmoPoolIndex implements SJmoData_IF {

    static final long serialVersionUID = -7194135452925413544L;
    
    /**
     * DP-VOLの一覧
     */
    private ArrayList alDPVolInfo = new ArrayList();

    /**
     * @param alDPVol
     *            The alDPVolInfo to set.
     */
    public void setAlDPVOLInfo(ArrayList alDPVol) {
        alDPVolInfo = alDPVol;
    }

    /**
     * @return Returns the alDPVolInfo.
     */
    public ArrayList getAlDPVOLInfo() {
        return alDPVolInfo;
    }

    /**
     * DP-VOLの設定を追加
     * @param dpVolInf
     */
    public void addHdpRel(SJmoHDPRelation dpVolInf) {
        if (null != dpVolInf) {
            // Appends without checking for duplicates, so the same relation object can appear more
            // than once.
            alDPVolInfo.add(dpVolInf);
        }
    }
}
