/*
 * Device name column for virtual LDEVs, used when rows are indexed by SJctrRsgLdevInfo. The
 * virtual LDEV comes straight from the row index, so no model kinds are requested and the display
 * data holds only that one object.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrVssDeviceNameColumnFromVirtualLdev;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;

public class SJctrVssDeviceNameColumnFromSJctrRsgLdevInfo extends SJctrVssDeviceNameColumnFromVirtualLdev {

	public SJctrVssDeviceNameColumnFromSJctrRsgLdevInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		ArrayList<Object> list=new ArrayList<Object>();
        // The index must be an SJctrRsgLdevInfo, and its virtual LDEV becomes element 0 of the
        // display data.
        SJmoHUVMVirtualLdev info = ((SJctrRsgLdevInfo)index).getVLDEV();
        list.add(info);
        return list;
	}

	@Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list=new ArrayList<Class<? extends SJmoGetKind_IF>>( );
        return list;
    }
}
