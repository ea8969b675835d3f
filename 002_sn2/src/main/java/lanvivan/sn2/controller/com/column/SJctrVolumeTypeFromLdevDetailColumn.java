/*
 * Displays a volume type column from LDEV detail data. The table fetches the LDEV detail kind
 * named by getNeedModelKind, and toDispString passes the first element of the row's data list to
 * the table's LDEV utility to get the text. The port LUN subclass reuses this display path and
 * supplies its own data lookup.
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
 * <pre>
 * VolumeタイプカラムをLDEV詳細情報から取得し、表示するためのカラムクラスです。
 * </pre>
 *
 */
public class SJctrVolumeTypeFromLdevDetailColumn extends SJctrColumn {

    /**
     * コンストラクタ
     */
    public SJctrVolumeTypeFromLdevDetailColumn(String key) {
        super(key);
    }


    @Override
    public int getFilterType() {
        return 3;
    }

    @Override
    public void initGuidance(SJctrComUtility _guid) {
        super.initGuidance(_guid);
        // ラベルの取得
        this.setLabel(_guid.getGuidance("LDEV_TYPE"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list;
        // A new list is built on each call, holding only the LDEV detail kind.
        list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // The first element must be an LDEV detail. The port LUN subclass calls this only after it
        // has checked that this element is not null.
        SJmoLdevDetail ldevDetail = (SJmoLdevDetail)dataList.get(0);
        // The utility comes from the owning table, so the column must be attached to a table
        // before it formats anything.
        SJctrLdevUtility util = this.getTable().getComUtility().getLdevUtility();
        return util.toVolumeTypeDisplay(ldevDetail);
    }


}
