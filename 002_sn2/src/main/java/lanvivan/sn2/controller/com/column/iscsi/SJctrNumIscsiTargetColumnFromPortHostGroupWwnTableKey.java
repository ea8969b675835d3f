/*
 * Counts the iSCSI targets of a port row keyed by SJctrPortHostGroupWwnTableKey. Both
 * getNeedModelData and getNumber read the count straight from the row key's iSCSI name info rather
 * than from the model data map. Both treat a fibre port as having no value: the display falls back
 * to a hyphen and the numeric value to -1.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;

public class SJctrNumIscsiTargetColumnFromPortHostGroupWwnTableKey extends SJctrColumn {

    public SJctrNumIscsiTargetColumnFromPortHostGroupWwnTableKey(final String key) {
        super(key);
        // The parts id is set in the constructor so that it is in place before any other call on
        // the column.
        setPartsId("NUM_OF_ISCSI");
    }

    @Override
    public List<?> getNeedModelData(final Object index, final Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJctrPortHostGroupWwnTableKey ptHgWwnTblKey = (SJctrPortHostGroupWwnTableKey)index;
        // Fibre keys add nothing, so toDispString gets an empty list and shows the hyphen.
        if (!ptHgWwnTblKey.isFibre()) {
            list.add(ptHgWwnTblKey.getIscsiNameInfo());
        }
        return list;
    }
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();

        list.add(SJmoGetPortIscsiTargetInfo.class);
        list.add(SJmoGetPortIscsiNameInfo.class);

        return list;
    }

    @Override
    public int getFilterType() {
        return 0;
    }

    @Override
    public String getInputFormat() {
        // Accepts one to nineteen decimal digits and nothing else; for example "12" matches, but
        // "-1" and "1.5" do not.
        return "^\\d{1,19}$";
    }

    @Override
    public int getSortType() {
        return 1;
    }

    @Override
    protected long getNumber(final Map<String, Object> dat) {
        int num = -1;

        SJctrPortHostGroupWwnTableKey ptHgWwn =
            (SJctrPortHostGroupWwnTableKey)getPrimaryKeyObject(dat);
        if (!ptHgWwn.isFibre()) {
            SJmoIscsiName iscsiNameInfo = ptHgWwn.getIscsiNameInfo();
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
