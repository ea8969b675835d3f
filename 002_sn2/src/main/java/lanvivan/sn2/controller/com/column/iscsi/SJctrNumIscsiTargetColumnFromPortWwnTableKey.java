/*
 * Gives the same target count as the host-group variant, but for rows keyed by
 * SJctrPortWwnTableKey, and it adds login iSCSI name info to the requested model kinds. The count
 * comes from the key's own iSCSI name info, not from the model data map.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLoginIscsiNameInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;

public class SJctrNumIscsiTargetColumnFromPortWwnTableKey extends SJctrColumn {

    public SJctrNumIscsiTargetColumnFromPortWwnTableKey(final String key) {
        super(key);
        setPartsId("NUM_OF_ISCSI");
    }

    @Override
    public List<?> getNeedModelData(final Object index, final Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJctrPortWwnTableKey ptWwnTblKey = (SJctrPortWwnTableKey)index;
        // Example: an iSCSI port whose name info lists 3 targets yields a one-element list and the
        // text "3", while a fibre port yields an empty list and the hyphen.
        if (!ptWwnTblKey.isFibre()) {
            list.add(ptWwnTblKey.getIscsiNameInfo());
        }
        return list;
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();

        list.add(SJmoGetPortIscsiTargetInfo.class);
        list.add(SJmoGetPortIscsiNameInfo.class);
        list.add(SJmoGetPortLoginIscsiNameInfo.class);

        return list;
    }

    @Override
    public int getFilterType() {
        return 0;
    }

    @Override
    public String getInputFormat() {
        // Same input pattern as the other count column: one to nineteen digits.
        return "^\\d{1,19}$";
    }

    @Override
    public int getSortType() {
        return 1;
    }

    @Override
    protected long getNumber(final Map<String, Object> dat) {
        // Starts at -1, which remains the result for fibre ports; the int is widened to long on
        // return.
        int num = -1;

        SJctrPortWwnTableKey ptWwn =
            (SJctrPortWwnTableKey)getPrimaryKeyObject(dat);
        if (!ptWwn.isFibre()) {
            // For an iSCSI port the name info must be present, since its target list is read
            // without a null check.
            SJmoIscsiName iscsiNameInfo = ptWwn.getIscsiNameInfo();
            num = iscsiNameInfo.getAlIscsiTargets().size();
        }

        return num;
    }

    @Override
    public String toDispString(final List<?> dataList) {
        if (dataList.size() == 0) {
            return SJctrPortUtility.STR_HYPHEN;
        } else {
            SJmoIscsiName iscsiName = (SJmoIscsiName)dataList.get(0);
            return String.valueOf(iscsiName.getAlIscsiTargets().size());
        }
    }
}
