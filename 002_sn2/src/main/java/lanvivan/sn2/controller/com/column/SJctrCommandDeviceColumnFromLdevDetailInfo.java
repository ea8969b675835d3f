/*
 * Supplies the command-device column of an LDEV information table. It requests LDEV detail data,
 * takes its label from the guidance text under CMD_DEV, and renders each row by passing the row's
 * LDEV detail to the LDEV utility reached through the owning table.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV情報テーブルカラム「コマンドデバイス」クラス
 *
 */
public class SJctrCommandDeviceColumnFromLdevDetailInfo extends SJctrColumn {

    /**
     * コンストラクタ
     *
     * @param colName カラム内部名称
     */
    public SJctrCommandDeviceColumnFromLdevDetailInfo(final String colName) {
        super(colName);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
     */
    @Override
    public void initGuidance(final SJctrComUtility comUtl) {
        // The label is set before the base initGuidance runs, so the base setup already sees this
        // column's label.
        setLabel(comUtl.getGuidance("CMD_DEV"));
        super.initGuidance(comUtl);
    }

    /*
     * (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        return list;
    }

    /*
     * (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
     */
    @Override
    public String toDispString(final List<?> dataList) {

        // Expects the row's LDEV detail as the first element, matching the single kind requested
        // in getNeedModelKind; an empty list throws IndexOutOfBoundsException.
        SJmoLdevDetail ldevDtl = (SJmoLdevDetail)dataList.get(0);

        SJctrLdevUtility comUtl = getTable().getComUtility().getLdevUtility();

        return comUtl.toCommandDeviceDisplay(ldevDtl);
    }
}
