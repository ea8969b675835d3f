/*
 * Shows a parity group's copy-back mode. The row object at index 0 is cast to the wizard's PG
 * detail type, which builds the text itself from the common utility it is given. The column uses
 * filter type 3, takes its label from "COPY_BACK_MODE", and requests no model kinds.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 *
 * PGのコピーバックモード表示カラムです。
 *
 */
public class SJctrPgCopyBackModeFromPgDetailColumn extends SJctrColumn {

    /**
     * @param key カラムKEY
     */
    public SJctrPgCopyBackModeFromPgDetailColumn(String key) {
        super(key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getFilterType() {
        return 3;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        setLabel(util.getGuidance("COPY_BACK_MODE"));
        super.initGuidance(util);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        // No model kinds are requested; the PG detail at index 0 carries the copy-back mode.
        return list;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toDispString(List<?> dataList) {
        SJctrPGDetail pgDetail = (SJctrPGDetail) dataList.get(0);
        SJctrComUtility comUty = getTable().getComUtility();
        // The common utility is passed in so that the PG detail can look up guidance text for the
        // mode.
        return pgDetail.getStrCopyBackMode(comUty);
    }

}
