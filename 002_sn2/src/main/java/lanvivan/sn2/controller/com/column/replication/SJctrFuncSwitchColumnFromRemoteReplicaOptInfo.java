/*
 * Builds the Functional Switch column of the remote replica option input table, whose rows are
 * SJctrEditRemoteFuncSwitchInfo objects. The cell text is the row's switch number string, and
 * getNumber gives the row's numeric index. getInputFormat restricts typed values to a run of
 * digits.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.remote.editremotefuncswitch.SJctrEditRemoteFuncSwitchInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * リモートレプリカオプション情報入力テーブル列データ(Functional Switch)<br>
 * 
 * 
 */
public class SJctrFuncSwitchColumnFromRemoteReplicaOptInfo extends SJctrColumn {

    /**
     * コンストラクタ。<br>
     * 
     * @param key 項目に対応するDB名。
     */
    public SJctrFuncSwitchColumnFromRemoteReplicaOptInfo(String key) {

        super(key);
    }

    /*
     * ImplementedColumn#initGuidance(SJctrComUtility)
     */
    @Override
    public void initGuidance(SJctrComUtility util) {

        super.initGuidance(util);

        setLabel(util.getGuidance("FCSW"));
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJctrEditRemoteFuncSwitchInfo tableData = (SJctrEditRemoteFuncSwitchInfo)dataList.get(0);
        // The string from getFuncSwNo is shown as it is returned; no formatting or utility lookup
        // is applied.
        return tableData.getFuncSwNo();
    }

    /*
     * ImplementedColumn#getSortType()
     */
    @Override
    public int getSortType() {
        return 1;
    }

    /*
     * ImplementedColumn#getFilterType()
     */
    @Override
    public int getFilterType() {
        return 0;
    }

    @Override
    public String getInputFormat() {
        // Matches one to nineteen decimal digits and nothing else: "0" and "42" match, while "",
        // "-1", "1.5", " 7" and a twenty-digit string do not.
        String format = "^\\d{1,19}$";
        return format;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        // The -1 start value is always replaced by getIndex(); if the primary-key object were
        // null, that call would throw instead.
        long number = -1;
        SJctrEditRemoteFuncSwitchInfo FuncSwInfo =
            (SJctrEditRemoteFuncSwitchInfo)this.getPrimaryKeyObject(dat);
        number = FuncSwInfo.getIndex();
        return number;
    }
}
