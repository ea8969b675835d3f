/*
 * Virtual LDEV ID column for rows indexed by SJctrRsgLdevInfo, which supplies the virtual LDEV
 * directly, so no model kinds are fetched. getObject builds the row's LDEV index object from the
 * row's primary key object.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrVssLdevIdColumnFromVirtualLdev;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrVssLdevIdColumnFromSJctrRsgLdevInfo extends SJctrVssLdevIdColumnFromVirtualLdev{

	public SJctrVssLdevIdColumnFromSJctrRsgLdevInfo(String key) {
		super(key);
	}

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
        ArrayList<Object> list=new ArrayList<Object>();
        SJmoHUVMVirtualLdev info = ((SJctrRsgLdevInfo)index).getVLDEV();
        list.add(info);
        return list;
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list=new ArrayList<Class<? extends SJmoGetKind_IF>>( );
        return list;
    }

    @Override
	protected Object getObject(Map<String, Object> column) {
    	// A fresh index object is returned as is when the column map is null or the virtual LDEV
    	// number is not valid.
    	SJmoLdevIndex rtn=new SJmoLdevIndex();
		if (column != null) {
			// The row's primary key object must be an SJctrRsgLdevInfo.
			SJctrRsgLdevInfo info = (SJctrRsgLdevInfo)getPrimaryKeyObject(column);
			SJmoHUVMVirtualLdev vLdev= info.getVLDEV();
			if (vLdev.isValidIndexVirtualLdev()) {
				//仮想LDEV番号が有効な場合
				rtn = vLdev.getVirtualLdev();
			}
		}
		return rtn;
	}
}
