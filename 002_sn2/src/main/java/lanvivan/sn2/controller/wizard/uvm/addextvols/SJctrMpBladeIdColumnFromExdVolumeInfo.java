/*
 * Table column showing the MP blade of an external volume. It requests no extra model kinds. It
 * converts the first object of the row data, read as SJmoExdVolumeInfo, into display text based on
 * that volume's ownership value.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * MPブレード列クラス。
 */
public class SJctrMpBladeIdColumnFromExdVolumeInfo extends SJctrColumn
{
    /**
     * コンストラクタ。
     * 
     * @param key キー
     */
    public SJctrMpBladeIdColumnFromExdVolumeInfo(String key) {
        super(key);
        this.setPartsId("MP_BLADE_ID");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // Returns an empty list because the value comes from the row data itself.
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String toDispString(List<?> dataList) {
        // disp
        String dispMpBladeId = "";
        
        // mo
        SJmoExdVolumeInfo addVolumeInfo = (SJmoExdVolumeInfo) dataList.get(0);
        // 表示文字列に変換
        SJctrComUtility util = getTable().getComUtility();
        // An ownership value of 0xFF or above shows the AUTO guidance text. For example, 255 shows
        // AUTO, while 3 is formatted through toMpBladeIdDisplay.
        short mpBladeId = addVolumeInfo.getRmiExdVolumeInfo().getOwnership();
        if (mpBladeId >= 0xFF) {
            dispMpBladeId = util.getGuidance("AUTO");
        } else {
            dispMpBladeId = SJctrOwnerShipUtility.toMpBladeIdDisplay(util, mpBladeId);
        }
        
        return dispMpBladeId;
    }
}
