/*
 * Builds the link action for a data direct mapped LDEV cell, opening the LDEV properties dialog
 * for the LDEV the row is connected to. doLinkAction returns null when the cell text is empty, a
 * dash or ?:?:?, when the row's LDEV is not direct mapped, or when it has no connected LDEV index.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.SJctrLdevPropertiesDC;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * SJctrDDMLdevLinkActionFromLdevIndex<br>
 * This class is a action class for link action from Ldev index. <br>
 *
 */
public class SJctrDDMLdevLinkActionFromLdevIndex extends SJctrColumnLinkAction {

    @Override
    public List<Object> doLinkAction(Map<String, Object> rowData) {
        String columnStr = getColumn().getString(rowData);
        // These strings match the texts shown when a cell holds no usable LDEV, so clicking such a
        // cell does nothing.
        if (("".equals(columnStr))
                || ("-".equals(columnStr))
                || ("?:?:?".equals(columnStr))) {
            return null;
        }

        ArrayList<Object> LinkActionData = new ArrayList<Object>();

        SJmoLdevDetail ldevDetail = (SJmoLdevDetail) getColumn().getPrimaryKeyObject(
                rowData);

        List<SJmoLdevIndex> ldevIndexList = new ArrayList<SJmoLdevIndex>();

        // Only direct mapped LDEVs have a connected LDEV to open; any other row gives no action.
        if (!ldevDetail.getBDM()) {
            return null;
        }

        SJmoLdevIndex cnctLdev = ldevDetail.getCnctLDEVIndex();
        if (cnctLdev == null) {
            return null;
        }
        ldevIndexList.add(cnctLdev);

        Map<String, List<?>> param = new HashMap<String, List<?>>();
        param.put("KEY_SEL_LDEV_INDEX", ldevIndexList);

        // The result holds, in this order, the notify state, the dialog controller class and the
        // parameter map carrying the connected LDEV index under KEY_SEL_LDEV_INDEX.
        LinkActionData.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);
        LinkActionData.add(SJctrLdevPropertiesDC.class);
        LinkActionData.add(param);

        return LinkActionData;
    }

}
