/*
 * Supplies the command-device-security column of an LDEV information table. It requests only LDEV
 * detail data and takes its label from the guidance text under CMD_DEV_SEC. It turns each row into
 * text through the LDEV utility of the owning table.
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
 * LDEV情報テーブルカラム「コマンドデバイスセキュリティ」クラス
 *
 */
public class SJctrCommandDeviceSecurityColumnFromLdevDetailInfo extends SJctrColumn {

    /**
     * コンストラクタ
     *
     * @param colName カラム内部名称
     */
    public SJctrCommandDeviceSecurityColumnFromLdevDetailInfo(final String colName) {
        super(colName);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
     */
    @Override
    public void initGuidance(final SJctrComUtility comUtl) {
        // setLabel comes first so that the label is already in place when the base initGuidance
        // runs.
        setLabel(comUtl.getGuidance("CMD_DEV_SEC"));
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

        // The first element must be the row's LDEV detail, the only kind requested above; another
        // type at index 0 throws ClassCastException.
        SJmoLdevDetail ldevDtl = (SJmoLdevDetail)dataList.get(0);

        SJctrLdevUtility comUtl = getTable().getComUtility().getLdevUtility();

        return comUtl.toCommandDeviceSecurityDisplay(ldevDtl);
    }
}
