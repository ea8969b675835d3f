/*
 * Reuses the inherited CEK rekey apply, overriding only the request, which is a single
 * SetEncryptionKeyCEKRekey_IN.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.SetEncryptionKeyCEKRekey_IN;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;

public class SJctrEditEnviromentalSetNoSetRekeyCekAC extends SJctrEditEnviromentalSetRekeyCekAC implements SJctrEncryptionKeyDef {

	@Override
	public ArrayList<?> getSetList() {
		SetEncryptionKeyCEKRekey_IN setInfo = new SetEncryptionKeyCEKRekey_IN();
		ArrayList rtnList = new ArrayList();
		// The rekey kind is fixed at 2 whatever the wizard configuration holds.
		setInfo.setICEKRekeyKind(2);
		rtnList.add(setInfo);

		return rtnList;
	}
}
