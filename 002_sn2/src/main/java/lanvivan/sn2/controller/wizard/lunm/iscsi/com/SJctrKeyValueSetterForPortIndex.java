/*
 * Builds the "iScsiPorts" list of a request from a list of port-bearing entries, creating one
 * request object per distinct port id and caching it in setPortObjMap. Each entry is then passed
 * with its port object to setPortSubParam, which is empty here and meant to be overridden to add
 * deeper data. The cache is never cleared, so it lasts as long as the instance.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

public class SJctrKeyValueSetterForPortIndex implements SJmoKeyValueDefine_IF {

	//SanObject
	protected final Map<Short,SanObject> setPortObjMap;

	public SJctrKeyValueSetterForPortIndex() {
		super();
		setPortObjMap = new HashMap<Short,SanObject>();;
	}

	public void setRequestParam(SanRequest request, List<?> portList)
	throws SanDataException {
		//説明　< Port情報設定処理 >
		//説明	１．Port情報を設定するListを生成する。
		//説明　２．設定するPortList(List<Object>)から、各情報を取得し設定する。
		//説明	３．既に指定のPort情報に対する、SanObjectを生成している場合、対象のSanObjectに対し値を設定する。
		//説明	４．SanObjectが生成されていない場合、新規にSanObjectを生成し値を設定する。
		//説明	５．setPortSubParam()を呼び出し、各情報を設定する。（要実装）
		SanList reqPortList = request.newList("iScsiPorts");

		// Entry order sets the order of port objects in the list: a port's object is added when
		// its first entry is met.
		Iterator<?> ite = portList.iterator();
		while (ite.hasNext()) {
			Object portInfo = ite.next();
			short portId = getPortIndex(portInfo);
			// Example: entries on ports 0, 1, 0 give two port objects; the third entry reuses port
			// 0's object and only adds its sub-parameters.
			SanObject reqPortObj = setPortObjMap.get(portId);
			if (reqPortObj == null) {
				reqPortObj = reqPortList.addObj();
				reqPortObj.putInt("Id",portId);
				setPortObjMap.put(portId,reqPortObj);
			}
			setPortSubParam(reqPortObj,portInfo);
		}
		return;
	}

	/**
	 * Reads the port id from a port index or from the target info inside either wrapper type; any
	 * other input is logged and returns -1. The caller does not check for -1, so such an entry
	 * still gets a port object with Id -1.
	 */
	protected short getPortIndex(Object portInfo) {
		short retObj = -1;
		if (portInfo instanceof SJmoPortIndex) {
			retObj = ((SJmoPortIndex)portInfo).getSPort();
		} else if (portInfo instanceof SJctrIscsiNameWithTgInfo) {
			retObj = ((SJctrIscsiNameWithTgInfo)portInfo).getIscsiTargetInfo().getSPort();
		} else if (portInfo instanceof SJctrChapUserWithTgInfo) {
			retObj = ((SJctrChapUserWithTgInfo)portInfo).getIscsiTargetInfo().getSPort();
		} else {
			SJctrLogUty.error("SJctrKeyValueSetterForPortIndex","getPortIndex",
					"Parameter is invalid.");
		}
		return retObj;
	}

	/**
	 * Hook called for every entry, including those that reuse an existing port object.
	 */
	protected void setPortSubParam(SanObject reqPortObj, Object portInfo)
	throws SanDataException {
		//個々のクラスにて実装
		return;
	}

}
