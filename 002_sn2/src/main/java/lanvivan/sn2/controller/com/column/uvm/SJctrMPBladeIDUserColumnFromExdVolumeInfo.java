/*
 * Table column that shows the MP blade ID a user picked for an external volume ownership record,
 * extending the current MP blade column and overriding only the display text.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.List;

import lanvivan.serverux.dataimpl.EXDExternalVolumeOwnership;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipUtility;

public class SJctrMPBladeIDUserColumnFromExdVolumeInfo extends SJctrMPBladeIDCurrentColumnFromExdVolumeInfo {

    public SJctrMPBladeIDUserColumnFromExdVolumeInfo(String key) {
        super(key);
    }

    /**
     * テーブルセルの表示文字列 取得
     * 
     * @param dataList 表示データ（モデル)リスト
     * @return 表示用文字列
     */
    @Override
    public String toDispString(List<?> dataList) {
        // Kept as the result when the first data element is null.
        String dispMpBladeId = "?";
        SJctrComUtility util = getTable().getComUtility();
        // Only element 0 is read, and it must be an EXDExternalVolumeOwnership or the cast throws.
        EXDExternalVolumeOwnership volume = (EXDExternalVolumeOwnership) dataList.get(0);

        if (volume != null) {
            byte mpBladeId = volume.getByUserMPBladeID();

            // -1 は自動割り当て
            if (mpBladeId == -1) {
                // A stored ID of -1 is not a real blade, so the display text comes from the AUTO
                // guidance entry instead of the ID formatter.
                dispMpBladeId = util.getGuidance("AUTO");

            } else {

                dispMpBladeId = SJctrOwnerShipUtility.toMpBladeIdDisplay(util, mpBladeId);
            }
        }
        return dispMpBladeId;
    }

}
