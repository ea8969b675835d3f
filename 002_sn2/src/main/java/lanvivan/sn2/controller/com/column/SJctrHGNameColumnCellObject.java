package lanvivan.sn2.controller.com.column;

import java.util.List;

/**
 * Every row gets the same host group icon, whatever its data.
 */
public class SJctrHGNameColumnCellObject extends SJctrColumnCellObjectForIcon {

    /**
     * ホストグループのアイコンIDを返す.
     * 
     * @param aModelList モデルリスト
     * @return ID
     */
    public int getIconID(List<?> aModelList) {

        return 4118;
    }
}
