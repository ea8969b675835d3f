/*
 * Serves a table model from a caller-set list of SJctrRemoteConnectionSSIDInfo objects, with no
 * search filter and no range. The list starts empty and is replaced, not copied, by
 * setBasicDataList, and getBasicDataList returns it for every class argument.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.removessids.SJctrRemoteConnectionSSIDInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public abstract class SJctrSelectedSSIDsTableModelBase extends SJctrTableDataModel
{
    protected List<? extends SJctrRemoteConnectionSSIDInfo>  basicDataList = new ArrayList<SJctrRemoteConnectionSSIDInfo>();

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // A fresh empty list is built on each call, so no search terms are ever applied.
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass)
    {
        // Returns null for every kind class; no range object is built.
        return null;
    }

    @Override
    public List<?> getBasicDataList(Class<?> cls)
    {
        // The cls argument is ignored, so every data kind gets the same list.
        return basicDataList;
    }

    public void setBasicDataList(List<? extends SJctrRemoteConnectionSSIDInfo> basicDataList)
    {
        this.basicDataList = basicDataList;
    }
}
