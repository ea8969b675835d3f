/*
 * Serializable holder for what the user confirmed while editing ports: the port attribute list,
 * the port detail list and the set of checkbox items chosen. The sub wizard reads it from the
 * cache and builds one change per chosen item.
 */
package lanvivan.sn2.controller.wizard.lunm.editports;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/** ポート編集 : 確定データクラス
 */
public class SJctrEditPortsData implements Serializable {
    /** ポート編集 : 全体確定データ キャッシュ用キー */
    public static final String KEY_EDIT_PORTS_DATA = "EDIT_PORTS_DATA";
    /** アイテム選択状態 */
    public static enum CHECKBOX_ITEM {
        /**
         * FCSWITCH and CONNECTION both lead the sub wizard to send the fibre topology value.
         */
        ATTRIBUTE,
        SECURITY,
        SPEED,
        ADDRESS,
        FCSWITCH,
        CONNECTION
    }
    List<SJmoPortAttributeInfo> mPortAttributeInfoList = new ArrayList<SJmoPortAttributeInfo>();
    List<SJmoPortDetail> mPortDetailList = new ArrayList<SJmoPortDetail>();
    HashSet<CHECKBOX_ITEM> mCheckBoxStatus = new HashSet<CHECKBOX_ITEM>();

    public SJctrEditPortsData(){
    }

    /**
     * Null is ignored, so the getter never returns null; a non-null list is stored by reference,
     * not copied.
     */
    public void setPortAttributeInfoList(List<SJmoPortAttributeInfo> portAttributeInfoList){
        if (portAttributeInfoList != null) {
            mPortAttributeInfoList = portAttributeInfoList;
        }
    }
    public List<SJmoPortAttributeInfo> getPortAttributeInfoList(){
        return mPortAttributeInfoList;
    }

    public void setPortDetailList(List<SJmoPortDetail> portDetailList){
        if (portDetailList != null) {
            mPortDetailList = portDetailList;
        }
    }

    public List<SJmoPortDetail> getPortDetailList(){
        return mPortDetailList;
    }

    /**
     * Only adds: passing false leaves an item that was already chosen still chosen.
     */
    public void setCheckBoxStatus(CHECKBOX_ITEM checkbox, boolean select){
        if(select) {
            mCheckBoxStatus.add(checkbox);
        }
    }

    public boolean isEnableCheckBox(CHECKBOX_ITEM checkbox){
        return mCheckBoxStatus.contains(checkbox);
    }


}
