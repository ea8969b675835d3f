/*
 * SSID column for rows indexed by SJctrRsgLdevInfo. The virtual LDEV comes from the row itself, so
 * no model kinds are requested. getNumber returns the SSID as a number, or a negative value when
 * it cannot be read.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrVssSSIDColumnFromVirtualLdev;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;

public class SJctrVssSSIDColumnFromSJctrRsgLdevInfo extends SJctrVssSSIDColumnFromVirtualLdev {

	public SJctrVssSSIDColumnFromSJctrRsgLdevInfo(String key) {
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
    public ArrayList<Class<? extends SJmoGetKind_IF> > getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF> > list=new ArrayList<Class<? extends SJmoGetKind_IF> >(  );
        return list;
    }

	@Override
	protected long getNumber(Map<String, Object> column) {
		// -2 is returned only when the column map is null, and every other failing path gives -3.
		int rtn = -2;
		if( column != null ){
			SJctrRsgLdevInfo info = (SJctrRsgLdevInfo)getPrimaryKeyObject(column);
			SJmoHUVMVirtualLdev vLdev= info.getVLDEV();
			// Passes when any bit above the low 15 bits of the attribute is set. The SSID is then
			// used only if the info flag is exactly 1. For example, attribute 0x8000 with flag 1
			// returns getIVSsid, while attribute 0x7fff returns -3.
			if((vLdev.getSVAttrHuvm() & ~0x7fff)!=0){
				if(vLdev.getSVInfflag()==1){
					rtn = vLdev.getIVSsid();
				}else{
					rtn = -3;
				}
			}else{
				rtn = -3;
			}
		}

		return rtn;
	}
}
