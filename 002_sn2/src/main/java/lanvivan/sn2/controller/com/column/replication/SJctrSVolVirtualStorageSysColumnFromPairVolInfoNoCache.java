/*
 * Same virtual storage system column, but it requests no model kinds. getNeedModelData then finds
 * results only if the matching data is already in the model map.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * セカンダリVolの "Virtual Storage System" 列ヘッダー(モデル種別を要求しない)。<br>
 *
 */
public class SJctrSVolVirtualStorageSysColumnFromPairVolInfoNoCache extends
                                                                  SJctrSVolVirtualStorageSysColumnFromPairVolInfo {

    public SJctrSVolVirtualStorageSysColumnFromPairVolInfoNoCache(String key) {
        super(key);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // With no kinds requested, the lookups in the inherited getNeedModelData depend on model
        // data supplied elsewhere.
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }
}
