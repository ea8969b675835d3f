/*
 * Same virtual SSID column, but it requests no model kinds, so it relies on data already available
 * to the table.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * セカンダリVolの "Virtual Storage System SSID" 列ヘッダー(モデル種別を要求しない)。<br>
 */
public class SJctrSVolVirtualSSIDColumnFromPairVolInfoNoCache extends SJctrSVolVirtualSSIDColumnFromPairVolInfo {

    public SJctrSVolVirtualSSIDColumnFromPairVolInfoNoCache(String key) {
        super(key);
    }

    @Override
    public ArrayList<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // The return type is narrowed to ArrayList, which Java allows for an override. An empty
        // list means nothing is fetched.
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }
}
